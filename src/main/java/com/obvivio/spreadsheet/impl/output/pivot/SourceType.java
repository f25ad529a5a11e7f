package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * The kind of source a pivot cache takes its data from. The names are written as they stand
 * into the saved file.
 */
public enum SourceType
{
	/** A range of a worksheet */
	worksheet,
	/** Several ranges */
	consolidation,
	/** A database */
	database,
	/** An external source */
	external,
	/** Another pivot table */
	pivotTable,
	/** A scenario summary */
	scenario
}
