package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This interface represents the configuration object for creating pie of pie and bar of pie charts.
 *
 */
public interface OfPiePlot extends PiePlot {
	void setOfPieType( OfPieType type );
	
	/**
	 * How value is read depends on type: a point count, a threshold or a percentage, as SplitType
	 * describes.
	 */
	void setSplitType( SplitType type, double value );
	
	void setOfPieSize( /*Percentage*/ int size );
	
	void setGapWidth( /*Percentage*/ int width );
}
