package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.pivot.CalculatedItems;
import com.obvivio.spreadsheet.impl.output.pivot.PivotItem;

public class CalculatedItemsImpl extends PivotItemsImpl implements CalculatedItems {
	
	CalculatedItemsImpl(PivotFieldImpl parent) {
		super(parent);
	}

	@Override
	public PivotItem add(String name, String formula)
			throws IllegalArgumentException {
		// The name must be unused both as a calculated item and as a plain item of the same field.
		if (contains(name)) {
			throw new IllegalArgumentException("Formula name already exists.");
		}

		if (getParent().getPivotItems().get(name) != null) {
			throw new IllegalArgumentException("Name exists as a pivot item, name must be unique.");
		}
		
		assert(APILogger.logMethod(this, "add", name, formula));

		// add the calculated item to the cache, then look up the resulting item
		String fieldName = getParent().getSourceName();
		// The item is created through the cache under the field's source name, then looked up by
		// name.
		getPivotCache().addCalculatedItem(fieldName, name, formula);
		
		return get(name);
	}

	/**
	 * Add a cache formula item to this collection
	 * 
	 * @param cacheItem
	 * @return the new item
	 */
	PivotItemImpl add(PivotCacheCalculatedItem cacheItem) {
		// The new item belongs to the field's item collection and is listed in both collections.
		PivotItemsImpl pi = (PivotItemsImpl)getParent().getPivotItems();
		PivotItemImpl newItem = new PivotItemImpl(pi, cacheItem.getName());
		
		newItem.setFormula(cacheItem.getFormula());
		
		// attach the item to the calculated items and to the
		// item collection right under the field
		add(newItem);
		pi.add(newItem);
		
		return newItem;
	}
	
	private PivotCacheImpl getPivotCache() {
		
		return (PivotCacheImpl)getParent().getParent().getParent().getPivotCache();
	}
}
