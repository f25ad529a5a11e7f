/*
 * Undoable change to one shape position; row picks the row or column axis, and perform saves the
 * old value going forward and restores it when undoing.
 */
package com.obvivio.spreadsheet.impl.activity.shapes;

import com.obvivio.spreadsheet.impl.activity.SimpleRecord;
import com.obvivio.spreadsheet.impl.report.design.shapes.Shape;

public class SetPositionRecord extends SimpleRecord {
	private final Shape shape;
	private final double position;
	private final boolean row;
	private double oldPosition;
	
	SetPositionRecord(Shape shape, double position, boolean row) {
		this.shape = shape;
		this.position = position;
		this.row = row;
	}
	
	@Override
	protected void perform(boolean undoing) {
		if (undoing) {
			if (row) {
				shape.setRowPosition(oldPosition);
			} else {
				shape.setColumnPosition(oldPosition);
			}
		} else {
			// Re-read on each forward run; e.g. moving from 2.0 to 5.0 stores 2.0, which undo
			// writes back.
			oldPosition = (row) ? shape.getRowPosition() : shape.getColumnPosition();
			if (row) {
				shape.setRowPosition(position);
			} else {
				shape.setColumnPosition(position);
			}
		}
	}
}
