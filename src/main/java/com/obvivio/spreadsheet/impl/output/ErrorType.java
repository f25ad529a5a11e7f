package com.obvivio.spreadsheet.impl.output;

/**
 * Error values of a cell.
 */
public enum ErrorType
{
	divideByZero( "#DIV/0!" ),
	name( "#NAME?" ),
	value( "#VALUE!" ),
	/**
	 * The underscore is needed because null is a reserved literal in Java.
	 */
	_null( "#NULL!" ),
	num( "#NUM!" ),
	ref( "#REF!" ),
	na( "#N/A" );

	private final String text;

	private ErrorType( String text )
	{
		this.text = text;
	}

	/**
	 * Finds the error type of an error text such as "#N/A".
	 * @param text the text a cell shows for the error
	 * @return the error type, or null when the text is no error text
	 */
	public static ErrorType getValueOf( String text )
	{
		for ( ErrorType type : values( ) )
		{
			// The match is exact and case-sensitive; a null text matches nothing, so null is
			// returned.
			if ( type.text.equals( text ) )
			{
				return type;
			}
		}
		return null;
	}
}
