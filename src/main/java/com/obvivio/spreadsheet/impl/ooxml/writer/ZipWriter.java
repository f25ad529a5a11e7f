package com.obvivio.spreadsheet.impl.ooxml.writer;

import com.obvivio.spreadsheet.impl.ooxml.Helpers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**Writes the parts of the package into a zip stream. A zip stream has one entry open at a time,
 * so only one part streams straight into it. A part opened while another is open, as happens when
 * several sheets are flushed, is spooled (in memory, then in a temporary file) and copied into the
 * zip once it is closed and the zip is free.
 */
class ZipWriter
{
	//Spooled parts larger than this move from memory to a temporary file.
	private static final int MEMORY_LIMIT = 1024 * 1024;
	private final ZipOutputStream zip;
	//The part that streams straight into the zip, or null.
	private PartOutputStream current;
	//Spooled parts that are closed and wait for the zip.
	private final ArrayList<PartOutputStream> waiting = new ArrayList<PartOutputStream>();

	ZipWriter(OutputStream os)
	{
		zip = new ZipOutputStream(os);
	}

	OutputStream createOutputStream(String path) throws IOException
	{
		//Zip entry names are relative.
		PartOutputStream part = new PartOutputStream(path.substring(1));
		// Only a part opened while no entry is open streams straight into the zip. All others
		// spool until they are closed.
		if (current == null)
		{
			zip.putNextEntry(new ZipEntry(part.name));
			current = part;
		}
		return part;
	}

	/**End the zip, without closing the stream it was written to.
	 */
	void finish() throws IOException
	{
		assert current == null && waiting.isEmpty() : "A part was never closed";
		zip.finish();
		// Writes the central directory but leaves the underlying stream open.
		zip.flush();
	}

	private void closed(PartOutputStream part) throws IOException
	{
		if (part == current)
		{
			zip.closeEntry();
			current = null;
		}
		else
		{
			waiting.add(part);
		}
		// Once no entry is open, waiting parts are copied in the order they were closed. A part
		// that is still open stays spooled until its own close.
		if (current == null)
		{
			for (PartOutputStream spooled : waiting)
			{
				zip.putNextEntry(new ZipEntry(spooled.name));
				spooled.copyTo(zip);
				zip.closeEntry();
			}
			waiting.clear();
		}
	}

	private class PartOutputStream extends OutputStream
	{
		private final String name;
		private ByteArrayOutputStream memory;
		private File file;
		private OutputStream spool;
		private boolean isClosed;

		PartOutputStream(String name)
		{
			this.name = name;
		}

		@Override
		public void write(int b) throws IOException
		{
			write(new byte[] { (byte) b }, 0, 1);
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException
		{
			// A spooled part never becomes current, so all its data goes to the spool.
			if (this == current)
			{
				zip.write(b, off, len);
			}
			else
			{
				getSpool(len).write(b, off, len);
			}
		}

		private OutputStream getSpool(int len) throws IOException
		{
			if (spool == null)
			{
				spool = memory = new ByteArrayOutputStream();
			}
			else if (memory != null && memory.size() + len > MEMORY_LIMIT)
			{
				file = File.createTempFile("part", ".tmp");
				file.deleteOnExit();
				spool = new BufferedOutputStream(new FileOutputStream(file));
				memory.writeTo(spool);
				memory = null;
			}
			return spool;
		}

		void copyTo(OutputStream os) throws IOException
		{
			if (file == null)
			{
				// When neither spool exists, nothing was written and the entry stays empty.
				if (memory != null)
				{
					memory.writeTo(os);
				}
			}
			else
			{
				InputStream in = new FileInputStream(file);
				try
				{
					Helpers.inputStreamToOutputStream(in, os);
				}
				finally
				{
					in.close();
					// The temporary file is deleted even when copying fails.
					file.delete();
				}
			}
		}

		@Override
		public void close() throws IOException
		{
			if (!isClosed)
			{
				isClosed = true;
				// Only the file spool is closed, so its buffered bytes reach the file before
				// copyTo reads it.
				if (file != null)
				{
					spool.close();
				}
				closed(this);
			}
		}
	}
}
