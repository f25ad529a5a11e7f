package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.pivot.CalculatedFields;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

/**
 * Maintain a collection of calculated fields.
 *
 */
public class CalculatedFieldsImpl extends PivotFieldsImpl implements CalculatedFields {

	CalculatedFieldsImpl(PivotFieldManager parent) {
		super(parent);	
	}
	
	@Override
	public PivotField add(String name, String formula) throws IllegalArgumentException {

		// Names must be unique within the collection; a duplicate is rejected before anything is
		// added to the cache.
		if (contains(name)) {

			throw new IllegalArgumentException("Formula name already exists.");
		}
		
		assert(APILogger.logMethod(this, "add", name, formula));
		
		// The field is created by the cache, so it is looked up by name afterwards.
		getPivotCache().addCalculatedField(name, formula);
		
		PivotFieldImpl f = (PivotFieldImpl)get(name);
		
		return f;
	}

	/**
	 * Add a field to the list of calculated fields, passing along the formula.
	 * 
	 * @param source May not be null.
	 * @return the new field
	 */
	PivotFieldImpl add(PivotCacheField source) {
		// Called with a cache field that carries a formula; the field starts hidden and cannot be
		// dragged to any area.
		PivotFieldImpl f = new PivotFieldImpl(this, source);
		
		f.setFormula(source.getFormula());
		
		f.setOrientation(PivotFieldOrientation.hidden);
		f.setDragToRow(false);
		f.setDragToColumn(false);
		f.setDragToPage(false);
		
		// Calculated fields get the automatic subtotal, which maps to AccumulatorBlank.
		f.setSubtotal(SubtotalType.automatic, true);
		
		add(f);
		
		return f;
	}
	
	private PivotCacheImpl getPivotCache() {
		
		return (PivotCacheImpl)getParent().getPivotCache();
	}
}
