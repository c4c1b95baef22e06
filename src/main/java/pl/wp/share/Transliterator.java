/*
 * Converts a string character by character, replacing each code point listed in the switch with
 * the plain ASCII letter beside it. Every other character is appended unchanged. Null input
 * returns null, and an empty string returns an empty string.
 */
package pl.wp.share;

public final class Transliterator {
	// ----------------------------------------------------------------------------------------------------
	
	public static String toAscii(final String string) {
		if (string == null) return null;
		final StringBuffer buf = new StringBuffer();
		final int length = string.length();
		for (int i=0; i<length; i++) {
			char ch = string.charAt(i);
			// Characters with no matching case fall through and keep their original value.
			switch (ch) {
				// bez ogonków
				case 0x0179: ch = 'Z'; break;
				case 0x017b: ch = 'Z'; break;
				case 0x0143: ch = 'N'; break;
				case 0x015a: ch = 'S'; break;
				case 0x0104: ch = 'A'; break;
				case 0x0118: ch = 'E'; break;
				case 0x0106: ch = 'C'; break;
				case 0x0141: ch = 'L'; break;
				case 0x00d3: ch = 'O'; break;
				case 0x017a: ch = 'z'; break;
				case 0x017c: ch = 'z'; break;
				case 0x0144: ch = 'n'; break;
				case 0x015b: ch = 's'; break;
				case 0x0105: ch = 'a'; break;
				case 0x0119: ch = 'e'; break;
				case 0x0107: ch = 'c'; break;
				case 0x0142: ch = 'l'; break;
				case 0x00f3: ch = 'o'; break;
			}
			buf.append(ch);
		}
		return buf.toString();
	}
}
