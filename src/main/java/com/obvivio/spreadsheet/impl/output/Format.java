package com.obvivio.spreadsheet.impl.output;

/**
 * This interface describes common elements of a Style and a PivotFormat object.
 *
 */
public interface Format<T> extends Iterable<T>
{
	/**
	 * Mutable borders object of the format.
	 * @return The borders object.
	 */
	public Borders getBorders( );
	
	/**
	 * Mutable font object of the format.
	 * @return The font object.
	 */
	public Font getFont( );
	
	/**
	 * Mutable interior object of the format.
	 * @return The interior object.
	 */
	public Interior getInterior( );
	
	/**
	 * Specifies whether an additional space is added in the indentation of the cell's content. 
	 * The default value is <b>false</b>. The value may be set to <b>true</b> if there exists 
	 * some indentation.
	 * @param isAdd True to indicate that an additional space is added the indent of the cell's content.
	 */
	public void setAddIndent( boolean isAdd );
	
	/**
	 * Hides or unhides the formula.
	 * @param isHidden <b>True</b> to hide the formula.
	 */
	public void setFormulaHidden( boolean isHidden );
	
	/**
	 * Indicates the horizontal alignment of a style.
	 * The default value is <code>HAlign.general</code>.
	 * @param alignment HAlign property value.
	 */
	public void setHorizontalAlignment( HAlign alignment );
	
	/**
	 * Indicates the vertical alignment of a style.
	 * The default value is <code>VAlign.bottom</code>.
	 * @param alignment VAlign property value.
	 */
	public void setVerticalAlignment( VAlign alignment );
	
	/**
	 * Sets the text direction mode of the style. The default value is <code>TextDirection.context</code>.
	 * @param direction TextDirection property value.
	 */
	public void setTextDirection( TextDirection direction );
	
	/**
	 * Indicates the indent level of the style. The valid values are between 0 and 250. The default value is 0.
	 * @param indentLevel Indent level.
	 */
	public void setIndentLevel( int indentLevel );
	
	/**
	 * Specifies whether a cell is locked.
	 * The default value is <b>true</b>.
	 * @param isLocked boolean to indicate whether the cell is locked.
	 */
	public void setLocked( boolean isLocked );
	
	/**
	 * Sets the format of a number as a string.
	 * @param format Format of a number.
	 */
	public void setNumberFormat( String format );
	
	/**
	 * Specifies the text orientation of the style. The valid values must be between -90 and +90.
	 * The default value is 0.
	 * @param orientation The text orientation.
	 */
	public void setOrientation( final int orientation );
	
	/**
	 * Specifies whether a cell style shrinks the text object to fit the cell.
	 * The default value is <b>false</b>.
	 * @param isShrinkToFit Mode to shrink text to fit cell.
	 */
	public void setShrinkToFit( boolean isShrinkToFit );
	
	/**
	 * Specifies whether the text object wraps within the cell.
	 * The default value is <b>false</b>.
	 * @param isWrapText Mode to wrap text to fit cell.
	 */
	public void setWrapText( boolean isWrapText );

}
