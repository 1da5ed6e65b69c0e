/*
 * Letters come from two consecutive code point runs, while digits come from a listed ten-glyph
 * table indexed so that '0' takes the first entry.
 */
package com.renvevo.textstyle.style;

/** Circled letters and digits. */
public class LingkarTextStyle {

	private static final String[] UPPER = StyleMap.range(0x24B6, 26);
	private static final String[] LOWER = StyleMap.range(0x24D0, 26);
	private static final String[] DIGITS = StyleMap.forms("⓪①②③④⑤⑥⑦⑧⑨");

	public static String convert(String source) {
		return StyleMap.map(source, UPPER, LOWER, DIGITS);
	}
}
