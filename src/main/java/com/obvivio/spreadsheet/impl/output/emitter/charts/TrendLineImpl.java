/*
 * Holds the settings of one trend line. It starts as linear with both forecasts 0, intercept 0,
 * moving-average period 2 and polynomial order 2. Setters check ranges first: forecasts must be at
 * least 0, the period at least 2, the order from 2 to 6, and the type non-null. The custom name
 * and intercept are stored unchecked. Getters return boxed copies of primitive fields, so apart
 * from the custom name they are never null.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.TrendLine;
import com.obvivio.spreadsheet.impl.output.charts.TrendType;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

public final class TrendLineImpl implements TrendLine {

	private final LineFormat lineFormat = Factory.createLineFormat();
	private TrendType trendType = TrendType.linear;
	/**
	 * Null until setCustomName is called, and a null passed there is stored as is.
	 */
	private String customName;
	private double forwardForecast = 0;
	private double backwardForecast = 0;
	private double intercept = 0;
	private int movingAveragePeriod = 2;
	private int polynomialOrder = 2;
	
	TrendLineImpl() {
	}
	
	public LineFormat getFormat() {
		return lineFormat;
	}

	public void setBackwardForecastPeriods( double value) {
		ArgumentCheck.checkMin( "backward forecast", value, 0.0);
		assert APILogger.logMethod( this, "setBackwardForecastPeriods", value);
		backwardForecast = value;
	}

	public void setCustomName( String value) {
		assert APILogger.logMethod( this, "setCustomName", value);
		customName = value;
	}

	public void setForwardForecastPeriods( double value) {
		ArgumentCheck.checkMin( "foreward forecast", value, 0.0);
		assert APILogger.logMethod( this, "setForwardForecastPeriods", value);
		forwardForecast = value;
	}

	public void setIntercept( double value) {
		assert APILogger.logMethod( this, "setIntercept", value);
		intercept = value;
	}

	public void setMovingAveragePeriod( int value) {
		// A period of 1 fails this check; 2 is both the default and the lowest allowed value.
		ArgumentCheck.checkMin( "moving avg period", value, 2);
		assert APILogger.logMethod( this, "setMovingAveragePeriod", value);
		movingAveragePeriod = value;
	}

	public void setPolynomialOrder( int value) {
		// For example, order 6 is accepted, while 1 or 7 falls outside the 2 to 6 range and fails
		// the check.
		ArgumentCheck.checkMinMax( "polynomial order", value, 2, 6);
		assert APILogger.logMethod( this, "setPolynomialOrder", value);
		polynomialOrder = value;
	}

	public void setTrendType( TrendType type) {
		ArgumentCheck.checkNotNull( "Trend type", type);
		assert APILogger.logMethod( this, "setTrendType", type);
		trendType = type;
	}
	
	public TrendType getTrendType() {
		return trendType;
	}

	public String getCustomName() {
		return customName;
	}

	public Double getForwardForecast() {
		return forwardForecast;
	}

	public Double getBackwardForecast() {
		return backwardForecast;
	}

	public Double getIntercept() {
		return intercept;
	}

	public Integer getMovingAveragePeriod() {
		return movingAveragePeriod;
	}

	public Integer getPolynomialOrder() {
		return polynomialOrder;
	}
}
