package com.obvivio.spreadsheet.impl.output;

/**
 * Fill pattern for Interior.setPattern. Every pattern except none takes its cell colour from
 * Interior.setColor. The two gray steps are 12.5 and 6.25 percent, that is 1/8 and 1/16 coverage.
 */
public enum Pattern
{
	/** No pattern */
	none,
	/** Solid (cell colour specified by Interior.Color) */
	solid,
	/** Medium gray (cell colour specified by Interior.Color) */
	mediumGray,
	/** Dark gray (cell colour specified by Interior.Color) */
	darkGray,
	/** Light gray (cell colour specified by Interior.Color) */
	lightGray,
	/** Dark horizontal bar (cell colour specified by Interior.Color) */
	darkHorizontal,
	/** Dark vertical bar (cell colour specified by Interior.Color) */
	darkVertical,
	/** Dark gray hash on a slope (cell colour specified by Interior.Color) */
	darkDown,
	/** Dark gray hash on a vertical (cell colour specified by Interior.Color) */
	darkUp,
	/** Dark grid (cell colour specified by Interior.Color) */
	darkGrid,
	/** Dark trellis (cell colour specified by Interior.Color) */
	darkTrellis,
	/** Light horizontal bar (cell colour specified by Interior.Color) */
	lightHorizontal,
	/** Light vertical bar (cell colour specified by Interior.Color) */
	lightVertical,
	/** Light gray hash on a slope (cell colour specified by Interior.Color) */
	lightDown,
	/** Light gray hash on a vertical (cell colour specified by Interior.Color) */
	lightUp,
	/** Light grid (cell colour specified by Interior.Color) */
	lightGrid,
	/** Light trellis (cell colour specified by Interior.Color) */
	lightTrellis,
	/** 12.5 percent gray (cell colour specified by Interior.Color) */
	gray125,
	/** 6.25 percent gray (cell colour specified by Interior.Color) */
	gray0625
}
