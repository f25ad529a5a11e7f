package com.obvivio.spreadsheet.impl.data;

import com.obvivio.spreadsheet.impl.preferences.Preferences;
import com.obvivio.spreadsheet.impl.preferences.PreferencesHolder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Basic database services for the cache database.
 * The JDBC driver is loaded just before it is used.
 */
public class Cache
{
	private static Cache s_cache;
	private PreferencesHolder m_preferencesHolder;
	private String m_mruDriver;

	/**
	 * Create a new Cache.  Use getInstance() to get the Singleton instance.
	 */
	private Cache()
	{
		m_preferencesHolder = com.obvivio.spreadsheet.impl.preferences.PackageFactory.getPreferencesHolder();
		m_mruDriver = "";
	}

	/**
	 * Get the Singleton instance of the Cache class.
	 * @return The Singleton instance of Cache.
	 */
	static Cache getInstance()
	{
		// Lazily created on first call and never replaced, so every caller shares one instance and
		// one record of the last driver loaded.
		if (s_cache == null)
			s_cache = new Cache();
		return s_cache;
	}

	/**
	 * Get a new Connection to the cache database.
	 * @return A new connection to the cache database.
	 */
	public Connection getConnection()
		throws SQLException
	{
		Preferences preferences = m_preferencesHolder.getPreferences();
		// Each call opens a fresh connection from the current preferences; the caller owns it and
		// must close it.
		return DriverManager.getConnection(preferences.getCacheDataSource().getURL(), preferences.getCacheDataSource().getUser(), preferences.getCacheDataSource().getPassword());
	}

	/**
	 * Load the cache JDBC driver, if not already loaded.
	 */
	public void load()
		throws ClassNotFoundException
	{
		String driver = m_preferencesHolder.getPreferences().getCacheDataSource().getDriver();

		// The driver class is loaded only when the configured name differs from the last one
		// loaded, so repeated calls with unchanged preferences do no class loading.
		if (!m_mruDriver.equals(driver))
		{
			Class.forName(driver);
			// Recorded only after Class.forName succeeds, so a failed load is retried on the next
			// call.
			m_mruDriver = driver;
		}
	}
}
