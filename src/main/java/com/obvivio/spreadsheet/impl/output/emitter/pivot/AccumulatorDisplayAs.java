/*
 * Accumulator for the displayAs subtotal type that keeps only the last value it receives.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

public class AccumulatorDisplayAs extends AccumulatorBase {

	protected AccumulatorDisplayAs() {
		super(SubtotalType.displayAs);
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#accumulate(double)
	 */
	@Override
	void accumulate(double value) {
		// Each value replaces the previous one, so values 3 then 5 leave a subtotal of 5.
		setSubtotalValue(value);
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#calculate()
	 */
	@Override
	void calculate() {
	}
}
