package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.activity.SimpleRecord;
import com.obvivio.spreadsheet.impl.report.design.charts.DataExpression;
import com.obvivio.spreadsheet.impl.report.design.charts.Series;

public class SetValuesExpressionRecord extends SimpleRecord
{

	/**
	 * This class is only instantiated by SeriesCommand
	 */
	SetValuesExpressionRecord( Series series, DataExpression valuesExpression )
	{
		this.series = series;
		// a copy, so that redo sets the expression as it was at this edit
		this.valuesExpression = valuesExpression.getCopier( ).copy( );
	}

	@Override
	protected void perform( boolean undo )
	{
		if (undo)
		{
			series.setValuesExpression( oldValuesExpression );
		}
		else
		{
			// The old value is captured on every forward run, so undo restores the values
			// expression that was in place just before the latest run.
			oldValuesExpression = series.getValuesExpression( );
			series.setValuesExpression( valuesExpression );
		}
	}
	
	private final Series series;
	private final DataExpression valuesExpression;
	private DataExpression oldValuesExpression;
}
