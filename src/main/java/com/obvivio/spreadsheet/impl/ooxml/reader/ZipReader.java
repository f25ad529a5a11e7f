package com.obvivio.spreadsheet.impl.ooxml.reader;

import com.obvivio.spreadsheet.impl.ooxml.Helpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.stream.Location;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads XML entries from a zip, either directly from a file or from an in-memory copy of a stream.
 * Only one entry's XMLStreamReader is current at a time.
 */
class ZipReader
{
	private ZipFile zipFile;
	private ZipInputStreamHandler zipHandler;
	private ZipEntry zipEntry = null;
	//Reuse allocation of a factory.
	private final XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
	private XMLStreamReader reader;	

	private ZipReader()
	{
		//Do not process DTDs or external entities.
		xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
	}
	
	ZipReader(File file) throws IOException
	{
		this();
		zipFile = new ZipFile(file, ZipFile.OPEN_READ);
	}
	ZipReader(InputStream is) throws IOException
	{
		this();
		zipHandler = new ZipInputStreamHandler( is );
	}

	<Element extends Enum, Attribute extends Enum> XmlReader<Element, Attribute> createXmlReader(String path, Class<Element> elementClass, Class<Attribute> attributeClass) throws IOException, XMLStreamException
	{
		if( path == null )
		{
			throw new IllegalStateException("zip entry path was null");
		}
		if( path.startsWith("/") )
		{
			//Zip entry names are relative.
			path = path.substring(1);
		}
        // zipEntry is set by an open entry and also by exists(). Asking for a different path fails
        // until closeEntry() clears it; reopening the same path is allowed.
        if( zipFile != null && zipEntry != null && !zipEntry.getName().equals(path) )
        {
        	throw new IOException("Previous entry '"+zipEntry.getName()+"' was never closed.");
        }
        if( zipFile != null )
        {
        	zipEntry = new ZipEntry(path);
        	reader = xmlInputFactory.createXMLStreamReader(zipFile.getInputStream(zipEntry));
        }
        else
        {
        	assert zipHandler != null;
        	// A missing entry throws ZipException here.
        	reader = xmlInputFactory.createXMLStreamReader(zipHandler.getInputStream(path));
        }
		// The XmlReader constructor reads ahead to the first start element.
		return new XmlReader<Element, Attribute>(this, elementClass, attributeClass);
	}

	/**Check for the existence of a zip entry. When reading from a file, keeps the entry.
	 */
	boolean exists( String path )
	{
		assert Helpers.isAbsolute(path);
		// Expects a leading slash because the first character is always dropped: "/xl/styles.xml"
		// is looked up as "xl/styles.xml".
		path = path.substring(1);
		return zipFile != null ? getZipEntry( path, true ) != null : zipHandler.exists(path);
	}
		
	/**Get a zip entry from the internal zip file. Keep the zipEntry object, or destroy (save memory) if not needed.
	 * @return the zip entry, or null if it could not be found.
	 */
	private ZipEntry getZipEntry( String path, boolean keepEntry )
	{
		assert zipFile != null : "Cannot call getZipEntry when not reading from a file";
	    //Avoid the potentially expensive getEntry(path) as much as possible.
		ZipEntry workEntry = zipEntry != null && zipEntry.getName().equals(path) ? zipEntry : zipFile.getEntry(path);
		//Keep the entry if requested, otherwise clear it.
		zipEntry = keepEntry ? workEntry : null;
		return workEntry;
	}

	void close() throws IOException
	{
		// Stream mode holds no open resource, since its source was closed after loading.
		if ( zipFile != null )
		{
			zipFile.close();
		}
	}
	void closeEntry() throws XMLStreamException
	{
        // Must follow createXmlReader(), because reader is null before that. Clearing zipEntry
        // lets the next createXmlReader() open another path.
        reader.close();
        zipEntry = null;
	}
	
	// Pass through
	//////////
    int next() throws XMLStreamException
    {
		return reader.next();
    }
    String getNamespaceURI()
    {
		return reader.getNamespaceURI();
    }
	String getLocalName()
    {
		return reader.getLocalName();
    }
	String getAttributeValue(int i)
	{
		return reader.getAttributeValue(i);
	}
	int getAttributeCount()
	{
		return reader.getAttributeCount();
	}
	String getAttributeNamespace(int i)
	{
		return reader.getAttributeNamespace(i);
	}
	String getAttributeLocalName(int i)
	{
		return reader.getAttributeLocalName(i);
	}
	String getAttributePrefix(int i)
	{
		return reader.getAttributePrefix(i);
	}
	char[] getTextCharacters()
	{
		return reader.getTextCharacters();
	}
	int getTextStart()
	{
		return reader.getTextStart();
	}
	int getTextLength()
	{
		return reader.getTextLength();
	}
	int getEventType()
	{
		return reader.getEventType();
	}
	Location getLocation()
	{
		return reader.getLocation();
	}
}
