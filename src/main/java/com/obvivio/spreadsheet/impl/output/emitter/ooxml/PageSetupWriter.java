package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.Order;
import com.obvivio.spreadsheet.impl.output.PageOrientation;
import com.obvivio.spreadsheet.impl.output.emitter.PageSetupImpl;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The Class PageSetupWriter.
 * 
 * Writes behavior for page setup and print settings for a spreadsheet page to
 * the output stream.
 */
class PageSetupWriter {

	/** The writer for XML elements. */
	private XmlWriter writer;

	/** The supported elements that can be written for the page. */
	static enum Element {
		pageSetup, printOptions, pageMargins, headerFooter, oddFooter, oddHeader,
	}

	/** The elements supported for chart page setup behavior. */
	static enum ChartElement {
		/**
		 * Names use '_' in place of ':' because Java identifiers cannot contain a colon;
		 * toString() restores the "c:" prefix for chart XML.
		 */
		c_pageSetup, c_printOptions, c_pageMargins, c_headerFooter, c_oddFooter, c_oddHeader,
		;

		// @see java.lang.Object#toString()
		public String toString() {
			return super.name().replace('_', ':');
		}
	}

	/** The attributes of the supported pages. */
	static public enum Attribute {
		blackAndWhite, copies, firstPageNumber, fitToHeight, fitToWidth, orientation, pageOrder, paperSize, scale,
		gridLines, headings, horizontalCentered, verticalCentered, left, l, right, r, top, t, bottom, b, header, footer,
	}

	/**
	 * Instantiates a new page setup writer.
	 */
	PageSetupWriter() {
	}

	/**
	 * Writes the data for a printable page.
	 * <ul>
	 * <li>Page Setup Information, including orientation.</li>
	 * <li>Print options, including row and column headings and grid lines.</li>
	 * <li>Page Margins, in inches.</li>
	 * <li>Header/Footer. The left, right, and middle cells in one write.</li>
	 * </ul>
	 * 
	 * @param context
	 *            the context
	 * @param pageSetup
	 *            The page setup data to write.
	 * @param isChart
	 *            The flag to indicate this page is printed as a chart
	 * 
	 * @throws IOException
	 *             if the output fails
	 */
	void write(Context context, PageSetupImpl pageSetup, boolean isChart) throws IOException {
		this.writer = context.getXmlWriter();
		final PageSetupImpl defaultPageSetup = pageSetup.getDefaultPageSetup();

		// The order print options, margins, page setup, header/footer is the element order written
		// to the sheet XML; reordering the calls reorders the output.
		writePrintOptions(pageSetup, isChart);
		writePageMargins(pageSetup, isChart);
		writePageSetup(defaultPageSetup, pageSetup, isChart);
		writeHeaderFooter(pageSetup, isChart);
	}

