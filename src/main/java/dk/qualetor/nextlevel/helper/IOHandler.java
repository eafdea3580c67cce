/*
 * Stores game progress as integers in a private SharedPreferences file: the highest unlocked
 * level, the current level, and a hint count per level. Hint keys append the level number, so
 * level 5 uses HintsForLevel5. Values never written read as level 1 and zero hints.
 */
package dk.qualetor.nextlevel.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Handles all Input / Output with SharedPreferences
 */

public class IOHandler {

    private SharedPreferences sharedPreferences;

    public IOHandler(Context context) {
        String prefsFileName = "GameInfoPrefs";
        sharedPreferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
    }

    public int getMaximumLevelNumber() {
        return getIntPreference("MaxLevelNo", 1);
    }

    public void setMaximumLevelNumber(int levelNo) {
        setIntPreference("MaxLevelNo", levelNo);
    }

    public int getCurrentLevelNumber() {
        return getIntPreference("CurrentLevelNo", 1);
    }

    public void setCurrentLevelNumber(int levelNo) {
        setIntPreference("CurrentLevelNo", levelNo);
    }

    public int getHintNumberForLevel(int levelNo) {
        return getIntPreference("HintsForLevel" + levelNo, 0);
    }

    public void setHintNumberForLevel(int levelNo, int amount) {
        setIntPreference("HintsForLevel" + levelNo, amount);
    }

    private int getIntPreference(String prefName, int defaultValue) {
        return sharedPreferences.getInt(prefName, defaultValue);
    }

    private void setIntPreference(String prefName, int value) {
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        prefEditor.putInt(prefName, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getter called right after already sees the new value.
        prefEditor.apply();
    }




}
