package com.obvivio.spreadsheet.impl.util;

/**
 * Objects which are abstract but which are used by copier objects must
 * implement this interface, even if the implementation's copy function will
 * simply return this.
 * 
 * @param <T>
 *            an implementation of AbstractCopyable.
 */
public interface AbstractCopyable<T>
{
	/**
	 * @return an AbstractCopier instance able to provide a copy of this object.
	 */
	public AbstractCopier<T> getAbstractCopier();
}
