package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This enum lists the possible types of trend lines.
 */
public enum TrendType {
	exp,
	linear,
	log,
	/**
	 * movingAvg pairs with setMovingAveragePeriod and poly with setPolynomialOrder.
	 */
	movingAvg,
	poly,
	power
}
