package com.obvivio.spreadsheet.impl.util;

/**
 * Interface to implement in the copier to continue the copy operation. An
 * example of an object that implements this interface is {@link Copier}.
 */
public interface CopyContinuer
{
	/**
	 * Subclass implementation to help make the copy. If more work is left to
	 * do, return true, else return false.
	 * 
	 * @param copyInfo
	 *            a CopyInfo instance to use for the copy.
	 * @param iteration
	 *            the number of the current continuation pass, starting at 0.
	 * @return true if more work needs to be done, false otherwise.
	 */
	public boolean continueCopy(CopyInfo copyInfo, int iteration);
}
