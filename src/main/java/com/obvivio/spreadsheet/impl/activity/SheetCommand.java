package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Sheet;

/**
 * Grows and shrinks a sheet through the activity stack.
 */
public class SheetCommand extends Command
{
	private final Sheet sheet;
	
	SheetCommand( ReportImpl report, Sheet sheet )
	{
		super( report );
		this.sheet = sheet;
	}
	
	public void grow( Direction direction, int position, int amount )
	{
		// The caller picks the direction, while a section command always uses the section's own
		// direction.
		getActivityStack( ).execute( new GrowRecord( sheet, direction, position, amount ) );
	}
	
	/**
	 * A design ContentLossException passes through, and nothing is recorded.
	 */
	public void shrink( Direction direction, int position, int count, boolean allowContentLoss )
	{
		// Only a shrink that succeeds is recorded. allowContentLoss is passed unchanged to the
		// record.
		getActivityStack( ).execute( new ShrinkRecord( sheet, direction, position, count, allowContentLoss ) );
	}
}
