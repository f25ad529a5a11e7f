package com.obvivio.spreadsheet.impl.output.emitter.util;

import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Contains a single format description, including operator, operand
 * and formatting information.  See the format() methods for details
 * on performing the actual format.
 * <p>
 * Instances of this class are descriptions of the result of parsing one
 * piece of a valid Excel format string.  The result contains both operator
 * and operand information (for example, when the format includes a
 * condition like [&lt;3]), and the codes needed to format a value.
 * <p>
 * When formatting, the logic loops over every code of the parsed result
 * and appends the corresponding output.
 */

class SingleFormat
{
	private static final short DATE_TIME_PASS = 0;

	/**
	 * Number of input digit objects.  This number covers the number of
	 * integer digits, fraction digits, and exponent digits.
	 */
	private static final int NUMBER_OF_DIGITS_OBJECTS = 3;

	/**
	 * Format types.
	 */
	static final short GENERAL_TYPE = 0;
	static final short NUMBER_TYPE = 1;
	static final short CURRENCY_TYPE = 2;
	static final short DATE_TYPE = 3;
	static final short DATE_TIME_TYPE = 4;
	static final short PERCENT_TYPE = 5;
	static final short FRACTION_TYPE = 6;
	static final short SCIENTIFIC_TYPE = 7;
	static final short STRING_TYPE = 8;
	/**
	 * Used during input processing until we know what type this really is
	 */
	static final short NO_TYPE = 9;

	/*
	 * Codes put in the result string, each followed by its data (if any).
	 */
	/**
	 * General - the value is formatted in the general format.
	 */
	private static final short GENERAL = 0;
	/**
	 * 0 - a digit that is always shown.  Followed by the index of the
	 * Digits object it belongs to.
	 */
	private static final short DIGIT = 1;
	/**
	 * # - a digit that is shown only if needed.
	 */
	private static final short DIGIT_IF_NEEDED = 2;
	/**
	 * ? - a digit, or a space if it isn't needed.
	 */
	private static final short DIGIT_OR_SPACE = 3;
	/**
	 * . - decimal separator (typically a period)
	 */
	private static final short DECIMAL_SEPARATOR = 4;
	/**
	 * $ - currency
	 */
	private static final short CURRENCY = 5;
	/**
	 * E or e - scientific format
	 */
	private static final short SCIENTIFIC = 6;
	/**
	 * % - this format is a percent value
	 */
	private static final short PERCENT = 7;
	/**
	 * / - this format holds a fraction
	 */
	private static final short FRACTION = 8;
	/**
	 * m, mm, mmm, mmmm or mmmmm - month value
	 */
	private static final short MONTH = 9;
	/**
	 * d, dd, ddd or dddd - day of the month or day of the week
	 */
	private static final short DAY = 10;
	/**
	 * yy or yyyy - year value
	 */
	private static final short YEAR = 11;
	/**
	 * h or hh - integer hours.  If the time is a 24-hour format time (there's
	 * no appearance of AM/PM), the value will be 0 through 23.  If it's
	 * a 12-hour format time, the value will be 1 through 12.
	 */
	private static final short HOUR = 12;
	/**
	 * m and mm - minutes
	 */
	private static final short MINUTE = 13;
	/**
	 * s and ss - seconds
	 */
	private static final short SECOND = 14;
	/**
	 * AM/PM - the strings are output as written in the format.
	 */
	private static final short AM_PM = 15;
	/**
	 * A/P
	 */
	private static final short A_P = 16;
	/**
	 * System AM/PM designator
	 */
	private static final short SYSTEM_AM_PM = 17;
	/**
	 * character: the next character is to be put in the buffer (it's part
	 * of the format).
	 */
	private static final short CHAR = 18;
	/**
	 * "..." is a string: it's stored with its length and appended directly
	 * to the output.
	 */
	private static final short STRING = 19;
	/**
	 * @ - the value itself is inserted as text.
	 */
	private static final short VAL_STRING = 20;
	/**
	 * * - repeat the character following this code as much as possible
	 */
	private static final short FILL = 21;
	/**
	 * _ - add a space or character the width of the next character
	 */
	private static final short SPACE_CHAR = 22;
	/**
	 * / in a date format
	 */
	private static final short DATE_CHAR = 23;
	/**
	 * : in a time format
	 */
	private static final short TIME_CHAR = 24;
	/**
	 * [$sym-loc] specifies the currency symbol and the locale.  The data
	 * contained with this code is the length of the symbol, the symbol,
	 * and the locale code as two characters.
	 */
	private static final short LOCALE = 25;
	/**
	 * [h] - total hours
	 */
	private static final short TOTAL_HOURS = 26;
	/**
	 * [m] - total minutes
	 */
	private static final short TOTAL_MINUTES = 27;
	/**
	 * [s] - total seconds
	 */
	private static final short TOTAL_SECONDS = 28;
	/**
	 * g, gg or ggg - era name
	 */
	private static final short ERA_NAME = 29;
	/**
	 * e or ee - era year
	 */
	private static final short ERA_YEAR = 30;
	/**
	 * aaa or aaaa - weekday name
	 */
	private static final short FAR_EAST_DAY = 31;
	/**
	 * Thai month
	 */
	private static final short THAI_MONTH = 32;
	/**
	 * Thai day
	 */
	private static final short THAI_DAY = 33;
	/**
	 * Thai year
	 */
	private static final short THAI_YEAR = 34;
	/**
	 * Thai hour
	 */
	private static final short THAI_HOUR = 35;
	private static final short THAI_MINUTE = 36;
	private static final short THAI_SECOND = 37;
	private static final short THAI_TOTAL_HOURS = 38;
	private static final short THAI_TOTAL_MINUTES = 39;
	private static final short THAI_TOTAL_SECONDS = 40;
	/**
	 * b - Buddhist year
	 */
	private static final short BHUDDIST_YEAR = 41;
	/**
	 * Thai digits instead of latin.
	 */
	private static final short THAI_DIGITS = 42;
	/**
	 * The end of a format piece.
	 */
	private static final short END = 43;

	/*
	 * Conditions.  These must be listed in the same order as the strings in
	 * the FORMAT_OPS list.
	 */
	/**
	 * Value starts with <=
	 */
	static final short LESS_EQUAL_OP = 0;
	/**
	 * Value starts with >=
	 */
	static final short GREATER_EQUAL_OP = 1;
	/**
	 * Value starts with <>
	 */
	static final short NOT_EQUAL_OP = 2;
	/**
	 * Value starts with <
	 */
	static final short LESS_OP = 3;
	/**
	 * Value starts with =
	 */
	static final short EQUAL_OP = 4;
	/**
	 * Value starts with >
	 */
	static final short GREATER_OP = 5;
	/**
	 * Any value matches.
	 */
	static final short ANY_OP = 6;
	/**
	 * We haven't yet seen an operator.
	 */
	static final short NO_OP = 7;

