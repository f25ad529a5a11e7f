package com.obvivio.spreadsheet.impl.ooxml.reader;

import com.obvivio.spreadsheet.impl.ooxml.Helpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

/**Since input streams do not support random access, we need to pre-load the zip file 
 * and keep the entries in memory for multiple accesses. This also allows testing
 * whether a path exists without causing an exception. 
 */
class ZipInputStreamHandler
{
	/**
	 * The whole zip is held in memory, keyed by entry name as stored in the archive, with no
	 * leading slash. A repeated name keeps the last entry's bytes.
	 */
	private final Map<String, byte[]> zipEntries = new HashMap<String, byte[]>();

	ZipInputStreamHandler(InputStream is) throws IOException
	{
		ZipInputStream zipStream = new ZipInputStream(is);
		try
		{
			for( ZipEntry nextEntry = zipStream.getNextEntry(); nextEntry != null; nextEntry = zipStream.getNextEntry() )
			{
				{
					//copy each stream out and put into our map.
					if( ! nextEntry.isDirectory() )
					{
						ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
						Helpers.inputStreamToOutputStream(zipStream, baos);
						zipEntries.put(nextEntry.getName(), baos.toByteArray());
					}
				}
			}
		}
		finally
		{
			// Closing the zip stream also closes the caller's stream. Everything needed is in
			// memory by now.
			zipStream.close();
		}
	}

	InputStream getInputStream(String name) throws ZipException
	{
		byte[] bytes = zipEntries.get(name);
		if (bytes != null)
		{
			// Each call returns a fresh stream from the start, so one entry can be read any number
			// of times.
			return new ByteArrayInputStream(bytes);
		}
		throw new ZipException("There is no input stream associated with this path.");
	}

	boolean exists(String name)
	{
		return zipEntries.containsKey( name );
	}
}
