/*
 * Describes a surface plot with x values as categories and three axes, the third being a series
 * axis at the bottom. Series are registered through the inherited addSeries. The contour and
 * wire-frame flags are only stored here, start false, and are read back through their getters.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.SurfacePlot;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;

public final class SurfacePlotImpl extends PlotImpl implements SurfacePlot {

	private boolean contour = false;
	private boolean wireFrame = false;
	
	private Axes axes;

	SurfacePlotImpl( ChartImpl chartImpl, Values xValues) {
		super( chartImpl, xValues);
		// getSeriesAxis later casts the chart's second value axis back to SeriesAxis, so the
		// series axis passed here must stay in that slot.
		axes = chartImpl.getAxes( new CategoryAxis( xValues, AxisPosition.b), new ValueAxis( AxisPosition.l), new SeriesAxis( AxisPosition.b));
	}
	
	/**
	 * The y title labels the series and the z values give its heights; both must be non-null.
	 */
	public SurfaceSeriesImpl addSeries( Value yTitle, Values zValues) {
		ArgumentCheck.checkNotNull( "y value", yTitle);
		ArgumentCheck.checkNotNull( "values", zValues);
		assert APILogger.logMethod( this, "addSeries", yTitle, zValues);
		SurfaceSeriesImpl result = new SurfaceSeriesImpl( yTitle, zValues);
		super.addSeries( result);
		return result;
	}
	
	public void setContour( boolean contour) {
		assert APILogger.logMethod( this, "setContour", contour);
		this.contour = contour;
	}

	public void setWireFrame( boolean wireFrame) {
		assert APILogger.logMethod( this, "setWireFrame", wireFrame);
		this.wireFrame = wireFrame;
	}

	public CategoryAxis getCategoryAxis() {
		return axes.getCategoryAxis();
	}

	public ValueAxis getValueAxis() {
		return axes.getFirstValueAxis();
	}
	public SeriesAxis getSeriesAxis() {
		// Cast relies on the third axis passed in the constructor being the one returned as the
		// second value axis.
		return (SeriesAxis)axes.getSecondValueAxis();
	}
	
	public boolean getContour() {
		return contour;
	}
	
	public boolean getWireFrame() {
		return wireFrame;
	}
}
