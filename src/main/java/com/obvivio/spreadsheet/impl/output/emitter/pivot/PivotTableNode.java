package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldDataType;
import com.obvivio.spreadsheet.impl.output.pivot.SortOrder;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

import java.util.ArrayList;

/**
 * A node in the pivot accumulation tree: it holds per-data-field accumulators for one item, plus
 * row, column and last-field child nodes keyed by cache index.
 */
public class PivotTableNode {

	/**
	 * Marks the root, which has no cache item; also the table index a node has before
	 * setPivotTableIndex is called.
	 */
	static public final int ROOT_NODE = -1;

	final private PivotFieldsImpl dataFields;

	private String debugName; // for debugging only

	final private int pivotCacheIndex;

	private int pivotTableIndex = ROOT_NODE;

	// accumulation for this node intersected with data fields
	final private PivotTableNodeValues nodeValues = new PivotTableNodeValues();

	private PivotTableNodes rowChildNodes;
	private PivotTableNodes columnChildNodes;

	// nodes extended out to handle the 'last field' for multiple data fields
	private PivotTableNodes lastRowFieldNodes;
	private PivotTableNodes lastColumnFieldNodes;

	/**
	 * Either one shared set of subtotal types, or one single-type set per data field; callers
	 * choose the set for field f by falling back to set 0 when f is past the end.
	 */
	private final SubtotalType[][] subtotals;

	PivotTableNode(PivotFieldsImpl dataFields, ArrayList<SubtotalType> grandTotalsTypes) {
		this(ROOT_NODE, dataFields, grandTotalsTypes);
		setDebugName("root");
	}

	PivotTableNode(int cacheIndex, PivotFieldsImpl dataFields, ArrayList<SubtotalType> subTotalsTypes) {
		this.pivotCacheIndex = cacheIndex;
		this.dataFields = dataFields;
		this.subtotals = getSubtotals(dataFields, subTotalsTypes);
	}

	public PivotTableNodes getColumnNodes() {
		return columnChildNodes;
	}

	public String getDebugName() {
		return debugName;
	}

	public PivotTableNodes getLastColumnFieldNodes() {
		return lastColumnFieldNodes;
	}

	public PivotTableNodes getLastRowFieldNodes() {
		return lastRowFieldNodes;
	}

	public PivotTableNodeValues getNodeValues() {
		return nodeValues;
	}

	public int getPivotCacheIndex() {
		return pivotCacheIndex;
	}

	public int getPivotTableIndex() {
		return pivotTableIndex;
	}

	public PivotTableNodes getRowNodes() {
		return rowChildNodes;
	}

	// only the first set of subtotal types is returned
	public SubtotalType[] getSubtotalTypes() {
		return subtotals[0];
	}

	@Override
	public String toString() {
		return "cache: " + getPivotCacheIndex() + ", tbl:" + getPivotTableIndex() + ", " + debugName;
	}

	void accumulate(int itemIndex) {
		accumForNode(nodeValues, itemIndex);
	}

	PivotTableNode addColumnNode(int cacheIndex, PivotFieldsImpl dataFields, ArrayList<SubtotalType> subtotalTypes) {
		if (columnChildNodes == null) {
			columnChildNodes = new PivotTableNodes();
		}
		return columnChildNodes.addNode(cacheIndex, dataFields, subtotalTypes);
	}

	/**
	 * Requires lastColumnFieldNodes to exist already, for example after getLastColumnFieldNode has
	 * run once.
	 */
	PivotTableNode addLastColumnFieldNode(int index, PivotFieldsImpl dataFields, ArrayList<SubtotalType> subtotalTypes) {
		assert lastColumnFieldNodes != null;
		return lastColumnFieldNodes.addNode(index, dataFields, subtotalTypes);
	}

	PivotTableNode addLastRowFieldNode(int index, PivotFieldsImpl dataFields, ArrayList<SubtotalType> subtotalTypes) {
		assert lastRowFieldNodes != null;
		return lastRowFieldNodes.addNode(index, dataFields, subtotalTypes);
	}

	PivotTableNode addRowNode(int cacheIndex, PivotFieldsImpl dataFields, ArrayList<SubtotalType> subtotalTypes) {
		if (rowChildNodes == null) {
			rowChildNodes = new PivotTableNodes();
		}
		return rowChildNodes.addNode(cacheIndex, dataFields, subtotalTypes);
	}

	void fixLastFieldIndexesAndSort(PivotFieldImpl pivotField, boolean byRow) {
		if (byRow) {
			lastRowFieldNodes = fixLastFieldIndexesAndSort(lastRowFieldNodes, pivotField);
		} else {
			lastColumnFieldNodes = fixLastFieldIndexesAndSort(lastColumnFieldNodes, pivotField);
		}
	}

	PivotTableNode getColumnNode(int key) {
		if (columnChildNodes == null) {
			columnChildNodes = new PivotTableNodes();
		}
		return columnChildNodes.getNode(key);
	}

