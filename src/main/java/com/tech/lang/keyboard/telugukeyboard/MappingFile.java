/*
 * Holds four string-to-string lookup tables (single characters, matras, delimiters and double
 * characters) and fills them when an instance is built. The constructor first creates fresh maps
 * and only then calls MapCharacter, which writes every pair; that order matters because
 * MapCharacter puts into the maps without creating them. The tables are static, so they are shared
 * by all instances, and each new instance swaps in newly built maps for every existing one.
 */
package com.tech.lang.keyboard.telugukeyboard;

import java.util.HashMap;

public class MappingFile {
	
	/**
	 * Static and private, so all instances read the same four maps and only this class's code
	 * touches them; each constructor call reassigns all four.
	 */
	private static HashMap<String,String> singleChar,doubleChar,matraChar,delimtrChar;
	
	/**
	 * Creates the four maps before calling MapCharacter, so the fill never runs against an
	 * unassigned field.
	 */
	public MappingFile(){
		singleChar = new HashMap<String,String>();
		delimtrChar = new HashMap<String,String>();
		
		
		doubleChar = new HashMap<String, String>();
		matraChar = new HashMap<String, String>();
		// Filling happens inside the constructor, so any instance already holds populated tables
		// when its construction returns.
		MapCharacter();
	}
	
	 /**
	  * Writes the key/value pairs into the four maps, one group per map. It is public, so calling
	  * it again on a built instance puts the same pairs a second time; HashMap.put replaces the
	  * value of a key that is already present, so repeat calls leave the content as it was and do
	  * not add copies.
	  */
	 public void MapCharacter(){
		   
		   //************************** DATA PUT IN MAPPING ****************************//
		   
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   singleChar.put("","");
		   
		   
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   matraChar.put("", "");
		   
		   // The delimiter table starts with a space mapped to itself, so a space passes through
		   // unchanged.
		   delimtrChar.put(" ", " ");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");
		   delimtrChar.put("", "");

		   // Unlike the other three groups, the double-character pairs are filled last; since the
		   // maps are separate, this order does not change any of the other tables.
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
		   doubleChar.put("","");
	   }
	 
	 public String MainMapping(String charMain){
		 
		return ""; 
	 }
	
}
