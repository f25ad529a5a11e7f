package com.obvivio.spreadsheet.impl.output.emitter.util;

import java.util.Locale;

/**
 * The DateTime class contains methods to split an Excel Number to a date and a
 * time and a number of methods for determining various pieces of
 * information about the date or time. The dates will be determined by Excel's
 * calendar which starts at 1/1/1900 and incorrectly assumes February 1900 had
 * 29 days instead of 28.
 */
class DateTime
{
	// lookup of the days in a month
	private static final byte[] DAYS_IN_MONTH = {
			0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
	};


	// Lookup of days accumulated by the beginning of each month for the year
	private static final short[] CUM_DAYS_IN_MONTH = {
			0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365
	};
	

	// Excel day numbers at which the Japanese eras start, latest first
	private static final double[] JAPANESE_ERA_VALS = {
			32516, 9856, 4595, 0
	};


	// Japanese Era start year numbers
	private static final short[] JAPANESE_ERA_YEARS = {
			1989, 1926, 1912, 1868
	};
	

	// Japanese era names
	private static final String[] JAPANESE_SHORT_ERAS = {
			"H", "S", "T", "M"
	};
	private static final String[] JAPANESE_MEDIUM_ERAS = {
			"平", "昭", "大", "明"
	};
	private static final String[] JAPANESE_LONG_ERAS = {
			"平成", "昭和", "大正", "明治"
	};
	
	// values used to store the year, month and day numbers
	private short monthNum;
	private short dayNum;
	private short weekdayNum;
	private short quarterNum;
	private short yearNum;
	private short eraYearNum;
	private short bhuddistYearNum;
	private String shortEraName;
	private String mediumEraName;
	private String longEraName;
	
	// used to store the hour, minute, second numbers
	private short hourNum;
	private short hour12Num;
	private short minuteNum;
	private short secondNum;
	private short milliSecondNum;

	private double dateTimeValue;	
	
	/** 
	 * Converts an Excel DATETIME or TIME number to a date time
	 * 
	 * @param locale The locale used for certain character sets
	 * @param value The numeric value of the date or time
	 * @param fraction the number of fraction digits for the seconds
	 * @return true if the value is a valid Excel date
	 */
	boolean numberToDate( final Locale locale, final double value,
			final int fraction )
	{
		this.dateTimeValue = value;
		return numberToDate( locale, fraction );
	}
	
	/** 
	 * Converts an Excel DATETIME or TIME number to a date time
	 * 
	 * @param value The numeric value of the date or time
	 * @param fraction the number of fraction digits for the seconds
	 * @return true if the value is a valid Excel date
	 */
	boolean numberToDate( final double value, final int fraction )
	{
		this.dateTimeValue = value;
		return numberToDate( null, fraction );
	}

	/** 
	 * Converts an Excel TIME number to a time
	 * 
	 * @param value The numeric value of the date or time
	 * @param fraction the number of fraction digits for the seconds
	 * @return true if the value is a valid Excel date
	 */
	boolean numberToTime( final double value, final int fraction )
	{
		this.dateTimeValue = value;
		return numberToTime( fraction );
	}

	/** 
	 * Converts an Excel TIME number to a time
	 * 
	 * @param fraction the number of fraction digits for the seconds
	 * @return true if the value is a valid Excel date
	 */
	boolean numberToTime( final int fraction )
	{
		return n2dt( null, false, true, fraction );

	}

	/** 
	 * Converts an Excel DATETIME number to a date time
	 * 
	 * @param locale The locale used for certain character sets
	 * @param value The numeric value of the date or time
	 * @param fraction the number of fraction digits for the seconds
	 * @return true if the value is a valid Excel date
	 */
	boolean numberToDateTime( final Locale locale, final double value,
			final int fraction )
	{
		this.dateTimeValue = value;
		return numberToDateTime( locale, fraction );
	}
	
	/** 
	 * Converts an Excel DATETIME number to a date time
	 * 
	 * @param value The numeric value of the date or time
	 * @param fraction the number of fraction digits for the seconds
	 * @return true if the value is a valid Excel date
	 */
	boolean numberToDateTime( final double value, final int fraction )
	{
		this.dateTimeValue = value;
		return numberToDateTime( null, fraction );
	}

