package com.obvivio.spreadsheet.impl.report.design.charts;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.util.AbstractCopyable;
import com.obvivio.spreadsheet.impl.util.CopierHelper;
import com.obvivio.spreadsheet.impl.util.CopyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A Series is a collection of data points used to produce charts.
 * 
 */
public abstract class Series implements AbstractCopyable<Series>
{
	/** The series name expression. */
	private DataExpression nameExpression = new DataExpression();

	/** The series values expression. */
	private DataExpression valuesExpression = new DataExpression();

	/**
	 * Constructs a Series. Only subclasses may instantiate this class.
	 */
	Series()
	{
		// Do nothing
	}

	/**
	 * Gets the series' name expression.
	 * 
	 * @return The series' name expression.
	 */
	public DataExpression getNameExpression()
	{
		// Returns a copy, so the caller cannot change this series' name expression through it.
		return this.nameExpression.getCopier().copy();
	}

	/**
	 * Sets this series's name expression.
	 * 
	 * @param expression
	 *            The series' name expression.
	 */
	public void setNameExpression(DataExpression expression)
	{
		// Keeps a copy of the argument; a null argument fails here.
		this.nameExpression = expression.getCopier().copy();
	}

	/**
	 * Gets the series' values expression.
	 * 
	 * @return The series' values expression.
	 */
	public DataExpression getValuesExpression()
	{
		return this.valuesExpression.getCopier().copy();
	}

	/**
	 * Sets this series's values expression.
	 * 
	 * @param expression
	 *            The series' values expression.
	 */
	public void setValuesExpression(DataExpression expression)
	{
		// Keeps a copy of the argument, as the name setter does.
		this.valuesExpression = expression.getCopier().copy();
	}

	/**
	 * Updates any expressions of this Series that have a null report context to
	 * have the given report context.
	 * 
	 * @param reportContext
	 *            The new report context.
	 */
	public void updateNullContexts(ReportContext reportContext)
	{
		// Passing null as the old context means only unbound expressions take the new context.
		this.nameExpression.updateContext( null, reportContext );
		this.valuesExpression.updateContext( null, reportContext );
	}

	/**
	 * Gets all of the Expressions in this series.
	 * 
	 * @return All of the Expressions in this series.
	 */
	Iterable<Expression> getExpressions()
	{
		// Unlike the getters, this hands out the stored expressions themselves, name first and
		// values second.
		List<Expression> expressions = new ArrayList<Expression>( );
		expressions.add( this.nameExpression );
		expressions.add( this.valuesExpression );
		return expressions;
	}

	/**
	 * Tells whether this series is a LineSeries or not.
	 * 
	 * @return true if this series is a LineSeries, false otherwise.
	 */
	public boolean isLineSeries()
	{
		return false;
	}

	/**
	 * Casts this series to a <code>LineSeries</code>. If the cast is invalid,
	 * an exception is thrown.
	 * 
	 * @return This series.
	 * @throws IllegalStateException
	 *             If the cast is invalid.
	 */
	public LineSeries asLineSeries() throws IllegalStateException
	{
		throw new IllegalStateException( "Not a line series" );
	}

	/**
	 * Performs a common copy operation on this Series.
	 * 
	 * @param helper
	 *            The helper that performs the deep copies.
	 * @param info
	 *            The information used to initiate the copy.
	 * @param destinationSeries
	 *            A new Series that is the same class as the class of this
	 *            Series.
	 */
	protected void commonCopy(CopierHelper helper, CopyInfo info,
			Series destinationSeries)
	{
		// Both expressions go through the same helper and info, so copies already recorded there
		// are reused.
		destinationSeries.nameExpression = helper.deepCopy(
				info,
				this.nameExpression );
		destinationSeries.valuesExpression = helper.deepCopy(
				info,
				this.valuesExpression );
	}
}
