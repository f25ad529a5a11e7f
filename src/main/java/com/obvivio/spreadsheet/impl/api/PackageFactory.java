/*
 * Static factories that build a report, either empty or read from a design file, and that wrap
 * each kind of core design object in its API implementation. The wrapper factories create a new
 * object on every call, with no caching. The private constructor keeps callers from creating
 * instances with new.
 */
package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.DataRange;
import com.obvivio.spreadsheet.impl.report.design.Section;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.report.io.reader.DesignReader;
import com.obvivio.spreadsheet.impl.util.CodeCoverageMarker;

import java.io.File;
import java.io.IOException;

import javax.xml.stream.XMLStreamException;

public class PackageFactory
{

	private PackageFactory( )
	{
	}

	static PackageFactory createPackageFactory( CodeCoverageMarker marker )
	{
		return new PackageFactory( );
	}

	public static ReportImpl createReport( )
	{
		// An empty report's core book group is created with the SQL expression parser from the
		// sqlparser package.
		BookGroup bg = com.obvivio.spreadsheet.impl.report.design.PackageFactory.createReport( com.obvivio.spreadsheet.impl.report.expression.sqlparser.PackageFactory
			.getSQLExpressionParser( ) );
		return new ReportImpl( bg );
	}

	public static ReportImpl createReport( File file ) throws IOException,
			XMLStreamException
	{
		// A null or missing file gives a new empty report instead of an error. When a file object
		// is given, its absolute path becomes the report's name.
		if ( file == null || !file.exists( ) )
		{
			ReportImpl report = createReport( );
			if ( file != null )
			{
				report.getCore( ).setName( file.getAbsolutePath( ) );
			}
			return report;
		}

		// An existing file is read by a DesignReader, and its IOException or XMLStreamException
		// reaches the caller.
		DesignReader reader = com.obvivio.spreadsheet.impl.report.io.reader.PackageFactory.createDesignReader( file );
		BookGroup bg = reader.read( );
		return new ReportImpl( bg );
	}
	
	public static BookGroupImpl createBookGroup( ReportImpl report, BookGroup core )
	{
		return new BookGroupImpl( report, core );
	}
	
	public static BookImpl createBook( ReportImpl report, SheetGroup core )
	{
		return new BookImpl( report, core );
	}
	
	public static SheetGroupImpl createSheetGroup( ReportImpl report, SheetGroup core )
	{
		return new SheetGroupImpl( report, core );
	}
	
	public static SheetImpl createSheet( ReportImpl report, Sheet core )
	{
		return new SheetImpl( report, core );
	}
	
	public static DataRangeImpl createDataRange( ReportImpl report, DataRange core )
	{
		return new DataRangeImpl( report, core );
	}
	
	public static SectionImpl createSection( ReportImpl report, Section core )
	{
		return new SectionImpl( report, core );
	}
}
