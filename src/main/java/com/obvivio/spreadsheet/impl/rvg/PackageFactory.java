package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Provides factory methods for the creation of classes defined in this
 * package.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class PackageFactory {

	private PackageFactory() {}

	/**
	 * Create a view generator implementation.
	 * 
	 * @param group the report group to be rendered
	 * @return a view generator implementation
	 */
	public static ViewGenerator createViewGenerator(BookGroup group) {
		// Only report groups may be rendered by this generator; the check runs only when
		// assertions are enabled.
		assert group.isReport();
		return new ViewGeneratorImpl();
	}

}
