package com.obvivio.spreadsheet.impl.output;

/**
 * Horizontal alignment for Format.setHorizontalAlignment; general is the default.
 */
public enum HAlign
{
	/** Default */
	general,
	/** Left-aligned */
	left,
	/** Centered */
	center,
	/** Right-aligned */
	right,
	/** Repeated text to fill cell */
	fill,
	/** Full alignment */
	justify,
	/** Centered across selection */
	centerContinuous,
	/** Evenly distributed */
	distributed
}
