package com.obvivio.spreadsheet.impl.output;

/**
 * Kinds of sheet; Sheets adds only worksheets and chart sheets.
 */
public enum SheetType
{
	/** Worksheet. */
	worksheet,
	/** Microsoft Excel macro sheet. */
	excel4MacroSheet,
	/** Chart. */
	chart,
	/** Microsoft Visual Basic module. */
	visualBasicModule
}
