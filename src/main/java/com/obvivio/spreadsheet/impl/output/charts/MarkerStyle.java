package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This enum represents the possible marker styles.
 */
public enum MarkerStyle {
	/**
	 * none and auto name no shape; the other constants name a marker shape.
	 */
	none,
	auto,
	circle,
	dash,
	diamond,
	dot,
	plus,
	square,
	star,
	triangle, 
	x,
	picture
}
