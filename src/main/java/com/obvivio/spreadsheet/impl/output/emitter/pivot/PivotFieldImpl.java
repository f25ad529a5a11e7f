/*
 * Represents one field of a pivot table. It stores the field's layout, sort, auto-show, subtotal
 * and calculation settings, and builds its item list from the pivot cache field it wraps. A null
 * cache field marks the Values field, which is named and captioned "Values" and gets no items
 * built. Items are built lazily: getPivotItems calls createPivotItems, which rebuilds from the
 * cache field's group items or shared items only while the dirty flag is set, sorts them unless
 * the cache field's items are generated, and then appends calculated items. getCacheItem and its
 * range and date helpers turn grouped numeric and date items into label strings, while
 * orientation, position and renaming are handed to the parent PivotFieldsImpl.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.pivot.AutoShowRange;
import com.obvivio.spreadsheet.impl.output.pivot.AutoShowType;
import com.obvivio.spreadsheet.impl.output.pivot.CalculatedItems;
import com.obvivio.spreadsheet.impl.output.pivot.ConsolidationFunction;
import com.obvivio.spreadsheet.impl.output.pivot.LayoutFormType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldCalculation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldDataType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFields;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilters;
import com.obvivio.spreadsheet.impl.output.pivot.PivotItem;
import com.obvivio.spreadsheet.impl.output.pivot.PivotItems;
import com.obvivio.spreadsheet.impl.output.pivot.SortOrder;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalLocationType;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;
import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements PivotField.  A field always has a corresponding PivotCacheField,
 * except for the Values field.
 */
public class PivotFieldImpl implements PivotField {
	/**
	 * GREATER_THAN and LESS_THAN prefix the last and first labels that getRangeValue and
	 * getStartEndDate build for open-ended groups, and RANGE_SEPARATOR joins the two bounds of
	 * each group in between.
	 */
	private static final String GREATER_THAN = ">"; //$NON-NLS-1$
	private static final String LESS_THAN = "<"; //$NON-NLS-1$
	private static final String RANGE_SEPARATOR = "-"; //$NON-NLS-1$
	/**
	 * Name and caption that the constructor gives a field built without a cache field.
	 */
	public static final String VALUES_FIELD_NAME = "Values";
	public static final int VALUES_FIELD_INDEX = -2;
	public static final String SUBTOTAL = "Subtotal"; //$NON-NLS-1$
	/**
	 * Constant for the default number of items to show if using auto show.
	 */
	public static final int AUTOSHOW_COUNT_DEFAULT = 10;

	/**
	 * Creates a PivotField to represent the Values field
	 * @param fields parent collection
	 * @return created field
	 */
	static PivotFieldImpl createValuesType(PivotFieldsImpl fields) {
		// Passing null as the cache field makes the constructor mark this as the Values field; the
		// constructor sets orientation to hidden, and it is then moved to columnField here.
		PivotFieldImpl valuesField = new PivotFieldImpl(fields, null);
		valuesField.orientation = PivotFieldOrientation.columnField;
		return valuesField;
	}

	/**
	 * Current name, which setName and setValue can change; sourceName keeps the name from
	 * construction.
	 */
	private String name;
	private String subtotalName = SUBTOTAL;
	private boolean enableItemSelection = true;
	private String memberPropertyCaption;
	private boolean layoutCompactRow = true;
	private int numFmtId;
	private SubtotalLocationType layoutSubtotalLocation = SubtotalLocationType.atTop;
	private boolean dragToRow = true;
	private boolean dragToColumn = true;
	private boolean enableMultiplePageItems;
	private boolean dragToPage = true;
	private boolean dragToData = true;
	private boolean dragOff = true;
	private boolean showAllItems;
	private boolean layoutBlankLine;

	private boolean serverBased;
	private boolean layoutPageBreak;

	// the type of autoshow to use: total summary function value, or data field
	private AutoShowType autoShowType;

	// to show the top or bottom num entries
	private AutoShowRange autoShowRange = AutoShowRange.top;
	private boolean hideNewItems;
	private boolean includeNewItemsInFilter;
	/**
	 * Starts at AUTOSHOW_COUNT_DEFAULT and changes only through the package-private
	 * setAutoShowCount.
	 */
	private int autoShowCount = AUTOSHOW_COUNT_DEFAULT;

	private boolean databaseSort;
	private boolean nonAutoSortDefault;

	private int autoShowRankBy;


	// Sub-totals
	private ArrayList<SubtotalType> subtotals = new ArrayList<SubtotalType>();

	private boolean useMemberPropertyAsCaption;
	private boolean displayAsTooltip;

	private boolean displayAsCaption;

	private boolean displayInReport;

	private boolean allItemsVisible;

	private String autoShowField;

	private SubtotalType autoSortCustomSubtotal;

	private String autoSortField;
	/**
	 * addItems sorts items by this order each time the list is rebuilt.
	 */
	private SortOrder autoSortOrder = SortOrder.manual;
	private String autoSortPivotLine;
	private String baseField;
	private String baseItem;
	private CalculatedItems calculatedItems; // object that contains the collection of calculatedItems
	private PivotFieldCalculation calculation = PivotFieldCalculation.noAdditionalCalculation;
	private String caption;
	private PivotItem currentPage;
	private boolean dragToHide = true;
	private String formula;

