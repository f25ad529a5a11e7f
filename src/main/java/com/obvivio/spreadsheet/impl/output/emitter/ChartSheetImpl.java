package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.ChartSheet;
import com.obvivio.spreadsheet.impl.output.charts.Chart;

/**
 * Represents a special worksheet (chart sheet) in a {@link Workbook} that
 * just consists of a single chart drawn on a chart canvas.
 */
public final class ChartSheetImpl extends SheetImpl implements ChartSheet {

	/**
	 * Created once per sheet and returned as the same instance on every call, so changes made
	 * through the getter persist.
	 */
	private final ChartSheetProtectionImpl protection = new ChartSheetProtectionImpl();
	private final ChartSheetViewImpl view = new ChartSheetViewImpl();

	/**
	 * Stays null until setChart is called and again after destroy.
	 */
	private Chart chart;

	/**
	 * Creates a new {@link ChartSheet} object.
	 *
	 * @param workbook A {@link WorkbookImpl} the {@link Sheet} belongs to.
	 * @param name     The unique name of the {@link Sheet}.
	 */
	ChartSheetImpl(WorkbookImpl workbook, String name) {
		super(workbook, name);
	}

	/**
	 * Returns the {@link Chart} if one has been set yet, otherwise <tt>null</tt>.
	 */
	@Override
	public Chart getChart() {
		return chart;
	}

	@Override
	public ChartSheetViewImpl getChartSheetView() {
		return view;
	}

	@Override
	public ChartSheetProtectionImpl getProtection() {
		return protection;
	}

	/**
	 * Associates the given {@link Chart} object with this {@link Worksheet}.
	 *
	 * @param chart A {@link Chart} to be associated with this {@link Worksheet}.
	 */
	void setChart(Chart chart) {
		this.chart = chart;
	}

	@Override
	public void destroy() {
		// Only the chart reference is dropped; the protection and view objects stay usable.
		this.chart = null;
	}
}
