package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.Range;
import com.obvivio.spreadsheet.impl.output.WindowView;
import com.obvivio.spreadsheet.impl.output.WorksheetView;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeRange;

/**
 * This class defines the attributes that control the view of the current worksheet in the window.
 *
 */
public class WorksheetViewImpl implements WorksheetView
{
	// Worksheet owner of the view
	private WorksheetImpl worksheet;

	// Panes list (basically only one pane, unless there is a split or a freeze)
	private PanesImpl panes = new PanesImpl();

	// Current selected range
	private RangeImpl rangeSelection;

	// Focused cell
	private CellImpl activeCell;

	// Flags used to show or not the option in the spreadsheet view
	private boolean displayFormulas = false;
	private boolean displayGridlines = true;
	private boolean displayHeadings = true;
	private boolean displayOutline = true;
	private boolean displayZeros = true;

	private ShapeRange shapeSelection;

	// Vertical split
	private int splitX = 0;

	// Horizontal split
	private int splitY = 0;

	// Vertical freeze
	private int frozenX = 0;

	// Horizontal freeze
	private int frozenY = 0;

	// Page break mode
	private WindowView view = WindowView.normal;

	// Right to left represetaion
	private boolean rightToLeft = false;

	// Zoom level
	private int zoom = 100;

	/**
	 * Constructor. The active cell starts at the first cell of the worksheet.
	 *
	 * @param worksheet worksheet owner of the view
	 */
	WorksheetViewImpl(WorksheetImpl worksheet)
	{
		this.worksheet = worksheet;
		// Every view starts with an active cell, and only cells checked as non-null ever replace
		// it, so getActiveCell never returns null.
		activeCell = new CellImpl( worksheet, 0, 0);
	}

	/**
	 * Pane list of the view
	 *
	 * @return list of panes
	 */
	@Override
	public PanesImpl getPanes()
	{
		return panes;
	}

	/**
	 * Set the current selection
	 *
	 * @param value the new selection
	 */
	@Override
	public void setSelection(Range value)
	{
		assert APILogger.logMethod( this, "setSelection", value);
		if ( value == null)
		{
			rangeSelection = null;
			return;
		}
		// Only RangeImpl is accepted. Any other Range implementation fails this cast with a
		// ClassCastException.
		RangeImpl range = (RangeImpl) value;
		// This compares worksheet instances by identity, so a range from a different sheet object
		// is rejected even if it looks the same.
		if ( range.getWorksheet() != worksheet)
		{
			throw new IllegalStateException( "Using range belonging to another sheet");
		}
		rangeSelection = range;
		// The active cell must stay inside the selection. If it falls outside, it moves to the
		// cell at the range's row and column index.
		if ( !rangeSelection.contains( activeCell))
		{
			activeCell = new CellImpl( rangeSelection.getWorksheet(), rangeSelection.getRowIndex(), rangeSelection.getColumnIndex());
		}
	}

	/**
	 * Determines the current cell focused by the user. If the current selection doesn't contain the new active
	 * cell, the selection is cleared.
	 *
	 * @param cell new focused cell
	 */
	@Override
	public void setActiveCell(Cell cell)
	{
		ArgumentCheck.checkNotNull( "Cell", cell);
		assert APILogger.logMethod( this, "setActiveCell", cell);
		CellImpl cellImpl = (CellImpl) cell;
		if ( cellImpl.getWorksheet() != worksheet)
		{
			throw new IllegalStateException( "Using cell belonging to another sheet");
		}
		activeCell = cellImpl;
		// This is the reverse of setSelection's rule: here the selection is dropped instead of
		// moving the cell.
		if ( rangeSelection != null && !rangeSelection.contains( activeCell))
		{
			rangeSelection = null;
		}
	}

	/**
	 * Display all the cell formula instead their result.
	 *
	 * @param flag new value
	 */
	@Override
	public void setDisplayFormulas(boolean flag)
	{
		assert APILogger.logMethod( this, "setDisplayFormulas", flag);
		displayFormulas = flag;
	}