	private ConsolidationFunction function = ConsolidationFunction.sum;
	private int groupLevel;
	private LayoutFormType layoutForm = LayoutFormType.outline;


	private String numberFormat;
	/**
	 * The constructor sets this to hidden, or columnField for the Values field; setAxis writes it
	 * directly, while setOrientation hands the move to the parent.
	 */
	private PivotFieldOrientation orientation;


	private boolean showDetail;

	private String standardFormula;
	/**
	 * Fixed at construction to the cache field's name (or "Values"), so addCalculatedItem still
	 * finds the matching cache field after a rename.
	 */
	private final String sourceName;
	private final PivotFieldsImpl parent;
	/**
	 * Created once and refilled in place by createPivotItems, so getPivotItems keeps returning the
	 * same collection object.
	 */
	private final PivotItemsImpl pivotItems;
	/**
	 * True only when constructed without a cache field, or copied from such a field.
	 */
	private boolean isValues = false;
	/**
	 * Null only for the Values field.
	 */
	private final PivotCacheField pivotCacheField;

	// When true, the item list is rebuilt from the cache field on the next
	// call to PivotFieldImpl#getPivotItems
	private boolean pivotItemListIsDirty = true;

	// Cache the collection to avoid creating lots of the same thing
	private PivotFiltersImpl pivotFiltersCollection;
	// Indicates that this field is currently used in the table
	private boolean isInUse;

	/**
	 * Copy ctor
	 * 
	 * @param source
	 *            source object
	 */
	PivotFieldImpl(PivotFieldImpl source) {
		// Copies every setting from the source; most object references are shared with the source,
		// not duplicated.
		this.name = source.name;
		this.pivotCacheField = source.pivotCacheField;
		this.isValues = source.isValues;
		this.subtotalName = source.subtotalName;
		this.enableItemSelection = source.enableItemSelection;
		this.memberPropertyCaption = source.memberPropertyCaption;
		this.layoutCompactRow = source.layoutCompactRow;
		this.numFmtId = source.numFmtId;
		this.layoutSubtotalLocation = source.layoutSubtotalLocation;
		this.dragToRow = source.dragToRow;
		this.dragToColumn = source.dragToColumn;
		this.enableMultiplePageItems = source.enableMultiplePageItems;
		this.dragToPage = source.dragToPage;
		this.dragToData = source.dragToData;
		this.dragOff = source.dragOff;
		this.showAllItems = source.showAllItems;
		this.layoutBlankLine = source.layoutBlankLine;
		this.serverBased = source.serverBased;
		this.layoutPageBreak = source.layoutPageBreak;
		this.autoShowType = source.autoShowType;
		this.autoShowRange = source.autoShowRange;
		this.hideNewItems = source.hideNewItems;
		this.includeNewItemsInFilter = source.includeNewItemsInFilter;
		this.autoShowCount = source.autoShowCount;

		this.databaseSort = source.databaseSort;
		this.nonAutoSortDefault = source.nonAutoSortDefault;
		this.autoShowRankBy = source.autoShowRankBy;
			// The subtotal list gets its own copy, so later setSubtotal calls on either field
			// leave the other unchanged.
			this.subtotals = new ArrayList<SubtotalType>( source.subtotals);

		this.useMemberPropertyAsCaption = source.useMemberPropertyAsCaption;
		this.displayAsTooltip = source.displayAsTooltip;
		this.displayAsCaption = source.displayAsCaption;
		this.displayInReport = source.displayInReport;
		this.allItemsVisible = source.allItemsVisible;
		this.autoShowField = source.autoShowField;
		this.autoSortCustomSubtotal = source.autoSortCustomSubtotal;
		this.autoSortField = source.autoSortField;
		this.autoSortOrder = source.autoSortOrder;
		this.autoSortPivotLine = source.autoSortPivotLine;
		this.baseField = source.baseField;
		this.baseItem = source.baseItem;
		this.calculatedItems = source.calculatedItems;
		this.calculation = source.calculation;
		this.caption = source.caption;
		this.currentPage = source.currentPage;
		this.dragToHide = source.dragToHide;
		this.formula = source.formula;
		this.function = source.function;
		this.groupLevel = source.groupLevel;
		this.layoutForm = source.layoutForm;
		this.numberFormat = source.numberFormat;
		this.orientation = source.orientation;
		this.showDetail = source.showDetail;
		this.standardFormula = source.standardFormula;
		this.sourceName = source.sourceName;
		this.parent = source.parent;
		this.pivotItems = source.pivotItems;
		// getPivotFilters creates the source's filter collection if it has none, so both fields
		// end up holding the same PivotFiltersImpl.
		this.pivotFiltersCollection = (PivotFiltersImpl) source.getPivotFilters();

	}


