package com.obvivio.spreadsheet.impl.ooxml;

/**
 * Represents a content type specification for a particular
 * part that may have a content type override.
 */
public class OverrideContentType
{
	/**
	 * The name of the part on which the override applies.
	 */
	private final String m_partName;
	
	/**
	 * The content type for the part.
	 */
	private final ContentType m_contentType;

	/**
	 * Creates the override content type.
	 * 
	 * @param partName
	 * the part name to which the content type overrides
	 * any existing content type
	 * @param contentType
	 * the new (overriding) content type
	 */
	OverrideContentType( String partName, ContentType contentType )
	{
		// Keyed in ContentTypes by this exact part name string.
		m_partName = partName;
		m_contentType = contentType;
	}

	/**
	 * Obtains the name of the part on which the override
	 * takes place.
	 * 
	 * @return
	 * the part name that is overridden
	 */
	public String getPartName( )
	{
		// The name is returned exactly as it appeared in [Content_Types].xml.
		return m_partName;
	}

	/**
	 * Retrieves the overriding content type.
	 * 
	 * @return
	 * the content type for the part
	 */
	public ContentType getContentType( )
	{
		// The value applies to this part only and takes precedence over any extension default.
		return m_contentType;
	}
}
