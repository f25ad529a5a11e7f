package com.obvivio.spreadsheet.impl.ooxml.writer;

import com.obvivio.spreadsheet.impl.ooxml.ContentType;
import com.obvivio.spreadsheet.impl.ooxml.Helpers;
import com.obvivio.spreadsheet.impl.ooxml.PackageFactory;
import com.obvivio.spreadsheet.impl.ooxml.Relationship;
import com.obvivio.spreadsheet.impl.ooxml.RelationshipType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The context in which a part of the OOXML package is written,
 * with access to the part's XML and relationships.
 */
public abstract class Context extends com.obvivio.spreadsheet.impl.ooxml.Context
{
	/**
	 * The writer of the OOXML package.
	 */
	private final AbstractDocumentWriter documentWriter;

	/**
	 * The object writer for this context's part (<code>null</code>
	 * for the root of the package).
	 */
	private final Writer writer;

	/**
	 * The file extension whose default content type this part
	 * uses, or <code>null</code> if the part's content type
	 * overrides for its path.
	 */
	private final String extension;

	/**
	 * The relationships from this part to other parts or
	 * external targets, in the order they were added.
	 */
	private final List<Relationship> relationships = new ArrayList<Relationship>( );

	/**
	 * The XML writer for this context's part.
	 */
	private XmlWriter xmlWriter;

	/**
	 * Creates the context of the root of the package.
	 * 
	 * @param documentWriter
	 * the writer of the OOXML package
	 * @param path
	 * the path of the root, <code>/</code>
	 * @param writer
	 * <code>null</code>, since the root has no content
	 */
	protected Context( AbstractDocumentWriter documentWriter, String path, Writer writer )
	{
		// The root's content type is never written, since finish enters types only for contexts
		// that have a writer.
		this( documentWriter, PackageFactory.createContentType( path, "" ), path, writer, null );
	}

	/**
	 * Creates the context of a part.
	 * 
	 * @param documentWriter
	 * the writer of the OOXML package
	 * @param contentType
	 * the content type of the part
	 * @param path
	 * the absolute path of the part within the package
	 * @param writer
	 * the object responsible for writing the content of
	 * this context
	 * @param extension
	 * the file extension whose default content type the part
	 * uses, or <code>null</code> to give the part its own
	 */
	protected Context( AbstractDocumentWriter documentWriter, ContentType contentType, String path, Writer writer, String extension )
	{
		super( contentType, null, path );
		this.documentWriter = documentWriter;
		this.writer = writer;
		this.extension = extension;
	}

	/**
	 * Obtains the XML writer for this node's part, opening the
	 * part the first time.
	 * 
	 * @return
	 * the XML writer of this part, the same on every call
	 * @throws IOException
	 * when the part cannot be opened
	 */
	public XmlWriter getXmlWriter( ) throws IOException
	{
		// The zip entry is opened only when the part's XML is first asked for. A part that never
		// asks gets no entry.
		if ( xmlWriter == null )
		{
			xmlWriter = new XmlWriter( documentWriter.createOutputStream( getPath( ) ) );
		}
		return xmlWriter;
	}

	/**
	 * Retrieves the writer of the package this part belongs to.
	 * 
	 * @return
	 * the document writer
	 */
	public AbstractDocumentWriter getDocumentWriter( )
	{
		return documentWriter;
	}

	/**
	 * Relates another part to this one, to be written after this
	 * part. A part already registered at the same path is reused,
	 * and the new writer is then ignored.
	 * 
	 * @param writer
	 * the writer of the related part
	 * @param type
	 * the type of the relationship
	 * @param path
	 * the path of the related part, absolute or relative to this part
	 * @return
	 * the ID of the relationship
	 */
	public String addRelatedWrite( Writer writer, RelationshipType type, String path )
	{
		// With no extension, the part gets an override of its own for its exact path.
		return addRelatedWrite( writer, type, path, null, writer.getContentTypeDescription( ) );
	}

	/**
	 * Relates another part to this one, as {@link #addRelatedWrite(Writer, RelationshipType, String)}
	 * does, with a content type that is the default for a file extension.
	 * 
	 * @param writer
	 * the writer of the related part
	 * @param type
	 * the type of the relationship
	 * @param path
	 * the path of the related part, absolute or relative to this part
	 * @param extension
	 * the file extension whose default content type the part uses,
	 * or <code>null</code> to give the part its own
	 * @param contentTypeDescription
	 * the content type of the related part
	 * @return
	 * the ID of the relationship
	 */
	public String addRelatedWrite( Writer writer, RelationshipType type, String path, String extension, String contentTypeDescription )
	{
		// Resolves the path against this part, so the registry key is always the absolute path.
		String target = Helpers.canonicalize( getPath( ), path );
		// An existing part is reused and this writer is ignored. The relationship below is still
		// added, so relating the same target twice gives two IDs.
		if ( documentWriter.getContext( target ) == null )
		{
			ContentType contentType = PackageFactory.createContentType( target, contentTypeDescription );
			documentWriter.addContext( documentWriter.makeContext( contentType, target, writer, extension ) );
		}
		// Always an internal relationship, to a part within the package.
		return addRelationship( type, target, false );
	}

	/**
	 * Adds a relationship from this part, with no part to write.
	 * 
	 * @param type
	 * the type of the relationship
	 * @param target
	 * the target, an absolute path within the package or,
	 * if external, kept as given
	 * @param external
	 * indicates whether the target is outside of the package
	 * @return
	 * the ID of the relationship (unique within this part)
	 */
	protected String addRelationship( RelationshipType type, String target, boolean external )
	{
		// The ID is one more than the count so far, e.g. the third relationship gets rId3. IDs
		// stay unique because nothing here removes a relationship.
		String id = "rId" + ( relationships.size( ) + 1 );
		relationships.add( PackageFactory.createRelationship( id, type, target, external ) );
		return id;
	}

	/**
	 * Retrieves the object writer of this part.
	 * 
	 * @return
	 * the writer, or <code>null</code> for the root
	 */
	Writer getWriter( )
	{
		return writer;
	}

	/**
	 * Retrieves the file extension whose default content type
	 * this part uses.
	 * 
	 * @return
	 * the extension, or <code>null</code> if the part has its own
	 */
	String getExtension( )
	{
		return extension;
	}

	/**
	 * Retrieves this part's relationships, as a live list that
	 * grows while parts are added.
	 * 
	 * @return
	 * the relationships, in the order they were added
	 */
	List<Relationship> getRelationships( )
	{
		// The document writer walks this list by index, because it can grow during a flush or
		// write.
		return relationships;
	}

	/**
	 * Ends this part, if its XML writer was opened.
	 * 
	 * @throws IOException
	 * when the part cannot be closed
	 */
	void close( ) throws IOException
	{
		// A part whose XML was never opened has nothing to close.
		if ( xmlWriter != null )
		{
			xmlWriter.close( );
		}
	}
}
