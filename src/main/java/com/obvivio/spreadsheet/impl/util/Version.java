package com.obvivio.spreadsheet.impl.util;

import java.util.Date;

/**
 * Identifies the engine build; an implementation returns values fixed when it was built.
 */
public interface Version {
	/**
	 * Returns the release number of this Spreadsheet Engine release.
	 */
	int getRelease();

	/**
	 * Returns the service pack number of this Spreadsheet Engine release.
	 */
	int getServicePack();

	/**
	 * Returns the fix number of this Spreadsheet Engine release.
	 */
	int getFix();

	/**
	 * Returns the SCM change list from which this Spreadsheet Engine was built.
	 */
	int getChangeList();

	/**
	 * Returns the date when this Spreadsheet Engine was built.
	 */
	Date getBuildDate();
}
