package com.obvivio.spreadsheet.impl.report.expression;

/**
 * The burst modifier type specifies a burst modifier that can be associated
 * with report references. The burst modifiers are next, current, and
 * previous.
 * 
 */
public enum BurstModifier
{
	/** Map to the previous group instances of the reference target. */
	previous,
	/** Map to the current group instance of the reference target. */
	current,
	/** Map to the next group instance of the reference target. */
	next
}
