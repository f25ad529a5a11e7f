package com.obvivio.spreadsheet.impl.ooxml.writer;

import com.obvivio.spreadsheet.impl.ooxml.Constants;
import com.obvivio.spreadsheet.impl.ooxml.ContentType;
import com.obvivio.spreadsheet.impl.ooxml.ContentTypes;
import com.obvivio.spreadsheet.impl.ooxml.Helpers;
import com.obvivio.spreadsheet.impl.ooxml.PackageFactory;
import com.obvivio.spreadsheet.impl.ooxml.Relationship;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The base document writer that writes an OOXML package
 * into a zip stream.
 * 
 * Parts are related to the root context and to each other
 * through their contexts; <code>finish</code> writes them
 * with their relationships and content types.
 */
public abstract class AbstractDocumentWriter implements DocumentWriter
{
	/**
	 * The manager for the content types.
	 */
	private final ContentTypes contentTypes;

	/**
	 * The ZIP file writer.
	 */
	private final ZipWriter zipWriter;

	/**
	 * The contexts of the parts, keyed by their absolute paths.
	 */
	private final Map<String, Context> contexts = new HashMap<String, Context>( );

	/**
	 * The contexts written so far, the root included, in the
	 * order they were written.
	 */
	private final Set<Context> writtenContexts = new LinkedHashSet<Context>( );

	/**
	 * The kinds of data that could not be written.
	 */
	private final EnumSet<DocumentWriterLostData> lostData = EnumSet.noneOf( DocumentWriterLostData.class );

	/**
	 * The context of the root package.
	 */
	private Context rootContext;

	/**
	 * Indicates whether the package has been written.
	 */
	private boolean isFinished;

	/**
	 * Creates a new abstract writer of a package.
	 * 
	 * @param outputStream
	 * the stream to which the package is written; it is
	 * left open
	 * @throws IOException
	 * when a data write error occurs
	 */
	protected AbstractDocumentWriter( OutputStream outputStream ) throws IOException
	{
		// The stream goes to the zip writer, and this class only finishes the zip, never closing
		// the stream.
		contentTypes = PackageFactory.createContentTypes( );
		zipWriter = new ZipWriter( outputStream );
	}

	/**
	 * Retrieves the context of the root package, to which the
	 * top parts are related.
	 * 
	 * @return
	 * the root context for the OOXML package
	 */
	protected Context getRootContext( )
	{
		// Made on first use rather than in the constructor, since makeContext is overridden.
		if ( rootContext == null )
		{
			// The root has no writer and no part of its own, only relationships.
			rootContext = makeContext( "/", null );
		}
		return rootContext;
	}

	/**
	 * Creates the context of the root package.
	 * 
	 * @param path
	 * the path of the root, <code>/</code>
	 * @param writer
	 * <code>null</code>, since the root has no content
	 * @return
	 * a new context
	 */
	protected abstract Context makeContext( String path, Writer writer );

	/**
	 * Creates the context of a part.
	 * 
	 * @param contentType
	 * the content type of the part
	 * @param path
	 * the absolute path of the part within the package
	 * @param writer
	 * the object responsible for writing the part
	 * @param extension
	 * the file extension whose default content type the part
	 * uses, or <code>null</code> to give the part its own
	 * @return
	 * a new context
	 */
	protected abstract Context makeContext( ContentType contentType, String path, Writer writer, String extension );

	/**
	 * Records that some data could not be written.
	 * 
	 * @param lostData
	 * the kind of data lost
	 */
	public void setLostData( DocumentWriterLostData lostData )
	{
		// An EnumSet keeps each kind once, so reporting the same loss again changes nothing.
		this.lostData.add( lostData );
	}

	/*
	 * (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.ooxml.writer.DocumentWriter#getLostData()
	 */
	@Override
	public EnumSet<DocumentWriterLostData> getLostData( )
	{
		// Returns the live set rather than a copy, so later losses show up in it.
		return lostData;
	}

	/*
	 * (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.ooxml.writer.DocumentWriter#flush()
	 */
	@Override
	public void flush( ) throws IOException
	{
		// Does nothing after finish, since by then every part has been written and closed.
		if ( isFinished == false )
		{
			flush( getRootContext( ), new HashSet<Context>( ) );
		}
	}

