/*
 * A LoveArt page that reads its art from Greetings.json instead of Love.json.
 */
package com.example.slidingtab;

public class Greetings extends LoveArt {

	public Greetings() {
		asset = "Greetings.json";
	}
}
