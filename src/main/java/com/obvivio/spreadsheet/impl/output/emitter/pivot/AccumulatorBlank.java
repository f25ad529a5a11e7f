/*
 * Accumulator for the automatic subtotal type whose steps do nothing, so its subtotal stays 0.0
 * unless an error item was recorded.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

public class AccumulatorBlank extends AccumulatorBase {
	
	AccumulatorBlank() {
		super(SubtotalType.automatic);
	}

	@Override
	void accumulate(double value) {
	}

	@Override
	void calculate() {
	}

}