	/* Colors, in the same order as the FORMAT_COLORS list.
	 */

	static final short BLACK = 0;
	static final short BLUE = 1;
	static final short CYAN = 2;
	static final short GREEN = 3;
	static final short MAGENTA = 4;
	static final short RED = 5;
	static final short WHITE = 6;
	static final short YELLOW = 7;
	/**
	 * The user specified an actual color.
	 */
	static final short COLOR = 8;
	/**
	 * No color has been processed yet
	 */
	static final short NO_COLOR = 9;

	/**
	 * The ops strings.
	 */
	private static final String[] FORMAT_OPS =
	{
		"<=", ">=", "<>",
		"<", "=", ">"
	};
	/**
	 * The color strings.  These must match the color constants
	 */
	private static final String[] FORMAT_COLORS =
	{
		"BLACK",	   "BLUE",         "CYAN",         "GREEN",
		"MAGENTA",	   "RED",          "WHITE",        "YELLOW",
		"COLOR",
	};

	/**
	 * Format type, one of the *_TYPE codes.
	 */
	private short type;
	/**
	 * Comparison operator.  One of the *_OP codes.
	 */
	private short operator;
	/**
	 * The comparison operand
	 */
	private double operand;
	/**
	 * True if the format contains a fill character
	 */
	private boolean fill;
	/**
	 * True if this format contains parentheses
	 */
	private boolean parens;
	/**
	 * True if the user specified a color
	 */
	private boolean isColor;
	/**
	 * True if the format includes date information (in which case "/"
	 * is part of the format)
	 */
	private boolean isDate;
	private boolean isTime;
	/**
	 * True if the user specified a format condition
	 */
	private boolean userOperator;
	/**
	 * What color to use
	 */
	private short color;
	/**
	 * Decimal scaling of the value; for times, the number of fractional
	 * second digits
	 */
	private int scale;
	/**
	 * Fixed fraction denominator given in the format, or 0
	 */
	private int denominator;
	/**
	 * Digits in the format -- index 0 is the integer part, index 1 is
	 * the decimal part or numerator, and index 2 is the exponent or
	 * denominator.
	 */
	private Digits[] digits;
	/**
	 * Locale id from a [$sym-loc] section, or zero if there is none.
	 */
	private long localeCode;
	/**
	 * Parsed format -- a sequence of codes, each followed by its data.
	 */
	private StringBuilder result = new StringBuilder();
	private FormatDigits[] formatDigits = new FormatDigits[4];
	//used to append fraction parts and values to buffers
	private DoubleToDigits doubleDigits = new DoubleToDigits();

	/**
	 * Create and initialize one format object
	 */
	SingleFormat( )
	{
		digits = new Digits[NUMBER_OF_DIGITS_OBJECTS];
		int i = 0;
		for ( i = 0; i < NUMBER_OF_DIGITS_OBJECTS; i++ )
			digits[i] = new Digits( );
		for ( i = 0; i < 4; ++i )
			formatDigits[i] = new FormatDigits( );
		clear( );
	}

	/**
	 * Reset this object for reuse
	 */
	void clear( )
	{
		type = SingleFormat.NO_TYPE;
		operator = SingleFormat.NO_OP;
		operand = 0.0;
		fill = false;
		parens = false;
		isColor = false;
		isDate = false;
		isTime = false;
		userOperator = false;
		color = SingleFormat.NO_COLOR;
		scale = 0;
		denominator = 0;
		for ( int i = 0; i < NUMBER_OF_DIGITS_OBJECTS; i++ )
			digits[i].clear( );
		result.setLength( 0 );
	}

