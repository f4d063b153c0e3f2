/*
 * Exposes one public static array holding two Android string resource IDs.
 */
package com.tech.lang.keyboard.telugukeyboard;

public class Bundle {
	public static int []  allNumericQuerty = {R.string.txt_square_sign , R.string.txt_superscript};
}
