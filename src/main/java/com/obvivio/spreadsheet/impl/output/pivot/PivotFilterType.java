package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * The integer codes are not unique. For example, dateBetween and beforeOrEqualTo are both 32. This
 * means a code read back from getValue cannot always be turned back into a single constant.
 */
public enum PivotFilterType
{
	/**
	 * Date is earlier than.
	 */
	before(31),

	/**
	 * Date is before a certain date or equal to the specified date.
	 */
	beforeOrEqualTo(32),

	/**
	 * Date is later than.
	 */
	after(33),

	/**
	 * Date is after a certain date or equal to the specified date.
	 */
	afterOrEqualTo(34),

	/**
	 * Filter individual months of every year.
	 * This is January.
	 */
	allDatesInPeriodJanuary(53),

	/**
	 * Filter individual months of every year.
	 * This is February.
	 */
	allDatesInPeriodFebruary(54),

	/**
	 * Filter individual months of every year.
	 * This is March.
	 */
	allDatesInPeriodMarch(55),

	/**
	 * Filter individual months of every year.
	 * This is April.
	 */
	allDatesInPeriodApril(56),

	/**
	 * Filter individual months of every year.
	 * This is May.
	 */
	allDatesInPeriodMay(57),

	/**
	 * Filter individual months of every year.
	 * This is June.
	 */
	allDatesInPeriodJune(58),

	/**
	 * Filter individual months of every year.
	 * This is July.
	 */
	allDatesInPeriodJuly(59),

	/**
	 * Filter individual months of every year.
	 * This is August.
	 */
	allDatesInPeriodAugust(60),

	/**
	 * Filter individual months of every year.
	 * This is September.
	 */
	allDatesInPeriodSeptember(61),

	/**
	 * Filter individual months of every year.
	 * This is October.
	 */
	allDatesInPeriodOctober(62),

	/**
	 * Filter individual months of every year.
	 * This is November.
	 */
	allDatesInPeriodNovember(63),

	/**
	 * Filter individual months of every year.
	 * This is December.
	 */
	allDatesInPeriodDecember(64),

	/**
	 * Filter individual quarters of every year.
	 * The first quarter starts on January 1 of any calendar year.
	 */
	allDatesInPeriodQuarter1(49),

	/**
	 * Filter individual quarters of every year.
	 * The second quarter starts on April 1 of any calendar year.
	 */
	allDatesInPeriodQuarter2(50),

	/**
	 * Filter individual quarters of every year.
	 * The third quarter starts on July 1 of any calendar year.
	 */
	allDatesInPeriodQuarter3(51),

	/**
	 * Filter individual quarters of every year.
	 * The fourth quarter starts on October 1 of any calendar year.
	 */
	allDatesInPeriodQuarter4(52),

	/**
	 * Top 10 filters the bottom element.
	 */
	bottomCount(2),

	/**
	 * Top 10 filters bottom x percent.
	 */
	bottomPercent(4),

	/**
	 * Top 10 filters bottom x-number of elements. The x value indicates a specified quantity.
	 */
	bottomSum(6),

	/**
	 * Caption of label begins with.
	 */
	captionBeginsWith(17),

	/**
	 * Caption of label contains.
	 */
	captionContains(21),

	/**
	 * Caption of label does not begin with.
	 */
	captionDoesNotBeginWith(18),

	/**
	 * Caption of label does not contain.
	 */
	captionDoesNotContain(22),

	/**
	 * Caption of label does not end with.
	 */
	captionDoesNotEndWith(20),

	/**
	 * Caption of label does not equal.
	 */
	captionDoesNotEqual(16),

	/**
	 * Caption of label ends with.
	 */
	captionEndsWith(19),

	/**
	 * Caption of label is the same as.
	 */
	captionEquals(15),

	/**
	 * Caption of label is between.
	 */
	captionIsBetween(27),

	/**
	 * Caption of label is greater than.
	 */
	captionIsGreaterThan(23),

	/**
	 * Caption of label is greater than or equal to.
	 */
	captionIsGreaterThanOrEqualTo(24),

	/**
	 * Caption of label is less than.
	 */
	captionIsLessThan(25),

	/**
	 * Caption of label is less than or equal to.
	 */
	captionIsLessThanOrEqualTo(26),

