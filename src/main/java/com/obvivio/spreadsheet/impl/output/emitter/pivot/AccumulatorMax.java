/*
 * Tracks the largest value received, starting from a large negative floor, and reports 0.0 when no
 * value arrived.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

public class AccumulatorMax extends AccumulatorBase {
	/**
	 * The floor for the running maximum; any larger received value replaces it.
	 */
	private static double MIN_EXCEL_VALUE = -9.99999999999999E307d;

	private int count;
	
	protected AccumulatorMax() {
		super(SubtotalType.max);
		setSubtotalValue(MIN_EXCEL_VALUE);
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#accumulate(double)
	 */
	public void accumulate(double value) {
		setSubtotalValue(Math.max(value, getSubtotalValue()));
		count++;
	}
	
	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#calculate()
	 */
	public void calculate() {
		// The count, not the stored value, shows that nothing was received, because the stored
		// value would otherwise still hold the floor.
		if (count == 0)
			// no values found, the maximum is zero
			setSubtotalValue(0.0d);
	}
}
