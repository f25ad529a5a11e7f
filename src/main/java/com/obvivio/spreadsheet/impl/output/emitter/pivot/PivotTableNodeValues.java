/*
 * Holds one accumulator array per data field of a node, each array indexed by subtotal type value;
 * the list is created lazily on the first get, so an untouched node reports a count of zero and
 * iterates as empty.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

import java.util.ArrayList;
import java.util.Iterator;

public class PivotTableNodeValues implements Iterable< AccumulatorBase[]> {

	private ArrayList< AccumulatorBase[]> values;

	PivotTableNodeValues()
	{
	}
	
	public AccumulatorBase[] get(int index) {
		AccumulatorBase[] ret;
		if (values == null) {
			values = new ArrayList<AccumulatorBase[]>();
		}
		// A missing slot gets a new array with room for every subtotal type, inserted at index;
		// ArrayList.add throws if index exceeds the current size, so data field indexes must first
		// be requested in order 0, 1, 2.
		if (index >= values.size()) {
			values.ensureCapacity(index);
			ret = new AccumulatorBase[SubtotalType.sizeForArray()];
			values.add(index, ret);
		} else {
			ret = values.get(index);
		}
		return ret;
	}
	
	public int getCount() {
		int retval;
		if (values == null) {
			retval = 0;
		} else {
			retval = values.size();
		}
		return retval;
	}
	
	@Override
	public Iterator< AccumulatorBase[]> iterator() {
		if (values == null) {
			return new ArrayList< AccumulatorBase[]>().iterator();
		}
		return values.iterator();
	}
	
	@Override
	public String toString()
	{
		String retval = "size: " + getCount() + '\n';
		if(getCount() > 0 )
		{
			for( AccumulatorBase[] accums : values)
			{
				for( AccumulatorBase accum : accums)
				{
					retval += (accum != null ? accum.getSubtotalValue() : "null") + ", ";
				}
				retval += '\n';
			}
		}
		return retval;
		
	}

	void clear() {
		values.clear();
	}
}