	/**
	 * Writes the data for the printable page wrt orientation, scale paper size
	 * etc. The data is available from PageSetup.
	 * 
	 * @param defaultPageSetup
	 *            the default page setup where default attribute values are from.
	 * @param pageSetup
	 *            the page setup
	 * @param isChart
	 *            whether the page is a chart
	 * 
	 * @throws IOException
	 *             if the output fails
	 */
	private void writePageSetup(PageSetupImpl defaultPageSetup, PageSetupImpl pageSetup, boolean isChart)
			throws IOException {
		// When every setting matches the defaults the whole pageSetup element is omitted;
		// otherwise only the attributes that differ are written.
		if (pageSetup.equals(defaultPageSetup)) {
			return;
		}

		writer.startElement(isChart ? ChartElement.c_pageSetup : Element.pageSetup);
		if (pageSetup.getPaperSize() != defaultPageSetup.getPaperSize()) {
			// The paper size is written as its enum ordinal, so the order of that enum's constants
			// is part of the file format.
			writer.writeAttribute(Attribute.paperSize, pageSetup.getPaperSize().ordinal());
		}
		if (pageSetup.getZoom() != defaultPageSetup.getZoom()) {
			writer.writeAttribute(Attribute.scale, pageSetup.getZoom());
		}
		if (pageSetup.getFirstPageNumber() != defaultPageSetup.getFirstPageNumber()) {
			writer.writeAttribute(Attribute.firstPageNumber, pageSetup.getFirstPageNumber());
		}
		if (pageSetup.getFitToPagesWide() != defaultPageSetup.getFitToPagesWide()) {
			writer.writeAttribute(Attribute.fitToWidth, pageSetup.getFitToPagesWide());
		}
		if (pageSetup.getFitToPagesTall() != defaultPageSetup.getFitToPagesTall()) {
			writer.writeAttribute(Attribute.fitToHeight, pageSetup.getFitToPagesTall());
		}
		// Only the non-default order is written; downThenOver is left implicit.
		if (pageSetup.getOrder() == Order.overThenDown) {
			writer.writeAttribute(Attribute.pageOrder, Types.ST_PageOrder.overThenDown);
		}

		// Orientation is always written, even when it matches the default, so an emitted element
		// never depends on the reader's default.
		if (pageSetup.getOrientation() == PageOrientation.landscape) {
			writer.writeAttribute(Attribute.orientation, Types.ST_Orientation.landscape);
		} else {
			// If nothing is specified, portrait will be used. (Spec attribute)
			writer.writeAttribute(Attribute.orientation, Types.ST_Orientation.portrait);
		}
		if (pageSetup.isBlackAndWhite() != defaultPageSetup.isBlackAndWhite()) {
			writer.writeAttribute(Attribute.blackAndWhite, pageSetup.isBlackAndWhite());
		}
		if (pageSetup.getNumberOfCopies() != defaultPageSetup.getNumberOfCopies()) {
			writer.writeAttribute(Attribute.copies, pageSetup.getNumberOfCopies());
		}
		writer.finishElement(isChart ? ChartElement.c_pageSetup : Element.pageSetup);
		writer.writeNewline();
		writer.writeNewline();
	}

	/**
	 * Write print options, i.e. grid lines, headings and page centering.
	 * 
	 * @param pageSetup
	 *            the page setup
	 * @param isChart
	 *            whether the page is a chart
	 * 
	 * @throws IOException
	 *             if the output fails
	 */
	private void writePrintOptions(PageSetupImpl pageSetup, boolean isChart) throws IOException {

		// Provisional, so when no option below adds an attribute the element can be dropped
		// instead of written empty.
		writer.startProvisionalElement(isChart ? ChartElement.c_printOptions : Element.printOptions);
		if (pageSetup.isPrintGridlines()) {
			writer.writeAttribute(Attribute.gridLines, true);
		}
		if (pageSetup.isPrintHeadings()) {
			writer.writeAttribute(Attribute.headings, true);
		}
		if (pageSetup.isCenterHorizontally()) {
			writer.writeAttribute(Attribute.horizontalCentered, true);
		}
		if (pageSetup.isCenterVertically()) {
			writer.writeAttribute(Attribute.verticalCentered, true);
		}
		writer.finishElement(isChart ? ChartElement.c_printOptions : Element.printOptions);
		writer.writeNewline();
	}

	/**
	 * Write the printable page margins in inches.
	 * 
	 * @param pageSetup
	 *            the page setup
	 * @param isChart
	 *            whether the page is a chart
	 * 
	 * @throws IOException
	 *             if the output fails
	 */
	private void writePageMargins(PageSetupImpl pageSetup, boolean isChart) throws IOException {

		writer.startElement(isChart ? ChartElement.c_pageMargins : Element.pageMargins);
		writer.writeUnescapedAttribute(isChart ? Attribute.l : Attribute.left,
				getRoundedString(pageSetup.getLeftMargin()));
		writer.writeUnescapedAttribute(isChart ? Attribute.r : Attribute.right,
				getRoundedString(pageSetup.getRightMargin()));
		writer.writeUnescapedAttribute(isChart ? Attribute.t : Attribute.top,
				getRoundedString(pageSetup.getTopMargin()));
		writer.writeUnescapedAttribute(isChart ? Attribute.b : Attribute.bottom,
				getRoundedString(pageSetup.getBottomMargin()));
		// header and footer keep the same attribute names for charts; only the four side margins
		// switch to the short l/r/t/b forms.
		writer.writeUnescapedAttribute(Attribute.header,
				getRoundedString(pageSetup.getHeaderMargin()));
		writer.writeUnescapedAttribute(Attribute.footer,
				getRoundedString(pageSetup.getFooterMargin()));
		writer.finishElement(isChart ? ChartElement.c_pageMargins : Element.pageMargins);
	}

