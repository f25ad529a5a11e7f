/*
 * A sheet group seen as a book; the constructor rejects any core group whose isBook is false with
 * IllegalArgumentException.
 */
package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.api.Book;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

public class BookImpl extends SheetGroupImpl implements Book {
	BookImpl(ReportImpl report, SheetGroup sheetGroup) {
		super(report, sheetGroup);
		if (!sheetGroup.isBook())
			throw new IllegalArgumentException("The sheet group is not a book");
	}
}
