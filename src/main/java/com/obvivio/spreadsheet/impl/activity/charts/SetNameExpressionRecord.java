package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.activity.SimpleRecord;
import com.obvivio.spreadsheet.impl.report.design.charts.DataExpression;
import com.obvivio.spreadsheet.impl.report.design.charts.Series;

public class SetNameExpressionRecord extends SimpleRecord
{

	/**
	 * This class is only instantiated by SeriesCommand
	 */
	SetNameExpressionRecord( Series series, DataExpression nameExpression )
	{
		this.series = series;
		// a copy, so that redo sets the expression as it was at this edit
		this.nameExpression = nameExpression.getCopier( ).copy( );
	}

	@Override
	protected void perform( boolean undo )
	{
		if (undo)
		{
			series.setNameExpression( oldNameExpression );
		}
		else
		{
			// The old value is captured on every forward run, so undo restores the name that was
			// in place just before the latest run.
			oldNameExpression = series.getNameExpression( );
			series.setNameExpression( nameExpression );
		}
	}
	
	private final Series series;
	private final DataExpression nameExpression;
	private DataExpression oldNameExpression;
}