	/**
	 * Builds an ordinary field around a cache field, or the Values field when pivotCacheField is
	 * null.
	 */
	PivotFieldImpl(PivotFieldsImpl parent, PivotCacheField pivotCacheField) {
		this.parent = parent;
		this.pivotCacheField = pivotCacheField;
		if (pivotCacheField == null) {
			this.name = VALUES_FIELD_NAME;
			setCaption(this.name);
			isValues = true;
		} else {
			this.name = pivotCacheField.getName();
		}
		// Captures the name before any rename; the field is final and never changes afterwards.
		this.sourceName = this.name;
		this.orientation = PivotFieldOrientation.hidden;
		// Starts the subtotal list as just automatic; the field initializer has already set the
		// subtotal location to atTop, so setSubtotal leaves it unchanged.
		setSubtotal(SubtotalType.automatic, true);
		// Created last because PivotItemsImpl is given this field; it is filled only when
		// getPivotItems calls createPivotItems.
		this.pivotItems = new PivotItemsImpl(this);
	}

	@Override
	public void autoSort(SortOrder autoSortOrder, String autoSortField) {
		// Only records the order and field; addItems applies getAutoSortOrder the next time the
		// item list is rebuilt.
		this.autoSortOrder = autoSortOrder;
		this.autoSortField = autoSortField;
	}

	@Override
	public void clearAllFilters() {
		// Clears label filters, then value filters, then makes every item visible again.
		clearLabelFilters();
		clearValueFilters();
		clearManualFilter();
	}

	@Override
	public void clearLabelFilters() {
		((PivotFiltersImpl) this.getPivotFilters()).clearFilters( true);
	}

	@Override
	public void clearManualFilter() {
		// getPivotItems builds the list first if it is dirty, so the reset also reaches items that
		// were never read before.
		for( PivotItemImpl item : getPivotItems()) {
			item.setVisible( true);
		}
	}

	@Override
	public void clearValueFilters() {
		((PivotFiltersImpl) this.getPivotFilters()).clearFilters( false);
	}

	@Override
	public boolean getAllItemsVisible() {
		return this.allItemsVisible;
	}

	@Override
	public int getAutoShowCount() {
		return this.autoShowCount;
	}

	@Override
	public String getAutoShowField() {
		return this.autoShowField;
	}

	@Override
	public AutoShowRange getAutoShowRange() {
		return this.autoShowRange;
	}

	@Override
	public int getAutoShowRankBy() {
		return this.autoShowRankBy;
	}

	@Override
	public AutoShowType getAutoShowType() {
		return this.autoShowType;
	}

	@Override
	public SubtotalType getAutoSortCustomSubtotal() {
		return this.autoSortCustomSubtotal;
	}

	@Override
	public String getAutoSortField() {
		return this.autoSortField;
	}

	@Override
	public SortOrder getAutoSortOrder() {
		return this.autoSortOrder;
	}

	@Override
	public String getAutoSortPivotLine() {
		return this.autoSortPivotLine;
	}

	@Override
	public String getBaseField() {
		return this.baseField;
	}

	@Override
	public String getBaseItem() {
		return this.baseItem;
	}

	@Override
	public CalculatedItems getCalculatedItems() {
		// Lazily create the calculatedItems collection to
		// save resources when there are none.
		if (this.calculatedItems == null) {
			this.calculatedItems = new CalculatedItemsImpl(this);
		}
		return this.calculatedItems;
	}

	@Override
	public PivotFieldCalculation getCalculation() {
		return this.calculation;
	}

	@Override
	public String getCaption() {
		return this.caption;
	}

	@Override
	public PivotItem getCurrentPage() {
		return this.currentPage;
	}

	@Override
	public boolean getDatabaseSort() {
		return this.databaseSort;
	}

	@Override
	public PivotFieldDataType getDataType() {
		// Defaults to text; only when the shared items are not of mixed types does it report
		// number, or else date, with number tested first.
		PivotFieldDataType result = PivotFieldDataType.text;

		SharedItems sharedItems = this.getPivotCacheField().getSharedItems();

		if (!sharedItems.getContainsMixedTypes()) {
			if (sharedItems.getContainsNumber()) {
				result = PivotFieldDataType.number;
			} else if (sharedItems.getContainsDate()) {
				result = PivotFieldDataType.date;
			}
		}
		return result;
	}

	@Override
	public boolean getDisplayAsCaption() {
		return this.displayAsCaption;
	}

	@Override
	public boolean getDisplayAsTooltip() {
		return this.displayAsTooltip;
	}

	@Override
	public boolean getDisplayInReport() {
		return this.displayInReport;
	}

	@Override
	public boolean getDragOff() {
		return this.dragOff;
	}

	@Override
	public boolean getDragToColumn() {
		return this.dragToColumn;
	}

	@Override
	public boolean getDragToData() {
		return this.dragToData;
	}

	@Override
	public boolean getDragToHide() {
		return this.dragToHide;
	}

	@Override
	public boolean getDragToPage() {
		return this.dragToPage;
	}

	@Override
	public boolean getDragToRow() {
		return this.dragToRow;
	}

	@Override
	public boolean getEnableItemSelection() {
		return this.enableItemSelection;
	}

	@Override
	public boolean getEnableMultiplePageItems() {
		return this.enableMultiplePageItems;
	}

	@Override
	public String getFormula() {
		return this.formula;
	}

