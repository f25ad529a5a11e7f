package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;

/**
 * A shrink is the same record as a grow, run with the growing flag false.
 */
public class ShrinkRecord extends GrowRecord
{

	/**
	 * A shrink is a grow record with its growing flag set to <code>false</code>.
	 */
	ShrinkRecord( ContainableContainer container, Direction dir, int position,
			int amount, boolean allowContentLoss )
	{
		// The fifth argument is the growing flag, fixed to false here.
		super( container, dir, position, amount, false, allowContentLoss );
	}
}
