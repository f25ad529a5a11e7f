package com.obvivio.spreadsheet.impl.ooxml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Contains methods used to get relationship file
 * names, canonicalize paths and to copy streams.
 */
public class Helpers
{
	/**
	 * Package-private constructor.
	 */
	Helpers( )
	{
		
	}

	/**
	 * 
	 * Retrieve the path for the relationships file for a part.
	 * For example, given <code>/ppt/slides/slide1.xml</code>, you
	 * will get <code>/ppt/slides/_rels/slide1.xml.rels</code>.
	 * 
	 * @param path
	 * the path for the part with respect to the root of the OOXML
	 * package
	 * @return
	 * the path for that part's relationships part
	 */
	static public String getRelationshipsPath( String path )
	{
		// For "/ppt/slides/slide1.xml" this gives "slide1.xml", and the result is
		// "/ppt/slides/_rels/slide1.xml.rels". For the root "/" the file name is empty, giving
		// "/_rels/.rels".
		String fileName = path.substring( path.lastIndexOf( '/' ) + 1 );
		return canonicalize( path, "_rels/" + fileName + ".rels" );
	}

	/**
	 * Converts a relative path to an absolute path, given an
	 * absolute base path.
	 * 
	 * @param base
	 * an absolute base path, such as <code>/ppt/slides/slide1.xml</code>
	 * or <code>/ppt/slides/</code>
	 * @param relative
	 * a relative or absolute path, such as <code>_rels/slide1.xml.rels</code>
	 * (relative) or <code>/ppt/media/image1.png</code> (absolute)
	 * @return
	 * an absolute version of the relative path (which is returned
	 * as-is if it was already an absolute path)
	 */
	static public String canonicalize( String base, String relative )
	{
		// To make life easier, ensure that the base path is
		// dealing with a directory, not a file.
		assert isAbsolute( base );
		// Only relative paths are joined to the base; an absolute relative path ignores the base
		// entirely.
		if ( isAbsolute( relative ) == false )
		{
			// A base that names a file is cut back to its directory, so "/ppt/slides/slide1.xml"
			// becomes "/ppt/slides/".
			if ( base.charAt( base.length( ) - 1 ) != '/' )
				base = base.substring( 0, base.lastIndexOf( '/' ) + 1 );
			
			relative = base + relative;
		}
		
		// Now, walk through the relative path and drop any './'
		// and '../' sequences.
		assert isAbsolute( relative );
		// This quick check also matches "../" and names ending in '.', so the costlier split only
		// runs when it might be needed.
		if ( relative.indexOf( "./" ) >= 0 )
		{
			List<String> pieces = Helpers.getPieces( relative );
			for ( int i = 0 ; i < pieces.size( ) ; ++i )
			{
				String piece = pieces.get( i );
				// The check must look at whole pieces, since a piece like "a./" is an ordinary
				// name and not "./".
				if ( piece.equals( "./" ) )
					// We are in the same directory! Remove this.
					pieces.remove( i-- );
				else if ( piece.equals( "../" ) && i > 0 && pieces.get( i - 1 ).equals( "../" ) == false )
				{
					// We can back over the previous directory.
					pieces.remove( i-- );
					// This second removal drops the directory that ".." cancels. For example,
					// "/ppt/slides/../media/x.png" becomes "/ppt/media/x.png". Decrementing i
					// twice makes the loop re-examine the piece that now sits at the earlier
					// position.
					pieces.remove( i-- );
				}
			}
			
			// Pieces keep their trailing '/', so a plain concatenation rebuilds the path.
			return Helpers.getWhole( pieces );
		}
		
		// no ./ or ../
		return relative;
	}

	/**
	 * Lists the directories and file part in a path. For
	 * example, <code>/ppt/slides/slide1.xml</code> has four
	 * items: <code>/</code>, <code>ppt/</code>,
	 * <code>slides/</code> and <code>slide1.xml</code>.
	 * 
	 * @param path
	 * the path to be analyzed
	 * @return
	 * the list of directories and file leaf separated by the
	 * directory separator
	 */
	static public List<String> getPieces( String path )
	{
		// The leaf is included when the path does not end in '/'.
		return getPieces( path, false );
	}

