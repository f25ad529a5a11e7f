package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

/**
 * Configuration of one trend line added to a series through Series.addTrendLine.
 */
public interface TrendLine {
	LineFormat getFormat();
	void setTrendType( TrendType type );
	/**
	 * Used with the poly trend type.
	 */
	void setPolynomialOrder( int order );
	/**
	 * Used with the movingAvg trend type.
	 */
	void setMovingAveragePeriod( int period );
	void setCustomName( String name );
	/** Sets the number of periods that the trend line should extend forward. This value must be positive. */
	void setForwardForecastPeriods( double periods );
	/** Sets the number of periods that the trend line should extend backward. This value must be positive. */
	void setBackwardForecastPeriods( double periods );
	/** Sets the value where the trend line crosses the y-axis. */
	void setIntercept( double value );
}
