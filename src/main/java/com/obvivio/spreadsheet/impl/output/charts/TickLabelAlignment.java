package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This enumeration lists the possible alignments for tick labels.
 */
public enum TickLabelAlignment {
	/**
	 * Alignment of the label text at each tick mark on the axis.
	 */
	center,
	left,
	right
}
