/*
 * Holds a sheet's print settings, starting from fixed initial values, and lets them be read back
 * and compared. Setters that have a range or not-null rule call ArgumentCheck before logging and
 * assigning, so if the check throws, the old value stays and nothing is logged. equals compares
 * every field, and isDefaultSettings compares against a freshly built instance. A setup therefore
 * counts as default only when each setting matches its initial value.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Order;
import com.obvivio.spreadsheet.impl.output.PageOrientation;
import com.obvivio.spreadsheet.impl.output.PageSetup;
import com.obvivio.spreadsheet.impl.output.PaperSize;
import com.obvivio.spreadsheet.impl.output.PrintErrors;
import com.obvivio.spreadsheet.impl.output.PrintLocation;
import com.obvivio.spreadsheet.impl.util.StringHelper;

public class PageSetupImpl implements PageSetup
{
	/**
	 * Every initial value in this block is part of the default state that isDefaultSettings
	 * compares against, so changing one changes which setups count as default.
	 */
	private boolean						isBlackAndWhite				= false;
	/**
	 * Margins are in inches, as PageSetup sets them.
	 */
	private double						bottomMargin				= 0.75;
	private double						topMargin					= 0.75;
	private double						leftMargin					= 0.7;
	private double						rightMargin					= 0.7;
	/**
	 * Header and footer margins default to 0.3 inch.
	 */
	private double						footerMargin				= 0.3;
	private double						headerMargin				= 0.3;
	/**
	 * The header and footer texts start as null, unlike the other fields. In equals they are
	 * compared through StringHelper rather than with ==.
	 */
	private String						centerFooter;
	private String						centerHeader;
	private boolean						isCenterHorizontally		= false;
	private boolean						isCenterVertically			= false;
	private boolean						isDraft						= false;
	/**
	 * Page numbering starts at 1, the lowest value that setFirstPageNumber passes to its check.
	 */
	private int							firstPageNumber				= 1;
	/**
	 * The fit flag and the two page counts are set separately, so the counts keep their values
	 * while the flag is false.
	 */
	private boolean						isFitToPages				= false;
	private int							fitToPagesTall				= 1;
	private int							fitToPagesWide				= 1;
	private String						leftFooter;
	private String						leftHeader;
	private Order						order						= Order.downThenOver;
	private PageOrientation				pageOrientation				= PageOrientation.portrait;
	private PaperSize					paperSize					= PaperSize.letter;
	/**
	 * The print area starts as null and, unlike the header and footer texts, goes through the
	 * case-insensitive StringHelper comparison in equals.
	 */
	private String						printArea;
	private PrintLocation				printComments				= PrintLocation.noComments;
	private PrintErrors					printErrors					= PrintErrors.asDisplayed;
	private boolean						isPrintGridlines			= false;
	private boolean						isPrintHeadings				= false;
	private boolean						isPrintNotes				= false;
	/**
	 * Dots per inch in each direction; both setters check the value against a minimum of 1.
	 */
	private int							printQualityHorizontal		= 600;
	private int							printQualityVertical		= 600;
	private boolean						isPrintTitleColumns			= false;
	private boolean						isPrintTitleRows			= false;
	private String						rightFooter;
	private String						rightHeader;
	/**
	 * Percent scale; the default of 100 lies inside the 10 to 400 limits that setZoom checks.
	 */
	private int							zoom						= 100;
	private int							copies						= 1;

	PageSetupImpl()
	{
	}

	/**
	 * Plain flag setters such as this one take any value and only log and assign.
	 */
	public void setBlackAndWhite(boolean value)
	{
		assert APILogger.logMethod(this, "setBlackAndWhite", value);

		isBlackAndWhite = value;
	}

	/**
	 * Margins are checked against a minimum of 0.0 with no upper limit. The same check guards all
	 * six margin setters.
	 */
	public void setBottomMargin(double value)
	{
		ArgumentCheck.checkMin("Margin", value, 0.0);

		assert APILogger.logMethod(this, "setBottomMargin", value);

		bottomMargin = value;
	}

	/**
	 * Header and footer texts are stored exactly as given, null included, with no check.
	 */
	public void setCenterFooter(String value)
	{
		assert APILogger.logMethod(this, "setCenterFooter", value);

		centerFooter = value;
	}

	public void setCenterHeader(String value)
	{
		assert APILogger.logMethod(this, "setCenterHeader", value);

		centerHeader = value;
	}

	public void setCenterHorizontally(boolean value)
	{
		assert APILogger.logMethod(this, "setCenterHorizontally", value);

		this.isCenterHorizontally = value;
	}

	public void setCenterVertically(boolean value)
	{
		assert APILogger.logMethod(this, "setCenterVertically", value);

		isCenterVertically = value;
	}

	public void setDraft(boolean value)
	{
		assert APILogger.logMethod(this, "setDraft", value);

		isDraft = value;
	}

	/**
	 * The check runs first; if it throws, firstPageNumber keeps its old value.
	 */
	public void setFirstPageNumber(int value)
	{
		ArgumentCheck.checkMin("Page Number", value, 1);

		assert APILogger.logMethod(this, "setFirstPageNumber", value);

		firstPageNumber = value;
	}

	/**
	 * Only the flag changes here; fitToPagesTall and fitToPagesWide keep whatever values they
	 * already had.
	 */
	public void setFitToPages(boolean value)
	{
		assert APILogger.logMethod(this, "setFitToPages", value);

		isFitToPages = value;
	}

	/**
	 * Each fit count is checked against a minimum of 1. The tall and wide setters share the same
	 * label, "# of Pages".
	 */
	public void setFitToPagesTall(int value)
	{
		ArgumentCheck.checkMin("# of Pages", value, 1);

		assert APILogger.logMethod(this, "setFitToPagesTall", value);

		fitToPagesTall = value;
	}

	public void setFitToPagesWide(int value)
	{
		ArgumentCheck.checkMin("# of Pages", value, 1);

		assert APILogger.logMethod(this, "setFitToPagesWide", value);

		fitToPagesWide = value;
	}

	public void setFooterMargin(double value)
	{
		ArgumentCheck.checkMin("Margin", value, 0.0);

		assert APILogger.logMethod(this, "setFooterMargin", value);

		footerMargin = value;
	}

	public void setHeaderMargin(double value)
	{
		ArgumentCheck.checkMin("Margin", value, 0.0);

		assert APILogger.logMethod(this, "setHeaderMargin", value);

		headerMargin = value;
	}

	public void setLeftFooter(String value)
	{
		assert APILogger.logMethod(this, "setLeftFooter", value);

		leftFooter = value;
	}

	public void setLeftHeader(String value)
	{
		assert APILogger.logMethod(this, "setLeftHeader", value);

		leftHeader = value;
	}

	public void setLeftMargin(double value)
	{
		ArgumentCheck.checkMin("Margin", value, 0.0);

		assert APILogger.logMethod(this, "setLeftMargin", value);

		leftMargin = value;
	}

	/**
	 * The enum settings go through a not-null check before being stored, while the string settings
	 * do not.
	 */
	public void setOrder(Order order)
	{
		ArgumentCheck.checkNotNull("Order", order);

		assert APILogger.logMethod(this, "setOrder", order);

		this.order = order;
	}

	public void setOrientation(PageOrientation value)
	{
		ArgumentCheck.checkNotNull("Page Orientation", value);

		assert APILogger.logMethod(this, "setOrientation", value);

		pageOrientation = value;
	}

	public void setPaperSize(PaperSize paperSize)
	{
		ArgumentCheck.checkNotNull("Page Size", paperSize);

		assert APILogger.logMethod(this, "setPaperSize", paperSize);

		this.paperSize = paperSize;
	}

	/**
	 * The print area text is stored as given, with no parsing of the range it names.
	 */
	public void setPrintArea(String value)
	{
		assert APILogger.logMethod(this, "setPrintArea", value);

		printArea = value;
	}

	public void setPrintComments(PrintLocation value)
	{
		ArgumentCheck.checkNotNull("Print Location", value);

		assert APILogger.logMethod(this, "setPrintComments", value);

		printComments = value;
	}

	public void setPrintErrors(PrintErrors value)
	{
		ArgumentCheck.checkNotNull("Print Errors", value);

		assert APILogger.logMethod(this, "setPrintErrors", value);

		printErrors = value;
	}

	public void setPrintGridlines(boolean value)
	{
		assert APILogger.logMethod(this, "setPrintGridlines", value);

		isPrintGridlines = value;
	}

	public void setPrintHeadings(boolean value)
	{
		assert APILogger.logMethod(this, "setPrintHeadings", value);

		isPrintHeadings = value;
	}

	public void setPrintNotes(boolean value)
	{
		assert APILogger.logMethod(this, "setPrintNotes", value);

		isPrintNotes = value;
	}

	/**
	 * Print quality in each direction is checked against a minimum of 1 dot per inch.
	 */
	public void setPrintQualityHorizontal(int value)
	{
		ArgumentCheck.checkMin("Dots per Inch", value, 1);

		assert APILogger.logMethod(this, "setPrintQualityHorizontal", value);

		printQualityHorizontal = value;
	}

	public void setPrintQualityVertical(int value)
	{
		ArgumentCheck.checkMin("Dots per Inch", value, 1);

		assert APILogger.logMethod(this, "setPrintQualityVertical", value);

		printQualityVertical = value;
	}

	public void setPrintTitleColumns(boolean value)
	{
		assert APILogger.logMethod(this, "setPrintTitleColumns", value);

		isPrintTitleColumns = value;
	}

	public void setPrintTitleRows(boolean value)
	{
		assert APILogger.logMethod(this, "setPrintTitleRows", value);

		isPrintTitleRows = value;
	}

	public void setRightFooter(String value)
	{
		assert APILogger.logMethod(this, "setRightFooter", value);

		rightFooter = value;
	}

	public void setRightHeader(String value)
	{
		assert APILogger.logMethod(this, "setRightHeader", value);

		rightHeader = value;
	}

	public void setRightMargin(double value)
	{
		ArgumentCheck.checkMin("Margin", value, 0.0);

		assert APILogger.logMethod(this, "setRightMargin", value);

		rightMargin = value;
	}

	public void setTopMargin(double value)
	{
		ArgumentCheck.checkMin("Margin", value, 0.0);

		assert APILogger.logMethod(this, "setTopMargin", value);

		topMargin = value;
	}

	/**
	 * The check receives 10 and 400 as its limits. Assignment comes last, so if the check throws,
	 * zoom keeps its old value.
	 */
	public void setZoom(int value)
	{
		ArgumentCheck.checkMinMax("Scale", value, 10, 400);

		assert APILogger.logMethod(this, "setZoom", value);

		zoom = value;
	}

	/**
	 * The copy count is checked against a minimum of 1 before it is stored.
	 */
	public void setNumberOfCopies(int value)
	{
		ArgumentCheck.checkMin("# of Copies", value, 1);

		assert APILogger.logMethod(this, "setNumberOfCopies", value);

		copies = value;
	}

	/**
	 * Getters return the stored values directly; the text getters return null for any text that
	 * was never set.
	 */
	public boolean isBlackAndWhite()
	{
		return isBlackAndWhite;
	}

	public double getBottomMargin()
	{
		return bottomMargin;
	}

	public String getCenterFooter()
	{
		return centerFooter;
	}

	public String getCenterHeader()
	{
		return centerHeader;
	}

	public boolean isCenterHorizontally()
	{
		return isCenterHorizontally;
	}

	public boolean isCenterVertically()
	{
		return isCenterVertically;
	}

	public boolean isDraft()
	{
		return isDraft;
	}

	public int getFirstPageNumber()
	{
		return firstPageNumber;
	}

	public boolean isFitToPages()
	{
		return isFitToPages;
	}

	public int getFitToPagesTall()
	{
		return fitToPagesTall;
	}

	public int getFitToPagesWide()
	{
		return fitToPagesWide;
	}

	public double getFooterMargin()
	{
		return footerMargin;
	}

	public double getHeaderMargin()
	{
		return headerMargin;
	}

	public String getLeftFooter()
	{
		return leftFooter;
	}

	public String getLeftHeader()
	{
		return leftHeader;
	}

	public double getLeftMargin()
	{
		return leftMargin;
	}

	public Order getOrder()
	{
		return order;
	}

	public PageOrientation getOrientation()
	{
		return pageOrientation;
	}

	public PaperSize getPaperSize()
	{
		return paperSize;
	}

	public String getPrintArea()
	{
		return printArea;
	}

	public PrintLocation getPrintComments()
	{
		return printComments;
	}

	public PrintErrors getPrintErrors()
	{
		return printErrors;
	}

	public boolean isPrintGridlines()
	{
		return isPrintGridlines;
	}

	public boolean isPrintHeadings()
	{
		return isPrintHeadings;
	}

	public boolean isPrintNotes()
	{
		return isPrintNotes;
	}

	public int getPrintQualityHorizontal()
	{
		return printQualityHorizontal;
	}

	public int getPrintQualityVertical()
	{
		return printQualityVertical;
	}

	public boolean isPrintTitleColumns()
	{
		return isPrintTitleColumns;
	}

	public boolean isPrintTitleRows()
	{
		return isPrintTitleRows;
	}

	public String getRightFooter()
	{
		return rightFooter;
	}

	public String getRightHeader()
	{
		return rightHeader;
	}

	public double getRightMargin()
	{
		return rightMargin;
	}

	public double getTopMargin()
	{
		return topMargin;
	}

	public int getZoom()
	{
		return zoom;
	}

	public int getNumberOfCopies()
	{
		return copies;
	}

	/**
	 * Builds a new default instance on each call and compares against it with equals. For example,
	 * after setZoom(150) this returns false, and after setZoom(100) it returns true again.
	 */
	public boolean isDefaultSettings()
	{
		return equals(new PageSetupImpl());
	}

	/**
	 * Returns a new instance on each call rather than a shared one, so a caller that changes it
	 * affects no other setup.
	 */
	public PageSetupImpl getDefaultPageSetup()
	{
		return new PageSetupImpl();
	}

	@Override
	public boolean equals(Object otherObj)
	{
		// The same reference returns true at once. Null or any non-PageSetupImpl object fails the
		// instanceof test and gives false.
		if (this == otherObj)
		{
			return true;
		}
		if (!(otherObj instanceof PageSetupImpl))
		{
			return false;
		}

		PageSetupImpl other = (PageSetupImpl) otherObj;

		// Margins are doubles compared with ==, so 0.7 and a computed 0.7000000001 do not match.
		// Enums are compared by identity, and the strings go through StringHelper, with printArea
		// using the case-insensitive variant.
		return isBlackAndWhite == other.isBlackAndWhite && bottomMargin == other.bottomMargin
			&& StringHelper.equalsIgnoreEmptyNull(centerFooter, other.centerFooter)
			&& StringHelper.equalsIgnoreEmptyNull(centerHeader, other.centerHeader)
			&& isCenterHorizontally == other.isCenterHorizontally && isCenterVertically == other.isCenterVertically && isDraft == other.isDraft
			&& firstPageNumber == other.firstPageNumber && isFitToPages == other.isFitToPages && fitToPagesTall == other.fitToPagesTall
			&& fitToPagesWide == other.fitToPagesWide && footerMargin == other.footerMargin && headerMargin == other.headerMargin
			&& StringHelper.equalsIgnoreEmptyNull(leftFooter, other.leftFooter) && StringHelper.equalsIgnoreEmptyNull(leftHeader, other.leftHeader)
			&& leftMargin == other.leftMargin && order == other.order && pageOrientation == other.pageOrientation && paperSize == other.paperSize
			&& StringHelper.equalsIgnoreCaseEmptyNull(printArea, other.printArea) && printComments == other.printComments && printErrors == other.printErrors
			&& isPrintGridlines == other.isPrintGridlines && isPrintHeadings == other.isPrintHeadings && isPrintNotes == other.isPrintNotes
			&& printQualityHorizontal == other.printQualityHorizontal && printQualityVertical == other.printQualityVertical && isPrintNotes == other.isPrintNotes
			&& isPrintTitleColumns == other.isPrintTitleColumns && isPrintTitleRows == other.isPrintTitleRows
			&& StringHelper.equalsIgnoreEmptyNull(rightFooter, other.rightFooter) && StringHelper.equalsIgnoreEmptyNull(rightHeader, other.rightHeader)
			&& rightMargin == other.rightMargin && topMargin == other.topMargin && zoom == other.zoom && copies == other.copies;
	}
}
