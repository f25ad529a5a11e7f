package com.obvivio.spreadsheet.impl.output;

/**
 * A comment attached to a cell.
 */
public interface Comment
{
	/**
	 * @param author Author of the comment
	 */
	public void setAuthor( String author );

	/**
	 * @return Author of the comment
	 */
	public String getAuthor( );

	/**
	 * @param text Text of the comment
	 */
	public void setText( String text );

	/**
	 * @return Text of the comment
	 */
	public String getText( );

	/**
	 * @param visible <b>True</b> to show the comment at all times
	 */
	public void setVisible( boolean visible );

	/**
	 * @return <b>True</b> when the comment is shown at all times
	 */
	public boolean getVisible( );
}
