/*
 * Holds a workbook's window display settings: the active sheet, scroll bar and tab visibility, and
 * the tab ratio. The active sheet is checked against the owning workbook's sheet list both when it
 * is set and when it is read.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Sheet;
import com.obvivio.spreadsheet.impl.output.WorkbookView;

public class WorkbookViewImpl implements WorkbookView
{
	private WorkbookImpl workbook;
	private SheetImpl activeSheet;
	private boolean displayVerticalScrollBar = true;
	private boolean displayHorizontalScrollBar = true;
	private boolean displayWorkbookTabs = true;
	private double tabRatio = .6D;

	WorkbookViewImpl( WorkbookImpl workbook )
	{
		this.workbook = workbook;
	}


	public void setActiveSheet( Sheet sheet )
	{
		ArgumentCheck.checkNotNull( "Sheet", sheet );
		assert APILogger.logMethod( this, "setActiveSheet", sheet );
		SheetsImpl sheets = workbook.getSheets( );
		// A sheet that is not in this workbook is ignored and the previous active sheet stays.
		if ( sheets.indexOf ( sheet ) >= 0 )
		{
			this.activeSheet = (SheetImpl) sheet;
		}
	}


	public void setDisplayVerticalScrollBar( boolean displayVerticalScrollBar )
	{
		assert APILogger.logMethod( this,
				"setDisplayVerticalScrollBar",
				displayVerticalScrollBar );
		this.displayVerticalScrollBar = displayVerticalScrollBar;
	}


	public void setDisplayHorizontalScrollBar(
			boolean displayHorizontalScrollBar )
	{
		assert APILogger.logMethod( this,
				"setDisplayHorizontalScrollBar",
				displayHorizontalScrollBar );
		this.displayHorizontalScrollBar = displayHorizontalScrollBar;
	}


	public void setDisplayWorkbookTabs( boolean displayWorkbookTabs )
	{
		assert APILogger.logMethod( this, "setDisplayWorkbookTabs", displayWorkbookTabs );
		this.displayWorkbookTabs = displayWorkbookTabs;
	}


	public void setTabRatio( double tabRatio )
	{
		// Rejects ratios outside the range from 0.0 to 1.0 before logging or storing.
		ArgumentCheck.checkMinMax( "ratio", tabRatio, 0.0, 1.0 );
		assert APILogger.logMethod( this, "setTabRatio", tabRatio );
		this.tabRatio = tabRatio;
	}
	
	
	public SheetImpl getActiveSheet( )
	{
		SheetsImpl sheets = workbook.getSheets( );
		// Falls back to the first sheet when none is set or the stored sheet is no longer in the
		// workbook, and to null when the workbook has no sheets.
		if ( activeSheet == null || sheets.indexOf( activeSheet ) < 0 )
		{
			activeSheet = sheets.getCount( ) == 0 ? null : sheets.get( 0 );
		}
		return activeSheet;
	}


	public boolean isHorizontalScrollBarDisplayed( )
	{
		return displayHorizontalScrollBar;
	}


	public boolean isVerticalScrollBarDisplayed( )
	{
		return displayVerticalScrollBar;
	}


	public boolean areWorkbookTabsDisplayed( )
	{
		return displayWorkbookTabs;
	}


	public double getTabRatio( )
	{
		return tabRatio;
	}
}
