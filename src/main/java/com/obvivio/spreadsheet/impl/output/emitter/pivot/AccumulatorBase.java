package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.ErrorType;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

/**
 * The base class for all of the Excel accumulator functions
 * 
 * All the available Excel accumulator functions are implemented by the classes
 * in this package.  Each accumulator derives from this class.
 *
 */
public abstract class AccumulatorBase {
	/**
	 * Fixed at construction; used by ColumnItem to build its context key.
	 */
	private final SubtotalType type;

	/**
	 * Cleared after the first successful calculate(), so later calls to getSubtotal() return the
	 * cached value.
	 */
	private boolean needsCalculate = true;
	private double subtotalValue;
	/**
	 * The first error recorded wins; null means no error so far.
	 */
	private ErrorType errorType = null;
	/**
	 * Starts false; only an accumulated item makes the accumulator visible.
	 */
	private boolean isVisible = false;
	
	/**
	 * This base class should be extended, not used directly.  This single
	 * constructor is available for the use of extending classes, not for 
	 * outsiders to use.
	 * 
	 * @param type	The accumulator function type
	 */
	protected AccumulatorBase(SubtotalType type) {
		this.type = type;
	}
	
	/**
	 * Simple accumulator methods receive floating point values.
	 * 
	 * @param value
	 */
	abstract void accumulate(double value);
	
	/**
	 * Accumulate the value of this cache item
	 * 
	 * @param cacheItem the non-null cacheItem
	 */
	void accumulate(PivotCacheItemBase cacheItem) {
		// an error item only makes the accumulator visible
		if (!checkForError(cacheItem)) {
			setVisible(true);
		} else {
		
			// Only reached when no error is recorded and the item is not an error item.
			PivotCacheItemType pcit = cacheItem.getType();
			
			// Items of type m are skipped entirely and do not make the accumulator visible.
			if (pcit != PivotCacheItemType.m) {
				// these pivot fields are visible, set the flag
				setVisible(true);
				
				// Only n and d items carry a number; other visible items are shown but not summed.
				if (pcit == PivotCacheItemType.n || pcit == PivotCacheItemType.d) {
					// no analysis for strings
					accumulate(cacheItem.getNumber());
				}
			}
		}
	}

	/**
	 * Use the Excel formula to calculate the actual subtotal value.
	 */
	abstract void calculate();
	
	/**
	 * Calculate the subtotalValue once, unless an error has been recorded,
	 * and return it.
	 * 
	 * @return The subtotalValue field set by calculate(), or NaN on error.
	 */
	public double getSubtotal() {
		if (needsCalculate) {
			// Once an error is recorded, calculate() is never run and needsCalculate stays true,
			// so every call returns NaN.
			if (errorType != null) {
				subtotalValue = Double.NaN;
			} else {
				calculate();
			
				needsCalculate = false;
			}
		}
		return subtotalValue;
	}
	
	/**
	 * Get the subtotal type that this accumulator represents
	 * 
	 * @return the subtotal type
	 */
	public SubtotalType getType() {
		return type;
	}
	
	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean visible) {
		this.isVisible = visible;
	}
	
	
	@Override
	public String toString() {
		// Calls getSubtotal(), so printing the accumulator can trigger the calculation.
		return Double.toString(getSubtotal());
	}


	/**
	 * @return the subtotalErrorType
	 */
	ErrorType getError() {
		return errorType;
	}

	/**
	 * Record the error of the cache item if no error has been recorded yet.
	 * 
	 * @return true if no error is recorded and the item is not an error item.
	 */
	protected boolean checkForError(PivotCacheItemBase cacheItem) {
		
		if (errorType == null) {
			if (cacheItem.getType() == PivotCacheItemType.e) {
				// Only the first error item is recorded, because this branch is reached only while
				// errorType is null.
				errorType = cacheItem.getError();
			} else {
				return true;
			}
		}
	
		// Also false for every item once an error is recorded, so later items are not accumulated.
		return false;
	}
	
	protected void checkForErrorSetValue(double value) {
		
		// Unlike AccumulatorAverage, here NaN maps to the number error and infinity to divide by
		// zero.
		if (Double.isNaN(value)) {
			setError(ErrorType.num);
			value = Double.NaN;
		} else if (Double.isInfinite(value)) {
			setError(ErrorType.divideByZero);
			value = Double.NaN;
		}
		setSubtotalValue(value);
	}


	/**
	 * These accumulators calculate the subtotalValue themselves.  They need to manipulate
	 * the value a bit as it accumulates, so this method is used to read that field.
	 *  
	 * @return The subtotalValue field
	 */
	protected double getSubtotalValue() {
		return subtotalValue;
	}
	
	/**
	 * For most accumulators, if the final result is bad, it must be due to overflows of some sort.
	 *  
	 * @return If the current subtotalValue is infinite or NaN.
	 */
	protected boolean isBadValue() {
		// Boxed so the Double instance checks can be used; the value is the same.
		Double val = getSubtotalValue();
		
		return (val.isInfinite() || val.isNaN());
	}
	
	/**
	 * An explicit way to set the errorType.
	 * 
	 * @param errorType
	 */
	protected void setError(ErrorType errorType) {
		this.errorType = errorType;
	}
	
	/**
	 * Store the subtotal value, setting -0.0 y to 0.0.
	 * 
	 * @param y
	 */
	protected void setSubtotalValue(double y) {
		// Negative zero equals 0.0, so only its reciprocal being negative infinity tells it apart.
		if ((y == 0.0) && (1/y < 0)) {
			subtotalValue = 0.0;
		} else {
			subtotalValue = y;
		}
	}
}
