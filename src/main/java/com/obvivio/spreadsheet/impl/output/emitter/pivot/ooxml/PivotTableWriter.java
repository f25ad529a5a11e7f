/*
 * Serializes one pivot table model into the SpreadsheetML pivotTableDefinition XML part. write()
 * is the only entry point. It takes the XML writer and pivot cache from the context, registers the
 * related cache-definition part, then emits the root attributes followed by location, fields, row
 * and column items, page and data fields, formats, style info and filters, in the order the schema
 * gives those children. Row items come from a recursive walk of the pivot tree, buffered through
 * the inner RowItemHelper. Column items come from a flat iterator, each compared with the previous
 * item to get repeat counts. The writer, cache and skipNextBlankLine fields are shared by all
 * helpers and are only valid during write().
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.Order;
import com.obvivio.spreadsheet.impl.output.PivotFormat;
import com.obvivio.spreadsheet.impl.output.Reference;
import com.obvivio.spreadsheet.impl.output.emitter.PivotFormatImpl;
import com.obvivio.spreadsheet.impl.output.emitter.ooxml.Constants;
import com.obvivio.spreadsheet.impl.output.emitter.ooxml.WorkbookWriter;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.ColumnItem;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.DateUtil;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheField;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotFieldImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotFieldsImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotItemImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotItemsImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotTableImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotTableNode;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotTableNodes;
import com.obvivio.spreadsheet.impl.output.pivot.AutoShowRange;
import com.obvivio.spreadsheet.impl.output.pivot.AutoShowType;
import com.obvivio.spreadsheet.impl.output.pivot.LayoutFormType;
import com.obvivio.spreadsheet.impl.output.pivot.LayoutRowType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldDataType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFields;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilter;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilterType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFormats;
import com.obvivio.spreadsheet.impl.output.pivot.PivotItemType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotItems;
import com.obvivio.spreadsheet.impl.output.pivot.SelectionFlags;
import com.obvivio.spreadsheet.impl.output.pivot.SortOrder;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalLocationType;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;
import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

/**
 * An OOXML pivot table writer
 */
public class PivotTableWriter implements Writer
{
	/**
	 * The four autoFilter child forms a pivot filter can be written as; getFilterTypeForWrite maps
	 * each PivotFilterType to one of them and writeFilterColumn switches on the result.
	 */
	private enum FilterTypeForWrite {top10, customFilters, filters, dynamicFilter};

	/**
	 * Attribute identifiers handed to XmlWriter; several constants (count, name, type, field,
	 * outline, compact, i, x) are reused on different elements, so a constant's meaning depends on
	 * the element that is open when it is written.
	 */
	enum Attribute
	{
		name, cacheId, applyNumberFormats, applyBorderFormats, applyFontFormats, applyPatternFormats, applyAlignmentFormats, applyWidthHeightFormats, dataCaption, updatedVersion, minRefreshableVersion, showCalcMbrs, useAutoFormatting, itemPrintTitles, createdVersion, indent, outline, outlineData, multipleFieldFilters, ref, firstHeaderRow, firstDataRow, firstDataCol, rowPageCount, colPageCount, count, axis, dataField, subtotalCaption, showDropDowns, hiddenLevel, compact, numFmtId, subtotalTop, dragToRow, dragToCol, multipleItemSelectionAllowed, dragToPage, dragToData, dragOff, showAll, insertBlankRow, serverField, insertPageBreak, autoShow, topAutoShow, hideNewItems, measureFilter, includeNewItemsInFilter, itemPageCount, sortType, dataSourceSort, nonAutoSortDefault, rankBy, defaultSubtotal, sumSubtotal, countASubtotal, avgSubtotal, maxSubtotal, minSubtotal, productSubtotal, countSubtotal, stdDevSubtotal, stdDevPSubtotal, varSubtotal, varPSubtotal, showPropCell, showPropTip, showPropAsCaption, defaultAttributeDrillState, uniqueMemberProperty, xmlns, showRowHeaders, showColHeaders, showRowStripes, showColStripes, showLastColumn, n, t, h, s, sd, f, m, c, x, d, e, r, i, compactData, fld, item, hier, cap, subtotal, showDataAs, baseField, baseItem, rowGrandTotals, colGrandTotals, v, rowHeaderCaption, colHeaderCaption, grandTotalCaption, dataOnRows, dataPosition, mergeItem, pageWrap, pageOverThenDown, errorCaption, showError, missingCaption, showMissing, preserveFormatting, customListSort, showDrill, showDataTips, showHeaders, gridDropZones, fieldListSortAscending, printDrill, fieldPrintTitles, enableDrill, type, evalOrder, id, iMeasureHier, iMeasureFld, description, stringValue1, stringValue2, mpFld, colId, hiddenButton, showButton, and, val, operator, maxVal, top, percent, filterVal, blank, enableWizard, showMemberPropertyTips, dataOnly, fieldPosition, field, selected, dxfId, labelOnly, grandRow, grandCol;
	}

	/**
	 * Element identifiers for XmlWriter start/finish calls; filters and filter are used both for
	 * the table-level filter list (writeFilters()) and inside an autoFilter's filterColumn
	 * (writeFilters(PivotFilter)).
	 */
	enum Element
	{
		pivotTableDefinition, location, pivotFields, pivotField, colFields, rowFields, pivotTableStyleInfo, items, item, field, rowItems, i, x, colItems, pageFields, pageField, dataFields, dataField, filters, filter, autoFilter, filterColumn, customFilters, customFilter, dynamicFilter, top10, autoSortScope, pivotArea, references, reference, formats, format
	}

	/**
	 * Special values for the baseItem of a data field:
	 * (1). undefined item  - default
	 * (2). the item before this one in the parent group - the (previous) item
	 * (3). the item after this one in the parent group - the (next) item
	 */
	private static final int DEFAULT_BASE_ITEM = 1048832;
	/**
	 * Written as the baseItem attribute by getBaseItemIndex when the requested base item is
	 * "(next)", compared case-insensitively.
	 */
	private static final int NEXT_VALUE = 1048829;
	/**
	 * Written as the baseItem attribute by getBaseItemIndex when the requested base item is
	 * "(previous)", compared case-insensitively.
	 */
	private static final int PREVIOUS_VALUE = 1048828;
	/**
	 * Placeholder member index written as x values: once per data field for the first column total
	 * item, and once per outer row field for the first last-row-field item.
	 */
	private static final int DATAFIELD = 1048832;
	/**
	 * Field value written verbatim as a string on reference elements that point at the values
	 * pseudo-field, both in format references and in autoSortScope.
	 */
	private static final String DATA_FIELD = "4294967294";

	/**
	 * The model being serialized; every field, item, filter, format and the row tree are read from
	 * it.
	 */
	private final PivotTableImpl pivotTable;
	
	/**
	 * Assigned at the start of write(); every helper writes through it, so helpers must not be
	 * called before write() sets it.
	 */
	private XmlWriter writer;
	/**
	 * Cache of the table, assigned in write(); resolves field source names to the cache field
	 * indexes written in fld and x attributes.
	 */
	private PivotCacheImpl pivotCache;
	/**
	 * Shared with the rest of the workbook output: supplies number-format and differential-format
	 * ids and is handed to the cache-definition writer.
	 */
	private final WorkbookWriter workbookWriter;

	// true after writing a blank row
	private boolean skipNextBlankLine;
	
	/**
	 * Only stores the two references; nothing is written until write() runs.
	 */
	PivotTableWriter(PivotTableImpl pivotTable, WorkbookWriter workbookWriter)
	{
		this.pivotTable = pivotTable;
		this.workbookWriter = workbookWriter;
	}

	/**
	 * Intentionally empty because needsFlush reports false; the whole part is produced inside
	 * write().
	 */
	@Override
	public void flush(Context context, boolean finished) throws IOException {
		
	}

	@Override
	public String getContentTypeDescription()
	{
		// Content type under which this part is registered in the package.
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml";
	}

	/**
	 * The part is never flushed incrementally.
	 */
	@Override
	public boolean needsFlush(Context context)
	{
		return false;
	}

	/**
	 * Returns true for every context, so write() is requested unconditionally.
	 */
	@Override
	public boolean needsWrite(Context context)
	{
		return true;
	}

