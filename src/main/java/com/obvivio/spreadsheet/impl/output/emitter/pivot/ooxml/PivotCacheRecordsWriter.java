/*
 * Writes the pivot cache records XML part. write() gets the XmlWriter from the supplied Context
 * and opens a pivotCacheRecords root carrying the main and relationships namespace declarations
 * and a count attribute. It then emits one r element per record, each holding one child per data
 * field, and finally finishes and closes the document. The writer field is assigned only inside
 * write(), so writeRecords depends on running after that assignment. needsWrite returns true and
 * needsFlush returns false, and flush does nothing, so the whole part comes from a single write
 * call.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheItemBase;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheItemType;

import java.io.IOException;

/**
 * Writes the pivot cache records part.
 */
public class PivotCacheRecordsWriter implements Writer
{

	/**
	 * XML attribute names written through toString; a constant whose attribute name cannot be a
	 * Java identifier passes that name to the second constructor.
	 */
	enum Attribute
	{
		v,
		count,
		xmlns,
		/**
		 * The colon in "xmlns:r" cannot appear in an enum constant, so this constant carries the
		 * real name explicitly.
		 */
		xmlns_r( "xmlns:r" ); //$NON-NLS-1$

		private final String realName;

		/**
		 * Constants declared without an argument are written under their own Java name.
		 */
		Attribute( )
		{
			realName = name( );
		}

		Attribute( String realName )
		{
			this.realName = realName;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Enum#toString()
		 */
		public String toString( )
		{
			return realName;
		}
	}

	enum Element
	{
		pivotCacheRecords, r
	}

	/**
	 * Assigned at the start of write() from the context; it is null before the first write call.
	 */
	private XmlWriter writer;
	private PivotCacheImpl pivotCache;

	/**
	 * Constructs the writer for the given pivot cache.
	 */
	PivotCacheRecordsWriter( PivotCacheImpl pivotCache )
	{
		this.pivotCache = pivotCache;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.ooxml.writer.Writer#getContentTypeDescription()
	 */
	@Override
	public String getContentTypeDescription( )
	{
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml"; //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.ooxml.writer.Writer#needsFlush(com.
	 * actuate.spreadsheet.impl.ooxml.writer.Context)
	 */
	@Override
	public boolean needsFlush( Context context )
	{
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.ooxml.writer.Writer#flush(com.obvivio.spreadsheet
	 * .impl.ooxml.writer.Context, boolean)
	 */
	@Override
	public void flush( Context context, boolean finished ) throws IOException
	{
		// NOOP
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.ooxml.writer.Writer#needsWrite(com.obvivio.spreadsheet
	 * .impl.ooxml.writer.Context)
	 */
	@Override
	public boolean needsWrite( Context context )
	{
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.ooxml.writer.Writer#write(com.obvivio.spreadsheet
	 * .impl.ooxml.writer.Context)
	 */
	@Override
	public void write( Context context ) throws IOException
	{
		// Write xml document start.
		writer = context.getXmlWriter( );
		writer.startDocument( Element.pivotCacheRecords );

		// Write namespace attributes.
		writer.writeAttribute(
				Attribute.xmlns,
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main" ); //$NON-NLS-1$
		writer.writeAttribute(
				Attribute.xmlns_r,
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships" ); //$NON-NLS-1$

		long recordCount = pivotCache.getRecordCount( );
		// Written while the root start tag is still open, before writeRecords adds any child
		// element.
		writer.writeAttribute( Attribute.count, recordCount );
		
		writeRecords( recordCount, pivotCache.getDataFieldCount( ) );
		
		writer.finishDocument( );
		// Close document.
		writer.close( );
	}

	/**
	 * Walks the records row by row: for record i, field j supplies its item i through
	 * getItemForWrite, and the item's type is used as the child element name. Example: 2 records
	 * and 3 data fields give two r elements, each with three typed children in field order. With
	 * zero records nothing is written inside the root, and with zero fields each r is empty.
	 */
	private void writeRecords( long recordCount, int nFields ) throws IOException
	{
		for ( int i = 0; i < recordCount; i++ )
		{
			writer.startElement( Element.r );
			for ( int j = 0; j < nFields; j++ )
			{
				PivotCacheItemBase item = pivotCache.getField( j ).getItemForWrite( i );
				PivotCacheItemType type = item.getType( );
				writer.startElement(  type );
				// Items of type m are written as empty elements without a v attribute; every other
				// type carries its string value in v.
				if ( type != PivotCacheItemType.m )
				{
					writer.writeAttribute( Attribute.v, item.getString( ) );
				}
				writer.finishElement( type );
			}
			writer.finishElement( Element.r );
		}
	}
	
	
}
