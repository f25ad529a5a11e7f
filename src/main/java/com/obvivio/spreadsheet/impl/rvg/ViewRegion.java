/*
 * Exposes, for each Direction, a region's position and length as designed and as laid out in the
 * view.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.design.Direction;

interface ViewRegion {
	public int getDesignPosition(Direction direction);
	public int getDesignLength(Direction direction);
	public int getPosition(Direction direction);
	public int getLength(Direction direction);
}
