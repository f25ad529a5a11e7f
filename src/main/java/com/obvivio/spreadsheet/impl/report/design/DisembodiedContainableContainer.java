package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.util.CopierHelper;
import com.obvivio.spreadsheet.impl.util.CopyInfo;

import java.util.List;

/**
 * A DisembodiedContainableContainer is a rather odd duck: it serves as a
 * container, and as a containable, but it never gets into the rest of the
 * layout tree. Therefore a disembodied object cannot do anything that would
 * mutate the layout (adding children, adding rows/columns). Because a
 * disembodied object is not actually in the layout, it is allowed to violate
 * invariants normally enforced strictly by the other containable classes. For
 * instance, a disembodied container may contain a DataRange as a direct
 * descendant. A disembodied object also has a version of the {@code isInReport}
 * method that returns false because the object is not a descendant of the root
 * Report object and therefore is not in a structure that can actually render
 * anything.<br>
 * <br>
 * A disembodied container exists for temporary purposes. For instance, a
 * disembodied container might be constructed to compute the size of a row (or
 * rows) or a column (or columns).<br>
 * <br>
 * For various reasons, it is important that a disembodied container not be
 * reachable from within the report design tree. We might try to enforce this
 * restriction through various means, like having the constructor(s) place this
 * object in a dummy ReportContext object, but then we run into the issue of
 * needing to re-parent whatever is cross-sectioned TO a disembodied container.
 * Allowing a cross-sectioning to a disembodied container also requires that
 * the disembodied container keep a reference to its reportContext, offering a
 * path into the report tree.<br>
 * <br>
 * These objects serve so little purpose that it is probably better to simply
 * hide them from view of any tree that might get beyond the disembodied
 * container. In this case, this means that any cross-sectioning of a
 * disembodied container not only do not get hooked to the disembodied container,
 * and so do not change the disembodied container, but also do not change the
 * cross-sectioning target object at all. This restriction effectively means
 * that any cross-sectioning to a disembodied object amounts to no
 * cross-sectioning at all.
 */
public class DisembodiedContainableContainer extends ContainableContainer
{
	DisembodiedContainableContainer()
	{
		super("DISEMBODIED CONTAINER", true);
	}

	/**
	 * Creates a proxy container that contains only a Row and that row's
	 * relevant columns. The object copies a row's relevant columns from a
	 * source row, preserving any cross-sectioning for those columns. This
	 * lets the cross-sectionings of the row act as though the row were
	 * within the container, but the cross-sectioning objects are NOT
	 * changed in any way.
	 */
	DisembodiedContainableContainer(CopierHelper copier, CopyInfo copyInfo, Row sourceRow, final Row newRow, ContainableContainer sourceContainer)
	{
		// The row must be inserted before any columns so that each inserted column has a row to
		// hold the copied cell.
		this();
		insertRow(newRow, 0);
		// Next column index in this container; it advances for every source column slot, including
		// those taken by non-column containables, so copied cells keep their source offsets.
		int newRowColumn = 0;
		for(Containable sourceContainable : sourceContainer.getColumns())
		{
			if(sourceContainable.isColumn())
			{
				Column sourceColumn = sourceContainable.asColumn();
				Column newColumn = insertColumn(newRowColumn++);
				// A null cell leaves the new column empty; only existing cells are deep-copied,
				// through the shared copyInfo so cross-section references resolve to the same
				// copies.
				Cell sourceCell = sourceRow.getCell(sourceColumn);
				if(sourceCell != null)
					newRow.setCell(newColumn, copier.deepCopy(copyInfo, sourceCell));
			}
			else
			{
				// A non-column containable such as a section occupies several columns; blank
				// columns are inserted for its whole length so later columns stay aligned with the
				// source.
				for(int colNdx=0; colNdx < sourceContainable.getLength(Direction.column); colNdx++)
					insertColumn(newRowColumn++);
			}
		}
	}
	
