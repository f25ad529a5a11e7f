package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

/**
 * Counts only numeric items, of type n or d; other visible items only set visibility.
 */
public class AccumulatorCountN extends AccumulatorBase {
	/**
	 * Kept alongside the subtotal so calculate() can tell whether any number was seen.
	 */
	private int count;

	protected AccumulatorCountN() {
		super(SubtotalType.countNums);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#accumulate(com.obvivio.spreadsheet.impl.output.emitter.pivot
	 * .PivotCacheItemBase)
	 */
	@Override
	void accumulate(PivotCacheItemBase cacheItem) {
		// Overrides the base method, so error items do not record an error here.
		final PivotCacheItemType pcit = cacheItem.getType();

		if (pcit != PivotCacheItemType.m) {
			// these pivot fields are visible, set the flag
			setVisible(true);

			if (pcit == PivotCacheItemType.n || pcit == PivotCacheItemType.d) {
				// this one is a number, it needs to increase the count
				accumulate(0.0d);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#accumulate(double)
	 */
	public void accumulate(double value) {
		setSubtotalValue(getSubtotalValue() + 1);
		count++;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#calculate()
	 */
	public void calculate() {
		// The subtotal already holds the count; this only forces an exact 0.0 when no numbers
		// arrived.
		if (count == 0)
			// no numbers found, the count is zero
			setSubtotalValue(0.0d);
	}
}
