package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Section;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class ViewSection extends ViewContainableContainer {

	// The direction of the section determines the way in which its composite
	// group bys interact with, i.e. accumulate on, the direction not of
	// the section.
	private final Section designSection;
	private final ViewContainableContainer viewContainer;
	private Map<ViewSection, ViewDataRange> viewDataRanges
	= new HashMap<ViewSection, ViewDataRange> ();
	/**
	 * Cached positions, one slot per direction; -1 means not yet computed.
	 */
	private final int[] positionCache = {-1, -1};

	ViewSection(Section def, ViewContainableContainer container, ViewQuery query)
		throws ClassNotFoundException
	{
		super(def, query);
		designSection = def;
		viewContainer = container;
	}

	@Override
	void finishLayout() {
		// We don't need this anymore.
		viewDataRanges = null;

		super.finishLayout();
	}

	public String toString() {
		return "VS:" + super.toString();
	}

	public ViewSection asViewSection() { return this; }

	/**
	 * Returns the position of this section, *after* resizing
	 * because of pushes. This is a recursive function.
	 */
	@Override
	public int getPosition(Direction direction) {

		if (this.positionCache[direction.getIndex()] == -1) {

			// Across its own direction a section simply sits at its container's position.
			if (direction != designSection.getDirection()) {

				// In the case that this section's direction is *not* the direction
				// we're asking about, we use the *recursive* version of getPosition
				this.positionCache[direction.getIndex()]
				             = viewContainer.getPosition(direction);

			} else {
				// In this case, we are getting the position of a section in
				// its own direction.  This is complicated because the position
				// of a section is also affected by its data ranges.
				this.positionCache[direction.getIndex()]
				             = viewContainer.getPosition(this, direction);

				// Along its own direction the section starts no earlier than the furthest unpushed
				// position of the data ranges beside it.
				for (ViewContainable containable : getContent(direction.opposite())) {

					// We only need to get the position of DataRanges.
					if (!containable.getDesignContainable().isDataRange())
						continue;

					int length = containable.asViewDataRange().getUnpushedPosition(direction);
					// Only larger values replace the cached position, so the result is the
					// maximum.
					if (length > this.positionCache[direction.getIndex()])
						positionCache[direction.getIndex()] = length;
				}
			}
		}

		return positionCache[direction.getIndex()];
	}

	@Override
	public Section getDesignContainable() {
		return super.getDesignContainable().asSection();
	}

	/**
	 * Returns the value for the given key in this ViewSection. The precondition
	 * to this function is that this ViewSection's query does not vary (in some
	 * meaningful way) among sub-bursts.
	 */
	@Override
	public Object getContextValue(String userColumn)
			throws IllegalStateException, IllegalArgumentException, SQLException
	{
		// Context is only available for inherited designs and hierarchies.
		if (!getQuery().isDesignInherited() && getDesignContainable().getQuery().getHierarchy() == null)
			throw new IllegalStateException("No context");

		if (!viewContainer.getQuery()
				.getGroupByColumns().contains(userColumn))
		{
			// Value was not in the context of the container
			if (getDesignContainable().asSection().getQuery().getHierarchy() != null)
				return null;

			throw new IllegalArgumentException("key not in context");
		}
		return viewContainer.getValue(userColumn);
	}

	/**
	 * Gets the value for the named column, where it can be reasonably
	 * determined to have one value.
	 */
	@Override
	Object getValue(String userColumn) throws IllegalArgumentException, SQLException {

		// The section's own data is used when the design is not inherited, or for a non-empty
		// query that is a hierarchy section or whose column is not grouped by the container;
		// otherwise the value comes from the container.
		if (!getQuery().isDesignInherited() || (getQuery().isEmpty() == false
				&&
			(getDesignContainable().asSection().isHierarchySection() ||
				!viewContainer.getQuery().getGroupByColumns().contains(userColumn)))) {

			return super.getValue(userColumn);
		}
		else {
			return viewContainer.getValue(userColumn);
		}
	}

	/**
	 * Implementation of context-finding primitives, based on (and required by
	 * at least the Formula design tree.
	 */
	@Override
	ViewDataHolder findContext(ReportContext label) {

		if (label == getDesignContainable())
			return this;
		return viewContainer.findContext(label);
	}

	/**
	 * Returns whether this section can be flushed. It can only be flushed
	 * if it is a row section and its container can be flushed.
	 */
	@Override
	boolean isFlushable() {
		// A column section is never flushable, whatever its container.
		return designSection.getDirection().isRow() && getViewContainer().isFlushable();
	}

	ViewContainableContainer getViewContainer() {
		return viewContainer;
	}

	// THINK I don't think that this section should have advance knowledge of
	// ViewDataRange. Can't this information be masked somehow?
	void addViewDataRange(ViewSection requester, ViewDataRange vdr) {
		// Ranges are keyed by the requesting section; this map is dropped by finishLayout, so
		// calls after it fail.
		viewDataRanges.put(requester, vdr);
	}

	ViewDataRange getViewDataRange(ViewSection requester) {
		return viewDataRanges.get(requester);
	}

	/**
	 * Indicates whether this ViewSection lies within the given section, either
	 * directly or through the parent sections of enclosing data ranges.
	 */
	boolean inSectionContext(ViewSection another) {

		final Direction dir = getDesignContainable().getDirection();

		// Both sections must share the same direction.
		assert dir == another.getDesignContainable().getDirection();

		ViewContainableContainer parentBurst = getViewContainer();

		if (parentBurst == another)
			return true;

		if (!parentBurst.getDesignContainable().isDataRange())
			return false;

		// Through a data range the search continues with the range's parent section in the same
		// direction, recursively.
		ViewSection parentSection
			= parentBurst.asViewDataRange().getParentSection(dir);

		return parentSection == another
			|| parentSection.inSectionContext(another);
	}

	/**
	 * Returns the ViewSheet that contains this section.
	 */
	@Override
	ViewSheet getViewSheet() {
		return viewContainer.getViewSheet();
	}

	/**
	 * The containers must have a way of finding the context at a given point
	 * in the view tree. This is complicated by the fact that we intentionally
	 * make an artifical tree. Needed by the Formula design tree
	 */
	@Override
	ViewDataHolder findCommonAncestor(ReportContext label) {

		if (getDesignContainable().containsContext(label))
			return this;
		else
			return getViewContainer().findCommonAncestor(label);
	}

	@Override
	ViewContainableContainer getContainingViewContainableContainer(ContainableContainer dc) {
		// Answers for its own design section, otherwise defers to the container.
		return ((dc == designSection) ? this
				: viewContainer.getContainingViewContainableContainer(dc));
	}

	/**
	 * This method returns true if all of the ViewRow instances in this ViewSection
	 * and its various subcontainers are the first burst.
	 */
	@Override
	boolean isFirstBurst(Direction dir) {

		// Along its own direction the container is asked about this burst; across it, about the
		// container itself.
		return ((getDesignContainable().getDirection() == dir)
				? viewContainer.isFirstBurst(this, dir)
				: viewContainer.isFirstBurst(dir));
	}

	/**
	 * This method returns true if all of the ViewRow instances in this ViewSection
	 * and its various subcontainers are the last burst.
	 */
	@Override
	boolean isLastBurst(Direction dir) {

		return ((getDesignContainable().getDirection() == dir)
				? viewContainer.isLastBurst(this, dir)
				: viewContainer.isLastBurst(dir));
	}

	/**
	 * Returns the previous burst in the same direction
	 * @param direction the same direction as this section.
	 */
	@Override
	ViewContainableContainer getPreviousBurst(Direction direction) {

		// Previous and next bursts only exist along the section's own direction.
		if (getDesignContainable().getDirection() != direction)
			throw new IllegalStateException("Can only get the previous section burst "
						+ "in the same direction as the section");

		return viewContainer.getPreviousBurst(this, direction);
	}

	/**
	 * Returns the next burst in the same direction
	 * @param direction the same direction as this section.
	 */
	@Override
	ViewContainableContainer getNextBurst(Direction direction) {

		if (getDesignContainable().getDirection() != direction)
			throw new IllegalStateException("Can only get the previous section burst "
						+ "in the same direction as the section");

		return viewContainer.getNextBurst(this, direction);
	}
}
