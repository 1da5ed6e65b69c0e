/*
 * Capitals are taken from a listed table and lowercase from one consecutive run starting at
 * 0x1D51E; digits stay unchanged.
 */
package com.renvevo.textstyle.style;

/** Blackletter: Mathematical Fraktur. */
public class OldTextStyle {

	private static final String[] UPPER = StyleMap.forms("𝔄𝔅ℭ𝔇𝔈𝔉𝔊ℌℑ𝔍𝔎𝔏𝔐𝔑𝔒𝔓𝔔ℜ𝔖𝔗𝔘𝔙𝔚𝔛𝔜ℨ");
	private static final String[] LOWER = StyleMap.range(0x1D51E, 26);

	public static String convert(String source) {
		return StyleMap.map(source, UPPER, LOWER, null);
	}
}
