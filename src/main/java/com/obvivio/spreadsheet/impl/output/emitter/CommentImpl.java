package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Comment;

/**
 * A comment.
 */
class CommentImpl implements Comment
{

	/**
	 * The author of the comment.
	 */
	private String author;

	/**
	 * The text of the comment.
	 */
	private String text;

	/**
	 * Flag showing that this comment is visible.
	 */
	private boolean visible;

	/**
	 * Creates a comment.
	 */
	CommentImpl( )
	{
	}

	public void setAuthor( String author )
	{
		assert APILogger.logMethod( this, "setAuthor", author );
		// Stored as given; null and empty are accepted.
		this.author = author;
	}

	public String getAuthor( )
	{
		return author;
	}

	public void setText( String text )
	{
		assert APILogger.logMethod( this, "setText", text );
		this.text = text;
	}

	public String getText( )
	{
		return text;
	}

	public void setVisible( boolean visible )
	{
		assert APILogger.logMethod( this, "setVisible", visible );
		// A new comment starts hidden because the field defaults to false.
		this.visible = visible;
	}

	public boolean getVisible( )
	{
		return visible;
	}

}
