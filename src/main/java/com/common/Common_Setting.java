/*
 * Holds a SharedPreferences instance, its editor and the two key names for the auto-speak and
 * speech-rate settings.
 */
package com.common;

import android.content.SharedPreferences;

public class Common_Setting {
    // Shared Preferences
    private SharedPreferences mPreference;
    // Editor for Shared preferences
    private SharedPreferences.Editor mEditor;

    /**
     * Preference key for the auto-speak translation setting.
     */
    private String AUTOSPEAK = "Auto_Speak_Translation";
    /**
     * Preference key for the speech-rate setting.
     */
    private String SPEECHRATE = "Speech_Rate";
}