	@Override
	public void write(Context context) throws IOException
	{
		// Both fields must be set before any helper runs, because each helper reads them rather
		// than taking parameters.
		writer = context.getXmlWriter();
		// The cast requires the table's cache to be a PivotCacheImpl; other implementations throw
		// ClassCastException here.
		pivotCache = (PivotCacheImpl)pivotTable.getPivotCache();

		// Define the cache definition and flag the relationship so the
		// relationship ID is known
		context.addRelatedWrite(PackageFactory.createPivotCacheDefinitionWriter(pivotCache, workbookWriter),
				Constants.RELATIONSHIP_PIVOT_CACHE_DEFINITION, "../pivotCache/pivotCacheDefinition" //$NON-NLS-1$
						+ (pivotCache.getIndex() + 1) + ".xml"); //$NON-NLS-1$

		// Opens the root element; the attributes written next by writePivotTableProperties belong
		// to this root, so no child element may be started before that call.
		writer.startDocument(Element.pivotTableDefinition);
		writer.writeAttribute(Attribute.xmlns, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

		writePivotTableProperties();
		// Each call writes one child element group; the calls follow the schema's child sequence,
		// so reordering them produces children out of order.
		writeLocationInformation();
		writePivotFields();
		writeRowFields();
		writeRowItems();
		writeColumnFields();
		writeColumnItems();
		writePageFields();
		writeDataFields();
		writeFormats();
		// Writes nothing but keeps the hierarchy slot in the sequence.
		writePivotHierarchies();
		writeStyles();
		writeFilters();
		
		// finishDocument closes the root before the writer is closed; the writer field must not be
		// used after this point.
		writer.finishDocument();
		writer.close();
	}
	
	/**
	 * True when the last context entry is the TOTAL marker; an empty context gives false. For
	 * example {3, TOTAL} is a totals column, {TOTAL, 3} is not.
	 */
	private boolean isTotalsColumn(ColumnItem item)
	{
		Integer[] context = item.getContext();
		return context.length > 0 && context[context.length - 1] == ColumnItem.TOTAL;
	}
	
	/**
	 * Decides whether one context entry of the current column item matches the previous item and
	 * can be folded into the r repeat count. TOTAL never folds; a values-field marker does not
	 * fold for the first item, or when the values field index changed on a non-total column;
	 * otherwise it folds only when the two values are equal. Example: previous {0,5}, current
	 * {0,7}: entry 0 folds, entry 1 does not.
	 */
	private boolean shouldRepeatColumnItem(ColumnItem currentItem, ColumnItem previousItem, int previousValue, int contextItem)
	{

		if (contextItem == ColumnItem.TOTAL)
		{
			return false;
		}
		if (contextItem == ColumnItem.VALUES_FIELD_MARKER && (previousItem == null || (!isTotalsColumn(currentItem)
				&& currentItem.getValuesFieldIndex() != previousItem.getValuesFieldIndex())))
		{
			// Always output the first line in a grouping
			return false;
		}
		return contextItem == previousValue;
	}

	private void writeColumnFields() throws IOException
	{
		// Column fields share the row-field writer and go into colFields.
		this.writeRowColumnFields(PivotFieldOrientation.columnField, Element.colFields);
	}

	/**
	 * Only write the column items if the pivot table is not empty.
	 * 
	 * @throws IOException
	 */
	private void writeColumnItems() throws IOException
	{
		if (pivotTable.isPivotTableEmpty())
		{
			return;
		}

		this.writer.startElement(Element.colItems);

		// A count of zero is still written as one, matching the single placeholder item that
		// writeEmptyItem emits in that case.
		int count = pivotTable.getColumnItemCount();
		this.writer.writeAttribute(Attribute.count, (count == 0) ? 1 : count);

		// Only more than one column item is written from the iterator; a count of 0 or 1 produces
		// the single empty item instead.
		if (count > 1)
		{
			writeColumnItems(pivotTable.getColumnItems());
		}
		else
		{
			writeEmptyItem();
		}

		this.writer.finishElement(Element.colItems);
	}

	/**
	 * Walks the column items in order. An item with cache index -1 becomes a grand-total item
	 * whose i is its values field index, unless the only column field is the values field. Items
	 * whose context starts with TOTAL, or with the values marker followed by TOTAL or by nothing,
	 * are written by writeLastFieldColumn. All other items are diffed against the last diffed
	 * item. Total-style items do not update previousValue, so they do not break the repeat chain
	 * between ordinary items.
	 */
	private void writeColumnItems(Iterator<ColumnItem> values) throws IOException
	{
		PivotFieldsImpl columnFields = pivotTable.getColumnFields();
		// are all the fields values, if only one field
		boolean allValues = (columnFields.getCount() == 1) && columnFields.get(0).isValues();
		// Stays true until the first total-style item is written; that item gets the full
		// placeholder list, later ones use an r count instead.
		boolean firstPass = true;
		// Last item written through the diffing path; null until the first such item, which makes
		// it output every entry.
		ColumnItem previousValue = null;

		while (values.hasNext())
		{
			ColumnItem columnItem = values.next();

			if (!allValues && columnItem.getCacheIndex() == -1)
			{
				writeTotalItem(PivotItemType.grand, 0, columnItem.getValuesFieldIndex(), 0);
				continue;
			}

			this.writer.startElement(Element.i);

			Integer[] context = columnItem.getContext();
			// The context must be non-empty here because context[0] is read; with allValues true,
			// items with cache index -1 fall through to this test and then to the diffing branch.
			if (columnItem.getCacheIndex() >= 0 && (context[0] == ColumnItem.TOTAL
					|| (context[0] == ColumnItem.VALUES_FIELD_MARKER && (context.length < 2 || context[1] == ColumnItem.TOTAL))))
			{
				writeLastFieldColumn(firstPass, columnItem);
				firstPass = false;
			}
			else
			{
				writeColumnItems(columnFields, columnItem, previousValue);
				// Updated only for diffed items, as explained at the loop.
				previousValue = columnItem;
			}

			this.writer.finishElement(Element.i);

		}
	}

	/**
	 * Writes one column item in compressed form. Leading context entries equal to the previous
	 * item's entries are counted into r, and each remaining entry becomes an x. After the first
	 * non-folded entry, firstItem is false and every later entry is written even if it matches.
	 * Example: previous {2,5}, current {2,7}: entry 0 folds (repeats 1), entry 1 writes r=1,
	 * i=values field index, and one x for cache item 7 mapped through column field 1.
	 */
	private void writeColumnItems(PivotFieldsImpl columnFields, ColumnItem columnItem, ColumnItem previousItem)
			throws IOException
	{
		Integer[] columnValues = columnItem.getContext();
		// An empty array means every position compares against the MIN_VALUE sentinel below, so
		// nothing folds except by the marker rules.
		Integer[] previousValues = (previousItem != null) ? previousItem.getContext() : new Integer[] {};
		int repeats = 0;
		boolean firstItem = true;

		for (int i = 0; i < columnValues.length; ++i)
		{
			// Positions past the end of the previous context use Integer.MIN_VALUE, which cannot
			// equal a real cache index or marker, so they never fold.
			int previousValue = (i < previousValues.length) ? previousValues[i] : Integer.MIN_VALUE;
			int columnValue = columnValues[i];

			if (firstItem && shouldRepeatColumnItem(columnItem, previousItem, previousValue, columnValue))
			{
				++repeats;
			}
			else
			{
				// Normally the context position is also the column field position used to resolve
				// the item.
				int fieldPosition = i;
				if (firstItem)
				{
					// The first differing entry is TOTAL, so this is a subtotal column. The t
					// attribute is written, and r steps back by one so that it counts only the
					// fields above the subtotaled field; when i > 1 it also steps back over a
					// preceding values marker. The x then comes from that earlier position.
					// Example: previous {4,1}, current {4,TOTAL}: repeats goes 1 to 0, and x is
					// cache item 4 of field 0.
					if (columnValue == ColumnItem.TOTAL)
					{
						writeColumnItemTotal(columnItem, false);
						// step back one field position
						if (repeats >= 1)
						{
							repeats--;
							// also step over a preceding -2 marker
							if ((i > 1) && columnValues[repeats] == ColumnItem.VALUES_FIELD_MARKER)
							{
								repeats--;
							}
						}
						fieldPosition = repeats;
						columnValue = columnValues[repeats];
					}

					// r and i are written only once, on the first non-folded entry, since they
					// belong to the enclosing i element.
					this.writer.writeAttribute(Attribute.r, repeats, 0);
					this.writer.writeAttribute(Attribute.i, columnItem.getValuesFieldIndex(), 0);
					firstItem = false;
				}

				int position;
				// A values-field marker position is written as the values field index rather than
				// as a field item.
				if (columnValue == ColumnItem.VALUES_FIELD_MARKER)
				{
					position = columnItem.getValuesFieldIndex();
				}
				else
				{
					PivotFieldImpl pivotField = (PivotFieldImpl)columnFields.get(fieldPosition);
					// x values come from the field's own mapping of the cache item index, not from
					// the raw cache index.
					position = pivotField.getPivotTableItemFromCacheItemIndex(columnValue);
				}
				writeMemberPropertyIndex(position);
			}
		}
	}

	/**
	 * Writes one dataField. fld is the cache index of the source field, looked up by source name,
	 * so duplicated data fields over one source share a fld. The subtotal function name is passed
	 * with "sum" as its default. showDataAs, baseField and baseItem come from the calculation
	 * settings. numFmtId is added only when a format string is set.
	 */
	private void writeDataField(PivotFieldImpl dataField) throws IOException
	{
		this.writer.startElement(Element.dataField);
		String pivotCacheFieldName = dataField.getSourceName();
		int pivotCacheFieldIndex = pivotCache.getFieldIndex(pivotCacheFieldName);
		this.writer.writeAttribute(Attribute.name, dataField.getName());
		this.writer.writeAttribute(Attribute.fld, pivotCacheFieldIndex);
		this.writer.writeAttribute(Attribute.subtotal, dataField.getFunction().name(), "sum");

		// calculate
		this.writer.writeAttribute(Attribute.showDataAs,
				dataField.getCalculation().getValueAsST_ShowDataAs(),
				"normal");
		// Resolved once and reused: the same index selects the field whose items getBaseItemIndex
		// searches.
		int pivotCacheFieldBaseField = getBaseFieldIndex(dataField.getBaseField());
		this.writer.writeAttribute(Attribute.baseField, pivotCacheFieldBaseField, -1);
		this.writer.writeAttribute(Attribute.baseItem,
				getBaseItemIndex(dataField.getBaseItem(), pivotCacheFieldBaseField),
				DEFAULT_BASE_ITEM);

		// The id comes from the workbook writer's number-format table, so the string is registered
		// there first; null or empty strings add no numFmtId.
		String numberFormat = dataField.getNumberFormat();
		if (numberFormat != null && numberFormat.length() > 0)
		{
			int cachedNumberFormatIndex = this.workbookWriter.getNumberFormatIndex(numberFormat);
			writer.writeAttribute(Attribute.numFmtId, cachedNumberFormatIndex);
		}

		this.writer.finishElement(Element.dataField);
	}

	/**
	 * A null or empty base field name gives index 0; otherwise the cache index of that source
	 * name.
	 */
	private int getBaseFieldIndex(String baseField)
	{
		return baseField != null && baseField.length() != 0 ? pivotCache.getFieldIndex(baseField) : 0;
	}

	/**
	 * Maps the base item setting to an index. Null or empty gives 0, "(previous)" and "(next)"
	 * give the special constants, and any other name is looked up among the items of the pivot
	 * field at baseField. That lookup passes a cache field index to getPivotField(int), relying on
	 * pivot fields being indexed like cache fields, as writePivotFields also does.
	 */
	private int getBaseItemIndex(String baseItem, int baseField)
	{
		int baseItemIndex;
		if (baseItem == null || baseItem.length() == 0)
		{
			return 0;
		}
		else if ("(previous)".equalsIgnoreCase(baseItem))
		{
			// PreviousItem
			baseItemIndex = PREVIOUS_VALUE;
		}
		else if ("(next)".equalsIgnoreCase(baseItem))
		{
			// NextItem
			baseItemIndex = NEXT_VALUE;
		}
		else
		{
			PivotItemsImpl pivotItems = ((PivotFieldImpl)pivotTable.getPivotField(baseField)).getPivotItems();
			baseItemIndex = pivotItems.getIndex(baseItem);
		}

		return baseItemIndex;
	}

	private void writeDataFields() throws IOException
	{
		// The dataFields element is omitted entirely when there are no data fields, so dataField
		// positions in other elements then have nothing to refer to.
		PivotFieldsImpl dataFields = pivotTable.getDataFields();
		long count = dataFields.getCount();
		if (count <= 0)
		{
			return;
		}

		this.writer.startElement(Element.dataFields);
		this.writer.writeAttribute(Attribute.count, count);

		for (PivotFieldImpl dataField : dataFields)
		{
			writeDataField(dataField);
		}

		this.writer.finishElement(Element.dataFields);
	}

	/**
	 * Omitted when there are no formats. Each format gets a dxfId from the workbook writer's
	 * differential-format table, followed by its pivotArea.
	 */
	private void writeFormats() throws IOException
	{
		PivotFormats formats = pivotTable.getFormats();
		if (formats.getCount() < 1)
		{
			return;
		}
		this.writer.startElement(Element.formats);
		this.writer.writeAttribute(Attribute.count, formats.getCount());

		for (PivotFormat pivotFormat : formats)
		{
			this.writer.startElement(Element.format);
			// Formats must be PivotFormatImpl instances; the cached format and selection flags are
			// only reachable through that type.
			PivotFormatImpl impl = (PivotFormatImpl)pivotFormat;
			int cachedFormatIndex = this.workbookWriter.getDifferentialFormatIndex(impl.getCachedFormat());
			this.writer.writeAttribute(Attribute.dxfId, cachedFormatIndex);
			// write pivot area
			writePivotArea(impl);
			this.writer.finishElement(Element.format);
		}

		this.writer.finishElement(Element.formats);
	}
	
	/**
	 * Turns a format's selection flags into pivotArea attributes. Special types are checked in the
	 * order all, button, origin, topRight, and the first match wins. button, origin and topRight
	 * force labelOnly. Only button sets field, fieldPosition and axis, and it clears outline.
	 * Otherwise labelOnly means label without data. Example: {label} gives labelOnly true and
	 * dataOnly false; {data, label} leaves both false.
	 */
	private void writePivotArea(PivotFormatImpl pivotformat) throws IOException
	{
		this.writer.startElement(Element.pivotArea);
		PivotField pivotField = pivotformat.getPivotField();

		EnumSet<SelectionFlags> flags = pivotformat.getFlags();
		// Without a button area, field stays -1 and fieldPosition 0.
		int fieldIndex = -1;
		int fieldPosition = 0;
		// label or data field only, unless a special area type applies
		boolean labelOnly = (!flags.contains(SelectionFlags.data) && flags.contains(SelectionFlags.label));
		PivotFieldOrientation axis = PivotFieldOrientation.hidden;
		SelectionFlags type = SelectionFlags.normal;
		// outline holds only for a non-values row field in outline or tabular layout whose
		// selection does not include parentAndChildren.
		boolean outline = pivotField != null && !pivotField.isValues() &&
				pivotField.getOrientation() == PivotFieldOrientation.rowField &&
				!(flags.contains(SelectionFlags.parentAndChildren)) &&
				(pivotField.getLayoutForm() == LayoutFormType.outline || pivotField.getLayoutForm() == LayoutFormType.tabular);
		
		if (flags.contains(SelectionFlags.all))
		{
			type = SelectionFlags.all;
		}
		else if (flags.contains(SelectionFlags.button))
		{
			type = SelectionFlags.button; // type="button" labelOnly="1"
			labelOnly = true;
			fieldIndex = pivotformat.getFieldIndex();

			if(pivotField != null)
			{
				fieldPosition = pivotField.getPosition();
				axis = pivotField.getOrientation();
				outline = false;
			}
		}
		else if (flags.contains(SelectionFlags.origin))
		{
			type = SelectionFlags.origin; // type="origin" labelOnly="1"
			labelOnly = true;
		}
		else if (flags.contains(SelectionFlags.topRight))
		{
			type = SelectionFlags.topRight; // type="topRight" labelOnly="1"
			labelOnly = true;
		}
	
		// Passes -1 as the default, the value every non-button area keeps.
		this.writer.writeAttribute(Attribute.field, fieldIndex, -1);
		this.writer.writeAttribute(Attribute.type, type.toString(), SelectionFlags.normal.toString());
		this.writer.writeAttribute(Attribute.dataOnly, flags.contains(SelectionFlags.data) && !flags.contains(SelectionFlags.label), true);
		this.writer.writeAttribute(Attribute.labelOnly, labelOnly, false);
		this.writer.writeAttribute(Attribute.grandRow, flags.contains(SelectionFlags.grandRow), false);
		this.writer.writeAttribute(Attribute.grandCol, flags.contains(SelectionFlags.grandColumn), false); 
		this.writer.writeAttribute(Attribute.outline, outline, true);
		this.writer.writeAttribute(Attribute.axis, axis.getValueAsST_Axis(), PivotFieldOrientation.hidden.getValueAsST_Axis());
		// fieldPosition is passed without a default value, unlike the attributes above it.
		this.writer.writeAttribute(Attribute.fieldPosition, fieldPosition);

		// References are children of pivotArea and must follow all of its attributes.
		writeRefrences(pivotformat);
		this.writer.finishElement(Element.pivotArea);
	}
	
	/**
	 * Writes references only when the format has a field index and is not a button area. The
	 * format itself is the first reference, since PivotFormatImpl is a Reference, followed by any
	 * additional references. Example: two additional references give count 3.
	 */
	private void writeRefrences(PivotFormatImpl pivotformat) throws IOException
	{
		int fieldIndex = pivotformat.getFieldIndex();
		EnumSet<SelectionFlags> flags = pivotformat.getFlags();
		if (fieldIndex != -1 && !(flags.contains(SelectionFlags.button)))
		{
			this.writer.startElement(Element.references);
			List<Reference> additionalRefs = pivotformat.getAdditionalRefs();
			int count = 1;
			if (additionalRefs != null)
				count += additionalRefs.size();
			this.writer.writeAttribute( Attribute.count, count);
			writeReference(pivotformat);
			if (additionalRefs != null)
			{
				for (Reference r : additionalRefs)
				{
					writeReference(r);
				}
			}
			this.writer.finishElement(Element.references);
		}
	}
	
	/**
	 * Writes one reference: the field attribute, the item count, subtotal flags copied from the
	 * selection flags, then one x per item name that resolves. For the values pseudo-field, names
	 * are data field names and x is that data field's position. For other fields, a name goes to
	 * its pivot item, then to its cache index, then to the table's item index. Names resolving to
	 * a negative index get no x, yet count is taken from the number of names.
	 */
	private void writeReference(Reference reference) throws IOException
	{
		int fieldIndex = reference.getFieldIndex();
		EnumSet<SelectionFlags> flags = reference.getFlags();
		this.writer.startElement(Element.reference);
		String[] itemNames = reference.getItemNames();
		boolean isDataField = (fieldIndex == PivotFieldImpl.VALUES_FIELD_INDEX);
		
		if (isDataField)
		{
			// The values pseudo-field has no cache index, so the DATA_FIELD string is written
			// instead.
			this.writer.writeAttribute(Attribute.field, DATA_FIELD); 
		}
		else
		{
			this.writer.writeAttribute(Attribute.field, fieldIndex);
		}
		
		this.writer.writeAttribute(Attribute.count, itemNames != null ? itemNames.length : 0);
		this.writer.writeAttribute(Attribute.defaultSubtotal, flags.contains(SelectionFlags.defaultSubtotal), false);
		this.writer.writeAttribute(Attribute.sumSubtotal, flags.contains(SelectionFlags.sumSubtotal), false);
		this.writer.writeAttribute(Attribute.countASubtotal, flags.contains(SelectionFlags.countASubtotal), false);
		this.writer.writeAttribute(Attribute.avgSubtotal, flags.contains(SelectionFlags.avgSubtotal), false);
		this.writer.writeAttribute(Attribute.maxSubtotal, flags.contains(SelectionFlags.maxSubtotal), false);
		this.writer.writeAttribute(Attribute.minSubtotal, flags.contains(SelectionFlags.minSubtotal), false);
		this.writer.writeAttribute(Attribute.productSubtotal, flags.contains(SelectionFlags.productSubtotal), false);
		this.writer.writeAttribute(Attribute.countSubtotal, flags.contains(SelectionFlags.countSubtotal), false);
		this.writer.writeAttribute(Attribute.stdDevSubtotal, flags.contains(SelectionFlags.stdDevSubtotal), false);
		this.writer.writeAttribute(Attribute.stdDevPSubtotal, flags.contains(SelectionFlags.stdDevPSubtotal), false);
		this.writer.writeAttribute(Attribute.varSubtotal, flags.contains(SelectionFlags.varSubtotal), false);
		this.writer.writeAttribute(Attribute.varPSubtotal, flags.contains(SelectionFlags.varPSubtotal), false);
		if (itemNames != null && itemNames.length > 0 )
		{
			// Only needed for ordinary fields; it is cast to reach
			// getPivotTableItemFromCacheItemIndex.
			PivotFieldImpl field = (PivotFieldImpl)reference.getPivotField();
			for (String itemname : itemNames)
			{
				int memberIndex = -1;
				if (isDataField)
				{
					// An unknown data field name leaves memberIndex at -1, so no x is written for
					// it.
					PivotField f = pivotTable.getDataField(itemname);
					if (f != null)
					{
						memberIndex = f.getPosition();
					}
				}
				else
				{
					// The named item must exist in the field, since the result is dereferenced
					// without a check.
					PivotItemImpl pivotItem = (PivotItemImpl)field.getPivotItem(itemname);					
					memberIndex = field.getPivotTableItemFromCacheItemIndex(pivotItem.getCacheIndex());
				}
				
				if (memberIndex >= 0)
				{
					this.writer.startElement(Element.x);
					this.writer.writeAttribute(Attribute.v, memberIndex);
					this.writer.finishElement(Element.x);
				}
			}
		}
		writer.finishElement(Element.reference);
	}

	/**
	 * A single i holding one bare x; used when there are no row fields or at most one column item,
	 * so the items element is never empty.
	 */
	private void writeEmptyItem() throws IOException
	{
		this.writer.startElement(Element.i);
		this.writer.startElement(Element.x);
		this.writer.finishElement(Element.x);
		this.writer.finishElement(Element.i);
	}

	/**
	 * Writes one field element per row or column field: x is the cache index of the field's source
	 * name, or VALUES_FIELD_INDEX for the values pseudo-field, which has no cache entry.
	 */
	private void writeFields(PivotFieldsImpl fields) throws IOException
	{
		for (PivotFieldImpl field : fields)
		{
			this.writer.startElement(Element.field);
			int index;

			if (field.isValues())
			{
				index = PivotFieldImpl.VALUES_FIELD_INDEX;
			}
			else
			{
				String name = field.getSourceName();
				index = pivotCache.getFieldIndex(name);
			}
			this.writer.writeAttribute(Attribute.x, index);
			this.writer.finishElement(Element.field);
		}
	}
	
	/**
	 * Writes the table-level filters list only when there is at least one filter. Ids start at 1
	 * and increase in iteration order. fld is the filter field's index among the table's pivot
	 * fields, found by source name.
	 */
	private void writeFilters() throws IOException
	{
		int filterCount = pivotTable.getPivotFilterCount();
		if (filterCount > 0)
		{
			int id = 1;
			this.writer.startElement(Element.filters);
			this.writer.writeAttribute(Attribute.count, filterCount);
			
			Iterator<PivotFilter> iter = pivotTable.getPivotFilterIterator();
			while (iter.hasNext())
			{
				PivotFilter pf = iter.next();
				PivotField pivotField = pf.getPivotField();
				writeFilter(pf, pivotTable.getPivotFields().getIndex(pivotField.getSourceName()), id++);
			}
			this.writer.finishElement(Element.filters);
		}
	}
	
	/**
	 * Writes one pivot filter with an autoFilter holding a single column. stringValue1 and
	 * stringValue2 are passed null for date-based and values filter types, whose values go only
	 * into the nested filter. Example: captionContains keeps them, before drops them. iMeasureFld
	 * is written only when the filter has a data field; the value is that field's index among the
	 * data fields.
	 */
	private void writeFilter(PivotFilter filter,  int fieldIndex, int fid) throws IOException
	{
		PivotFilterType filterType = filter.getFilterType();
		boolean supportString1 = !filterType.isDynamicDate() && filterType != PivotFilterType.specificDate && filterType != PivotFilterType.notSpecificDate 
				&& filterType != PivotFilterType.before && filterType != PivotFilterType.after && filterType != PivotFilterType.dateBetween && filterType != PivotFilterType.beforeOrEqualTo
				&& filterType != PivotFilterType.afterOrEqualTo && filterType != PivotFilterType.dateNotBetween && !filterType.isValuesFilterType();
		
		this.writer.startElement(Element.filter);
		this.writer.writeAttribute(Attribute.fld, fieldIndex);
		this.writer.writeAttribute(Attribute.type, filterType.toPivotFilterType());
		// The value -1 is passed with 0 as its default.
		this.writer.writeAttribute(Attribute.evalOrder, -1, 0);
		this.writer.writeAttribute(Attribute.id, fid);
		
		PivotField dataField = filter.getDataField();
		if (dataField != null)
		{
			int dataFieldIndex = pivotTable.getDataFields().indexOf(dataField);
			this.writer.writeAttribute(Attribute.iMeasureFld, dataFieldIndex, -1);
		}
		this.writer.writeAttribute(Attribute.name, filter.getName(), "");
		this.writer.writeAttribute(Attribute.description, filter.getDescription(), "");
		this.writer.writeAttribute(Attribute.stringValue1, supportString1 ? filter.getValue1() : null);
		this.writer.writeAttribute(Attribute.stringValue2, supportString1 ? filter.getValue2() : null);
	
		this.writer.startElement(Element.autoFilter);
		// The nested autoFilter always uses ref A1 with one filterColumn at colId 0.
		this.writer.writeAttribute(Attribute.ref, "A1"); //$NON-NLS-1$
		writeFilterColumn(filter);
		this.writer.finishElement(Element.autoFilter);
		
		this.writer.finishElement(Element.filter);
	}

	/**
	 * Writes the filterColumn and delegates its single child to the writer chosen by
	 * getFilterTypeForWrite.
	 */
	private void writeFilterColumn(PivotFilter filter) throws IOException
	{
		this.writer.startElement(Element.filterColumn);
		this.writer.writeAttribute(Attribute.colId, 0);
		this.writer.writeAttribute(Attribute.hiddenButton, false, false); 
		this.writer.writeAttribute(Attribute.showButton, true, true); 
		
		switch(getFilterTypeForWrite(filter))
		{
		case customFilters:
			writeCustomFilter(filter);
			break;
		case dynamicFilter:
			writeDynamicFilter(filter);
			break;
		case filters:
			writeFilters(filter);
			break;
		case top10:
			top10(filter);
			break;
		default:
			break;
		}
		this.writer.finishElement(Element.filterColumn);
	}

	/**
	 * An empty first value is written as a blank attribute on filters with no child; otherwise one
	 * filter child carries the value.
	 */
	private void writeFilters(PivotFilter filter) throws IOException
	{
		this.writer.startElement(Element.filters);
		String value = filter.getValue1();
		
		if (value.length() == 0)
		{
			this.writer.writeAttribute(Attribute.blank, 1);
		}
		else
		{
			this.writer.startElement(Element.filter);
			this.writer.writeAttribute(Attribute.val, value);
			this.writer.finishElement(Element.filter);
		}

		this.writer.finishElement(Element.filters);
	}
	
	/**
	 * top is true for topCount, topPercent and topSum; percent is true only for the two percent
	 * types. Example: bottomSum gives top false and percent false. The first value is written as
	 * both val and filterVal.
	 */
	private void top10(PivotFilter filter) throws IOException
	{
		this.writer.startElement(Element.top10);
		PivotFilterType filterType = filter.getFilterType();
		this.writer.writeAttribute(Attribute.top, filterType ==  PivotFilterType.topCount || 
				filterType ==  PivotFilterType.topPercent || filterType ==  PivotFilterType.topSum, true);
		this.writer.writeAttribute(Attribute.percent, filterType ==  PivotFilterType.topPercent || filterType ==  PivotFilterType.bottomPercent, false);
		this.writer.writeAttribute(Attribute.val, filter.getValue1());
		this.writer.writeAttribute(Attribute.filterVal, filter.getValue1());
		this.writer.finishElement(Element.top10);
	}

	/**
	 * The type attribute always comes from the filter type. val is added only for dynamic-date
	 * types and maxVal only when requireMaxVal says so; both come from the DateUtil singleton.
	 */
	private void writeDynamicFilter(PivotFilter filter) throws IOException
	{
		PivotFilterType filterType = filter.getFilterType();
		this.writer.startElement(Element.dynamicFilter);
		this.writer.writeAttribute(Attribute.type, filterType.toPivotFilterType());
		
		if(filterType.isDynamicDate())
		{
			this.writer.writeAttribute(Attribute.val, DateUtil.getInstance().getDynamicValue(filterType));
		}
		
		if(requireMaxVal(filterType))
		{
			this.writer.writeAttribute(Attribute.maxVal, DateUtil.getInstance().getDynamicMaxValue(filterType));
		}

		this.writer.finishElement(Element.dynamicFilter);
	}
	
	/**
	 * Relative-period types (today, this/last/next week, month, quarter or year) and yearToDate
	 * need a maxVal. The month and quarter "all dates in period" types and every other type do
	 * not.
	 */
	private boolean requireMaxVal(PivotFilterType filterType)
	{
		switch(filterType)
		{
			case allDatesInPeriodApril:
			case allDatesInPeriodAugust:
			case allDatesInPeriodDecember:
			case allDatesInPeriodFebruary:
			case allDatesInPeriodJanuary:
			case allDatesInPeriodJuly:
			case allDatesInPeriodJune:
			case allDatesInPeriodMarch:
			case allDatesInPeriodMay:  
			case allDatesInPeriodNovember:
			case allDatesInPeriodOctober:
			case allDatesInPeriodQuarter1:
			case allDatesInPeriodQuarter2:
			case allDatesInPeriodQuarter3:
			case allDatesInPeriodQuarter4:
			case allDatesInPeriodSeptember: 
				return false;
			case dateLastMonth:   
			case dateLastQuarter:
			case dateLastWeek:
			case dateLastYear:
			case dateNextMonth:
			case dateNextQuarter:
			case dateNextWeek:
			case dateNextYear:
			case dateThisMonth:
			case dateThisQuarter:
			case dateThisWeek:
			case dateThisYear:
			case dateToday:
			case dateTomorrow: 
			case dateYesterday:
				return true;
			case yearToDate:
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * Between types (caption, value, date) set and=true and write two bounds: value1 with
	 * greaterThanOrEqual and value2 with lessThanOrEqual. Not-between types keep and=false and
	 * write lessThan value1 and greaterThan value2. Every other type writes one condition with its
	 * mapped operator. Example: valueIsNotBetween 10 and 20 writes lessThan 10 and greaterThan 20.
	 */
	private void writeCustomFilter(PivotFilter filterImpl) throws IOException
	{
		PivotFilterType filterType = filterImpl.getFilterType();
		boolean isAnd = (filterType == PivotFilterType.captionIsBetween || filterType == PivotFilterType.valueIsBetween || filterType == PivotFilterType.dateBetween);
		
		this.writer.startElement(Element.customFilters);
		this.writer.writeAttribute(Attribute.and, isAnd, false);
		
		if(!isAnd && filterType != PivotFilterType.captionIsNotBetween && filterType != PivotFilterType.valueIsNotBetween && filterType != PivotFilterType.dateNotBetween)
		{
			writeCustomFilter(getFilterOperator(filterType), getFilterValue(filterType, filterImpl.getValue1()));
		}
		else
		{
			writeCustomFilter(isAnd? "greaterThanOrEqual": "lessThan", getFilterValue(filterType, filterImpl.getValue1()));
			writeCustomFilter(isAnd? "lessThanOrEqual": "greaterThan", getFilterValue(filterType, filterImpl.getValue2()));
		}

		this.writer.finishElement(Element.customFilters);
	}
	
	/**
	 * The operator is passed with "equal" as its default.
	 */
	private void writeCustomFilter(String operator, String filterValue) throws IOException
	{
		this.writer.startElement(Element.customFilter);
		this.writer.writeAttribute(Attribute.operator, operator, "equal");
		this.writer.writeAttribute(Attribute.val, filterValue);
		this.writer.finishElement(Element.customFilter);
	}
	
	/**
	 * Shapes a filter value for customFilter. Caption matching types become wildcard patterns, for
	 * example captionBeginsWith "Ab" gives "Ab*" and captionContains "x" gives "*x*". Date types
	 * are parsed into an Excel date number and printed by ValueConverter. A parse failure becomes
	 * an IllegalArgumentException. Other types pass the value unchanged.
	 */
	private String getFilterValue(PivotFilterType filterType, String originValue)
	{
		String value = null;
		switch(filterType)
		{
		case captionContains:
		case captionDoesNotContain:
			value = "*" + originValue + "*";
			break;
		case captionEndsWith:
		case captionDoesNotEndWith:
			value = "*" + originValue;
			break;
		case captionBeginsWith:
		case captionDoesNotBeginWith:
			value =  originValue + "*";
			break;
		case specificDate:
		case notSpecificDate:
		case before:
		case after:
		case dateBetween:
		case beforeOrEqualTo:
		case afterOrEqualTo:
		case dateNotBetween:
			try
			{
				value =  ValueConverter.doubleToCleanString(ValueConverter.stringToExcelDate(originValue));
			}
			catch (ParseException e)
			{
				// here should not happen
				throw new IllegalArgumentException("filter value can not be null or empty");
			}
			break;
		default:
			value = originValue;
			break;
		}
		return value;
	}
	
	/**
	 * Maps a filter type to a customFilter operator. Negated caption types use notEqual with the
	 * wildcard values from getFilterValue, so captionDoesNotContain "x" becomes notEqual "*x*".
	 * The between and not-between types fall into the equal group, but writeCustomFilter supplies
	 * their operators itself and does not call this method for them.
	 */
	private String getFilterOperator(PivotFilterType filterType)
	{
		switch (filterType)
		{
		case captionDoesNotContain:
		case captionDoesNotEndWith:
		case captionDoesNotBeginWith:
		case captionDoesNotEqual:
		case valueDoesNotEqual:
		case notSpecificDate:
			return "notEqual";

		case captionIsGreaterThan:
		case valueIsGreaterThan:
		case after:
			return "greaterThan";
		case captionIsGreaterThanOrEqualTo:
		case valueIsGreaterThanOrEqualTo:
		case afterOrEqualTo:
			return "greaterThanOrEqual";

		case captionIsLessThan:
		case valueIsLessThan:
		case before:
			return "lessThan";
		case captionIsLessThanOrEqualTo:
		case valueIsLessThanOrEqualTo:
		case beforeOrEqualTo:
			return "lessThanOrEqual";
			
		case specificDate:
		case captionBeginsWith:
		case captionIsBetween:
		case captionEndsWith:
		case captionContains:
		case captionIsNotBetween:
		case valueIsNotBetween:
		case valueIsBetween:
		case valueEquals:
		case captionEquals:
		case dateBetween:
		case dateNotBetween:
		default:
			return "equal";
		}
	}

	/**
	 * Writes a total-style column item. Its t is the subtotal's own type, because
	 * writeColumnItemTotal gets type=true and never substitutes Default. On the first pass it
	 * writes one placeholder x per data field; later passes write r as the data field count and i
	 * as the values field index. It ends with x set to the item's table index. Example with 3 data
	 * fields: first pass gives x,x,x then x=tableIndex; a later pass gives r=3 then x=tableIndex.
	 */
	private void writeLastFieldColumn(boolean firstPass, ColumnItem columnItem) throws IOException
	{
		writeColumnItemTotal(columnItem, true);

		int dataFieldsCount = pivotTable.getDataFields().getCount();
		if (firstPass)
		{
			// first to last field--repeat values
			for (int i = 0; i < dataFieldsCount; ++i)
			{
				writeMemberPropertyIndex(DATAFIELD);
			}
		}
		else
		{
			// subsequent lines (r)epeat zero value--all the way over
			this.writer.writeAttribute(Attribute.r, dataFieldsCount, 0);
			// writer existing (valid) values field index
			this.writer.writeAttribute(Attribute.i, columnItem.getValuesFieldIndex(),
					0);
		}

		// write the column item index (because it's unique)
		writeMemberPropertyIndex(columnItem.getTableIndex());
	}
	
	/**
	 * Writes one i per subtotal type of each last-row-field node. Only the first i gets
	 * placeholder x values, one per row field above the last; every later i uses r for that count.
	 * x is the node's ordinal in the list, not its pivot index. Example: 2 row fields, node A with
	 * sum and count, node B with sum: sum x=placeholder x=0; count r=1 x=0; sum r=1 x=1. A null
	 * node list writes nothing.
	 */
	private void writeLastRowItems(PivotTableNode rootNode) throws IOException
	{
		PivotTableNodes lastRowItems = rootNode.getLastRowFieldNodes();

		if (lastRowItems != null)
		{
			// The count excludes the last row field itself, so a single row field gives zero
			// placeholders and r=0.
			int rowFieldsCount = pivotTable.getRowFields().getCount() - 1;
			boolean firstPass = true;
			int activeItemNum = 0;

			for (PivotTableNode activeItem : lastRowItems)
			{
				for (SubtotalType subtotalType : activeItem.getSubtotalTypes())
				{
					this.writer.startElement(Element.i);
					this.writer.writeAttribute(Attribute.t, subtotalType.toPivotItemType().getValue());
					if (firstPass)
					{
						for (int i = 0; i < rowFieldsCount; ++i)
						{
							writeMemberPropertyIndex(DATAFIELD);
						}

						firstPass = false;
					}
					else
					{
						writer.writeAttribute(Attribute.r, rowFieldsCount, 0);
					}

					writeMemberPropertyIndex(activeItemNum);
					this.writer.finishElement(Element.i);
				}
				// Advances per node, not per subtotal, so all subtotal lines of one node share the
				// same x.
				++activeItemNum;
			}
		}
	}

	/**
	 * ref and the first header, data row and data column come straight from the model; the page
	 * counts are passed with 0 as their default.
	 */
	private void writeLocationInformation() throws IOException
	{
		this.writer.startElement(Element.location);

		this.writer.writeAttribute(Attribute.ref, pivotTable.getLocation());
		this.writer.writeAttribute(Attribute.firstHeaderRow, pivotTable.getFirstHeaderRow());
		this.writer.writeAttribute(Attribute.firstDataRow, pivotTable.getFirstDataRow());
		this.writer.writeAttribute(Attribute.firstDataCol, pivotTable.getFirstDataCol());
		this.writer.writeAttribute(Attribute.rowPageCount, pivotTable.getRowPageCount(), 0);
		this.writer.writeAttribute(Attribute.colPageCount, pivotTable.getColPageCount(), 0);

		this.writer.finishElement(Element.location);
	}

	/**
	 * Every member reference in row items, column items and totals goes through this single x
	 * writer, which passes 0 as the default for v.
	 */
	private void writeMemberPropertyIndex(int intexValue) throws IOException
	{
		this.writer.startElement(Element.x);
		this.writer.writeAttribute(Attribute.v, intexValue, 0);
		this.writer.finishElement(Element.x);
	}

	private void writePageFields() throws IOException
	{
		// The pageFields element is omitted when there are no page fields.
		PivotFieldsImpl fields = pivotTable.getPageFields();
		long count = fields.getCount();

		if (count <= 0)
		{
			return;
		}

		this.writer.startElement(Element.pageFields);
		this.writer.writeAttribute(Attribute.count, count);
		writePageFields(fields);

		this.writer.finishElement(Element.pageFields);
	}

	/**
	 * Writes one pageField per page field, with fld as the cache index of its source name. When
	 * the field has exactly one pivot item, that item is looked up in the cache field, and its
	 * index is written as item if found (index >= 0). hier is written as -1 for every page field.
	 */
	private void writePageFields(PivotFieldsImpl pageFields) throws IOException
	{
		for (PivotFieldImpl pageField : pageFields)
		{
			this.writer.startElement(Element.pageField);
			String name = pageField.getSourceName();
			int index = pivotCache.getFieldIndex(name);
			this.writer.writeAttribute(Attribute.fld, index);

			// if this field has only one page item - add in path info
			PivotItems pageItemPivotItems = pageField.getPivotItems();
			if (pageItemPivotItems.getCount() == 1)
			{
				String pageItemName = pageItemPivotItems.get(0).getName();
				// The cache field is fetched by the same index as fld, so the source name must
				// exist in the cache for this lookup to reach a field.
				int pageItemIndex = pivotCache.getField(index).getItemIndex(pageItemName);
				if (pageItemIndex >= 0)
				{
					this.writer.writeAttribute(Attribute.item, pageItemIndex);
				}
			}

			// TODO - support pivot hierarchies
			this.writer.writeAttribute(Attribute.hier, -1);
			
			this.writer.finishElement(Element.pageField);
		}
	}
	
	/**
	 * Writes one pivotField with its layout, drag, auto-show, sort and subtotal attributes. Items
	 * are written only for fields on an axis or in use that are not data fields. autoSortScope is
	 * written only for non-values fields with a non-manual sort whose auto-sort field reference
	 * differs from the field name. The dataField attribute is also true for a field that is the
	 * source of any data field.
	 */
	private void writePivotField(PivotFieldImpl field) throws IOException
	{
		this.writer.startElement(Element.pivotField);	

		PivotFieldOrientation fieldPivotTableOrientationType = field.getOrientation();

		boolean dataField = fieldPivotTableOrientationType == PivotFieldOrientation.dataField;

		// The display name is passed with the source name as its default.
		writer.writeAttribute(Attribute.name, field.getName(), field.getSourceName());

		if (!dataField)
		{
			// axis is written only for fields whose orientation is not dataField; a data-oriented
			// field skips both the axis and the source-name scan below.
			this.writer.writeAttribute(Attribute.axis,
					fieldPivotTableOrientationType.getValueAsST_Axis(), PivotFieldOrientation.hidden.getValueAsST_Axis());
			for (PivotFieldImpl dataFields : pivotTable.getDataFields())
			{
				// Matching is by source name, case-insensitive, so a field aggregated under
				// another name, or more than once, is still flagged as a data field.
				if (dataFields.getSourceName().equalsIgnoreCase(field.getSourceName()))
				{
					dataField = true; // data field is the source or duplicate
					break;
				}
			}
		}

		this.writer.writeAttribute(Attribute.dataField, dataField, false);

		this.writer.writeAttribute(Attribute.subtotalCaption, field.getSubtotalName(), "Subtotal");

		boolean enableItemSelection = field.getEnableItemSelection();
		this.writer.writeAttribute(Attribute.showDropDowns, enableItemSelection, true);

		LayoutFormType layoutForm = field.getLayoutForm();
		boolean pivotFieldInOutlineForm = (layoutForm == LayoutFormType.outline);
		// Compact mode requires outline form as well as the compact-row flag; tabular form is
		// never compact.
		boolean pivotFieldCompactMode = pivotFieldInOutlineForm
				&& field.isLayoutCompactRow();
		this.writer.writeAttribute(Attribute.compact, pivotFieldCompactMode, true);

		this.writer.writeAttribute(Attribute.numFmtId, field.getNumFmtId(), 0);

		this.writer.writeAttribute(Attribute.outline, layoutForm == LayoutFormType.outline, true);

		SubtotalLocationType subtotalLocation = field.getLayoutSubtotalLocation();
		if (subtotalLocation != SubtotalLocationType.off)
		{
			// Only written when subtotals are shown
			this.writer.writeAttribute(Attribute.subtotalTop, subtotalLocation == SubtotalLocationType.atTop, true);
		}

		this.writer.writeAttribute(Attribute.dragToRow, field.getDragToRow(), true);
		this.writer.writeAttribute(Attribute.dragToCol, field.getDragToColumn(), true);
		this.writer.writeAttribute(Attribute.multipleItemSelectionAllowed, field.getEnableMultiplePageItems(), false);
		this.writer.writeAttribute(Attribute.dragToPage, field.getDragToPage(), true);
		this.writer.writeAttribute(Attribute.dragToData, field.getDragToData(), true);
		this.writer.writeAttribute(Attribute.dragOff, field.getDragOff(), true);
		this.writer.writeAttribute(Attribute.showAll, field.getShowAllItems(), true);
		this.writer.writeAttribute(Attribute.insertBlankRow, field.isLayoutBlankLine(), false);
		this.writer.writeAttribute(Attribute.serverField, field.getServerBased(), false);
		this.writer.writeAttribute(Attribute.insertPageBreak, field.isLayoutPageBreak(), false);
		this.writer.writeAttribute(Attribute.autoShow, field.getAutoShowType() == AutoShowType.automatic, false);
		// if this is top, set to true
		this.writer.writeAttribute(Attribute.topAutoShow, field.getAutoShowRange() == AutoShowRange.top, true);
		this.writer.writeAttribute(Attribute.hideNewItems, field.isHideNewItems(), false);
		this.writer.writeAttribute(Attribute.measureFilter, field.isMeasureFilter(), false);
		this.writer.writeAttribute(Attribute.includeNewItemsInFilter, field.isIncludeNewItemsInFilter(), false);
		// The auto-show count is passed with 10 as its default.
		this.writer.writeAttribute(Attribute.itemPageCount, field.getAutoShowCount(), 10);

		// Written as the SortOrder constant's name, with manual as the default.
		this.writer.writeAttribute(Attribute.sortType, field.getAutoSortOrder().name(), SortOrder.manual.name());

		this.writer.writeAttribute(Attribute.dataSourceSort, field.getDatabaseSort(), false);
		this.writer.writeAttribute(Attribute.nonAutoSortDefault, field.getNonAutoSortDefault(), false);
		this.writer.writeAttribute(Attribute.rankBy, field.getAutoShowRankBy(), 0);

		// Write the subtotal flags
		writeSubtotalsTypes(field, subtotalLocation);

		this.writer.writeAttribute(Attribute.showPropCell, field.getUseMemberPropertyAsCaption(), false);
		this.writer.writeAttribute(Attribute.showPropTip, field.getDisplayAsTooltip(), false);
		this.writer.writeAttribute(Attribute.showPropAsCaption, field.getDisplayAsCaption(), false);

		// Once dataField has become true, through orientation or a source-name match, the field's
		// items are skipped.
		if ((fieldPivotTableOrientationType != PivotFieldOrientation.hidden || field.isInUse()) && !dataField)
		{
			writePivotFieldItems(field);
		}
	
		if (!field.isValues() && field.getAutoSortOrder() != SortOrder.manual && (field.getAutoSortField() != field.getName()))
		{
			writeAutoSortScope(field);
		}
		this.writer.finishElement(Element.pivotField);
	}
	
	/**
	 * <autoSortScope><pivotArea dataOnly="0" outline="0"
	 * fieldPosition="0"><references count="1"><reference field="4294967294"
	 * count="1" selected="0"><x v="0"/></reference></references></pivotArea></
	 * autoSortScope>
	 */
	private void writeAutoSortScope(PivotFieldImpl pivotField) throws IOException
	{
		// The auto-sort field names a data field. A missing data field, or one with a negative
		// position, leaves the field without autoSortScope. Otherwise the position becomes the
		// single x under a reference to DATA_FIELD.
		PivotField f = pivotTable.getDataField(pivotField.getAutoSortField());
		if (f == null)
		{
			// no such data field, fall back to defaults
			return;
		}
		int position = f.getPosition();
		if (position < 0)
		{
			// position marker to a field not on this data table
			return;
		}
		writer.startElement(Element.autoSortScope);
		writer.startElement(Element.pivotArea);
		writer.writeAttribute(Attribute.dataOnly, 0);
		writer.writeAttribute(Attribute.outline, 0);
		writer.writeAttribute(Attribute.fieldPosition, 0);
		writer.startElement(Element.references);
		writer.writeAttribute(Attribute.count, 1);
		writer.startElement(Element.reference);
		writer.writeAttribute(Attribute.field, DATA_FIELD);
		writer.writeAttribute(Attribute.count, 1);
		writer.writeAttribute(Attribute.selected, 0);
		writer.startElement(Element.x);
		writer.writeAttribute(Attribute.v, position);
		writer.finishElement(Element.x);
		writer.finishElement(Element.reference);
		writer.finishElement(Element.references);
		writer.finishElement(Element.pivotArea);
		writer.finishElement(Element.autoSortScope);
	}

	/**
	 * Writes one item: n is the display name with the source name as default, h means hidden, sd
	 * is show detail, f marks a calculated item, and x is the item's cache index. d and e are
	 * written as fixed false and true, each equal to the default passed with it.
	 */
	private void writePivotFieldItem(PivotItemImpl item, PivotCacheField field) throws IOException
	{
		String originalName = item.getSourceName();
		int cacheIndex = item.getCacheIndex();

		// were all the rows written that were inserted into the cache?
		assert cacheIndex != -1;

		this.writer.startElement(Element.item);
		String itemName = item.getName();
		this.writer.writeAttribute(Attribute.n, itemName, originalName);
		boolean hidden = !item.isVisible();
		this.writer.writeAttribute(Attribute.h, hidden, false);
		boolean showDetail = item.getShowDetail();
		this.writer.writeAttribute(Attribute.sd, showDetail, true);
		boolean calculatedItem = item.isCalculated();
		this.writer.writeAttribute(Attribute.f, calculatedItem, false);
		this.writer.writeAttribute(Attribute.x, cacheIndex);
		this.writer.writeAttribute(Attribute.d, false, false);
		this.writer.writeAttribute(Attribute.e, true, true);
		this.writer.finishElement(Element.item);
	}

	/**
	 * Writes a field's items followed by its subtotal items. count includes the subtotals unless
	 * their location is off. Example: 4 items with sum and count subtotals at the bottom give
	 * count 6: four items, then two t-only items. The count uses getSubtotals().size() while the
	 * subtotal items come from getSubtotal per type, so the two must agree.
	 */
	private void writePivotFieldItems(PivotFieldImpl field) throws IOException
	{
		PivotItemsImpl items = field.getPivotItems();
		long itemsCount = items.getCount();

		if (itemsCount <= 0)
		{
			return;
		}

		this.writer.startElement(Element.items);
		long subtotalsCount = field.getLayoutSubtotalLocation() == SubtotalLocationType.off ? 0 : field.getSubtotals()
				.size();
		this.writer.writeAttribute(Attribute.count, itemsCount + subtotalsCount);

		for (PivotItemImpl item : items)
		{
			writePivotFieldItem(item, field.getPivotCacheField());
		}

		if (subtotalsCount > 0)
		{
			writePivotFieldItemSubtotals(field);
		}

		this.writer.finishElement(Element.items);
	}

	/**
	 * Emits one t-only item per enabled subtotal type, in SubtotalType declaration order.
	 */
	private void writePivotFieldItemSubtotals(PivotFieldImpl field) throws IOException
	{
		// these are implicitly sorted by enumeration order
		for (SubtotalType subtotalType : SubtotalType.values())
		{
			if (field.getSubtotal(subtotalType))
			{
				this.writer.startElement(Element.item);

				String pivotItemType = subtotalType.toPivotItemType().getValue();
				this.writer.writeAttribute(Attribute.t, pivotItemType);

				this.writer.finishElement(Element.item);
			}
		}
	}

	/**
	 * Writes one pivotField per cache field, in cache order, by fetching the table field at the
	 * same index. Other writers, such as getBaseItemIndex, depend on this one-to-one index match
	 * between table fields and cache fields.
	 */
	private void writePivotFields() throws IOException
	{
		this.writer.startElement(Element.pivotFields);

		int count = pivotCache.getFieldCount();
		this.writer.writeAttribute(Attribute.count, count);

		for (int index = 0; index < count; ++index)
		{
			writePivotField((PivotFieldImpl)pivotTable.getPivotField(index));
		}

		this.writer.finishElement(Element.pivotFields);
	}

	/**
	 * Writes nothing; hierarchies are not produced.
	 */
	private void writePivotHierarchies()
	{
		// nothing more to do
	}

	/**
	 * Writes the root element's attributes, so it must run while the root is the open element,
	 * right after startDocument. Most attributes come from the model and are passed with their
	 * default value. The apply-format flags are fixed. The row layout default drives four flags:
	 * compactRow sets compact, compactData, outline and outlineData; tabularRow clears all four;
	 * any other value keeps only outline and outlineData.
	 */
	private void writePivotTableProperties() throws IOException
	{
		this.writer.writeAttribute(Attribute.name, pivotTable.getName());
		this.writer.writeAttribute(Attribute.cacheId, pivotTable.getCacheIndex());
		this.writer.writeAttribute(Attribute.dataOnRows, pivotTable.isDataOnRows(), false);
		this.writer.writeAttribute(Attribute.dataPosition, pivotTable.getDataPosition(), -1);

		// just write the defaults
		this.writer.writeAttribute(Attribute.applyNumberFormats, 0);
		this.writer.writeAttribute(Attribute.applyBorderFormats, 0);
		this.writer.writeAttribute(Attribute.applyFontFormats, 0);
		this.writer.writeAttribute(Attribute.applyPatternFormats, 0);
		this.writer.writeAttribute(Attribute.applyAlignmentFormats, 0);
		this.writer.writeAttribute(Attribute.applyWidthHeightFormats, 1);

		this.writer.writeAttribute(Attribute.dataCaption, pivotTable.getDataCaption());
		// The default grand total is 'Grand Total'
		this.writer.writeAttribute(Attribute.grandTotalCaption, pivotTable.getGrandTotalName(), "Grand Total");

		this.writer.writeAttribute(Attribute.errorCaption, pivotTable.getErrorString(), "");
		this.writer.writeAttribute(Attribute.showError, pivotTable.getDisplayErrorString(), false);
		this.writer.writeAttribute(Attribute.missingCaption, pivotTable.getNullString(), "");
		this.writer.writeAttribute(Attribute.showMissing, pivotTable.getDisplayNullString(), true);
		this.writer.writeAttribute(Attribute.updatedVersion, pivotTable.getVersion().getValue(), 0);
		this.writer.writeAttribute(Attribute.minRefreshableVersion, pivotTable.getMinRefreshableVersion().getValue(), 0);
		this.writer.writeAttribute(Attribute.showCalcMbrs, false);
		this.writer.writeAttribute(Attribute.showDrill, pivotTable.getShowDrillIndicators(), true);
		this.writer.writeAttribute(Attribute.printDrill, pivotTable.getPrintDrillIndicators(), false);
		this.writer.writeAttribute(Attribute.showMemberPropertyTips, pivotTable.getAllMemberPropertiesInTooltip(),
				true);

		this.writer.writeAttribute(Attribute.showDataTips, pivotTable.getDisplayContextTooltips(), true);
		this.writer.writeAttribute(Attribute.enableWizard, pivotTable.getEnableWizard(), true);
		this.writer.writeAttribute(Attribute.enableDrill, pivotTable.getEnableDrilldown(), true);
		this.writer.writeAttribute(Attribute.preserveFormatting, pivotTable.getPreserveFormatting(), true);
		this.writer.writeAttribute(Attribute.useAutoFormatting, pivotTable.getUseAutoFormatting(), false);
		this.writer.writeAttribute(Attribute.pageWrap, pivotTable.getPageFieldWrapCount(), 0);
		this.writer.writeAttribute(Attribute.pageOverThenDown, pivotTable.getPageFieldOrder() == Order.overThenDown,
				false);
		// rowGrandTotals takes its value from getColumnGrand and colGrandTotals from getRowGrand;
		// writeRowItems also uses getColumnGrand for its single grand total line.
		this.writer.writeAttribute(Attribute.rowGrandTotals, pivotTable.getColumnGrand(), true);
		this.writer.writeAttribute(Attribute.colGrandTotals, pivotTable.getRowGrand(), true);
		this.writer.writeAttribute(Attribute.fieldPrintTitles, pivotTable.getPrintTitles(), false);
		this.writer.writeAttribute(Attribute.itemPrintTitles, pivotTable.getRepeatItemsOnEachPrintedPage(), false);

		this.writer.writeAttribute(Attribute.mergeItem, pivotTable.getMergeLabels(), false);
		this.writer.writeAttribute(Attribute.createdVersion, pivotTable.getCreatedVersion().getValue(), 0);

		this.writer.writeAttribute(Attribute.indent, pivotTable.getCompactRowIndent(), 1);
		this.writer.writeAttribute(Attribute.showHeaders, pivotTable.getDisplayFieldCaptions(), true);
		LayoutRowType layoutRowDefault = pivotTable.getLayoutRowDefault();
		this.writer.writeAttribute(Attribute.compact, layoutRowDefault == LayoutRowType.compactRow, true);
		this.writer.writeAttribute(Attribute.outline, layoutRowDefault != LayoutRowType.tabularRow, false);
		this.writer.writeAttribute(Attribute.outlineData, layoutRowDefault != LayoutRowType.tabularRow, false);
		this.writer.writeAttribute(Attribute.compactData, layoutRowDefault == LayoutRowType.compactRow, true);
		this.writer.writeAttribute(Attribute.gridDropZones, pivotTable.getInGridDropZones(), false);
		this.writer.writeAttribute(Attribute.multipleFieldFilters, pivotTable.getAllowMultipleFilters(), true);
		this.writer.writeAttribute(Attribute.rowHeaderCaption, pivotTable.getCompactLayoutRowHeader(), "Row Labels");
		this.writer.writeAttribute(Attribute.colHeaderCaption, pivotTable.getCompactLayoutColumnHeader(), "Column Labels");
		this.writer.writeAttribute(Attribute.fieldListSortAscending, pivotTable.getFieldListSortAscending(), false);
		this.writer.writeAttribute(Attribute.customListSort, pivotTable.getSortUsingCustomLists(), true);
	}

	/**
	 * Shared writer for rowFields and colFields; the asserts pin the orientation to row or column.
	 * The element is omitted when the chosen list is empty.
	 */
	private void writeRowColumnFields(PivotFieldOrientation orientationType, Element element) throws IOException
	{
		assert orientationType == PivotFieldOrientation.columnField || orientationType == PivotFieldOrientation.rowField;
		assert element == Element.colFields || element == Element.rowFields;

		PivotFieldsImpl fields = (orientationType == PivotFieldOrientation.columnField) ? pivotTable.getColumnFields()
				: pivotTable.getRowFields();
		long count = fields.getCount();

		if (count > 0)
		{
			this.writer.startElement(element);
			this.writer.writeAttribute(Attribute.count, count);
			writeFields(fields);
			this.writer.finishElement(element);
		}
	}

	private void writeRowFields() throws IOException
	{
		this.writeRowColumnFields(PivotFieldOrientation.rowField, Element.rowFields);
	}

	/**
	 * Writes rowItems for a non-empty table. The walk goes through the row tree and then the
	 * last-row-field subtotals, and grand totals come last. The values field index serves as the
	 * tree level where data fields expand; Integer.MAX_VALUE means no values field among the rows.
	 * Grand totals are skipped when the values field is the only row field. Otherwise there is one
	 * grand line per data field, or a single one when getColumnGrand is set and row fields exist.
	 */
	private void writeRowItems() throws IOException
	{
		// nothing to write for an empty pivot table
		if (pivotTable.isPivotTableEmpty())
		{
			return;
		}

		this.writer.startElement(Element.rowItems);
		int rowItemsCount = pivotTable.getRowItemCount();
		PivotTableNode rootNode = pivotTable.getTree().getRootNode();
		// A count of zero is still written as one, matching the single empty item written below
		// when there are no row fields.
		this.writer.writeAttribute(Attribute.count, (rowItemsCount == 0) ? 1 : rowItemsCount);
		int valuesFieldIndex = pivotTable.getValuesFieldIndex(true);
		PivotFieldsImpl rowFields = pivotTable.getRowFields();
		int fieldCount = rowFields.getCount();
		if (fieldCount > 0)
		{
			RowItemHelper rowItemHelper = new RowItemHelper(rowFields);
			// The walk starts at the root with level 0, no data field (-1) and table field index
			// -1; the negative index keeps the root itself out of the output.
			writeRowItems(rootNode, rowItemHelper, -1, 0, valuesFieldIndex, -1, false);
			// Items of tabular fields may still be buffered after the walk, so this flush writes
			// them before any subtotal or grand total lines.
			rowItemHelper.flush();
		}
		else
		{
			// always write empty item
			writeEmptyItem();
		}

		// Write the last row fields
		writeLastRowItems(rootNode);
		// Write the grand totals unless the only row field is the values field
		if ((fieldCount == 1 && pivotTable.getRowField(0).isValues()))
		{
			// skip if only the data is shown - data field items are
			// calculated elsewhere
		}
		else if (valuesFieldIndex != Integer.MAX_VALUE)
		{
			int dataFieldCount = pivotTable.getDataFields().getCount();
			for (int i = 0; i < dataFieldCount; i++)
			{
				writeTotalItem(PivotItemType.grand, 0, i, 0);
			}
		}
		else if (pivotTable.getColumnGrand() && fieldCount > 0)
		{
			writeTotalItem(PivotItemType.grand, 0, 0, 0);
		}

		this.writer.finishElement(Element.rowItems);
	}

	/**
	 * Recursive row item walk. Each non-root node is added to the helper with field position
	 * level-1 and r equal to its table field index. Its member is the data field index on values
	 * rows, otherwise its pivot index. At the values level, data fields expand through
	 * writeValuesFieldRowItems, followed by a blank line if the field asks for one. Elsewhere,
	 * children are walked with the table field index raised by one, then subtotals follow for
	 * non-root nodes. With lastRowFieldCount at Integer.MAX_VALUE, the level never matches, so
	 * every row level is walked as ordinary fields.
	 */
	private void writeRowItems(PivotTableNode node, RowItemHelper rowItemHelper, int dataFieldIndex, int level,
			int lastRowFieldCount, int tableFieldIndex, boolean populateDataFieldValues) throws IOException
	{
		// write row item info
		if (tableFieldIndex >= 0)
		{
			rowItemHelper.addItem(dataFieldIndex, level - 1, tableFieldIndex,
					((populateDataFieldValues) ? dataFieldIndex : node.getPivotTableIndex()));
		}

		// process the values field level
		if (level == lastRowFieldCount)
		{
			writeValuesFieldRowItems(node, rowItemHelper, level, tableFieldIndex, lastRowFieldCount);

			// check to see if there are row fields and if this field is
			// supposed to place a blank line after it
			if ((tableFieldIndex >= 0) && !skipNextBlankLine
					&& (pivotTable.getRowField(tableFieldIndex).isLayoutBlankLine()))
			{
				// skipNextBlankLine stops a second blank line when one was just written after a
				// subtotal.
				writeBlankItem(tableFieldIndex, node.getPivotTableIndex());
			}
		}
		else
		{
			PivotTableNodes children = node.getRowNodes();

			if (children != null)
			{
				++tableFieldIndex;

				// Create items for subtree
				for (PivotTableNode childNode : children)
				{
					writeRowItems(childNode, rowItemHelper, dataFieldIndex, level + 1, lastRowFieldCount, tableFieldIndex, false);
				}

				// add subtotals if needed
				if (level > 0)
				{
					// The node at this level belongs to row field level-1, and tableFieldIndex-1
					// undoes the increment made before its children were walked.
					int rowFieldIndex = level - 1;
					writeRowItemSubtotals(node, rowFieldIndex, tableFieldIndex - 1, lastRowFieldCount);
				}
			}
		}
	}

	/**
	 * A blank line is an i with t=blank, r set to the field's table index, i=0 and x set to the
	 * node's pivot index.
	 */
	private void writeBlankItem(int tableFieldIndex, int locCode) throws IOException
	{
		writeTotalItem(PivotItemType.blank, tableFieldIndex, 0, locCode);
	}

	/**
	 * Writes a node's subtotal lines. For a field above the values level, when a values field
	 * exists and subtotals are on, each subtotal type gets one line per data field. Otherwise,
	 * with several subtotals, bottom placement, or tabular form with subtotals, each type gets a
	 * single line. An automatic subtotal on the field replaces the node's types with automatic. A
	 * requested blank line follows, and skipNextBlankLine is set so that the caller's check does
	 * not write a second one.
	 */
	private void writeRowItemSubtotals(PivotTableNode node, int rowFieldIndex, int tableFieldIndex, int lastRowFieldCount)
			throws IOException
	{
		PivotFieldImpl rowField = (PivotFieldImpl)pivotTable.getRowField(rowFieldIndex);
		boolean hasVisibleDefaultSubtotal = rowField.getSubtotal(SubtotalType.automatic);

		if (rowFieldIndex < lastRowFieldCount && lastRowFieldCount != Integer.MAX_VALUE
				&& rowField.getLayoutSubtotalLocation() != SubtotalLocationType.off)
		{
			// rows and data are within the subtotal
			int dataFieldsCount = pivotTable.getDataFields().getCount();

			for (SubtotalType subtotalType : node.getSubtotalTypes())
			{
				// reset the 'automatic' here to preserve the behavior
				if (hasVisibleDefaultSubtotal)
				{
					subtotalType = SubtotalType.automatic;
				}

				writeTotalItems(node, tableFieldIndex, dataFieldsCount, subtotalType);
			}
		}
		else if (rowField.getSubtotals().size() > 1 ||
				rowField.getLayoutSubtotalLocation() == SubtotalLocationType.atBottom || (rowField.getLayoutForm() == LayoutFormType.tabular && rowField
						.getLayoutSubtotalLocation() != SubtotalLocationType.off))
		{
			// only one subtotal line per subtotal type for the entire node
			if (hasVisibleDefaultSubtotal)
			{
				writeTotalItems(node, tableFieldIndex, 1, SubtotalType.automatic);
			}
			else
			{
				// Write each of the subtotal's rows
				for (SubtotalType subtotalType : node.getSubtotalTypes())
				{
					writeTotalItems(node, tableFieldIndex, 1, subtotalType);
				}
			}
		}

		// see if we need to create a blank entry after each subtotal
		if (rowField.isLayoutBlankLine() && !skipNextBlankLine)
		{
			writeBlankItem(tableFieldIndex, node.getPivotTableIndex());
			// Cleared again by the next writeTotalItems call or helper flush, so only the blank
			// line directly following this one is suppressed.
			skipNextBlankLine = true;
		}
	}

	/**
	 * Write the pivot table style information.
	 * 
	 * @throws IOException
	 */
	private void writeStyles() throws IOException
	{
		// name is passed with an empty default; the four style toggles and last column are passed
		// without a default.
		this.writer.startElement(Element.pivotTableStyleInfo);
		this.writer.writeAttribute(Attribute.name, pivotTable.getTableStyle2(), ""); 
		this.writer.writeAttribute(Attribute.showRowHeaders, pivotTable.getShowTableStyleRowHeaders());
		this.writer.writeAttribute(Attribute.showColHeaders, pivotTable.getShowTableStyleColumnHeaders());
		this.writer.writeAttribute(Attribute.showRowStripes, pivotTable.getShowTableStyleRowStripes());
		this.writer.writeAttribute(Attribute.showColStripes, pivotTable.getShowTableStyleColumnStripes());
		this.writer.writeAttribute(Attribute.showLastColumn, pivotTable.getShowLastColumn());
		this.writer.finishElement(Element.pivotTableStyleInfo);
	}

	/**
	 * defaultSubtotal is true only when subtotals sit at top or bottom and the automatic subtotal
	 * is on; location off therefore writes false. countASubtotal comes from SubtotalType.count and
	 * countSubtotal from countNums.
	 */
	private void writeSubtotalsTypes(PivotFieldImpl field, SubtotalLocationType subtotalLocation) throws IOException
	{
		// if subtotal location is top or bottom and the default subtotal is
		// on, the attribute is written out as true
		boolean isDefaultSubtotalExist = (subtotalLocation == SubtotalLocationType.atTop || subtotalLocation == SubtotalLocationType.atBottom)
				&& field.getSubtotal(SubtotalType.automatic);
		this.writer.writeAttribute(Attribute.defaultSubtotal, isDefaultSubtotalExist, true);

		this.writer.writeAttribute(Attribute.sumSubtotal, field.getSubtotal(SubtotalType.sum), false);
		this.writer.writeAttribute(Attribute.countASubtotal, field.getSubtotal(SubtotalType.count), false);
		this.writer.writeAttribute(Attribute.avgSubtotal, field.getSubtotal(SubtotalType.average), false);
		this.writer.writeAttribute(Attribute.maxSubtotal, field.getSubtotal(SubtotalType.max), false);
		this.writer.writeAttribute(Attribute.minSubtotal, field.getSubtotal(SubtotalType.min), false);
		this.writer.writeAttribute(Attribute.productSubtotal, field.getSubtotal(SubtotalType.product), false);
		this.writer.writeAttribute(Attribute.countSubtotal, field.getSubtotal(SubtotalType.countNums), false);
		this.writer.writeAttribute(Attribute.stdDevSubtotal, field.getSubtotal(SubtotalType.stdDev), false);
		this.writer.writeAttribute(Attribute.stdDevPSubtotal, field.getSubtotal(SubtotalType.stdDevp), false);
		this.writer.writeAttribute(Attribute.varSubtotal, field.getSubtotal(SubtotalType.var), false);
		this.writer.writeAttribute(Attribute.varPSubtotal, field.getSubtotal(SubtotalType.varp), false);
	}

	/**
	 * Write the item type attribute of a column total item.
	 * 
	 * @throws IOException
	 */
	private void writeColumnItemTotal(ColumnItem item, boolean type) throws IOException
	{
    // if default subtotal type, like sum for numeric column, count for text column
		boolean numberDataField = pivotTable.getDataField(item.getValuesFieldIndex()).getDataType() == PivotFieldDataType.number;
		// The data field is found by the item's values field index. When type is false, a sum over
		// a number field or a count over a non-number field is written as Default, and any other
		// pairing keeps its own type. Example: count over a text field gives Default, sum over a
		// text field gives sum. When type is true, the subtotal's own type is always used.
		SubtotalType subtotal = item.getSubtotalType();
    PivotItemType type2Write;
    if(!type && (subtotal == SubtotalType.sum && numberDataField || subtotal == SubtotalType.count && !numberDataField))
    {
      type2Write = PivotItemType.Default;
    }
    else
    {
      type2Write = subtotal.toPivotItemType();
    }
		this.writer.writeAttribute(Attribute.t, type2Write.getValue());
	}

	/**
	 * Writes one self-contained total-style i: the item type, r and i passed with 0 as their
	 * defaults, and one x holding locCode. Grand totals, subtotals and blank lines all use this
	 * form.
	 */
	private void writeTotalItem(PivotItemType itemType, int tableFieldIndex, int fieldItemIndex, int locCode)
			throws IOException
	{
		this.writer.startElement(Element.i);
		this.writer.writeAttribute(Attribute.t, itemType.getValue());
		this.writer.writeAttribute(Attribute.r, tableFieldIndex, 0);
		this.writer.writeAttribute(Attribute.i, fieldItemIndex, 0);
		writeMemberPropertyIndex(locCode);
		this.writer.finishElement(Element.i);
	}

	/**
	 * At the values level, recurses once per data field with populateDataFieldValues set, so each
	 * data field becomes a row member under this node. Subtotal lines follow only when the values
	 * field is not first, there are more than two row fields, and the position test passes.
	 * Example: 4 row fields with the values field at 3 (the last index) allows table items up to
	 * 1; with the values field at 1, every table item qualifies.
	 */
	private void writeValuesFieldRowItems(PivotTableNode node, RowItemHelper rowItemHelper, int level, int tableItem,
			int lastRowFieldCount) throws IOException
	{
		int dataFieldCount = pivotTable.getDataFields().getCount();
		for (int dataFieldIndex = 0; dataFieldIndex < dataFieldCount; ++dataFieldIndex)
		{
			// write each of the values fields
			writeRowItems(node, rowItemHelper, dataFieldIndex, level + 1, lastRowFieldCount, tableItem + 1, true);
		}

		PivotFieldsImpl rowFields = pivotTable.getRowFields();
		int rowFieldsCount = rowFields.getCount();

		if (lastRowFieldCount <= 0 || rowFieldsCount <= 2)
		{
			return;
		}

		if ((lastRowFieldCount >= 2 && tableItem <= (lastRowFieldCount
				- ((lastRowFieldCount == rowFieldsCount - 1) ? 2 : 1)))
				|| lastRowFieldCount < 2)
		{
			// An automatic subtotal on the row field takes precedence over the node's own subtotal
			// types.
			if (rowFields.get(tableItem).getSubtotal(SubtotalType.automatic))
			{
				writeTotalItems(node, tableItem, dataFieldCount, SubtotalType.automatic);
			}
			else
			{
				// Write each of the subtotal's rows
				for (SubtotalType subtotalType : node.getSubtotalTypes())
				{
					writeTotalItems(node, tableItem, dataFieldCount, subtotalType);
				}
			}
		}
	}

	// this is abstracted here because there are potentially more that 1 total
	// item type written this way
	private void writeTotalItems(PivotTableNode node, int tableItem, int dataFieldCount, SubtotalType subtotalType)
			throws IOException
	{
		// write the total
		for (int dataFieldIndex = 0; dataFieldIndex < dataFieldCount; ++dataFieldIndex)
		{
			// One total line per data field, all with the same type, r and node index; the i
			// attribute distinguishes the data fields.
			writeTotalItem(subtotalType.toPivotItemType(), tableItem, dataFieldIndex,
					node.getPivotTableIndex());
		}

		// not waiting for a blank next time
		skipNextBlankLine = false;
	}

	/**
	 * Collects the member indexes of a row item and writes them as a single
	 * 'i' element, so repeated 'r' and 'i' entries are not duplicated
	 */
	private class RowItemHelper
	{
		/**
		 * Member indexes of the row item being built; several are collected when parent fields use
		 * tabular layout.
		 */
		private final ArrayList<Integer> itemIndexes = new ArrayList<Integer>();
		/**
		 * Marks repeatCount and fieldIndex as unset between flushes.
		 */
		private static final int INIT_VALUE_MARKER = -1;
		/**
		 * The r value of the first item added since the last flush; later adds do not change it.
		 */
		private int repeatCount;
		/**
		 * Most recent non-negative values field index added since the last flush, written as the i
		 * attribute.
		 */
		private int fieldIndex;
		/**
		 * Layout form per row field position; a tabular field does not flush, so its member shares
		 * an i element with the next field's member.
		 */
		private final LayoutFormType[] fieldFormTypes;
		private final int fieldIndexCount;

		RowItemHelper(PivotFields rowFields)
		{
			// reset initial values
			reset();
			// cache the layout forms of the row fields
			fieldIndexCount = rowFields.getCount();
			fieldFormTypes = new LayoutFormType[fieldIndexCount];
			for (int i = 0; i < fieldIndexCount; ++i)
			{
				fieldFormTypes[i] = rowFields.get(i).getLayoutForm();
			}
		}

		/**
		 * Buffers one member and flushes when the field is the last row field or not tabular.
		 * Example with two row fields, the first tabular: A at position 0 is buffered with r=0,
		 * and a1 at position 1 flushes one i holding x=A and x=a1. With an outline first field, A
		 * and a1 would be written as separate i elements, the second with r=1.
		 */
		void addItem(int value, int fieldPosition, int repeats, int itemIndex) throws IOException
		{
			// if this is the values field
			if (value >= 0)
			{
				fieldIndex = value;
			}
			itemIndexes.add(itemIndex);

			// only keep the first repeat count
			if (repeatCount == INIT_VALUE_MARKER)
			{
				repeatCount = repeats;
			}

			// fieldPosition must lie within the row field count, since it indexes fieldFormTypes.
			if ((fieldPosition == (fieldIndexCount - 1))
					|| fieldFormTypes[fieldPosition] != LayoutFormType.tabular)
			{
				flush();
			}
		}

		private void reset()
		{
			repeatCount = INIT_VALUE_MARKER;
			fieldIndex = INIT_VALUE_MARKER;
			itemIndexes.clear();
		}

		/**
		 * Writes the buffered item as one i, with r only when positive and i only when a values
		 * field index was set. An empty buffer writes nothing, but skipNextBlankLine is cleared
		 * either way.
		 */
		void flush() throws IOException
		{
			// only write the object if is has items
			if (itemIndexes.size() > 0)
			{
				writer.startElement(Element.i);

				// only write 'r' when there are repeats
				if (repeatCount > 0)
				{
					writer.writeAttribute(Attribute.r, repeatCount);
				}
				// write 'i' for the values field index
				if (fieldIndex >= 0)
				{
					writer.writeAttribute(Attribute.i, fieldIndex, 0);
				}

				for (int intValue : itemIndexes)
				{
					writeMemberPropertyIndex(intValue);
				}
				writer.finishElement(Element.i);
				// Clearing the buffer lets the next add record a new repeat count.
				reset();
			}
			
			// no longer waiting for this blank line
			skipNextBlankLine = false;
		}
	}
	/**
	 * Chooses how a filter's condition is written. Dynamic date and period types become
	 * dynamicFilter, and top/bottom count, percent and sum become top10. captionEquals becomes
	 * customFilters when its value contains wildcards, otherwise a plain filters list. All
	 * remaining caption, value and date comparisons become customFilters. An unlisted type fails
	 * the assertion, or returns null when assertions are disabled.
	 */
	public FilterTypeForWrite getFilterTypeForWrite(PivotFilter filter)
	{
	  PivotFilterType filterType = filter.getFilterType();
    FilterTypeForWrite ft2w;
    switch (filterType)
    {
      case dateToday:
      case dateYesterday:
      case dateTomorrow:    
      case dateNextWeek:
      case dateThisWeek:
      case dateLastWeek:
      case dateThisMonth:
      case dateLastMonth:
      case dateNextMonth:
      case dateNextQuarter:
      case dateThisQuarter:
      case dateLastQuarter:
      case dateNextYear:
      case dateThisYear:
      case dateLastYear: 
      case yearToDate:
      case allDatesInPeriodQuarter1:
      case allDatesInPeriodQuarter2:
      case allDatesInPeriodQuarter3:
      case allDatesInPeriodQuarter4:
      case allDatesInPeriodJanuary:
      case allDatesInPeriodFebruary:
      case allDatesInPeriodMarch:
      case allDatesInPeriodApril:
      case allDatesInPeriodMay:
      case allDatesInPeriodJune:
      case allDatesInPeriodJuly:
      case allDatesInPeriodAugust:
      case allDatesInPeriodSeptember:
      case allDatesInPeriodOctober:
      case allDatesInPeriodNovember:
      case allDatesInPeriodDecember:
        ft2w = FilterTypeForWrite.dynamicFilter;
        break;
      case captionEquals:
        ft2w = filter.value1ContainWildcards()?FilterTypeForWrite.customFilters:FilterTypeForWrite.filters;
        break;
     case topCount:   
     case topPercent: 
     case topSum:
     case bottomCount:    
     case bottomPercent:  
     case bottomSum:
       ft2w = FilterTypeForWrite.top10;
        break;
     case valueEquals: 
     case valueIsBetween:
     case valueIsNotBetween:
     case valueDoesNotEqual:
     case valueIsLessThanOrEqualTo:
     case valueIsLessThan:
     case valueIsGreaterThanOrEqualTo:
     case valueIsGreaterThan:
     case captionIsBetween:
     case captionIsLessThanOrEqualTo:
     case captionIsLessThan:
     case captionIsNotBetween:
     case captionDoesNotEqual:
     case captionIsGreaterThanOrEqualTo:
     case captionIsGreaterThan:
     case captionDoesNotBeginWith:
     case captionBeginsWith:
     case captionDoesNotEndWith:
     case captionEndsWith:
     case captionDoesNotContain:
     case captionContains:
     case dateNotBetween:
     case afterOrEqualTo:
     case beforeOrEqualTo:
     case dateBetween:
     case after:
     case before:
     case notSpecificDate:
     case specificDate:
      ft2w = FilterTypeForWrite.customFilters;
      break;
    default:
      assert(false):"Unknown type";
      ft2w = null;
   }
	  return ft2w;
	}
}
