/*
 * Tracks the smallest value received, starting from Double.MAX_VALUE, and reports 0.0 when no
 * value arrived.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

public class AccumulatorMin extends AccumulatorBase {
	private int count;
	
	protected AccumulatorMin() {
		super(SubtotalType.min);
		setSubtotalValue(Double.MAX_VALUE);
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#accumulate(double)
	 */
	public void accumulate(double value) {
		// For values 4 then -2, the running minimum goes from MAX_VALUE to 4, then to -2.
		setSubtotalValue(Math.min(value, getSubtotalValue()));
		count++;
	}
	
	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#calculate()
	 */
	public void calculate() {
		if (count == 0)
			// no values found, the minimum is zero
			setSubtotalValue(0.0d);
	}
}
