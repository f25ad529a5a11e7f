package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.ContentType;
import com.obvivio.spreadsheet.impl.ooxml.writer.AbstractDocumentWriter;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.output.shapes.Image;

import java.io.IOException;
import java.util.HashMap;

/**
 * 
 * Extends the content type context with methods that relate new objects to the current object
 *
 */
public class Context extends com.obvivio.spreadsheet.impl.ooxml.writer.Context
{
	/**
	 * A cache of media relationships, used to return the same relationship for an image already added
	 */
	private final HashMap<Image,String> mediaRelationships = new HashMap<Image,String>( );

	/**
	 * Create a root context for the document
	 * 
	 * @param documentWriter
	 * @param path
	 * @param writer
	 */
	protected Context( AbstractDocumentWriter documentWriter, String path, Writer writer )
	{
		super( documentWriter, path, writer );
	}

	/**
	 * Create a context for an individual part of the document
	 * @param documentWriter
	 * @param type
	 * @param path
	 * @param writer
	 * @param extension
	 */
	protected Context( AbstractDocumentWriter documentWriter, ContentType type, String path, Writer writer, String extension )
	{
		super( documentWriter, type, path, writer, extension );
	}

	/**
	 * Adds an external hyperlink relationship to this context
	 * 
	 * @param target
	 * @return
	 */
	String addRelatedHyperlink( String target )
	{
		return addRelationship( Constants.RELATIONSHIP_HYPERLINK, target, true );
	}

	/**
	 * Adds an external path link relationship to this context.
	 * 
	 * @param target
	 * @return
	 */
	String addRelatedExternalPath( String target )
	{
		return addRelationship( Constants.RELATIONSHIP_EXTERNAL_LINK_PATH, target, true );
	}

	/**
	 * Adds an image relationship to this context. If the image has already been added, it's existing relationship gets returned.
	 * 
	 * @param image
	 * @return
	 * @throws IOException
	 */
	String addRelatedImage( Image image ) throws IOException
	{
		// The cache is keyed by the Image itself, so a second call for an equal image returns the
		// first relationship id and neither writes the media part nor adds a relationship again.
		String id = mediaRelationships.get( image );
		if ( id == null )
		{
			// The cast holds only when this context was made by DocumentWriterImpl; any other
			// document writer throws ClassCastException here.
			DocumentWriterImpl documentWriterImpl = (DocumentWriterImpl) getDocumentWriter( );

			MediaWriter mediaWriter = new MediaWriter( image );
			// The media path is also cached per image by the document writer, so two contexts that
			// relate the same image share one file under /xl/media.
			String mediaPath = documentWriterImpl.getImageMediaPath( image, mediaWriter.getFileExtension( ) );
			id = addRelatedWrite( mediaWriter,
					Constants.RELATIONSHIP_IMAGE,
					mediaPath,
					mediaWriter.getFileExtension( ),
					mediaWriter.getContentTypeDescription( ) );
			// The id is recorded only after addRelatedWrite returns, so if it throws an
			// IOException nothing is cached and a later call tries again.
			mediaRelationships.put( image, id );
		}

		return id;
	}
}