	/**
	 * Flushes a part and then, depth-first, the parts related to it.
	 * 
	 * @param context
	 * the context of the part
	 * @param visited
	 * the contexts already visited
	 * @throws IOException
	 * when a data write error occurs
	 */
	private void flush( Context context, Set<Context> visited ) throws IOException
	{
		// Marked before descending, so a cycle of relationships cannot recurse forever.
		visited.add( context );
		Writer writer = context.getWriter( );
		// The root has no writer, and needsFlush lets a writer skip the flush.
		if ( writer != null && writer.needsFlush( context ) )
		{
			writer.flush( context, false );
		}

		// The list is walked by index, so parts that needsFlush or flush relate are visited too.
		List<Relationship> relationships = context.getRelationships( );
		for ( int i = 0 ; i < relationships.size( ) ; ++i )
		{
			Context related = getContext( relationships.get( i ) );
			// Null for external targets and for paths that have no registered part.
			if ( related != null && visited.contains( related ) == false )
			{
				flush( related, visited );
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.ooxml.writer.DocumentWriter#finish()
	 */
	@Override
	public void finish( ) throws IOException
	{
		if ( isFinished )
		{
			return;
		}
		// Set before any writing, so a finish that fails partway is not retried and flush does
		// nothing from then on.
		isFinished = true;

		// Walks every part reachable from the root and fills writtenContexts in the order the
		// parts were written.
		write( getRootContext( ), new HashSet<Context>( ) );

		// Relationship parts come after the whole walk, because a relationship is kept only when
		// its target was written.
		for ( Context context : writtenContexts )
		{
			writeRelationships( context );
		}

		// These defaults cover the relationship parts and plain XML parts, which get no entry of
		// their own below.
		contentTypes.addDefault( "rels", PackageFactory.createContentType( "/[Content_Types].xml", Constants.CONTENT_PKG_RELATIONSHIPS_XML ) );
		contentTypes.addDefault( "xml", PackageFactory.createContentType( "/[Content_Types].xml", Constants.CONTENT_XML ) );
		for ( Context context : writtenContexts )
		{
			// The root has no content, so no content type is entered for it.
			if ( context.getWriter( ) == null )
			{
				continue;
			}
			// A part with an extension shares that extension's default, while any other part gets
			// an override for its exact path.
			if ( context.getExtension( ) != null )
			{
				contentTypes.addDefault( context.getExtension( ), context.getContentType( ) );
			}
			else
			{
				contentTypes.addOverride( context.getPath( ), context.getContentType( ) );
			}
		}
		// Written last, once every part and relationship part, and so every content type, is
		// known.
		XmlWriter xml = new XmlWriter( createOutputStream( "/[Content_Types].xml" ) );
		new ContentTypesWriter( contentTypes ).write( xml );
		xml.close( );

		// Ends the zip after its last entry.
		zipWriter.finish( );
	}

	/**
	 * Writes a part and then, depth-first, the parts related to
	 * it, in the order they were related. Parts that add styles
	 * are so written before the styles part that the workbook
	 * relates last.
	 * 
	 * @param context
	 * the context of the part
	 * @param visited
	 * the contexts already visited
	 * @throws IOException
	 * when a data write error occurs
	 */
	private void write( Context context, Set<Context> visited ) throws IOException
	{
		visited.add( context );
		Writer writer = context.getWriter( );
		if ( writer != null )
		{
			// A declined part is left out of writtenContexts. Parts reachable only through it are
			// never written, and relationships to it are dropped.
			if ( writer.needsWrite( context ) == false )
			{
				return;
			}
			writer.write( context );
			// Ends the part only if its writer opened XML. A part with no XML still counts as
			// written.
			context.close( );
		}
		// The root is added too, so its own relationships part gets written.
		writtenContexts.add( context );

		List<Relationship> relationships = context.getRelationships( );
		// Walked by index, so parts related while writing, by this part or by its children, are
		// reached as well.
		for ( int i = 0 ; i < relationships.size( ) ; ++i )
		{
			Context related = getContext( relationships.get( i ) );
			if ( related != null && visited.contains( related ) == false )
			{
				write( related, visited );
			}
		}
	}

	/**
	 * Writes the relationships part of a part, leaving out the
	 * relationships to parts that were not written.
	 * 
	 * @param context
	 * the context of the source part
	 * @throws IOException
	 * when a data write error occurs
	 */
	private void writeRelationships( Context context ) throws IOException
	{
		List<Relationship> relationships = new ArrayList<Relationship>( );
		for ( Relationship relationship : context.getRelationships( ) )
		{
			// External targets are always kept. Internal ones are kept only if their part was
			// written.
			if ( relationship.hasExternalTarget( ) || writtenContexts.contains( getContext( relationship ) ) )
			{
				relationships.add( relationship );
			}
		}

		// A part whose relationships were all dropped gets no relationships part at all.
		if ( relationships.isEmpty( ) == false )
		{
			XmlWriter xml = new XmlWriter( createOutputStream( Helpers.getRelationshipsPath( context.getPath( ) ) ) );
			new RelationshipsWriter( context.getPath( ), relationships ).write( xml );
			xml.close( );
		}
	}

	/**
	 * Retrieves the context of the part at a path.
	 * 
	 * @param path
	 * the absolute path of the part
	 * @return
	 * the context, or <code>null</code> if no part is registered there
	 */
	Context getContext( String path )
	{
		return contexts.get( path );
	}

	/**
	 * Retrieves the context of the part that a relationship targets.
	 * 
	 * @param relationship
	 * the relationship
	 * @return
	 * the context, or <code>null</code> for an external target
	 */
	private Context getContext( Relationship relationship )
	{
		// An external target is not a path within the package, so it has no context.
		return relationship.hasExternalTarget( ) ? null : contexts.get( relationship.getTarget( ) );
	}

	/**
	 * Registers the context of a part at its path.
	 * 
	 * @param context
	 * the context of the part
	 */
	void addContext( Context context )
	{
		// A second context at the same path replaces the first. addRelatedWrite checks for one
		// before adding.
		contexts.put( context.getPath( ), context );
	}

	/**
	 * Opens the output of a part.
	 * 
	 * @param path
	 * the absolute path of the part
	 * @return
	 * the stream to which the part is written; closing it ends the part
	 * @throws IOException
	 * when a data write error occurs
	 */
	OutputStream createOutputStream( String path ) throws IOException
	{
		return zipWriter.createOutputStream( path );
	}
}
