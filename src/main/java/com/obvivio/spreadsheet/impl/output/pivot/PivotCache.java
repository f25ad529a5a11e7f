package com.obvivio.spreadsheet.impl.output.pivot;

import com.obvivio.spreadsheet.impl.output.WorkbookConnection;

import java.util.Date;

/**
 * Represents a pivot cache.
 *
 */
public interface PivotCache
{
	/**
	 * Get the refresh name.
	 * @return	String
	 */
	public String getRefreshName();
	
	/**
	 * Get the number of records.
	 * @return	long
	 */
	public long getRecordCount();
	
	/**
	 * Get the source type.
	 * @return	SourceType
	 */
	public SourceType getSourceType();
	
	/**
	 * Get the workbook connection.
	 * @return	WorkbookConnection
	 */
	public WorkbookConnection getConnection();
	
	/**
	 * Get the enable refresh value.
	 * @return	boolean
	 */
	public boolean getEnableRefresh();
	
	/**
	 * Set enable refresh.
	 * @param enableRefresh
	 */
	public void setEnableRefresh(boolean enableRefresh);
	
	/**
	 * Get the Missing Items limit.
	 * @return	MissingItemsLimit
	 */
	public MissingItemsLimit getMissingItemsLimit();
	
	/**
	 * Set the Missing Items limit.
	 * @param limit
	 */
	public void setMissingItemsLimit(MissingItemsLimit limit);
	
	/**
	 * Get the index of the cache.
	 * @return	long
	 */
	public long getIndex();
	
	/**
	 * Get the Pivot Caches
	 * @return PivotCaches
	 */
	public PivotCaches getParent();
	
	/**
	 * Get the refresh date.
	 * @return date
	 */
	public Date getRefreshDate();
	
	/**
	 * Get the option to refresh on file open.
	 * @return	boolean
	 */
	public boolean getRefreshOnFileOpen();
	
	/**
	 * Set the option to refresh on file open.
	 * @param refreshOnFileOpen
	 */
	public void setRefreshOnFileOpen(boolean refreshOnFileOpen);
	
	/**
	 * Get the option to optimize the cache.
	 * @return	boolean
	 */
	public boolean getOptimizeCache();
	
	/**
	 * Set the option to ooptimize the cache.
	 * @param optimizeCache
	 */
	public void setOptimizeCache(boolean optimizeCache);
	
	/**
	 * Get the version of the table at its last creation or refresh.
	 * @return	PivotTableVersionList
	 */
	public PivotTableVersionList getVersion();
	
	/**
	 * Refreshes the cache.
	 */
	public void refresh();
}
