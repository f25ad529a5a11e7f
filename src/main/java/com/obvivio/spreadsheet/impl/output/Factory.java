package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.PackageFactory;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Factory is the main entry point for creating the base interface implementation of classes used with a package implementation.
 */
@UnitTestAnnotation( excludePublicClassTest = true )
public class Factory
{
	/**
	 * Private so the class is never instantiated; every member is static.
	 */
	private Factory( )
	{
	}
	
	/**
	 * Creates a new workbook.
	 * @return new workbook instance
	 */
	public static Workbook createWorkbook( )
	{
		// All creation is handed to the emitter's PackageFactory, so this class holds no state and
		// adds no checks of its own.
		return com.obvivio.spreadsheet.impl.output.emitter.PackageFactory.createWorkbook( );
	}
	
	/**
	 * Creates a new color scale condition criterion.
	 * @param valueType		The format of that condition value.
	 * @param value			The value for the next conditional format of the color scale.
	 * @param color			The color used for that condition value.
	 * @return new color scale condition criterion instance
	 */
	public static ColorScaleCriterion createColorScaleCriterion( ConditionValueTypes valueType, final String value, final Color color )
	{
		// Arguments are passed on unchanged; no null or range check is made here, so invalid input
		// surfaces only in PackageFactory.
		return PackageFactory.createColorScaleCriterion( valueType, value, color );	
	}
	
	/**
	 * Creates a new data bar condition criterion.
	 * @param valueType		The format of that condition value.
	 * @param value			The value for the next conditional format of the data bar.
	 * @return new data bar condition criterion instance
	 */
	public static DataBarCriterion createDataBarCriterion( ConditionValueTypes valueType, final String value )
	{
		return PackageFactory.createDataBarCriterion( valueType, value );	
	}
	
	/**
	 * Creates a new icon set condition criterion.
	 * @param valueType		The format of that condition value.
	 * @param value			The value for the next conditional format of the icon set.
	 * @param orEqual		Whether the condition is greater than or greater than or equal to.
	 * @return new icon set condition criterion instance
	 */
	public static IconSetCriterion createIconSetCriterion( ConditionValueTypes valueType, final String value, final boolean orEqual )
	{
		return PackageFactory.createIconSetCriterion( valueType, value, orEqual );	
	}
}
