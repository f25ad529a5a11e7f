/*
 * Base for command objects bound to one ReportImpl, giving subclasses that report and its activity
 * stack, which is fetched from the report on every call.
 */
package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.api.ReportImpl;

public abstract class Command {
	// ReportImpl instance this command operates on.
	private final ReportImpl report;
	
	protected Command( ReportImpl report )
	{
		this.report = report;
	}
	
	protected ActivityStack getActivityStack( )
	{
		return report.getActivityStack( );
	}
	
	ReportImpl getReport( )
	{
		return report;
	}
  
}
