package com.obvivio.spreadsheet.impl.ooxml;

/**
 * Contains and/or lists the elements and attributes that
 * the relationship reader and writer should expect to
 * find or create.
 */
public interface RelationshipsIO
{
	/**
	 * Lists the elements that the relationship properties file
	 * read/writer expects. These items have been logically
	 * factored so that there is one for each property item that
	 * is actually processed.
	 */
	enum Element
	{
		/**
		 * Names must match the XML tag names of a .rels part exactly.
		 */
		Relationships,
		Relationship
	}
	
	/**
	 * Lists the attributes that the relationship properties file
	 * read/write expects.
	 */
	enum Attribute
	{
		/**
		 * Constant names double as the XML attribute names, so they keep the file's spelling and
		 * case.
		 */
		xmlns,
		Id,
		Type,
		Target,
		TargetMode
	}
}
