/*
 * Lists whether an AutoShow keeps the top or the bottom values.
 */
package com.obvivio.spreadsheet.impl.output.pivot;

public enum AutoShowRange
{
	top,
	bottom,
}
