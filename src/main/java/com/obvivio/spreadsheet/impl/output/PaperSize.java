package com.obvivio.spreadsheet.impl.output;

/**
 * Paper sizes for PageSetup.setPaperSize. Dimensions are in inches or millimetres as noted per
 * constant; ledger is tabloid turned sideways (17 x 11 against 11 x 17).
 */
public enum PaperSize {
	
	/**
	 * Has no fixed dimensions. user, at the end, may be read back but is invalid for setting.
	 */
	defaultSize,
	
	/** Letter 8 1/2 x 11 in*/
	letter,
	/** Letter Small 8 1/2 x 11 in*/
	letterSmall,
	/** Tabloid 11 x 17 in*/
	tabloid,
	/** Ledger 17 x 11 in*/
	ledger,
	/** Legal 8 1/2 x 14 in*/
	legal,
	/** Statement 5 1/2 x 8 1/2 in*/
	statement,
	/** Executive 7 1/4 x 10 1/2 in*/
	executive,
	/** A3 297 x 420 mm*/
	a3,
	/** A4 210 x 297 mm*/
	a4,
	/** A4 Small 210 x 297 mm*/
	a4Small,
	/** A5 148 x 210 mm*/
	a5,
	/** B4 250 x 354*/
	b4,
	/** B5 182 x 257 mm*/
	b5,
	/** Folio 8 1/2 x 13 in*/
	folio,
	/** Quarto 215 x 275 mm*/
	quarto,
	/** 10 x 14 in*/
	tenByFourteen,
	/** 11 x 17 in*/
	elevenBySeventeen,
	/** Note 8 1/2 x 11 in*/
	note,
	/** Envelope #9 3 7/8 x 8 7/8*/
	envelope9,
	/** Envelope #10 4 1/8 x 9 1/2*/
	envelope10,
	/** Envelope #11 4 1/2 x 10 3/8*/
	envelope11,
	/** Envelope #12 4 3/4 x 11 in*/
	envelope12,
	/** Envelope #14 5 x 11 1/2*/
	envelope14,
	/** C size sheet*/
	cSheet,
	/** D size sheet*/
	dSheet,
	/** E size sheet*/
	eSheet,
	/** Envelope DL 110 x 220 mm*/
	envelopeDL,
	/** Envelope C5 162 x 229 mm*/
	envelopeC5,
	/** Envelope C3  324 x 458 mm*/
	envelopeC3,
	/** Envelope C4  229 x 324 mm*/
	envelopeC4,
	/** Envelope C6  114 x 162 mm*/
	envelopeC6,
	/** Envelope C65 114 x 229 mm*/
	envelopeC65,
	/** Envelope B4  250 x 353 mm*/
	envelopeB4,
	/** Envelope B5  176 x 250 mm*/
	envelopeB5,
	/** Envelope B6  176 x 125 mm*/
	envelopeB6,
	/** Envelope 110 x 230 mm*/
	envelopeItaly,
	/** Envelope Monarch 3.875 x 7.5 in*/
	envelopeMonarch,
	/** Envelope 3 5/8 x 6 1/2 in*/
	envelopePersonal,
	/** U.S. Standard Fanfold 14 7/8 x 11 in*/
	fanfoldUS,
	/** German Standard Fanfold 8 1/2 x 12 in*/
	fanfoldStdGerman,
	/** German Legal Fanfold 8 1/2 x 13 in */
	fanfoldLegalGerman,
	/** User-defined (invalid for setting) */
	user
}
