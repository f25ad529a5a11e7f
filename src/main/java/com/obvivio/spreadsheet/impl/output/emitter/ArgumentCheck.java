/*
 * Static argument validators that turn bad input into exceptions with readable messages. Range,
 * value and row/column checks throw IllegalArgumentException through one helper, while checkIndex
 * throws IndexOutOfBoundsException. Each check returns normally when the value passes, so callers
 * just call it before using the value.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * This class contains some basic checks for method arguments.
 */
@UnitTestAnnotation(codeCoveragePercentage=92)
public class ArgumentCheck {
	/**
	 * Private so the class can't be created; it only holds static checks.
	 */
	private ArgumentCheck() {
	}
	
	/**
	 * Every check except checkIndex throws through this one method, so all of them throw
	 * IllegalArgumentException.
	 */
	private static void throwException( String message ) {
		throw new IllegalArgumentException( message );
	}
	
	public static void checkNotNull( String name, Object value ) {
		if( value == null ) {
			throwException( name + " is NULL" );
		}
	}
	
	public static void checkNotEmpty( String name, String value ) {
		// A null string passes; only a string of length zero is rejected, so pair it with
		// checkNotNull when null is also invalid.
		if( ( value != null ) && ( value.length() == 0 ) ) {
			throwException( name + " is empty." );
		}
	}
	
	public static void checkMin( String name, int value, int min ) {
		if( value < min ) {
			// The message names the value and the broken bound, for example checkMin("Size", -2,
			// 0) gives "Size (-2 < 0)".
			throwException( name + " (" + Integer.valueOf( value ) + " < " + Integer.valueOf( min ) + ")" );
		}
	}
	
	public static void checkMin( String name, double value, double min ) {
		if( value < min ) {
			throwException( name + " (" + Double.valueOf( value ) + " < " + Double.valueOf( min ) + ")" );
		}
	}
	
	public static void checkMax( String name, int value, int max ) {
		if( value > max ) {
			throwException( name + " (" + Integer.valueOf( value ) + " > " + Integer.valueOf( max ) + ")" );
		}
	}
	
	public static void checkMax( String name, double value, double max ) {
		if( value > max ) {
			throwException( name + " (" + Double.valueOf( value ) + " > " + Double.valueOf( max ) + ")" );
		}
	}
	
	/**
	 * Both bounds are inclusive: with min 1 and max 10, both 1 and 10 pass, while 0 fails in
	 * checkMin and 11 fails in checkMax.
	 */
	public static void checkMinMax( String name, int value, int min, int max ) {
		checkMin( name, value, min );
		checkMax( name, value, max );
	}

	public static void checkMinMax( String name, double value, double min, double max ) {
		checkMin( name, value, min );
		checkMax( name, value, max );
	}
	
	public static void checkColumn( String name, int index ) {
		// Only the lower bound is checked, so any index from zero up is accepted.
		checkMin( name, index, 0 );
	}
	
	public static void checkRow( String name, int index ) {
		checkMin( name, index, 0 );
	}
	
	public static void checkCell( int row, int column ) {
		checkRow   ( "Row Index", row );
		checkColumn( "Column Index", column );
	}
	
	/**
	 * Each index is first checked to be non-negative, then ordered; equal first and last values
	 * pass, so a single cell such as (3,2,3,2) is a valid range.
	 */
	public static void checkRange( int firstRow, int firstColumn, int lastRow, int lastColumn ) {
		checkRow( "First Row Index", firstRow );
		checkColumn( "First Column Index", firstColumn );
		checkRow( "Last Row Index", lastRow );
		checkColumn( "Last Column Index", lastColumn );
		
		if( firstRow > lastRow ) {
			throwException( "First Row Index : " + Integer.toString( firstRow ) + " > Last Row Index : " + Integer.toString( lastRow ) );
		}

		if( firstColumn > lastColumn ) {
			throwException( "First Column Index : " + Integer.toString( firstColumn ) + " > Last Column Index : " + Integer.toString( lastColumn ) );
		}
	}
	
	public static void checkFromTo( int from, int to ) {
		checkMin( "From", from, 0 );
		checkMin( "To", to, 0 );

		if( from > to ) {
			throwException( "From : " + Integer.toString( from ) + " > To : " + Integer.toString( to ) );
		}
	}

	/**
	 * Accepts 0 to size - 1; with size 0 every index fails, since 0 >= 0.
	 */
	public static void checkIndex( int index, int size )
	{
		if( index < 0 )
		{
			throw new IndexOutOfBoundsException( "Invalid index : " + Integer.toString( index ) + " < 0" );
		}
		
		if( index >= size )
		{
			throw new IndexOutOfBoundsException( "Invalid index : " + Integer.toString( index ) + " >= " + Integer.toString( size ) );
		}
	}

}
