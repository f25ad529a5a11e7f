/*
 * Represents one area series: the constructor passes the name and values to the base series and
 * adds the shape format that getFormat returns.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.charts.AreaSeries;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

public final class AreaSeriesImpl extends SeriesImpl implements AreaSeries
{
	AreaSeriesImpl( Value name, Values values)
	{
		super( name, values);
		super.addShapeFormat();
	}

	@Override
	public ShapeFormat getFormat()
	{
		return super.getShapeFormat();
	}
}
