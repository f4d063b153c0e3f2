/*
 * A LoveArt page that reads its art from Kiss.json instead of Love.json.
 */
package com.example.slidingtab;

public class Kiss extends LoveArt {

	public Kiss() {
		asset = "Kiss.json";
	}
}
