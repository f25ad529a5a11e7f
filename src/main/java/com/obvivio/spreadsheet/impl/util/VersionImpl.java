/*
 * Reports fixed release and build identifiers through Version, all held as compile-time constants,
 * with getInstance handing out one shared instance.
 */
package com.obvivio.spreadsheet.impl.util;

import java.util.Date;

class VersionImpl implements Version {
	private static final int RELEASE = 1;
	private static final int SERVICE_PACK = 0;
	private static final int FIX = 0;
	private static final int CHANGE_LIST = 73355;
	private static final long BUILD_DATE = 1245696769010L;

	private static final Version INSTANCE = new VersionImpl();

	static Version getInstance() {
		return INSTANCE;
	}

	@Override
	public int getRelease() {
		return RELEASE;
	}

	@Override
	public int getServicePack() {
		return SERVICE_PACK;
	}

	@Override
	public int getFix() {
		return FIX;
	}

	@Override
	public int getChangeList() {
		return CHANGE_LIST;
	}

	@Override
	public Date getBuildDate() {
		// A new Date each call, so callers can't change the stored build time.
		return new Date(BUILD_DATE);
	}
}
