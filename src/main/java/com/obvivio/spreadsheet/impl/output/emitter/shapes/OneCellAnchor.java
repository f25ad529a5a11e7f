package com.obvivio.spreadsheet.impl.output.emitter.shapes;

/**
 * The size of a shape that is anchored to its top-left cell only. The DrawingWriter writes the
 * two values as the extent of the shape, in points.
 */
public final class OneCellAnchor
{
	private final double width;
	private final double height;

	/**
	 * Values are stored as given, with no range check.
	 */
	public OneCellAnchor( double width, double height )
	{
		this.width = width;
		this.height = height;
	}

	public double getWidth( )
	{
		return width;
	}

	public double getHeight( )
	{
		return height;
	}
}
