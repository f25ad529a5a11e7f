package com.obvivio.spreadsheet.impl.report.expression;

import com.obvivio.spreadsheet.impl.util.AbstractCopier;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * A JavaScriptExpression is a CompositeExpression whose contents may contain
 * literals and SQL expressions.
 * 
 */
public final class JavaScriptExpression extends CompositeExpression implements
		Copyable<JavaScriptExpression>
{
	/**
	 * Constructs a JavaScriptExpression.
	 * 
	 * @param script
	 *            The script of the JavaScriptExpression.
	 * @throws IllegalArgumentException
	 *             If script is null.
	 */
	JavaScriptExpression(String script) throws IllegalArgumentException
	{
		// The script is held as a single literal part; a null script throws
		// IllegalArgumentException from the literal constructor.
		insertScript( 0, script );
	}

	/**
	 * Constructs a JavaScriptExpression.
	 */
	JavaScriptExpression()
	{
		// Empty
	}

	/**
	 * {@inheritDoc}
	 */
	public Copier<JavaScriptExpression> getCopier()
	{
		return new JavaScriptExpressionCopier( );
	}

	/**
	 * {@inheritDoc}
	 */
	public AbstractCopier<Expression> getAbstractCopier()
	{
		return new JavaScriptExpressionCopier( );
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object other)
	{
		// Also requires the other object to be a JavaScriptExpression, so a composite of another
		// language with the same parts is not equal.
		return ( other instanceof JavaScriptExpression ) && super.equals( other );
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode()
	{
		return super.hashCode( );
	}

	/**************************************************************************
	 * 
	 * Methods required by the Expression abstract class
	 * 
	 *************************************************************************/

	/**
	 * {@inheritDoc}
	 */
	public JavaScriptExpression asJavaScript() throws IllegalStateException
	{
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isJavaScript()
	{
		return true;
	}

	/**************************************************************************
	 * 
	 * Methods required to insert parts.
	 * 
	 *************************************************************************/

	public SQLExpression insertSQL(int index, String sql)
			throws IllegalArgumentException, IndexOutOfBoundsException
	{
		return super.insertSQL( index, sql );
	}

	/**
	 * Script text is stored as a literal part.
	 */
	public LiteralExpression insertScript(int index, String text)
			throws IllegalArgumentException, IndexOutOfBoundsException
	{
		return super.insertLiteral( index, text );
	}

	/**************************************************************************
	 * 
	 * Method required by the CompositeExpression abstract class.
	 * 
	 *************************************************************************/

	/**
	 * {@inheritDoc}
	 */
	protected void checkExpression(Expression expression)
			throws IllegalArgumentException
	{
		// Only literal and SQL parts are accepted, so a script never contains another script or a
		// reference.
		if ( !expression.isLiteral( ) && !expression.isSQL( ) )
		{
			throw new IllegalArgumentException( "Only literal expressions and sql expressions can be added to a javascript expression" );
		}
	}

	/**************************************************************************
	 * 
	 * Nested class JavaScriptExpressionCopier
	 * 
	 *************************************************************************/

	/**
	 * A JavaScriptExpressionCopier produces copies of JavaScriptExpressions.
	 * 
	 */
	private class JavaScriptExpressionCopier extends
			Copier<JavaScriptExpression> implements AbstractCopier<Expression>
	{
		/**
		 * {@inheritDoc}
		 */
		protected JavaScriptExpression makeDeepCopy(CopyInfo info)
		{
			JavaScriptExpression theCopy = new JavaScriptExpression( );

			// The copy is registered before its parts are copied, so references back to this
			// expression during the copy find it.
			registerCopy( info, JavaScriptExpression.this, theCopy );

			JavaScriptExpression.this.copyParts( this, info, theCopy );

			return theCopy;
		}

		/**
		 * {@inheritDoc}
		 */
		public boolean continueCopy(CopyInfo info, int iteration)
		{
			// Set the copy's report context before continuing the copy.
			JavaScriptExpression.this.setCopyContext( info, this.getTheCopy( ) );

			return super.continueCopy( info, iteration );
		}

		/**
		 * {@inheritDoc}
		 */
		public Expression makeAbstractDeepCopy(CopyInfo info)
		{
			return makeDeepCopy( info );
		}
	}
}
