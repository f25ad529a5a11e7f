package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import java.util.Calendar;

/**
 * rangePr
 * (Range Properties)
 * This element represents the </rangePr> element.
 * It contains the properties about a Range grouping.
 */
//A block class: all attributes have public setter/getter methods.
public class RangePr {
	private GroupBy groupBy;
	/**
	 * Defaults to Double.MIN_VALUE, the smallest positive double, not the most negative one; the
	 * range stays open-ended while autoStart is true.
	 */
	private double startNum = Double.MIN_VALUE;
	private Calendar startDate;
	private boolean autoStart = true;
	private boolean autoEnd = true;
	/**
	 * Together with startNum, this default makes an untouched range span from a tiny positive
	 * value up to Double.MAX_VALUE.
	 */
	private double endNum = Double.MAX_VALUE;
	private Calendar endDate;
	private double groupInterval = 1;

	RangePr(GroupBy groupBy) {
		setGroupBy(groupBy);
	}

	public boolean getAutoEnd() {
		return autoEnd;
	}

	public boolean getAutoStart() {
		return autoStart;
	}

	public Calendar getEndDate() {
		return endDate;
	}

	public double getEndNum() {
		return endNum;
	}

	public GroupBy getGroupBy() {
		return groupBy;
	}

	public double getGroupInterval() {
		return groupInterval;
	}

	public Calendar getStartDate() {
		return startDate;
	}

	public double getStartNum() {
		return startNum;
	}

	/**
	 * Returns whether the range values (start, end, and interval) are decimals.
	 * @return Whether the range values (start, end, and interval) are decimals.
	 */
	public boolean isDecimalRangeValues() {
		// Only numeric range grouping can be decimal; a fractional part in the start, end or
		// interval marks it, e.g. an interval of 2.5.
		return groupBy == GroupBy.range &&
				(startNum % 1 != 0 || endNum % 1 != 0 || groupInterval % 1 != 0);
	}

	public void setAutoEnd(boolean autoEnd) {
		this.autoEnd = autoEnd;
	}

	public void setAutoStart(boolean autoStart) {
		this.autoStart = autoStart;
	}

	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}

	public void setEndNum(double endNum) {
		this.endNum = endNum;
	}

	public void setGroupBy(GroupBy groupBy) {
		this.groupBy = groupBy;
	}

	public void setGroupInterval(double groupInterval) {
		this.groupInterval = groupInterval;
	}

	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}

	public void setStartNum(double startNum) {
		this.startNum = startNum;
	}
}
