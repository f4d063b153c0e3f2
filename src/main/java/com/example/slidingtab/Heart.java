/*
 * A LoveArt page that reads its art from Heart.json instead of Love.json.
 */
package com.example.slidingtab;

public class Heart extends LoveArt {

	public Heart() {
		asset = "Heart.json";
	}
}
