/*
 * Static entry point for building charts and chart data; each method passes its arguments
 * unchanged to the same-named PackageFactory method and returns that result.
 */
package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.CellCollection;
import com.obvivio.spreadsheet.impl.output.ChartSheet;
import com.obvivio.spreadsheet.impl.output.emitter.charts.PackageFactory;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation(excludePublicClassTest=true)
public final class Factory
{
	/**
	 * The private constructor blocks instantiation, because every member is static.
	 */
	private Factory(){}

	/**
	 * Passes the two corner row/column pairs through unchanged as doubles; the ChartSheet overload
	 * builds the chart for a chart sheet instead.
	 */
	public static Chart2D createChart2D(double row1, double col1, double row2, double col2)
	{
		return PackageFactory.createChart2D(row1, col1, row2, col2);
	}

	public static Chart2D createChart2D(ChartSheet chartSheet)
	{
		return PackageFactory.createChart2D(chartSheet);
	}

	public static Chart3D createChart3D(double row1, double col1, double row2, double col2)
	{
		return PackageFactory.createChart3D(row1, col1, row2, col2);
	}

	public static Chart3D createChart3D(ChartSheet chartSheet)
	{
		return PackageFactory.createChart3D(chartSheet);
	}

	/**
	 * The isFormula flag tells PackageFactory whether text is a formula or literal text.
	 */
	public static Value createValue(String text, boolean isFormula)
	{
		return PackageFactory.createValue(text, isFormula);
	}

	public static Value createValue(Cell c)
	{
		return PackageFactory.createValue(c);
	}

	public static Values createValues(String text)
	{
		return PackageFactory.createValues(text);
	}

	public static Values createValues(CellCollection<?> range)
	{
		return PackageFactory.createValues(range);
	}

	/**
	 * Builds Values from a literal string array rather than from a cell range or a single text
	 * string.
	 */
	public static Values createValues(String[] values)
	{
		return PackageFactory.createValues(values);
	}
}
