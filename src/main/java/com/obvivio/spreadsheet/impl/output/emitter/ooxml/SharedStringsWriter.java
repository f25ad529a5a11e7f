/*
 * Writes the shared strings part of a workbook from a FlushableStringCache in one pass. write
 * opens the sst root with the total and unique counts, then walks the cache's strings in order. It
 * emits each plain string as an si holding a single t, and splices in rich-text entries from
 * getRichTextTable at the positions listed by getWrapperTextInsertIndex. Iteration is bracketed by
 * beginIterating and endIterating, the latter in a finally block so it runs even when writing
 * fails.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.emitter.FlushableStringCache;

import java.io.IOException;
import java.util.List;

/**
 * Writes the shared strings table pattern/content part.
 */
class SharedStringsWriter implements Writer
{

	/**
	 * XML elements usage for shared strings table.
	 */
	static enum Element
	{
		sst, si, t, r, rPr;
	}

	/**
	 * XML attributes usage for SharedStringsTable
	 */
	static enum Attribute
	{
		@SuppressWarnings( "hiding" )
		xmlns, count, uniqueCount;
	}

	/**
	 * The FlushableStringCache.
	 */
	private final FlushableStringCache sst;


	/**
	 * Constructor
	 * 
	 * @param sst
	 *            The FlushableStringCache
	 */
	SharedStringsWriter( FlushableStringCache sst )
	{
		super( );
		this.sst = sst;
	}

	/**
	 * The whole part is produced by write, so there is never pending output to flush, and flush
	 * does nothing.
	 */
	@Override
	public boolean needsFlush( Context context )
	{
		return false;
	}

	@Override
	public void flush( Context context, boolean finished ) throws IOException
	{}

	@Override
	public void write( Context context ) throws IOException
	{
		XmlWriter xmlWriter = context.getXmlWriter( );

		xmlWriter.startDocument( Element.sst );
		xmlWriter.writeUnescapedAttribute( Attribute.xmlns, "http://schemas.openxmlformats.org/spreadsheetml/2006/main" );
		xmlWriter.writeAttribute( Attribute.count, sst.getCount( ) );
		xmlWriter.writeAttribute( Attribute.uniqueCount, sst.getUniqueCount( ) );
		xmlWriter.writeNewline( );
		sst.beginIterating( );
		try 
		{
		    // Each index is the position of a rich-text item in the overall string order and is
		    // matched in turn to the next entry of the rich text table, so the indexes must be
		    // ascending.
		    List<Integer> indexList = sst.getWrapperTextInsertIndex();
	        if( indexList.size() == 0 )
	        {
	            String text = sst.getNextString( );
	            while ( text != null )
	            {
	                writerStringText( xmlWriter, text );
	                text = sst.getNextString( );
	            }
	        }
	        else
	        {
	    	    SharedStringsUtil sstUtil = new SharedStringsUtil( );
	            int nPrevIndex = 0;
	            int nRichTextIndex = 0;
	            List<List<RichTextWrapper>> richTextTable = sst.getRichTextTable( );
	            for( Integer index : indexList )
	            {
	                // Writes the plain strings that fall before this rich item. Example: indexes
	                // [1, 3] with plain strings A, B and C give A, rich 0, B, rich 1, C.
	                for( int i = nPrevIndex; i < index.intValue();i++ )
	                {
	        	        writerStringText( xmlWriter, sst.getNextString( ) );
	                }

	                writerRichText( xmlWriter, richTextTable.get( nRichTextIndex++ ), sstUtil, context );
	                // Steps past the slot just filled by rich text, so the next gap starts after
	                // it.
	                nPrevIndex = index.intValue() + 1;
	            }

	            // Any plain strings after the last rich item are written here.
	            String text = sst.getNextString( );
	            while ( text != null )
	            {
	                writerStringText( xmlWriter, text );
	                text = sst.getNextString( );
	            }
	        }
		}
		finally
		{
			sst.endIterating( );
		}

		xmlWriter.finishDocument( );
		xmlWriter.close( );
	}

    /**
     * One si holds one run per wrapper, so a rich item with n wrappers becomes a single shared
     * string of n separately formatted runs.
     */
    private void writerRichText( XmlWriter xmlWriter, List<RichTextWrapper> richText, SharedStringsUtil sstUtil, Context context ) throws IOException
    {
        xmlWriter.startElement( Element.si );
        for( RichTextWrapper wrapper : richText )
        {
        	writerRichTextWrapper( xmlWriter, wrapper, sstUtil, context );
        }
        xmlWriter.finishElement( Element.si );
        xmlWriter.writeNewline( );		
	}


    private void writerRichTextWrapper( XmlWriter xmlWriter, RichTextWrapper wrapper, SharedStringsUtil sstUtil, Context context ) throws IOException
    {
        xmlWriter.startElement( Element.r );
        // The font goes before the text inside the run; writeFont picks rPr or font from the
        // context's content type and writes nothing for fonts not made by SharedStringsUtil.
        sstUtil.writeFont( context, wrapper.getFont( ) );
        xmlWriter.startElement( Element.t );
        xmlWriter.writeText( wrapper.getText() );
        xmlWriter.finishElement( Element.t );
        xmlWriter.finishElement( Element.r );			
	}


	private void writerStringText( XmlWriter xmlWriter, String text )
			throws IOException
	{
		xmlWriter.startElement( Element.si );
		xmlWriter.startElement( Element.t );
		xmlWriter.writeText( text );
		xmlWriter.finishElement( Element.t );
		xmlWriter.finishElement( Element.si );
		xmlWriter.writeNewline( );
	}

	@Override
	public boolean needsWrite( Context context )
	{
		// When no strings are counted, the part is not written at all.
		return sst.getCount( ) > 0;
	}

	@Override
	public String getContentTypeDescription( )
	{
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml";
	}
}
