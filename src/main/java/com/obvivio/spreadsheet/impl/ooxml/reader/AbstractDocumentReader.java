package com.obvivio.spreadsheet.impl.ooxml.reader;

import com.obvivio.spreadsheet.impl.ooxml.ContentTypes;
import com.obvivio.spreadsheet.impl.ooxml.ContentTypesIO;
import com.obvivio.spreadsheet.impl.ooxml.PackageFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLStreamException;

/**
 * The base document reader that provides access to a
 * zip file.
 * 
 * It provides easy mechanisms for loading parts
 * and their relationships and content types.
 * 
 * @param <RootObject>
 * the type of the item being read from the OOXML package
 * @param <Element>
 * the enumeration containing all possible XML elements
 * @param <Attribute>
 * the enumeration of all possible XML attributes
 */
public abstract class AbstractDocumentReader<RootObject, Element extends Enum, Attribute extends Enum> implements DocumentReader<RootObject>
{
	/**
	 * The manager for the content types.
	 */
	private final ContentTypes contentTypes;
	
	/**
	 * The ZIP file reader.
	 */
	private final ZipReader zipReader;
	
	/**
	 * The context of the root package.
	 */
	private final Context<RootObject, Element, Attribute> rootContext;
	
	/**
	 * Creates a new abstract reader from a package
	 * in a file.
	 * 
	 * @param file
	 * the pathed file (or "file system entry") from whence
	 * the input will be read
	 * @param elementClass
	 * the enumeration containing all possible XML elements
	 * @param attributeClass
	 * the enumeration of all possible XML attributes
	 * @throws IOException
	 * when a data read error occurs
	 * @throws XMLStreamException
	 * when an XML processing error occurs
	 */
	protected AbstractDocumentReader( File file, Class<Element> elementClass, Class<Attribute> attributeClass )
		throws IOException, XMLStreamException
	{
		// This must be created before readContentTypes, which fills it.
		contentTypes = PackageFactory.createContentTypes( );
		
		// Set up the root package and load the content types.
		zipReader = new ZipReader( file );
		// Content types are loaded before any other part, since later contexts may look up content
		// types.
		readContentTypes( );
		
		// Load the root package's manifest.
		rootContext = makeContext( "/", (Reader)null, elementClass, attributeClass );
	}
	
	/**
	 * Creates a new abstract reader from a package
	 * available on an input stream.
	 * 
	 * @param input
	 * the input stream from whence the input will be read
	 * @param elementClass
	 * the enumeration containing all possible XML elements
	 * @param attributeClass
	 * the enumeration of all possible XML attributes
	 * @throws IOException
	 * when a data read error occurs
	 * @throws XMLStreamException
	 * when an XML processing error occurs
	 */
	protected AbstractDocumentReader( InputStream input, Class<Element> elementClass, Class<Attribute> attributeClass )
		throws IOException, XMLStreamException
	{
		// This must be created before readContentTypes, which fills it.
		contentTypes = PackageFactory.createContentTypes( );
		
		// Set up the root package and load the content types.
		zipReader = new ZipReader( input );
		// The same ordering applies as in the file constructor: content types are read before the
		// root context is made.
		readContentTypes( );
		
		// Load the root package's manifest.
		rootContext = makeContext( "/", (Reader)null, elementClass, attributeClass );
	}

	/**
	 * Initializes the content types in the OOXML package.
	 * 
	 * @throws IOException
	 * when a data read error occurs
	 * @throws XMLStreamException
	 * when an XML processing error occurs
	 */
	private void readContentTypes( )
		throws IOException, XMLStreamException
	{
		// Read the content types file as a basic XML file
		// into the content types map.
		contentTypes.clear( );
		// This throws an IOException if an entry lacks a required attribute. Whether a missing
		// [Content_Types].xml fails depends on the ZipReader.
		makeContext( "/[Content_Types].xml", new ContentTypesReader( ), ContentTypesIO.Element.class, ContentTypesIO.Attribute.class ).read( contentTypes );
	}

	/** 
	 * Creates a new context for reading an object from the
	 * OOXML package.
	 * 
	 * @param <T>
	 * the type of the item being read from the OOXML package
	 * @param <Element>
	 * the enumeration containing all possible XML elements
	 * @param <Attribute>
	 * the enumeration of all possible XML attributes
	 * @param path
	 * the path in the OOXML package from which the object
	 * may be read
	 * @param reader
	 * the code that performs the read for the new context
	 * (<code>null</code> only for the root package)
	 * @param elementClass
	 * the enumeration containing all possible XML elements
	 * @param attributeClass
	 * the enumeration of all possible XML attributes
	 * @return
	 * a new context in which the reader can read and the
	 * context purports to support the given path in the
	 * current OOXML package
	 * @throws IOException
	 * when the relationships file for the current context
	 * cannot be read
	 * @throws XMLStreamException
	 * when an XML processing error occurs
	 */
	protected abstract <T, Element extends Enum, Attribute extends Enum>Context<T, Element, Attribute> makeContext( String path, Reader<T, Element, Attribute> reader, Class<Element> elementClass, Class<Attribute> attributeClass ) throws IOException, XMLStreamException;
	
	/**
	 * Obtains an XML reader for the indicated
	 * component of the OOXML package.
	 * 
	 * @param <Element>
	 * the enumeration containing all possible XML elements
	 * @param <Attribute>
	 * the enumeration of all possible XML attributes
	 * @param path
	 * the path from the root of the OOXML package to the
	 * component from which the XML will be read
	 * @param elementClass
	 * the enumeration containing all possible XML elements
	 * @param attributeClass
	 * the enumeration of all possible XML attributes
	 * @return
	 * an XML reader, configured with the element and attribute
	 * type specifications and prepared to read the indicated
	 * component of the OOXML package
	 * @throws IOException
	 * when streams necessary to create the XML reader cannot
	 * be opened for reading
	 * @throws XMLStreamException
	 * when an XML processing error occurs
	 */
	<Element extends Enum, Attribute extends Enum> XmlReader<Element, Attribute> getXmlReader( String path, Class<Element> elementClass, Class<Attribute> attributeClass ) throws IOException, XMLStreamException
	{
		// Each call opens a fresh reader on the part, and the caller must close it.
		return zipReader.createXmlReader( path, elementClass, attributeClass );
	}

	/**
	 * Determines whether a particular component is part
	 * of the OOXML package package container.
	 * 
	 * @param path
	 * the component path for which existence
	 * is being determined
	 * @return
	 * <code>true</code> if that component was
	 * part of the package; <code>false</code>
	 * otherwise
	 */
	boolean exists( String path )
	{
		// Lets callers skip optional parts, such as a missing .rels, without an exception.
		return zipReader.exists( path );
	}

	/**
	 * Closes the underlying zip reader once reading is done.
	 * 
	 * @throws IOException
	 * when the input cannot be closed
	 * @throws XMLStreamException
	 * when an XML processing error occurs
	 */
	public void finishRead( ) throws IOException, XMLStreamException
	{
		// This must run only after every context has finished reading, because contexts open their
		// XML through the same zip reader.
		zipReader.close( );
	}

	/**
	 * Retrieves the context of the root package.
	 * 
	 * @return
	 * the root context for the OOXML package
	 */
	public Context<RootObject, Element, Attribute> getRootContext( )
	{
		// Created once in the constructor, with its relationships already loaded.
		return rootContext;
	}
}
