package com.obvivio.spreadsheet.impl.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// Internal class used for conversions between types.
/**
 * Convert between data storage types.
 * Usual definitions:
 *   NaN = Not a Number
 *   INF = +Infinity
 *  -INF = -Infinity
 */
public class ValueConverter {
  /**
   * Serial 0 is 1899-12-30 00:00, with wall-clock time treated as UTC millis: 1970 lies 25569 days
   * after it.
   */
  private static final long EXCEL_EPOCH_MILLIS = -2209161600000L; // the epoch for an excel date value
  /**
   * 86,400,000 milliseconds.
   */
  private static final BigDecimal MILLIS_IN_DAY = new BigDecimal(1000 * 60 * 60 * 24);
  private static final SimpleDateFormat YEARFORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
  /**
   * The default locale is read once at class load. The pattern stays month/day/year whatever that
   * locale is.
   */
  private static final SimpleDateFormat localizedDateFormat = new SimpleDateFormat("M/d/yyyy", Locale.getDefault()); 
  private static final NumberFormat formatter = new DecimalFormat("#.#");
  
  static {
    formatter.setMinimumFractionDigits(0);
    formatter.setMaximumFractionDigits(15);
  }
  
  /**
  * Convert the passed Calendar object to an Excel date value.
  *
  * @param  theCalendarDate  The date value.
  * @return  The corresponding date in Excel representation.
  */
  public static double calendarToExcelDate(final Calendar theCalendarDate) {
  	return calendarToExcelDate(theCalendarDate, true, true);
  }

  /**
  * Convert the passed Calendar object to an Excel date value without checking for negative date values.
  *
  * @param  theCalendarDate  The date value.
  * @return  The corresponding date in Excel representation.
  */
  public static double calendarToExcelDateNoException(final Calendar theCalendarDate) {
  	return calendarToExcelDate(theCalendarDate, false, true);
  }
  
  /**
	 * Convert a calendar date to an Excel date serial number without the Excel leap day adjustment.
	 * Excel date serial numbers are not UTC but rather relative to the time zone of the calendar.
	 */
  public static double calendarToExcelDateNoAdjustment(final Calendar theCalendarDate) {
  	return calendarToExcelDate(theCalendarDate, true, false);
  }
	  
  private static double calendarToExcelDate(final Calendar theCalendarDate, final boolean throwException, final boolean includeLeapDay) {
    // Adds the zone offset so the serial reflects local wall-clock time, not UTC. For example,
    // 12:00 in a UTC+2 zone gives a fraction of .5.
    return millisecondsToExcelDate(theCalendarDate.getTimeInMillis() + theCalendarDate.getTimeZone().getOffset(theCalendarDate.getTimeInMillis()), throwException, includeLeapDay);
  }

  /**
   * Parse a date string in the localized date format and convert it to an Excel date serial number.
   * 
   * @param  theValue  The date string.
   * @return  The corresponding date in Excel representation.
   * @throws ParseException if the string cannot be parsed
   */
  public static double stringToExcelDate(final String theValue) throws ParseException {
    // Parses in the default time zone. Dates before 1900 throw NumberFormatException.
    synchronized (localizedDateFormat) {
      return dateToExcelDate(localizedDateFormat.parse(theValue));
    }
  }

  /**
   * Convert the passed Calendar object to a String.
   * 
   * @param  theCalendarDate  The date value.
   * @return  The corresponding date in localdate string representation.
   */
  public static String calendarToString(final Calendar theCalendarDate) {
    synchronized (localizedDateFormat) {
      final SimpleDateFormat format = (SimpleDateFormat) localizedDateFormat.clone();
      format.setTimeZone(theCalendarDate.getTimeZone());
      return format.format(theCalendarDate.getTime());
    }
  }

 /**
 * Convert the passed Calendar Value to an XSD DateTime string.
 */  
  public static String calendarToXsdDateTime(final Calendar theDate) {
    final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    format.setTimeZone(theDate.getTimeZone());
    return format.format(theDate.getTime());
   }

 /**
 * Convert the passed Date Value to an Excel serialized date.
 */  
  public static double dateToExcelDate(final Date theDate) {
    final Calendar cal = Calendar.getInstance();
    cal.setTime(theDate);
    return calendarToExcelDate(cal);
  }

 /**
 * Convert the passed Date Value to an XSD DateTime string.
 */  
  public static String dateToXsdDateTime(final Date date) {
    synchronized (YEARFORMAT) {
      return YEARFORMAT.format(date);
    }
   }

