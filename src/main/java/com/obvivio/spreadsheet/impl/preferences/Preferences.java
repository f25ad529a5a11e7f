package com.obvivio.spreadsheet.impl.preferences;

import com.obvivio.spreadsheet.impl.data.DataSource;

/**
 * Interface to store all user-specific preferences.
 * Includes global settings such as cache data source.
 * 
 */
public interface Preferences {

    /**
     * Gets the datasource used for caching data.
     * 
     * @return The current cache datasource.
     */
    DataSource getCacheDataSource();

    /**
     * Sets the datasource used for caching data.
     * 
     * @param dataSource The datasource to use for caching.
     */
    void setCacheDataSource(DataSource dataSource);
}
