/*
 * Tracks a set of worksheet cells as a boolean matrix that grows to the largest row and column
 * seen. add and merge combine a range or another Ranges with this one by union or intersection,
 * cell by cell. getRanges turns the matrix back into single-row Range objects, one for each
 * unbroken run of cells.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.Range;

import java.util.LinkedList;
import java.util.List;

//Represents a range of cells useful for merging or finding intersecting cells that otherwise should be one range.

public class Ranges {

	public static enum Operation { UNION, INTERSECT }

	/**
	 * Starts at Integer.MIN_VALUE so that the first range always triggers the matrix to be
	 * created.
	 */
	private int lastRow = Integer.MIN_VALUE;
	private int lastColumn = Integer.MIN_VALUE;
	private boolean[][] cellMatrix; // true = in range
	private WorksheetImpl workSheet;

	public Ranges(WorksheetImpl worksheet) {
		this.workSheet = worksheet;
	}

	/**
	 * Scans each row and emits one range per maximal run of true cells; for example, row 0 holding
	 * F,T,T,F,T gives (0,1)-(0,2) and (0,4)-(0,4).
	 */
	public List<Range> getRanges() {
		List<Range> ranges = new LinkedList<Range>();
		if (cellMatrix == null)
			return ranges;

		for (int i = 0; i < cellMatrix.length; i++) {
			boolean[] row = cellMatrix[i];
			boolean inValue = false;
			int firstColumn = 0;
			for (int j = 0; j < row.length; j++) {
				if (!inValue && row[j]) {
					firstColumn = j;
					inValue = true;
				}

				if (inValue && !row[j]) {
					inValue = false;
					ranges.add(new RangeImpl(workSheet, i, firstColumn, i, j - 1));
				}
			}
			if (inValue)
				ranges.add(new RangeImpl(workSheet, i, firstColumn, i, row.length - 1));
		}
		return ranges;

	}

	public void add(Range range, Operation operation) {
		extendIfNeeded(range.getLastRowIndex(), range.getLastColumnIndex());
		// The temporary matrix has the same size as the grown matrix, so an INTERSECT clears every
		// cell outside the range.
		boolean[][] temp = new boolean[lastRow + 1][lastColumn + 1];
		setValue(temp, range.getRowIndex(), range.getColumnIndex(), 
				range.getLastRowIndex(), range.getLastColumnIndex(), true);
		doMerge(temp, operation);
	}

	private void doMerge(boolean[][] temp, Operation operation) {
		for (int i = 0; i < temp.length; i++) {
			for (int j = 0; j < temp[i].length; j++) {
				cellMatrix[i][j] = Operation.UNION.equals(operation) ? cellMatrix[i][j] | temp[i][j] : cellMatrix[i][j] & temp[i][j];
			}
		}
	}

	/**
	 * Both matrices are first grown to a common size so their indexes line up; this also grows the
	 * other Ranges.
	 */
	public void merge(Ranges ranges, Operation operation) {
		if (cellMatrix == null && ranges.cellMatrix == null)
			return;
		int maxRow = Math.max(lastRow, ranges.lastRow);
		int maxColumn = Math.max(lastColumn, ranges.lastColumn);
		extendIfNeeded(maxRow, maxColumn);
		ranges.extendIfNeeded(maxRow, maxColumn);
		doMerge(ranges.cellMatrix, operation);
	}

	/*
	 * The matrix only grows; smaller values leave it unchanged.
	 */
	private void extendIfNeeded(int lastRow, int lastColumn) {
		boolean extend = false;
		if (lastRow > this.lastRow) {
			this.lastRow = lastRow;
			extend = true;
		}
		if (lastColumn > this.lastColumn) {
			this.lastColumn = lastColumn;
			extend = true;
		}
		if (extend) {
			// Old cells are copied into the top-left corner of the larger matrix, so existing
			// membership keeps its indexes.
			boolean[][] newMatrix = new boolean[this.lastRow + 1][this.lastColumn + 1];
			if (cellMatrix == null)
				cellMatrix = newMatrix;
			else {
				for (int i = 0; i < cellMatrix.length; i++) {
					for (int j = 0; j < cellMatrix[i].length; j++) {
						newMatrix[i][j] = cellMatrix[i][j];
					}
				}
				cellMatrix = newMatrix;
			}
		}
	}

	private void setValue(boolean[][] temp, int firstRow, int firstColumn, int lastRow, int lastColumn, boolean value) {
		for (int i = firstRow; i <= lastRow; i++) {
			for (int j = firstColumn; j <= lastColumn; j++) {
				temp[i][j] = value;
			}
		}
	}
}
