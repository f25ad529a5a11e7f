package com.obvivio.spreadsheet.impl.output;

/**
 * Line styles for Border.setStyle. The writer maps them by ordinal onto the schema's border
 * styles, so the order must stay as it is.
 */
public enum BorderStyle
{
	/** No border */
	none,
	/**
	 * Ordinals count from none at 0, so thin is 1 and slantDashDot is 13.
	 */
	thin,
	medium,
	dashed,
	dotted,
	thick,
	/** Written as "double" */
	doubleLine,
	hair,
	mediumDashed,
	dashDot,
	mediumDashDot,
	dashDotDot,
	mediumDashDotDot,
	slantDashDot
}
