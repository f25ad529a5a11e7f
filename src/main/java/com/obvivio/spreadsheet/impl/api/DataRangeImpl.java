/*
 * Wraps a core data range: overrides the data-range type test and cast, and finds the parent
 * section in a given direction through the core.
 */
package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.api.DataRange;
import com.obvivio.spreadsheet.api.Direction;
import com.obvivio.spreadsheet.api.Section;

class DataRangeImpl extends ContainableContainerImpl implements DataRange
{
	DataRangeImpl( ReportImpl report, com.obvivio.spreadsheet.impl.report.design.DataRange core )
	{
		super( report, core );
	}
	
	@Override
	public boolean isDataRange( )
	{
		return true;
	}

	@Override
	public DataRange asDataRange( ) throws IllegalStateException
	{
		return this;
	}

	@Override
	public Section getParent( Direction direction ) throws IllegalStateException
	{
		// The core parent is wrapped in a new SectionImpl on each call.
		return PackageFactory.createSection( getReport( ), getCoreDataRange( ).getParent( api2CoreDirection( direction ) ) );
	}
	
	com.obvivio.spreadsheet.impl.report.design.DataRange getCoreDataRange( )
	{
		// Narrows the shared core container using the core's own asDataRange.
		return getCoreContainableContainer( ).asDataRange( );
	}


}
