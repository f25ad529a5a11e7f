package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalLocationType;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;
import com.obvivio.spreadsheet.impl.util.IndexedMap;
import com.obvivio.spreadsheet.impl.util.PackageFactory;

import java.util.Iterator;
import java.util.Stack;

/**
 * Builds the ordered column items of a pivot table from its column nodes.
 *
 */
class ColumnLocation {
	private final PivotTableImpl pivotTable;
	/**
	 * Keyed by the ColumnItem context key, in the order items are added, which is the output
	 * column order.
	 */
	private final IndexedMap<String, ColumnItem> columnItems = PackageFactory.createIndexedMap();
	
	/**
	 * A context stack
	 */
	private final Stack<Integer> contextStack = new Stack<Integer>();
	
	/**
	 * Integer.MAX_VALUE when no column field is the values field, so the depth check never
	 * matches.
	 */
	private int valuesFieldColumnIndex;
	private int dataFieldCount;

	/**
	 * Construct a ColumnLocation object from the nodes in the root object
	 * and the PivotTableImpl options.
	 * 
	 * @param rootNode
	 * @param pivotTable
	 */
	ColumnLocation(PivotTableNode rootNode, PivotTableImpl pivotTable) {
		this.pivotTable = pivotTable;
		PivotFieldsImpl pf = pivotTable.getColumnFields();

		// no column fields, no point
		if (pf.getCount() > 0) {
			valuesFieldColumnIndex = getValuesFieldIndex(pf);
			dataFieldCount = pivotTable.getDataFields().getCount();
			
			processColumnItems(rootNode, 0, 0);
		}
	}

	/**
	 * Find the first column item whose key starts with the given key.
	 * 
	 * @return The index of that item, or -1 if there is none.
	 */
	int findColumnOffset(String key) {
		// The first matching key in insertion order wins, so a prefix finds the leftmost matching
		// column.
		for (String ck : columnItems.getKeys()) {
			if (ck.startsWith(key)) {
				return columnItems.getIndex(ck);
			}
		}
	
		return -1;
	}
	
	int getColumnItemCount() {
		return columnItems.size();
	}
	
	ColumnItem getColumnItem(int index) {
		return columnItems.get(index);
	}
	
	Iterator<ColumnItem> getColumnItems() {
		return columnItems.iterator();
	}
	
	int getColumnOffset(String key) {
		return columnItems.getIndex(key);
	}
	
	/**
	 * Add a possibly null accummulator item to the list of columnItems for this location
	 * 
	 * @param a The possibly null accumulator
	 * @return 1 if an item was added, otherwise 0
	 */
	private int addColumnItem(PivotTableNode node, int dataFieldIndex, AccumulatorBase a) {
		int visible = 0;
	
		if (a != null) {
			// The context is copied from the stack so later pushes and pops do not change this
			// item.
			Integer[] context = contextStack.toArray(new Integer[contextStack.size()]);
			ColumnItem ti = new ColumnItem(node.getPivotCacheIndex(), node.getPivotTableIndex(), dataFieldIndex, a.getType(), context, a.getSubtotal());
			// An item with the same key replaces the earlier one, depending on how IndexedMap
			// handles duplicates.
			columnItems.add(ti.getContextKey(), ti);
			visible++;
		}
		
		return visible;
	}
	
	/**
	 * Add the subtotals of one data field of the node, or a blank item if it has none.
	 */
	private void addColumnItems(PivotTableNode node, int dataFieldIndex) {
		AccumulatorBase[] sa = node.getNodeValues().get(dataFieldIndex);
		int visible = 0;
		
		
		// Index 0 is skipped; subtotals start at index 1.
		for (int subTotal = 1; subTotal < sa.length; ++subTotal) {
			visible += addColumnItem(node, dataFieldIndex, sa[subTotal]);
		}
		
		// A blank item keeps a column for this node even if it has no subtotals.
		if (visible == 0) {
			// no visible subtotals were found, so make one to add to the table
			addColumnItem(node, dataFieldIndex, new AccumulatorBlank());
		}
	}
	
	/**
	 * Add the last column field nodes, then the subtotals of every data field of the node.
	 * 
	 * @param node
	 */
	private void addColumnsForRootAndSubtotals(PivotTableNode node) {
		addRootLastNodes(node.getLastColumnFieldNodes());
		
		int visible = 0;
		int dataFieldIndex = 0;
		
		if (dataFieldCount > 0) { 
			// Every data field is assumed to have as many subtotal slots as the first.
			int subtotalCount = node.getNodeValues().get(0).length;
			
			// Items are ordered by subtotal first, then by data field within each subtotal.
			for (int subtotalIndex = 1; subtotalIndex < subtotalCount; ++subtotalIndex) {
				for (dataFieldIndex = 0; dataFieldIndex < dataFieldCount; ++dataFieldIndex) {
					AccumulatorBase a = node.getNodeValues().get(dataFieldIndex)[subtotalIndex];
					visible += addColumnItem(node, dataFieldIndex, a);
				}
			}
		}
		
		if (visible == 0) {
			addColumnItem(node, 0, new AccumulatorBlank());
		}
	}
	
