package com.obvivio.spreadsheet.impl.output.emitter.charts;

/**
 * Represents the series axis of a chart.
 */
public final class SeriesAxis extends ValueAxis
{

	/**
	 * Creates a new instance of SeriesAxis.
	 */
	SeriesAxis( AxisPosition axisPosition )
	{
		// Keeps the value axis behaviour with only the position supplied.
		super( axisPosition );
	}
}