	/**
	 * Parse a single format piece, set the operator and operand for that
	 * piece, and save the format result.
	 *
	 * @param parser StringParser object holding one format piece (I.e., it's
	 * either the first, second, or third piece).
	 * @return True if the piece was successfully parsed, false otherwise.
	 */
	boolean parse( StringParser parser )
	{
		/* The first pass prefers date/time interpretations and only accepts
		 * the piece if it is a date or time format; the second pass prefers
		 * numeric interpretations and accepts any valid piece.
		 */
		assert( null != parser && 0 < parser.getSize( )):
					   	"Null or empty StringParser";

		int lastParsedStringIndex = parser.getIndex( );
		boolean succeeded = false;

		// A pass restarts from the same parser position. The second pass runs only if the first
		// one failed.
		for ( int pass = 0; pass < 2 && !succeeded; ++pass)
		{
			//true if encountered '?' in the fraction
			boolean foundQuestionMark = false;
			//reset the parser index for each pass
			parser.setIndex(lastParsedStringIndex );
			//set if am/pm format is found
			boolean foundAMPM = false;
			//position of the 12-hour flag of the last hour code
			int hoursLengthPos = -1;
			//Digits object receiving the digits: 0 integer, 1 decimal or
			//numerator, 2 exponent or denominator
			int digitsIndex = 0;

			//clear the single format data
			clear( );
			// Each iteration handles one input character or token. Leaving with break fails the
			// current pass; reaching the end of the piece with a valid type succeeds.
			loop:
				for (;;)
			{
				if ( parser.clipString( "General" ) )
				{
					if( type == NO_TYPE)
					{
						type = GENERAL_TYPE;
						result.append( ( char ) GENERAL );
						continue loop;
					}
					break loop;
				}

				char inputChar = parser.getNextChar( );

				if ( inputChar == '\0' || inputChar == ';' )
				{
					//the first pass only accepts date/time formats
					if ( ( type != FRACTION_TYPE || digits[2].getDigits( ) != 0 )
						 && ( pass != 0 || isDate || isTime ) )
					{
						// A piece holding only a condition or a color still has to format
						// something, so it gets a GENERAL code.
						if ( 0 == result.length( )
							 && ( userOperator
							|| isColor ) )
						{
							type = GENERAL_TYPE;
							result.append( ( char ) GENERAL );
						}
						//'+' marks the end of the piece
						result.append( '+' );
						// Fraction and scientific output scale the value elsewhere, so any scale
						// taken from commas or '%' is dropped.
						if ( FRACTION_TYPE == type
							 || SCIENTIFIC_TYPE == type )
							scale = 0;
						//leave the ';' so the caller knows another piece follows
						if ( inputChar == ';' )
							parser.backup( );
						succeeded = true;
					}
					break loop;
				}

				// Each character is tried under the preferred pass first and then the other one.
				// Pass 0 prefers date and time meanings, pass 1 numeric ones, so for example 'm'
				// or '/' stay available to both.
				for ( int loop_pass = pass; loop_pass < pass + 2; ++loop_pass)
				{
					int use_pass = loop_pass % 2;

					if ( inputChar == '[' )
					{
						if ( parser.clipChar( '$' ) )
						{
							//[$sym-loc]: currency symbol and locale
							result.append( ( char ) LOCALE );

							int dash_index = parser.findChar( '-' );
							int bracket_index = parser.findChar( ']' );
							// The symbol ends at '-' when one comes before ']', and at ']'
							// otherwise.
							if ( bracket_index < dash_index || 0 > dash_index )
								dash_index = bracket_index;
							if ( 0 > dash_index )
								break loop;
							int currency_length = dash_index - parser.getIndex( );
							if ( 0 < currency_length )
							{
								// A non-empty symbol makes this a currency format. That is only
								// allowed on the numeric pass and only when no non-numeric type is
								// already set.
								if ( 0 == use_pass
									 || ( ( type != NO_TYPE )
									&& !isNumeric( ) ) )
									break loop;
								type = CURRENCY_TYPE;
							}
							result.append( ( char ) currency_length );
							result.append( parser.toString( ), 0, currency_length );
							parser.setIndex( dash_index );

							//get the locale information. it's a hex number that directly follows $-
							//eg [$$-409]
							localeCode = 0;
							if ( parser.clipChar( '-' )
								 && parser.clipHex( ) )
								localeCode = parser.getLong( );
							//stored as two chars, low half first
							result.append( ( char ) localeCode );
							result.append( ( char )( localeCode >>> 16) );
						}
						else
						{
							bracket:
							{
								//condition
								for ( int op = 0; op < FORMAT_OPS.length; op++ )
								{
									if ( parser.clipToken( FORMAT_OPS[op] ) )
									{
										// Only one condition is allowed per piece. A second one
										// invalidates it.
										if ( operator != NO_OP )
											break loop;
										userOperator = true;
										operator = ( short ) op;
										if ( parser.clipDouble( '0', '.', false ) )
											operand = parser.getDouble( );
										break bracket;
									}
								}
								//color
								for ( int colorIndex = 0; colorIndex < FORMAT_COLORS.length; colorIndex++ )
								{
									if ( parser.clipTokenBeforeDigits( FORMAT_COLORS[colorIndex] ) )
									{
										if ( isColor )
											break bracket;
										isColor = true;
										color = ( short ) colorIndex;
										// The COLOR entry must carry an index in the range 1
										// through 56.
										if ( color == COLOR && parser.clipInt( )
											 && ( parser.getInt( ) < 1 || parser.getInt( ) > 56 ) )
											break loop;
										break bracket;
									}
								}
								//total time (absolute hours, minutes, seconds only)
								if ( ( !parser.clipRepeatingChar( 'h' ) && !parser.clipRepeatingChar( 'm' )
									   && !parser.clipRepeatingChar( 's' )
									   && !parser.clipRepeatingChar( '\u0e0a' )
									   && !parser.clipRepeatingChar( '\u0e19' )
									   && !parser.clipRepeatingChar( '\u0e17' ) )
									 || use_pass != 0
									 || ( ( type != NO_TYPE ) && ( type != DATE_TYPE ) ) )
									break loop;
								type = DATE_TIME_TYPE;
								// Offset -1 is the last character clipped, which identifies the
								// letter that was repeated.
								char timeChar = parser.getCharFromOffset( -1);
								switch ( timeChar )
								{
								case 'h':
									result.append( ( char ) TOTAL_HOURS );
									break;
								case 'm':
									result.append( ( char ) TOTAL_MINUTES );
									break;
								case 's':
									result.append( ( char ) TOTAL_SECONDS );
									break;
								case '\u0e0a':
									result.append( ( char ) THAI_TOTAL_HOURS );
									break;
								case '\u0e19':
									result.append( ( char ) THAI_TOTAL_MINUTES );
									break;
								default:
									assert( '\u0e17' == timeChar );
									result.append( ( char ) THAI_TOTAL_SECONDS );
									break;
								}
								result.append( ( char ) parser.getCount( ) );

								//seconds may be followed by .000
								if ( timeChar == 's'
									 && parser.getNextCharWithoutAdvance( ) == '.'
									 && parser.getCharFromOffset( 1) == '0' )
								{
									parser.advance( );
									if ( !parser.clipRepeatingChar( '0' ) )
										break loop;
									scale = parser.getCount( );
								}
								isTime = true;
							}
						}

						//jump past the closing bracket
						int pos = parser.findChar( ']' );
						if ( 0 > pos )
							break loop; //invalid case
						parser.setIndex( pos + 1 );
						continue loop;
					}
					if ( inputChar == '"' )
					{
						//"$" is a currency sign
						if ( use_pass != 0 && parser.clipChar( '$' ) )
						{
							if ( parser.getNextChar( ) == '"' )
							{
								if ( type != NO_TYPE && !isNumeric( ) )
									break loop;
								type = CURRENCY_TYPE;
								result.append( ( char ) CURRENCY );
								continue loop;
							}
							parser.unclipToken( );
						}
						result.append( ( char ) STRING );
						int end_quote = parser.findChar( '"' );
						if ( 0 > end_quote )
							break loop;
						int length = end_quote - parser.getIndex( );
						result.append( ( char ) length );
						result.append( parser.toString( ), 0, length );
						parser.setIndex( end_quote + 1 );
						continue loop;
					}
					if ( '*' == inputChar )
					{
						if ( fill )
							break loop; //only one fill allowed
						fill = true;
						result.append( ( char ) FILL );
						if ( '\0' == parser.getNextCharWithoutAdvance( ) )
							break loop;
						result.append( parser.getNextChar( ) );
						continue loop;
					}
					if ( '_' == inputChar ) //treat same as fill except we know the put the space char
					{
						result.append( ( char ) SPACE_CHAR );
						if ( '\0' == parser.getNextCharWithoutAdvance( ) )
							break loop;
						result.append( parser.getNextChar( ) );
						continue loop;
					}
					if ( '\\' == inputChar )
					{
						if ( parser.atEnd( ) )
							break loop;
						result.append( ( char ) CHAR );
						if ( parser.getNextCharWithoutAdvance( ) == '(' )
							parens = true;
						result.append( parser.getNextChar( ) );
						continue loop;
					}

					if ( 0 == use_pass )
					{
						if ( isDate && ( '/' == inputChar ) )
						{
							result.append( ( char ) DATE_CHAR );
							continue loop;
						}
						if ( isTime && ( ':' == inputChar ) )
						{
							result.append( ( char ) TIME_CHAR );
							continue loop;
						}
					}
					else
					{
						// Once a fixed denominator has been read, no more digit codes are
						// accepted.
						if ( ( 0 == denominator )
							 && ( ( '0' == inputChar )
								  || ( '#' == inputChar )
								  || ( '?' == inputChar ) ) )
						{
							//if we didn't find current type, we set to number
							if ( type == NO_TYPE )
								type = NUMBER_TYPE;
							if ( !isNumeric( ) )
								break loop;
							result.append( ( char )( '0' == inputChar? DIGIT:
											'#' == inputChar? DIGIT_IF_NEEDED: DIGIT_OR_SPACE ) );
							if ( FRACTION_TYPE == type )
							{
								if ( 0 != denominator )
									break loop;
								// on denominator, ? is left justified
								if ( '?' == inputChar )
								{
									if ( 0 == digits[2].getDigits( ) )
										digits[2].setLeftJustified( true );
									foundQuestionMark = true;
								}
								// the '?''s come after '#'s
								else if ( foundQuestionMark )
									break loop;
							}
							result.append( ( char ) digitsIndex );
							digits[digitsIndex].increment( );
							continue loop;
						}
						if ( ( FRACTION_TYPE == type )
							 && ( 0 == denominator )
							 && Character.isDigit( inputChar ) )
						{
							//fixed denominator, e.g. #/16
							if ( digitsIndex != 2
								 || 0 != digits[2].getDigits( ) )
								break loop;
							digits[2].setLeftJustified( true );
							parser.backup( );
							int start = parser.getIndex( );
							parser.clipInt( );
							denominator = parser.getInt( );
							digits[2].setDigits( parser.getIndex( ) - start );
							// One space-or-digit slot is written for each character of the
							// literal. Example: #/16 yields two slots.
							for ( ; start++ < parser.getIndex( ); )
							{
								result.append( ( char ) DIGIT_OR_SPACE );
								result.append( ( char ) 2 );
							}
							continue loop;
						}
						if ( '%' == inputChar )
						{
							if ( type != NO_TYPE && type != NUMBER_TYPE )
							{
								if ( !isNumeric( ) )
									return false;
							}
							else
								type = PERCENT_TYPE;
							// '%' multiplies the value by 100. Here that shows as scale dropping
							// by 2, and format() divides by 10^scale.
							scale -= 2;
							result.append( ( char ) PERCENT );
							continue loop;
						}
						if ( ( 'E' == inputChar )
							 || ( 'e' == inputChar ) )
						{
							if ( type != NO_TYPE
								 && !isNumeric( ) )
								break loop;
							type = SCIENTIFIC_TYPE;
							result.append( ( char ) SCIENTIFIC );
							//bit 0: lower case e, bit 1: show '+'
							char mode = ( char )( 'E' == inputChar? 0: 1 );
							char exp = parser.getNextChar( );
							if ( '+' == exp )
								mode |= 2;
							else if ( '-' != exp )
								break loop;
							result.append( mode );
							digitsIndex = 2;
							continue loop;
						}
						// A '/' is a fraction only after integer digits, before any decimal point
						// or exponent.
						if ( NUMBER_TYPE == type
							 && digitsIndex <= 0
							 && ( '/' == inputChar ) )
						{
							result.append( ( char ) FRACTION );
							type = FRACTION_TYPE;
							//the digits directly before the slash belong to the numerator
							for ( int max_offset = 2; parser.getIndex( ) - max_offset >= lastParsedStringIndex; max_offset++ )
							{
								char previous = parser.getCharFromOffset( -max_offset );
								if ( '0' != previous && '#' != previous && '?' != previous )
									break;
								// Each DIGIT code occupies two chars, the code and its Digits
								// index. Stepping back (max_offset - 1) * 2 reaches the index char
								// of an earlier digit, which is bumped from 0 to 1 so that digit
								// counts toward the numerator.
								int use = result.length( ) - ( max_offset - 1) * 2;
								char var = result.charAt( use );
								result.setCharAt( use, ( char )( var + 1) );
								digits[0].decrement( );
								digits[1].increment( );
							}
							digitsIndex = 2;
							continue loop;
						}
						if ( '@' == inputChar )
						{
							//string format
							if ( NO_TYPE == type )
								type = STRING_TYPE;
							if ( STRING_TYPE == type
								 && ( NO_OP == operator
									  || ANY_OP == operator ) )
							{
								result.append( ( char ) VAL_STRING );
								continue loop;
							}
							break loop;
						}
						if ( '.' == inputChar )
						{
							result.append( ( char ) DECIMAL_SEPARATOR );
							if ( 0 == digitsIndex )
							{
								digitsIndex = 1;
								digits[1].setLeftJustified( true );
							}
							continue loop;
						}
						if ( ',' == inputChar )
						{
							// Offset -2 is the character before the comma, because the comma has
							// already been read.
							char before = parser.getCharFromOffset( -2);
							//a comma not after a digit is a plain character
							if ( '0' != before && '#' != before )
							{
								result.append( ( char ) CHAR );
								result.append( parser.getCharFromOffset( -1) );
								continue loop;
							}
							char after = parser.getNextCharWithoutAdvance( );
							//trailing commas scale the value by thousands
							if ( '0' != after && '#' != after )
							{
								// Each trailing comma divides by 1000. Example: "0,," gives scale
								// 6.
								do
								{
									scale += 3;
								} while ( parser.clipChar( ',' ) );
								continue loop;
							}
							//put the comma in the Digits object
							digits[0].setCommas( true );
							continue loop;
						}
					}

					// Steps back so the date and time word matches below can see the current
					// character.
					parser.backup( );
					if ( 0 == use_pass )
					{
						int offset = 0;
						if ( parser.clipString( "AM/PM" ) )
						{
							result.append( ( char ) AM_PM );
							offset = -5;
						}
						else if ( parser.clipString( "A/P" ) )
						{
							result.append( ( char ) A_P );
							offset = -3;
						}
						if ( offset != 0 )
						{
							// The char after the code is the text length, followed by the text as
							// written. Example: "AM/PM" stores 5 and its five characters.
							result.append( ( char ) -offset );
							while ( offset < 0 )
								result.append( parser.getCharFromOffset( offset++ ) );
							foundAMPM = true;
							//the hour before is in 12 hour form
							if ( hoursLengthPos >= 0 )
								result.setCharAt( hoursLengthPos, ( char ) 1 );
							isTime = true;
							if ( type == NO_TYPE || type == DATE_TYPE )
								type = DATE_TIME_TYPE;
							if ( type != DATE_TIME_TYPE )
								break loop;
							continue loop;
						}

						//'m' is minutes in a time context, month otherwise
						boolean english_first = ( isTime
												  && parser.peekSecondCharWithRepeat( ) != '/' )
												|| parser.peekSecondCharWithRepeat( ) == ':';
						for ( int loop2_pass = 0; loop2_pass < 2; ++loop2_pass)
						{
							timeOrDate:
							{
								if ( english_first )
								{
									if ( parser.clipRepeatingChar( 'h' ) )
									{
										result.append( ( char ) HOUR );
										// Repeated letters collapse to a length of 1 or 2.
										result.append( ( char )( parser.getCount( ) >= 2? 2: 1) );
										// Remembers where the 12-hour flag is, so a later AM/PM
										// can set it.
										hoursLengthPos = result.length( );
										result.append( ( char )( foundAMPM? 1: 0) );
									}
									else if ( parser.clipRepeatingChar( 'm' ) )
									{
										result.append( ( char ) MINUTE );
										result.append( ( char )( parser.getCount( ) >= 2? 2: 1) );
									}
									else if ( parser.clipRepeatingChar( 's' ) )
									{
										result.append( ( char ) SECOND );
										result.append( ( char )( parser.getCount( ) >= 2? 2: 1) );

										//seconds may be followed by .000
										if ( parser.getNextCharWithoutAdvance( ) == '.'
											 && parser.getCharFromOffset( 1) == '0' )
										{
											parser.advance( );
											if ( !parser.clipRepeatingChar( '0' ) )
												break loop;
											scale = parser.getCount( );
										}
									}
									else if ( parser.clipRepeatingChar( '\u0e0a' ) )
									{
										result.append( ( char ) THAI_HOUR );
										result.append( ( char )( parser.getCount( ) >= 2? 2: 1) );
										hoursLengthPos = result.length( );
										result.append( ( char )( foundAMPM? 1: 0) );
									}
									else if ( parser.clipRepeatingChar( '\u0e19' ) )
									{
										result.append( ( char ) THAI_MINUTE );
										result.append( ( char )( parser.getCount( ) >= 2? 2: 1) );
									}
									else if ( parser.clipRepeatingChar( '\u0e17' ) )
									{
										result.append( ( char ) THAI_SECOND );
										result.append( ( char )( parser.getCount( ) >= 2? 2: 1) );

										//seconds may be followed by .000
										if ( parser.getNextCharWithoutAdvance( ) == '.'
											 && parser.getCharFromOffset( 1) == '0' )
										{
											parser.advance( );
											if ( !parser.clipRepeatingChar( '0' ) )
												break loop;
											scale = parser.getCount( );
										}
									}
									else
										break timeOrDate;

									isTime = true;
									if ( type == NO_TYPE || type == DATE_TYPE )
										type = DATE_TIME_TYPE;
									if ( type != DATE_TIME_TYPE )
										break loop;
									continue loop;
								}

								if ( parser.clipRepeatingChar( 'y' ) )
								{
									result.append( ( char ) YEAR );
									// Three or more 'y' gives a four-digit year, fewer gives two
									// digits.
									result.append( ( char )( parser.getCount( ) >= 3? 4: 2) );
								}
								else if ( parser.clipRepeatingChar( 'm' ) )
								{
									result.append( ( char ) MONTH );
									// 3: abbreviated name
									// 4: full name
									// 5: first letter
									result.append( ( char )( ( parser.getCount( ) >= 5 )? 5: parser.getCount( ) ) );
								}
								else if ( parser.clipRepeatingChar( 'd' ) )
								{
									result.append( ( char ) DAY );
									//3 and 4 are the day of the week
									result.append( ( char )( ( parser.getCount( ) >= 4 )? 4: parser.getCount( ) ) );
								}
								else if ( parser.clipRepeatingChar( 'g' ) )
								{
									result.append( ( char ) ERA_NAME );
									//length 1 - short, 2 - medium, 3 - long
									result.append( ( char )( ( parser.getCount( ) >= 3 )? 3: parser.getCount( ) ) );
								}
								else if ( parser.clipRepeatingChar( 'e' ) )
								{
									result.append( ( char ) ERA_YEAR );
									result.append( ( char )( parser.getCount( ) >= 2? 2: 1) );
								}
								else if ( parser.clipRepeatingChar( 'a' ) )
								{
									result.append( ( char ) FAR_EAST_DAY );
									//length 4 or more is the long name, otherwise abbreviated
									result.append( ( char )( parser.getCount( ) >= 4? 4: 3) );
								}
								else if ( parser.clipRepeatingChar( '\u0e1b' ) )
								{
									result.append( ( char ) THAI_YEAR );
									result.append( ( char )( parser.getCount( ) >= 3? 4: 2) );
								}
								else if ( parser.clipRepeatingChar( '\u0e14' ) )
								{
									result.append( ( char ) THAI_MONTH );
									result.append( ( char )( ( parser.getCount( ) >= 5 )? 5: parser.getCount( ) ) );
								}
								else if ( parser.clipRepeatingChar( '\u0e27' ) )
								{
									result.append( ( char ) THAI_DAY );
									result.append( ( char )( ( parser.getCount( ) >= 4 )? 4: parser.getCount( ) ) );
								}
								else if ( parser.clipRepeatingChar( 'b' ) )
								{
									result.append( ( char ) BHUDDIST_YEAR );
									result.append( ( char )( parser.getCount( ) >= 3? 4: 2) );
								}
								else
									break timeOrDate;

								if ( NO_TYPE == type )
									type = DATE_TYPE;
								if ( type != DATE_TYPE && type != DATE_TIME_TYPE )
									break loop;
								isDate = true;
								continue loop;
							}
							english_first = !english_first;
						}
					}
					else if ( parser.clipChar( '$' ) )
					{	//found $ sign
						if ( type != NO_TYPE && !isNumeric( ) )
							break loop;
						type = CURRENCY_TYPE;
						result.append( ( char ) CURRENCY );
						continue loop;
					}
					// Neither pass matched a special meaning, so the character read is consumed
					// and falls through to the literal character code below.
					parser.advance( );
				}
				//anything else is a literal character
				result.append( ( char ) CHAR );
				if( inputChar == '(')
					parens = true;
				result.append( parser.getCharFromOffset( -1) );
			}
		}
		return succeeded;
	}

