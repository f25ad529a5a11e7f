/*
 * Holds the cache data source in one field: the setter replaces it, null included, and the getter
 * returns whatever was set last.
 */
package com.obvivio.spreadsheet.impl.preferences;

import com.obvivio.spreadsheet.impl.data.DataSource;

/**
 * Preferences, implementation.
 *  
 */
class PreferencesImpl implements Preferences {
    
    /**
     * Stays null until setCacheDataSource is called.
     */
    private DataSource m_cacheDataSource;
    
    @Override
    public DataSource getCacheDataSource() {
        return m_cacheDataSource;
    }
    
    @Override
    public void setCacheDataSource(DataSource dataSource) {
        m_cacheDataSource = dataSource;
    }
}
