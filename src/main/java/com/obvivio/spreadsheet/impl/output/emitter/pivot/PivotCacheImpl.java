/*
 * Builds and maintains a pivot cache definition. On construction and on refresh it reads a
 * worksheet range, turning the first row into fields and every later row into one item per field
 * by column position, then gives date-only fields a default date format. Further operations add
 * calculated fields, calculated items, and date, numeric and named groupings; grouping links
 * fields through each field group's base and par indexes into the same ordered field map.
 * Structural changes are announced to registered listeners, in registration order, as field-added,
 * item-added or update events. The record count is taken from the first field alone.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.Range;
import com.obvivio.spreadsheet.impl.output.Row;
import com.obvivio.spreadsheet.impl.output.Rows;
import com.obvivio.spreadsheet.impl.output.WorkbookConnection;
import com.obvivio.spreadsheet.impl.output.emitter.CellImpl;
import com.obvivio.spreadsheet.impl.output.emitter.FlushableStringCache;
import com.obvivio.spreadsheet.impl.output.emitter.Value;
import com.obvivio.spreadsheet.impl.output.pivot.MissingItemsLimit;
import com.obvivio.spreadsheet.impl.output.pivot.PivotCache;
import com.obvivio.spreadsheet.impl.output.pivot.PivotCaches;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTableVersionList;
import com.obvivio.spreadsheet.impl.output.pivot.SourceType;
import com.obvivio.spreadsheet.impl.util.CIStringIndexedMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Pivot Cache Definition.
 *
 */
public class PivotCacheImpl implements PivotCache
{
	/**
	 * Format given to fields whose values are all dates, applied by setDefaultFormats.
	 */
	private static final String DEFAULT_DATE_FORMAT = "mm-dd-yy";

	private final PivotCaches pivotCaches;
	private boolean enableRefresh = true;
	private MissingItemsLimit missingItemsLimit = MissingItemsLimit.defaultLimit;
	private boolean refreshOnLoad;
	private boolean optimizeMemory;
	private Date refreshedDate;
	private SourceType pivotCacheType;
	private WorkbookConnection workbookConnection;
	private final Range worksheetSource;
	/**
	 * Returned as-is by getWorksheetSourceName; no method of this class assigns it after
	 * initialization.
	 */
	private String worksheetSourceName = "regionThatDoesNotExist";
	/**
	 * Field order matters: worksheet columns map to indexes 0 upward, and group bases and parents
	 * are stored as indexes into this map.
	 */
	private final CIStringIndexedMap<PivotCacheField> pivotCacheFields = com.obvivio.spreadsheet.impl.util.PackageFactory.createCIStringIndexedMap();
	private final CIStringIndexedMap<PivotCacheCalculatedItem> pivotCacheCalculatedItems = com.obvivio.spreadsheet.impl.util.PackageFactory.createCIStringIndexedMap();
	private final FlushableStringCache stringCache = com.obvivio.spreadsheet.impl.output.emitter.PackageFactory.createFlushableStringCache();
	/**
	 * Notification iterates this list, so a listener that adds or removes a listener during a
	 * callback makes the iterator throw ConcurrentModificationException.
	 */
	private final ArrayList<PivotCacheListener> listeners = new ArrayList<PivotCacheListener>();
	/**
	 * Counts only fields added through addField; calculated and grouping fields leave it
	 * unchanged.
	 */
	private int dataFieldCount;
	private final int pivotCacheId;
	
	/**
	 * A null range leaves the cache without fields. Otherwise the range is read at once, firing a
	 * data field-added event for each header, though no listener can be registered yet.
	 */
	PivotCacheImpl(PivotCaches parent, Range range, int pivotCacheId)
	{
		this.pivotCaches = parent;
		this.worksheetSource = range;
		this.pivotCacheId = pivotCacheId;
		this.refreshedDate = new Date();
		this.pivotCacheType = SourceType.worksheet;
		if (range != null)
		{
			createPivotCacheFromRange();
		}
	}
	
