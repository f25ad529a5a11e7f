/*
 * Entry point for editing one shape's layout: each setter wraps the new value in a position or
 * size record and runs it through the report's activity stack rather than changing the shape
 * directly.
 */
package com.obvivio.spreadsheet.impl.activity.shapes;

import com.obvivio.spreadsheet.impl.activity.Command;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.shapes.Shape;

public class ShapeCommand extends Command {
	private final Shape shape;
	
	ShapeCommand(ReportImpl report, Shape shape) {
		super(report);
		this.shape = shape;
	}
	
	public void setRowPosition(double position) {
		// true marks the row axis; the column setters pass false.
		getActivityStack().execute(new SetPositionRecord(shape, position, true));
	}
	
	public void setColumnPosition(double position) {
		getActivityStack().execute(new SetPositionRecord(shape, position, false));
	}
	
	public void setRowSize(double size) {
		getActivityStack().execute(new SetSizeRecord(shape, size, true));
	}
	
	public void setColumnSize(double size) {
		getActivityStack().execute(new SetSizeRecord(shape, size, false));
	}
}