	/**
	 * Return true if the value meets the given criteria assuming the object
	 * either has no operator or the value meets the operator specifications.
	 *
	 * @param value Value in question
	 * @return True if there is no operator defined or value meets the
	 * criteria.
	 */
	boolean meetsCriteria( final double value )
	{
		// With no operator, or ANY_OP, every value matches.
		boolean successfulCompare = true;

		switch ( operator )
		{
		case LESS_EQUAL_OP:
			if ( value > operand )
				successfulCompare = false;
			break;
		case GREATER_EQUAL_OP:
			if ( value < operand )
				successfulCompare = false;
			break;
		case NOT_EQUAL_OP:
			if ( value == operand )
				successfulCompare = false;
			break;
		case LESS_OP:
			if ( value >= operand )
				successfulCompare = false;
			break;
		case EQUAL_OP:
			if ( value != operand )
				successfulCompare = false;
			break;
		case GREATER_OP:
			if ( value <= operand )
				successfulCompare = false;
			break;
		default:
			break;
		}

		return successfulCompare;
	}

	/**
	 * This is a stripped-down version of the format(double value,...) method
	 * (below).  It doesn't handle numerical data, and it usually just passes
	 * that data into the formatted result as is.
	 *
	 * @param locale Currency or other special symbols can be locale specific
	 * @param text Value to be formatted
	 * @param isScreenOutput true to leave out the characters of _ codes
	 * @return The formatted data
	 */
	String format( Locale locale, final String text, boolean isScreenOutput )
	{
		FormatBuffer buffer = new FormatBuffer( );
		// Reads back the code sequence built by parse(). This text variant emits only literal and
		// text codes and stops at the first other code, which includes the '+' end marker.
		StringParser parser = new StringParser( result.toString( ) );
		for ( ;;)
		{
			assert ( !parser.atEnd( ) );
			switch ( ( int )parser.getNextChar( ) )
			{
			case GENERAL:
			case VAL_STRING:
				buffer.append( text );
				break;
			case CHAR:
				buffer.append( parser.getNextChar( ) );
				break;
			case STRING:
				buffer.append( parser, parser.getNextChar( ) );
				break;
			case SPACE_CHAR:
				char fillCharacter = parser.getNextChar( );
				if (!isScreenOutput)
					buffer.append( fillCharacter );
				break;
			case DATE_CHAR:
				buffer.append( '/' );
				break;
			case TIME_CHAR:
				buffer.append( ':' );
				break;
			default:
				return buffer.toString( );
			}
		}
	}