	/**
	 * Caption of label is Not between.
	 */
	captionIsNotBetween(28),

	/**
	 * Date is between 2 dates.
	 */
	dateBetween(32),

	/**
	 * Date is during the last calendar month.
	 */
	dateLastMonth(41),

	/**
	 * Date is during the last calendar quarter.
	 */
	dateLastQuarter(44),

	/**
	 * Date is during the last calendar week (Monday through Sunday) before the most
	 * recent calendar week. The first day of a calendar week depends on the
	 * system's locale settings.
	 */
	dateLastWeek(38),

	/**
	 * Date is during the last calendar year.
	 */
	dateLastYear(47),

	/**
	 * Date is during the next calendar month.
	 */
	dateNextMonth(39),

	/**
	 * Date is during the next calendar quarter.
	 */
	dateNextQuarter(42),

	/**
	 * Date is during the next calendar week (Monday through Sunday) after the most
	 * recent calendar week. The first day of a calendar week depends on
	 * the system's locale settings.
	 */
	dateNextWeek(36),

	/**
	 * Date is during the next calendar year.
	 */
	dateNextYear(45),

	/**
	 * Date is not between certain dates.
	 */
	dateNotBetween(33),

	/**
	 * Date is during the current calendar month.
	 */
	dateThisMonth(40),

	/**
	 * Date is during the current calendar quarter.
	 */
	dateThisQuarter(43),

	/**
	 * Date is during the current calendar week Monday through Sunday. The first
	 * day of a calendar week depends on the system's locale settings.
	 */
	dateThisWeek(37),

	/**
	 * Date is during the current calendar year.
	 */
	dateThisYear(46),

	/**
	 * Date is equal to today's date.
	 */
	dateToday(34),

	/**
	 * Date is during tomorrow.
	 */
	dateTomorrow(33),

	/**
	 * Date is during yesterday.
	 */
	dateYesterday(35),

	/**
	 * Date is Not on a certain date.
	 */
	notSpecificDate(30),

	/**
	 * Date is equal to that specific date.
	 */
	specificDate(29),

	/**
	 * Top 10 filters the top element.
	 */
	topCount(1),

	/**
	 * Top 10 filters top x percent.
	 */
	topPercent(3),

	/**
	 * Top 10 filters top x-number of elements. The x value indicates
	 * a specified rank, such as the 3rd quartile. The value can be a measure,
	 * not just a count. For example: "Top 10 highest salaries", where salary
	 * is any number such as 10, 20, 30, etc.
	 */
	topSum(5),

	/**
	 * Value is not the same as.
	 */
	valueDoesNotEqual(8),

	/**
	 * Value is the same as.
	 */
	valueEquals(7),

	/**
	 * Value is in the range between.
	 */
	valueIsBetween(13),

	/**
	 * Value is greater than.
	 */
	valueIsGreaterThan(9),

	/**
	 * Value is greater than or equal to.
	 */
	valueIsGreaterThanOrEqualTo(10),

	/**
	 * Value is less than.
	 */
	valueIsLessThan(11),

	/**
	 * Value is less or equal to.
	 */
	valueIsLessThanOrEqualTo(12),

	/**
	 * Value is Not in the range between.
	 */
	valueIsNotBetween(14),

	/**
	 * The date duration between the start of a year and today.
	 */
	yearToDate(48),
	;

	private int type;

	/**
	 * Keeps the integer code that getValue returns.
	 */
	private PivotFilterType(int filterType)
	{
		this.type = filterType;
	}


	/**
	 * Returns the type's integer value.
	 * @return int
	 */
	public int getValue()
	{
		return this.type;
	}

