package com.renvevo.textstyle.style;

/** Alay writing: letters alternate upper and lower case, starting with upper; then a, e, i, o, s, g become 4, 3, 1, 0, 5, 9. */
public class SuperAlayTextStyle {

	private static final String[] UPPER = StyleMap.forms("4BCD3F9H1JKLMN0PQR5TUVWXYZ");
	private static final String[] LOWER = StyleMap.forms("4bcd3f9h1jklmn0pqr5tuvwxyz");

	public static String convert(String source) {
		StringBuilder alternated = new StringBuilder(source.length());
		boolean upper = true;
		for (int i = 0; i < source.length(); ) {
			int c = source.codePointAt(i);
			i += Character.charCount(c);
			if (Character.isLetter(c)) {
				c = upper ? Character.toUpperCase(c) : Character.toLowerCase(c);
				upper = !upper;
			}
			alternated.appendCodePoint(c);
		}
		return StyleMap.map(alternated.toString(), UPPER, LOWER, null);
	}
}
