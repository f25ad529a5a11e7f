package com.obvivio.spreadsheet.impl.ooxml.reader;

import com.obvivio.spreadsheet.impl.ooxml.Constants;
import com.obvivio.spreadsheet.impl.ooxml.Helpers;
import com.obvivio.spreadsheet.impl.ooxml.PackageFactory;
import com.obvivio.spreadsheet.impl.ooxml.Relationship;
import com.obvivio.spreadsheet.impl.ooxml.RelationshipType;
import com.obvivio.spreadsheet.impl.ooxml.RelationshipsIO;
import com.obvivio.spreadsheet.impl.ooxml.Types;

import java.io.IOException;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

/**
 * Reads a raw relationships (.rels) file.
 */
class RelationshipsReader implements Reader<Map<String, Relationship>, RelationshipsIO.Element, RelationshipsIO.Attribute>, RelationshipsIO
{
	/*
	 * (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.ooxml.reader.Reader#getContentTypeDescription()
	 */
	@Override
	public String getContentTypeDescription()
	{
		// A .rels part always reports the package relationships content type.
		return Constants.CONTENT_PKG_RELATIONSHIPS_XML;
	}

	/*
	 * (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.ooxml.reader.Reader#read(java.lang.Object,
	 * com.obvivio.spreadsheet.impl.ooxml.reader.Context)
	 */
	@Override
	public Map<String, Relationship> read( Map<String, Relationship> relationships, Context<Map<String, Relationship>, RelationshipsIO.Element, RelationshipsIO.Attribute> context ) throws IOException, XMLStreamException
	{
		// Relationships are added to the caller's map and are not cleared first.
		assert (relationships != null) : "The relationships variable must not be null";
		XmlReader<RelationshipsIO.Element, RelationshipsIO.Attribute> xml = context.getXmlReader( );
		
		// Compute the path to the folder containing the part for 
		// which these relationships apply. As we add each relationship's
		// target, we'll knock it together with this base to create an
		// absolute path. Keep the base short by dropping the _rels folder
		// and just going to the directory containing the part.
		String targetPath = context.getPath( );
		// For "/ppt/slides/_rels/slide1.xml.rels" this gives "/ppt/slides/". If "/_rels/" is
		// absent, indexOf returns -1 and the base becomes the empty string.
		String basePath = targetPath.substring( 0, targetPath.indexOf( "/_rels/" ) + 1 );
		
		// Read through each of the relationships, adding each one to 
		// the current map of ids and relationships for this part.
		for ( RelationshipsIO.Element element : xml.childElements( RelationshipsIO.Element.Relationship ) )
		{
			// Only Relationship elements are requested from the reader.
			assert (element == RelationshipsIO.Element.Relationship);
			String id = null;
			RelationshipType contentType = null;
			String target = null;
			boolean targetIsExternal = false;
                        
                        // Unknown attributes are not handled by this switch and are ignored.
                        for ( RelationshipsIO.Attribute attribute : xml.attributes( ) )
                        {
                                switch ( attribute )
                                {
                                        case Id:
                                                id = xml.getText( );
                                                break;
                                        case Type:
                                                contentType = PackageFactory.createRelationshipType( xml.getText( ) );
                                                break;
                                        case Target:
                                                target = xml.getText( );
                                                break;
                                        case TargetMode:
                                                // Only the exact text "External" counts as external;
                                                // any other value, or no attribute at all, is
                                                // treated as internal.
                                                targetIsExternal = Types.ST_TargetMode.External.toString( ).equals( xml.getText( ) );
                                                break;
                                }
                        }

                        // Every relationships must have a unique identifier, a type that
                        // identifies the relationship (i.e., what it has with the target)
                        // and a target, which is either inside or outside of the OOXML
                        // package.
                        if ( id == null || contentType == null || target == null )
                        	throw new IOException( "Relationship ID, Type and Target are all required." );

                        // Add the relationship to the current map of relationships, which
                        // is indexed by relationship ID for easy retrieval.
                        target = targetIsExternal ? target : Helpers.canonicalize( basePath, target );
                        // A repeated Id replaces the earlier relationship.
                        relationships.put( id, PackageFactory.createRelationship( id, contentType, target, targetIsExternal ) );
                }
                // The reader is not closed if a required attribute is missing and the exception
                // above is thrown.
                xml.close( );
                
		// That's all!
		return relationships;
	}
}