	/**
	 * Creates a proxy container that contains only a Column and that column's
	 * relevant rows. The object copies a column's relevant rows from a
	 * source column, preserving any cross-sectioning for those rows. This
	 * lets the cross-sectionings of the column act as though the column were
	 * within the container, but the cross-sectioning objects are NOT
	 * changed in any way.
	 */
	DisembodiedContainableContainer(CopierHelper copier, CopyInfo copyInfo, Column sourceColumn, final Column newColumn, ContainableContainer sourceContainer)
	{
		// Mirror of the row constructor: the column is inserted first, then one row per source row
		// slot.
		this();
		insertColumn(newColumn, 0);
		// Next row index in this container; it advances for every source row slot, including those
		// spanned by non-row containables.
		int newColumnRow = 0;
		for(Containable sourceContainable : sourceContainer.getRows())
		{
			if(sourceContainable.isRow())
			{
				Row sourceRow = sourceContainable.asRow();
				Row newRow = insertRow(newColumnRow++);
				Cell sourceCell = sourceRow.getCell(sourceColumn);
				if(sourceCell != null)
					newRow.setCell(newColumn, copier.deepCopy(copyInfo, sourceCell));
			}
			else
			{
				// Blank rows fill the full row length of a non-row containable so later copied
				// cells stay at their source offsets.
				for(int colNdx=0; colNdx < sourceContainable.getLength(Direction.row); colNdx++)
					insertRow(newColumnRow++);
			}
		}
	}
	
	/**
	 * Other classes test this flag, for example Section.isInReport treats a disembodied container
	 * as not being in the report.
	 */
	@Override
	boolean isDisembodied()
	{
		return true;
	}
	
	/**
	 * Disembodied containers cannot be grown (they are, after all, only for
	 * taking measure).
	 */
	@Override
	List<ShrinkSpec> grow(Direction direction, int position, int length) throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException("Operation not allowed");
	}

	/**
	 * Disembodied containers cannot be shrunk (they are, after all,
	 * disembodied).
	 */
	@Override
	void shrink(Direction direction, int position, int amount, boolean allowContentLoss) throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException("Operation not allowed");
	}

	/**
	 * Pushing would move content within the layout, which a disembodied container may not change.
	 */
	@Override
	void push(Direction direction, int pushAmount, int pushIndex) throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException("Operation not allowed");
	}

	/**
	 * Pulling would move content within the layout, which a disembodied container may not change.
	 */
	@Override
	void pull(Direction direction, int pullAmount, int pullIndex) throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException("Operation not allowed");
	}

	/**
	 * The local position of any disembodied container is zero. This is
	 * valid because (a) disembodied will not be part of a container list
	 * and (b) disembodied containers are never the result of cross-
	 * sectioning.
	 */
	@Override
	public int getPosition(Direction direction)
	{
		return 0;
	}

	/**
	 * This version of getSheetPosition is invalid because disembodied
	 * ContainableContainers are not in the layout tree and so have no idea
	 * of absolute position
	 */
	@Override
	public int getSheetPosition(Direction direction)
	{
		throw new UnsupportedOperationException("Not on a sheet.");
	}

	/**
	 * Always returns null as disembodied objects are not in a data binding
	 * structure.
	 */
	@Override
	public DataRange getDataRange()
	{
		return null;
	}

	/**
	 * Always throws. Although parent context is required for any valid
	 * instance of ReportContext, the reportContext of any disembodied
	 * container cannot be part of a valid structure. The alternatives were
	 * to return a bogus structure (rather messy), or throw an exception
	 * (which seems the better option).
	 */
	@Override
	public ReportContext getParentContext(int index) throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException("No parent context for this object");
	}

	/**
	 * A disembodied container cannot be crossed and so always returns
	 * false.
	 */
	@Override
	public boolean isCrossable(Direction direction, int position)
	{
		return false;
	}

	/**
	 * A disembodied container does not have a parent.
	 */
	@Override
	public int getParentContextCount() throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException("No parent context for this object");
	}

	/**
	 * Returns false because this object is never reachable from the root report.
	 */
	@Override
	public boolean isInReport()
	{
		return false;
	}

	/**
	 * Nothing is ever cross-sectioned into a disembodied container, so no context is contained.
	 */
	@Override
	public boolean containsContext(ReportContext context)
	{
		return false;
	}
}