	@Override
	public ConsolidationFunction getFunction() throws UnsupportedOperationException {
		// The consolidation function is exposed only while the field is in the data area; any
		// other orientation throws.
		if (getOrientation() == PivotFieldOrientation.dataField) {
			return this.function;
		} else {
			throw new UnsupportedOperationException("Only valid for data fields.");
		}
	}

	@Override
	public int getGroupLevel() {
		return this.groupLevel;
	}

	@Override
	public PivotItems getHiddenItems() {
		// A new collection is built on each call from the items' current visibility, so it does
		// not follow later changes; getHiddenItem indexes into this filtered list, not into the
		// full item list.
		PivotItemsImpl hiddenItems = new PivotItemsImpl(this);
		for (PivotItemImpl item : getPivotItems()) {
			if (!item.isVisible()) {
				hiddenItems.add(item);
			}
		}
		return hiddenItems;
	}

	@Override
	public PivotItem getHiddenItem(int index) {
		return getHiddenItems().get(index);
	}

	@Override
	public PivotItem getHiddenItem(String key) {
		return getHiddenItems().get(key);
	}

	@Override
	public boolean isHideNewItems() {
		return this.hideNewItems;
	}

	@Override
	public boolean isIncludeNewItemsInFilter() {
		return this.includeNewItemsInFilter;
	}

	@Override
	public boolean isLayoutBlankLine() {
		return this.layoutBlankLine;
	}

	@Override
	public boolean isLayoutCompactRow() {
		return this.layoutCompactRow;
	}

	@Override
	public LayoutFormType getLayoutForm() {
		return this.layoutForm;
	}

	@Override
	public boolean isLayoutPageBreak() {
		return this.layoutPageBreak;
	}

	@Override
	public SubtotalLocationType getLayoutSubtotalLocation() {
		return this.layoutSubtotalLocation;
	}

	public boolean isMeasureFilter() {
		// Delegates to the filter collection, creating it first if it does not exist yet.
		return ((PivotFiltersImpl) getPivotFilters()).isMeasureFilter();
	}

	public boolean isInUse() {
		return isInUse;
	}

