/*
 * Holds a chart data source in one of three forms. A bare formula gives a point count of 0. A cell
 * range gives the range's reference text as the formula, with the count taken from the range. A
 * string array gives a count equal to its length. isFormula is true exactly when the formula is
 * non-null.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.CellCollection;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;

final class ValuesImpl implements Values {

	private final String formula;
	private final String[] values;
	/**
	 * Stays 0 for the bare-formula constructor, because no count can be read from a string.
	 */
	private final int pointCount;
	
	ValuesImpl( String formula) {
		ArgumentCheck.checkNotNull( "Formula string", formula);
		this.formula = formula;
		this.values = null;
		this.pointCount = 0;
	}
	
	ValuesImpl( CellCollection<?> range) {
		ArgumentCheck.checkNotNull( "Cells range", range);
		this.formula = range.toString( true, true);
		this.values = null;
		this.pointCount = (int)range.getCount();
	}
	
	ValuesImpl( String[] values) {
		ArgumentCheck.checkNotNull( "string value array", values);
		// The caller's array is stored without copying, so later changes to it show through
		// getValues.
		this.values = values;
		this.formula = null;
		this.pointCount = values.length;
	}

	public boolean isFormula() {
		return formula != null;
	}
	
	public String getFormula() {
		return formula;
	}
	
	public String[] getValues() {
		return values;
	}
	
	public int getPointCount() {
		return pointCount;
	}

	@Override
	public String toString() {
		String result = super.toString() + "(";
		if ( isFormula()) {
			result += "=" + formula;
		} else if ( values != null && values.length > 0) {
			// Joins all entries but the last with ", " and then adds the last one without a
			// separator. For example {"a","b","c"} prints as "(a, b, c)", and an empty array
			// prints as "()".
			for ( int i = 0; i < values.length - 1; i++) {
				result = result + values[i] + ", ";
			}
			result += values[ values.length - 1];
		}
		return result + ")";
	}
}
