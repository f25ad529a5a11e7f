package com.obvivio.spreadsheet.impl.preferences;

/**
 * Manages the singleton instance of preferences.
 * 
 */
public interface PreferencesHolder {

    /**
     * Sets the current preferences.
     * 
     * @param preferences the preferences to use.
     */
    void setPreferences(Preferences preferences);

    /**
     * 
     * @return the current preferences.
     */
    Preferences getPreferences();
}
