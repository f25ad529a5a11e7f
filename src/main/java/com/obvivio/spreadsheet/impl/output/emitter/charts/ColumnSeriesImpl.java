/*
 * A bar series for column plots that gets its own shape format as soon as it is constructed.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.charts.ColumnSeries;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;

public final class ColumnSeriesImpl extends BarSeriesImpl implements ColumnSeries
{
	ColumnSeriesImpl(Value name, Values values)
	{
		super(name, values);
		
		super.addShapeFormat();
	}

}
