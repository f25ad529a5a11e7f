/*
 * Static entry point for building chart objects. It makes 2D and 3D charts either from a row and
 * column rectangle or from a chart sheet, single values from text or a cell, and value lists from
 * a formula, a cell collection or a string array. Each method only calls the matching constructor.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.CellCollection;
import com.obvivio.spreadsheet.impl.output.ChartSheet;
import com.obvivio.spreadsheet.impl.output.charts.Chart2D;
import com.obvivio.spreadsheet.impl.output.charts.Chart3D;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation(excludePublicClassTest=true)
public class PackageFactory
{
    /**
     * The private constructor keeps the class from being instantiated outside it, since it holds
     * only static methods.
     */
    private PackageFactory()
    {
    }
    
	/**
	 * The rectangle is given as two row/column corners in doubles. The rectangle overloads return
	 * the Impl type, while the chart-sheet overloads return the interface.
	 */
	public static Chart2DImpl createChart2D(double row1, double col1, double row2, double col2)
	{
		return new Chart2DImpl(row1, col1, row2, col2);
	}
	
	public static Chart2D createChart2D(ChartSheet chartSheet)
	{
		return new Chart2DImpl(chartSheet);
	}
    
	public static Chart3DImpl createChart3D(double row1, double col1, double row2, double col2)
	{
		return new Chart3DImpl(row1, col1, row2, col2);
	}
    
	public static Chart3D createChart3D(ChartSheet chartSheet)
	{
		return new Chart3DImpl(chartSheet);
	}

	public static Value createValue(String value, boolean isFormula)
	{
		return new ValueImpl(value, isFormula);
	}
	
	public static Value createValue(Cell cell)
	{
		return new ValueImpl(cell);
	}
	
	public static Values createValues(String formula)
	{
		return new ValuesImpl(formula);
	}
	
	public static Values createValues(CellCollection<?> collection)
	{
		return new ValuesImpl(collection);
	}

	public static Values createValues(String[] values)
	{
		return new ValuesImpl(values);
	}
}
