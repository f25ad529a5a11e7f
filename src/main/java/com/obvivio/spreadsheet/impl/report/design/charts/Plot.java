package com.obvivio.spreadsheet.impl.report.design.charts;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.util.AbstractCopyable;
import com.obvivio.spreadsheet.impl.util.CopierHelper;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.PackageFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A Plot is a class used to define the data series used to produce a chart.
 * Depending on the type of chart, various {@link Series} may be present. Some
 * charts do not have any series and are simply defined using a category
 * expression.
 * 
 */
@SuppressWarnings("boxing")
public abstract class Plot implements AbstractCopyable<Plot>
{
	/** The category expression. */
	private DataExpression categoryExpression = new DataExpression();

	/**
	 * Creates a new Plot. Only subclasses can call this constructor.
	 */
	Plot()
	{
		// Do nothing
	}

	/**
	 * Tells whether this plot is a line plot or not.
	 * 
	 * @return true if this chart is a line plot, false otherwise.
	 */
	public boolean isLinePlot()
	{
		return false;
	}

	/**
	 * Casts this plot down to a <code>LinePlot</code>. If the cast is invalid,
	 * an exception is thrown.
	 * 
	 * @return This plot.
	 * @throws IllegalStateException
	 *             If the cast is invalid.
	 */
	public LinePlot asLinePlot() throws IllegalStateException
	{
		throw new IllegalStateException("Not a line plot");
	}

	/**
	 * Gets the number of series in this plot. Charts based on Plot should
	 * specify in their documentation which type of series and how many series
	 * they require.
	 * 
	 * @return The number of series in the plot.
	 */
	public abstract int getSeriesCount();

	/**
	 * Gets the plot series at the given index, with 0 denoting the first
	 * series.
	 * 
	 * @param index
	 *            The index of the series to return.
	 * @return The series at <code>index</code>.
	 */
	public abstract Series getSeries(int index);

	/**
	 * Removes the series at the given index.
	 * 
	 * @param index
	 *            The index of the series to be removed, with 0 denoting the
	 *            first series.
	 * @throws IndexOutOfBoundsException
	 *             If the index is not valid.
	 */
	public abstract void removeSeries(int index)
			throws IndexOutOfBoundsException;

	/**
	 * Gets the category expression of this plot.
	 * 
	 * @return The plot's category expression.
	 */
	public DataExpression getCategoryExpression()
	{
		// The plot keeps its own copy, so callers can change the returned expression without
		// touching this plot.
		return categoryExpression.getCopier().copy();
	}

	/**
	 * Sets this plot's category expression.
	 * 
	 * @param expression
	 *            The category expression.
	 */
	public void setCategoryExpression(DataExpression expression)
	{
		// Stores a copy, so later changes to the caller's expression do not reach this plot; a
		// null argument fails here.
		categoryExpression = expression.getCopier().copy();
	}

	/**
	 * Updates the report contexts of all of the expressions of this plot that
	 * have a null report context to have the given report context.
	 * 
	 * @param reportContext
	 *            The new report context of this plot's expressions that
	 *            previously had null report contexts.
	 */
	abstract void updateNullContexts(ReportContext reportContext);

	/**
	 * Updates the null report context of all category expressions to have the
	 * given context.
	 * 
	 * @param reportContext
	 *            The new report context.
	 */
	protected void updateCategoryExpression(ReportContext reportContext)
	{
		// Only expressions whose context is still null are changed; one already bound to a context
		// is left alone.
		categoryExpression.updateContext(null, reportContext);
	}

	/**
	 * Gets all of this Plot's expressions: the category expression followed
	 * by the plot specific expressions, if any.
	 * 
	 * @return the expressions, never null.
	 */
	public final Iterable<Expression> getExpressions()
	{
		final List<Expression> baseExpressions = new ArrayList<Expression>( );
		// The category expression is always first, so the result is never empty.
		baseExpressions.add( this.categoryExpression );

		// A null return from the subclass means it has no expressions of its own.
		final Iterable<Expression> derivedExpressions = getPlotSpecificExpressions( );
		if ( derivedExpressions == null )
		{
			return baseExpressions;
		}

		else
		{
			// Chains the two sequences rather than merging them into one list, so the category
			// expression stays ahead of the plot specific ones.
			return PackageFactory.createChainedIterable(
					baseExpressions,
					derivedExpressions );
		}
	}

	/**
	 * Gets the subclass specific expressions.
	 * 
	 * @return The expressions. Return null if there are not expressions.
	 */
	protected abstract Iterable<Expression> getPlotSpecificExpressions( );

	/**
	 * Performs a common copy operation on this Plot.
	 * 
	 * @param helper
	 *            The helper that performs the deep copies.
	 * @param info
	 *            The information used to initiate the copy.
	 * @param destinationPlot
	 *            A new Plot that is the same class as the class of this Plot.
	 */
	protected void commonCopy(CopierHelper helper, CopyInfo info,
			Plot destinationPlot)
	{
		// Copies through the helper so the destination shares the copy state in info instead of
		// owning a separate copy.
		destinationPlot.categoryExpression = helper.deepCopy(
				info,
				this.categoryExpression );
	}
}