	PivotTableNode getLastColumnFieldNode(int key) {
		if (lastColumnFieldNodes == null) {
			lastColumnFieldNodes = new PivotTableNodes();
		}
		return lastColumnFieldNodes.getNode(key);
	}

	PivotTableNode getLastRowFieldNode(int key) {
		if (lastRowFieldNodes == null) {
			lastRowFieldNodes = new PivotTableNodes();
		}
		return lastRowFieldNodes.getNode(key);
	}

	PivotTableNode getRowNode(int key) {
		if (rowChildNodes == null) {
			rowChildNodes = new PivotTableNodes();
		}
		return rowChildNodes.getNode(key);
	}

	void setDebugName(String str) {
		debugName = str;
	}

	void setPivotTableIndex(int index) {
		pivotTableIndex = index;
	}

	/**
	 * For each data field, feeds the item at itemIndex to one accumulator per subtotal type,
	 * creating each accumulator the first time its type is seen. Slots are indexed by the type's
	 * value, so every type value must be below SubtotalType.sizeForArray().
	 */
	private void accumForNode(PivotTableNodeValues nodeValues, int itemIndex) {
		for (int f = 0; f < dataFields.getCount(); ++f) {
			AccumulatorBase[] accums = nodeValues.get(f);
			PivotCacheItemBase item = ((PivotFieldImpl) dataFields.get(f)).getPivotCacheField().getItem(itemIndex);

			SubtotalType[][] subs = getSubtotals(); // can have multiple sets of subtotal types
			// With a single shared set, subs.length is 1, so every field uses subs[0]; with
			// per-field sets, field f uses its own set.
			for (SubtotalType type : subs[f < subs.length ? f : 0]) {
				final int typeValue = type.getValue();
				AccumulatorBase accumulator = accums[typeValue];
				if (accumulator == null) {
					accumulator = AccumulatorFactory.createAccumulator(type);
					accums[typeValue] = accumulator;
				}
				accumulator.accumulate(item);
			}
		}
	}

	/**
	 * Builds a new collection whose keys are pivot item indexes rather than cache indexes, then
	 * sorts it by key. Generated items are reused and sorted as they are.
	 */
	private PivotTableNodes fixLastFieldIndexesAndSort(PivotTableNodes lastFieldNodes, PivotFieldImpl pivotField) {
		PivotTableNodes children = new PivotTableNodes();

		// We need to accumulate value for last fields for each data field.
		// In the end, there will be more than one node, each having its own data field accumulated values.
		// at this point, the cache indexes of the data accumulated nodes are really cache indexes of the last field items ...
		// so we need to rearrange the nodes so that the sequence reflects the order of the last field items after the last field is sorted
		PivotCacheField cacheField = pivotField.getPivotCacheField();
		if (cacheField.isGeneratedItems()) {
			children = lastFieldNodes; // ok as-is
		} else {
			for (int ix : lastFieldNodes.getKeys()) {
				String key = cacheField.getFullItemKey(ix); // R2TODO -- make this faster using different structure
				int pivotItemIndex = pivotField.getPivotItems().getIndexWithFullKey(key);
				children.add(pivotItemIndex, lastFieldNodes.get(ix));
			}
		}

		// Any order other than descending, including none, sorts ascending.
		children.sort(pivotField.getAutoSortOrder() != SortOrder.descending);
		return children;
	}

	private SubtotalType[][] getSubtotals() {
		return subtotals;
	}

	/**
	 * An explicit list is used as one shared set, unless it is exactly [automatic]. A null list or
	 * [automatic] instead gives each data field one type: sum for number fields and count
	 * otherwise when automatic is set, or else the field's first subtotal.
	 */
	private SubtotalType[][] getSubtotals(PivotFieldsImpl dataFields, ArrayList<SubtotalType> typeList) {
		SubtotalType[][] subtotalGroups;

		if (typeList != null && !(typeList.size() == 1 && typeList.get(0) == SubtotalType.automatic)) {
			subtotalGroups = new SubtotalType[1][]; // just one set
			subtotalGroups[0] = typeList.toArray(new SubtotalType[typeList.size()]);
		} else {
			subtotalGroups = new SubtotalType[dataFields.getCount()][1]; // just one set of one type

			for (int ix = 0; ix < dataFields.getCount(); ++ix) {
				PivotFieldImpl field = (PivotFieldImpl) dataFields.get(ix);
				if (field.getSubtotal(SubtotalType.automatic)) {
					PivotFieldDataType dataType = field.getDataType();
					subtotalGroups[ix][0] = dataType == PivotFieldDataType.number ? SubtotalType.sum : SubtotalType.count;
				} else {
					// Needs the field to have at least one subtotal, or get(0) throws.
					subtotalGroups[ix][0] = field.getSubtotals().get(0);
				}
			}
		}

		return subtotalGroups;
	}

}
