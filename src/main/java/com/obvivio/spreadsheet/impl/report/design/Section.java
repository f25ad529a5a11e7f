package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * A Section is the non-leaf ContainableContainer node object. A Section's
 * contents can either vary in rows, meaning that its Rows are laid out
 * vertically, or it can vary in columns, meaning its Columns are laid out
 * horizontally. Therefore a Row can only be in a Section that is varying
 * in columns, and a Column can only be in a Section that is varying in
 * rows.<br>
 * <br>
 * Careful effort has been expended to make sure that this class is a subclass
 * of ContainableContainer and only of ContainableContainer is a sort of
 * "gateway" object to the Containable objects that makes any business logic
 * to do with container/containable interaction is transparent to
 * ContainableContainer implementations. That is to say, any code written for
 * one implementation such as this will work for any other implementation,
 * such as the PageGroup or BookGroup, and vice versa.
 */
public class Section extends ContainableContainer implements Copyable<Section>
{
	private ContainableContainer container = null;
	private Direction direction;

	Section(String name, Direction direction, int defaultNumRows, int defaultNumCols)
	{
		super(name, defaultNumRows, defaultNumCols);
		assert direction != null;
		this.direction = direction;
	}
	
	/**
	 * Shallow copy that shares the source's container and direction; HierarchySection uses it to
	 * overlay an existing section.
	 */
	protected Section(Section sourceObject)
	{
		super(sourceObject);
		this.container = sourceObject.container;
		this.direction = sourceObject.direction;
		continueShallowCopy();
	}
	
	/**
	 * Registers before the container is resolved, so references back to this section among
	 * already-copied objects find this copy.
	 */
	protected Section(SectionCopier sectionCopier, CopyInfo copyInfo, Section sourceObject)
	{
		super(sectionCopier, copyInfo, sourceObject);
		sectionCopier.registerCopy(copyInfo, sourceObject, this);
		this.container = copyInfo.getDestinationObject(sourceObject.container);
		this.direction = sourceObject.direction;
	}

	/**
	 * Returns the ContainableContainer that contains this Section. If the
	 * Section is a root Section, then there is no container and null is
	 * returned.
	 * 
	 * @return The container; null if this Section is a root section
	 */
	public ContainableContainer getContainer()
	{
		return container;
	}
	
	/**
	 * Returns the Direction in which this Section varies.
	 */
	public Direction getDirection()
	{
		return direction;
	}
	
	public int getPosition()
	{
		return getContainer().getPosition(this, direction);
	}
	
	public int getLength()
	{
		return getLength(direction);
	}

	@Override
	public int getPosition(Direction direction)
	{
		// Only the section's own direction has an offset within the container; across it the
		// section starts at 0.
		return (direction == this.direction) ? getContainer().getPosition(this, direction) : 0;
	}

	@Override
	public int getSheetPosition(Direction direction)
	{
		// Throws NullPointerException for a root section, which has no container.
		return container.getSheetPosition(direction) + getPosition(direction);
	}
	
	@Override
	public DataRange getDataRange()
	{
		return container != null ? container.getDataRange() : null;
	}
	
	@Override
	public int getParentContextCount()
	{
		return 1;
	}

	@Override
	public ReportContext getParentContext(int index)
	{
		if(index != 0)
			throw new IndexOutOfBoundsException("Bad section parent index: " + index);
		return container;
	}
	
	/**
	 * Insert an already existing section as a child of this section. As with
	 * <code>insertCell(...)</code>, if there is not enough free space, then
	 * an exception is thrown. 
	 * 
	 * @param toBeInserted
	 *            The section to be inserted into this section
	 * @param position
	 *            The position in which to insert it
	 * @param abutting
	 *            Whether the direction is abutting (after) or non-abutting
	 *            (before) the position
	 * @param startingDepth
	 *            The starting depth of the hierarchy at which the new section
	 *            becomes active; it must be greater than the parent's
	 *            starting depth
	 * @return The new HierarchySection overlaying {@code toBeInserted}
	 * 
	 * @throws IllegalStateException
	 *             if the query of this section has no hierarchy
	 * @throws IllegalArgumentException
	 *             if any of the following is true:
	 *             <ul>
	 *             		<li>position < 0</li>
	 *             		<li>position > length of this container in the
	 *             			direction of {@code toBeInserted}</li>
	 *             </ul>
	 * @throws UnsupportedOperationException
	 *             if no method exists to place a {@code Section} of the same
	 *             direction as {@code this} into {@code this}
	 * @throws NotEnoughSpaceException
	 *             if there is not enough free space adjacent to {@code position}
	 * @throws ContentLossException
	 *             if the only free space available has content in it
	 */
	public HierarchySection insertHierarchySection(Section toBeInserted, int position, boolean abutting, int startingDepth) throws IllegalArgumentException, UnsupportedOperationException, NotEnoughSpaceException, ContentLossException
	{
		// Throws NullPointerException if this section has no query.
		if(this.getQuery().getHierarchy() == null)
			throw new IllegalStateException("Must have a hierarchy to add a hierarchy section.");
		HierarchySection hSection = new HierarchySection(toBeInserted, startingDepth);
		// Insertion happens before the container is cleared, so a failed insertion leaves
		// toBeInserted attached.
		this.insertSection(hSection, position, abutting);
		// The overlaid section is detached so that only the HierarchySection is reachable from
		// this container.
		toBeInserted.container = null;
		return hSection;
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(direction != null ? (direction.isRow() ? " ROW" : " COL") : "NO DIR");
		sb.append(")");
		return sb.toString();
	}
	
