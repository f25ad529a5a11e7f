package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeRange;

/**
 * Interface for operating on a Worksheet view.
 */

public interface WorksheetView {

	/**
	 * Gets the panes of the view.
	 * @return Collection of views in the Worksheet
	 */
	Panes getPanes();

	/**
	 * Sets the selection object for a view. The active cell must lie within the range provided.
	 * @param range New range to be selected
	 */
	void setSelection(Range range);

	/**
	 * @param cell Top, left cell of the active cell range
	 */
	void setActiveCell(Cell cell);

	/**
	 * @param displayFormulas If true, display formulas rather than resulting values
	 */
	void setDisplayFormulas(boolean displayFormulas);

	/**
	 * @param displayGridlines If true, display gridlines.
	 */
	void setDisplayGridlines(boolean displayGridlines);

	/**
	 * @param displayHeadings If true, display headings
	 */
	void setDisplayHeadings(boolean displayHeadings);

	/**
	 * @param displayOutline If true, display outline symbols
	 */
	void setDisplayOutline(boolean displayOutline);

	/**
	 * @param displayZeros If true, display zero values
	 */
	void setDisplayZeros(boolean displayZeros);

	/**
	 * @param scrollColumn Scroll column
	 */
	void setScrollColumn(int scrollColumn);

	/**
	 * @param scrollRow Scroll row
	 */
	void setScrollRow(int scrollRow);

	/**
	 * @param shapeRange ShapeRange object to be selected
	 */
	void setShapeSelection(ShapeRange shapeRange);

	/**
	 * @param firstUnfrozenCol First unfrozen column, 1-based
	 */
	void setFrozenColumns(int firstUnfrozenCol);

	/**
	 * Places a split to the left of the specified column.
	 * @param leftCol Column to the left of where the split should be placed
	 */
	void setSplitHorizontal(int leftCol);

	/**
	 * @param firstUnfrozenRow First unfrozen row, 1-based
	 */
	void setFrozenRows(int firstUnfrozenRow);

	/**
	 * Places a split above the specified row.
	 * @param topRow Top row of the lower pane
	 */
	void setSplitVertical(int topRow);

	/**
	 * @param view Type of Worksheet view
	 */
	void setView(WindowView view);

	/**
	 * @param rtl If true, display right to left
	 */
	void setRightToLeft(boolean rtl);

	/**
	 * @param zoom Zoom factor, expressed as a percentage
	 */
	void setZoom(int zoom);
}
