package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

/**
 * Sample variance, for example 2, 4 and 6 give (56 - 144 / 3) / 2 = 4.
 */
public class AccumulatorVar extends AccumulatorBase {
	private int count;
	private double sum;
	private double sumSquares;
	
	protected AccumulatorVar() {
		super(SubtotalType.var);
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
		
		// the sample variance needs at least two values, otherwise +Inf
		if (count <= 1)
			value = Double.POSITIVE_INFINITY;
		else
			value = (sumSquares - (sum * sum) / count) / (count - 1);
			
		// turn inf and NaN into errors
		checkForErrorSetValue(value);
	}
}
