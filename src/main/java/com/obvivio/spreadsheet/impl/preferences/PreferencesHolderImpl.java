/*
 * Holds one Preferences reference; setPreferences replaces it and getPreferences returns it, so
 * the holder must be set before it is read.
 */
package com.obvivio.spreadsheet.impl.preferences;

/**
 * Singleton preferences holder, implementation.
 *  
 */
class PreferencesHolderImpl implements PreferencesHolder {
    
    private Preferences m_preferences;
    
    @Override
    public void setPreferences(Preferences preferences) {
        m_preferences = preferences;
    }
    
    @Override
    public Preferences getPreferences() {
        // If assertions are disabled, a read before any setPreferences call returns null instead
        // of failing here.
        assert m_preferences != null;
        return m_preferences;
    }
}
