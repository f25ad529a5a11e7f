/*
 * Value axis whose major gridlines start out visible.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

public class ValueAxis extends AxisImpl {

	ValueAxis( AxisPosition position) {
		super( position);
		getMajorGridlines().setVisible( true);
	}
}
