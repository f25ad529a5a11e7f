package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.CellCollection;
import com.obvivio.spreadsheet.impl.output.ChartSheet;
import com.obvivio.spreadsheet.impl.output.charts.Chart2D;
import com.obvivio.spreadsheet.impl.output.charts.Chart3D;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Only static factory methods; the private constructor keeps the class from being instantiated.
 */
@UnitTestAnnotation(excludePublicClassTest=true)
public class PackageFactory
{
    private PackageFactory()
    {
    }
    
	/**
	 * The double overload returns the concrete class, while the chart sheet overload returns only
	 * the interface.
	 */
	public static Chart2DImpl createChart2D(double x, double y, double width, double height)
	{
		return new Chart2DImpl(x, y, width, height);
	}
	
	public static Chart2D createChart2D(ChartSheet chartSheet)
	{
		return new Chart2DImpl(chartSheet);
	}
    
	public static Chart3DImpl createChart3D(double x, double y, double width, double height)
	{
		return new Chart3DImpl(x, y, width, height);
	}
    
	public static Chart3D createChart3D(ChartSheet chartSheet)
	{
		return new Chart3DImpl(chartSheet);
	}

	public static Value createValue(String name, boolean isNumber)
	{
		return new ValueImpl(name, isNumber);
	}
	
	public static Value createValue(Cell cell)
	{
		return new ValueImpl(cell);
	}
	
	public static Values createValues(String name)
	{
		return new ValuesImpl(name);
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
