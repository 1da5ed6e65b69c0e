package com.renvevo.textstyle.style;

/** A look-alike glyph from other scripts for each letter of either case. */
public class HirogliphTextStyle {

	private static final String[] LETTERS = StyleMap.forms("ค๒ς๔єŦﻮђเןкɭ๓ภ๏קợгรՇยשฬאץչ");

	public static String convert(String source) {
		return StyleMap.map(source, LETTERS, LETTERS, null);
	}
}
