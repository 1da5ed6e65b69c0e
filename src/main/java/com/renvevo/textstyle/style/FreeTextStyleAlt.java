package com.renvevo.textstyle.style;

/** Squared capitals for letters of either case. */
public class FreeTextStyleAlt {

	private static final String[] LETTERS = StyleMap.range(0x1F130, 26);

	public static String convert(String source) {
		return StyleMap.map(source, LETTERS, LETTERS, null);
	}
}