	/**
	 * Gets the header footer string. Paramaters are in left center right order.
	 * 
	 * @param left
	 *            the left
	 * @param center
	 *            the center
	 * @param right
	 *            the right
	 * 
	 * @return the string containing the formatted header. Null is returned on no
	 *         string set.
	 */
	private String getHeaderFooterString(String left, String center, String right) {
		// Null and empty parts are skipped, e.g. left "A" and right "B" give "&LA&RB"; if all
		// three are empty null is returned so no element is written.
		String headerFooterString = "";

		if (left != null && left.length() > 0) {
			headerFooterString += "&L" + left;
		}
		if (center != null && center.length() > 0) {
			headerFooterString += "&C" + center;
		}
		if (right != null && right.length() > 0) {
			headerFooterString += "&R" + right;
		}

		if (headerFooterString.length() == 0) {
			headerFooterString = null;
		}
		return headerFooterString;
	}

	/**
	 * Write header and footer data for the page. The following characters are
	 * escaped with an '&' character, following which is the corresponding code:
	 * <ul>
	 * <li>&L - left align</li>
	 * <li>&C - center align</li>
	 * <li>&R - right align</li>
	 * </ul>
	 * 
	 * @param pageSetup
	 *            the page setup
	 * @param isChart
	 *            whether the page is a chart
	 * 
	 * @throws IOException
	 *             if the output fails
	 */
	private void writeHeaderFooter(PageSetupImpl pageSetup, boolean isChart) throws IOException {

		// Provisional so that when neither header nor footer text exists the empty container is
		// not emitted.
		writer.startProvisionalElement(isChart ? ChartElement.c_headerFooter : Element.headerFooter);

		String strHeaderFooter = getHeaderFooterString(pageSetup.getLeftHeader(), pageSetup.getCenterHeader(),
				pageSetup.getRightHeader());
		if (strHeaderFooter != null && strHeaderFooter.length() > 0) {
			writer.startElement(isChart ? ChartElement.c_oddHeader : Element.oddHeader);
			writer.writeText(strHeaderFooter);
			writer.finishElement(isChart ? ChartElement.c_oddHeader : Element.oddHeader);
		}

		strHeaderFooter = getHeaderFooterString(pageSetup.getLeftFooter(), pageSetup.getCenterFooter(),
				pageSetup.getRightFooter());
		if (strHeaderFooter != null && strHeaderFooter.length() > 0) {
			writer.startElement(isChart ? ChartElement.c_oddFooter : Element.oddFooter);
			writer.writeText(strHeaderFooter);
			writer.finishElement(isChart ? ChartElement.c_oddFooter : Element.oddFooter);
		}

		writer.finishElement(isChart ? ChartElement.c_headerFooter : Element.headerFooter);
		writer.writeNewline();
		writer.writeNewline();
	}

	/**
	 * Returns a string rounded off to six decimal places. The string is
	 * generated without scientific notation. Trailing 0's are not written to the
	 * string.
	 * 
	 * @param d
	 *            - the double to write.
	 * @return {String} - the string representation of the double.
	 */
	private String getRoundedString(double d) {
		// new BigDecimal(double) keeps the exact binary value, so rounding to six places is needed
		// to avoid long expansions; toPlainString avoids exponent form such as "1E+1".
		return new BigDecimal(d).setScale(6, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString();
	}
}
