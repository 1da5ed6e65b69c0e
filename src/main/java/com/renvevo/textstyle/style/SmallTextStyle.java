package com.renvevo.textstyle.style;

/** Small capitals for letters of either case. */
public class SmallTextStyle {

	private static final String[] LETTERS = StyleMap.forms("ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ");

	public static String convert(String source) {
		return StyleMap.map(source, LETTERS, LETTERS, null);
	}
}
