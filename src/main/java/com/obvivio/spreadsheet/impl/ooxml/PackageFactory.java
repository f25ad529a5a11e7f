package com.obvivio.spreadsheet.impl.ooxml;

import com.obvivio.spreadsheet.impl.util.CodeCoverageMarker;

/**
 * Provides a set of factory methods for creating package-level
 * objects, such as <code>ContentType</code> and <code>ContentTypes</code>.
 */
public class PackageFactory
{
	/**
	 * The only constructor.
	 */
	private PackageFactory( )
	{
		
	}
	
	/**
	 * Creates a new package factory.
	 * 
	 * @param marker
	 * a code coverage marker (not used)
	 * @return
	 * a new package factory
	 */
	static PackageFactory createPackageFactory( CodeCoverageMarker marker )
	{
		// The marker argument is ignored.
		return new PackageFactory( );
	}

	/**
	 * Creates a content type specification for a part.
	 * 
	 * @param source
	 * the source path on which the content type is based
	 * @param contentTypeDescription
	 * a text description of the content type
	 * @return
	 * a content type
	 */
	public static ContentType createContentType( String source, String contentTypeDescription )
	{
		// The source records which part the content type came from, alongside its description.
		return new ContentType( source, contentTypeDescription );
	}

	/**
	 * Creates an empty set of content types that represents
	 * part content type specifications for the current
	 * OOXML package.
	 * 
	 * @return
	 * a generic <code>ContentTypes</code> object
	 */
	public static ContentTypes createContentTypes( )
	{
		// Every call returns a new, independent, empty map.
		return new ContentTypes( );
	}

	/**
	 * Constructs a relationship between a source and
	 * some other target (part or URI).
	 * 
	 * @param id
	 * the identifier by which the relationship is referenced
	 * (the relationship becomes part of the source and refers
	 * to the target so the ID is unique based on the source)
	 * @param type
	 * the type of the relationship
	 * @param target
	 * the target (part or external)
	 * @param isTargetExternal
	 * indicates whether the target resides outside of the
	 * OOXML package
	 * @return
	 * a relationship object, capable of being added to
	 * a source
	 */
	public static Relationship createRelationship( String id, RelationshipType type, String target, boolean isTargetExternal )
	{
		// An internal target should already be absolute; RelationshipsReader canonicalizes it
		// before calling here.
		return new Relationship( id, type, target, isTargetExternal );
	}

	/**
	 * Creates a relationship type from its text description.
	 * 
	 * @param relationshipTypeDescription
	 * the textual form of the relationship type specification
	 * @return
	 * a generic relationship type
	 */
	public static RelationshipType createRelationshipType( String relationshipTypeDescription )
	{
		// The description is stored as given, usually a relationship type URI.
		return new RelationshipType( relationshipTypeDescription );
	}
}
