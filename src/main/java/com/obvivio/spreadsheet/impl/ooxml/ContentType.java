package com.obvivio.spreadsheet.impl.ooxml;

/**
 * Represents the content type of a part in the OOXML
 * package, such as <code>application/xml</code>.
 */
public class ContentType
{
	/**
	 * The path of the part on which the content type is based.
	 */
	private final String m_source;
	
	/**
	 * The text description of the content type.
	 */
	private final String m_value;

	/**
	 * Creates a content type.
	 * 
	 * @param source
	 * the source path on which the content type is based
	 * @param value
	 * a text description of the content type
	 */
	ContentType( String source, String value )
	{
		// The description is kept as the very string given, never copied or rebuilt.
		m_source = source;
		// Neither argument is checked for null. Both fields are final, so one instance can be
		// shared among contexts.
		m_value = value;
	}

	/**
	 * Retrieves the path of the part on which the content
	 * type is based.
	 * 
	 * @return
	 * the source path
	 */
	public String getSource( )
	{
		// For the rels and xml defaults of a package, the source is the content types part itself.
		return m_source;
	}

	/**
	 * Retrieves the text description of the content type.
	 * 
	 * @return
	 * the description, exactly as it was given
	 */
	public String getValue( )
	{
		return m_value;
	}
}
