package com.obvivio.spreadsheet.impl.output;

/**
 * This interface is used to associate a URL, document, or file with a cell
 * (range) or Shape.
 * 
 */
public interface Hyperlink
{
	/**
	 * Sets the address for the hyperlink. 
	 * @param address URL, document, or file to which we link
	 */
	public void setAddress( String address );
	
	/**
	 * Sets the address for the hyperlink. 
	 * @param range Associated range (reference to an cell)
	 */
	public void setAddress( CellCollection<?> range );
	
	/**
	 * Sets the address for the hyperlink. 
	 * @param name Name associated with the hyperlink
	 */
	public void setAddress( Name name );
	
	/**
	 * @param screenTip Screen tip (tool tip) displayed by link
	 */
	public void setScreenTip( final String screenTip );
	
	/**
	 * @param displayedText Text displayed as the link
	 */
	public void setDisplayText( final String displayedText );
}
