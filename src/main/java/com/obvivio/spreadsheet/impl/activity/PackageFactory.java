package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.NamedItem;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.util.CodeCoverageMarker;

/**
 * Creates the activity stack and the commands. Each command is bound to a report and to the item
 * it edits, and executes its records through that report's activity stack.
 */
public class PackageFactory
{
	/**
	 * Every factory method is static, so an instance carries no state.
	 */
	private PackageFactory( )
	{
	}

	/**
	 * Requires a CodeCoverageMarker; the marker itself is not used.
	 */
	static PackageFactory createPackageFactory( CodeCoverageMarker marker )
	{
		return new PackageFactory( );
	}

	/**
	 * A new, empty undo and redo history for a report.
	 */
	public static ActivityStack createActivityStack( )
	{
		return new ActivityStack( );
	}

	public static BookGroupCommand createBookGroupCommand( ReportImpl report, BookGroup bookGroup )
	{
		return new BookGroupCommand( report, bookGroup );
	}

	public static SheetGroupCommand createSheetGroupCommand( ReportImpl report, SheetGroup sheetGroup )
	{
		return new SheetGroupCommand( report, sheetGroup );
	}

	public static NameCommand createNameCommand( ReportImpl report, NamedItem item )
	{
		return new NameCommand( report, item );
	}

	public static ContainerCommand createContainerCommand( ReportImpl report, ContainableContainer container )
	{
		return new ContainerCommand( report, container );
	}

	/**
	 * The container is a sheet, section or data range whose sections are edited, or the section
	 * that grows or shrinks.
	 */
	public static SectionCommand createSectionCommand( ReportImpl report, ContainableContainer container )
	{
		return new SectionCommand( report, container );
	}

	public static SheetCommand createSheetCommand( ReportImpl report, Sheet sheet )
	{
		return new SheetCommand( report, sheet );
	}
}
