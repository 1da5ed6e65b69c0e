/*
 * Letters map to consecutive code points from two bases; with no digit table, digits pass through
 * unchanged.
 */
package com.renvevo.textstyle.style;

/** Mathematical Bold Script. */
public class CoolTextStyle {

	private static final String[] UPPER = StyleMap.range(0x1D4D0, 26);
	private static final String[] LOWER = StyleMap.range(0x1D4EA, 26);

	public static String convert(String source) {
		return StyleMap.map(source, UPPER, LOWER, null);
	}
}
