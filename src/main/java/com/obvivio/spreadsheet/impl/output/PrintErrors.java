package com.obvivio.spreadsheet.impl.output;

/**
 * How error values appear when printed; passed to PageSetup.setPrintErrors.
 */
public enum PrintErrors
{
	/** Display */
	asDisplayed,
	/** Blank */
	asBlank,
	/** Dash */
	asDash,
	/** N_A */
	asNA
}