	/**
	 * A name already present is made unique by getUniqueName before the field is stored and
	 * counted.
	 */
	public PivotCacheField addField(String colName)
	{
		String name = getUniqueName(pivotCacheFields, colName);
		PivotCacheField col = new PivotCacheField(this, name);
		this.pivotCacheFields.add(name, col);
		++this.dataFieldCount;
		notifyListenersFieldAdded(col, PivotFieldType.data);
		return col;
	}
	public PivotCacheCalculatedItem getCalculatedItem(int index)
	{
		return this.pivotCacheCalculatedItems.get(index);
	}
	public int getCalculatedItemCount()
	{
		return this.pivotCacheCalculatedItems.size();
	}
	@Override
	public WorkbookConnection getConnection()
	{
		return workbookConnection;
	}
	public int getDataFieldCount()
	{
		return dataFieldCount;
	}
	@Override
	public boolean getEnableRefresh()
	{
		return this.enableRefresh;
	}
	public PivotCacheField getField(int index) throws ArrayIndexOutOfBoundsException
	{
		return this.pivotCacheFields.get(index);
	}
	public PivotCacheField getField(String name)
	{
		return this.pivotCacheFields.get(name);
	}
	public int getFieldCount()
	{
		return this.pivotCacheFields.size();
	}
	public int getFieldIndex(String name)
	{
		return pivotCacheFields.getIndex(name);
	}
	@Override
	public long getIndex()
	{
		// Position of this cache within its parent collection, as reported by indexOf.
		return this.pivotCaches.indexOf(this);
	}
	public PivotTableVersionList getMinRefreshableVersion()
	{
		return PivotTableVersionList.pivotTableVersion12;
	}
	@Override
	public MissingItemsLimit getMissingItemsLimit()
	{
		return this.missingItemsLimit;
	}
	@Override
	public boolean getOptimizeCache()
	{
		return this.optimizeMemory;
	}
	
	@Override
	public PivotCaches getParent()
	{
		return this.pivotCaches;
	}
	
	/**
	 * No fields means zero records; otherwise the first field's record count stands for the whole
	 * cache.
	 */
	@Override
	public long getRecordCount()
	{
		if (this.pivotCacheFields.size() == 0)
		{
			return 0;
		}
		PivotCacheField field = this.pivotCacheFields.get(0);
		return field.getRecordCount();
	}
	@Override
	public Date getRefreshDate()
	{
		return refreshedDate;
	}
	public PivotTableVersionList getRefreshedVersion()
	{
		return PivotTableVersionList.pivotTableVersion12;
	}
	@Override
	public String getRefreshName()
	{
		// Reports the JVM's user.name system property, or "unknown" when it is not set.
		return System.getProperty("user.name", "unknown");
	}
	@Override
	public boolean getRefreshOnFileOpen()
	{
		return this.refreshOnLoad;
	}
	@Override
	public SourceType getSourceType()
	{
		return this.pivotCacheType;
	}
	@Override
	public PivotTableVersionList getVersion()
	{
		return PivotTableVersionList.pivotTableVersion12;
	}
	public Range getWorksheetSource()
	{
		return this.worksheetSource;
	}
	public String getWorksheetSourceName()
	{
		return this.worksheetSourceName;
	}
	
	public void optimizeField(int fieldIndex)
	{
		PivotCacheField col = getField(fieldIndex);
		col.optimize();
	}
	@Override
	public void refresh()
	{
		// With refresh disabled, nothing is cleared, reread or announced.
		if (!this.getEnableRefresh())
			return;
		
		assert APILogger.logMethod(this, "refresh");
		// Items are cleared for every source type before the switch, so for the sources that only
		// assert, the fields are left empty when assertions are disabled.
		this.clearFieldItems();
		switch (this.getSourceType())
		{
		case worksheet :
			if (this.getWorksheetSource() != null)
			{
				this.refreshedDate = new Date();
				// Existing fields are reused: their header cells are skipped because the fields
				// already exist, and data rows are appended to the cleared records.
				this.createPivotCacheFromRange();
			}
			else
			{
				assert false : "Not implemented";
			}
			break;
		case consolidation :		// The workbook consists of multiple ranges in individual worksheets
			assert false : "Not implemented";
			break;
		case database :
			assert false : "Not implemented";
			break;
		case external :
			assert false : "Not implemented";
			break;
		case pivotTable :
			assert false : "Not implemented";
			break;
		case scenario :
			assert false : "Not implemented";
		}
		// Listeners get update(false) whatever the source type.
		notifyListenersUpdate(false);
	}
	
