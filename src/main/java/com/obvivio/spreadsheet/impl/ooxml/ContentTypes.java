package com.obvivio.spreadsheet.impl.ooxml;

import java.util.Collection;
import java.util.HashMap;

/**
 * Represents the package-level map of content types,
 * which assigns specific content types to specific 
 * parts in the OOXML package.
 */
public class ContentTypes
{
	/**
	 * The mapping from file extension to a default content type.
	 */
	private final HashMap<String, DefaultContentType> defaults;

	/**
	 * The mapping from part name to (specific) content type.
	 */
	private final HashMap<String, OverrideContentType> overrides;

	/**
	 * Creates an empty content types object.
	 */
	ContentTypes( )
	{
		// Keyed by extension without the dot; a later addDefault for the same extension replaces
		// the earlier entry.
		defaults = new HashMap<String, DefaultContentType>( );
		// Keyed by the full part name as written in the file; a later addOverride for the same
		// name replaces the earlier entry.
		overrides = new HashMap<String, OverrideContentType>( );
	}

	/**
	 * Removes all of the defaults and overrides.
	 */
	public void clear( )
	{
		// Both maps are emptied so that a re-read of [Content_Types].xml never mixes entries from
		// an earlier read.
		defaults.clear( );
		overrides.clear( );
	}

	/**
	 * Retrieves all of the default content types.
	 * 
	 * @return
	 * a collection of the default content types
	 */
	public Collection<DefaultContentType> defaults( )
	{
		// The returned collection is a live view of the map, so later adds and clear are visible
		// through it.
		return defaults.values( );
	}

	/**
	 * Retrieves all of the override content types.
	 * 
	 * @return
	 * a collection of the override content types
	 */
	public Collection<OverrideContentType> overrides( )
	{
		// The returned collection is a live view of the map, so later adds and clear are visible
		// through it.
		return overrides.values( );
	}

	/**
	 * Adds a default content type for all files with
	 * an extension.
	 * 
	 * @param extension
	 * the file extension that is covered by the content type
	 * @param contentType
	 * the content type that is used by all files with the given
	 * file extension
	 */
	public void addDefault( String extension, ContentType contentType )
	{
		// The extension is matched exactly and is case-sensitive; "XML" and "xml" are separate
		// keys.
		defaults.put( extension, new DefaultContentType( extension, contentType ) );
	}

	/**
	 * Adds an override content type for the file with the given
	 * name.
	 * 
	 * @param partName
	 * the name of the file for which the content type overrides
	 * any default specified by the file's extension
	 * @param contentType
	 * the content type for the file
	 */
	public void addOverride( String partName, ContentType contentType )
	{
		// The part name must match the lookup string exactly, leading slash included; no
		// canonicalization is applied.
		overrides.put( partName, new OverrideContentType( partName, contentType ) );
	}

	/**
	 * Retrieves the default content type for a file
	 * with a particular extension.
	 * 
	 * @param extension
	 * the file extension for which a default content type
	 * is being sought
	 * @return
	 * the defined content type for that extension or
	 * <code>null</code> if there is none
	 */
	ContentType getDefault( String extension )
	{
		// Unlike getContentType, this never falls back to an override.
		DefaultContentType defaultContentType = defaults.get( extension );
		return defaultContentType == null ? null : defaultContentType.getContentType( );
	}

	/**
	 * Retrieves the override content type for a file
	 * with the given name.
	 * 
	 * @param partName
	 * the file name for which an override content type
	 * is being sought
	 * @return
	 * the defined content type for that file name or
	 * <code>null</code> if there is none
	 */
	ContentType getOverride( String partName )
	{
		// Unlike getContentType, this never falls back to a default.
		OverrideContentType overrideContentType = overrides.get( partName );
		return overrideContentType == null ? null : overrideContentType.getContentType( );
	}

	/**
	 * Retrieves the content type for a file with a particular
	 * file name.
	 * 
	 * @param partName
	 * the file name for which to retrieve the content type
	 * @return
	 * the content type for this file name; or <code>null</code>
	 * if no content type is found
	 */
	ContentType getContentType( String partName )
	{
		// An override always wins over a default for the same part.
		OverrideContentType overrideContentType = overrides.get( partName );
		if ( overrideContentType != null )
			return overrideContentType.getContentType( );
		
		// Look for a default content type for the file extension.
		String extension = partName.substring( partName.lastIndexOf( '.' ) + 1 );
		// With no dot, lastIndexOf returns -1, so the substring is the whole name; equal lengths
		// therefore mean "no extension". For example, "/a/b.xml" gives "xml", but "/a/b" gives
		// "/a/b" and is skipped. A dot inside a directory name with no dot in the file name yields
		// a remainder containing '/', which no default extension can match.
		if ( extension.length( ) != partName.length( ) )
		{
			DefaultContentType defaultContentType = defaults.get( extension );
			if ( defaultContentType != null )
				return defaultContentType.getContentType( );
		}
		
		// Didn't find a specific or default content type.
		return null;
	}
}
