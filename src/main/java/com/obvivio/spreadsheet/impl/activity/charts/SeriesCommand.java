/*
 * Applies name and values expression changes to one chart series, each as a record executed on the
 * report's activity stack so that the change can be undone.
 */
package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.activity.ActivityStack;
import com.obvivio.spreadsheet.impl.activity.Command;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.charts.DataExpression;
import com.obvivio.spreadsheet.impl.report.design.charts.Series;

public class SeriesCommand<T extends Series> extends Command
{

	/**
	 * This class should never be instantiated directly, it's only used by PackageFactory	 
	 */
	SeriesCommand( ReportImpl report, T series )
	{
		super( report );
		this.series = series;
	}
	
	public void setNameExpression( DataExpression nameExpression )
	{
		ActivityStack activityStack = getActivityStack( );
		// When executed, the record saves the series' current name expression so undo can restore
		// it, and it sets a copy of the argument.
		SetNameExpressionRecord snecr = new SetNameExpressionRecord( series, nameExpression );
		activityStack.execute( snecr );
	}
	
	public void setValuesExpression( DataExpression valuesExpression )
	{
		ActivityStack activityStack = getActivityStack( );
		// The values expression follows the same pattern.
		SetValuesExpressionRecord svecv = new SetValuesExpressionRecord( series, valuesExpression );
		activityStack.execute( svecv );
	}
	
	private final T series;
}
