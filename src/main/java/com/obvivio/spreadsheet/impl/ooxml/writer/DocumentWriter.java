package com.obvivio.spreadsheet.impl.ooxml.writer;

import java.io.IOException;
import java.util.EnumSet;

/**
 * The base writer interface for a document.
 */
public interface DocumentWriter
{
	/**
	 * Writes the whole document and ends it.
	 * 
	 * @throws IOException
	 * when a data write error occurs
	 */
	public void finish( ) throws IOException;

	/**
	 * Writes early what the document's parts can write
	 * already, so that their data can leave memory.
	 * 
	 * @throws IOException
	 * when a data write error occurs
	 */
	public void flush( ) throws IOException;

	/**
	 * Tells which data the document could not hold.
	 * 
	 * @return
	 * the kinds of data that were lost while writing
	 */
	public EnumSet<DocumentWriterLostData> getLostData( );
}
