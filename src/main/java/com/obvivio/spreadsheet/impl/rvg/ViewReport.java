package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

import java.util.HashMap;

/**
 * Represents a section-aware tree version of a design Report.
 */
final class ViewReport extends BookGroupBurstHolder {
	private final HashMap<SheetGroup, Integer> bookNameMap = new HashMap<SheetGroup, Integer>();
	private final HashMap<DesignQuery, ViewQuery> viewQueryMap = new HashMap<DesignQuery, ViewQuery>();

	ViewReport(BookGroup b, ViewQuery viewQuery) throws ClassNotFoundException {
		super(null, null, b, viewQuery);
		// The report's own design query maps to the view query passed in, so getViewQuery reuses
		// it rather than creating a second one.
		viewQueryMap.put(b.getQuery(), viewQuery);

		// This checks that this instance is, in fact a report, not a
		// group.
		assert b.isReport();
	}

	@Override
	ViewReport getViewReport() {
		return this;
	}

	// This finds the next workbook book name for the group. (Sort of a basic
	// "generate a new number from scratch" thing)
	// Like it sounds, you have to be able to do this from the top!
	String getNextBookName(SheetGroup group) {
		// Numbers start at 1 per group, e.g. group "Book" yields Book1, then Book2.
		Integer next = bookNameMap.get(group);
		if (next == null)
			next = 1;
		bookNameMap.put(group, next + 1);

		return group.getName() + next;
	}

	// This gets, and if necessary caches, the view query associated with
	// a design query (or creates one if necessary).
	ViewQuery getViewQuery(DesignQuery dq) throws ClassNotFoundException {
		// One ViewQuery per DesignQuery, so holders sharing a design query share its statements
		// and connection.
		ViewQuery result = viewQueryMap.get(dq);
		if (result == null) {
			result = new ViewQuery(dq);
			viewQueryMap.put(dq, result);
		}

		return result;
	}

}