	/** 
	 * Converts an Excel DATETIME number to a date time
	 * 
	 * @param locale The locale used for certain character sets
	 * @param fraction the number of fraction digits for the seconds
	 * @return true if the value is a valid Excel date
	 */
	boolean numberToDateTime( final Locale locale, final int fraction )
	{
		return n2dt( locale, true, true, fraction );

	}

	/** 
	 * Converts an Excel DATETIME number to a date
	 * 
	 * @param locale The locale used for certain character sets
	 * @param fraction the number of fraction digits for the seconds
	 * @return true if the value is a valid Excel date
	 */
	boolean numberToDate( final Locale locale, final int fraction )
	{
		return n2dt( locale, true, false, fraction );

	}

	/** 
	 * Converts an Excel DATETIME number to a date
	 * 
	 * @param fraction the number of fraction digits for the seconds
	 * @return true if the value is a valid Excel date
	 */
	boolean numberToDate( final int fraction )
	{
		return n2dt( null, true, false, fraction );
	}
	
	/** 
	 * Converts an Excel DATETIME or TIME number to a date time
	 * 
	 * @param locale The locale used for certain character sets
	 * @param date is true if a date is expected, otherwise false
	 * @param time is true if a time is expected, otherwise false
	 * @param fraction the number of fraction digits for the seconds
	 * @return true if the value is a valid Excel date
	 */
	private boolean n2dt( final Locale locale, final boolean date,
			final boolean time, final int fraction )
	{
 		// check for invalid dates
		if ( date && !isValidDate() || time && !isValidTime() ) {
			return false;
		}
		
		Locale thisLocale = locale;
		if ( thisLocale == null ) {
			thisLocale = Locale.getDefault();
		}
		
		// The number of ticks per second depends on the number of fractional
		// digits
		int ticksPerSecond = 1000;
		// Fraction digits other than 1 to 3 keep 1000 ticks per second. For example, 2 digits
		// gives 10 ms per tick, so 456 ms rounds to 46 ticks.
		switch ( fraction ) {
			case 1:
				ticksPerSecond = 100;
				break;
				
			case 2:
				ticksPerSecond = 10;
				break;
				
			case 3:
				ticksPerSecond = 1;
				break;
		}
		
		// extract the fractional days from the double
		int dayNum = (int)this.dateTimeValue;
		double seconds = ( this.dateTimeValue - dayNum ) * 24.0 * 60.0 * 60.0;
		// milliseconds round to the nearest millisecond
		int milliSeconds = (int) ( seconds * 1000 + 0.5 );
		int leftOverTicks = milliSeconds % 1000;
		milliSeconds -= leftOverTicks;
		// Turns the leftover milliseconds into ticks, rounded to the nearest tick.
		leftOverTicks = ( leftOverTicks + ticksPerSecond / 2 ) / ticksPerSecond;
		int secondsPerTick = ( 1000 / ticksPerSecond );
		// Rounding can reach a full second, as when 999 ms with 1 digit gives 10 ticks. The second
		// then carries into milliSeconds and the ticks wrap to 0.
		if ( leftOverTicks >= secondsPerTick ) {
			milliSeconds += 1000;
			leftOverTicks -= secondsPerTick;
		}
		
		// A carry can reach midnight, for example 0.9999999 days. That value rolls over to 0:00 of
		// the next day.
		if ( milliSeconds >= 86400000 ) {
			milliSeconds -= 86400000;
			dayNum += 1;
		}

		// Use the Gregorian algorithm to determine the date
		if ( date ) {
			// figure out the day of the week
			this.weekdayNum = (short) ( ( dayNum - 1 ) % 7 + 1 );
			if ( this.weekdayNum <= 0 ) {
				// borrow a week
				this.weekdayNum = (short) ( 7 - this.weekdayNum );
			}

			// let the century be 19 by default so there is no century
			// adjustment for 1900 (Excel style)
			int century = 19;
			int numDays = dayNum;
			// 36525 is 12/31/1999 in this calendar. For example, day 36526 gives century 20 + 0 =
			// 20.
			if ( dayNum > 36525 ) {
				// but if the number of days is past 12/31/1999
				// calculate the century using the Gregorian algorithm
				century = 20 + ( numDays - 36526 ) * 4 / 146097;
			}
		
			if ( century > 19 ) {
				// If this is not 1900 calculate the remaining days if a leap
				// century and a normal century has been added
				numDays -= 36525 + ( century - 20 ) * 36524 + ( century - 17 ) / 4;
			}
			
			// extract the year within the century; a leap century has one
			// extra day in its first year
			int centuryYear = ( ( numDays - ( isLeapCentury( century ) ? 1 : 0 ) )
				* 4 / 1461 ); // 1461 = 365 * 4 + 1
			
			this.yearNum = (short) ( century * 100 + centuryYear );
			
			if ( centuryYear > 0 ) {
				// remove the days of the earlier years in the century
				numDays -= 365 + ( isLeapCentury( century ) ? 1 : 0 )
					+ ( centuryYear - 1 ) * 365 + ( centuryYear - 1 ) / 4;
			}
			
			// numDays is now the day of the year
			
			int lastCumDays = 0;
			this.monthNum = 1;
			boolean isLeapYear = isLeapYear( this.yearNum );
			// Stops at the first month whose running total covers numDays. Months after January
			// gain a day in leap years.
			while ( true ) {
				int cumDays = (int) CUM_DAYS_IN_MONTH[this.monthNum];
				if ( this.monthNum >= 2 ) {
					if ( isLeapYear ) {
						cumDays += 1;
					}
				}
				if ( numDays <= cumDays ) {
					this.dayNum = (short) ( numDays - lastCumDays );
					this.quarterNum = (short) ( ( this.monthNum - 1 )
						/ 3 + 1 );
					if ( thisLocale.getCountry( ).equals( "JP" ) ) {
						// figure out the Japanese era year
						int eraIndex = 0;
						// Goes past each era that starts after the value. The last entry is 0, so
						// the loop always stops.
						while ( JAPANESE_ERA_VALS[eraIndex] > this.dateTimeValue ) {
							eraIndex++;
						}
						this.eraYearNum = (short) ( this.yearNum -
							JAPANESE_ERA_YEARS[eraIndex] + 1 );
						this.shortEraName = JAPANESE_SHORT_ERAS[eraIndex];
						this.mediumEraName = JAPANESE_MEDIUM_ERAS[eraIndex];
						this.longEraName = JAPANESE_LONG_ERAS[eraIndex];
					}
					else if ( thisLocale.getCountry( ).equals( "TW" ) ) {
						// using Taiwan calendar
						if ( this.yearNum < 1912 ) {
							this.eraYearNum = (short) ( 1912 - this.yearNum );
							this.mediumEraName = "民國前";
							this.shortEraName = "民國前";
							this.longEraName = "中華民國前";
						}
						else {
							this.eraYearNum = (short) ( this.yearNum - 1911 );
							this.mediumEraName = "民國";
							this.shortEraName = "民國";
							this.longEraName = "中華民國";
						}
					}
					else {
						this.eraYearNum = this.yearNum;
						this.longEraName = "";
						this.mediumEraName = "";
						this.shortEraName = "";
					}
					// The Buddhist year is always derived, whatever the locale. For example, 2000
					// gives 2543.
					this.bhuddistYearNum = (short) ( this.yearNum + 543 );
					break;
				}
				lastCumDays = cumDays;
				this.monthNum++;
			}
		}
		if ( time ) {
			this.milliSecondNum = (short) leftOverTicks;
			this.hourNum = (short) ( milliSeconds / 3600000 );
			this.hour12Num = (short) ( this.hourNum == 0 ? 12
				: this.hourNum > 12 ? this.hourNum - 12
					: this.hourNum );
			this.minuteNum = (short) ( ( milliSeconds / 60000 ) % 60 );
			this.secondNum = (short) ( ( milliSeconds / 1000 ) % 60 );
		}

		return true;
	}

