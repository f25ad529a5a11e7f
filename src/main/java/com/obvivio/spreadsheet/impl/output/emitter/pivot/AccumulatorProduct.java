package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.ErrorType;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

/**
 * Multiplies the values together, for example 2, 3 and 4 give 24.
 */
public class AccumulatorProduct extends AccumulatorBase {
	private int count;
	
	protected AccumulatorProduct() {
		super(SubtotalType.product);
		
		// the product accumulator starts at one
		setSubtotalValue(1.0d);
	}
	
	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#accumulate(double)
	 */
	public void accumulate(double value) {
		// Overflow to infinity, or infinity times zero giving NaN, is detected in calculate().
		setSubtotalValue(getSubtotalValue() * value);
		count++;
	}
	
	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#calculate()
	 */
	public void calculate() {
		// Without this the starting 1.0 would be reported as the product of nothing.
		if (count == 0) {
			// no values found, the product is zero
			setSubtotalValue(0.0d);
		}
		
		// An overflowed or NaN product becomes the number error with a NaN subtotal.
		if (isBadValue()) {
			setError(ErrorType.num);
			setSubtotalValue(Double.NaN);
		}
	}
}