	/**
	 * Displays the gridlines between the cells on the screen or in a printed output.
	 *
	 * @param flag new value
	 */
	@Override
	public void setDisplayGridlines(boolean flag)
	{
		assert APILogger.logMethod( this, "setDisplayGridlines", flag);
		displayGridlines = flag;
	}

	/**
	 * Displays the row and column headings on the screen or in a printed output. The row headers are the numbers on
	 * the left of the worksheet, while the column headers are the alphabetical or numeric letters for columns.
	 *
	 * @param flag new value
	 */
	@Override
	public void setDisplayHeadings(boolean flag)
	{
		assert APILogger.logMethod( this, "setDisplayHeadings", flag);
		displayHeadings = flag;
	}

	/**
	 * Display the outline symbols OR NOT.
	 *
	 * @param flag new value
	 */
	@Override
	public void setDisplayOutline(boolean flag)
	{
		assert APILogger.logMethod( this, "setDisplayOutline", flag);
		displayOutline = flag;
	}

	/**
	 * Displays zero values contained in cells or not.
	 *
	 * @param flag new value
	 */
	@Override
	public void setDisplayZeros(boolean flag)
	{
		assert APILogger.logMethod( this, "setDisplayZeros", flag);
		displayZeros = flag;
	}

	/**
	 * Scroll the sheet so that the first column in the region is the one specified in the parameter.
	 *
	 * @param col scroll column
	 */
	@Override
	public void setScrollColumn(int col)
	{
		ArgumentCheck.checkColumn( "column", col);
		assert APILogger.logMethod( this, "setScrollColumn", col);
		// Scrolling only affects the first pane; any frozen or split panes keep their own state.
		panes.get( 0).setScrollColumn( col);
	}

	/**
	 * Scroll the sheet so that the first row in the region is the one specified in the parameter.
	 *
	 * @param row scroll row
	 */
	@Override
	public void setScrollRow(int row)
	{
		ArgumentCheck.checkRow( "row", row);
		assert APILogger.logMethod( this, "setScrollRow", row);
		panes.get( 0).setScrollRow( row);
	}

	/**
	 * Current selection of the shape
	 *
	 * @param value value
	 */
	@Override
	public void setShapeSelection(ShapeRange value)
	{
		assert APILogger.logMethod( this, "setShapeSelection", value);
		shapeSelection = value;
	}

	/**
	 * Column position of the frozen region. When 0, the area has no vertical freeze. Setting this property removes
	 * any window split.
	 *
	 * @param col column position
	 */
	@Override
	public void setFrozenColumns(int col)
	{
		ArgumentCheck.checkMin( "count", col, 0);
		assert APILogger.logMethod( this, "setFrozenColumns", col);
		// The split is cleared before frozenX is assigned. setSplitVertical clears any freeze, so
		// assigning first would wipe the new count.
		if ( splitX > 0)
		{
			setSplitVertical( 0);
		}
		if ( splitY > 0)
		{
			setSplitHorizontal( 0);
		}
		// A split and a freeze are never both set, so the frozen fields are zero during the split
		// reset above and no recursion back occurs.
		frozenX = col;

		// Create/Destroy the frozen model
		if ( col == 0)
		{
			panes.removeRightPanes();
		}
		else
		{
			// A freeze passes its column count to the panes, while a split always passes 0 and
			// keeps its position only in splitX.
			panes.addRightPanes( col);
		}
	}

	/**
	 * Row position of the frozen region. When 0, the area has no horizontal freeze. Setting this property removes
	 * any window split.
	 *
	 * @param row row position
	 */
	@Override
	public void setFrozenRows(int row)
	{
		ArgumentCheck.checkMin( "count", row, 0);
		assert APILogger.logMethod( this, "setFrozenRows", row);
		// Freezing rows also clears a vertical split, because any split blocks every freeze.
		if ( splitX > 0)
		{
			setSplitVertical( 0);
		}
		if ( splitY > 0)
		{
			setSplitHorizontal( 0);
		}
		frozenY = row;

		// Create/Destroy the frozen model
		if ( row == 0)
		{
			panes.removeBottomPanes();
		}
		else
		{
			panes.addBottomPanes( row);
		}
	}

