package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.DocumentProperties;
import com.obvivio.spreadsheet.impl.util.Version;

/**
 * An implementation of document properties for a workbook.
 */
public class DocumentPropertiesImpl implements DocumentProperties
{

	/**
	 * The creator.
	 */
	private String creator;

	/**
	 * The description.
	 */
	private String description;

	/**
	 * The subject.
	 */
	private String subject;

	/**
	 * The title.
	 */
	private String title;

	/**
	 * Creates the document properties.
	 */
	DocumentPropertiesImpl( )
	{
		// The default creator is the engine name plus release, service pack and fix, joined by
		// dots, for example "BIRT Spreadsheet Engine 2.3.1".
		StringBuilder sb = new StringBuilder( );
		sb.append( "BIRT Spreadsheet Engine " );
		Version version = com.obvivio.spreadsheet.impl.util.PackageFactory
				.getVersion( );
		sb.append( version.getRelease( ) );
		sb.append( '.' );
		sb.append( version.getServicePack( ) );
		sb.append( '.' );
		sb.append( version.getFix( ) );
		creator = sb.toString( );
	}

	/**
	 * Returns the creator.
	 * 
	 * @return The creator
	 */
	public String getCreator( )
	{
		return creator;
	}

	/**
	 * Returns the description.
	 * 
	 * @return The description
	 */
	public String getDescription( )
	{
		// Description, subject and title remain null until they are set.
		return description;
	}

	/**
	 * Returns the subject.
	 * 
	 * @return The subject
	 */
	public String getSubject( )
	{
		return subject;
	}

	/**
	 * Returns the title.
	 * 
	 * @return The title
	 */
	public String getTitle( )
	{
		return title;
	}

	/**
	 * Sets the creator.
	 * 
	 * @param creator
	 *            The creator
	 */
	public void setCreator( String creator )
	{
		assert APILogger.logMethod( this, "setCreator", creator );
		// This replaces the engine default; null is accepted.
		this.creator = creator;
	}

	/**
	 * Sets the description.
	 * 
	 * @param description
	 *            The description
	 */
	public void setDescription( String description )
	{
		assert APILogger.logMethod( this, "setDescription", description );
		this.description = description;
	}

	/**
	 * Sets the subject.
	 * 
	 * @param subject
	 *            The subject
	 */
	public void setSubject( String subject )
	{
		assert APILogger.logMethod( this, "setSubject", subject );
		this.subject = subject;
	}

	/**
	 * Sets the title.
	 * 
	 * @param title
	 *            The title
	 */
	public void setTitle( String title )
	{
		assert APILogger.logMethod( this, "setTitle", title );
		this.title = title;
	}

}
