package com.obvivio.spreadsheet.impl.output;

/**
 * How a workbook displays its drawing objects.
 */
public enum DisplayDrawingObjects
{
	/** Show all shapes */
	displayShapes,
	/** Show placeholders instead of shapes */
	placeholders,
	/** Hide all shapes */
	hide
}
