/*
 * A LoveArt page that reads its art from Life.json instead of Love.json.
 */
package com.example.slidingtab;

public class Life extends LoveArt {

	public Life() {
		asset = "Life.json";
	}
}
