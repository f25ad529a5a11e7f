/*
 * Lists the two AutoShow modes a pivot field reports: automatic or manual.
 */
package com.obvivio.spreadsheet.impl.output.pivot;

 public enum AutoShowType
 {
	 automatic,
	 manual,

 }
