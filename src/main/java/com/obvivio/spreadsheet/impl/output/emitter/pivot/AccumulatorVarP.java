package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

/**
 * Population variance, for example 2, 4 and 6 give (56 * 3 - 144) / 9, about 2.667.
 */
public class AccumulatorVarP extends AccumulatorBase {
	private int count;
	private double sum;
	private double sumSquares;
	
	protected AccumulatorVarP() {
		super(SubtotalType.varp);
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#accumulate(double)
	 */
	public void accumulate(double value) {
		count++;
		sum += value;
		sumSquares += value * value;
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.output.emitter.pivot.AccumulatorBase#calculate()
	 */
	public void calculate() {
		double value;
		
		// This is the population variance, so special case a 1 entry population.
		if (count == 0)
			value = Double.POSITIVE_INFINITY;
		else if (count == 1)
			value = 0.0d;
		else
			value = (sumSquares * count - (sum * sum)) / ((double) count * count);
			
		// strip out the inf and NaN
		checkForErrorSetValue(value);
	}
}