	/**
	 * This method builds the formatted string.  The main loop goes through
	 * every code in the parsed format and appends the matching output.
	 *
	 * @param locale Locale to use when building currency symbols, etc.
	 * @param d		Value to turn into a string
	 * @param isScreenOutput true to leave out the characters of _ codes
	 * @return The formatted string for this value
	 */
	String format( Locale locale, double d, boolean isScreenOutput )
	{
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(locale);
		DoubleToDigits doubleDigits = new DoubleToDigits( );
		DateTime dateTime = new DateTime( );
		char decimal_separator = decimalFormatSymbols.getDecimalSeparator() ;
		char comma_sep = decimalFormatSymbols.getGroupingSeparator() ;
		boolean negative = false;
		boolean reducing = false;
		DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(locale);
		StringParser parser = new StringParser( result.toString( ) );
		FormatBuffer buffer = new FormatBuffer( );

		if ( DATE_TYPE != type && DATE_TIME_TYPE != type )
		{
			if ( STRING_TYPE == type || GENERAL_TYPE == type )
				;
			else
			{
				// A positive scale divides by 10^scale for thousands, and a negative scale
				// multiplies for percent.
				if ( 0 != scale )
					d = MathUtil.pow10( d, -scale );

				/* Initialize the FormatDigits objects, getting the counts.  These
				 * can be changed later on.
				 */
				int i = 0;
				for ( i = 0; i < NUMBER_OF_DIGITS_OBJECTS; i++ )
				{
					formatDigits[i].setDigitsWanted( digits[i].getDigits( ) );
					formatDigits[i].setLeftJustified( digits[i].isLeftJustified( ) );
					formatDigits[i].setCommas( digits[i].hasCommas( ) );
					formatDigits[i].clear( );
				}
				if ( SCIENTIFIC_TYPE == type )
				{
					//get the digits objects - coefficient, decimal and exponent
					doubleDigits.doubleToDigits( d, formatDigits[0].getDigitsWanted( ) + formatDigits[1].getDigitsWanted( ), 0, 14, true, formatDigits[0].getDigitsWanted( ) );
					negative = doubleDigits.isNegative( );
					formatDigits[0].init( doubleDigits.getLeft( ).toString( ) );
					formatDigits[1].init( doubleDigits.getRight( ).toString( ) );
					formatDigits[2].init( doubleDigits.getExponent( ).toString( ) );
				}
				else if ( FRACTION_TYPE == type )
				{	
					// Works from the parsed digit counts and the fixed denominator, which is 0
					// when there is none.
					doubleDigits.getFractionInfo( d, digits[0].getDigits( ), digits[2].getDigits( ), denominator );
					negative = doubleDigits.isNegative( );
					// The integer part is written when the format has integer digits and either
					// the value has a whole part or there is no numerator.
					if ( formatDigits[0].getDigitsWanted( ) != 0
						 && ( doubleDigits.getFractionInteger( ) != 0
						  || doubleDigits.getFractionNumerator( ) == 0 ) )
					{
						doubleDigits.getLeft( ).setLength( 0 );
						this.doubleDigits.appendDoubleToBuf( doubleDigits.getFractionInteger( ), doubleDigits.getLeft( ), decimal_separator );
						formatDigits[0].init( doubleDigits.getLeft( ).toString( ) );
					}
					//no fraction part: the numerator, slash and denominator become spaces
					if ( doubleDigits.getFractionNumerator( ) == 0
						&& formatDigits[2].isLeftJustified()
						&& !formatDigits[0].atEnd() )
					{
						reducing = true;

						if ( formatDigits[0].atEnd( ) )
							negative = false;
					}

					if ( !reducing )
					{
						doubleDigits.getRight( ).setLength( 0 );
						this.doubleDigits.appendDoubleToBuf( doubleDigits.getFractionNumerator( ), doubleDigits.getRight( ), decimal_separator );
						formatDigits[1].init( doubleDigits.getRight( ).toString( ) );
						doubleDigits.getExponent( ).setLength( 0 );
						this.doubleDigits.appendDoubleToBuf( doubleDigits.getFractionDenominator( ), doubleDigits.getExponent( ), decimal_separator );
						formatDigits[2].init( doubleDigits.getExponent( ).toString( ) );
					}
				}
				else
				{
					doubleDigits.doubleToDigits( d, formatDigits[1].getDigitsWanted( ), -1, 14, true, 0 );
					negative = doubleDigits.isNegative( );
					formatDigits[0].init( doubleDigits.getLeft( ).toString( ) );
					formatDigits[1].init( doubleDigits.getRight( ).toString( ) );
					formatDigits[2].init( doubleDigits.getExponent( ).toString( ) );
				}
			}
		}
		else
		{
			boolean dateTimeConvSucceeded;
			if ( isDate )
			{
				if ( isTime )
				{
					dateTimeConvSucceeded = dateTime.numberToDateTime( locale, d, scale );
				}
				else
					dateTimeConvSucceeded = dateTime.numberToDate( locale, d, scale );
			}
			else
				dateTimeConvSucceeded = dateTime.numberToTime( d, scale );
			// If the value can't be converted, just use the raw value!
			if ( !dateTimeConvSucceeded )
			{
				return Double.toString( d );
			}
		}

		// A "[<0]" piece is already chosen for negatives, so no minus sign is added.
		if ( negative
			 && ( LESS_OP != operator || 0 != operand ) )
		{
			buffer.append( '-' );
		}

		boolean useThaiDigits = false;
		boolean thaiDigits = false;
		for ( ;;)
		{
			assert ( !parser.atEnd( ) );

			char code = parser.getNextChar( );
			switch ( code )
			{
			case GENERAL:
				{
					GeneralFormatBuilder builder = new GeneralFormatBuilder( buffer, doubleDigits );
					builder.init( d, operator, operand );
					builder.buildIt( decimal_separator, useThaiDigits );
				}
				continue;
			case DIGIT:
			case DIGIT_IF_NEEDED:
			case DIGIT_OR_SPACE:
				{
					char who = parser.getNextChar( );
					// The char after each digit code selects which FormatDigits to draw from: 0, 1
					// or 2.
					FormatDigits use = formatDigits[who];
					int remain = use.getNrCharsLeft( );

					//digits beyond the ones in the format go first
					for ( ; remain > use.getDigitsWanted( ); )
					{
						buffer.append( use.getNextChar( ) );
						--remain;

						if ( use.hasCommas( )
							 && remain > 0
							 && ( remain % 3 ) == 0 )
							buffer.append( comma_sep );
					}
					char pad = 0;

					// The leading digit slot of an integer part, or any slot of a left-justified
					// part, takes the next real digit. Otherwise a slot shows a digit only once
					// the remaining characters have shrunk to the slots left. Example: the value 7
					// in "000" leaves one char against three slots, so the first two slots pad
					// with '0' and the last one prints 7.
					if ( use.isLeftJustified( )
						 || ( FRACTION_TYPE == type
							  && 2 == who
							  && DIGIT_OR_SPACE == code ) ?
						 remain > 0: remain == use.getDigitsWanted( ) )
						pad = use.getNextChar( );
					else if ( DIGIT == code
							  || ( FRACTION_TYPE == type
								   && 0 == who
								   && reducing ) )
						pad = '0';
					else if ( DIGIT_OR_SPACE == code )
						pad = ' ';

					if ( 0 != pad )
					{
						if ( ' ' == pad )
							buffer.addSpaceChar('0',buffer.length());
						else
						{
							buffer.append( pad );
						}
						int rem = use.getNrCharsLeft( );
						// Adds a grouping separator when the digits still to come are a positive
						// multiple of three.
						if ( use.hasCommas( )
							 && rem > 0
							 && ( rem % 3 ) == 0 )
							buffer.append( comma_sep );
					}
					use.decrement( );
				}
				continue;
			case DECIMAL_SEPARATOR:
				{
					FormatDigits use = formatDigits[0];
					int remain = use.getNrCharsLeft( );
					// Flushes any integer digits still pending before the separator.
					for ( ; remain > 0; --remain)
						buffer.append( use.getNextChar( ) );
					buffer.append( decimal_separator );
				}
				continue;
			case CURRENCY:
				buffer.getBuffer( ).append( decimalFormatSymbols.getCurrencySymbol( ) );
				continue;
			case SCIENTIFIC:
				{
					char scientific = parser.getNextChar( );
					buffer.append( ( 0 == ( scientific & 1) )? 'E': 'e' );
					if ( doubleDigits.isNegativeExponent( ) )
						buffer.append( '-' );
					else if ( 0 != ( scientific & 2) )
						buffer.append( '+' );
				}
				continue;
			case PERCENT:
				buffer.append( '%' );
				continue;
			case FRACTION:
				if ( reducing )
					buffer.addSpaceChar('/',buffer.length());
				else
					buffer.append( '/' );
				continue;
			case MONTH:
			case DAY:
			case YEAR:
			case HOUR:
			case MINUTE:
			case SECOND:
			case TOTAL_HOURS:
			case TOTAL_MINUTES:
			case TOTAL_SECONDS:
			case ERA_NAME:
			case ERA_YEAR:
			case FAR_EAST_DAY:
			case BHUDDIST_YEAR:
				break;
			case AM_PM:
			case A_P:
			case SYSTEM_AM_PM:
				{
					char use_len = parser.getNextChar( );
					int start = 0;
					int end = 0;
					//the part before the '/' is AM, the part after it PM
					for ( int scan = 0; scan < use_len; ++scan )
					{
						if ( parser.getCharFromOffset( scan ) != '/' )
							continue;
						// Before noon, the text up to '/' is output. From noon on, the text after
						// '/' is output. Without a '/', nothing is written.
						if ( dateTime.getHour24( ) < 12 )
							end = scan;
						else
						{
							start = scan + 1;
							end = use_len;
						}
						break;
					}
					for ( ; start < end; ++start)
						buffer.append( parser.getCharFromOffset( start) );
					parser.skip( use_len );
				}
				continue;
			case CHAR:
				buffer.append( parser.getNextChar( ) );
				continue;
			case STRING:
				buffer.append( parser, parser.getNextChar( ) );
				continue;
			case VAL_STRING:
				this.doubleDigits.appendDoubleToBuf( d, buffer.getBuffer( ), decimal_separator );
				continue;
			case FILL:
				buffer.setFillPos( buffer.length( ) );
				buffer.setFillChar( parser.getNextChar( ) );
				continue;
			case SPACE_CHAR:
				{
					char fillCharacter = parser.getNextChar( );
					if ( !isScreenOutput )
						buffer.append( fillCharacter );
				}
				continue;
			case DATE_CHAR:
				buffer.append( '/' );
				continue;
			case TIME_CHAR:
				buffer.append( ':' );
				continue;
			case LOCALE:
				//the currency symbol, then skip the two locale chars
				buffer.append( parser, parser.getNextChar( ) );
				parser.advance( );
				parser.advance( );
				continue;
			case THAI_MONTH:
			case THAI_DAY:
			case THAI_YEAR:
			case THAI_HOUR:
			case THAI_MINUTE:
			case THAI_SECOND:
			case THAI_TOTAL_HOURS:
			case THAI_TOTAL_MINUTES:
			case THAI_TOTAL_SECONDS:
				thaiDigits = true;
				break;
			case THAI_DIGITS:
				useThaiDigits = true;
				for ( int index = 0; index < formatDigits.length; index++ )
					formatDigits[index].convertDigits( '\u0e50' );
				continue;
			default:
				return buffer.toString();
			}

			//date and time codes
			int start = buffer.length( );
			try
			{
				char length = parser.getNextChar( );
				int value = 0;
				switch ( code )
				{
				case MONTH:
				case THAI_MONTH:
					switch ( length )
					{
					case 1:
					case 2:
						value = dateTime.getMonth( );
						break;
					case 3:
						buffer.append( dateFormatSymbols.getShortMonths()[dateTime.getMonth( ) - 1] );
						// Name output is text, so the Thai digit conversion is turned off.
						thaiDigits = false;
						continue;
					case 4:
						buffer.append( dateFormatSymbols.getMonths()[dateTime.getMonth( ) - 1] );
						thaiDigits = false;
						continue;
					default:
						buffer.append( dateFormatSymbols.getMonths()[dateTime.getMonth( ) - 1], 0, 1 );
						thaiDigits = false;
						continue;
					}
					break;
				case DAY:
				case THAI_DAY:
					switch ( length )
					{
					case 1:
					case 2:
						value = dateTime.getDayOfMonth( );
						break;
					case 3:
						buffer.append( dateFormatSymbols.getShortWeekdays()[dateTime.getDayOfWeek( )] );
						thaiDigits = false;
						continue;
					default:
						buffer.append( dateFormatSymbols.getWeekdays()[dateTime.getDayOfWeek( )] );
						thaiDigits = false;
						continue;
					}
					break;
				case YEAR:
					// The buffer can force four-digit years no matter what length the format
					// gives.
					if ( buffer.isAllYears() )
						length = 4;
					value = length >= 3? dateTime.getYear( ): dateTime.getYear( ) % 100;
					break;
				case HOUR:
				case THAI_HOUR:
					//the flag after the length tells whether AM/PM is used
					value = parser.getNextChar( ) != '\0'? dateTime.getHour12( ): dateTime.getHour24( );
					break;
				case MINUTE:
				case THAI_MINUTE:
					value = dateTime.getMinute( );
					break;
				case SECOND:
				case TOTAL_SECONDS:
				case THAI_SECOND:
				case THAI_TOTAL_SECONDS:
					if ( TOTAL_SECONDS == code || THAI_TOTAL_SECONDS == code )
					{
						int secondsStart = buffer.length( );
						doubleDigits.appendDoubleToBuf( dateTime.getTotalSeconds( ), buffer.getBuffer( ), decimal_separator );
						// Pads total seconds with leading zeros up to the requested length.
						while ( buffer.length( ) - secondsStart < length )
							buffer.getBuffer().insert( secondsStart, '0' );
					}
					else
						buffer.appendZeroFill( dateTime.getSecond( ), length );
					if ( scale != 0 )
					{
						buffer.append( decimal_separator );
						buffer.appendZeroFill( dateTime.getMillisecond( ), scale );
					}
					continue;
				case TOTAL_HOURS:
				case THAI_TOTAL_HOURS:
					value = dateTime.getTotalHours( );
					break;
				case TOTAL_MINUTES:
				case THAI_TOTAL_MINUTES:
					value = dateTime.getTotalMinutes( );
					break;
				case ERA_NAME:
					switch ( length )
					{
					case 1:
						buffer.append( dateTime.getShortEraName( ) );
						continue;
					case 2:
						buffer.append( dateTime.getMediumEraName( ) );
						continue;
					default:
						buffer.append( dateTime.getLongEraName( ) );
						continue;
					}
				case ERA_YEAR:
					//first year of the Taiwanese era
					if ( dateTime.getYear( ) == 1912
						 && locale.getCountry().equals("TW" ) )
					{
						buffer.append( '\u5143' );
						continue;
					}
					value = dateTime.getEraYear( );
					break;
				case FAR_EAST_DAY:
					switch ( length )
					{
					case 3:
						buffer.append( dateFormatSymbols.getShortWeekdays()[dateTime.getDayOfWeek( )] );
						continue;
					default:
						buffer.append( dateFormatSymbols.getWeekdays()[dateTime.getDayOfWeek( )] );
						continue;
					}
				case THAI_YEAR:
				case BHUDDIST_YEAR:
					if ( buffer.isAllYears() )
						length = 4;
					value = length >= 3? dateTime.getBhuddistYear( ):
						dateTime.getBhuddistYear( ) % 100;
					break;
				default:
					break;
				}
				buffer.appendZeroFill( value, length );
			}
			finally
			{
				// Runs on every exit from this code, including continue, so the Thai conversion
				// applies only to this field's output.
				if ( thaiDigits )
				{
					//convert digits to thai ones
					buffer.convertDigits( start, '\u0e50' );
					thaiDigits = false;
				}
			}
		}
	}

