package com.renvevo.textstyle.style;

/** Upside-down text: each letter turned over, and the whole text reversed. */
public class InvertTextStyle {

	private static final String[] UPPER = StyleMap.forms("∀qƆpƎℲפHIſʞ˥WNOԀQɹS┴∩ΛMX⅄Z");
	private static final String[] LOWER = StyleMap.forms("ɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz");

	public static String convert(String source) {
		return new StringBuilder(StyleMap.map(source, UPPER, LOWER, null)).reverse().toString();
	}
}
