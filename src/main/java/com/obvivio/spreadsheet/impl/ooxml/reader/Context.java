package com.obvivio.spreadsheet.impl.ooxml.reader;

import com.obvivio.spreadsheet.impl.ooxml.Helpers;
import com.obvivio.spreadsheet.impl.ooxml.PackageFactory;
import com.obvivio.spreadsheet.impl.ooxml.Relationship;
import com.obvivio.spreadsheet.impl.ooxml.RelationshipsIO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

/**
 * The context in which a part of the OOXML package is read,
 * with access to the part's XML and relationships.
 * 
 * @param <T>
 * the type of the item being read
 * @param <Element>
 * the enumeration type containing all of the interesting
 * element tags
 * @param <Attribute>
 * the enumeration type containing all of the interesting
 * attribute names
 */
public abstract class Context<T, Element extends Enum, Attribute extends Enum> extends com.obvivio.spreadsheet.impl.ooxml.Context
{
	/**
	 * The reader for the OOXML package.
	 */
	private final AbstractDocumentReader documentReader;

	/**
	 * The object reader for this context's part.
	 */
	private final Reader<T, Element, Attribute> reader;
	
	/**
	 * The XML reader for this context's part.
	 */
	private XmlReader<Element, Attribute> xmlReader;
	
	/**
	 * The relationships for this part within the OOXML package.
	 */
	private final Map<String, Relationship> relationships;
	
	/**
	 * The Element enumeration class.
	 */
	private final Class<Element> elementClass;
	
	/**
	 * The Attribute enumeration class.
	 */
	private final Class<Attribute> attributeClass;

	/**
	 * Creates a new part context.
	 * 
	 * @param documentReader
	 * the reader of the OOXML package containing the part
	 * @param path
	 * the path within the OOXML package to the part
	 * @param reader
	 * the object responsible for reading the content of
	 * this context
	 * @param elementClass
	 * the enumeration type containing all of the interesting
	 * element tags
	 * @param attributeClass
	 * the enumeration type containing all of the interesting
	 * attribute names
	 * @throws IOException
	 * when the relationships file cannot be read
	 * @throws XMLStreamException
	 * when the relationships file cannot be parsed
	 */
	protected Context( AbstractDocumentReader documentReader, String path, Reader<T, Element, Attribute> reader, Class<Element> elementClass, Class<Attribute> attributeClass ) throws XMLStreamException, IOException
	{
		// Context gets the content type for this context's part.
		super( PackageFactory.createContentType( path, reader == null ? "" : reader.getContentTypeDescription( ) ), null, path );
		
		// This map must exist before readRelationships fills it, which happens below, inside the
		// constructor.
		this.relationships = new HashMap<String, Relationship>( );
		this.documentReader = documentReader;
		this.reader = reader;
		this.elementClass = elementClass;
		// These must be set before readRelationships, whose nested makeContext relies on
		// documentReader.
		this.attributeClass = attributeClass;

		// Read this part's relationships file, if there is one.
		readRelationships( );
	}

	/**
	 * Reads the contents of this part's relationships part.
	 * 
	 * @throws XMLStreamException
	 * when the relationship file cannot be parsed
	 * @throws IOException
	 * when a read error occurs
	 */
	private void readRelationships( ) throws XMLStreamException, IOException
	{
		// Every context, including each relationships context, looks for its own .rels; a .rels
		// part would be looked up at "_rels/x.rels.rels".
		String path = Helpers.getRelationshipsPath( getPath( ) ); 
            
		// If there are no relationships for this part, there is
		// nothing to read.
		if ( documentReader.exists( path ) == false )
			return;
		
		// Note that this context is just for reading relationships.
		// It is not the context of this part, but rather of this
		// part's relationships declaration.
		RelationshipsReader relContext = new RelationshipsReader( );
		// A nested context is built just to read the .rels part, with its own reader, and fills
		// this part's map.
		documentReader.makeContext( path, relContext, RelationshipsIO.Element.class, RelationshipsIO.Attribute.class ).read( relationships );
	}
	
	/**
	 * Obtains the XML reader necessary to parse
	 * this node's XML contents.
	 * 
	 * @return 
	 * an XML reader ready to return the next item from the current XML stream
	 * @throws IOException
	 * when streams necessary to create the XML reader cannot
	 * be opened for reading
	 * @throws XMLStreamException
	 * when an XML processing error occurs
	 */
	public XmlReader<Element, Attribute> getXmlReader( ) throws IOException, XMLStreamException
	{
		// Create an XML reader for this context's part.
		if ( xmlReader == null)
		{	
			// Created lazily and cached, so repeated calls return the same stream position rather
			// than restarting.
			xmlReader = documentReader.getXmlReader( getPath( ), elementClass, attributeClass );
		}
		
		return xmlReader;
	}

	/**
	 * Reads an object from the XML source.
	 * 
	 * @throws IOException
	 * when a read error occurs within the XML part
	 * @throws XMLStreamException
	 * when the XML is malformed
	 */
	public T read( T object ) throws IOException, XMLStreamException
	{
		// Throws a NullPointerException for the root context, which has no reader.
		return reader.read( object, this );
	}
	
	/**
	 * Retrieves this part's relationship with other
	 * parts in the package. 
	 * 
	 * @return
	 * the current relationships for this part
	 */
	public List<Relationship> getRelationships( )
	{
		// A copy is returned, in HashMap order, so callers cannot alter the stored relationships.
		List<Relationship> list = new ArrayList<Relationship>( );
		for ( Relationship relationship : relationships.values( ) )
			list.add( relationship );
		return list;
	}
	
	/**
	 * Retrieves a specific relationship, such as the one
	 * used to reference an image or the one that relates
	 * the part to its layout.
	 * 
	 * @param relationshipID
	 * the part-specific unique ID of the relationship
	 * @return
	 * the indicated relationship or <code>null</code> if
	 * there is no such relationship
	 */
	public Relationship getRelationship( String relationshipID )
	{
		// Returns null for an unknown ID.
		return relationships.get( relationshipID );
	}
}