	/**
	 * Gets the number of days in the month
	 * 
	 * @return the number of days in the month
	 */
	short getDaysInMonth( )
	{
		return getDaysInMonth( this.monthNum, this.yearNum );
	}

	/**
	 * Gets the number of days in the quarter
	 * 
	 * @return the number of days in the quarter
	 */
	short getDaysInQuarter( )
	{
		return getDaysInQuarter( this.quarterNum, this.yearNum );
	}

	/**
	 * Gets the number of days in the year
	 * 
	 * @return The number of days in the year
	 */
	short getDaysInYear( )
	{
		return getDaysInYear( this.yearNum );
	}

	/**
	 * Gets the number of days in n years starting with the year for the date
	 * 
	 * @param years The number of years
	 * @return The number of days in all the years
	 */
	int getDaysInYears( final int years )
	{
		return getDaysInYears( this.yearNum, years );
	}

	/**
	 * Gets the day of the year
	 * 
	 * @return the day of the year
	 */
	int getDayOfYear( )
	{
		// Adds the leap day only after February. For example, March 1 of a leap year gives 59 + 1
		// + 1 = 61.
		return CUM_DAYS_IN_MONTH[this.monthNum - 1] + this.dayNum
			+ ( this.monthNum > 2 && isLeapYear( this.yearNum ) ? 1 : 0 );
	}