	/**
	 * For every subtotal type and data field of each of the nodes, add a column item,
	 * creating an invisible accumulator where the node has none.
	 */
	private void addRootLastNodes(PivotTableNodes nodes) {
		if (nodes != null) {
			for (PivotTableNode ntn : nodes) {
				
				for (SubtotalType st : ntn.getSubtotalTypes()) {
					for (int df = 0; df < dataFieldCount; ++df) {
						// The subtotal type's value is used as the slot index into the node's
						// accumulators.
						AccumulatorBase a = ntn.getNodeValues().get(df)[st.getValue()];
						
						if (a == null) {
							// accumulators never know something is visible until 
							// they receive a value that counts them
							a = AccumulatorFactory.createAccumulator(st);
							a.setVisible(false);
						}
						
						addColumnItem(ntn, df, a);
					}
				}
			}
		}
	}
	
	/**
	 * Determine if subtotals should be displayed at this depth.
	 * @return true if subtotals are displayed
	 */
	private boolean getDisplaySubtotals(int depth, boolean firstAfterValues, boolean lastDataFieldIndex) {
		boolean subtotalsVisible;
		int newDepth = depth - 1;
		
		// Depth 0 is the grand total, governed by the table's row grand setting.
		if (depth == 0)
			subtotalsVisible = pivotTable.getRowGrand();
		else if (firstAfterValues)
			subtotalsVisible = lastDataFieldIndex;
		else
			subtotalsVisible = (pivotTable.getColumnField(newDepth).getLayoutSubtotalLocation() != SubtotalLocationType.off);
		
		return subtotalsVisible;
	}
	
	private int getValuesFieldIndex(PivotFieldsImpl pf) { 
		for (int i = 0; i < pf.getCount(); ++i) {
			if (pf.get(i).isValues()) {
				return i;
			}
		}
		
		return Integer.MAX_VALUE;
	}
	
	/**
	 * Walk the column nodes depth first, keeping the context on the stack,
	 * and add the column items for the leaves and the displayed totals.
	 * 
	 * @param node
	 * @param dataFieldIndex The index of the data field being processed.
	 * @param depth
	 */
	private void processColumnItems(PivotTableNode node, int dataFieldIndex, int depth) {
		// At the values level the walk repeats the same node once per data field and descends.
		if (depth == valuesFieldColumnIndex) {
			// the current node represents a column that should list data fields
			// push the data field marker to reflect what is being processed
			for (int i = 0; i < dataFieldCount; ++i) {
				contextStack.push(ColumnItem.VALUES_FIELD_MARKER);
				processColumnItems(node, i, depth + 1);
				
				// Pops balance the pushes above; the empty check only guards against an unbalanced
				// stack.
				if (! contextStack.empty())
					contextStack.pop();
			}
		} else {
			PivotTableNodes nodes = node.getColumnNodes();
			
			if (nodes != null) {
				for (PivotTableNode ntn : nodes) {
					contextStack.push(ntn.getPivotCacheIndex());
					processColumnItems(ntn, dataFieldIndex, depth + 1);
					
					if (! contextStack.empty())
						contextStack.pop();
				}
				
				// Totals below the values level are added only once, after the last data field.
				boolean isLastDataFieldIndex = (dataFieldIndex + 1 == dataFieldCount);
				boolean displaySubtotals = getDisplaySubtotals(depth, (depth == valuesFieldColumnIndex + 1), isLastDataFieldIndex);
				
				if (displaySubtotals) {
					// add the Total context
					contextStack.push(ColumnItem.TOTAL);
						
					// At or above the values level all data fields are totalled together; deeper,
					// only the current data field.
					if (depth - 1 <= valuesFieldColumnIndex) {
						// a values field in the columns or at most one data field
						if (valuesFieldColumnIndex != Integer.MAX_VALUE || dataFieldCount <= 1)
							// the root grand total has subtotals for all the data fields
							addColumnsForRootAndSubtotals(node);
						else
							// several data fields and no values field in the columns
							addColumnItems(node, dataFieldIndex);
					} else {
						// too deeply nested from root data, use the nodes data
						addColumnItems(node, dataFieldIndex);
					}
					
					// remove the TOTAL context
					contextStack.pop();
				}
			} else {
				// A leaf node adds the subtotals of the current data field only.
				addColumnItems(node, dataFieldIndex);
			}
		}
	}
}
