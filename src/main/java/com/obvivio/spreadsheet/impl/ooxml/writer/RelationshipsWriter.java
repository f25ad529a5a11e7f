package com.obvivio.spreadsheet.impl.ooxml.writer;

import com.obvivio.spreadsheet.impl.ooxml.Constants;
import com.obvivio.spreadsheet.impl.ooxml.Helpers;
import com.obvivio.spreadsheet.impl.ooxml.Relationship;
import com.obvivio.spreadsheet.impl.ooxml.RelationshipsIO;
import com.obvivio.spreadsheet.impl.ooxml.Types;

import java.io.IOException;
import java.util.List;

/**
 * Writes a raw relationships (.rels) file.
 */
class RelationshipsWriter
{
	/**
	 * The path of the part whose relationships are written.
	 */
	private final String sourcePath;

	/**
	 * The relationships to write.
	 */
	private final List<Relationship> relationships;

	/**
	 * Creates the writer.
	 * 
	 * @param sourcePath
	 * the path of the part whose relationships are written,
	 * against which internal targets are made relative
	 * @param relationships
	 * the relationships to write
	 */
	RelationshipsWriter( String sourcePath, List<Relationship> relationships )
	{
		this.sourcePath = sourcePath;
		this.relationships = relationships;
	}

	/**
	 * Writes the part.
	 * 
	 * @param xml
	 * the XML writer of the part
	 * @throws IOException
	 * when a data write error occurs
	 */
	void write( XmlWriter xml ) throws IOException
	{
		// The root start tag stays open, so the namespace declaration follows as its first
		// attribute; the constant is written without escaping.
		xml.startDocument( RelationshipsIO.Element.Relationships );
		xml.writeUnescapedAttribute( RelationshipsIO.Attribute.xmlns, Constants.NAMESPACE_PKG_RELATIONSHIPS );
		for ( Relationship relationship : relationships )
		{
			xml.startElement( RelationshipsIO.Element.Relationship );
			xml.writeAttribute( RelationshipsIO.Attribute.Id, relationship.getID( ) );
			xml.writeAttribute( RelationshipsIO.Attribute.Type, relationship.getType( ).getValue( ) );
			// An internal target is written relative to the source part; the reader makes it
			// absolute again.
			if ( relationship.hasExternalTarget( ) )
			{
				xml.writeAttribute( RelationshipsIO.Attribute.Target, relationship.getTarget( ) );
				// Only external targets carry TargetMode; internal targets leave it out.
				xml.writeAttribute( RelationshipsIO.Attribute.TargetMode, Types.ST_TargetMode.External );
			}
			else
			{
				// Each internal target is written relative to sourcePath, so the same target gives
				// different text in the .rels of different parts.
				xml.writeAttribute( RelationshipsIO.Attribute.Target, Helpers.relativize( sourcePath, relationship.getTarget( ) ) );
			}
			xml.finishElement( RelationshipsIO.Element.Relationship );
		}
		// Closes the root element and flushes, but leaves the stream open.
		xml.finishDocument( );
	}
}