	@Override
	public void setEnableRefresh(boolean value)
	{
		assert APILogger.logMethod(this, "setEnableRefresh", value);
		this.enableRefresh = value;
	}
	
	@Override
	public void setMissingItemsLimit(MissingItemsLimit value)
	{
		assert APILogger.logMethod(this, "setMissingItemsLimit", value);
		this.missingItemsLimit = value;
	}
	
	@Override
	public void setOptimizeCache(boolean optimizeMemory)
	{
		assert APILogger.logMethod(this, "setOptimizeCache", optimizeMemory);
		this.optimizeMemory = optimizeMemory;
	}
	@Override
	public void setRefreshOnFileOpen(boolean refreshOnLoad)
	{
		assert APILogger.logMethod(this, "setRefreshOnFileOpen", refreshOnLoad);
		this.refreshOnLoad = refreshOnLoad;
	}
	
	PivotCacheField addCalculatedField(String colName, String formula)
	{
		String name = getUniqueName(pivotCacheFields, colName);
		PivotCacheField col = new PivotCacheField(this, name);
		col.setFormula(formula);
		col.setDatabaseField(false);
		this.pivotCacheFields.add(col.getName(), col);
		this.notifyListenersFieldAdded(col, PivotFieldType.calculated);
		return col;
	}
	
	/**
	 * The new item's pivot area records the field's index and the item's shared index, and the
	 * item is stored under colName.
	 */
	void addCalculatedItem(String fieldName, String colName, String formula) throws IllegalArgumentException
	{
		PivotCacheField col = pivotCacheFields.get(fieldName);
		if (col == null)
			throw new IllegalArgumentException("Field '" + fieldName +  "' does not exist");
		PivotCacheCalculatedItem calculatedItem = new PivotCacheCalculatedItem(colName, formula);
		int colIndex = col.addCalculatedItem(colName);
		calculatedItem.getPivotArea().add(this.pivotCacheFields.getIndex(fieldName), colIndex);
		this.pivotCacheCalculatedItems.add(colName, calculatedItem);
		this.notifyListenersItemAdded(fieldName, calculatedItem);
	}
	
	void addDateGroupField(String fieldName, Calendar start, Calendar end, int groupInterval, boolean rangeBySecond, boolean rangeByMinute, boolean rangeByHour, boolean rangeByDay, boolean rangeByMonth, boolean rangeByQuarter, boolean rangeByYear) throws IllegalArgumentException
	{
		PivotCacheField colBase = getField(fieldName);
		if (colBase == null)
			throw new IllegalArgumentException("Field '" + fieldName +  "' does not exist");
		
		int baseIndex = getFieldIndex(fieldName);
		// Index 0 stays false so that positions 1 to 7 line up with GroupBy.getEnum; parts are
		// applied in the order second, minute, hour, day, month, quarter, year.
		boolean ranges[] = { false, rangeBySecond, rangeByMinute, rangeByHour, rangeByDay, rangeByMonth, rangeByQuarter, rangeByYear };
		int fieldGroupInterval = groupInterval;
		// When grouping by day is combined with any other part, the day interval drops to 1. For
		// example, an interval of 7 with both day and month becomes 1.
		if (rangeByDay && fieldGroupInterval > 1 && (rangeBySecond || rangeByMinute || rangeByHour
											|| rangeByMonth || rangeByQuarter || rangeByYear))
		{
			fieldGroupInterval = 1;
		}
		boolean first = true;
		PivotCacheField colNew = colBase;	// Last field that received a date group
		
		for (int index=0; index < ranges.length; ++index)
		{
			if (ranges[index])
			{
				GroupBy part = GroupBy.getEnum(index);
				assert part != null;
				// The first selected part groups the base field itself; each later part gets a new
				// grouping field named after the part, and only those new fields are announced.
				if (first)
				{
					colNew = colBase;
				}
				else
				{
					colNew = addGroupField(part.toString());
				}
				colNew.addDateGroupField(baseIndex, start, end, fieldGroupInterval, part);
				if (!first)
				{
					notifyListenersFieldAdded(colNew, PivotFieldType.grouping);
				}
				else
					first = false;
			}
		}
		// For example, with month and year selected, month groups the base field and year creates
		// a new field, and the base field's parent index then points at that year field. With one
		// part, or none, colNew is the base and no parent is set.
		int par = getFieldIndex(colNew.getName());
		if (baseIndex != par)
		{
			PivotCacheField baseCol = getField(baseIndex);
			baseCol.getFieldGroup().setPar(par);
		}
	}
	
