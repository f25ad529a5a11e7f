/*
 * Describes a selected region of a pivot table by field, optional item names and selection flags,
 * bound directly to its pivot table. The constructor resolves the field, with "Values" handled as
 * a special name, and rejects it unless it sits on the row, column or page axis. It then notes
 * whether the flags put the region outside the normal location. isMatch combines table-wide areas,
 * the field's source name, the position and the items to decide whether a given cell description
 * falls inside the reference.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.Reference;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotFieldsImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotTableImpl;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTable;
import com.obvivio.spreadsheet.impl.output.pivot.SelectionFlags;

import java.util.EnumSet;

public class ReferenceImpl implements Reference {

	/**
	 * Holds every flag declared from grandRow through varPSubtotal; the order of the enum decides
	 * which flags are included.
	 */
	private static final EnumSet<SelectionFlags> notNormalLocations = EnumSet.range(SelectionFlags.grandRow,
			SelectionFlags.varPSubtotal);

	private final PivotTable pivotTable;
	private PivotField pivotField;
	private final String items[];
	private final EnumSet<SelectionFlags> flags;
	/**
	 * Becomes false as soon as any flag from notNormalLocations is present.
	 */
	private boolean isNormalPosition = true;

	public ReferenceImpl(PivotTable pivotTable, String fieldName, String items[], EnumSet<SelectionFlags> flags)
			throws IllegalArgumentException {
		this.pivotTable = pivotTable;
		this.items = items;
		this.flags = flags;

		// Verify the field name exist in the pivot table.
		if (fieldName == null) {
			// Without a field, at least one of all, origin, topRight, grandRow or grandColumn must
			// be among the flags, or construction fails.
			if (!isOkayForNullFieldName()) {
				throw new IllegalArgumentException(
						"fieldName can only be null if the flags are all, origin, topRight, grandRow, or grandColumn");
			}
		} else {
			verifyAndSetField(fieldName);
		}
		// if any of the notNormal flags are added in the form of location,
		// the format in not in the normal location.
		for (SelectionFlags location : notNormalLocations) {
			// One matching flag is enough; for example {grandRow} alone sets the position to not
			// normal.
			if (flags.contains(location))
				isNormalPosition = false;
		}
	}

	public EnumSet<SelectionFlags> getFlags() {
		return flags;
	}

	public String[] getItemNames() {
		return items;
	}

	/**
	 * Gives -1 with no field, -2 for the Values field, and otherwise the field's index in the
	 * table's field list.
	 */
	public int getFieldIndex() {
		int index = -1;
		if (pivotField != null) {
			if (pivotField.isValues()) {
				index = -2; // index used for the values field
			} else {
				index = ((PivotFieldsImpl) pivotTable.getPivotFields()).indexOf(pivotField);
				assert index != -1 : "could not find the index of the field";
			}
		}
		return index;
	}

	public boolean isMatch(String fieldName, String itemName, SelectionFlags flags) {
		// Global areas match without a field name.
		if (isGlobalArea(flags) && this.flags.contains(flags) && flags != SelectionFlags.button) {
			return isItemNameMatch(itemName);
		}
		// After that, a field is needed and its source name must equal the given name, ignoring
		// case.
		if ((fieldName == null || pivotField == null) || !fieldName.equalsIgnoreCase(pivotField.getSourceName())) {
			return false;
		}
		// Now check that the formatter position applies to the selectionflag passed in.
		if ((isNormalPosition && flags == SelectionFlags.normal) || this.flags.contains(flags)) {
			return isItemNameMatch(itemName);
		}
		return false;
	}

	public String toString() {
		String n = pivotField == null ? "null" : pivotField.getSourceName();
		String i = null;
		if (items == null) {
			i = "no items";
		} else {
			StringBuilder builder = new StringBuilder();
			for (String item : items) {
				builder.append(item);
				builder.append(", ");
			}
			i = builder.toString();
		}
		return n + ": " + flags.toString() + ", " + i;
	}

	private boolean isItemNameMatch(String itemName) {
		String[] items2 = getItemNames();
		// A null item list matches any item name; otherwise one case-insensitive hit is enough.
		if (items2 == null)
			return true;

		for (String item : items2) {
			if (item.equalsIgnoreCase(itemName))
				return true;
		}
		return false;
	}

	private void verifyAndSetField(String fieldName) throws IllegalArgumentException {
		PivotTableImpl pivotTable = (PivotTableImpl) this.pivotTable;
		PivotField pivotField2 = null;
		// For "Values", the row axis is tried before the column axis; a field found on neither
		// leaves the lookup null and leads to the not-found error.
		if (fieldName.equalsIgnoreCase("Values")) {
			int index = pivotTable.getValuesFieldIndex(true);
			if (index != Integer.MAX_VALUE)
				pivotField2 = pivotTable.getRowField(index);
			else {
				index = pivotTable.getValuesFieldIndex(false);
				if (index != Integer.MAX_VALUE)
					pivotField2 = pivotTable.getColumnField(index);
			}
		} else
			pivotField2 = pivotTable.getPivotField(fieldName);

		if (pivotField2 != null) {
			PivotFieldOrientation orientation = pivotField2.getOrientation();
			// Fields on any other axis are refused, even though the lookup found them.
			if (orientation == PivotFieldOrientation.rowField || orientation == PivotFieldOrientation.columnField
					|| orientation == PivotFieldOrientation.pageField)
				pivotField = pivotField2;
			else
				throw new IllegalArgumentException("field must be on the row, column, or page axis");
		} else {
			throw new IllegalArgumentException("pivot field " + fieldName + " not found");
		}
	}

	private boolean isOkayForNullFieldName() {
		return (flags.contains(SelectionFlags.all) || flags.contains(SelectionFlags.origin)
				|| flags.contains(SelectionFlags.topRight) || flags.contains(SelectionFlags.grandRow)
				|| flags.contains(SelectionFlags.grandColumn));
	}

	private boolean isGlobalArea(SelectionFlags flags) {
		return (flags == SelectionFlags.grandColumn || flags == SelectionFlags.grandRow || flags == SelectionFlags.all
				|| flags == SelectionFlags.origin || flags == SelectionFlags.topRight);
	}

	public PivotField getPivotField() {
		return pivotField;
	}
}
