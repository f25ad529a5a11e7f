package com.obvivio.spreadsheet.impl.ooxml;

/**
 * Represents the type of a relationship between a source
 * and a target, usually given as a URI.
 */
public class RelationshipType
{
	/**
	 * The text description of the relationship type.
	 */
	private final String m_value;

	/**
	 * Creates a relationship type.
	 * 
	 * @param value
	 * the textual form of the relationship type specification
	 */
	RelationshipType( String value )
	{
		// Not checked for null. The class defines no equals, so two instances with the same value
		// are different objects.
		m_value = value;
	}

	/**
	 * Retrieves the text description of the relationship type.
	 * 
	 * @return
	 * the description, written as the <code>Type</code> of a relationship
	 */
	public String getValue( )
	{
		return m_value;
	}
}
