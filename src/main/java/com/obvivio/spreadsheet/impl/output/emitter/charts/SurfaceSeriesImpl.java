/*
 * Tags a series as belonging to a surface plot; it adds nothing to the base series but its type.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.charts.SurfaceSeries;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;

public final class SurfaceSeriesImpl extends SeriesImpl implements SurfaceSeries {

	SurfaceSeriesImpl( Value title, Values values) {
		super( title, values);
	}
	
}