	void addGroupField(String baseFieldName, String group, String[] items) throws IllegalArgumentException
	{
		PivotCacheField baseCol = getField(baseFieldName);
		if (baseCol == null)
			throw new IllegalArgumentException("Field '" + baseFieldName +  "' does not exist");
		
		// A base of -1 means the field is not yet grouped, so it becomes its own base. If it
		// already has a base, the new group's items are sized from that base field instead.
		int base = baseCol.getFieldGroup().getBase();
		if (base == -1)
		{
			base = getFieldIndex(baseFieldName);
			baseCol.getFieldGroup().setBase(base);
		}
		
		PivotCacheField colBase = getField(base);
		PivotCacheField groupCol = addGroupField(group);
		String groupName = groupCol.getName();
		// Optimizing makes baseCol's records index into its shared items; the group size comes
		// from the count of colBase's shared items.
		baseCol.optimize();
		groupCol.addGroupItems(base, colBase.getSharedItems().getCount(), items);
		int par = getFieldIndex(groupName);
		baseCol.getFieldGroup().setPar(par);
		notifyListenersFieldAdded(groupCol, PivotFieldType.grouping);
	}
	
	void addGroupItems(String fieldName, String group, String[] items) throws IllegalArgumentException
	{
		PivotCacheField col = getField(fieldName);
		if (col == null)
			throw new IllegalArgumentException("Field '" + fieldName +  "' does not exist");
		
		// The par index points at the grouping field created by addGroupField, whose group items
		// must already contain the group name.
		int par = col.getFieldGroup().getPar();
		if (par < 0)
			throw new IllegalArgumentException("No parent for field: " + fieldName);
		PivotCacheField parentField = getField(par);
		FieldGroup parentFieldGroup = parentField.getFieldGroup();
		int groupIndex = parentFieldGroup.getGroupItems().getIndex(group);
		if (groupIndex == -1)
			throw new IllegalArgumentException("group item name '" + group + "' does not exist");
		
		PivotCacheItems baseItems = col.getSharedItems();	// Base for group items
		if (baseItems.getCount() == 0)					// Optimized out shared items
		{
			baseItems = col.getFieldGroup().getGroupItems();	// Get the base group items
		}
		
		// Names absent from the base items are skipped silently.
		for (String item : items)
		{
			int index = baseItems.getIndex(item);
			if (index == -1)
				continue;
			
			DiscretePr colDiscretePr = col.getFieldGroup().getDiscretePr();
			DiscretePr groupParentDiscretePr = parentField.getFieldGroup().getDiscretePr();
			// When this field is itself a grouping, every base position mapped to the item's index
			// moves to the group. For example, if entries 0 and 4 hold index 2, parent entries 0
			// and 4 both become groupIndex. Otherwise the parent entry at the item's own index is
			// set.
			if (colDiscretePr != null)
			{
				for (int i=0; i < colDiscretePr.getCount(); ++i)
				{
					if (colDiscretePr.getValue(i) == index)
					{	// Update the parent DiscretePr
						groupParentDiscretePr.set(i, groupIndex);
					}
				}
			}
			else
			{
				groupParentDiscretePr.set(index, groupIndex);
			}
		}
		this.notifyListenersUpdate(false);
	}
	
	void addListener(PivotCacheListener listener)
	{
		this.listeners.add(listener);
	}
	
