/*
 * Builds a stock chart plot over shared categories. The constructor takes a bottom category axis
 * and a left value axis from the chart. Each of the four price-series methods creates a 2.25-wide
 * line series with no markers and stores it in its own field, replacing any earlier one. The close
 * series is the exception: it gets dot markers, but only while no open series exists, so adding
 * the open series first or last leaves close unmarked. addVolumeBars requests a second axis pair
 * and builds a column plot that shares the same categories.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.AxisCrosses;
import com.obvivio.spreadsheet.impl.output.charts.ColumnPlot;
import com.obvivio.spreadsheet.impl.output.charts.LineSeries;
import com.obvivio.spreadsheet.impl.output.charts.MarkerStyle;
import com.obvivio.spreadsheet.impl.output.charts.StockPlot;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

public final class StockPlotImpl extends PlotImpl implements StockPlot {

	/**
	 * Format objects are created eagerly and returned by the getters, so callers style the
	 * high-low line and bars by changing them in place.
	 */
	private final LineFormat highLowLine = Factory.createLineFormat();
	private final ShapeFormat downBar = Factory.createShapeFormat(); 
	private final ShapeFormat upBar = Factory.createShapeFormat();
	
	/**
	 * Set by the constructor and replaced by addVolumeBars; the axis getters read whichever pair
	 * is current.
	 */
	private Axes axes;

	/**
	 * Stays null until addVolumeBars is called; calling it again builds a new column plot and
	 * replaces this one.
	 */
	private ColumnPlotImpl volumeBars;
	
	/**
	 * Each price series stays null until its add method is called. It is held only in its field,
	 * not passed to the inherited addSeries, and a repeated call replaces it.
	 */
	private LineSeriesImpl openSeries;
	private LineSeriesImpl highSeries;
	private LineSeriesImpl lowSeries;
	private LineSeriesImpl closeSeries;
	
	StockPlotImpl( ChartImpl chartImpl, Values categories) {
		super( chartImpl, categories);
		axes = chartImpl.getAxes( new CategoryAxis( categories, AxisPosition.b), new ValueAxis( AxisPosition.l));
		createLineFormat();
	}
	
	public LineFormat addDropLines() {
		return createDropLines();
	}

	public LineFormat getHighLowLineFormat() {
		return highLowLine;
	}

	public ShapeFormat getDownBarFormat() {
		return downBar;
	}

	public ShapeFormat getUpBarFormat() {
		return upBar;
	}

	public CategoryAxis getCategoryAxis() {
		return axes.getCategoryAxis();
	}

	public ValueAxis getValueAxis() {
		return axes.getFirstValueAxis();
	}

	public LineSeries addHighSeries( Value title, Values values) {
		ArgumentCheck.checkNotNull( "high series name", title);
		ArgumentCheck.checkNotNull( "high series values", values);
		assert APILogger.logMethod( this, "addHighSeries", title, values);
		// Any earlier high series is dropped. The line fill is cleared, the width set to 2.25 and
		// markers suppressed; the low and open series are set up the same way.
		highSeries = new LineSeriesImpl( title, values);
		LineFormat format = highSeries.getLineFormat();
		format.getFill().setNoFill();
		format.setWidth( 2.25);
		highSeries.addMarkers().setStyle( MarkerStyle.none);
		return highSeries;
	}
	
	public LineSeries addLowSeries( Value title, Values values) {
		ArgumentCheck.checkNotNull( "low series name", title);
		ArgumentCheck.checkNotNull( "low series values", values);
		assert APILogger.logMethod( this, "addLowSeries", title, values);
		lowSeries = new LineSeriesImpl( title, values);
		LineFormat format = lowSeries.getLineFormat();
		format.getFill().setNoFill();
		format.setWidth( 2.25);
		lowSeries.addMarkers().setStyle( MarkerStyle.none);
		return lowSeries;
	}

	public LineSeries addOpenSeries( Value title, Values values) {
		ArgumentCheck.checkNotNull( "open series name", title);
		ArgumentCheck.checkNotNull( "open series values", values);
		assert APILogger.logMethod( this, "addOpenSeries", title, values);
		openSeries = new LineSeriesImpl( title, values);
		LineFormat format = openSeries.getLineFormat();
		format.getFill().setNoFill();
		format.setWidth( 2.25);
		openSeries.addMarkers().setStyle( MarkerStyle.none);
		// If close was added first, it was given dot markers; those are cleared here, so close
		// ends with no markers whichever order the two are added in.
		if ( this.closeSeries != null) {
			this.closeSeries.getMarkers().setStyle( MarkerStyle.none);
		}
		return openSeries;
	}

	public LineSeries addCloseSeries( Value title, Values values) {
		ArgumentCheck.checkNotNull( "close series name", title);
		ArgumentCheck.checkNotNull( "close series values", values);
		assert APILogger.logMethod( this, "addCloseSeries", title, values);
		closeSeries = new LineSeriesImpl( title, values);
		LineFormat format = closeSeries.getLineFormat();
		format.getFill().setNoFill();
		format.setWidth( 2.25);
		MarkerImpl marker = closeSeries.addMarkers();
		// close values are marked with dots only when there is no open series
		if ( this.openSeries == null) {
			// With no open series, for example when only high, low and close are added, each close
			// point shows as a dot of size 5.
			marker.setStyle( MarkerStyle.dot);
			marker.setSize( 5);
		} else {
			marker.setStyle( MarkerStyle.none);
		}
		return closeSeries;
	}

	/**
	 * Volume bars get their own axes: a bottom category axis that crosses at its maximum, and a
	 * right-hand value axis with major gridlines turned off. Afterwards the axes field holds what
	 * the chart returns for this pair.
	 */
	public ColumnPlot addVolumeBars( Value title, Values values) {
		assert APILogger.logMethod( this, "addVolumeBars", title, values);
		CategoryAxis catAxis = new CategoryAxis( getCategories(), AxisPosition.b);
		ValueAxis valAxis = new ValueAxis( AxisPosition.r);
		catAxis.setCrosses( AxisCrosses.max);
		valAxis.getMajorGridlines().setVisible( false);
		axes = getChart().getAxes( catAxis, valAxis);
		volumeBars = new ColumnPlotImpl( getChart(), getCategories());
		// The column plot's own category axis is hidden before its single series is added.
		volumeBars.getCategoryAxis().hide();
		volumeBars.addSeries( title, values);
		return volumeBars;
	}
	
	public LineSeriesImpl getOpenSeries() {
		return openSeries;
	}
	
	public LineSeriesImpl getHighSeries() {
		return highSeries;
	}
	
	public LineSeriesImpl getLowSeries() {
		return lowSeries;
	}
	
	public LineSeriesImpl getCloseSeries() {
		return closeSeries;
	}
	
	public ColumnPlotImpl getVolumeBars() {
		return volumeBars;
	}
}
