/*
 * Wraps a core design sheet behind the public Sheet interface. Reads go straight to the core
 * sheet, which getCoreSheet narrows from the shared container with asSheet. Grow and shrink
 * instead build a sheet command from the activity package factory on each call, after mapping the
 * public Direction to the core one. fromAPI recovers the implementation from a public Sheet by a
 * cast.
 */
package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.api.ContentLossException;
import com.obvivio.spreadsheet.api.DataRange;
import com.obvivio.spreadsheet.api.Direction;
import com.obvivio.spreadsheet.api.Sheet;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Implementation of the Sheet interface.
 */
public class SheetImpl extends ContainableContainerImpl implements Sheet {
	@UnitTestAnnotation(excludePublicClassTest=true)
	public static SheetImpl fromAPI( Sheet sheet ) {
		// The cast throws ClassCastException for any Sheet not created by this implementation.
		return (SheetImpl)sheet;
	}

	SheetImpl(ReportImpl report, com.obvivio.spreadsheet.impl.report.design.Sheet sheet) {
		super(report, sheet);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DataRange getDataRange() {
		// Each call builds a new DataRange wrapper around the core sheet's current range.
		return PackageFactory.createDataRange(getReport(), getCoreSheet().getDataRange());
	}

	public com.obvivio.spreadsheet.impl.report.design.Sheet getCoreSheet() {
		return getCoreContainableContainer().asSheet();
	}

	@Override
	public void grow(Direction direction, int position, int amount)
	throws IllegalArgumentException {

		// A fresh command is created for every call, so the change goes through the activity layer
		// rather than editing the core sheet directly.
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createSheetCommand(getReport(), getCoreSheet()).grow(
			api2CoreDirection(direction), position, amount);

	}

	@Override
	public void shrink(Direction direction, int position, int count, boolean allowContentLoss)
	throws IllegalArgumentException, ContentLossException {

		try {
			com.obvivio.spreadsheet.impl.activity.PackageFactory.createSheetCommand(getReport(), getCoreSheet()).shrink(
				api2CoreDirection(direction), position, count, allowContentLoss);
		} catch (com.obvivio.spreadsheet.impl.report.design.ContentLossException e) {
			// The core exception is wrapped in the public ContentLossException so callers only see
			// public API types.
			throw new ContentLossException(e);
		}

	}

}