	void addNumericGroupField(String fieldName, double start, double end, double interval)
	{
		PivotCacheField field = this.getField(fieldName);
		if (field == null)
			throw new IllegalArgumentException("Field '" + fieldName +  "' does not exist");

		field.addNumericGroupField(this.getFieldIndex(fieldName), start, end, interval);
	}
	
	int getId()
	{
		return this.pivotCacheId;
	}
	
	FlushableStringCache getStringCache()
	{
		return this.stringCache;
	}
	
	void removeListener(PivotCacheListener listener)
	{
		this.listeners.remove(listener);
	}
	
	/**
	 * Creates a non-database field without counting it or notifying listeners; each caller decides
	 * which event to fire.
	 */
	private PivotCacheField addGroupField(String group)
	{
		String name = getUniqueName(pivotCacheFields, group);
		PivotCacheField col = new PivotCacheField(this, name);
		col.setDatabaseField(false);
		this.pivotCacheFields.add(col.getName(), col);
		return col;
	}
	
	private void createPivotCacheFromRange()
	{
		Rows values = this.worksheetSource.getRows();
		// The first row of the range always supplies the field names. A repeated header name gets
		// a numeric suffix.
		final boolean readFirstRowAsHeaders = true;
		boolean headerRow = readFirstRowAsHeaders;	// first row is column headers
		for (Row rowValue : values)
		{
			int colIndex = 0;
			for (Cell cellValue : rowValue.getCells())
			{
				Value value = ((CellImpl)cellValue).getValue();
				if (headerRow)
				{
					String name = value.getText();
					// On refresh the fields already exist, so header texts are not reread and
					// field names stay unchanged.
					if (colIndex >= this.getFieldCount())
					{
						this.addField(name);
					}
					++colIndex;
				}
				else
				{
					// Data cells are assigned to fields by column position. Each column,
					// repeated header or not, has its own field at its index.
					this.pivotCacheFields.get(colIndex).addItem(value);
					++colIndex;
				}
			}
			if (headerRow)
				headerRow = false;
		}
		
		setDefaultFormats();
	}

	/**
	 * Tries suffixes 2 through 256 on the original name: "Sales" becomes "Sales2" if that is free,
	 * else "Sales3", and so on. The builder is cut back to the original length after each try, and
	 * the method throws when every suffix is taken.
	 */
	private String getUniqueName(CIStringIndexedMap<PivotCacheField> pivotCacheFields, String name)
	{
		if (!pivotCacheFields.containsKey(name))
		{
			return name;
		}
		
		int max = 256;
		StringBuilder sb = new StringBuilder(name);
		int length = sb.length();
		for (int i = 2; i <= max; ++i)
		{
			sb.append(i);
			String s = sb.toString();
			if (!pivotCacheFields.containsKey(s))
			{
				return s;
			}
			sb.setLength(length);
		}
		throw new IllegalArgumentException("Select a unique field name");
	}

	private void notifyListenersFieldAdded(PivotCacheField colNew, PivotFieldType type)
	{
		for (PivotCacheListener listener : this.listeners)
		{
			listener.fieldAdded(colNew, type);
		}
	}
	
	private void notifyListenersItemAdded(String fieldName, PivotCacheCalculatedItem item)
	{
		for (PivotCacheListener listener : this.listeners)
		{
			listener.calculatedItemAdded(fieldName, item);
		}
	}
	
	private void notifyListenersUpdate(boolean refreshCache)
	{
		for (PivotCacheListener listener : this.listeners)
		{
			listener.update(refreshCache);
		}
	}

	/**
	 * A field gets the default only when its shared item analysis found dates and nothing else;
	 * other fields keep their format.
	 */
	private void setDefaultFormats()
	{
		for (PivotCacheField field : this.pivotCacheFields)
		{
			SharedItems sstItem = field.getSharedItems();
			if (sstItem.getContainsDate() && !sstItem.getContainsNonDate())
			{
				field.setNumberFormat(DEFAULT_DATE_FORMAT);
			}
		}
	}

	/**
	 * Clears records, shared items and grouping for every field, including calculated and grouping
	 * fields.
	 */
	private void clearFieldItems()
	{
		for (PivotCacheField col : this.pivotCacheFields)
		{
			col.clearItems();
		}
	}
}
