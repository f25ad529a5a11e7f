/*
 * Holds one column of a pivot cache: each added value is appended to the per-record store, and
 * calendar, number, string and Value inputs are also fed to the shared item collection so it can
 * report which value types occur. optimize rebuilds the shared items from the records and turns
 * the records into index references, which getIndexKey and getFieldGroupKey then read. An optional
 * field group maps each record to a group position. It does this either through a discrete table
 * indexed by the base field's shared index, or by searching the group items for the resolved base
 * value. The owning cache supplies the base field used for grouping.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.emitter.Value;

import java.util.Calendar;

/*
 * A field for a {@link PivotCache}.
 * 
 */
public class PivotCacheField
{
	private String name;
	private String caption;
	private String propertyName;
	private boolean serverField = false;
	private boolean uniqueList = true;
	private String numberFormat;
	private String formula;
	private int sqlType = 0;
	private int hierarchy = 0;
	private int level = 0;
	private boolean databaseField = true;
	private int mappingCount;
	private boolean memberPropertyField = false;
	private final PivotCacheRecords pivotCacheRecords;
	/**
	 * Replaced by optimize and clearItems, so a reference obtained from getSharedItems goes stale
	 * after either call.
	 */
	private SharedItems sharedItems = new SharedItems();
	/**
	 * Created lazily by getFieldGroup; getItemValue, getFullItemKey and getCacheItem read this
	 * field directly and so expect it to exist already.
	 */
	private FieldGroup fieldGroup;	// For field grouping
	private final PivotCacheImpl pivotCacheImpl;
	/**
	 * Set by optimize and cleared by clearItems; while true, records of any type but e hold
	 * indexes into sharedItems.
	 */
	private boolean optimized;
	
	PivotCacheField(PivotCacheImpl pivotCache, String name)
	{
		this.pivotCacheImpl = pivotCache;
		this.pivotCacheRecords = new PivotCacheRecords(this);
		setName(name);
	}
	
	public void addItem(boolean booleanValue)
	{
		pivotCacheRecords.add(booleanValue);
	}
	
	public void addItem(Calendar datetimeValue)
	{
		pivotCacheRecords.add(datetimeValue);
		getSharedItems().analyze(datetimeValue);
	}
	
	public void addItem(double numberValue)
	{
		pivotCacheRecords.add(numberValue);
		getSharedItems().analyze(numberValue);
	}
	
	public void addItem(String stringValue)
	{
		pivotCacheRecords.add(stringValue);
		getSharedItems().analyze(stringValue);
	}
	
	public String getCaption()
	{
		return this.caption;
	}
	
	public FieldGroup getFieldGroup()
	{
		if (this.fieldGroup == null)
		{
			this.fieldGroup = new FieldGroup(this);
		}
		return this.fieldGroup;
	}
	public String getFormula()
	{
		return this.formula;
	}
	public int getHierarchy()
	{
		return this.hierarchy;
	}
	/**
	 * A record of type x stores only an index, so it is resolved to the shared item it points at;
	 * any other record is its own value.
	 */
	public PivotCacheItemBase getItem(int recordIndex) throws ArrayIndexOutOfBoundsException
	{
		PivotCacheItemBase recordItem = pivotCacheRecords.getValue(recordIndex);
		if (recordItem.getType() == PivotCacheItemType.x)
		{
			return this.getSharedItems().getValue(recordItem.getSharedIndex());
		}
		return recordItem;
	}
	/**
	 * Returns the stored record unresolved, so for an optimized field the caller gets the index
	 * reference rather than the value.
	 */
	public PivotCacheItemBase getItemForWrite(int recordIndex) throws ArrayIndexOutOfBoundsException
	{
		return pivotCacheRecords.getValue(recordIndex);
	}
	/**
	 * Group item names take precedence; shared items are searched only when there are no group
	 * items or the name is absent there, and -1 means neither holds it.
	 */
	public int getItemIndex(String item)
	{
		int result = -1;
		if (this.fieldGroup != null)
		{
			PivotCacheItems groupItems = this.fieldGroup.getGroupItems();
			if (groupItems != null)
			{
				result = groupItems.getIndex(item);
			}
		}
		if (result == -1)
		{
			result = this.getSharedItems().getIndex(item);
		}
		return result;
	}
	public int getLevel()
	{
		return this.level;
	}
	public int getMappingCount()
	{
		return this.mappingCount;
	}
	public String getName()
	{
		return this.name;
	}
	public String getNumberFormat()
	{
		return this.numberFormat;
	}
	public String getPropertyName()
	{
		return this.propertyName;
	}
	public SharedItems getSharedItems()
	{
		return this.sharedItems;
	}
	public int getSqlType()
	{
		return this.sqlType;
	}
	public boolean isDatabaseField()
	{
		return this.databaseField;
	}
	public boolean isMemberPropertyField()
	{
		return this.memberPropertyField;
	}
	public boolean isServerField()
	{
		return this.serverField;
	}
	public boolean isUniqueList()
	{
		return this.uniqueList;
	}
	public void setNumberFormat(String numberFormat)
	{
		this.numberFormat = numberFormat;
	}
	@Override
	public String toString()
	{
		return "name: " + this.name;
	}
	