	/**
	 * Define the vertical position of the window split. Note that freeze panes and split are mutually exclusive.
	 *
	 * @param x value
	 */
	@Override
	public void setSplitVertical(int x)
	{
		ArgumentCheck.checkMin( "position", x, 0);
		assert APILogger.logMethod( this, "setSplitVertical", x);

		// Disable the freeze panes
		if ( frozenX > 0)
		{
			// The freeze is cleared before splitX is assigned. setFrozenColumns(0) clears a split
			// when splitX is positive, so assigning first would undo this call.
			setFrozenColumns( 0);
		}
		if ( frozenY > 0)
		{
			setFrozenRows( 0);
		}

		splitX = x;

		// Create/Destroy the split model
		if ( x == 0)
		{
			panes.removeRightPanes();
		}
		else
		{
			// The pane gets no position; the split offset lives only in splitX.
			panes.addRightPanes( 0);
		}
	}

	/**
	 * Defines the horizontal position of the window split. Note that freezes panes and split are mutually exclusive.
	 *
	 * @param y value
	 */
	@Override
	public void setSplitHorizontal(int y)
	{
		ArgumentCheck.checkMin( "position", y, 0);
		assert APILogger.logMethod( this, "setSplitHorizontal", y);

		// Disable the freeze panes
		if ( frozenX > 0)
		{
			setFrozenColumns( 0);
		}
		if ( frozenY > 0)
		{
			setFrozenRows( 0);
		}
		splitY = y;

		// Create/Destroy the split model
		if ( y == 0)
		{
			panes.removeBottomPanes();
		}
		else
		{
			panes.addBottomPanes( 0);
		}
	}

	/**
	 * Display the worksheet in the page break mode.
	 *
	 * @param value value
	 */
	@Override
	public void setView(WindowView value)
	{
		ArgumentCheck.checkNotNull( "WindowView", value);
		assert APILogger.logMethod( this, "setView", value);
		view = value;
	}

	/**
	 * Display the worksheet cells from right to left or not.
	 *
	 * @param value value
	 */
	@Override
	public void setRightToLeft(boolean value)
	{
		assert APILogger.logMethod( this, "setRightToLeft", value);
		rightToLeft = value;
	}

	/**
	 * Zoom scale value between 10 and 400
	 *
	 * @param value value
	 */
	@Override
	public void setZoom(int value)
	{
		ArgumentCheck.checkMinMax( "scale", value, 10, 400);
		assert APILogger.logMethod( this, "setZoom", value);
		zoom = value;
	}

	/**
	 * @return the rangeSelection
	 */
	public RangeImpl getSelection()
	{
		return rangeSelection;
	}

	/**
	 * @return the activeCell
	 */
	public CellImpl getActiveCell()
	{
		return activeCell;
	}

	public boolean isDisplayFormulas()
	{
		return displayFormulas;
	}

	public boolean isDisplayGridlines()
	{
		return displayGridlines;
	}

	public boolean isDisplayHeadings()
	{
		return displayHeadings;
	}

	public boolean isDisplayOutline()
	{
		return displayOutline;
	}

	public boolean isDisplayZeros()
	{
		return displayZeros;
	}

	public boolean isFreezePanes()
	{
		// A freeze counts as on when either direction is frozen.
		return ( frozenX > 0 || frozenY > 0);
	}

	public int getScrollColumn()
	{
		// The scroll position is read back from the same first pane that the setters write.
		return panes.get( 0).getScrollColumn();
	}

	public int getScrollRow()
	{
		return panes.get( 0).getScrollRow();
	}

	public ShapeRange getShapeSelection()
	{
		return shapeSelection;
	}

	public int getFrozenX()
	{
		return frozenX;
	}

	public int getFrozenY()
	{
		return frozenY;
	}

	public int getSplitX()
	{
		return splitX;
	}

	public int getSplitY()
	{
		return splitY;
	}

	public WindowView getView()
	{
		return view;
	}

	public boolean isRightToLeft()
	{
		return rightToLeft;
	}

	public int getZoom()
	{
		return zoom;
	}
}
