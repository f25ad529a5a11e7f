package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Calendar;

/*
 * Contains cache items used to group source data when creating pivot tables. Enables date grouping at the level of
 * seconds, minutes, hours, days, months, quarters and years. Groups range of dates by a specific number of days as
 * well, and numeric values by a fixed interval.
 */
public class GroupItems extends PivotCacheItems {
    /**
     * Any leap year works here; it lets a day-of-year number cover Feb 29, so Dec 31 of it is day
     * 366.
     */
    private static final int A_LEAP_YEAR = 2008;
    private static final String[] hourNames = {
        "12 AM", "1 AM", "2 AM", "3 AM", "4 AM", "5 AM", "6 AM", "7 AM", "8 AM", "9 AM", "10 AM", "11 AM",
        "12 PM", "1 PM", "2 PM", "3 PM", "4 PM", "5 PM", "6 PM", "7 PM", "8 PM", "9 PM", "10 PM", "11 PM"
    };
    private static final String[] shortMonthNames = {
        "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };
    /**
     * Pads minute and second labels to two digits, so 4 becomes "04" and labels read ":04".
     */
    private static final NumberFormat twoDigitFormatter;

    private GroupBy groupBy;
    private double interval;
    /**
     * Compare value of the final ">" group; a date past every real sheet date keeps it last.
     */
    private static final Calendar lastDate;
    /**
     * Reused by getCompareValue for one-day groups, so calls on one instance must not overlap.
     */
    private final Calendar daysDate = Calendar.getInstance();

    // Used to speed up lookup of position of item in pivot cache.
    private double[] groupingCache;

    // High and low values used to speed up lookup.
    private long lowDate, highDate;

    // Static one time initialization of static fields.
    static {
        twoDigitFormatter = NumberFormat.getIntegerInstance();
        twoDigitFormatter.setMinimumIntegerDigits(2);
        twoDigitFormatter.setMaximumIntegerDigits(2);
        lastDate = Calendar.getInstance();
        // Calendar months start at 0, so 11 is December.
        lastDate.set(9999, 11, 31, 0, 0, 0);

    }

    // Specifies one of the date types such as GroupBy.hours or GroupBy.months.
    GroupItems(Calendar startDate, Calendar endDate, GroupBy groupBy) {
        // Month 11 is December; only the year matters, since getCompareValue resets month and day.
        daysDate.set(A_LEAP_YEAR, 11, 31, 0, 0, 0);

        this.groupBy = groupBy;

        // The "<" group is added before the start date is moved, so its label shows the caller's
        // date.
        addFirstDate(startDate);

        // This changes the caller's Calendar object, not a copy.
        if (startDate.get(Calendar.YEAR) == 1899) {
            // Move a start date in 1899 forward by one day.
            startDate.add(Calendar.DAY_OF_YEAR, 1);
        }

        switch (groupBy) {
        case minutes:
        case seconds:
            createMinutesOrSeconds();
            break;

        case hours:
            createHours();
            break;

        case months:
            createMonths(startDate);
            break;

        case quarters:
            createQuarters(startDate);
            break;

        case years:
            createYears(startDate, endDate);
            break;
        default:
            throw new IllegalArgumentException("Unknown group type, use other constructors");
        }

        // The ">" group always comes last, after the inner groups, so positions line up with
        // groupingCache.
        addLastDate(endDate);

        cacheCalculatedDateGroups();
    }

    // Constructor used when GroupBy type days specified, an interval specified and the range of data is dates.
    GroupItems(Calendar startDate, Calendar endDate, int interval) throws IllegalArgumentException {
        daysDate.set(A_LEAP_YEAR, 11, 31, 0, 0, 0);

        groupBy = GroupBy.days;
        this.interval = interval;

        addFirstDate(startDate);

        // The check runs after the "<" group is added, so a bad interval throws with that group
        // already in the items.
        if (interval < 1 || interval > Short.MAX_VALUE) {
            throw new IllegalArgumentException("interval range from 1 to " + Short.MAX_VALUE + ", inclusive");
        }

        if (interval == 1) {
            createOneDayInterval();
        }
        else {
            // Example: start Jan 1, interval 7 gives Jan 1 - Jan 7, then Jan 8 - Jan 14, with the
            // last group cut at endDate.
            Calendar fromDate = (Calendar) startDate.clone();
            while (fromDate.before(endDate)) {
                Calendar toDate = (Calendar) fromDate.clone();
                toDate.add(Calendar.DAY_OF_YEAR, interval - 1);

                if (toDate.after(endDate)) {
                    toDate = (Calendar) endDate.clone();
                }

                add(ValueConverter.calendarToString(fromDate) + " - " + ValueConverter.calendarToString(toDate),
                    new PivotCacheItemDateTime(toDate));

                // toDate is reused as the next start, one day later, so groups never overlap.
                fromDate = toDate;
                fromDate.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        addLastDate(endDate);
        cacheCalculatedDateGroups();
    }

    // Constructor used when GroupBy type is range and the interval is a number that when added to the smallest value
    // in the range moves up to the largest value in the range.
    GroupItems(double smallestVal, double largestVal, double interval) {
        daysDate.set(A_LEAP_YEAR, 11, 31, 0, 0, 0);
        groupBy = GroupBy.range;
        this.interval = interval;

        // Add start of smallest group by converting double to string.
        String start = "<" + ValueConverter.doubleToCleanString(smallestVal);
        add(start, new PivotCacheItemNumeric(smallestVal));

        // Is it necessary to subtract 1 from group end?
        double groupAdjust = (smallestVal % 1 == 0 && largestVal % 1 == 0 && interval % 1 == 0) ? 1 : 0;

        BigDecimal groupStart = new BigDecimal(smallestVal);
        BigDecimal endVal = new BigDecimal(largestVal);
        BigDecimal incr = new BigDecimal(interval);
        String previousEnd = ValueConverter.doubleToCleanString(groupStart.doubleValue());

        // Group bounds use BigDecimal so repeated adding of the interval does not pile up double
        // rounding error.
        while (groupStart.compareTo(endVal) < 0) {
            groupStart = groupStart.add(incr);
            double groupEnd = groupStart.doubleValue() - groupAdjust;

            // Create group. Needs to be serialized to end of previous group, and object represents that item.
            PivotCacheItemNumeric groupItem = new PivotCacheItemNumeric(groupEnd);
            String end = ValueConverter.doubleToCleanString(groupEnd);

            // Stops when two ends format the same, so the loop ends even if the interval is too
            // small to show.
            if (previousEnd != null ? previousEnd.equals(end) : end == null) {
                // The group end is already the largest number that can be displayed.
                break;
            }

            start = previousEnd + "-" + end;
            add(start, groupItem);

            groupEnd += groupAdjust;
            previousEnd = ValueConverter.doubleToCleanString(groupEnd);
        }

        // The endVal is not a group start, so we have to remove group and rename it.
        double stopVal = groupStart.doubleValue();

        // If the last step lands exactly on largestVal, the last group is renamed to end at that
        // value rather than one below.
        if (groupAdjust != 0 && largestVal == stopVal && !start.startsWith("<")) {
            int delim = start.indexOf('-');
            String newName = start.substring(0, delim);

            // Remove last group and rename it to match end value.
            String groupName = makeKey(start, PivotCacheItemType.s);
            getItems().remove(groupName);
            add(newName + "-" + ValueConverter.doubleToCleanString(stopVal),
                new PivotCacheItemNumeric(stopVal));
        }

        // Add end of largest group.
        String end = ">" + ValueConverter.doubleToCleanString(stopVal);

        if (groupAdjust == 0) {
            // With fractional bounds, the ">" group takes every value above the range.
            add(end, new PivotCacheItemNumeric(Double.MAX_VALUE));
        }
        else {
            add(end, new PivotCacheItemNumeric(groupStart.doubleValue()));
        }
        cacheCalculatedNumericGroups(largestVal);
    }

    // Constructor used to group data with preexisting group names provided by user of ExcelWriter.
    GroupItems(String[] groupNames) {
        daysDate.set(A_LEAP_YEAR, 11, 31, 0, 0, 0);

        // No date or numeric bounds are set and groupingCache stays null, so findGroupPosition
        // must not be called on these items.
        for (String groupName : groupNames) {
            add(new PivotCacheItemString(groupName));
        }
    }

    // Converting dates to meaningful time descriptions when writing PivotCache item.
    public String convertDateForWrite(int index) {
        assert groupBy != GroupBy.range; // Primary grouping by date only.

        // Multi-day groups already carry a "from - to" key, which is written as the label.
        if (groupBy == GroupBy.days && interval > 1.0) {
            return getKey(index);
        }

        return getTimeLabel(getValue(index).getDateTime());
    }

    /**
     * Finds position of first item in group that is larger or equal to the specified item parameter. The last position
     * is returned if the item is larger than the largest GroupItem. Uses a cache of calculated data to speed up
     * processing that depends on the GroupBy value of the item.
     * @param item PivotCacheItem being tested.
     * @return The position of the item in the group.
     */
    public int findGroupPosition(PivotCacheItemBase item) {
        int start = 0;
        int last = groupingCache.length;

        if (item instanceof PivotCacheItemDateTime) {
            // Check to see if the date falls within the range of this group's date group.
            long date = (long) ValueConverter.calendarToExcelDateNoException(item.getDateTime());

            // Dates below the start fall into the "<" group at position 0; dates above the end
            // fall into the last ">" group.
            if (date < lowDate) {
                return 0;
            }

            if (date > highDate) {
                return getCount() - 1;
            }

            // Keep loop bounded by only looking at internal groups. First and last groups tested already.
            start++;
            last--;
        }

        double targetVal = getCompareValue(item);

        // One-day groups are held in day-of-year order, so the compare value is the position
        // itself.
        if (groupBy == GroupBy.days && interval == 1.0) {
            return (int) targetVal;
        }

        // First find which group this value falls within.
        int groupPosition = start;

        while (groupPosition < last) {
            // Day groups are compared with <, all other groups with <=.
            if (groupBy == GroupBy.days ?
                targetVal < groupingCache[groupPosition] : targetVal <= groupingCache[groupPosition]) {
                break;
            }

            groupPosition++;
        }

        return groupPosition;
    }

    GroupBy getGroupBy() {
        return groupBy;
    }

    private int add(String key, PivotCacheItemBase workingItem) {
        key = makeKey(key, PivotCacheItemType.s);
        return getItems().add(key, workingItem);
    }

    private void addFirstDate(Calendar date) {
        // Add earliest time group description.
        Calendar firstDate = (Calendar) date.clone();
        String start = "<" + ValueConverter.calendarToString(firstDate);

        // Stored one second before the start, so a value equal to the start date lands in the
        // first inner group.
        firstDate.add(Calendar.SECOND, -1);
        add(start, new PivotCacheItemDateTime(firstDate));

        // Whole Excel day numbers are compared, so any time of day on the start date counts as in
        // range.
        lowDate = (long) ValueConverter.calendarToExcelDateNoException(date);
    }

    private void addLastDate(Calendar date) {
        PivotCacheItemDateTime workingItem = new PivotCacheItemDateTime(lastDate);
        String end = ">" + ValueConverter.calendarToString(date);
        add(end, workingItem);

        highDate = (long) ValueConverter.calendarToExcelDateNoException(date);
    }

    /**
     * Adds next month to grouping based on start of grouping by months and quarters.
     * @param year Starting year of range date to group.
     * @param month Starting month of range to be grouped. Month numbers start with 0.
     */
    private void addMonth(int year, int month) {
        Calendar addDate = createCalendar(year, month, 1);
        int lastDay = DateUtil.getInstance().getDaysInMonth(addDate);

        // The Excel date system treats 1900 as a leap year; one day less here lines up with that
        // count.
        if (year == 1900 && month == Calendar.FEBRUARY) {
            // February 1900 is shortened by one day.
            lastDay--;
        }
        addDate.set(Calendar.DAY_OF_MONTH, lastDay);

        add(getTimeLabel(addDate), new PivotCacheItemDateTime(addDate));
    }

    // Caches calculated compare values to speed up finding group a cache item is in.
    private void cacheCalculatedDateGroups() {
        groupingCache = new double[getCount()];

        int i = 0;

        for (PivotCacheItemBase item : this) {
            groupingCache[i++] = getCompareValue(item);
        }
    }

    private void cacheCalculatedNumericGroups(double maxValue) {
        int last = getCount();
        groupingCache = new double[last];
        int i = 0;
        PivotCacheItemBase workingItem = getValue(i);
        // One below the smallest value, so the smallest value itself lands past the "<" group.
        groupingCache[i++] = getCompareValue(workingItem) - 1;

        // The last two slots take the range top and an upper bound when maxValue is not
        // Double.MAX_VALUE.
        if (maxValue != Double.MAX_VALUE) {
            groupingCache[--last] = Double.MAX_VALUE;
            groupingCache[--last] = maxValue;
        }
        while (i < last) {
            workingItem = getValue(i);
            groupingCache[i++] = getCompareValue(workingItem);
        }
    }

    /**
     * Creates a calendar for the indicated year, month and day. The time is implied to be the start of a day.
     * @param year A four digit year.
     * @param month A month value ranging from 0 to 11 for January to December.
     * @param day A valid day of the month value ranging from 1 to the number of days in the month.
     * @return A Calendar set for midnight on the specified date.
     */
    private Calendar createCalendar(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        // Clearing drops the current time fields, including milliseconds, so equal dates compare
        // equal.
        date.clear();
        date.set(year, month, day, 0, 0, 0);
        return date;
    }

    private void createHours() {
        Calendar date = createCalendar(1900, 0, 1);
        date.set(Calendar.SECOND, 0);

        for (int hr = 0; hr < 24; hr++) {
            date.set(Calendar.HOUR_OF_DAY, hr);
            Calendar storageDate = (Calendar) date.clone();
            add(getTimeLabel(storageDate), new PivotCacheItemDateTime(storageDate));
        }
    }

    // Creates 60 minute or second groups.
    private void createMinutesOrSeconds() {
        boolean groupByMinutes = groupBy == GroupBy.minutes;
        Calendar date = createCalendar(1900, Calendar.JANUARY, 1);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(groupByMinutes ? Calendar.SECOND : Calendar.MINUTE, 0);
        int type = groupByMinutes ? Calendar.MINUTE : Calendar.SECOND;

        for (int min = 0; min < 60; min++) {
            date.set(type, min);
            Calendar storageDate = (Calendar) date.clone();
            add(getTimeLabel(storageDate), new PivotCacheItemDateTime(storageDate));
        }
    }

    private void createMonths(Calendar dataStart) {
        int groupYear = dataStart.get(Calendar.YEAR);

        for (int month = Calendar.JANUARY; month <= Calendar.DECEMBER; month++) {
            addMonth(groupYear, month);
        }
    }

    private void createOneDayInterval() {
        // Load all 366 days into the pivot cache.
        Calendar date = Calendar.getInstance();
        // Starts at Dec 31, 2007; the first add moves to Jan 1, 2008, so all 366 days of a leap
        // year are loaded in order.
        date.set(Calendar.YEAR, 2007);
        date.set(Calendar.MONTH, 11);
        date.set(Calendar.DAY_OF_MONTH, 31);

        for (int dayCount = 0; dayCount < 366; dayCount++) {
            date.add(Calendar.DAY_OF_MONTH, 1);
            Calendar groupDate = (Calendar) date.clone();
            add(getTimeLabel(groupDate), new PivotCacheItemDateTime(groupDate));
        }
    }

    private void createQuarters(Calendar dataStart) {
        int groupYear = dataStart.get(Calendar.YEAR);
        // Each quarter is stored as its last month, so month compare values 2, 5, 8 and 11 mark
        // the quarter ends.
        addMonth(groupYear, Calendar.MARCH);
        addMonth(groupYear, Calendar.JUNE);
        addMonth(groupYear, Calendar.SEPTEMBER);
        addMonth(groupYear, Calendar.DECEMBER);
    }

    private void createYears(Calendar dataStart, Calendar dataEnd) {
        for (int year = dataStart.get(Calendar.YEAR); year <= dataEnd.get(Calendar.YEAR); year++) {
            Calendar date = createCalendar(year, Calendar.DECEMBER, 31);
            add(getTimeLabel(date), new PivotCacheItemDateTime(date));
        }
    }

    private double getCompareValue(PivotCacheItemBase item) {
        if (groupBy == GroupBy.range) {
            return item.getNumber();
        }

        Calendar workingDate = item.getDateTime();
        double compareDateValue;

        switch (groupBy) {
        case minutes:
            compareDateValue = workingDate.get(Calendar.MINUTE);
            break;

        case seconds:
            compareDateValue = workingDate.get(Calendar.SECOND);
            break;

        case hours:
            compareDateValue = workingDate.get(Calendar.HOUR_OF_DAY);
            break;

        case months:
        case quarters:
            compareDateValue = workingDate.get(Calendar.MONTH);
            break;

        case years:
            compareDateValue = workingDate.get(Calendar.YEAR);
            break;

        case days:
            if (interval > 1) {
                compareDateValue = ValueConverter.calendarToExcelDate(workingDate);
            }
            else {
                // Set the month and day of the comparison date to match the date to compare with
                daysDate.set(Calendar.MONTH, workingDate.get(Calendar.MONTH));
                daysDate.set(Calendar.DAY_OF_MONTH, workingDate.get(Calendar.DAY_OF_MONTH));

                // Create a number that orders days from January, 1st to December 31st
                compareDateValue = daysDate.get(Calendar.DAY_OF_YEAR);
            }
            break;

        default:
            throw new IllegalArgumentException("Unknown group type");
        }
        return compareDateValue;
    }

    /**
     * Creates the label assigned to a pivot field item based on the GroupBy type. For example, GroupBy.minutes items
     * are created in labels like ":04" where the date and hour are ignored. Items like GroupBy.hours, discard the
     * minute and date but preserve the hour of the day.
     * @param workingDate Source date whose values are used to create the label.
     * @return String containing the label for the time value.
     */
    private String getTimeLabel(Calendar workingDate) {
        switch (groupBy) {
        case minutes:
            return ":" + twoDigitFormatter.format(workingDate.get(Calendar.MINUTE));

        case seconds:
            return ":" + twoDigitFormatter.format(workingDate.get(Calendar.SECOND));

        case hours:
            return hourNames[workingDate.get(Calendar.HOUR_OF_DAY)];

        case months:
            return shortMonthNames[workingDate.get(Calendar.MONTH)];

        case quarters:
            int month = workingDate.get(Calendar.MONTH);

            if (month == Calendar.MARCH) {
                return "Qtr1";
            }
            else if (month == Calendar.JUNE) {
                return "Qtr2";
            }
            else if (month == Calendar.SEPTEMBER) {
                return "Qtr3";
            }
            // Any month other than March, June or September is taken as Qtr4.
            return "Qtr4";

        case years:
            return Integer.toString(workingDate.get(Calendar.YEAR));

        case days:
            return Integer.toString(workingDate.get(Calendar.DAY_OF_MONTH)) + "-" +
                shortMonthNames[workingDate.get(Calendar.MONTH)];

        default:
            throw new IllegalArgumentException("Unknown group type");
        }
    }
}
