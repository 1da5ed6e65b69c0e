package com.renvevo.textstyle.style;

/** Capitals from Greek and Cyrillic look-alikes for letters of either case. */
public class BlackberryTextStyle {

	private static final String[] LETTERS = StyleMap.forms("ΛBCDΣFGHIJKᄂMПӨPQЯƧƬЦVЩXYZ");

	public static String convert(String source) {
		return StyleMap.map(source, LETTERS, LETTERS, null);
	}
}
