package com.obvivio.spreadsheet.impl.util;

/**
 * Helper methods through which a Copier deep copies its sub-objects.
 */
public interface CopierHelper
{
	/**
	 * Deep copies the given Copyable object and returns the deep-copied
	 * instance.
	 */
	public <S extends Copyable<S>> S deepCopy(CopyInfo copyInfo, S copyable);

	/**
	 * Deep copies the given AbstractCopyable object and returns the deep-copied
	 * instance.
	 */
	public <S extends AbstractCopyable<S>> S abstractDeepCopy(CopyInfo copyInfo, S copyable);
}
