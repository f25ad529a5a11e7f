/*
 * Adds each received value to the stored subtotal, starting from 0.0, and reports an infinite or
 * NaN total as a num error.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.ErrorType;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

public class AccumulatorSum extends AccumulatorBase {
	
	AccumulatorSum() {
		super(SubtotalType.sum);
	}
	
	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#accumulate(double)
	 */
	public void accumulate(double value) {
		setSubtotalValue(getSubtotalValue() + value);
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#calculate()
	 */
	public void calculate() {
		// Overflow, such as adding two values near Double.MAX_VALUE, leaves an infinite sum here.
		if (isBadValue()) {
			setError(ErrorType.num);
			setSubtotalValue(Double.NaN);
		}
	}

}
