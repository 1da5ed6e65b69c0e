/*
 * Replaces each ASCII letter and digit with the code point at the same offset from its base, so
 * '5' becomes 0xFF10 + 5 = 0xFF15.
 */
package com.renvevo.textstyle.style;

/** Fullwidth letters and digits. */
public class FreeTextStyle {

	private static final String[] UPPER = StyleMap.range(0xFF21, 26);
	private static final String[] LOWER = StyleMap.range(0xFF41, 26);
	private static final String[] DIGITS = StyleMap.range(0xFF10, 10);

	public static String convert(String source) {
		return StyleMap.map(source, UPPER, LOWER, DIGITS);
	}
}
