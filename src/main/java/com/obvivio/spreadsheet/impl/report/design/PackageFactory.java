package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.data.Parser;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * This utility class serves as a factory to construct instances of certain
 * classes internal to the design package. Unlike using static factory
 * methods on the classes themselves, the factory acts as a central location
 * for all package-internal constructors.
 */
@UnitTestAnnotation(excludePublicClassTest=true)
public class PackageFactory
{
	/**
	 * The instance is created and discarded at class load; only the static methods are used.
	 */
	static
	{
		// Creates a single instance when the class is loaded.
		new PackageFactory();
	}
	
	/**
	 * There is no external access to this class.
	 */
	private PackageFactory()
	{
	}
	
	/**
	 * Creates a new Report for the given dataParser.
	 * 
	 * @param dataParser
	 *            The dataParser that will provide data for the report.
	 * 
	 * @return The new report.
	 */
	public static BookGroup createReport(Parser dataParser)
	{
		// Callers outside the package reach the package-private BookGroup constructor through
		// here.
		return new BookGroup(dataParser);
	}
	
	/**
	 * Creates an empty CellContent object.
	 */
	public static CellContent createCellContent()
	{
		return new CellContent();
	}
}
