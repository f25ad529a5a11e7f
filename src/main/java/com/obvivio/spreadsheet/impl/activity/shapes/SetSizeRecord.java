/*
 * Undoable size change for a shape, mirroring the position record: row picks the row or column
 * size, a forward perform stores the current size then sets the new one, and undoing restores it.
 */
package com.obvivio.spreadsheet.impl.activity.shapes;

import com.obvivio.spreadsheet.impl.activity.SimpleRecord;
import com.obvivio.spreadsheet.impl.report.design.shapes.Shape;

public class SetSizeRecord extends SimpleRecord {
	private final Shape shape;
	private final double size;
	private final boolean row;
	private double oldSize;
	
	SetSizeRecord(Shape shape, double size, boolean row) {
		this.shape = shape;
		this.size = size;
		this.row = row;
	}
	
	@Override
	protected void perform(boolean undoing) {
		if (undoing) {
			if (row) {
				shape.setRowSize(oldSize);
			} else {
				shape.setColumnSize(oldSize);
			}
		} else {
			oldSize = (row) ? shape.getRowSize() : shape.getColumnSize();
			if (row) {
				shape.setRowSize(size);
			} else {
				shape.setColumnSize(size);
			}
		}
	}
}
