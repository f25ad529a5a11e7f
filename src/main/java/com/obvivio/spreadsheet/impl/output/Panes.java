package com.obvivio.spreadsheet.impl.output;

/**
 * Window panes manager.
 * <ul>
 * <li>One pane means the window is not split.
 * <li>Two panes means split vertically or horizontally.
 * <li>Four panes means split is both vertical and horizontal.
 * </ul>
 *
 */
public interface Panes
{
	
	/**
	 * Returns the pane at a zero-based index from 0 to getCount()-1; an unsplit window has only
	 * index 0.
	 */
	public Pane get( int index );
	
	/**
	 * Gets the number of panes (index values can from 0 to count-1).
	 * @return index count. 
	 */
	public int getCount( );
	
}