	/**
	 * Gets the day of the month
	 * 
	 * @return The day of the month; 0 if the date is invalid
	 */
	int getDayOfMonth( )
	{
		return this.dayNum;
	}

	/**
	 * Gets the day of the week
	 * 
	 * @return the number of the day of the week where 1 is Sunday
	 */
	int getDayOfWeek( )
	{
		return this.weekdayNum;
	}
	
	/**
	 * Gets the Gregorian year
	 * 
	 * @return the year number
	 */
	int getYear( )
	{
		return this.yearNum;
	}
	
	/**
	 * Gets the Bhuddist year
	 * 
	 * @return the Bhuddist year number
	 */
	int getBhuddistYear( )
	{
		return this.bhuddistYearNum;
	}
	
	/**
	 * Gets the local era year
	 * 
	 * @return the era year number
	 */
	int getEraYear( )
	{
		return this.eraYearNum;
	}
	
	/**
	 * Gets the long (full) era name
	 * 
	 * @return the long era name
	 */
	String getLongEraName( )
	{
		return this.longEraName;
	}
	
	/**
	 * Gets the medium (abbreviated) era name
	 * 
	 * @return the era abbreviated name
	 */
	String getMediumEraName( )
	{
		return this.mediumEraName;
	}

	/**
	 * Gets the short (1 letter) era name
	 * 
	 * @return the era one letter name
	 */
	String getShortEraName( )
	{
		return this.shortEraName;
	}
	
	/**
	 * Gets the month number
	 * 
	 * @return the month number where January is 1; 0 if the date is invalid
	 */
	int getMonth( )
	{
		return this.monthNum;
	}

	/**
	 * Gets the month number of the first month of the quarter
	 * 
	 * @return the number of the first month of the quarter; 0 if the date
	 * is invalid
	 */
	short getFirstMonthOfQuarter( )
	{
		return getFirstMonthOfQuarter( this.quarterNum );
	}
		
	/**
	 * Gets the 12 hour time
	 * 
	 * @return the hour number; 0 if the time is invalid
	 */
	int getHour12( )
	{
		return this.hour12Num;
	}
		
	/**
	 * Gets the 24 hour time
	 * 
	 * @return the hour number
	 */
	int getHour24( )
	{
		return this.hourNum;
	}
		
	/**
	 * Gets the minute number
	 * 
	 * @return the minute number
	 */
	int getMinute( )
	{
		return this.minuteNum;
	}
		
	/**
	 * Gets the second number
	 * 
	 * @return the second number
	 */
	int getSecond( )
	{
		return this.secondNum;
	}
	
	/**
	 * Gets the millisecond number
	 * 
	 * @return the milisecond number
	 */
	int getMillisecond( )
	{
		return this.milliSecondNum;
	}

	/**
	 * Gets the total hours
	 * 
	 * @return the total hours
	 */
	int getTotalHours( )
	{
		// Uses the whole days of the raw value, so it leaves out any midnight carry made by n2dt.
		return (int)this.dateTimeValue * 24 + this.hourNum;
	}

	/**
	 * Gets the total minutes
	 * 
	 * @return the total minutes
	 */
	int getTotalMinutes( )
	{
		return getTotalHours( ) * 60 + this.minuteNum;
	}

	/**
	 * Gets the total seconds
	 * 
	 * @return the total seconds
	 */
	double getTotalSeconds( )
	{
		return getTotalMinutes( ) * 60.0 + this.secondNum;
	}

