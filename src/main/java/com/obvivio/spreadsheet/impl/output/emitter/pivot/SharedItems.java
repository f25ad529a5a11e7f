/*
 * Collects the distinct cache items of one pivot cache field and, as each item arrives, keeps
 * summary flags and ranges for the values seen: blanks, strings, numbers, integers, dates, mixed
 * types, long text, numeric min/max and date min/max. add(Value) turns a typed cell value into a
 * cache item. addItem stores that item through the inherited add and then passes it to the
 * type-specific analyze overloads. analyze(Value) can also record a value without storing an item.
 * Each overload that records a value ends in postAnalyze, which derives the mixed-type flags and
 * counts the analyzed values.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.emitter.Value;
import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.util.Calendar;

/**
 * sharedItems
 * This element represents the </sharedItems> element.
 * It contains the cache items of a non-grouped or non-Range grouped cache field.
 */
public class SharedItems extends PivotCacheItems {
	private boolean containsBlank;
	private boolean containsInteger;
	private boolean containsDate;
	private boolean containsNumber;
	private boolean containsNonDate;
	private boolean containsString;
	private boolean containsSemiMixedTypes;
	private boolean containsMixedTypes;
	private boolean longText;
	/**
	 * Min starts at the largest double and max at its negative, so the first number analyzed
	 * replaces both; until a number arrives they keep these extremes.
	 */
	private double minValue = Double.MAX_VALUE;
	private double maxValue = -Double.MAX_VALUE;
	private int itemsAnalyzed;
	private Calendar minDate;
	private Calendar maxDate;
	private boolean containsFloat;

	SharedItems() {}

	public boolean getContainsBlank() {
		return containsBlank;
	}

	public boolean getContainsDate() {
		return containsDate;
	}

	public boolean getContainsInteger() {
		return containsInteger;
	}

	public boolean getContainsMixedTypes() {
		return containsMixedTypes;
	}

	public boolean getContainsNonDate() {
		return containsNonDate;
	}

	public boolean getContainsNumber() {
		return containsNumber;
	}

	public boolean getContainsSemiMixedTypes() {
		return containsSemiMixedTypes;
	}

	public boolean getContainsString() {
		return containsString;
	}

	public int getItemsAnalyzed() {
		return itemsAnalyzed;
	}

	public Calendar getMaxDate() {
		return maxDate;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public Calendar getMinDate() {
		return minDate;
	}

	public double getMinValue() {
		return minValue;
	}

	public boolean isLongText() {
		return longText;
	}

	int addItem(PivotCacheItemBase item) {
		int index = add(item);
		analyze(item);
		return index;
	}

	/**
	 * The text is read by type: a logical "1" becomes true and any other text false; numbers are
	 * parsed as doubles; dates are parsed as a spreadsheet serial day number and converted to a
	 * Calendar; every other type is stored as text.
	 */
	int add(Value value) {
		PivotCacheItemBase item;
		String strValue = value.getText();
		switch (value.getType()) {
			case logical:
				item = new PivotCacheItemBoolean("1".equals(strValue));
				break;
			case number:
				item = new PivotCacheItemNumeric(Double.parseDouble(strValue));
				break;
			case date:
				Calendar cal = ValueConverter.excelDateToCalendarNoAdjustment(Double.parseDouble(strValue), null);
				item = new PivotCacheItemDateTime(cal);
				break;
			default:
				item = new PivotCacheItemString(strValue);
				break;
		}
		return addItem(item);
	}

	void analyze(Calendar cal) {
		containsDate = true;
		// The first date sets both ends of the range; later dates can only widen it, and because
		// the branches exclude each other one date moves at most one end.
		if (minDate == null) {
			minDate = cal;
			maxDate = cal;
		} else if (cal.before(minDate)) {
			minDate = cal;
		} else if (cal.after(maxDate)) {
			maxDate = cal;
		}
		postAnalyze();
	}

	void analyze(double value) {
		containsNumber = true;
		containsNonDate = true;
		if (value < minValue) {
			minValue = value;
		}
		if (value > maxValue) {
			maxValue = value;
		}
		// containsFloat latches on the first fractional number, after which containsInteger is no
		// longer recomputed; e.g. 3 then 2.5 then 4 leaves containsInteger false.
		if (!containsFloat) {
			containsInteger = value == (long) value;
			if (!containsInteger) {
				containsFloat = true;
			}
		}
		postAnalyze();
	}

	void analyze(String str) {
		containsNonDate = true;
		// Null counts as a blank; a string of 256 or more characters sets longText.
		if (str == null) {
			containsBlank = true;
		} else {
			containsString = true;
			if (str.length() > 255) {
				longText = true;
			}
		}
		postAnalyze();
	}

	void analyze(Value value) {
		if (value == null) {
			analyze((String) null);
		} else {
			String strValue = value.getText();
			switch (value.getType()) {
				case number:
					analyze(Double.parseDouble(strValue));
					break;
				case date:
					analyze(ValueConverter.excelDateToCalendarNoAdjustment(Double.parseDouble(strValue), null));
					break;
				case text:
					analyze(strValue);
					break;
				// Formula values are recorded as blanks, and types not listed are not recorded and
				// do not add to itemsAnalyzed.
				case formula:
				case sharedFormula:
				case arrayFormula:
					analyze((String) null);
					break;
				default:
					break;
			}
		}
	}

	private void analyze(PivotCacheItemBase item) {
		switch (item.getType()) {
			case n:
				analyze(item.getNumber());
				break;
			case s:
				analyze(item.getString());
				break;
			case d:
				analyze(item.getDateTime());
				break;
			// Boolean items are recorded through the string path.
			case b:
				analyze(item.getString());
				break;
			// A missing item sets its flags directly without postAnalyze, so it is not counted in
			// itemsAnalyzed.
			case m:
				containsBlank = true;
				containsSemiMixedTypes = true;
				break;
			default:
				break;
		}
	}

	/**
	 * Mixed types means at least two of date, number and string have been seen, e.g. a number then
	 * a string gives 2; semi-mixed follows from any string, blank or mixed types. Both flags only
	 * ever turn on.
	 */
	private void postAnalyze() {
		if (!containsMixedTypes) {
			int types = 0;
			if (containsDate) {
				types++;
			}
			if (containsNumber) {
				types++;
			}
			if (containsString) {
				types++;
			}
			if (types > 1) {
				containsMixedTypes = true;
			}
		}
		if (!containsSemiMixedTypes && (containsString || containsMixedTypes || containsBlank)) {
			containsSemiMixedTypes = true;
		}
		itemsAnalyzed++;
	}
}
