package com.obvivio.spreadsheet.impl.ooxml;

/**
 * The base context of a part in the OOXML package, holding
 * its content type, relationship ID and path.
 */
public abstract class Context
{
	/**
	 * The content type for the part in, or being added to,
	 * the OOXML package.
	 */
	private final ContentType contentType;
	
	/**
	 * The future or current relationship between the part and
	 * some other part.
	 */
	private final String relationshipID;

	/**
	 * The path that the part uses.
	 */
	private final String path;

	/**
	 * Creates a new part context.
	 * 
	 * @param contentType
	 * the rule for determining the content type of a part
	 * @param relationshipID
	 * the relationship between this part and an already-known
	 * part for which this part is being added (not known when
	 * reading)
	 * @param path
	 * the path of the part with respect to the root of the
	 * OOXML package
	 */
	protected Context( ContentType contentType, String relationshipID, String path )
	{
		// All three values are fixed at construction; a reading context passes null for the
		// relationship ID.
		this.contentType = contentType;
		this.relationshipID = relationshipID;
		this.path = path;
	}
		
	/**
	 * Retrieves the path for this part.
	 * 
	 * @return
	 * the path relative to the root of the OOXML package
	 */
	public String getPath( )
	{
		// Absolute within the package, with a leading '/'.
		return path;
	}
	
	/**
	 * Determines the content type for this part.
	 * 
	 * @return
	 * the content type information for this part
	 */
	public ContentType getContentType( )
	{
		return contentType;
	}
	
	/**
	 * Obtains the relationship ID for this part from some
	 * other part.
	 * 
	 * @return
	 * the relationship ID
	 */
	public String getRelationshipID( )
	{
		// May be null, since reading contexts never receive one.
		return relationshipID;
	}
}