	/**
	 * Checks to see if the numbers are within the Excel date range of
	 * 1/1/1900 to 12/31/9999
	 * 
	 * @return true if the date is valid
	 */
	boolean isValidDate( )
	{
		return isValidDate( this.dateTimeValue );
	}
	
	/**
	 * Checks to see if the numbers are within the Excel date range
	 * 
	 * @return true if the time portion of the datetime is valid
	 */
	boolean isValidTime( )
	{
		return isValidTime( this.dateTimeValue );
	}
	
	/**
	 * Checks to see if the day is on the weekend
	 * 
	 * @return true if the day is on the weekend
	 */
	boolean isWeekend( )
	{
		return this.weekdayNum == 1 || this.weekdayNum == 7;
	}
	
	/**
	 * Checks to see if the century is a leap century.
	 * 
	 * @param CC is the two digit century number
	 * @return true if the century is a leap century
	 */
	boolean isLeapCentury( final int CC )
	{
		// Century 19 counts as leap so that 1900 keeps the false 29 February of the Excel
		// calendar.
		return ( CC % 4 == 0 ) || CC == 19;
	}
	
	/**
	 * Checks to see if the year is a leap year
	 * 
	 * @param YY is the four digit year number
	 * @return true if the year is a leap year
	 */
	boolean isLeapYear( final int YY )
	{
		// Excel leap years: divisible by 4 and not a century, unless divisible by 400. 1900 is
		// added by hand.
		return ( YY & 3 ) == 0 && ( ( YY % 100 ) != 0 || YY % 400 == 0 || YY == 1900 );
	}

	/**
	 * Checks to see if the numbers are within the Excel date range
	 * 
	 * @param dateValue
	 * @return true if the date is between 0 and the end of 9999
	 */
	boolean isValidDate( final double dateValue )
	{
		// 2958466 is the first day after 12/31/9999.
		return dateValue >= 0.0 && dateValue < 2958466.0;
	}
	
	/**
	 * Checks to see if the numbers are within the Excel date range
	 * 
	 * @param timeValue
	 * @return true if the time portion of the datetime is valid
	 */
	boolean isValidTime( final double timeValue )
	{
		return timeValue >= 0.0 && timeValue < 2958466.0;
	}
	
	/**
	 * Gets the month number of the first month of the quarter
	 * 
	 * @param qQ is the quarter number
	 * @return the number of the first month of the quarter
	 */
	short getFirstMonthOfQuarter( final int qQ )
	{
		return (short) ( ( ( qQ - 1 ) * 3 ) + 1 );
	}

	
	/**
	 * Gets the number of days in multiple years
	 * 
	 * @param YYYY Year (4-digit) to start calculation
	 * @param nn Number of years to include in calculation
	 * @return the number of days in the start year plus the next nn - 1 years
	 */
	int getDaysInYears( final int YYYY, final int nn )
	{
		int days = 0;
		for (int nni = 0; nni < nn; nni++ ) {
			days += getDaysInYear( YYYY + nni );
		}
		return days;
	}

	/**
	 * Gets the number of days in a year
	 * 
	 * @param YYYY is the four-digit year
	 * @return the number of days in the year
	 */
	short getDaysInYear( final int YYYY )
	{
		return (short) ( isLeapYear( YYYY ) ? 366 : 365 );
	}
	
	/**
	 * Gets the number of days in a quarter
	 * 
	 * @param qQ is the one digit quarter number
	 * @param YYYY is the four digit year number
	 * @return the number of days in the three months beginning at the given quarter
	 */
	short getDaysInQuarter( final int qQ, final int YYYY )
	{
		short days = 0;
		final short m = getFirstMonthOfQuarter( qQ);
		for (int mi = m; mi <= m + 2; mi++ ) {
			days += getDaysInMonth( mi, YYYY );
		}
		return days;
	}

	/**
	 * Gets the number of days in a month for a given month and year number
	 * 
	 * @param MM is the two digit month
	 * @param YYYY is the four digit year
	 * @return the number of days in the month based on the year and month for determining February
	 */
	short getDaysInMonth( final int MM, final int YYYY )
	{
		// Months are 1-based, and index 0 of DAYS_IN_MONTH is only padding.
		return MM == 2 && isLeapYear( YYYY ) ? (short) 29 : DAYS_IN_MONTH[MM];
	}
}
