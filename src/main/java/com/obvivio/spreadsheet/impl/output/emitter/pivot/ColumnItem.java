package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

/**
 * Represent the identity of one cell in the set of column headers and values.
 * 
 * A ColumnItem represents all of the information about a cell that is going to emitted to the output.
 *
 */
public class ColumnItem {
	/**
	 * Context marker for a total column; it can never clash with a cache index, which is not
	 * negative.
	 */
	public static final int TOTAL = -1;
	/**
	 * Context marker for the level where the data fields are listed.
	 */
	public static final int VALUES_FIELD_MARKER = -2;
	
	private final int cacheIndex;
	private final int tableIndex;
	private final int valuesFieldIndex;
	private final SubtotalType subtotalType;
	/**
	 * Stored as given, so callers must not change the array afterwards.
	 */
	private final Integer[] context;
	private final double value;
	
	/**
	 * Construct a new ColumnItem from all of the pieces.
	 * 
	 * @param cacheIndex The pivot cache index of the node.
	 * @param tableIndex The pivot table index of the node.
	 * @param valuesFieldIndex Bounded on zero.
	 * @param subtotalType The subtotal type
	 * @param context The ordered offset cache items for columns, never null, possibly empty, can have TOTAL or VALUES_FIELD_MARKER offsets.
	 * @param value The subtotal value.
	 */
	ColumnItem(int cacheIndex, int tableIndex, int valuesFieldIndex, SubtotalType subtotalType, Integer[] context, double value) {
		assert(context != null);
		
		this.cacheIndex = cacheIndex;
		this.tableIndex = tableIndex;
		this.valuesFieldIndex = valuesFieldIndex;
		this.subtotalType = subtotalType;
		this.context = context;
		this.value = value;
	}

	/**
	 * The pivot cache index from the PivotTableNode for this column
	 * 
	 * @return the cache index
	 */
	public int getCacheIndex() {
		return cacheIndex;
	}

	/**
	 * Get the context used to build this accumulator.
	 * 
	 * @return the context
	 */
	public Integer[] getContext() {
		return context;
	}
	
	/**
	 * Build the key from the context, cache index, values field index and subtotal type
	 * @return the key
	 */
	public String getContextKey() {
		// The key joins the context offsets, then the cache index, data field and subtotal type,
		// for example {3, -1} with cache 5, data 0 and type 2 gives "3_-1_$5_0_2".
		String ckey = "";
		
		for(Integer i : context) {
			ckey += (i + "_");
		}
		
		// The "$" separates the context from the rest, so a context prefix can be matched with
		// startsWith().
		ckey += "$" + getCacheIndex() + "_" + getValuesFieldIndex() + "_" + getSubtotalType().getValue();
		
		return ckey;
	}
	
	/**
	 * The subtotal type of this column
	 * 
	 * @return the subtotal type
	 */
	public SubtotalType getSubtotalType() {
		return subtotalType;
	}
	
	/**
	 * The pivot table index from the PivotTableNode for this column
	 * 
	 * @return the table index
	 */
	public int getTableIndex() {
		return tableIndex;
	}

	/**
	 * Return the output value for this position.
	 * 
	 * @return the value
	 */
	public double getValue() {
		return value;
	}
	
	/**
	 * The data field index that this column list represents
	 * 
	 * @return the values field index
	 */
	public int getValuesFieldIndex() {
		return valuesFieldIndex;
	}
	
	@Override
	public String toString() {
		return "cache: " + cacheIndex + ", table: " + tableIndex + ", data: " + valuesFieldIndex + ", type: " + subtotalType + ", value: " + getValue() + ", context: " + getContextKey();
	}
}
