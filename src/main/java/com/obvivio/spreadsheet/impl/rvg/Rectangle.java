package com.obvivio.spreadsheet.impl.rvg;

/**
 * A rectangular area identified by the coordinates of its top-left and 
 * bottom-right corner cells.
 */
public abstract class Rectangle {
	/** top row position */
	private final int row1;
	/** bottom row position */
	private final int row2;
	/** left column position */
	private final int column1;
	/** right column position */
	private final int column2;

	/**
	 * Construct the <tt>Rectangle</tt>.
	 * 
	 * @param row1 top row position
	 * @param column1 left column position
	 * @param row2 bottom row position
	 * @param column2 right column position
	 */
	Rectangle(int row1, int column1, int row2, int column2) {
		// Corners are inclusive and zero-based: a single cell has row1 == row2 and column1 ==
		// column2. These checks only run with assertions enabled.
		assert row1 >= 0;
		assert column1 >= 0;
		assert row2 >= row1;
		assert column2 >= column1;
		this.row1 = row1;
		this.column1 = column1;
		this.row2 = row2;
		this.column2 = column2;
	}

	/**
	 * Get top row.
	 * 
	 * @return top row
	 */
	int getRow1() {
		return row1;
	}

	/**
	 * Get bottom row.
	 * 
	 * @return bottom row
	 */
	int getRow2() {
		return row2;
	}

	/**
	 * Get left column.
	 * 
	 * @return left column
	 */
	int getColumn1() {
		return column1;
	}

	/**
	 * Get right column.
	 * 
	 * @return right column
	 */
	int getColumn2() {
		return column2;
	}

	/**
	 * Does this rectangle contain a row and column position?
	 * 
	 * @param row row position
	 * @param column column position
	 * @return true if this rectangle contains the given position
	 */
	boolean contains(int row, int column) {
		// Both bounds are inclusive, so (2,3)-(4,5) contains row 4, column 5.
		return row >= row1 && row <= row2 && column >= column1 && 
			column <= column2;
	}

}
