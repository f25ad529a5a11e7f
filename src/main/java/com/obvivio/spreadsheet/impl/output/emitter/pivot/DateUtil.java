package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.PivotFilterType;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;
import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Single shared instance, reached only through getInstance(); the constructor is private.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class DateUtil
{
    /** Number of days preceeding start of month. */
    private static final short [] cumulativeDaysInMonth = new short[] {
            0, // January
            31, // Feb
            31 + 28, // March
            31 + 28 + 31, // April
            31 + 28 + 31 + 30, // May
            31 + 28 + 31 + 30 + 31, // June
            31 + 28 + 31 + 30 + 31 + 30, // July
            31 + 28 + 31 + 30 + 31 + 30 + 31, // August
            31 + 28 + 31 + 30 + 31 + 30 + 31 + 31, // Sept
            31 + 28 + 31 + 30 + 31 + 30 + 31 + 31 + 30, // Oct
            31 + 28 + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31, // Nov
            31 + 28 + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30, // Dec
            /** Not used. */
            31 + 28 + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30 + 31,};

    /** Number of days in month in a standard year. */
    private static final int [] numberOfDaysInMonth = new int[] { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31, };
    /**
     * Created eagerly in the static initializer, so no locking is needed in getInstance(). The
     * class has no instance fields, so the instance holds no state.
     */
    private static DateUtil dateUtilInstance = new DateUtil();

    private final static Calendar EXCEL_MIN_VALUE = Calendar.getInstance();
    private static final Calendar EXCEL_SMALLEST_DATE;
    private final static Calendar EXCEL_MAX_VALUE = Calendar.getInstance();
    private final static Calendar EXCEL_LARGEST_DATE;
    static {
        // clear() zeroes the milliseconds and other fields first, so each boundary is exactly
        // midnight in the default time zone.
        EXCEL_MIN_VALUE.clear();
        EXCEL_MIN_VALUE.set(1899, 11, 31, 0, 0, 0);
        EXCEL_SMALLEST_DATE = Calendar.getInstance();
        EXCEL_SMALLEST_DATE.clear();
        EXCEL_SMALLEST_DATE.set(1900, 0, 1, 0, 0, 0);
        EXCEL_MAX_VALUE.clear();
        EXCEL_MAX_VALUE.set(1899, 11, 30, 0, 0, 0);
        EXCEL_LARGEST_DATE = Calendar.getInstance();
        EXCEL_LARGEST_DATE.clear();
        EXCEL_LARGEST_DATE.set(9999, 11, 31, 0, 0, 0);
    }

    /**
     * March 1, 1900. Dates before it get a one-day adjustment, because day numbers treat 1900 as a
     * leap year.
     */
    private static Calendar EARLY_EXCEL_DATE = Calendar.getInstance();
    static {
        EARLY_EXCEL_DATE.clear();
        EARLY_EXCEL_DATE.set(1900, 2, 1, 0, 0, 0);
    }

    public static DateUtil getInstance()
    {
        return dateUtilInstance;
    }

    private DateUtil()
    {
    }

    /**
     * Clamps the argument in place and returns the same object. Dates after 9999-12-31 are set to
     * EXCEL_MAX_VALUE. Dates before 1900-01-01 are set to that date. null is returned unchanged.
     */
    public Calendar checkExcelDate(Calendar calendar)
    {
        if (calendar != null)
        {
            if (calendar.after(EXCEL_LARGEST_DATE))
            {
                calendar.setTimeInMillis(EXCEL_MAX_VALUE.getTimeInMillis());
            }
            else if (calendar.before(EXCEL_SMALLEST_DATE))
            {
                calendar.setTimeInMillis(EXCEL_SMALLEST_DATE.getTimeInMillis());
            }
        }

        return calendar;
    }

    /**
     * This works only for standard calendars.
     * 
     * @param calendar
     *            A date whose year is between 1899 and 9999 (inclusive)
     * @return the number of days in the calendar's month
     */
    public int getDaysInMonth(Calendar calendar)
    {
        int year = calendar.get(Calendar.YEAR);

        // Year 1899 is accepted here, even though toExcelDays asserts 1900 or later.
        if (year < 1899 || year > 9999)
        {
            throw new IllegalArgumentException("year must be between 1900 and 9999, inclusive");
        }

        int daysInMonth = numberOfDaysInMonth[calendar.get(Calendar.MONTH)];

        // February has an extra day in leap years
        if (calendar.get(Calendar.MONTH) == Calendar.FEBRUARY)
        {
            // This uses the Excel-style leap test, so February 1900 reports 29 days.
            if (isLeapYear(year))
            {
                daysInMonth = daysInMonth + 1;
            }
        }

        return daysInMonth;
    }

    /**
     * Counts today as well. For example, January 31 gives 31 + 1 - 31 = 1, and January 1 gives 31.
     */
    public int getDaysToNextMonth(GregorianCalendar calendar)
    {
        return getDaysInMonth(calendar) + 1 - calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so 8 - dow gives Monday = 6 and
     * Sunday = 7.
     */
    public int getDaysToNextWeek(GregorianCalendar calendar)
    {
        // Days until the next Sunday (7 if today is Sunday)
        return Calendar.SATURDAY + 1 - calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Upper bound of a dynamic date filter, one day past the last day the filter covers. It starts
     * from the current date and time in the default zone. Types not listed leave it at today.
     */
    public double getDynamicMaxValue(PivotFilterType dynamicType)
    {
        GregorianCalendar calendar = new GregorianCalendar();

        {
            // Each case moves the calendar to the first day after the filter's period.
            // getDynamicValue gives the first day of the same period.
            switch (dynamicType)
            {
                case dateToday:
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    break;
                case dateTomorrow:
                    calendar.add(Calendar.DAY_OF_YEAR, 2);
                    break;
                case dateThisWeek:
                    // Jump to beginning of next week
                    calendar.add(Calendar.DAY_OF_YEAR, getDaysToNextWeek(calendar));
                    break;
                case dateNextWeek:
                    // Jump to a week after the beginning of next week
                    calendar.add(Calendar.DAY_OF_YEAR, getDaysToNextWeek(calendar) + 7);
                    break;
                case dateLastWeek:
                    // Jump to the beginning of this week
                    calendar.add(Calendar.DAY_OF_YEAR, -(calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
                    break;
                case dateNextMonth:
                    calendar.add(Calendar.MONTH, 2);
                    calendar.set(Calendar.DATE, 1);
                    break;
                case dateThisMonth:
                    // Jump to the beginning of next month
                    calendar.add(Calendar.DAY_OF_YEAR, getDaysToNextMonth(calendar));
                    break;
                case dateLastMonth:
                    // moves us out of last month, and back into it
                    calendar.add(Calendar.MONTH, -1);
                    // The calendar is now in last month. Setting DATE to that month's length + 1
                    // rolls over to the first day of this month.
                    calendar.set(Calendar.DATE, 1 + getInstance().getDaysInMonth(calendar));
                    break;
                case dateNextQuarter:
                    // Jump forward to the next quarter, and once again
                    getInstance().getNextQuarter(calendar);
                    getInstance().getNextQuarter(calendar);
                    break;
                case dateThisQuarter:
                    // Jump forward to the next quarter
                    getInstance().getNextQuarter(calendar);
                    break;
                case dateLastQuarter:
                    // Jump back into previous quarter
                    calendar.add(Calendar.MONTH, -3);
                    // Jump forward to the next quarter
                    getInstance().getNextQuarter(calendar);
                    break;
                case dateNextYear:
                    // Jump forward to the year after next
                    calendar.add(Calendar.YEAR, +2);
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    break;
                case dateThisYear:
                    // Jump forward to the next year
                    calendar.add(Calendar.YEAR, +1);
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    break;
                case dateLastYear:
                    // Jump to this year
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    break;
                case yearToDate:
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    break;
                default:
                    break;
            }
        }

        // The time of day is kept on the calendar, and the int cast drops any fractional day.
        return (int) ValueConverter.calendarToExcelDate(calendar);
    }

    /**
     * Lower bound of a dynamic date filter, the first day the filter covers, taken from the
     * current date and time.
     */
    public double getDynamicValue(PivotFilterType dynamicType)
    {
        GregorianCalendar calendar = new GregorianCalendar();

        {
            switch (dynamicType)
            {
                case dateTomorrow:
                    calendar.add(Calendar.DAY_OF_YEAR, +1);
                    break;
                case dateYesterday:
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                    break;
                case dateThisWeek:
                    // Jump to beginning of this week
                    calendar.add(Calendar.DAY_OF_YEAR, -(calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
                    break;
                case dateNextWeek:
                    // Jump to the beginning of next week
                    calendar.add(Calendar.DAY_OF_YEAR, getInstance().getDaysToNextWeek(calendar));
                    break;
                case dateLastWeek:
                    // Jump to the beginning of last week
                    calendar.add(Calendar.DAY_OF_YEAR, -(calendar.get(Calendar.DAY_OF_WEEK) + 6));
                    break;
                case dateNextMonth:
                    // Jump to the beginning of next month
                    calendar.add(Calendar.DAY_OF_YEAR, getInstance().getDaysToNextMonth(calendar));
                    break;
                case dateThisMonth:
                    // Jump to the beginning of this month
                    calendar.set(Calendar.DATE, 1);
                    break;
                case dateLastMonth:
                    // Jump to the beginning of last month
                    calendar.add(Calendar.MONTH, -1);
                    calendar.set(Calendar.DATE, 1);
                    break;
                case dateNextQuarter:
                    // Jump forward to the next quarter
                    getInstance().getNextQuarter(calendar);
                    break;
                case dateThisQuarter:
                    // Jump back a quarter, and forward to the start of the next one
                    calendar.add(Calendar.MONTH, -3);
                    getInstance().getNextQuarter(calendar);
                    break;
                case dateLastQuarter:
                    // Jump to last quarter
                    calendar.add(Calendar.MONTH, -6);
                    getInstance().getNextQuarter(calendar);
                    break;
                case dateNextYear:
                    // Jumo to the beginning of next year
                    calendar.add(Calendar.YEAR, 1);
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    break;
                case dateThisYear:
                    // Jump to the beginning of this year
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    break;
                case dateLastYear:
                    // Jump to the beginning of last year
                    calendar.add(Calendar.YEAR, -1);
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    break;
                case yearToDate:
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    break;
                default:
                    break;
            }
        }

        // Same int truncation as in getDynamicMaxValue.
        return (int) ValueConverter.calendarToExcelDate(calendar);

    }

    /**
     * Moves the calendar in place to day 1 of the next calendar quarter. For example, November
     * (10) becomes 13, then the year goes up by 1 and 13 % 12 = 1 rounds down to January 1. August
     * (7) becomes 10, which rounds down to October 1.
     */
    public void getNextQuarter(GregorianCalendar calendar)
    {
        int month = calendar.get(Calendar.MONTH) + 3;
        if (month > Calendar.DECEMBER)
        {
            calendar.add(Calendar.YEAR, 1);
            month = month % 12;
        }

        month = (month / 3) * 3;
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, 1);
    }

    /**
     * Calendar.MONTH is zero-based, so 1 is added to get the 1–12 month expected by the overload.
     */
    public long toExcelDays(Calendar calendar)
    {
        return toExcelDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Works on a clone and never changes the argument. Only dates before March 1, 1900 move
     * forward one day, which lines them up with numbering that includes February 29, 1900.
     */
    public static Calendar adjustDateUpIfNeeded(final Calendar date)
    {
        Calendar result = (Calendar) date.clone();
        if (result.before(EARLY_EXCEL_DATE))
        {
            // workaround: if the date is before March 1, 1900
            // shift it by one day
            result.add(Calendar.DATE, 1);
        }
        return result;
    }

    /**
     * The reverse of adjustDateUpIfNeeded, also applied to a clone.
     */
    public static Calendar adjustDateDownIfNeeded(final Calendar date)
    {
        Calendar result = (Calendar) date.clone();
        if (result.before(EARLY_EXCEL_DATE))
        {
            // workaround: if the date is before March 1, 1900
            // shift it by one day
            result.add(Calendar.DATE, -1);
        }
        return result;
    }

    /**
     * Convert a date, supplied in component (broken-out) form to an "Excel date
     * number"
     * 
     * @param year
     *            Between 1900 and 9999
     * @param month
     *            Between 1 and 12
     * @param day
     *            Between 1 and 31
     * 
     * @return the Excel day number
     */
    private long toExcelDays(int year, int month, int day)
    {
        // These checks run only when assertions are enabled. Otherwise out-of-range values are not
        // rejected.
        assert ((year >= 1900) && (year <= 9999));
        assert ((month >= 1) && (month <= 12));
        assert ((day >= 1) && (day <= 31));

        long days;

        // Year and leap year adjustment
        days = (year - 1900) * 365 + (year - 1900 + 3) / 4;

        // Century correction for years after 2001
        if (year > 2001)
        {
            // Century years from 2100 on are not leap years unless divisible by 400. 2000 itself
            // is covered by the divide-by-4 count.
            days -= (year - 2001) / 100;
            days += (year - 2001) / 400;
        }

        // Offsets for day of year, including whether it's a leap year
        days += cumulativeDaysInMonth[month - 1];
        // The extra February day counts only for dates after February. For example, 1900-03-01
        // gives 0 + 59 + 1 + 1 = 61, 1900-01-01 gives 1, and 2000-01-01 gives 36500 + 25 + 1 =
        // 36526.
        if (isLeapYear(year))
        {
            days += ((month > 2) ? 1 : 0);
        }

        // Day of month, ranging from 1 to 31
        days += day;

        return days;
    }

    /**
     * Simple leap year check; 1900 is treated as a leap year, as Excel does.
     * 
     * @param year
     *            A number between 1 and 9999
     * @return true (if it is a leap year) or false
     */
    private boolean isLeapYear(int year)
    {
        // year & 3 equals year % 4 for positive years.
        return (((year & 3) == 0) && (((year % 100) != 0) || ((year % 400) == 0) || (year == 1900)));
    }
}
