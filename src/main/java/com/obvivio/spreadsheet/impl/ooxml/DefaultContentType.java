package com.obvivio.spreadsheet.impl.ooxml;

/**
 * Represents a part-type-wide content type specification
 * for the OOXML package.
 */
public class DefaultContentType
{
	/**
	 * The extension that represents the parts that support
	 * the content type.
	 */
	private final String m_extension;
	
	/**
	 * The default content type for the the parts that match
	 * the file extension.
	 */
	private final ContentType m_contentType;

	/**
	 * Creates the default content type.
	 * 
	 * @param extension
	 * the file extension that is covered by the default
	 * @param contentType
	 * the content type that is used for parts that match
	 * the extension
	 */
	DefaultContentType( String extension, ContentType contentType )
	{
		// The extension is stored without its leading dot, matching the keys used by ContentTypes.
		m_extension = extension;
		m_contentType = contentType;
	}

	/**
	 * Retrieves the extension for the content type.
	 * 
	 * @return
	 * the file extension without the dot
	 */
	public String getExtension( )
	{
		// The value is returned exactly as it was stored; it is not normalized.
		return m_extension;
	}

	/**
	 * Retrieves the default content type.
	 * 
	 * @return
	 * the default content type for the part with the file
	 * extension
	 */
	public ContentType getContentType( )
	{
		// Shared with any other holder of the same ContentType instance.
		return m_contentType;
	}
}
