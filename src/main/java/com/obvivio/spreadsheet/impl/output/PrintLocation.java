package com.obvivio.spreadsheet.impl.output;

/**
 * Where cell comments print; noComments leaves them out entirely.
 */
public enum PrintLocation
{
	/** In place */
	inplace,
	/** None*/
	noComments,
	/** End of sheet*/
	sheetEnd
}
