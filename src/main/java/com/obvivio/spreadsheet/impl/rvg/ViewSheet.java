/*
 * Places a design sheet in the view tree as the top of its chain of view containers, under a
 * SheetGroupBurst. Its position is zero in every direction, and it is always flushable. Its own
 * query is asserted to be inherited and empty, so column values and context values come from the
 * containing burst. Context and common-ancestor lookups it cannot answer are passed to that burst,
 * while container lookups stop at the sheet.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Sheet;

import java.sql.SQLException;

class ViewSheet extends ViewContainableContainer {

	private final String name;
	private final Sheet sheet;
	private final SheetGroupBurst containingBurst;

	ViewSheet(SheetGroupBurst burst, Sheet designSheet,
			String sheetName, ViewQuery query) throws ClassNotFoundException
	{
		super(designSheet, query);
		name = sheetName;
		sheet = designSheet;
		containingBurst = burst;
	}

	public String toString() {
		return "ViewSheet:" + sheet.getName();
	}

	@Override
	public int getPosition(Direction direction) {
		// The sheet anchors layout, so it reports zero in both directions regardless of content.
		return 0;
	}

	@Override
	public Object getContextValue(String userColumn) throws IllegalStateException,
			IllegalArgumentException, SQLException
	{
		assert getQuery().isDesignInherited() && getQuery().isEmpty()
				: "Sheet query cannot be mucked with";

		// Only group-by aliases of the burst's query, both inherited and its own, are valid keys;
		// any other key fails here instead of being looked up.
		if (!containingBurst.getQuery().getGroupByColumns().contains(userColumn))
			throw new IllegalArgumentException("key not in context");
		return containingBurst.getValue(userColumn);
	}

	String getName() {
		return name;
	}

	@Override
	Object getValue(String userColumn) throws IllegalArgumentException, SQLException {

		assert getQuery().isDesignInherited() && getQuery().isEmpty()
				: "Sheet query cannot be mucked with";
		return containingBurst.getValue(userColumn);
	}

	// By definition the ViewSheet is its own context
	@Override
	ViewDataHolder findContext(ReportContext label) {
		if (label == getDesignContainable())
			return this;
		else
			return containingBurst.findContext(label);
	}

	/**
	 * Returns true unconditionally for a ViewSheet
	 */
	boolean isFlushable() {
		return true;
	}

	Sheet getSheet() {
		return this.sheet;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	void init() throws SQLException, ClassNotFoundException {
		super.init();
	}

	@Override
	ViewSheet getViewSheet() {
		return this;
	}

	@Override
	ViewDataHolder findCommonAncestor(ReportContext label) {
		if (getDesignContainable().containsContext(label))
			return this;
		return containingBurst.findCommonAncestor(label);
	}

	@Override
	ViewContainableContainer getContainingViewContainableContainer(ContainableContainer dc) {
		// Returning null instead of delegating ends the upward search at the sheet, so a design
		// container outside this sheet yields null.
		return (dc == sheet) ? this : null;
	}

	SheetGroupBurst getContainingBurst() {
		return this.containingBurst;
	}
}