	/**
	 * Optimizing first puts every existing record value into the shared items, so the calculated
	 * item's index follows them; the returned index is what the cache records in the item's pivot
	 * area.
	 */
	int addCalculatedItem(String name)
	{
		if (!optimized)
			optimize();
		getSharedItems().analyze(name);
		PivotCacheItemBase item = new PivotCacheItemString(name);
		item.setCalculatedItem(true);
		return getSharedItems().addItem(item);
	}
	// Add a date group to this field. Returns the field group
	FieldGroup addDateGroupField(int base, Calendar start, Calendar end, int groupInterval, GroupBy part)
	{
		// A field with nothing analyzed yet passes; once values exist, any non-date value or the
		// absence of dates rejects the grouping.
		if (this.getSharedItems().getItemsAnalyzed() > 0)
		{
			if (!this.getSharedItems().getContainsDate() || this.getSharedItems().getContainsNonDate())
			{
				throw new IllegalArgumentException("Field must only contain date values");
			}
		}
		fieldGroup = new FieldGroup(this, base, start, end, groupInterval, part);
		return fieldGroup;
	}
	
	FieldGroup addGroupItems(int base, int count, String[] groupItems)
	{
		fieldGroup = new FieldGroup(this, base, count, groupItems);
		return fieldGroup;
	}
	
	void addItem(Value value)
	{
		pivotCacheRecords.add(value);
		getSharedItems().analyze(value);
	}
	void addNumericGroupField(int base, double start, double end, double interval) throws IllegalArgumentException
	{
		// Both conditions come from the shared item analysis: numbers must be present and no other
		// type mixed in.
		if (! (this.getSharedItems().getContainsNumber() && ! this.getSharedItems().getContainsMixedTypes()) )
		{
			throw new IllegalArgumentException("Field must only contain number values");
		}
		fieldGroup = new FieldGroup(this, base, start, end, interval);
	}
	/**
	 * The fresh FieldGroup drops any grouping, and clearing the flag lets the next optimize
	 * rebuild shared items from the new records.
	 */
	void clearItems()
	{
		pivotCacheRecords.clear();
		sharedItems = new SharedItems();
		fieldGroup = new FieldGroup(this);
		optimized = false;
	}
	
	/**
	 * Without group items the key is the record's shared index, which is meaningful once the field
	 * is optimized; with group items it is the record's group position.
	 */
	int getIndexKey(int recordIndex)
	{
		int key;
		FieldGroup group = this.getFieldGroup();
		if (group.getGroupItems() == null)
			key = this.getItemForWrite(recordIndex).getSharedIndex();	// Using records
		else
			key = getFieldGroupKey(recordIndex, group);
		return key;
	}
	