	/**
	 * Access to operand
	 *
	 * @return data operand
	 */
	double getOperand( )
	{
		return operand;
	}

	/**
	 * Access to operator
	 *
	 * @return the operator
	 */
	short getOperator( )
	{
		return operator;
	}

	/**
	 * Provide unconditional access to operator
	 *
	 * @param op New operator
	 */
	void setOperator( short op )
	{
		operator = op;
	}

	/**
	 * Access to type
	 *
	 * @return Type
	 */
	short getType( )
	{
		return type;
	}

	/**
	 * Provide unconditional access to type
	 *
	 * @param newType New type
	 */
	void setType( short newType )
	{
		type = newType;
	}

	/**
	 * Access to paren flag
	 *
	 * @return true if format uses parens, false otherwise
	 */
	boolean usesParens( )
	{
		return parens;
	}

	/**
	 * Return true if the format type is numeric
	 *
	 * @return True if this is a numeric format
	 */
	private boolean isNumeric( )
	{
		return ( NUMBER_TYPE == type
				 || CURRENCY_TYPE == type
				 || PERCENT_TYPE == type
				 || SCIENTIFIC_TYPE == type
				 || FRACTION_TYPE == type );
	}

	/**
	 * Access to format string. Mostly used for debugging
	 *
	 * @return The actual format string
	 */
	public String toString( )
	{
		return result.toString( );
	}
}
/* SingleFormat */
