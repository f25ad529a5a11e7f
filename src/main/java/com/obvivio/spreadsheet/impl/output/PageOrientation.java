package com.obvivio.spreadsheet.impl.output;

/**
 * Page orientation value passed to PageSetup.setOrientation.
 */
public enum PageOrientation
{
	/** Printed page will be landscape */
	landscape,
	/** Printed page will be portrait */
	portrait
}
