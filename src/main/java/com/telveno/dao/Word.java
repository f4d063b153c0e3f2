/*
 * Immutable value for one dictionary row: database id, English word, Telugu meanings and favourite
 * flag, with getters and no setters.
 */
package com.telveno.dao;

public class Word {

	private int id;
	private String english;
	private String telugu;
	private boolean favorite;

	public Word(int id, String english, String telugu, boolean favorite) {
		this.id = id;
		this.english = english;
		this.telugu = telugu;
		this.favorite = favorite;
	}

	public int getId() {
		return id;
	}

	public String getEnglish() {
		return english;
	}

	//Telugu meanings, comma-separated
	public String getTelugu() {
		return telugu;
	}

	public boolean isFavorite() {
		return favorite;
	}
}
