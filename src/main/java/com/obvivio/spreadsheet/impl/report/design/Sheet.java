package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

import java.util.ArrayList;
import java.util.List;

public class Sheet extends ContainableContainer implements Copyable<Sheet>
{
	private static final int DEFAULT_HEIGHT = 25;
	private static final int DEFAULT_WIDTH = 20;
	
	private final SheetGroup containingGroup;
	private DataRange rootDataRange;
	private Section rowRoot;
	private Section columnRoot;
	
	/**
	 * Initialize the Sheet, overlaying the Section roots. With the
	 * properly created DataRange and Sections, the Sheet automatically has
	 * DEFAULT_HEIGHT rows and DEFAULT_WIDTH columns.
	 */
	Sheet(String name, SheetGroup sheetGroup)
	{
		super(name, DEFAULT_HEIGHT, DEFAULT_WIDTH);
		// Each root section is created with the sheet's default size so the overlay matches the
		// sheet's 25 rows and 20 columns.
		rowRoot = new SheetRootSection("-----ROWROOT-----", Direction.row, DEFAULT_HEIGHT, DEFAULT_WIDTH);
		columnRoot = new SheetRootSection("-----COLROOT-----", Direction.column, DEFAULT_HEIGHT, DEFAULT_WIDTH);
		// Overlaying a blank sheet cannot lose content, so ContentLossException is treated as an
		// internal error.
		try
		{
			// The overlay result replaces the created root, and later grows and shrinks use it.
			rowRoot = overlaySection(rowRoot, 0, true);
			columnRoot = overlaySection(columnRoot, 0, true);
		}
		catch (ContentLossException e)
		{
			assert false : "Should not be any content to lose";
			throw new IllegalStateException("Unexpected exception");
		}
		
		// The root DataRange is where the row and column roots cross; it can only be found after
		// both overlays.
		rootDataRange = rowRoot.getDataRange(columnRoot);
		containingGroup = sheetGroup;
	}

	private Sheet(SheetCopier copier, CopyInfo copyInfo, Sheet sourceObject)
	{
		super(copier, copyInfo, sourceObject);
		copier.registerCopy(copyInfo, sourceObject, this);
		
		// Every field is resolved through copyInfo, so the copy points to copied roots and group,
		// not the source's.
		this.rootDataRange = copyInfo.getDestinationObject(sourceObject.rootDataRange);
    	this.rowRoot = copyInfo.getDestinationObject(sourceObject.rowRoot);
    	this.columnRoot = copyInfo.getDestinationObject(sourceObject.columnRoot);
		this.containingGroup = copyInfo.getDestinationObject(sourceObject.containingGroup);
	}

	@Override
	public boolean isSheet()
	{
		return true;
	}

	@Override
	public Sheet asSheet()
	{
		return this;
	}

	public SheetGroup getParentGroup()
	{
		return containingGroup;
	}

	@Override
	public DataRange getDataRange()
	{
		return rootDataRange;
	}

	@Override
	public String toString()
	{
		return "Sheet:" + this.getName();
	}
	
	public List<DataRange> getAllDataRanges()
	{
		ArrayList<DataRange> allDataRanges = new ArrayList<DataRange>();
		buildAllDataRanges(getDataRange(), allDataRanges);
		return allDataRanges;
	}
	
	/**
	 * This worker function finds all DataRanges under the given container. The
	 * assumption is that every Containable can be found by crawling all children
	 * containers, starting with the root set of containers. However, because
	 * sections from two separate layouts can refer to the same containable list,
	 * we have to be sort of careful of directions..
	 */
	private void buildAllDataRanges(ContainableContainer container, List<DataRange> dataRangeList)
	{
		// Ranges are collected only in the row pass; the column pass just recurses through
		// non-range containers, so a range reached from both directions is not listed twice.
		for(ContainableContainer childContainer : container.getContainableContainers(Direction.row))
		{
			if(childContainer.isDataRange())
				dataRangeList.add(childContainer.asDataRange());
			buildAllDataRanges(childContainer, dataRangeList);
		}
		for(ContainableContainer childContainer : container.getContainableContainers(Direction.column))
		{
			// DataRanges found in the column pass are skipped entirely, including their children.
			if(!childContainer.isDataRange())
				buildAllDataRanges(childContainer, dataRangeList);
		}
	}
	
	/**
	 * Grows the sheet in the given Direction.
	 */
	@Override
	public List<ShrinkSpec> grow(Direction direction, int position, int length) throws IllegalArgumentException
	{
		// Growth is routed to the root section for that direction, which maintains the layout for
		// it.
		return direction.isRow() ? rowRoot.grow(direction, position, length) : columnRoot.grow(direction, position, length);
	}

	/**
	 * The position of a sheet is defined as being position zero.
	 */
	@Override
	public int getPosition(Direction direction)
	{
		return 0;
	}

	/**
	 * A Sheet's sheet position has no meaning.
	 */
	@Override
	public int getSheetPosition(Direction direction)
	{
		return 0;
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
			throw new IndexOutOfBoundsException("Bad sheet section container parent index: " + index);
		return containingGroup;
	}

	@Override
	public boolean isInReport()
	{
		// A sheet with no containing group is not in the report.
		return containingGroup != null;
	}

	/**
	 * A Sheet cannot be crossed in any direction. Sheet children can be
	 * acquired using other means.
	 */
	@Override
	public boolean isCrossable(Direction direction, int position)
	{
		return false;
	}

	@Override
	public Copier<Sheet> getCopier()
	{
		return new SheetCopier();
	}

	public SheetGroup getBook()
	{
		// Throws NullPointerException when the sheet has no containing group.
		return containingGroup.getBook();
	}
	
	@Override
	public void shrink(Direction direction, int position, int amount, boolean allowContentLoss) throws IllegalArgumentException, ContentLossException
	{
		// Shrinking is routed to the root section for the direction, just as growth is.
		if(direction.isRow())
			rowRoot.shrink(direction, position, amount, allowContentLoss);
		else
			columnRoot.shrink(direction, position, amount, allowContentLoss);
	}

	/**
	 * A Sheet has no container, so this grow event is handled in a way that
	 * propagates no change anywhere.<br>
	 * 
	 * Return an empty list.
	 */
	@Override
	List<ShrinkSpec> handleGrow(ContainableContainer growContainer, Direction growDirection, int growAmount)
	{
		return new ArrayList<ShrinkSpec>();
	}

	/**
	 * A Sheet has no container, so this shrink event is handled in a way that
	 * propagates no change anywhere.<br>
	 * 
	 * Do nothing..
	 */
	@Override
	void handleShrink(ContainableContainer shrinkContainer, Direction shrinkDirection, int shrinkAmount)
	{
	}

	/**
	 * A Sheet has no container, therefore a push does nothing.
	 */
	@Override
	void push(Direction direction, int pushAmount, int pushIndex)
	{
	}

	/**
	 * A Sheet has no container, therefore a pull does nothing.
	 */
	@Override
	void pull(Direction direction, int pullAmount, int pullIndex) throws IllegalArgumentException
	{
	}
	
	private class SheetCopier extends Copier<Sheet>
	{
		@Override
		protected Sheet makeDeepCopy(CopyInfo copyInfo)
		{
			return new Sheet(this, copyInfo, Sheet.this);
		}
	}
}