	@Override
	public Section asSection() throws IllegalStateException
	{
		return this;
	}

	@Override
	public boolean isSection()
	{
		return true;
	}

	@Override
	public boolean isCrossable(Direction direction, int position)
	{
		// A section can't be crossed along its own direction; other directions defer to the
		// superclass rule.
		if(direction == this.getDirection())
			return false;
		return super.isCrossable(direction, position);
	}

	
	@Override
	public boolean isInReport()
	{
		// A root section has a null container, and a disembodied container is not in the report,
		// so both yield false.
		return container != null && !container.isDisembodied();
	}

	public boolean isHierarchySection()
	{
		return false;
	}

	public HierarchySection asHierarchySection() throws IllegalStateException
	{
		throw new IllegalStateException("Is not a HierarchySection");
	}

	/**
	 * Grows the Section in the given Direction, as long as that
	 * direction is the Section's Section direction. For
	 * the sake of Container utility methods, this implementation
	 * also supports the notion of Section growth in a Direction
	 * other than the Section direction, but only if a container
	 * exists and so growth in that Direction is delegated to that
	 * container. If no container exists and the actual Section
	 * Direction is requested, the growth calls
	 * {@code hookNewCellAggregates(Direction, int, int)} but overriding
	 * this method may change how that works.
	 */
	@Override
	List<ShrinkSpec> grow(Direction direction, int position, int amount) throws IllegalArgumentException
	{
		// Zero or negative amounts are rejected before any change is made.
		if(amount <= 0)
			throw new IllegalArgumentException("Grow amount must be positive");
		List<ShrinkSpec> shrinkList;
		// Growth along the section's own direction, or with no container, is applied here; growth
		// across it is delegated to the container.
		if(container == null || direction == this.direction)
		{
			// The container reacts first, then this section's own ShrinkSpec goes at the front of
			// the list so it is undone first.
			shrinkList = (container != null) ? container.handleGrow(this, direction, amount) : new ArrayList<ShrinkSpec>();
			shrinkList.add(0, new ShrinkSpec(this, direction, position, amount));
			hookNewCellAggregates(direction, indexOf(direction, position), amount);
		}
		else
			shrinkList = container.grow(direction, container.getLength(direction), amount);
		return shrinkList;
	}

	@Override
	void shrink(Direction direction, int position, int amount, boolean allowContentLoss) throws IllegalArgumentException, ContentLossException
	{
		if(amount <= 0)
			throw new IllegalArgumentException("Shrink amount must be positive");
		// Shrinking must leave at least one unit; for length 5, amounts 1 to 4 pass.
		if(amount >= getLength(direction))
			throw new IllegalArgumentException("Cannot shrink to zero or negative length");
		int posNdx = indexOf(direction, position);
		// All checks run before any change, so a refused shrink leaves the layout untouched.
		int maxShrinkAmount = getMaxPull(direction, posNdx, allowContentLoss);
		if(amount > maxShrinkAmount)
			throw allowContentLoss ?
							new ContentLossException("Cannot shrink into a container under any circumstances")
							: new ContentLossException("Cannot shrink into non-blank content without specifying allowContentLoss==true");
		if(container == null || direction == this.direction)
		{
			if(container != null)
				container.handleShrink(this, direction, amount);
			unhookCellAggregates(direction, posNdx, amount);
		}
		else
			container.shrink(direction, position, amount, allowContentLoss);
	}
	
	/**
	 * A convenience method to call {@code grow(getDirection(), position, amount)}.
	 */
	public List<ShrinkSpec> grow(int position, int amount) throws IllegalArgumentException
	{
		return grow(direction, position, amount);
	}
	
	/**
	 * Shrinks the Section in the direction of the Section itself.
	 */
	public void shrink(int position, int amount, boolean allowContentLoss) throws IllegalArgumentException, ContentLossException
	{
		shrink(direction, position, amount, allowContentLoss);
	}

	@Override
	public Copier<Section> getCopier()
	{
		return new SectionCopier();
	}
	
	/**
	 * Sets the container of this Section. Note that this method is entirely
	 * package-local and <b>does not</b> affect the Rows and Columns
	 * contained by this Section in any way.
	 */
	void setContainer(ContainableContainer newContainer)
	{
		container = newContainer;
	}

	@Override
	Section getParentForCrossSectionDataRange(Direction crossDirection) throws IllegalStateException
	{
		if(this.direction == crossDirection)
			return this;
		throw new IllegalStateException("Cannot cross a section in its own direction");
	}

	@Override
	void push(Direction direction, int pushAmount, int pushIndex) throws IllegalArgumentException, NotEnoughSpaceException
	{
		// In its own direction the request is forwarded to the container; the container's index of
		// this section plus one is passed as the push index.
		if(this.direction == direction)
			container.push(direction, pushAmount, container.indexOf(this, direction) + 1);
		else
			super.push(direction, pushAmount, pushIndex);
	}

	@Override
	void pull(Direction direction, int pullAmount, int pullIndex) throws IllegalArgumentException
	{
		// Same forwarding as push, with the index plus one passed as the pull index.
		if(this.direction == direction)
			container.pull(direction, pullAmount, container.indexOf(this, direction) + 1);
		else
			super.pull(direction, pullAmount, pullIndex);
	}

	@UnitTestAnnotation(excludePrivateInnerClassTest=true)
	protected class SectionCopier extends Copier<Section>
	{
		@Override
		protected Section makeDeepCopy(CopyInfo copyInfo)
		{
			return new Section(this, copyInfo, Section.this);
		}
	}
}
