package com.obvivio.spreadsheet.impl.util;

/**
 * Interface which must be used to make an implementation's copier, even if the
 * implementation's copy function will simply return this.
 * 
 * <p>Technically, this class is intended to be used by interface AbstractCopyable only.
 * 
 * @param <T>
 *            an implementation of AbstractCopyable.
 */
public interface AbstractCopier<T> extends CopyContinuer
{
	/**
	 * WARNING: Only implemented by a Copier class and only to be used by that
	 * Copier class! This is effectively the same as {@link Copier#deepCopy} but
	 * for use with AbstractCopyable objects instead of Copyable objects. That
	 * is, the implementation shall not call copy() on sub-AbstractCopyable or
	 * sub-Copyable objects, instead it shall deep copy via the sub-object's
	 * Copier instance.
	 * 
	 * @return the copy (as an AbstractCopyable object)
	 */
	public T makeAbstractDeepCopy(CopyInfo copyInfo);
}
