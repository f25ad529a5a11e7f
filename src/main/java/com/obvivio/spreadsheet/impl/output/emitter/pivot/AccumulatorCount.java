package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.ErrorType;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

/**
 * Counts every visible item whatever its type, including text and error items.
 */
public class AccumulatorCount extends AccumulatorBase {

	AccumulatorCount() {
		super(SubtotalType.count);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#accumulate(com.obvivio.spreadsheet.impl.output.emitter.pivot
	 * .PivotCacheItemBase)
	 */
	@Override
	void accumulate(PivotCacheItemBase cacheItem) {
		// Overrides the base method, so error items are counted instead of recorded as errors.
		final PivotCacheItemType pcit = cacheItem.getType();

		if (pcit != PivotCacheItemType.m) {
			// these pivot fields are visible, set the flag and
			// count the item whatever its type
			setVisible(true);
			// The value is ignored; the call only adds one to the count.
			accumulate(0.0d);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#accumulate(double)
	 */
	public void accumulate(double value) {
		// no special treatment, just add 1
		setSubtotalValue(getSubtotalValue() + 1);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#calculate()
	 */
	public void calculate() {
		// A count only goes bad if adding one has overflowed the double.
		if (isBadValue()) {
			// this means that it was total overflow, so still
			// push this error up the chain
			setError(ErrorType.num);
		}
	}
}
