package com.renvevo.textstyle.style;

/** The mapping that every style shares: each letter and digit to its form in the style's tables. */
final class StyleMap {

	private StyleMap() {
	}

	/** One form for each code point of the text. */
	static String[] forms(String text) {
		String[] forms = new String[text.codePointCount(0, text.length())];
		for (int i = 0, at = 0; i < forms.length; i++) {
			int next = text.offsetByCodePoints(at, 1);
			forms[i] = text.substring(at, next);
			at = next;
		}
		return forms;
	}

	/** The count code points that follow each other from first. */
	static String[] range(int first, int count) {
		String[] forms = new String[count];
		for (int i = 0; i < count; i++)
			forms[i] = new String(Character.toChars(first + i));
		return forms;
	}

	/** Maps A-Z, a-z and 0-9 through the tables that are given; leaves every other code point as it is. */
	static String map(String source, String[] upper, String[] lower, String[] digits) {
		StringBuilder result = new StringBuilder(source.length() * 2);
		for (int i = 0; i < source.length(); ) {
			int c = source.codePointAt(i);
			i += Character.charCount(c);
			int base = c >= 'A' && c <= 'Z' ? 'A' : c >= 'a' && c <= 'z' ? 'a' : c >= '0' && c <= '9' ? '0' : -1;
			String[] table = base == 'A' ? upper : base == 'a' ? lower : base == '0' ? digits : null;
			if (table == null)
				result.appendCodePoint(c);
			else
				result.append(table[c - base]);
		}
		return result.toString();
	}
}
