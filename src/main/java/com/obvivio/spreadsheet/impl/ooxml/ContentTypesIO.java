package com.obvivio.spreadsheet.impl.ooxml;

/**
 * Contains and/or lists the elements and attributes that
 * the content type reader and writer should expect to
 * find or create.
 */
public interface ContentTypesIO
{
	/**
	 * Lists the elements that the content type properties file
	 * read/writer expects. These items have been logically
	 * factored so that there is one for each property item that
	 * is actually processed.
	 */
	enum Element
	{
		/**
		 * Names must match the XML tag names exactly, as the reader maps tags onto these
		 * constants.
		 */
		Types,
		Override,
		Default
	}
	
	/**
	 * Lists the attributes that the content type properties file
	 * read/write expects.
	 */
	enum Attribute
	{
		/**
		 * Constant names double as the XML attribute names, so they keep the file's spelling and
		 * case.
		 */
		xmlns,
		PartName,
		Extension,
		ContentType
	}
}
