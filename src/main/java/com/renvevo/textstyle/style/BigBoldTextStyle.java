/*
 * Maps A-Z, a-z and 0-9 to consecutive code points from each base, so 'C' becomes the code point
 * two past the capital base.
 */
package com.renvevo.textstyle.style;

/** Mathematical Bold letters and digits. */
public class BigBoldTextStyle {

	private static final String[] UPPER = StyleMap.range(0x1D400, 26);
	private static final String[] LOWER = StyleMap.range(0x1D41A, 26);
	private static final String[] DIGITS = StyleMap.range(0x1D7CE, 10);

	public static String convert(String source) {
		return StyleMap.map(source, UPPER, LOWER, DIGITS);
	}
}
