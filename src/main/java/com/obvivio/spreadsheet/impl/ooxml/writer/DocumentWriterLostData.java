package com.obvivio.spreadsheet.impl.ooxml.writer;

/**
 * Lists the kinds of data that a document writer had to leave out.
 */
public enum DocumentWriterLostData
{
	/**
	 * Cells or columns beyond the largest sheet were dropped.
	 */
	boundariesExceeded,

	/**
	 * An outline level beyond the largest one was dropped.
	 */
	outlineLevelLimitExceeded,

	/**
	 * Only worksheets could be written, so other sheets were dropped.
	 */
	onlyWorksheetHandlingAvailable,

	/**
	 * Formulas could not be written, so their values were written instead.
	 */
	noFormulaHandlingAvailable
}
