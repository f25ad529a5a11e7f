package com.obvivio.spreadsheet.impl.util;

import java.util.Map;
import java.util.Properties;

/**
 * This is a utility class that helps with the conversion between Properties
 * objects and UnmodifiableMap instances.
 * <p>
 * This class is instantiated as a singleton.
 */
@UnitTestAnnotation(excludePublicClassTest=true)
public class PropertiesHelper
{
	/**
	 * The class instance.
	 */
	private static final PropertiesHelper S_INSTANCE =
		new PropertiesHelper();

	/**
	 * @return the single instance of this PropertiesHelper object.
	 */
	public static PropertiesHelper getInstance()
	{
		// The instance is stateless, so sharing it needs no synchronization.
		return (S_INSTANCE);
	}

	/**
	 * Private constructor.
	 */
	private PropertiesHelper()
	{
		// Do nothing
	}

	/**
	 * This method returns a Properties instance holding the key/value pairs
	 * of the map whose value is non-null.
	 * 
	 * @param map
	 *            the map. If null is passed here, the resulting Properties
	 *            object shall be empty.
	 * @return the Properties object
	 */
	public Properties getPropertiesFromMap(Map<String, String> map)
	{
		Properties properties = new Properties();
		if (map != null)
		{
			for (Map.Entry<String, String> entry : map.entrySet())
			{
				// Properties is a Hashtable, which rejects null values, so those entries are
				// skipped; a null key would still throw.
				if (entry.getValue() != null)
					properties.put(entry.getKey(), entry.getValue());
			}
		}
		return properties;
	}

	/**
	 * Returns an unmodifiable map holding the entries of the provided
	 * Properties object.
	 * 
	 * @param properties
	 *            the Properties instance. If null is passed here, the resulting
	 *            UnmodifiableMap<String, String> shall be empty.
	 * @return a non-null UnmodifiableMap<String, String>.
	 */
	public UnmodifiableMap<String, String>
					getUnmodifiableMapFromProperties(Properties properties)
	{
		UnmodifiableMap<String, String> map;
		if (properties != null)
		{
			// Both arrays are sized from the same size() call, so keys[i] and values[i] stay
			// paired.
			String[] keys = new String[properties.size()];
			String[] values = new String[properties.size()];
			int i = 0;
			for (Map.Entry<Object, Object> prop : properties.entrySet())
			{
				// Throws ClassCastException if a non-String key or value was put into the
				// Properties.
				keys[i] = (String) prop.getKey();
				values[i] = (String) prop.getValue();
				i++;
			}
			map = new UnmodifiableMap<String, String>(keys, values);
		}
		else
		{
			map = new UnmodifiableMap<String, String>();
		}
		return (map);
	}
}