 /**
 * Returns the double value as a String, minus the extra precision.
 *
 * @param  theDoubleValue  The double value to convert.
 * @return  The resulting String representation.
 */
  public static String doubleToCleanString(final double theDoubleValue){
    String value;
    // Also catches -0.0, which prints as "0" rather than "-0".
    if(theDoubleValue == 0.0) {
      return "0";
    } else if(theDoubleValue == (long)theDoubleValue) {  //check if it is a whole number
      value =  Long.toString((long)theDoubleValue);
      // Whole numbers up to 16 characters print in full, e.g. 1e15 gives "1000000000000000". A
      // minus sign counts, so -1e15 falls through and gives "-1.0E+15".
      if(value.length() <= 16) {
        return value;
      }
    }
    value = Double.toString(theDoubleValue);
    if(value.endsWith(".0")){
      value = value.substring(0, value.length() -2);
    }
   
    final int exponent = value.indexOf("E");
    if(exponent >= 0){
      // Double.toString omits the sign for positive exponents, e.g. 1e17 gives "1.0E17", which
      // becomes "1.0E+17". Negative exponents already carry "E-".
      if(value.indexOf("E+") < 0 && value.indexOf("E-") < 0){
        value = value.substring(0, exponent) + "E+" + value.substring(exponent + 1);
      }
    }
    return value;
  }

  /**
  * Convert the passed Excel date Value to a Calendar object.
  *
  * @param  theExcelDate  The date value.
  * @param  theTimeZone  The time zone for the result.
  * @return  The corresponding date in Calendar representation.
  */
  public static Calendar excelDateToCalendar(final double theExcelDate, final TimeZone theTimeZone) {
  	return excelDateToCalendar(theExcelDate, theTimeZone, true);
  }
	  
  /**
   * Convert an Excel date serial number to a Calendar object that does not correct for dates 
   * after February 28, 1900.
   */
   public static Calendar excelDateToCalendarNoAdjustment(final double theExcelDate, final TimeZone theTimeZone) {
   	return excelDateToCalendar(theExcelDate, theTimeZone, false);
   }
   
   private static Calendar excelDateToCalendar(final double theExcelDate, final TimeZone theTimeZone, final boolean fixLeapDayBug) {
   	TimeZone timeZone = theTimeZone;
    if (timeZone == null) {
    	timeZone = TimeZone.getDefault();
    }
    
    final Calendar result = Calendar.getInstance(timeZone);
    long milliseconds = excelDateToMilliseconds(theExcelDate);
    // Undoes the offset added in calendarToExcelDate, turning wall-clock millis back into a real
    // instant.
    milliseconds -= result.getTimeZone().getOffset(milliseconds);
    result.setTimeInMillis(milliseconds);
    // Excel incorrectly treats 1900 as a leap year
    // so it sees the date as being 60 days after January 1 1900
    // when its really 59 days later.  So we correct for that bug
    if (fixLeapDayBug) {
	    // Only instants inside this fixed window get one day added. With fixLeapDayBug false,
	    // serials map straight from the epoch.
	    if (milliseconds >= -2209143600000L && milliseconds < -2203873200000L) {
	    	result.add(Calendar.DAY_OF_YEAR, 1);
	    }
    }
    return result;
  }
  
  /**
   * Convert an Excel date serial number to a Date object, assuming that
   * the Excel date is in the server default time zone.
   * 
   * @param theExcelDate Excel date serial number
   * @return the corresponding Date
   */
  public static Date excelDateToDate(final double theExcelDate) {
    return excelDateToCalendar(theExcelDate, null).getTime();
  }  

  /*
   * Convenience method
   */
  private static long excelDateToMilliseconds(final double theExcelDate) {
  	// The cast truncates toward zero, dropping fractional milliseconds; 1.5 days is 129,600,000 ms
  	// after the epoch.
  	return (long) (theExcelDate * MILLIS_IN_DAY.doubleValue()) + EXCEL_EPOCH_MILLIS;
  }

  /*
   * Convenience method
   */
	private static double millisecondsToExcelDate(final long milliseconds, final boolean throwException, final boolean includeLeapDay) {
		long millisSince1900 = milliseconds - EXCEL_EPOCH_MILLIS;
		 // subtract the Excel leapday!
		if (includeLeapDay && millisSince1900 < MILLIS_IN_DAY.longValue() * 61) {
			millisSince1900 -= MILLIS_IN_DAY.longValue();
		}
		// Rounded HALF_UP to 8 decimals; one unit there is about 0.864 ms.
		final BigDecimal result = new BigDecimal(millisSince1900).divide(MILLIS_IN_DAY, 8, RoundingMode.HALF_UP);
		// The check runs after the leap-day shift, so any time before 1899-12-31 gives a negative
		// serial and throws when throwException is set.
		if (throwException && result.doubleValue() < 0) {
			throw new NumberFormatException("Can't convert date to Excel date value for dates prior to January 1900");
		}
		return result.doubleValue();
	}

// Prevent instantiation of class
  private ValueConverter() {
    super();
  }
}
