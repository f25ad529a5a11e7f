package com.obvivio.spreadsheet.impl.preferences;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Class to assemble implementations of preferences package types.
 * 
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class PackageFactory {

    /**
     * Created eagerly when the class loads, so every caller of getPreferencesHolder shares this
     * one holder.
     */
    private static final PreferencesHolderImpl PREFERENCESHOLDER = 
        new PreferencesHolderImpl();

    private PackageFactory() {
        // no instances of this class
    }

    public static PreferencesHolder getPreferencesHolder() {
        return PREFERENCESHOLDER;
    }

    /**
     * Creates empty preferences; the caller sets the cache data source and hands them to
     * the holder.
     */
    public static Preferences createPreferences() {
        return new PreferencesImpl();
    }

}
