package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

/**
 * Population standard deviation, for example 2, 4 and 6 give sqrt((56 * 3 - 144) / 9), about
 * 1.633.
 */
public class AccumulatorStdDevP extends AccumulatorBase {
	private int count;
	private double sum;
	private double sumSquares;
	
	protected AccumulatorStdDevP() {
		super(SubtotalType.stdDevp);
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
		
		// The deviation of a population of 1 member is 0, so
		// special case a 1 entry population.
		if (count == 0)
			value = Double.POSITIVE_INFINITY;
		else if (count == 1)
			value = 0.0d;
		else {
			// The count is widened to double first so count * count cannot overflow an int.
			value = (sumSquares * count - (sum * sum)) / ((double) count * count);
			value = Math.sqrt(value);
		}
		
		// strip out the inf and NaN
		checkForErrorSetValue(value);
	}
}
