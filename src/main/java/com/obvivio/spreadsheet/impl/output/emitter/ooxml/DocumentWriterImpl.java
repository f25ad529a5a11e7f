/*
 * Assembles the package for a workbook. The constructor registers the workbook part and both
 * document-property parts with the root context. The makeContext overrides make every part context
 * this package's Context type, and those contexts call getImageMediaPath when an image is related.
 * Media names are numbered from the counter used by createID, while pivot table IDs come from a
 * separate counter.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.ContentType;
import com.obvivio.spreadsheet.impl.ooxml.writer.AbstractDocumentWriter;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.output.emitter.WorkbookImpl;
import com.obvivio.spreadsheet.impl.output.shapes.Image;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * 
 * Implementation of document writer
 *
 */
class DocumentWriterImpl extends AbstractDocumentWriter
{
	/**
	 * Maps each image to its media path so that an image related twice reuses one file, which
	 * depends on Image equality and hashing.
	 */
	private final HashMap<Image,String> mediaFiles = new HashMap<Image,String>( );
	private int uniqueCount;
	private int pivotTableID;
	
	DocumentWriterImpl( OutputStream outputStream, WorkbookImpl workbook, Properties properties ) throws IOException
	{
		super( outputStream );

		if ( properties == null )
		{
			PackageFactory.createDocumentProperties( );
		}

		WorkbookWriter workbookWriter = new WorkbookWriter( workbook );
		getRootContext( ).addRelatedWrite( workbookWriter, Constants.RELATIONSHIP_OFFICE_DOCUMENT, "/xl/workbook.xml" );

		DocPropsCoreWriter coreWriter = new DocPropsCoreWriter( workbook.getDocumentProperties( ) );
		getRootContext( ).addRelatedWrite( coreWriter, Constants.RELATIONSHIP_DOCPROPS_CORE, "/docProps/core.xml" );
		
		DocPropsAppWriter appWriter = new DocPropsAppWriter( );
		getRootContext( ).addRelatedWrite( appWriter, Constants.RELATIONSHIP_DOCPROPS_APP, "/docProps/app.xml" );
	}

	@Override
	protected com.obvivio.spreadsheet.impl.ooxml.writer.Context makeContext( String path, Writer writer )
	{
		return new Context( this, path, writer );
	}

	@Override
	protected com.obvivio.spreadsheet.impl.ooxml.writer.Context makeContext( ContentType contentType, String path, Writer writer, String extension )
	{
		return new Context( this, contentType, path, writer, extension );
	}

	/**
	 * Returns the media name for the image, creating a new one the first time the image is seen
	 * @param image
	 * @param extension
	 * @return
	 */
	String getImageMediaPath( Image image, String extension )
	{
		String path = mediaFiles.get( image );
		if ( path == null )
		{
			StringBuilder sb = new StringBuilder( "/xl/media/image" );
			// The number comes from the counter used by createID, so any other createID calls in
			// between leave gaps. For example, a first call with extension png and no earlier IDs
			// gives /xl/media/image1.png.
			sb.append( createID( ) );
			sb.append( '.' );
			sb.append( extension );
			path = sb.toString( );
			mediaFiles.put( image, path );
		}

		return path;
	}
	
	/**
	 * Pre-increment makes the first ID 1 rather than 0.
	 */
	int createID()
	{
		return ++uniqueCount;
	}
	
	/**
	 * Increments the pivot table id and returns the new value
	 * 
	 * @return
	 */
	int getPivotTableID()
	{
		return ++pivotTableID;
	}
}