	/**
	 * Is date filter type?
	 * @return boolean
	 */
	public boolean isDateFilterType()
	{
		// The date group covers the absolute date comparisons, the relative dates, yearToDate, and
		// all the month and quarter periods. Any new date constant must be added here.
		switch(this)
		{
		case dateBetween:
		case beforeOrEqualTo:
		case before:
		case after:
		case afterOrEqualTo:
		case dateNotBetween:
		case specificDate:
		case notSpecificDate:
		case dateToday:
		case dateTomorrow:
		case dateYesterday:
		case dateThisWeek:
		case dateNextWeek:
		case dateLastWeek:
		case dateThisMonth:
		case dateNextMonth:
		case dateLastMonth:
		case dateThisQuarter:
		case dateNextQuarter:
		case dateLastQuarter:
		case dateThisYear:
		case dateLastYear:
		case dateNextYear:
		case yearToDate:
		case allDatesInPeriodJanuary:
		case allDatesInPeriodFebruary:
		case allDatesInPeriodMarch:
		case allDatesInPeriodApril:
		case allDatesInPeriodMay:
		case allDatesInPeriodJune:
		case allDatesInPeriodJuly:
		case allDatesInPeriodAugust:
		case allDatesInPeriodSeptember:
		case allDatesInPeriodOctober:
		case allDatesInPeriodNovember:
		case allDatesInPeriodDecember:
		case allDatesInPeriodQuarter1:
		case allDatesInPeriodQuarter2:
		case allDatesInPeriodQuarter3:
		case allDatesInPeriodQuarter4:
			return true;
		default:
			break;
		}

		return false;
	}

	/**
	 * Returns true if the type is one of the {@code allDatesInPeriod} types, otherwise false.
	 * @return	boolean
	 */
	public boolean isDatePeriod()
	{
		// The order of the cases does not matter. The set holds exactly the twelve month periods
		// and the four quarter periods.
		switch(this)
		{
		case	allDatesInPeriodFebruary:
		case	allDatesInPeriodJune:
		case	allDatesInPeriodJuly:
		case	allDatesInPeriodApril:
		case	allDatesInPeriodAugust:
		case	allDatesInPeriodSeptember:
		case	allDatesInPeriodQuarter1:
		case	allDatesInPeriodQuarter2:
		case	allDatesInPeriodQuarter3:
		case	allDatesInPeriodQuarter4:
		case	allDatesInPeriodJanuary:
		case	allDatesInPeriodMarch:
		case	allDatesInPeriodMay:
		case	allDatesInPeriodOctober:
		case	allDatesInPeriodNovember:
		case	allDatesInPeriodDecember:
			return true;
		default:
			break;
		}
		return false;
	}

	/**
	 * Returns true if the type is dynamic date type, for example {@code dateToday}, yearToDate...
	 * @return	boolean
	 */
	public boolean isDynamicDate()
	{
		// These are the dates measured relative to the current day. Absolute comparisons such as
		// before and specificDate are not included.
		switch(this)
		{
		case dateThisYear:
		case dateNextWeek:
		case dateThisWeek:
		case dateLastMonth:
		case dateLastWeek:
		case dateLastQuarter:
		case dateTomorrow:
		case dateThisMonth:
		case dateLastYear:
		case dateNextQuarter:
		case dateThisQuarter:
		case dateNextYear:
		case dateNextMonth:
		case yearToDate:
		case dateToday:
		case dateYesterday:
			return true;
		default:
			break;
		}
		return false;
	}

