package com.obvivio.spreadsheet.impl.run;

import com.obvivio.spreadsheet.impl.data.DataSource;
import com.obvivio.spreadsheet.impl.preferences.Preferences;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The PostgreSQL cache that scripts/postgres.sh starts, for the tests that run designs. The
 * connection comes from the system properties pgcache.url, pgcache.user and pgcache.password, or
 * else the environment variables PGCACHE_URL (or PGCACHE_PORT and PGCACHE_DB), PGCACHE_USER and
 * PGCACHE_PASSWORD; the defaults match the script's. The source tables live in the cache database.
 */
public final class TestCache
{
	public static final String URL = setting("url", "jdbc:postgresql://127.0.0.1:" + setting("port", "5432") + "/" + setting("db", "cache"));
	public static final String USER = setting("user", "cache");
	public static final String PASSWORD = setting("password", "cache");
	/**
	 * Built once when the class loads, from the values fixed above.
	 */
	public static final DataSource SOURCE = com.obvivio.spreadsheet.impl.data.PackageFactory.createDataSource("org.postgresql.Driver", URL, USER, PASSWORD);

	private TestCache()
	{
	}

	private static String setting(String name, String fallback)
	{
		// The system property comes first and the environment variable is its default. For
		// example, "db" reads pgcache.db, then PGCACHE_DB, then the fallback.
		String value = System.getProperty("pgcache." + name, System.getenv("PGCACHE_" + name.toUpperCase()));
		return value == null ? fallback : value;
	}

	/** Sets this cache as the one that runs use. */
	public static void setPreferences()
	{
		Preferences preferences = com.obvivio.spreadsheet.impl.preferences.PackageFactory.createPreferences();
		preferences.setCacheDataSource(SOURCE);
		// Replaces the whole preferences object, not only its cache source.
		com.obvivio.spreadsheet.impl.preferences.PackageFactory.getPreferencesHolder().setPreferences(preferences);
	}

	public static void execute(String sql) throws SQLException
	{
		// Opens a new connection per call. The tests pass several statements separated by
		// semicolons in one string.
		try (Connection connection = DriverManager.getConnection(URL, USER, PASSWORD); Statement statement = connection.createStatement())
		{
			statement.execute(sql);
		}
	}

	/** A new report design with one book of one sheet. */
	public static BookGroup report()
	{
		BookGroup report = com.obvivio.spreadsheet.impl.report.design.PackageFactory.createReport(
				com.obvivio.spreadsheet.impl.report.expression.sqlparser.PackageFactory.getSQLExpressionParser());
		report.initDefaultReport();
		return report;
	}
}
