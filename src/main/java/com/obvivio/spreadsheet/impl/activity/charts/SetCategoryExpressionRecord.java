package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.activity.SimpleRecord;
import com.obvivio.spreadsheet.impl.report.design.charts.DataExpression;
import com.obvivio.spreadsheet.impl.report.design.charts.Plot;

public class SetCategoryExpressionRecord extends SimpleRecord
{

	/**
	 * This class is only instantiated by PlotCommand
	 */
	SetCategoryExpressionRecord( Plot plot, DataExpression categoryExpression )
	{
		this.plot = plot;
		// a copy, so that redo sets the expression as it was at this edit
		this.categoryExpression = categoryExpression.getCopier( ).copy( );
	}

	@Override
	protected void perform( boolean undo )
	{
		if (undo)
		{
			// Undo restores the value captured by the last forward run; it is null if execute
			// never ran.
			plot.setCategoryExpression( oldCategoryExpression );
		}
		else
		{
			// The old value is captured on every forward run, so redo after undo stores it again
			// before the new value is set.
			oldCategoryExpression = plot.getCategoryExpression( );
			plot.setCategoryExpression( categoryExpression );
		}
	}
	
	private final Plot plot;
	private final DataExpression categoryExpression;
	private DataExpression oldCategoryExpression;
}
