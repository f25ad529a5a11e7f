package com.obvivio.spreadsheet.impl.report.expression;

import com.obvivio.spreadsheet.impl.util.AbstractCopier;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * A LiteralExpression is an expression that contains no report expressions and
 * consists of a Java string.
 * 
 */
public final class LiteralExpression extends Expression implements
		Copyable<LiteralExpression>
{
	/** The string of the LiteralExpression. */
	private String string; // non null

	/**
	 * An empty text, never null, so the string field is always set.
	 */
	LiteralExpression()
	{
		this( "" );
	}

	/**
	 * Constructs a LiteralExpression.
	 * 
	 * @param string
	 *            The text of this LiteralExpression.
	 * @throws IllegalArgumentException
	 *             If string is null.
	 */
	LiteralExpression(String string) throws IllegalArgumentException
	{
		// The null check comes before the assignment, so the string field never holds null.
		checkString( string );
		this.string = string;
	}

	/**************************************************************************
	 * 
	 * Methods overridden from Object
	 * 
	 *************************************************************************/

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object other)
	{
		if ( other instanceof LiteralExpression )
		{
			return super.equals( other )
					&& this.string.equals( ( (LiteralExpression) other ).string );
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode()
	{
		// Combines the context hash with the text hash, consistent with equals, which compares
		// both.
		return super.hashCode( ) ^ this.string.hashCode( );
	}

	/**************************************************************************
	 * 
	 * Methods overriden from Expression
	 * 
	 *************************************************************************/

	/**
	 * {@inheritDoc}
	 */
	public LiteralExpression asLiteral() throws IllegalStateException
	{
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isLiteral()
	{
		return true;
	}

	/**
	 * Sets the text of this literal expression.
	 * 
	 * @param string
	 *            The string of this literal expression.
	 */
	public void setText(String string) throws IllegalArgumentException
	{
		// A null string is rejected and the old text is kept.
		checkString( string );
		this.string = string;
	}

	/**
	 * Gets the text of this literal expression.
	 * 
	 * @return The text of this literal expression.
	 */
	public String getText()
	{
		return this.string;
	}

	/****************************************************************************
	 * 
	 * Methods overriden from Object
	 * 
	 *************************************************************************/

	/**
	 * {@inheritDoc}
	 */
	public String toString()
	{
		return this.string;
	}

	/**************************************************************************
	 * 
	 * Methods implementing Copyable.
	 * 
	 *************************************************************************/

	/**
	 * {@inheritDoc}
	 */
	public Copier<LiteralExpression> getCopier()
	{
		return new TextCopier( );
	}

	/**
	 * {@inheritDoc}
	 */
	public AbstractCopier<Expression> getAbstractCopier()
	{
		return new TextCopier( );
	}

	/**************************************************************************
	 * 
	 * Utility methods.
	 * 
	 *************************************************************************/

	/**
	 * Checks that the given string is not null.
	 * 
	 * @param string
	 *            The string to check.
	 * @throws IllegalArgumentException
	 *             If null.
	 */
	private void checkString(String string) throws IllegalArgumentException
	{
		if ( string == null )
		{
			throw new IllegalArgumentException( "Null content part string not allowed" );
		}
	}

	/**************************************************************************
	 * 
	 * Nested class TextCopier
	 * 
	 *************************************************************************/

	/**
	 * A TextCopier produces copies of LiteralExpressions.
	 * 
	 */
	private class TextCopier extends Copier<LiteralExpression> implements
			AbstractCopier<Expression>
	{
		/**
		 * {@inheritDoc}
		 */
		public LiteralExpression makeDeepCopy(CopyInfo info)
		{
			// Strings are immutable, so the copy can share the same string.
			LiteralExpression theCopy = new LiteralExpression( LiteralExpression.this.string );
			// The copy is registered before its context is set, matching the other copiers.
			registerCopy( info, LiteralExpression.this, theCopy );
			LiteralExpression.this.setCopyContext( info, this.getTheCopy( ) );
			return theCopy;
		}

		/**
		 * {@inheritDoc}
		 */
		public Expression makeAbstractDeepCopy(CopyInfo info)
		{
			return LiteralExpression.TextCopier.this.makeDeepCopy( info );
		}
	}
}
