package com.obvivio.spreadsheet.impl.report.expression;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.util.CopierHelper;
import com.obvivio.spreadsheet.impl.util.CopyInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A CompositeExpression is an expression that contains a sequence of simple
 * expression. Objects of this class contains a definition for a composite
 * expression consisting of literal, java script, and cell reference parts.
 * There should be 1 composite abstract expression class for each type of report
 * abstract expression language supported.
 * 
 */
public abstract class CompositeExpression extends Expression implements
		Iterable<Expression>
{
	/** The parts of this composite expression. */
	private ArrayList<Expression> parts = new ArrayList<Expression>( );

	/**
	 * Constructs a CompositeExpression. Only subclasses have access to this
	 * constructor.
	 */
	protected CompositeExpression()
	{
		// Empty;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object other)
	{
		if ( other instanceof CompositeExpression )
		{
			// The parts are compared in order, so the same parts in another order are not equal.
			return super.equals( other )
					&& this.parts.equals( ( (CompositeExpression) other ).parts );
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode()
	{
		// Hashes on the report context only, which stays consistent with equals because equal
		// expressions share a context.
		return super.hashCode( );
	}

	/**
	 * {@inheritDoc}
	 */
	public Iterator<Expression> iterator()
	{
		// Read-only view, so callers cannot change the parts through the iterator; use the insert
		// and remove methods instead.
		return Collections.unmodifiableList( this.parts ).iterator( );
	}

	/**
	 * Removes an expression part of the composite expression.
	 * 
	 * @param index
	 *            The expression part to remove.
	 * @throws IndexOutOfBoundsException
	 *             If the index is not valid.
	 */
	public void removeExpression(int index) throws IndexOutOfBoundsException
	{
		// Removes by position; the int argument selects the remove-by-index overload, not
		// remove-by-object.
		this.parts.remove( index );
	}

	/**
	 * Inserts a new expression part into the composite expression.
	 * 
	 * @param index
	 *            The index before which the new expression part is to be
	 *            inserted.
	 * @param expression
	 *            The expression part to insert.
	 * @throws IllegalArgumentException
	 *             If the expression part is not valid for this composite
	 *             expression.
	 * @throws IndexOutOfBoundsException
	 *             If the index is not valid.
	 */
	public void insertExpression(int index, Expression expression)
			throws IllegalArgumentException, IndexOutOfBoundsException
	{
		// The subclass check runs before the insert, so a rejected part leaves the list unchanged.
		checkExpression( expression );
		this.parts.add( index, expression );
	}

	/**
	 * Gets the number of expression parts in this composite expression.
	 * 
	 * @return The number of expression parts in this composite expression.
	 */
	public int size()
	{
		return this.parts.size( );
	}

	/**
	 * Gets the expression part at a specified index.
	 * 
	 * @param index
	 *            The index of the part to return.
	 * @return The expression part at <code>index</code>.
	 * @throws IndexOutOfBoundsException
	 *             If the index is not valid.
	 */
	public Expression getExpression(int index) throws IndexOutOfBoundsException
	{
		return this.parts.get( index );
	}

	/**
	 * Tells whether this composite expression is empty.
	 * 
	 * @return True if empty, false if not.
	 */
	public boolean isEmpty()
	{
		return this.parts.isEmpty( );
	}

	/**
	 * Deletes all of the expression parts from this composite expression.
	 */
	public void clear()
	{
		this.parts.clear( );
	}

	/**
	 * {@inheritDoc}
	 */
	public void updateContext(ReportContext oldReportContext, ReportContext reportContext)
	{
		// Updates this expression first and then every part, so nested parts bound to the old
		// context are moved too.
		super.updateContext( oldReportContext, reportContext );
		for ( int i = 0; i < size( ); ++i )
			getExpression( i ).updateContext( oldReportContext, reportContext );
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isComposite()
	{
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public CompositeExpression asComposite()
	{
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString()
	{
		StringBuilder result = new StringBuilder( );
		// Joins the parts with no separator; for example, parts "a" and "b" give "ab".
		for ( Expression expression : this.parts )
			result.append( expression.toString( ) );

		return result.toString( );
	}

	/**************************************************************************
	 * 
	 * Part insertion methods.
	 * 
	 *************************************************************************/

	/**
	 * Inserts a literal expression part.
	 * 
	 * @param index
	 *            The index of the expression part.
	 * @param content
	 *            The content of the literal expression part.
	 * 
	 * @return The new expression part.
	 * @throws IllegalArgumentException
	 *             If content is null.
	 * @throws IndexOutOfBoundsException
	 *             If the index is not valid.
	 */
	protected LiteralExpression insertLiteral(int index, String content)
			throws IllegalArgumentException, IndexOutOfBoundsException
	{
		LiteralExpression newLiteralPart = new LiteralExpression( content );
		// Unlike insertExpression, these helpers skip checkExpression, so a subclass decides which
		// of them it makes public.
		this.parts.add( index, newLiteralPart );

		return newLiteralPart;
	}

	/**
	 * Inserts a SQL expression part.
	 * 
	 * @param index
	 *            The index of the call expression part. It must be less than or
	 *            equal to the size of the expression.
	 * @param sql
	 *            The SQL of the SQL expression part.
	 * 
	 * @return The new expression part.
	 * @throws IllegalArgumentException
	 *             If sql is null.
	 * @throws IndexOutOfBoundsException
	 *             If the index is not valid.
	 */
	protected SQLExpression insertSQL(int index, String sql)
			throws IllegalArgumentException, IndexOutOfBoundsException
	{
		SQLExpression newSQLPart = new SQLExpression( sql );
		this.parts.add( index, newSQLPart );

		return newSQLPart;

	}

	/**
	 * Inserts a cell reference part.
	 * 
	 * @param index
	 *            The index of the expression part.
	 * @param sheet
	 *            The target Sheet.
	 * @param row
	 *            The target row.
	 * @param column
	 *            The target column.
	 * @param endRow
	 *            The end row of the referenced region.
	 * @param endColumn
	 *            The end column of the referenced region.
	 * 
	 * @return The new expression part.
	 */
	protected ReferenceExpression insertReference(int index, Sheet sheet,
			int row, int column, int endRow, int endColumn)
	{
		// The index must be between 0 and size(), inclusive; otherwise the list throws
		// IndexOutOfBoundsException.
		ReferenceExpression newReferencePart = new ReferenceExpression( sheet,
				row,
				column,
				endRow,
				endColumn );
		this.parts.add( index, newReferencePart );

		return newReferencePart;
	}

	/**
	 * Inserts a cell reference part.
	 * 
	 * @param index
	 *            The index of the expression part.
	 * @param sheet
	 *            The target Sheet.
	 * @param row
	 *            The target row.
	 * @param rowAbsoluteness
	 *            The target row absoluteness.
	 * @param column
	 *            The target column.
	 * @param columnAbsoluteness
	 *            The target column absoluteness.
	 * @param endRow
	 *            The end row of the referenced region.
	 * @param endRowAbsoluteness
	 *            The end row absoluteness.
	 * @param endColumn
	 *            The end column of the referenced region.
	 * @param endColumnAbsoluteness
	 *            The end column absoluteness.
	 * 
	 * @return The new expression part.
	 */
	protected ReferenceExpression insertReference(int index, Sheet sheet,
			int row, boolean rowAbsoluteness, int column,
			boolean columnAbsoluteness, int endRow, boolean endRowAbsoluteness,
			int endColumn, boolean endColumnAbsoluteness)
	{
		ReferenceExpression newReferencePart = new ReferenceExpression( sheet,
				row,
				rowAbsoluteness,
				column,
				columnAbsoluteness,
				endRow,
				endRowAbsoluteness,
				endColumn,
				endColumnAbsoluteness );
		this.parts.add( index, newReferencePart );

		return newReferencePart;
	}

	/**
	 * Inserts a cell reference part.
	 * 
	 * @param index
	 *            The index of the expression part.
	 * @param sheet
	 *            The target Sheet.
	 * @param row
	 *            The target row.
	 * @param column
	 *            The target column.
	 * @param endRow
	 *            The end row of the referenced region.
	 * @param endColumn
	 *            The end column of the referenced region.
	 * @param rowBurstModifier
	 *            The row burst modifier.
	 * @param columnBurstModifier
	 *            The column burst modifier.
	 * 
	 * @return The new expression part.
	 */
	protected ReferenceExpression insertReference(int index, Sheet sheet,
			int row, int column, int endRow, int endColumn,
			BurstModifier rowBurstModifier, BurstModifier columnBurstModifier)
	{
		ReferenceExpression newReferencePart = new ReferenceExpression( sheet,
				row,
				column,
				endRow,
				endColumn,
				rowBurstModifier,
				columnBurstModifier );
		this.parts.add( index, newReferencePart );

		return newReferencePart;
	}

	/**
	 * Inserts a cell reference part.
	 * 
	 * @param index
	 *            The index of the expression part.
	 * @param sheet
	 *            The target Sheet.
	 * @param row
	 *            The target row.
	 * @param rowAbsoluteness
	 *            The target row absoluteness.
	 * @param column
	 *            The target column.
	 * @param columnAbsoluteness
	 *            The target column absoluteness.
	 * @param endRow
	 *            The end row of the referenced region.
	 * @param endRowAbsoluteness
	 *            The end row absoluteness.
	 * @param endColumn
	 *            The end column of the referenced region.
	 * @param endColumnAbsoluteness
	 *            The end column absoluteness.
	 * @param rowBurstModifier
	 *            The row burst modifier.
	 * @param columnBurstModifier
	 *            The column burst modifier.
	 * 
	 * @return The new expression part.
	 */
	protected ReferenceExpression insertReference(int index, Sheet sheet,
			int row, boolean rowAbsoluteness, int column,
			boolean columnAbsoluteness, int endRow, boolean endRowAbsoluteness,
			int endColumn, boolean endColumnAbsoluteness,
			BurstModifier rowBurstModifier, BurstModifier columnBurstModifier)
	{
		ReferenceExpression newReferencePart = new ReferenceExpression( sheet,
				row,
				rowAbsoluteness,
				column,
				columnAbsoluteness,
				endRow,
				endRowAbsoluteness,
				endColumn,
				endColumnAbsoluteness,
				rowBurstModifier,
				columnBurstModifier );
		this.parts.add( index, newReferencePart );

		return newReferencePart;
	}

	/**
	 * Inserts a JavaScript expression part.
	 * 
	 * @param index
	 *            The index of the call expression part. It must be less than or
	 *            equal to the size of the expression.
	 * @param script
	 *            The script of the new expression part.
	 * 
	 * @return The new expression part.
	 * @throws IllegalArgumentException
	 *             If the script is null.
	 * @throws IndexOutOfBoundsException
	 *             If the index is not valid.
	 */
	protected JavaScriptExpression insertJavaScript(int index, String script)
			throws IllegalArgumentException, IndexOutOfBoundsException
	{
		JavaScriptExpression newExpressionPart = new JavaScriptExpression( script );
		this.parts.add( index, newExpressionPart );

		return newExpressionPart;
	}

	/**
	 * Inserts a JavaScript expression part.
	 * 
	 * @param index
	 *            The index of the call expression part. It must be less than or
	 *            equal to the size of the expression.
	 * 
	 * @return The new expression part.
	 */
	protected JavaScriptExpression insertJavaScript(int index)
			throws IllegalArgumentException, IndexOutOfBoundsException
	{
		JavaScriptExpression newExpressionPart = new JavaScriptExpression( );
		this.parts.add( index, newExpressionPart );

		return newExpressionPart;
	}

	/**
	 * Copy parts of this expression from <code>this</code> to
	 * <code>destination</code>.
	 * 
	 * @param helper
	 *            A Class that does the actual work for the copy.
	 * @param info
	 *            The information used to initiate the copy.
	 * @param destination
	 *            A new composite expression receiving the copied parts.
	 */
	protected void copyParts(CopierHelper helper, CopyInfo info,
			CompositeExpression destination)
	{
		// Parts are appended to the destination in order, so it should start with no parts.
		for ( Expression expression : this.parts )
			destination.parts.add( helper.abstractDeepCopy( info, expression ) );
	}

	/**************************************************************************
	 * 
	 * Abstract methods.
	 * 
	 *************************************************************************/

	/**
	 * Checks that the given expression can be part of this composite
	 * expression. For example, a script expression may not contain another
	 * script expression.
	 * 
	 * @param expression
	 *            The expression to check.
	 * @throws IllegalArgumentException
	 *             If the expression is not a valid part expression.
	 */
	protected abstract void checkExpression(Expression expression)
			throws IllegalArgumentException;
}
