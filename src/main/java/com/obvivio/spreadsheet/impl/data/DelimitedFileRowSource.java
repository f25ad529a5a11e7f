package com.obvivio.spreadsheet.impl.data;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Populates the cache database from a delimited file.
 */
class DelimitedFileRowSource implements RowSource
{
	private final DelimitedFileRowSourceInfo info;
	private FileInputStream fileInputStream;

	/**
	 * Create a new DelimitedFileRowSource.
	 */
	DelimitedFileRowSource(DelimitedFileRowSourceInfo info)
	{
		this.fileInputStream = null;
		this.info = info;
	}

	/** 
	 * {@inheritDoc}
	 */
	public void addColumnReference(String column)
	{
		// Do Nothing
	}

	/** 
	 * {@inheritDoc}
	 */
	public void open()
		throws IOException
	{
		if (this.isOpen())
			throw new IllegalStateException("Row source is already open.");

		this.fileInputStream = new FileInputStream(this.info.getFileName());

		// The header is skipped byte by byte up to and including the first newline, or to end of
		// file.
		if (this.info.hasHeader())
		{
			// Skip the header line
			int b = 0;
			while (b != '\n' && b != -1)
				b = this.fileInputStream.read();
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	public boolean isOpen()
	{
		return this.fileInputStream != null;
	}

	/** 
	 * {@inheritDoc}
	 */
	public String getCreateTempTableSQL(String tableName)
		throws IOException
	{
		return this.info.getCreateTempTableSQL(tableName);
	}

	/**
	 * {@inheritDoc}
	 */
	public InputStream getRawData()
		throws IOException
	{
		if (!this.isOpen())
			throw new IllegalStateException("Row source is not open.");

		return new DelimitedFileInputStream();
	}

	/**
	 * {@inheritDoc}
	 */
	public void close()
		throws IOException
	{
		// Closing twice throws, unlike the database row source.
		if (!this.isOpen())
			throw new IllegalStateException("Row source is not open.");

		this.fileInputStream.close();
		this.fileInputStream = null;
	}

	/**
	 * Replaces the file's delimiter with tabs, the bulk importer's delimiter, and doubles each
	 * backslash, which the bulk importer reads as an escape.
	 */
	private class DelimitedFileInputStream extends InputStream
	{
		/** Set after a backslash, to return it a second time. */
		private boolean backslashPending = false;

		/** 
		 * {@inheritDoc}
		 */
		public int read()
			throws IOException
		{
			if (this.backslashPending)
			{
				this.backslashPending = false;
				return '\\';
			}
			int b = DelimitedFileRowSource.this.fileInputStream.read();
			// Every byte equal to the delimiter becomes a tab, including any inside quoted fields;
			// end of stream stays -1.
			if (b == DelimitedFileRowSource.this.info.getDelimiter())
				return 0x09;
			this.backslashPending = b == '\\';
			return b;
		}
	}
}
