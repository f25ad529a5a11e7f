package com.obvivio.spreadsheet.impl.report.expression;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.util.AbstractCopyable;
import com.obvivio.spreadsheet.impl.util.CopyInfo;

/**
 * An Expression is a piece of code embedded in a spreadsheet that can be
 * evaluated. An expression is in a specific language (for example, SQL or
 * JavaScript), and may be a single Expression, such as an Expression consisting
 * entirely of SQL, or may be a CompositeExpression, which is a series of
 * Expressions of different types.
 * 
 */
public abstract class Expression implements AbstractCopyable<Expression>
{
	/**
	 * The report context in which this Expression appears.
	 */
	private ReportContext reportContext;

	/**
	 * Constructs an Expression. This is only ever called by the constructors of
	 * subclasses.
	 */
	protected Expression()
	{
		// Empty
	}

	/**
	 * Expressions are equal if their report contexts are the same object.
	 * 
	 * @param other
	 *            The other object.
	 * @return True if this object is equal to <code>other</code>, false
	 *         otherwise.
	 */
	public boolean equals(Object other)
	{
		if ( other instanceof Expression )
		{
			// Compares contexts by identity; two expressions with no context are equal here.
			return this.reportContext == ( (Expression) other ).reportContext;
		}
	

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode()
	{
		// Returns 0 when there is no context, matching equals for two unbound expressions.
		return this.reportContext == null ? 0
				: this.reportContext.hashCode( );
	}

	/**
	 * Tells whether this expression uses SQL.
	 * 
	 * @return Whether this expression uses SQL.
	 */
	public boolean isSQL()
	{
		return false;
	}

	/**
	 * Casts this expression down to a SQLExpression. If the cast is invalid, an
	 * exception is thrown.
	 * 
	 * @return This expression as a SQLExpression.
	 * @throws IllegalStateException
	 *             If the cast is invalid.
	 */
	public SQLExpression asSQL() throws IllegalStateException
	{
		throw new IllegalStateException( "Program error: derived class must implement asSQL()" );
	}

	/**
	 * Tells whether this expression uses cell references.
	 * 
	 * @return Whether this expression uses cell references.
	 */
	public boolean isReference()
	{
		return false;
	}

	/**
	 * Casts this expression down to a ReferenceExpression. If the cast is
	 * invalid, an exception is thrown.
	 * 
	 * @return This expression as a ReferenceExpression.
	 * @throws IllegalStateException
	 *             If the cast is invalid.
	 */
	public ReferenceExpression asReference() throws IllegalStateException
	{
		throw new IllegalStateException( "Program error: derived class must implement asReference()" );
	}

	/**
	 * Tells whether this expression uses JavaScript.
	 * 
	 * @return Whether this expression uses JavaScript.
	 */
	public boolean isJavaScript()
	{
		return false;
	}

	/**
	 * Casts this expression down to a JavaScriptExpression. If the cast is
	 * invalid, an exception is thrown.
	 * 
	 * @return This expression as a JavaScriptExpression.
	 * @throws IllegalStateException
	 *             If the cast is invalid.
	 */
	public JavaScriptExpression asJavaScript() throws IllegalStateException
	{
		throw new IllegalStateException( "Program error: derived class must implement asJavaScript()" );
	}

	/**
	 * Tells whether this expression is a literal.
	 * 
	 * @return Whether this expression is a literal.
	 */
	public boolean isLiteral()
	{
		return false;
	}

	/**
	 * Casts this expression down to a LiteralExpression. If the cast is
	 * invalid, an exception is thrown.
	 * 
	 * @return This expression as a LiteralExpression.
	 * @throws IllegalStateException
	 *             If the cast is invalid.
	 */
	public LiteralExpression asLiteral() throws IllegalStateException
	{
		throw new IllegalStateException( "Program error: derived class must implement asText()" );
	}

	/**
	 * Tells whether this Expression is a CompositeExpression.
	 * 
	 * @return true if this Expression is a CompositeExpression, false
	 *         otherwise.
	 */
	public boolean isComposite()
	{
		return false;
	}

	/**
	 * Casts this expression down to a CompositeExpression. If the cast is
	 * invalid, an exception is thrown.
	 * 
	 * @return This expression as a CompositeExpression.
	 * @throws IllegalStateException
	 *             If the cast is invalid.
	 */
	public CompositeExpression asComposite() throws IllegalStateException
	{
		throw new IllegalStateException( "Program error: derived class must implement asComposite()" );
	}

	/**
	 * Gets the report context of this expression.
	 * 
	 * @return The report context of this expression.
	 */
	public ReportContext getReportContext()
	{
		return this.reportContext;
	}

	/**
	 * If the report context of this expression is <code>oldReportContext</code>, then
	 * the report context of this expression is set to
	 * <code>newReportContext</code>. This method is overridden by Expression
	 * classes that contain sub-expressions containing <code>oldReportContext</code>.
	 * 
	 * @param oldReportContext
	 *            The report context to replace.
	 * @param newReportContext
	 *            The replacement report context.
	 */
	public void updateContext(ReportContext oldReportContext, ReportContext newReportContext)
	{
		// Compared by identity; passing null as the old context binds only unbound expressions.
		if ( this.reportContext == oldReportContext )
		{
			this.reportContext = newReportContext;
		}
	}

	/**
	 * Sets the report context of this expression.
	 * 
	 * @param reportContext
	 *            The report context of this expression.
	 */
	public void setReportContext(ReportContext reportContext)
	{
		this.reportContext = reportContext;
	}

	/**
	 * Sets the report context of <code>destinationExpression</code> to be the
	 * copy of this expression's report context recorded in <code>info</code>,
	 * or, if there is no such copy, to the report context of this expression.
	 * 
	 * @param info
	 *            Information used to initiate the copy.
	 * @param destinationExpression
	 *            The expression whose report context is being set.
	 */
	protected void setCopyContext(CopyInfo info,
			Expression destinationExpression)
	{
		// Uses the copy of the context made in this operation when there is one; otherwise the
		// copy shares the source's context.
		ReportContext destinationObject = (ReportContext) info.getDestinationObject( this.reportContext );

		destinationExpression.setReportContext( destinationObject != null ? destinationObject
				: this.reportContext );
	}
}
