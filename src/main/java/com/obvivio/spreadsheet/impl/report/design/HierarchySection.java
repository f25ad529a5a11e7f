package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;

/**
 * A HierarchySection is a class that sits on top of a Section and overlays
 * information that makes the contents of the section take effect from a
 * given starting depth of the data hierarchy.
 */
public class HierarchySection extends Section
{
	/**
	 * The level of the hierarchy at which the contents take effect. It must
	 * be greater than the starting depth of any enclosing HierarchySection.
	 */
	private int startingDepth = 0;

	/**
	 * The depth is validated against the overlaid section's container before it is stored; an
	 * invalid depth throws before the object is complete.
	 */
	HierarchySection(Section section, int startingDepth)
	{
		super(section);
		validateStartingDepth(getContainer(), startingDepth);
		this.startingDepth = startingDepth;
	}

	/**
	 * Copy constructor used by the copier; the depth is copied without validation because the
	 * source already satisfied it.
	 */
	private HierarchySection(HierarchySectionCopier copier, CopyInfo copyInfo, HierarchySection sourceObject)
	{
		super(copier, copyInfo, sourceObject);
		this.startingDepth = sourceObject.startingDepth;
	}

	public int getStartingDepth()
	{
		return startingDepth;
	}

	/**
	 * Throws IllegalArgumentException and keeps the old depth if the new depth is not greater than
	 * the enclosing depth.
	 */
	public void setStartingDepth(int startingDepth)
	{
		validateStartingDepth(getContainer(), startingDepth);
		this.startingDepth = startingDepth;
	}

	/**
	 * Hook ranges contained anywhere in this HierarchySection to the query
	 * belonging to that HierarchySection. Although DataRanges do not change
	 * ranges when their queries change, we need to ensure that any DataRange
	 * inside this HierarchySection is aware of the correct query.
	 */
	@Override
	protected void rehookDataRange(DataRange dataRange)
	{
		rehook(dataRange, Direction.row);
		rehook(dataRange, Direction.column);
	}
	
	// Updates the query of the given range from whichever of its two parents
	// is a DataRange, then recurses into its nested ranges.
	private void rehook(DataRange dataRange, Direction direction)
	{
		// Iterates the ranges that the parent on the opposite axis holds in this direction; the
		// range is only processed if it is found there.
		for(DataRange candidate : ((ContainableContainer) dataRange.getParentContext(direction.opposite().isRow() ? 0 : 1)).getDataRanges(direction))
		{
			if(candidate == dataRange)
			{
				assert candidate.getParentContext(0) instanceof ContainableContainer
						&& candidate.getParentContext(1) instanceof ContainableContainer;
				ContainableContainer container0 = (ContainableContainer) candidate.getParentContext(0);
				ContainableContainer container1 = (ContainableContainer) candidate.getParentContext(1);
				// Both parents are checked; when both are DataRanges, the second update is applied
				// last.
				if(container0.isDataRange())
					candidate.updateQuery(container0.asDataRange().getQuery());
				if(container1.isDataRange())
					candidate.updateQuery(container1.asDataRange().getQuery());
				// Nested ranges are rehooked recursively, in the same direction only.
				for(DataRange deeperCandidate : candidate.getDataRanges(direction))
					rehook(deeperCandidate, direction);
			}
		}
	}

	/**
	 * With no enclosing HierarchySection the base depth is 1, so the starting depth must be at
	 * least 2; an equal depth is rejected.
	 */
	private void validateStartingDepth(ContainableContainer container, int startingDepth) throws IllegalArgumentException
	{
		int parentBaseDepth = 1;
		if(container != null && container.isSection() && container.asSection().isHierarchySection())
			parentBaseDepth = container.asSection().asHierarchySection().getStartingDepth();
		if(startingDepth <= parentBaseDepth)
			throw new IllegalArgumentException("Starting depth must be greater that parent's starting depth.");
	}
	
	/**
	 * Query, parent count and parent contexts all delegate to the overlaid section's container.
	 */
	@Override
	public DesignQuery getQuery()
	{
		return getContainer().getQuery();
	}
	
	@Override
	public int getParentContextCount()
	{
		return getContainer().getParentContextCount();
	}

	@Override
	public ReportContext getParentContext(int index)
	{
		return getContainer().getParentContext(index);
	}

	@Override
	public boolean isHierarchySection()
	{
		return true;
	}

	@Override
	public HierarchySection asHierarchySection()
	{
		return this;
	}

	/**
	 * A deep copy stays a HierarchySection and keeps its starting depth.
	 */
	@Override
	public Copier<Section> getCopier()
	{
		return new HierarchySectionCopier();
	}

	private class HierarchySectionCopier extends SectionCopier
	{
		@Override
		protected HierarchySection makeDeepCopy(CopyInfo copyInfo)
		{
			return new HierarchySection(this, copyInfo, HierarchySection.this);
		}
	}
}