	/**
	 * The key indexes group items when the field has them, otherwise shared items; getFullItemKey
	 * and getCacheItem follow the same rule.
	 */
	String getItemValue(int key)
	{
		GroupItems grpItems = this.fieldGroup.getGroupItems();
		if (grpItems == null)
		{
			return this.getSharedItems().getValue(key).getString();
		}
		return grpItems.getValue(key).getString();
	}
	String getFullItemKey(int key)
	{
		GroupItems groupItems = this.fieldGroup.getGroupItems();
		if (groupItems == null)
			return this.getSharedItems().getFullKey(key);
		return groupItems.getFullKey(key);
	}
	PivotCacheItemBase getCacheItem(int key)
	{
		GroupItems groupItems = this.fieldGroup.getGroupItems();
		if (groupItems == null)
		{
			return this.getSharedItems().getValue(key);
		}
		return groupItems.getValue(key);
	}
	PivotCacheImpl getParent() { return pivotCacheImpl; }
	int getRecordCount() { return pivotCacheRecords.getCount(); }
	/**
	 * True only for a group that has both group items and range properties; a group with items but
	 * no range properties returns false.
	 */
	boolean isGeneratedItems()
	{
		FieldGroup group = this.getFieldGroup();
		if (group.getGroupItems() == null)
		{
			return false;
		}
		return group.getRangePr() != null;
	}
	
	void optimize()
	{
		if (optimized)
			return;

		// Rebuild the shared items from the records and make the records refer to them by index
		sharedItems = new SharedItems();
		// Each resolved value is added in record order and the record is rewritten to point at the
		// index addItem returns; records of type e keep their stored form.
		for (int index=0; index < pivotCacheRecords.getCount(); ++index)
		{
			PivotCacheItemBase item = getItem(index);
			int newIndex = getSharedItems().addItem(item);
			
			if (item.getType() != PivotCacheItemType.e)
				pivotCacheRecords.set(index, newIndex, PivotCacheItemType.x);
		}
		optimized = true;
	}
	void setCaption(String caption)
	{
		this.caption = caption;
	}
	void setDatabaseField(boolean databaseField)
	{
		this.databaseField = databaseField;
	}
	void setFormula(String formula)
	{
		this.formula = formula;
	}
	void setHierarchy(int hierarchy)
	{
		this.hierarchy = hierarchy;
	}
	void setLevel(int level)
	{
		this.level = level;
	}
	void setMappingCount(int mappingCount)
	{
		this.mappingCount = mappingCount;
	}
	void setMemberPropertyField(boolean memberPropertyField)
	{
		this.memberPropertyField = memberPropertyField;
	}
	void setName(String name)
	{
		this.name = name;
	}
	void setPropertyName(String propertyName)
	{
		this.propertyName = propertyName;
	}
	void setServerField(boolean serverField)
	{
		this.serverField = serverField;
	}
	void setSqlType(int sqlType)
	{
		this.sqlType = sqlType;
	}
	void setUniqueList(boolean uniqueList)
	{
		this.uniqueList = uniqueList;
	}
	
	private int getFieldGroupKey(int recordIndex, FieldGroup group)
	{
		int groupPosition;
		DiscretePr discretePr = group.getDiscretePr();
		// The group's base index names the field whose records drive the grouping, which may be
		// this field or another field of the same cache.
		PivotCacheField grpBaseField = this.pivotCacheImpl.getField(group.getBase());
		// With a discrete table the base record's shared index is looked up directly; for example,
		// index 3 gives the group position stored at entry 3. Without one, the resolved base value
		// is searched for among the group items.
		if (discretePr != null)
		{
			PivotCacheItemBase groupItem = grpBaseField.getItemForWrite(recordIndex);
			int v = groupItem.getSharedIndex();
			groupPosition = discretePr.getValue(v);
		}
		else
		{
			PivotCacheItemBase groupItem = grpBaseField.getItem(recordIndex);
			groupPosition = group.getGroupItems().findGroupPosition(groupItem);
		}
		return groupPosition;
	}
}
