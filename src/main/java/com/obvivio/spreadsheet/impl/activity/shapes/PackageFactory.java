/*
 * Builds shape commands: createShapeCommand pairs a report and shape in a new ShapeCommand; the
 * private constructor leaves createPackageFactory as the only instantiation path.
 */
package com.obvivio.spreadsheet.impl.activity.shapes;

import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.shapes.Shape;
import com.obvivio.spreadsheet.impl.util.CodeCoverageMarker;

public class PackageFactory {
	private PackageFactory() {
	}
	
	static PackageFactory createPackageFactory(CodeCoverageMarker marker) {
		return new PackageFactory();
	}
	
	public static ShapeCommand createShapeCommand(ReportImpl report, Shape shape) {
		return new ShapeCommand(report, shape);
	}
}
