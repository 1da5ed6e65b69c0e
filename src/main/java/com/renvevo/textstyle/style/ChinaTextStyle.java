package com.renvevo.textstyle.style;

/** A CJK character that looks like each letter of either case. */
public class ChinaTextStyle {

	private static final String[] LETTERS = StyleMap.forms("卂乃匚ᗪ乇千Ꮆ卄丨ﾌҜㄥ爪几ㄖ卩Ɋ尺丂ㄒㄩᐯ山乂ㄚ乙");

	public static String convert(String source) {
		return StyleMap.map(source, LETTERS, LETTERS, null);
	}
}
