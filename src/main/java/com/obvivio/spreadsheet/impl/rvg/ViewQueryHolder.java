package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;

/**
 * Represents an object that can hold a View query. This is introduced
 * so I can have an ViewQueryHolder that isn't itself a ViewContainable,
 * i.e. bursts.
 */
abstract class ViewQueryHolder implements ContextMap {
	private final ViewQuery m_query;
	/**
	 * The query is fixed at construction; holders without a section of their own still carry one.
	 */
	ViewQueryHolder(ViewQuery query) {
		m_query = query;
	}

	ViewQuery getQuery() {
		return m_query;
	}

	// This finds the context for the ReportContext, as terminology the grammar
	// is the same.
	abstract ViewDataHolder findCommonAncestor(ReportContext label);

	// The following are a function of knowing stuff from sections, passed up
	// through a constructor. The alternative to this is some sort of
	// initialization pattern, which may be just as good but this seems like
	// the right... tree interface.

	/**
	 * Some ViewQueryHolders contain a Container member (most do, report
	 * instance will not), however, and thus may want to give up on their
	 * reference to a Containable once they are done using it for initialization.
	 *
	 * This assumes, as it should, that the object is completed once initialized!
	 * This takes no action on children.
	 */
	abstract void finishLayout();

	/**
	 * Returns the design context this holder stands for.
	 */
	abstract ReportContext getReportContext();

	abstract Iterable<ViewContainableContainer> getViewContainableContainers(
			ContainableContainer cc, boolean isVisible);
}
