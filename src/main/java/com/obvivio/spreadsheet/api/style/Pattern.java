/*
 * Fill patterns for an interior: none, solid, gray shades, and dark or light line, grid and
 * trellis variants.
 */
package com.obvivio.spreadsheet.api.style;

public enum Pattern {
	none,
	solid,
	mediumGray,
	darkGray,
	lightGray,
	darkHorizontal,
	darkVertical,
	darkDown,
	darkUp,
	darkGrid,
	darkTrellis,
	lightHorizontal,
	lightVertical,
	lightDown,
	lightUp,
	lightGrid,
	lightTrellis,
	gray125,
	gray0625
}
