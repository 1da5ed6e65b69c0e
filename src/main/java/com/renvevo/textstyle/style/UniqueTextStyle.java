package com.renvevo.textstyle.style;

/** Struck-through text: each letter and digit followed by a long stroke overlay. */
public class UniqueTextStyle {

	private static final String[] UPPER = strike(StyleMap.range('A', 26));
	private static final String[] LOWER = strike(StyleMap.range('a', 26));
	private static final String[] DIGITS = strike(StyleMap.range('0', 10));

	public static String convert(String source) {
		return StyleMap.map(source, UPPER, LOWER, DIGITS);
	}

	private static String[] strike(String[] forms) {
		for (int i = 0; i < forms.length; i++)
			forms[i] += "\u0336";
		return forms;
	}
}
