package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.ErrorType;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

/**
 * Averages the numbers it receives; the result is the sum divided by the count, for example 2, 4
 * and 9 give 15 / 3 = 5.
 */
public class AccumulatorAverage extends AccumulatorBase {
	private int count;
	private double sum;
	
	AccumulatorAverage() {
		super(SubtotalType.average);
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#accumulate(double)
	 */
	public void accumulate(double value) {
		count++;
		sum += value;
		
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#calculate()
	 */
	public void calculate() {
		double value;
		
		// With no values the average has no divisor, so NaN marks it for the divide by zero error
		// below.
		if (count == 0)
			value = Double.NaN;
		else {
			value = sum / count;
		}
		
		// an empty average is a division by zero, an infinite one is a number error
		if (Double.isNaN(value)) {
			// The value stays NaN, so the subtotal carries NaN alongside the error.
			setError(ErrorType.divideByZero);
		} else if (Double.isInfinite(value)) {
			setError(ErrorType.num);
			// An overflowing sum gives an infinite average, which is replaced by NaN so no
			// infinity is emitted.
			value = Double.NaN;
		}
			
		setSubtotalValue(value);
	}

}
