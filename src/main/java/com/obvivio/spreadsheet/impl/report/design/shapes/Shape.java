package com.obvivio.spreadsheet.impl.report.design.shapes;

import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.charts.Chart;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.util.AbstractCopyable;

/**
 * A Shape is positioned within a row or column of a Sheet.
 * 
 */
@SuppressWarnings("boxing")
public abstract class Shape implements AbstractCopyable<Shape>
{
	/** The row position. */
	private double rowPosition;

	/** The column position. */
	private double columnPosition;

	/** The number of rows this shape extends. */
	private double rowSize;

	/** The number of columns this shape extends. */
	private double columnSize;

	/**
	 * Constructs a Shape.
	 * 
	 * @param rowPosition
	 *            The Shape's row position. This is zero based.
	 * @param columnPosition
	 *            The Shape's column position. This is zero based.
	 * @param rowSize
	 *            The number of rows the Shape extends.
	 * @param columnSize
	 *            The number of columns the Shape extends.
	 */
	protected Shape(double rowPosition, double columnPosition, double rowSize,
			double columnSize)
	{
		// Only checked when assertions are enabled; negative sizes are not checked here at all.
		assert ( rowPosition >= 0 && columnPosition >= 0 );

		this.rowPosition = rowPosition;
		this.columnPosition = columnPosition;
		this.rowSize = rowSize;
		this.columnSize = columnSize;
	}

	/**
	 * Copy constructor .
	 * 
	 * @param source
	 *            The source Shape to copy.
	 */
	protected Shape(Shape source)
	{
		this.rowPosition = source.rowPosition;
		this.columnPosition = source.columnPosition;
		this.rowSize = source.rowSize;
		this.columnSize = source.columnSize;
	}

	/**
	 * Gets the shape's row position. This is zero based.
	 * 
	 * @return The Shape's row position.
	 */
	public double getRowPosition()
	{
		return this.rowPosition;
	}

	/**
	 * Sets the Shape's row position. This is zero based.
	 * 
	 * @param rowPosition
	 *            The Shape's row position.
	 */
	public void setRowPosition(double rowPosition)
	{
		// The check is an assertion only, so with assertions disabled a negative value is stored.
		checkPosition( Direction.row, rowPosition );
		this.rowPosition = rowPosition;
	}

	/**
	 * Gets the shape's column position. This is zero based.
	 * 
	 * @return The Shape's column position.
	 */
	public double getColumnPosition()
	{
		return this.columnPosition;
	}

	/**
	 * Sets the Shape's column position. This is zero based.
	 * 
	 * @param columnPosition
	 *            The Shape's column position.
	 */
	public void setColumnPosition(double columnPosition)
	{
		checkPosition( Direction.column, columnPosition );
		this.columnPosition = columnPosition;
	}

	/**
	 * Gets the number of rows this Shape extends.
	 * 
	 * @return The Shape's row size.
	 */
	public double getRowSize()
	{
		return this.rowSize;
	}

	/**
	 * Sets the number of rows this Shape extends.
	 * 
	 * @param rowSize
	 *            The Shape's row size
	 */
	public void setRowSize(double rowSize)
	{
		// A size of zero passes the check; only negative sizes fail it.
		checkSize( Direction.row, rowSize );
		this.rowSize = rowSize;
	}

	/**
	 * Gets the number of columns this Shape extends.
	 * 
	 * @return The Shape's column size.
	 */
	public double getColumnSize()
	{
		return this.columnSize;
	}

	/**
	 * Sets the number of columns this Shape extends.
	 * 
	 * @param columnSize
	 *            The Shape's column size
	 */
	public void setColumnSize(double columnSize)
	{
		checkSize( Direction.column, columnSize );
		this.columnSize = columnSize;
	}

	/**
	 * Tells whether this shape is a chart.
	 * 
	 * @return true if the shape is a chart, false otherwise.
	 */
	public boolean isChart()
	{
		return false;
	}

	/**
	 * Casts this shape down to a <code>Chart</code>. If the cast is invalid, an
	 * exception is thrown.
	 * 
	 * @return This shape as a chart.
	 * @throws IllegalStateException
	 *             If the cast is invalid.
	 */
	public Chart asChart( ) throws IllegalStateException
	{
		throw new IllegalStateException( "Not a chart" );
	}

	/**
	 * Returns all expressions used in this shape.
	 * 
	 * @return All expressions used in this shape.
	 */
	public abstract Iterable<Expression> getExpressions( );

	/**
	 * Checks (by assertion) that the given position is valid.
	 * 
	 * @param direction
	 *            The direction of the position.
	 * @param position
	 *            The position.
	 */
	private void checkPosition(Direction direction, double position)
			throws IllegalArgumentException
	{
		// The direction is not used except in this assertion.
		assert direction != null;

		assert ( position >= 0 );
	}

	/**
	 * Checks (by assertion) that the the given size is valid.
	 * 
	 * @param direction
	 *            The direction of the size.
	 * @param size
	 *            The size.
	 */
	private void checkSize(Direction direction, double size)
			throws IllegalArgumentException
	{
		assert direction != null;

		assert ( size >= 0 );

	}
}
