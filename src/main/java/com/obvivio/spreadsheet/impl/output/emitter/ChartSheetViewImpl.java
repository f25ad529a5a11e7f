/*
 * Holds chart sheet view settings, a zoom starting at 100 and a zoom-to-fit flag starting true,
 * which the setters change and the getters read.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.ChartSheetView;

/**
 * Handles the view related settings of a {@link ChartSheet}.
 */
public class ChartSheetViewImpl implements ChartSheetView {	
	private int zoom = 100;
	private boolean zoomToFit = true;

	ChartSheetViewImpl() {}
	
	@Override
	public void setZoom(int zoom) {
		// Checks the zoom against the bounds 10 and 400 before it is logged or stored.
		ArgumentCheck.checkMinMax("scale", zoom, 10, 400);
		assert APILogger.logMethod(this, "setZoom", zoom);
		this.zoom = zoom;
	}

	@Override
	public void setZoomToFit(boolean zoomToFit) {
		assert APILogger.logMethod(this, "setZoomToFit", zoomToFit);
		this.zoomToFit = zoomToFit;
	}

	public int getZoom() {
		return zoom;
	}

	public boolean getZoomToFit() {
		return zoomToFit;
	}

}
