package com.obvivio.spreadsheet.impl.output;

/**
 * PageSetup represents all the page setup settings for a sheet or print range.
 *
 */
public interface PageSetup
{
	/**
	 * Sets if the report is to be printed in black and white. 
	 * @param blackAndWhite <b>true</b> if the report is printed in black and white.
	 */
	void setBlackAndWhite( boolean blackAndWhite );
	
	/**
	 * Sets the distance of the footer from the bottom of the page in inches.
	 * @param distance in inches.
	 */
	void setFooterMargin( double distance );
	
	/**
	 * Sets the distance of the header from the top of the page in inches.
	 * @param distance in inches.
	 */
	void setHeaderMargin( double distance );
	
	/**
	 * Sets the distance of the bottom margin in inches.
	 * @param distance in inches.
	 */
	void setBottomMargin( double distance );
	
	/**
	 * Sets the distance of the left margin in inches.
	 * @param distance in inches.
	 */
	void setLeftMargin( double distance );
	
	/**
	 * Sets the distance of the right margin in inches.
	 * @param distance in inches.
	 */
	void setRightMargin( double distance );
	
	/**
	 * Sets the distance of the top margin in inches.
	 * @param distance in inches.
	 */
	void setTopMargin( double distance );
	
	/**
	 * Sets the center footer for the report.
	 * @param footer Footer text.
	 */
	void setCenterFooter( String footer );
	
	/**
	 * Sets the center header for the report.
	 * @param header Header text.
	 */
	void setCenterHeader( String header );
	
	/**
	 * Sets whether the printed pages are horizontally centered. 
	 * @param isCenter A boolean to indicate whether the print pages are horizontally centered.
	 */
	void setCenterHorizontally( boolean isCenter );
	
	/**
	 * Sets whether the printed pages are vertically centered. 
	 * @param isCenter A boolean to indicate whether the print pages are vertically centered.
	 */
	void setCenterVertically( boolean isCenter );
	
	/**
	 * Sets the Boolean value indicating whether the report is printed in draft quality. 
	 * @param isDraft <b>true</b> if the report is printed in draft quality
	 */
	void setDraft( boolean isDraft );
	
	/**
	 * Sets the page number of the first page printed.
	 * @param firstPageNumber the first page number
	 */
	void setFirstPageNumber( int firstPageNumber );
	
	/**
	 * Sets whether the printed pages are tiled to fit on a fixed number of pages.
	 *  If <b>true</b>, {@link #setFitToPagesTall(int)} and {@link #setFitToPagesWide(int)} are used.
	 * @param isFit A boolean to indicate where the printed pages are tiled to fit on a fixed number of pages.
	 */
	void setFitToPages( boolean isFit );
	
	/**
	 * Sets the Number of pages tall on which the report is printed.
	 * @param pagesTall number of pages tall.
	 */
	void setFitToPagesTall( int pagesTall );
	
	/**
	 * Sets the Number of pages wide on which the report is printed.
	 * @param pagesWide number of pages wide.
	 */
	void setFitToPagesWide( int pagesWide );
	
	/**
	 * Sets the left footer for the report.
	 * @param footer Footer text.
	 */
	void setLeftFooter( String footer );
	
	/**
	 * Sets the left header for the report.
	 * @param header Header text.
	 */
	void setLeftHeader( String header );
	
	/**
	 * Sets the order in which pages are printed.
	 * @param order enum which represents the printing order.
	 */
	void setOrder( Order order );
	
	/**
	 * Sets the page orientation.
	 * @param orientation enum which represents the page orientation.
	 */
	void setOrientation( PageOrientation orientation );
	
	/**
	 * Sets the page size.
	 * @param paperSize enum representing the paper size. See {@link PaperSize}.
	 */
	void setPaperSize( PaperSize paperSize );
	
	/**
	 * Sets the area of the sheet printed.
	 * When empty, the entire sheet is printed.
	 * @param printArea range.
	 */
	void setPrintArea( String printArea );
	
	/**
	 * Sets the Comments location.
	 * @param printComments enum 
	 */
	void setPrintComments( PrintLocation printComments );
	
	/**
	 * Sets the error mode.
	 * @param printErrors enum representing the error mode property.
	 */
	void setPrintErrors( PrintErrors printErrors );
	
	/**
	 * Sets the Boolean value indicating whether the report uses gridlines.
	 * Set to <b>true</b> to use gridlines.
	 * @param isPrintGridlines Indicates whether gridlines are used.
	 */
	void setPrintGridlines( boolean isPrintGridlines );

	/**
	 * Sets the Boolean value indicating whether row and column headings are printed.
	 * @param isPrintHeadings Indicates whether headings are printed.
	 */
	void setPrintHeadings( boolean isPrintHeadings );

	/**
	 * Sets the notes mode.
	 * @param isPrintNotes A boolean to indicate whether the notes are printed.
	 */
	void setPrintNotes( boolean isPrintNotes );
	
	/**
	 * Sets the horizontal print quality in number of dpi (dots per inch).
	 * @param quality The print quality.
	 */
	void setPrintQualityHorizontal( int quality );

	/**
	 * Sets the vertical print quality in number of dpi (dots per inch).
	 * @param quality The print quality.
	 */
	void setPrintQualityVertical( int quality );
	
	/**
	 * Sets whether the printed pages have columns to the left that are always printed when additional columns must be printed
	 * to the right to print the full document.
	 * @param isPrint A boolean to indicate whether the printed pages have columns to the left that are always printed.
	 */
	void setPrintTitleColumns( boolean isPrint );

	/**
	 * Sets whether the printed pages have rows at the top of the page that are always printed when additional rows must be
	 * printed to the bottom to print the full document.
	 * @param isPrint A boolean to indicate whether the printed pages have the rows at the top fixed.
	 */
	void setPrintTitleRows( boolean isPrint );
	
	/**
	 * Sets the right footer for the report.
	 * @param footer Footer text.
	 */
	void setRightFooter( String footer );
	
	/**
	 * Sets the right header for the report.
	 * @param header Header text.
	 */
	void setRightHeader( String header );
	
	/**
	 * Sets the zoom level when printed.
	 * @param zoomPercentage A number between 10 and 400 representing the zoom percentage.
	 */
	void setZoom( int zoomPercentage );
	
	/**
	 * Sets how many copies are printed. Unlike the margin setters above, which take inches, this
	 * is a plain count.
	 */
	void setNumberOfCopies( int copyCount );
}