	/**
	 * Lists the directories and file part in a path. For
	 * example, <code>/ppt/slides/slide1.xml</code> has four
	 * items: <code>/</code>, <code>ppt/</code>,
	 * <code>slides/</code> and <code>slide1.xml</code>.
	 * 
	 * @param path
	 * the path to be analyzed
	 * @param neverIncludeFile
	 * indicates whether any file (leaf node) should be omitted
	 * from the result
	 * @return
	 * the list of directories (and file leaf sometimes) separated
	 * by the directory separator
	 */
	static public List<String> getPieces( String path, boolean neverIncludeFile )
	{
		ArrayList<String> pieces = new ArrayList<String>( );
		int lastPos = 0, pos = 0;
		// Adding 1 to indexOf turns "not found" (-1) into 0, which ends the loop; otherwise pos
		// points just past the '/'.
		while ( ( pos = path.indexOf( '/', lastPos ) + 1 ) > 0 )
		{
			// Each piece keeps its trailing '/', and a leading '/' becomes its own piece "/".
			pieces.add( path.substring( lastPos, pos ) );
			lastPos = pos;
		}
		
		// Any text after the last '/' is the file leaf; it is added only when one exists and it is
		// wanted.
		if ( neverIncludeFile == false && lastPos < path.length( ) )
			pieces.add( path.substring( lastPos ) );
		
		return pieces;
	}

	/**
	 * Concatenates the pieces of a path into a whole
	 * path.
	 * 
	 * @param pieces
	 * the list of pieces, such as <code>/, ppt/, slides/</code>
	 * and <code>slide1.xml</code>
	 * @return
	 * the path that is formed from those pieces
	 */
	static public String getWhole( Collection<String> pieces )
	{
		// No separators are inserted here, since each directory piece already ends in '/'.
		StringBuilder builder = new StringBuilder( );
		for ( String piece : pieces )
			builder.append( piece );
		return builder.toString( );
	}

	/**
	 * Determines whether a path is or is not absolute
	 * (i.e., starts with <code>/</code>).
	 * 
	 * @param path
	 * the path to analyze
	 * @return
	 * <code>true</code> if the path is absolute;
	 * <code>false</code> otherwise
	 */
	static public boolean isAbsolute( String path )
	{
		// Throws StringIndexOutOfBoundsException on an empty string.
		return path.charAt( 0 ) == '/';
	}

	/**
	 * Computes a relative version of the source path
	 * to and from the target path.
	 * 
	 * @param source
	 * the source path from where the relative 
	 * path is determined
	 * @param target
	 * the target path to which the relative path
	 * is determined
	 * @return
	 * a relative path from source to target
	 */
	static public String relativize( String source, String target )
	{
		// Both paths must be absolute, so their first pieces are both "/" and the common-prefix
		// loop starts aligned.
		assert isAbsolute( source );
		assert isAbsolute( target );
		
		// The source's file leaf is dropped, so the result is relative to the source's directory.
		List<String> sourcePieces = getPieces( source, true );
		// The target keeps its file leaf, because that leaf is the thing being pointed to.
		List<String> targetPieces = getPieces( target );
		
		// Remove common components.
		while ( sourcePieces.isEmpty( ) == false && sourcePieces.get( 0 ).equals( targetPieces.get( 0 ) ) )
		{
			// If the target runs out of pieces first, targetPieces.get(0) throws an
			// IndexOutOfBoundsException.
			sourcePieces.remove( 0 );
			targetPieces.remove( 0 );
		}
		
		// Prefix with '../' as needed.
		while ( sourcePieces.isEmpty( ) == false )
		{
			sourcePieces.remove( 0 );
			// Each source directory that remains unmatched adds one "../". For example,
			// "/a/b/x.xml" to "/a/c/y.png" gives "../c/y.png".
			targetPieces.add( 0, "../" );
		}
		
		return getWhole( targetPieces );
	}

	/**
	 * Copies a stream's contents to another stream.
	 *  
	 * @param in
	 * the stream to be used as the data source
	 * @param out
	 * the stream to which to write the data
	 * @throws IOException
	 * when the source contents cannot be read and/or the destination
	 * contents cannot be written
	 */
	public static void inputStreamToOutputStream( InputStream in, OutputStream out )
		throws IOException
	{	
		// The buffer size only affects how many reads and writes are made, not the result.
		byte[] buf = new byte[ 16 * 1024 ]; // 16K copy buffer
		// read may return fewer bytes than the buffer holds, and only -1 marks the end of the
		// stream.
		int len = in.read( buf );
		while( len != -1 )
		{
			out.write( buf, 0, len );
			len = in.read( buf );
		}
		// Neither stream is closed here; closing both is left to the caller.
		out.flush( );
	}
}
