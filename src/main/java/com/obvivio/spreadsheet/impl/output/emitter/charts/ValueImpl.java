/*
 * Holds a single chart value, either literal text or a formula. The cell constructor renders the
 * cell as a reference string and always marks it as a formula. toString adds "?" before formula
 * text, so a formula value prints as "(?" followed by the reference and ")".
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.emitter.CellImpl;

final class ValueImpl implements Value {

	private final String value;
	private final boolean isFormula;

	ValueImpl( String value, boolean isFormula) {
		ArgumentCheck.checkNotNull( "String value", value);
		this.value = value;
		this.isFormula = isFormula;
	}

	ValueImpl( Cell value) {
		ArgumentCheck.checkNotNull( "Cell value", value);
		this.value = ((CellImpl)value).toString( true, true);
		this.isFormula = true;
	}

	public String getValueText() {
		return value;
	}

	public boolean isFormula() {
		return isFormula;
	}

	public String toString() {
		return super.toString() + "(" + (isFormula ? "?" : "") + value + ")";
	}
			
}
