package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

/**
 * Sample standard deviation from running sums, for example 2, 4 and 6 give sqrt((56 - 144 / 3) /
 * 2) = 2.
 */
public class AccumulatorStdDev extends AccumulatorBase {
	private int count;
	private double sum;
	private double sumSquares;
	
	protected AccumulatorStdDev() {
		super(SubtotalType.stdDev);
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
		
		// the sample standard deviation needs at least two values, otherwise +Inf
		if (count <= 1)
			value = Double.POSITIVE_INFINITY;
		else {
			value = (sumSquares - (sum * sum) / count) / (count - 1);
			// Rounding can make the variance slightly negative, giving NaN here and then the
			// number error.
			value = Math.sqrt(value);
		}
			
		// turn inf and NaN into errors
		checkForErrorSetValue(value);
	}
}
