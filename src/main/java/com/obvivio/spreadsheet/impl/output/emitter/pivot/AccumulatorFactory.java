/*
 * Maps each subtotal type to a new accumulator of the matching class, so each caller gets its own
 * fresh, empty accumulator.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

public class AccumulatorFactory {
	/**
	 * Private, so the class is used only through its static method.
	 */
	private AccumulatorFactory() {
	}

	public static AccumulatorBase createAccumulator(SubtotalType type) {
		
		switch(type) {
		case average:
			return new AccumulatorAverage();
			
		case count:
			return new AccumulatorCount();
			
		case sum:
			return new AccumulatorSum();
			
		case countNums:
			return new AccumulatorCountN();
			
		case max:
			return new AccumulatorMax();
		
		case min:
			return new AccumulatorMin();
		
		case product:
			return new AccumulatorProduct();
		
		case stdDev:
			return new AccumulatorStdDev();
		
		case stdDevp:
			return new AccumulatorStdDevP();
		
		case var:
			return new AccumulatorVar();
		
		case varp:
			return new AccumulatorVarP();
		case automatic:
			return new AccumulatorBlank();
		case displayAs:
			return new AccumulatorDisplayAs();
		// A type with no case trips the assertion when assertions are enabled; otherwise the
		// switch falls through and the method returns null.
		default:
			// something has gone wrong
			assert(false):"unknown type:" + type;
			
		}
		
		return null;
	}
}
