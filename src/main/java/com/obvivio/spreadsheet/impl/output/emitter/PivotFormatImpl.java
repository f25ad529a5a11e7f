/*
 * Describes one formatted selection in a pivot table: a field, optional item names and selection
 * flags, plus the CachedFormat that format changes replace. The constructor checks the field
 * against the pivot table two parents up and records whether any flag moves the selection out of
 * the normal position. isMatch then uses those three pieces to decide whether this format covers a
 * given field, item and flag. addReference attaches extra ReferenceImpl selections against the
 * same pivot table, and iterating yields this format exactly once.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.PivotFormat;
import com.obvivio.spreadsheet.impl.output.Reference;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotFieldsImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotTableImpl;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFormats;
import com.obvivio.spreadsheet.impl.output.pivot.SelectionFlags;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@UnitTestAnnotation(excludePublicClassTest = true)
public class PivotFormatImpl extends FormatImpl<PivotFormat> implements PivotFormat, Reference {

	/**
	 * EnumSet.range takes every constant declared from grandRow to varPSubtotal inclusive, so this
	 * set depends on the declaration order of SelectionFlags.
	 */
	private static final EnumSet<SelectionFlags> notNormalLocations = EnumSet.range(SelectionFlags.grandRow,
			SelectionFlags.varPSubtotal);

	private CachedFormat cachedFormat;
	private final PivotFormats pivotFormats;
	private PivotField pivotField;
	private final String items[];
	private final EnumSet<SelectionFlags> flags;
	/**
	 * Stays true unless the flags contain one of notNormalLocations; only while true can a query
	 * with the normal flag match.
	 */
	private boolean isNormalPosition = true;
	private List<Reference> references;

	public PivotFormatImpl(PivotFormats pivotFormats, String fieldName, String items[], EnumSet<SelectionFlags> flags)
			throws IllegalArgumentException {
		this.pivotFormats = pivotFormats;
		this.items = items;
		this.flags = flags;

		// Verify the field name exist in the pivot table.
		if (fieldName == null) {
			// A null field is accepted only for the five table-wide areas, because they are
			// located without a field.
			if (!isOkayForNullFieldName()) {
				throw new IllegalArgumentException(
						"fieldName can only be null if the flags are all, origin, topRight, grandRow, or grandColumn");
			}
		} else {
			verifyAndSetField(fieldName);
		}
		// The format starts blank and is bound to the workbook's format cache, reached by climbing
		// four parents to the worksheet.
		cachedFormat = CachedFormat.newBlankInstance(getWorkbook().getFormatCache());

		// if any of the notNormal flags are added in the form of location,
		// the format in not in the normal location.

		for (SelectionFlags location : notNormalLocations) {
			// Any single flag in the range clears the position; for example {normal, grandRow}
			// gives false, since grandRow opens the range.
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

	public PivotFormats getParent() {
		return pivotFormats;
	}

	public PivotField getPivotField() {
		return pivotField;
	}

	public Iterator<PivotFormat> iterator() {
		return new PivotFormatIterator();
	}

	void changeFormat(FormatManipulator manipulator) {
		cachedFormat = manipulator.modify(cachedFormat);
	}

	/**
	 * The borders index is not used here, so this changes the whole format exactly as the
	 * one-argument overload does.
	 */
	void changeFormat(FormatManipulator manipulator, BordersIndex bordersIndex) {
		cachedFormat = manipulator.modify(cachedFormat);
	}

	public CachedFormat getCachedFormat() {
		return cachedFormat;
	}

	/**
	 * Returns -1 when no field is set, -2 for the Values field, and otherwise the field's position
	 * in the pivot table's field collection.
	 */
	public int getFieldIndex() {
		int index = -1;
		if (pivotField != null) {
			if (pivotField.isValues()) {
				index = -2; // index used for the values field
			} else {
				index = ((PivotFieldsImpl) getParent().getParent().getPivotFields()).indexOf(pivotField);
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
		// The field comparison ignores case and uses the source name, so a format with no field
		// never gets past here.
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
		// No item list means the format applies to every item.
		if (items2 == null)
			return true;

		for (String item : items2) {
			if (item.equalsIgnoreCase(itemName))
				return true;
		}
		return false;
	}

	private void verifyAndSetField(String fieldName) throws IllegalArgumentException {
		PivotTableImpl pivotTable = (PivotTableImpl) getParent().getParent();
		PivotField pivotField2 = null;
		// "Values" resolves to the values field, looked up on the row axis first and then on the
		// column axis; Integer.MAX_VALUE marks that the axis does not hold it.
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
			// Only row, column and page fields can carry a format; a found field on another axis
			// is rejected.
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

	/**
	 * Yields the owning format once; after that, hasNext is false and next returns null rather
	 * than throwing.
	 */
	private class PivotFormatIterator implements Iterator<PivotFormat> {
		private boolean starting = true;

		public boolean hasNext() {
			return starting;
		}

		public PivotFormat next() {
			if (starting) {
				starting = false;
				return PivotFormatImpl.this;
			} else {
				return null;
			}
		}

		public void remove() {
			throw new UnsupportedOperationException("remove() not supported");
		}
	}

	private WorkbookImpl getWorkbook() {
		return ((WorksheetImpl) getParent().getParent().getParent().getParent()).getWorkbook();
	}

	private boolean isGlobalArea(SelectionFlags flags) {
		return (flags == SelectionFlags.grandColumn || flags == SelectionFlags.grandRow || flags == SelectionFlags.all
				|| flags == SelectionFlags.origin || flags == SelectionFlags.topRight);
	}

	public List<Reference> getAdditionalRefs() {
		// Stays null until the first addReference; callers get a read-only view.
		return references == null ? null : Collections.unmodifiableList(references);
	}

	@Override
	public void addReference(String fieldName, String[] itemNames, EnumSet<SelectionFlags> set) {
		if (references == null) {
			references = new LinkedList<Reference>();
		}
		// The new reference validates its field at once, so a bad field name makes this call throw
		// IllegalArgumentException and adds nothing.
		references.add(new ReferenceImpl(getParent().getParent(), fieldName, itemNames, set));
	}
}
