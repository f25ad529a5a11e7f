package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.CellContent;
import com.obvivio.spreadsheet.impl.report.design.CellContentType;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.charts.Chart;
import com.obvivio.spreadsheet.impl.report.style.Format;

/**
 * Commands for the cells, format and charts of a sheet, section or data range.
 */
public class ContainerCommand extends Command
{
	private final ContainableContainer container;
	
	ContainerCommand( ReportImpl report, ContainableContainer container )
	{
		super( report );
		this.container = container;
	}
	
	public void setCellContent( int row, int column, CellContent content )
	{
		// Content set without a type goes to the center part of the cell.
		setCellContent( row, column, CellContentType.center, content );
	}
	
	public void setCellContent( int row, int column, CellContentType type, CellContent content )
	{
		getActivityStack( ).execute( new SetCellContentRecord( container, row, column, type, content ) );
	}
	
	public void setCellFormat( int row, int column, Format format )
	{
		getActivityStack( ).execute( new SetCellFormatRecord( container, row, column, format ) );
	}
	
	public void setFormat( Format format )
	{
		getActivityStack( ).execute( new SetFormatRecord( container, format ) );
	}
	
	/**
	 * x is the column and y the row; the container takes the row first.
	 */
	public Chart addChart( double x, double y, double width, double height )
	{
		return addChart( null, x, y, width, height );
	}
	
	/**
	 * Adds a copy of the chart, or a new one when the chart is null, and returns what the
	 * container holds.
	 */
	public Chart addChart( Chart chart, double x, double y, double width, double height )
	{
		// ChartRecord takes the row first, so x and y are swapped, and so are width and height. A
		// chart at x 2, y 5, width 4, height 10 becomes row 5, column 2, height 10, width 4.
		ChartRecord record = new ChartRecord( container, chart, y, x, height, width );
		getActivityStack( ).execute( record );
		// Returns the chart the container holds, not the one passed in.
		return record.getChart( );
	}
	
	public void removeChart( Chart chart )
	{
		// This two-argument ChartRecord is the removal form.
		getActivityStack( ).execute( new ChartRecord( container, chart ) );
	}
}