	/**
	 * Is Top/Bottom 10 filter type?
	 * @return	boolean
	 */
	public boolean isTop10Type()
	{
		// The six top and bottom types: count, percent and sum.
		switch(this)
		{
		case topCount:
		case bottomCount:
		case topPercent:
		case bottomPercent:
		case topSum:
		case bottomSum:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Is value filter type?
	 * @return boolean
	 */
	public boolean isValuesFilterType()
	{
		// Contains every Top 10 type plus the value comparisons. Caption and date types are not
		// included.
		switch(this)
		{
		case topCount:
		case bottomCount:
		case topPercent:
		case bottomPercent:
		case topSum:
		case bottomSum:
		case valueEquals:
		case valueDoesNotEqual:
		case valueIsGreaterThan:
		case valueIsGreaterThanOrEqualTo:
		case valueIsLessThan:
		case valueIsLessThanOrEqualTo:
		case valueIsBetween:
		case valueIsNotBetween:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * @return the filter type as a string
	 */
	public String toPivotFilterType()
	{
		// Used only by the Top 10 cases, which break out of the switch instead of returning
		// directly.
		String retval = "";
		switch(this)
		{
		// Earlier dates are written as "older" and later dates as "newer". For example, after maps
		// to "dateNewerThan".
		case before:	return "dateOlderThan";
		case beforeOrEqualTo:	return "dateOlderThanOrEqual";
		case after:	return "dateNewerThan";
		case afterOrEqualTo:	return "dateNewerThanOrEqual";
		// Month periods become M1 to M12 and quarters become Q1 to Q4. For example,
		// allDatesInPeriodOctober gives "M10".
		case allDatesInPeriodJanuary:	return "M1";
		case allDatesInPeriodFebruary:	return "M2";
		case allDatesInPeriodMarch:	return "M3";
		case allDatesInPeriodApril:	return "M4";
		case allDatesInPeriodMay:	return "M5";
		case allDatesInPeriodJune:	return "M6";
		case allDatesInPeriodJuly:	return "M7";
		case allDatesInPeriodAugust:	return "M8";
		case allDatesInPeriodSeptember:	return "M9";
		case allDatesInPeriodOctober:	return "M10";
		case allDatesInPeriodNovember:	return "M11";
		case allDatesInPeriodDecember:	return "M12";
		case allDatesInPeriodQuarter1:	return "Q1";
		case allDatesInPeriodQuarter2:	return "Q2";
		case allDatesInPeriodQuarter3:	return "Q3";
		case allDatesInPeriodQuarter4:	return "Q4";
		case dateBetween:	return "dateBetween";
		case dateLastMonth:	return "lastMonth";
		case dateLastQuarter:	return "lastQuarter";
		case dateLastWeek:	return "lastWeek";
		case dateLastYear:	return "lastYear";
		case dateNextMonth:	return "nextMonth";
		case dateNextQuarter:	return "nextQuarter";
		case dateNextWeek:	return "nextWeek";
		case dateNextYear:	return "nextYear";
		case dateNotBetween:	return "dateNotBetween";
		case dateThisMonth:	return "thisMonth";
		case dateThisQuarter:	return "thisQuarter";
		case dateThisWeek:	return "thisWeek";
		case dateThisYear:	return "thisYear";
		case dateToday:	return "today";
		case dateTomorrow:	return "tomorrow";
		case dateYesterday:	return "yesterday";
		case notSpecificDate:	return "dateNotEqual";
		case specificDate:	return "dateEqual";
		case yearToDate:	return "yearToDate";
		// Top and bottom map to the same string ("count", "percent" or "sum"), so the direction
		// must be kept somewhere other than this string.
		case bottomCount:
		case topCount:	retval="count"; break;
		case bottomPercent:
		case topPercent:	retval="percent"; break;

		case bottomSum:
		case topSum:	retval="sum"; break;
		case valueDoesNotEqual:	return "valueNotEqual";
		case valueEquals:	return "valueEqual";
		case valueIsBetween:	return "valueBetween";
		case valueIsGreaterThan:	return "valueGreaterThan";
		case valueIsGreaterThanOrEqualTo:	return "valueGreaterThanOrEqual";
		case valueIsLessThan:	return "valueLessThan";
		case valueIsLessThanOrEqualTo:	return "valueLessThanOrEqual";
		case valueIsNotBetween:	return "valueNotBetween";
		case captionBeginsWith:	return "captionBeginsWith";
		case captionContains:	return "captionContains";
		// The "does not" caption types use a Not prefix on the verb. For example,
		// captionDoesNotBeginWith gives "captionNotBeginsWith".
		case captionDoesNotBeginWith:	return "captionNotBeginsWith";
		case captionDoesNotContain:	return "captionNotContains";
		case captionDoesNotEndWith:	return "captionNotEndsWith";
		case captionDoesNotEqual:	return "captionNotEqual";
		case captionEndsWith:	return "captionEndsWith";
		case captionEquals:	return "captionEqual";
		case captionIsBetween:	return "captionBetween";
		case captionIsGreaterThan:	return "captionGreaterThan";
		case captionIsGreaterThanOrEqualTo:	return "captionGreaterThanOrEqual";
		case captionIsLessThan:	return "captionLessThan";
		case captionIsLessThanOrEqualTo:	return "captionLessThanOrEqual";
		case captionIsNotBetween:	return "captionNotBetween";
		default:
			// Every constant is handled above, so this branch is reached only if a new constant is
			// added without a matching case.
			assert false : "Unknown type";
		}

		return retval;
	}
}
