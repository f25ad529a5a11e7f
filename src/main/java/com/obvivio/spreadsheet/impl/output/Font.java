package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Font provides properties for the font used for text. The properties include name, font size, bold property,
 * etc. It also provides access to the color property. See Color.
 */
public interface Font
{
	/**
	 * Sets the name of the font.
	 * @param name		The name of the font (e.g., Courier New).
	 */
	public void setName( String name );
	
	/**
	 * Sets the size of the font.
	 * @param size	The font size in points.
	 */
	public void setSize( double size );
	
	/**
	 * Sets text color.
	 * @param color		The color of the text.
	 */
	public void setColor( Color color );

	/**
	 * Sets whether the text is bold. The default is false.
	 * Setting this property to true makes the contents bold and setting this property to false removes the bold property.
	 * @param bold		The bold font style.
	 */
	public void setBold( boolean bold );

	/**
	 * Sets whether the text is italic. The default is false.
	 * Setting this property to true makes the contents italic and setting this property to false removes the italic property.
	 * @param italic		The italic font style.
	 */
	public void setItalic( boolean italic );

	/**
	 * Sets whether the text is outline style. The default is false.
	 * Setting this property to true makes the contents outlined and setting this property to false removes the outlined property.
	 * @param outlineFont		The outline font style.
	 */
	public void setOutlineFont( boolean outlineFont );

	/**
	 * Sets whether the text has a shadow. The default is false.
	 * Setting the property to true adds a shadow to the font of the contents. 
	 * Setting the property to false removes the shadow from the contents.
	 * @param shadow		The shadow.
	 */
	public void setShadow( boolean shadow );

	/**
	 * Sets whether the text has a line through it. The default is false.
	 * Setting the property to true adds a line through the font of the contents. 
	 * Setting the property to false removes a line through the contents.
	 * @param strikeThrough		Whether the font of the contents has a line through it..
	 */
	public void setStrikeThrough( boolean strikeThrough );

	/**
	 * Sets whether the text is subscript. The default is false.
	 * Setting this property to true makes the contents subscript and setting this property to false removes the subscript property.
	 * @param subscript		The subscript.
	 */
	public void setSubscript( boolean subscript );

	/**
	 * Sets whether the text is superscript. The default is false.
	 * Setting this property to true makes the contents superscript and setting this property to false removes the superscript property.
	 * @param superscript		The superscript.
	 */
	public void setSuperscript( boolean superscript );

	/**
	 * Sets the underline style of the text.
	 * @param underline The underline style.
	 */
	public void setUnderline( UnderlineStyle underline );
}
