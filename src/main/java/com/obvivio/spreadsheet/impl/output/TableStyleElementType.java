package com.obvivio.spreadsheet.impl.output;

/**
 * Enumeration of possible element types for TableStyle elements.
 *
 */
public enum TableStyleElementType {

	/** Blank row */
	blankRow(19, "blankRow"),
	/** First column stripe */
	columnStripe1(7, "firstColumnStripe"),
	/** Second column stripe */
	columnStripe2(8, "secondColumnStripe"),
	/** First column subheading */
	columnSubheading1(20, "firstColumnSubheading"),
	/** Second column subheading */
	columnSubheading2(21, "secondColumnSubheading"),
	/** Third column subheading */
	columnSubheading3(22, "thirdColumnSubheading"),
	/** First column */
	firstColumn(3, "firstColumn"),
	/** First header cell */
	firstHeaderCell(9, "firstHeaderCell"),
	/** First total cell */
	firstTotalCell(11, "firstTotalCell"),
	/** Grand total column */
	grandTotalColumn(4, "lastColumn"),
	/** Grand total row */
	grandTotalRow(2, "totalRow"),
	/** Header row */
	headerRow(1, "headerRow"),
	/** Last column */
	lastColumn(4, "lastColumn"),
	/** Last header cell */
	lastHeaderCell(10, "lastHeaderCell"),
	/** Last total cell */
	lastTotalCell(12, "lastTotalCell"),
	/** Page field labels */
	pageFieldLabels(26, "pageFieldLabels"),
	/** Page field values */
	pageFieldValues(27, "pageFieldValues"),
	/** First row stripe */
	rowStripe1(5, "firstRowStripe"),
	/** Second row Stripe */
	rowStripe2(6, "secondRowStripe"),
	/** First row subheading */
	rowSubheading1(23, "firstRowSubheading"),
	/** Second row subheading */
	rowSubheading2(24, "secondRowSubheading"),
	/** Third row subheading */
	rowSubheading3(25, "thirdRowSubheading"),
	/** First column subtotal */
	subtotalColumn1(13, "firstSubtotalColumn"),
	/** Second column subtotal */
	subtotalColumn2(14, "secondSubtotalColumn"),
	/** Third column subtotal */
	subtotalColumn3(15, "thirdSubtotalColumn"),
	/** First row subtotal */
	subtotalRow1(16, "firstSubtotalRow"),
	/** Second row subtotal */
	subtotalRow2(17, "secondSubtotalRow"),
	/** Third row subtotal */
	subtotalRow3(18, "thirdSubtotalRow"),
	/** Total row */
	totalRow(2, "totalRow"),
	/** Whole table */
	wholeTable(0, "wholeTable");

	/**
	 * Not unique across constants: grandTotalColumn and lastColumn both hold 4, and grandTotalRow
	 * and totalRow both hold 2. A reverse lookup by this number gets whichever constant it finds
	 * first.
	 */
	private int value;
	/**
	 * Also shared by the same pairs ("lastColumn" and "totalRow"). Mapping this text back to a
	 * constant cannot tell a grand total from a last column or total row.
	 */
	private String text;

	TableStyleElementType(int val, String txt)
	{
		value = val;
		text = txt;
	}

	/**
	 * Gets the integer value of the element type.  This value is used for internal purposes.
	 * @return Integer value of the element type
	 */
	public int getValue()
	{
		// Do not use as a key in a map meant to hold one entry per constant, because two pairs
		// collide.
		return value;
	}

	/**
	 * Gets the ST_TableStyleType value of the element type.  This value is defined in the
	 * OOXML specification, and is used when generating XLSX output.
	 * @return String value of the element type
	 */
	public String getST_TableStyleType()
	{
		// Written as is into XLSX output, so it must stay a valid ST_TableStyleType name.
		return text;
	}
}
