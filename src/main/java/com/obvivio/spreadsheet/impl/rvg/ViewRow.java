package com.obvivio.spreadsheet.impl.rvg;

/**
 * Represents a row in the views part of the report visitor generator
 * tree. (The report visitor tree that concerns itself with things
 * like the section tree and query data, not the final spreadsheet.)
 */
class ViewRow extends ViewCellAggregate {

	ViewRow(ViewContainableContainer containingBurst) {
		super(containingBurst);
	}

	@Override
	public ViewRow asViewRow() {
		return this;
	}
}