	@Override
	public String getMemberPropertyCaption() {
		return this.memberPropertyCaption;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public boolean getNonAutoSortDefault() {
		return this.nonAutoSortDefault;
	}

	@Override
	public String getNumberFormat() {
		return this.numberFormat;
	}

	public int getNumFmtId() {
		return this.numFmtId;
	}

	@Override
	public PivotFieldOrientation getOrientation() {
		return this.orientation;
	}

	@Override
	public PivotFields getParent() {
		return this.parent;
	}

	public PivotCacheField getPivotCacheField() {
		return this.pivotCacheField;
	}

	@Override
	public PivotFilters getPivotFilters() {
		if (this.pivotFiltersCollection == null) {
			this.pivotFiltersCollection = new PivotFiltersImpl(this);
		}
		return this.pivotFiltersCollection;
	}

	@Override
	public PivotItem getPivotItem(int index) {
		return getPivotItems().get(index);
	}

	@Override
	public PivotItem getPivotItem(String key) {
		return getPivotItems().get(key);
	}

	@Override
	public PivotItemsImpl getPivotItems() {
		// Every item accessor passes through here, so each read goes through the dirty check
		// first.
		createPivotItems();
		return this.pivotItems;
	}

	void createPivotItems() {

		// Rebuilds only while dirty; after one build the flag stays cleared until clearItems sets
		// it again.
		if (this.pivotItemListIsDirty) {

			PivotCacheField pivotCacheField = this.getPivotCacheField();
			// The Values field has no cache field, so its list is left as it is, but the flag is
			// still cleared.
			if (pivotCacheField != null) {
				// The cache field is optimized before its items are read; clearItems then empties
				// the list and addItems refills it.
				pivotCacheField.optimize();
				clearItems();
				addItems( pivotCacheField);
			}
			// Must come after clearItems, which sets the flag back to true; clearing it here stops
			// the next call from rebuilding again.
			this.pivotItemListIsDirty = false;
		}
	}


	/**
	 * @param cacheItemIndex
	 * @return the pivotTableindex for the item
	 */
	public int getPivotTableItemFromCacheItemIndex( int cacheItemIndex) {

		// Maps a cache item index to that item's full key, then looks the key up in this field's
		// item list, whose order can differ from the cache after sorting.
		String fullItemKey = getPivotCacheField().getFullItemKey( cacheItemIndex);

		return getPivotItems().getIndexWithFullKey(fullItemKey);
	}

	@Override
	public int getPosition() {
		// Position is held by the parent collection, which works it out from this field.
		return this.parent.getPosition(this);
	}

	@Override
	public boolean getServerBased() {
		return this.serverBased;
	}

	@Override
	public boolean getShowAllItems() {
		// A grouped field with a base field (base >= 0) reports the base field's stored flag
		// instead of its own, which matches setShowAllItems writing to both fields.
		PivotCacheField pivotCacheField = getPivotCacheField();
		if (pivotCacheField != null) {
			int base = pivotCacheField.getFieldGroup().getBase();
			if (base >= 0) {
				return ((PivotFieldImpl) getParent().get(base)).showAllItems;
			}
		}
		return this.showAllItems;
	}

	@Override
	public boolean getShowDetail() {
		return this.showDetail;
	}

	@Override
	public String getSourceName() {
		return this.sourceName;
	}

	@Override
	public String getStandardFormula() {
		return this.standardFormula;
	}

	@Override
	public boolean getSubtotal(SubtotalType type) {
		// Checks list membership, so after setSubtotal(automatic, true) only automatic reports
		// true.
		return this.subtotals.contains(type);
	}

	@Override
	public String getSubtotalName() {
		return this.subtotalName;
	}

	/**
	 * Returns the live list, not a copy; changes made through it skip the rules setSubtotal keeps
	 * for automatic and for the subtotal location.
	 */
	public ArrayList<SubtotalType> getSubtotals() {
		return this.subtotals;
	}

	@Override
	public boolean getUseMemberPropertyAsCaption() {
		return this.useMemberPropertyAsCaption;
	}

	@Override
	public String getValue() {
		// Returns the same value as getName.
		return this.name;
	}

	@Override
	public PivotItem getVisibleItem(int index) {
		return getVisibleItems().get(index);
	}

	@Override
	public PivotItem getVisibleItem(String key) {
		return getVisibleItems().get(key);
	}

	@Override
	public PivotItems getVisibleItems() {
		// Like getHiddenItems, builds a fresh filtered collection on every call, so getVisibleItem
		// indexes count visible items only.
		PivotItemsImpl visibleItems = new PivotItemsImpl(this);
		for (PivotItemImpl item : getPivotItems()) {
			if (item.isVisible()) {
				visibleItems.add(item);
			}
		}
		return visibleItems;
	}

	@Override
	public boolean isAllItemsVisible() {
		// The Values field always counts as fully visible; otherwise the first hidden item gives
		// false, and an empty item list gives true.
		if (!isValues()) {
			for (PivotItemImpl item : getPivotItems()) {
				if (!item.isVisible()) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public boolean isValues() {
		return this.isValues;
	}

	@Override
	public void setAutoShowRankBy(int autoShowRankBy) {
		// The log call sits inside assert, so it runs only when assertions are enabled, and
		// logMethod must return true or an AssertionError is thrown; every logging setter here
		// follows this pattern.
		assert APILogger.logMethod(this, "setAutoShowRankBy", autoShowRankBy);
		this.autoShowRankBy = autoShowRankBy;
	}

	@Override
	public void setBaseField(String baseField) {
		assert APILogger.logMethod(this, "setBaseField", baseField);
		this.baseField = baseField;
	}

	@Override
	public void setBaseItem(String baseItem) {
		assert APILogger.logMethod(this, "setBaseItem", baseItem);
		this.baseItem = baseItem;
	}

	@Override
	public void setCalculation(PivotFieldCalculation calculation) {
		assert APILogger.logMethod(this, "setCalculation", calculation);
		this.calculation = calculation;

		// If baseField or baseItem not set with these calculations,
		// set to some default so user doesn't have to bother.
		if (calculation == PivotFieldCalculation.differenceFrom
				|| calculation == PivotFieldCalculation.percentOf
				|| calculation == PivotFieldCalculation.percentDifferenceFrom
				|| calculation == PivotFieldCalculation.runningTotal) {
			// For the difference, percent-of, percent-difference and running-total calculations, a
			// missing or empty base field defaults to the name of the parent's first field, so a
			// table whose first field is Region gets baseField Region.
			String baseField = getBaseField();
			if (baseField == null || baseField.length() == 0) {
				setBaseField(getParent().get(0).getName());
			}
			// Running totals need only a base field; the other three also get a base item, which
			// defaults to the first item of the parent's first field and makes that field build
			// its item list.
			if (calculation != PivotFieldCalculation.runningTotal) {
				String baseItem = getBaseItem();
				if (baseItem == null || baseItem.length() == 0) {
					setBaseItem(getParent().get(0).getPivotItem(0).getValue());
				}
			}
		}
	}

	@Override
	public void setCaption(String caption) {
		assert APILogger.logMethod(this, "setCaption", caption);
		this.caption = caption;
	}

	@Override
	public void setCurrentPage(PivotItem currentPage) {
		assert APILogger.logMethod(this, "setCurrentPage", currentPage);
		this.currentPage = currentPage;
	}

	@Override
	public void setDatabaseSort(boolean databaseSort) {
		assert APILogger.logMethod(this, "setDatabaseSort", databaseSort);
		this.databaseSort = databaseSort;
	}

	@Override
	public void setDisplayAsTooltip(boolean displayAsTooltip) {
		assert APILogger.logMethod(this, "setDisplayAsTooltip", displayAsTooltip);
		this.displayAsTooltip = displayAsTooltip;
	}

	@Override
	public void setDisplayInReport(boolean displayInReport) {
		assert APILogger.logMethod(this, "setDisplayInReport", displayInReport);
		this.displayInReport = displayInReport;
	}

	@Override
	public void setDragOff(boolean dragOff) {
		assert APILogger.logMethod(this, "setDragOff", dragOff);
		this.dragOff = dragOff;
	}

	@Override
	public void setDragToColumn(boolean dragToColumn) {
		assert APILogger.logMethod(this, "setDragToColumn", dragToColumn);
		this.dragToColumn = dragToColumn;
	}

	@Override
	public void setDragToData(boolean dragToData) {
		assert APILogger.logMethod(this, "setDragToData", dragToData);
		this.dragToData = dragToData;
	}

	@Override
	public void setDragToHide(boolean dragToHide) {
		assert APILogger.logMethod(this, "setDragToHide", dragToHide);
		this.dragToHide = dragToHide;
	}

	@Override
	public void setDragToPage(boolean dragToPage) {
		assert APILogger.logMethod(this, "setDragToPage", dragToPage);
		this.dragToPage = dragToPage;
	}

	@Override
	public void setDragToRow(boolean dragToRow) {
		assert APILogger.logMethod(this, "setDragToRow", dragToRow);
		this.dragToRow = dragToRow;
	}

	@Override
	public void setEnableItemSelection(boolean enableItemSelection) {
		assert APILogger.logMethod(this, "setEnableItemSelection", enableItemSelection);
		this.enableItemSelection = enableItemSelection;
	}

	@Override
	public void setEnableMultiplePageItems(boolean enableMultiplePageItems) {
		assert APILogger.logMethod(this, "setEnableMultiplePageItems", enableMultiplePageItems);
		this.enableMultiplePageItems = enableMultiplePageItems;
	}

	@Override
	public void setFormula(String formula) {
		assert APILogger.logMethod(this, "setFormula", formula);
		this.formula = formula;
	}

	@Override
	public void setFunction(ConsolidationFunction function) throws UnsupportedOperationException {
		assert APILogger.logMethod(this, "setFunction", function);
		// Outside the data area the call throws, and neither the function nor the subtotals
		// change.
		if (getOrientation() == PivotFieldOrientation.dataField) {
			this.function = function;
			// First resets the list to just automatic; the next call then removes automatic and
			// adds the function's subtotal type, so a list of [count, max] becomes just
			// function.toSubtotalType().
			setSubtotal(SubtotalType.automatic, true);
			setSubtotal(function.toSubtotalType(), true);

		} else {
			throw new UnsupportedOperationException("Only valid for data fields.");
		}
	}

	@Override
	public void setHideNewItems(boolean hideNewItems) {
		assert APILogger.logMethod(this, "setHideNewItems", hideNewItems);
		this.hideNewItems = hideNewItems;
	}

	@Override
	public void setIncludeNewItemsInFilter(boolean includeNewItemsInFilter) {
		assert APILogger.logMethod(this, "setIncludeNewItemsInFilter", includeNewItemsInFilter);
		this.includeNewItemsInFilter = includeNewItemsInFilter;
	}


	public void setInUse(boolean isInUse) {
		this.isInUse = isInUse;
	}

	@Override
	public void setLayoutBlankLine(boolean layoutBlankLine) {
		assert APILogger.logMethod(this, "setLayoutBlankLine", layoutBlankLine);
		this.layoutBlankLine = layoutBlankLine;
	}

	@Override
	public void setLayoutCompactRow(boolean layoutCompactRow) {
		assert APILogger.logMethod(this, "setLayoutCompactRow", layoutCompactRow);
		this.layoutCompactRow = layoutCompactRow;
	}

	@Override
	public void setLayoutForm(LayoutFormType layoutForm) {
		assert APILogger.logMethod(this, "setLayoutForm", layoutForm);
		this.layoutForm = layoutForm;
	}

	@Override
	public void setLayoutPageBreak(boolean layoutPageBreak) {
		assert APILogger.logMethod(this, "setLayoutPageBreak", layoutPageBreak);
		this.layoutPageBreak = layoutPageBreak;
	}

	@Override
	public void setLayoutSubtotalLocation(SubtotalLocationType layoutSubtotalLocation) {
		assert APILogger.logMethod(this, "setLayoutSubtotalLocation", layoutSubtotalLocation);
		this.layoutSubtotalLocation = layoutSubtotalLocation;
	}

	@Override
	public void setMemberPropertyCaption(String memberPropertyCaption) {
		assert APILogger.logMethod(this, "setMemberPropertyCaption", memberPropertyCaption);
		this.memberPropertyCaption = memberPropertyCaption;
	}

	@Override
	public void setName(String name) {
		((PivotFieldsImpl) getParent()).changeKey(this, name);

		// changeKey above receives the field while name still holds the old value; name is updated
		// only afterwards.
		assert APILogger.logMethod(this, "setName", name);
		this.name = name;
	}

	@Override
	public void setNonAutoSortDefault(boolean nonAutoSortDefault) {
		assert APILogger.logMethod(this, "setNonAutoSortDefault", nonAutoSortDefault);
		this.nonAutoSortDefault = nonAutoSortDefault;
	}

	@Override
	public void setNumberFormat(String numberFormat) {
		assert APILogger.logMethod(this, "setNumberFormat", numberFormat);
		this.numberFormat = numberFormat;
	}

	public void setNumFmtId(int numFmtId) {
		this.numFmtId = numFmtId;
	}

	@Override
	public void setOrientation(PivotFieldOrientation orientation) {
		assert APILogger.logMethod(this, "setOrientation", orientation);
		// The orientation field is not written here; the parent moves the field, and setAxis is
		// the only direct setter.
		this.parent.moveField(this, orientation);
	}

	@Override
	public void setPosition(int position) {
		assert APILogger.logMethod(this, "setPosition", position);
		// The position is stored by the parent collection, not by this field.
		this.parent.setPosition(this, position);
	}

	@Override
	public void setServerBased(boolean serverBased) {
		assert APILogger.logMethod(this, "setServerBased", serverBased);
		this.serverBased = serverBased;
	}

	@Override
	public void setShowAllItems(boolean showAllItems) {
		assert APILogger.logMethod(this, "setShowAllItems", showAllItems);
		// When this field is grouped on a base field, the base field's flag is written too, so
		// this field's getShowAllItems returns the new value.
		int base = getPivotCacheField().getFieldGroup().getBase();
		if (base >= 0) {
			((PivotFieldImpl) getParent().get(base)).showAllItems = showAllItems;
		}
		this.showAllItems = showAllItems;
	}

	@Override
	public void setShowDetail(boolean showDetail) {
		assert APILogger.logMethod(this, "setShowDetail", showDetail);
		this.showDetail = showDetail;
	}

	@Override
	public void setStandardFormula(String standardFormula) {
		assert APILogger.logMethod(this, "setStandardFormula", standardFormula);
		this.standardFormula = standardFormula;
	}

	@Override
	public void setSubtotal(SubtotalType type, boolean add) {
		assert APILogger.logMethod(this, "setSubtotal", type, add);
		// Automatic cannot sit next to other types: setting automatic clears the list, and setting
		// any other type removes automatic first.
		if (type == SubtotalType.automatic) {
			this.subtotals.clear();
		} else {
			this.subtotals.remove(SubtotalType.automatic);
		}
		if (add) {
			this.subtotals.add(type);
			// Keeps the list in the natural order of SubtotalType, whatever order the types were
			// added in.
			Collections.sort(this.subtotals);
			// Adding any subtotal turns a location of off back to atTop, so the new subtotal is
			// placed somewhere.
			if (getLayoutSubtotalLocation() == SubtotalLocationType.off) {
				setLayoutSubtotalLocation(SubtotalLocationType.atTop);
			}
		} else {
			// Automatic has already been removed above, so setSubtotal(automatic, false) leaves an
			// empty list, and setSubtotal(sum, false) on [automatic] also leaves it empty.
			this.subtotals.remove(type);
		}
	}

	@Override
	public void setSubtotalName(String subtotalName) {
		assert APILogger.logMethod(this, "setSubtotalName", subtotalName);
		this.subtotalName = subtotalName;
	}

	@Override
	public void setUseMemberPropertyAsCaption(boolean useMemberPropertyAsCaption) {
		assert APILogger.logMethod(this, "setUseMemberPropertyAsCaption", useMemberPropertyAsCaption);
		this.useMemberPropertyAsCaption = useMemberPropertyAsCaption;
	}

	@Override
	public void setValue(String name) {
		assert APILogger.logMethod(this, "setValue", name);
		this.name = name;
	}

	@Override
	public String toString() {
		return "name: " + getName(); //$NON-NLS-1$
	}

	/*
	 * Adds a calculated item to the matching field of the pivot cache.
	 */
	void addCalculatedItem( PivotItem item)
	{
		// Reaches the pivot cache through the table that owns the parent collection and adds the
		// item's source name to the cache field found by this field's sourceName.
		PivotCacheImpl pivotCache = (PivotCacheImpl) getParent().getParent().getPivotCache();
		pivotCache
			.getField( getSourceName())
			.addCalculatedItem( item.getSourceName());
	}



	/**
	 * Fills the pivot items of this field from the group items of the cache
	 * field, or from its shared items when it has no group items, then appends
	 * the calculated items.
	 */
	void addItems( PivotCacheField field)
	{
		// Group items take priority over shared items; each group item goes through getCacheItem,
		// which turns range and date groups into label strings.
		GroupItems groupItems = field.getFieldGroup().getGroupItems();

		
		if( groupItems != null) {
			for( int i=0; i<groupItems.getCount(); i++) {
				// getCacheItem reads the field group from this field's own cache field rather than
				// from the argument; createPivotItems passes that same cache field.
				PivotCacheItemBase cacheItem = getCacheItem( i);
				pivotItems.add( cacheItem, i);
			}
		}
		else {
			SharedItems sharedItems = field.getSharedItems();
			for (int i = 0; i < sharedItems.getCount(); i++) {
				PivotCacheItemBase value = sharedItems.getValue(i);
				pivotItems.add( value, i);
			}
		}

		// Generated items keep their cache order; other items are sorted by the auto-sort order
		// and this field's data type.
		if( !field.isGeneratedItems()) {
			pivotItems.sort(getAutoSortOrder(), getDataType());
		}
		// now we add the calculated items to the end
		
		CalculatedItems calculatedItems = getCalculatedItems();
		// Calculated items are appended after sorting, so they follow the regular items and are
		// never reordered by it.
		for( int i=0; i<calculatedItems.getCount(); i++) {
			PivotItemImpl calculatedItem = (PivotItemImpl) calculatedItems.get(i);
			pivotItems.add(calculatedItem);
		}

	}

	/**
	 * Empties the list and marks it dirty so the next getPivotItems call rebuilds it; during a
	 * rebuild, createPivotItems calls this and then clears the flag itself.
	 */
	void clearItems() {
		this.pivotItems.clear();
		this.pivotItemListIsDirty = true;
	}
	
	PivotCacheItemBase getCacheItem( int index) {
		// Chooses how to produce item index: a shared item when there is no grouping, the stored
		// value for discrete groups, and a built label for range and date groups.
		FieldGroup fieldGroup = getPivotCacheField().getFieldGroup();

		GroupItems groupItems = fieldGroup.getGroupItems();
		if( groupItems == null) {
			return getPivotCacheField().getSharedItems().getValue( index);
		}
		// Discrete groups store each item's value directly, so no label is built.
		if( fieldGroup.getDiscretePr() != null) {
			return groupItems.getValue( index);
		}

		// Every remaining case is a range or date grouping described by rangePr.
		RangePr rangePr = fieldGroup.getRangePr();

		GroupBy groupBy = rangePr.getGroupBy();
		// Numeric range grouping gets open-ended and from-to labels built by getRangeValue.
		if( groupBy == GroupBy.range) {
			return getRangeValue( index, groupItems, rangePr);
		}
		// Day grouping with an interval other than 1 uses the stored group key as the label;
		// single-day and other date groupings go to getDateGroupValue.
		if( groupBy == GroupBy.days && rangePr.getGroupInterval() != 1.0D) {
			String key = groupItems.getKey(index);
			return new PivotCacheItemString( key);
		}

		return getDateGroupValue( index, groupItems);
	}


	String getDisplayName() {

		// Prefers the caption and falls back to the name when no caption is set; the Values
		// field's caption is "Values".
		String result = getCaption();
		if( result == null) {
			result = getName();
		}

		return result;
	}

	void setAutoShowCount( int autoShowCount) {
		this.autoShowCount = autoShowCount;
	}

	void setAutoShowRange(AutoShowRange autoShowRange) {
		this.autoShowRange = autoShowRange;
	}

	void setAutoShowType(AutoShowType autoShowType) {
		this.autoShowType = autoShowType;
	}

	void setAxis( PivotFieldOrientation orientation) {
		// Writes the orientation directly, without the parent's moveField that setOrientation
		// uses.
		this.orientation = orientation;
	}

		/**
		 * The first and last group items become open-ended labels from the range's start and end
		 * dates; items in between use the group's own date conversion.
		 */
		private PivotCacheItemBase getDateGroupValue(int index, GroupItems items) {
			String key;
			if (index == 0) {
				key = getStartEndDate(true);
			} else if (index == items.getCount() - 1) {
				key = getStartEndDate(false);
			} else {
				key = items.convertDateForWrite(index);
			}
			return new PivotCacheItemString(key);
		}
	
		/**
		 * The first item becomes LESS_THAN plus its boundary; each later item runs from the
		 * previous boundary to its own, and the last one becomes GREATER_THAN plus the previous
		 * boundary.
		 */
		private PivotCacheItemBase getRangeValue(int index, GroupItems items, RangePr rangePr) {
			String range;
			if (index == 0) {
				range = LESS_THAN + ValueConverter.doubleToCleanString(items.getValue(index).getNumber());
			} else {
				// For whole-number ranges, every item after the second starts one above the
				// previous boundary so neighbouring buckets do not overlap; decimal ranges and the
				// second item start exactly at the previous boundary.
				double plusOne = rangePr.isDecimalRangeValues()
						? 0.0D
						: index == 1
								? 0
								: 1;
				double prevItem = items.getValue(index - 1).getNumber() + plusOne;
				// With boundaries 0, 10, 20, 30: index 1 runs from 0 to 10, index 2 from 11 to 20,
				// and the last gets 21, or 20 when endNum equals 30.
				if( index == items.getCount() - 1) {
					// On whole-number ranges, when the last boundary equals the range's end
					// number, the added one is taken back off so the label starts at that previous
					// boundary.
					if( plusOne != 0 && rangePr.getEndNum() == items.getValue(index).getNumber()) {
						prevItem -= 1;
					}
					range = GREATER_THAN + ValueConverter.doubleToCleanString( prevItem);
				}
				else {
					String from = ValueConverter.doubleToCleanString( prevItem);
					range = from + RANGE_SEPARATOR + ValueConverter.doubleToCleanString(items.getValue(index).getNumber());
				}
			}
			return new PivotCacheItemString(range);
		}


	/**
	 * Builds the open-ended first or last date label from the start or end date of the field
	 * group's range settings.
	 */
	private String getStartEndDate(boolean isStart) {

		RangePr rangePr = getPivotCacheField().getFieldGroup().getRangePr();
		assert rangePr != null;
		if( isStart) {
			return LESS_THAN + ValueConverter.calendarToString(rangePr.getStartDate());
		}
		return GREATER_THAN + ValueConverter.calendarToString(rangePr.getEndDate());
	}

}
