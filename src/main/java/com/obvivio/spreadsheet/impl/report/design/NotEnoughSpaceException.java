package com.obvivio.spreadsheet.impl.report.design;

/**
 * Thrown when a container attempts an operation requiring a certain amount of
 * space to grow or shrink and there is not enough space available to execute
 * the operation.
 */
public class NotEnoughSpaceException extends RuntimeException
{
	/**
	 * Unchecked, so grow and shrink callers need not declare it.
	 */
	private static final long serialVersionUID = 1L;

	public NotEnoughSpaceException(String message)
	{
		super(message);
	}
}
