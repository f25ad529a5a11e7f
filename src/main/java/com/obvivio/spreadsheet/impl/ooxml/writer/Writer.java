package com.obvivio.spreadsheet.impl.ooxml.writer;

import java.io.IOException;

/**
 * The writer interface for one part of an OOXML package,
 * capable of relating further parts to its own.
 */
public interface Writer
{
	/**
	 * Retrieves the standard content type description for
	 * the part being written to the OOXML package.
	 * 
	 * @return
	 * the content type description
	 */
	public String getContentTypeDescription( );

	/**
	 * Indicates whether the part has anything to write; a
	 * part that has not gets no relationship and no content
	 * type.
	 * 
	 * @param context
	 * tells the writer where the part sits within the package
	 * @return
	 * <code>true</code> if the part is to be written
	 */
	public boolean needsWrite( Context context );

	/**
	 * Indicates whether the part has data to write early,
	 * during an incremental flush of the package.
	 * 
	 * @param context
	 * tells the writer where the part sits within the package
	 * @return
	 * <code>true</code> if <code>flush</code> is to be called
	 */
	public boolean needsFlush( Context context );

	/**
	 * Writes what the part holds so far, keeping the part open.
	 * 
	 * @param context
	 * tells the writer where the part sits within the package
	 * @param finished
	 * <code>false</code> during an incremental flush
	 * @throws IOException
	 * when a data write error occurs
	 */
	public void flush( Context context, boolean finished ) throws IOException;

	/**
	 * Writes the whole part, or completes a part that was
	 * flushed before.
	 * 
	 * @param context
	 * tells the writer where the part sits within the package
	 * @throws IOException
	 * when a data write error occurs
	 */
	public void write( Context context ) throws IOException;
}
