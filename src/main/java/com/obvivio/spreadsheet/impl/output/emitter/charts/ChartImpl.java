/*
 * Base for charts. It holds chart-wide state: the anchor coordinates, plots in insertion order,
 * the shared axis sets, formats, title and an optional pivot-table reference. A chart is either
 * anchored to a cell range with its own page setup, or placed on a chart sheet with zero
 * coordinates and the sheet's page setup. Plot constructors call getAxes so that plots with equal
 * axis sets share a single Axes instance. The add methods null-check their arguments, build the
 * plot and append it through addPlot.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.ChartSheet;
import com.obvivio.spreadsheet.impl.output.charts.Chart;
import com.obvivio.spreadsheet.impl.output.charts.DisplayBlanksAs;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.emitter.PackageFactory;
import com.obvivio.spreadsheet.impl.output.emitter.PageSetupImpl;
import com.obvivio.spreadsheet.impl.output.emitter.shapes.OneCellAnchor;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTable;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;
import com.obvivio.spreadsheet.impl.output.shapes.TextFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * The abstract base class for implementation classes for charts.
 */
public abstract class ChartImpl implements Chart
{
	/**
	 * getPlots returns this list itself, so callers see later additions.
	 */
	private final ArrayList<PlotImpl> plots = new ArrayList<PlotImpl>();
	private final PageSetupImpl pageSetup;
	private final TextFormat textFormat = Factory.createTextFormat();
	private final ShapeFormat format = Factory.createShapeFormat();	
	private final LegendImpl legend = new LegendImpl();
	private final PlotAreaImpl plotArea = new PlotAreaImpl();
	/**
	 * Fractional cell coordinates of the top-left and bottom-right corners.
	 */
	private final double row1, col1, row2, col2;
	
	private TitleImpl title;
	private String name;
	/**
	 * Default is zero, used until setDisplayBlanksAs is called.
	 */
	private DisplayBlanksAs displayBlanksAs = DisplayBlanksAs.zero;
	private boolean plotVisibleOnly = true;
	private boolean locked;
	/**
	 * 0 means no style chosen; setStyle accepts only 1 to 48, so 0 cannot be set again once
	 * replaced.
	 */
	private int style = 0;
	/**
	 * Axis sets registered by plots, searched by addAxes for equal sets.
	 */
	private ArrayList<Axes> axesList = new ArrayList<Axes>();
	
	private String pivotBookName;
	private PivotTable pivotTable;
	
	private OneCellAnchor oneCellAnchor;
	
	ChartImpl(double row1, double col1, double row2, double col2)
	{
		// The corners must be non-negative and in order, e.g. (2, 1, 10, 6) passes while row2 = 1
		// with row1 = 2 fails.
		ArgumentCheck.checkMin("row1", row1, 0);
		ArgumentCheck.checkMin("col1", col1, 0);
		ArgumentCheck.checkMin("row2", row2, row1);
		ArgumentCheck.checkMin("col2", col2, col1);

		this.row1 = row1;
		this.col1 = col1;
		this.row2 = row2;
		this.col2 = col2;
		// Each cell-anchored chart gets a fresh page setup of its own.
		this.pageSetup = PackageFactory.createPageSetup();
	}
	
	ChartImpl(ChartSheet chartSheet)
	{
		// A chart-sheet chart has no cell anchor, so all four coordinates are zero.
		this.row1 = 0;
		this.col1 = 0;
		this.row2 = 0;
		this.col2 = 0;
		// The chart shares the sheet's page setup, cast to the implementation type.
		this.pageSetup = (PageSetupImpl)chartSheet.getPageSetup();
	}
	
	public AreaPlotImpl addAreaPlot(Values categories)
	{
		ArgumentCheck.checkNotNull("categories", categories);
		assert APILogger.logMethod(this, "addAreaPlot", categories);
		
		AreaPlotImpl plot = new AreaPlotImpl(this, categories);
		addPlot(plot);
		return plot;
	}

	public BarPlotImpl addBarPlot(Values categories)
	{
		ArgumentCheck.checkNotNull("categories", categories);
		assert APILogger.logMethod(this, "addBarPlot", categories);
		
		BarPlotImpl plot = new BarPlotImpl(this, categories);
		addPlot(plot);
		return plot;
	}

	public ColumnPlotImpl addColumnPlot(Values categories)
	{
		ArgumentCheck.checkNotNull("categories", categories);
		assert APILogger.logMethod(this, "addColumnPlot", categories);
		
		ColumnPlotImpl plot = new ColumnPlotImpl(this, categories);
		addPlot(plot);
		return plot;
	}

	public LinePlotImpl addLinePlot(Values categories)
	{
		ArgumentCheck.checkNotNull("categories", categories);
		assert APILogger.logMethod(this, "addLinePlot", categories);
		
		LinePlotImpl plot = new LinePlotImpl(this, categories);
		addPlot(plot);
		return plot;
	}
	
	public PiePlotImpl addPiePlot(Values categories, Values values)
	{
		ArgumentCheck.checkNotNull("categories", categories);
		ArgumentCheck.checkNotNull("values", values);
		assert APILogger.logMethod(this, "addPiePlot", categories, values);
		
		PiePlotImpl plot = new PiePlotImpl(this, categories, values);
		addPlot(plot);
		return plot;
	}

	public TitleImpl addTitle(String title)
	{
		ArgumentCheck.checkNotNull("title text", title);
		assert APILogger.logMethod(this, "addTitle", title);
		// Each call replaces any earlier title.
		this.title = new TitleImpl(title);
		return this.title;
	}
	
	public TextFormat getTextFormat()
	{
		return textFormat;
	}
	
	public ShapeFormat getFormat()
	{
		return format;
	}
	
	public PageSetupImpl getPageSetup()
	{
		return pageSetup;
	}
	
	public LegendImpl getLegend()
	{
		return legend;
	}
	
	public PlotAreaImpl getPlotArea()
	{
		return plotArea;
	}
	
	public void setName(String name)
	{
		ArgumentCheck.checkNotNull("chart name", name);
		this.name = name;
	}

	public void setDisplayBlanksAs(DisplayBlanksAs displayBlanksAs)
	{
		ArgumentCheck.checkNotNull("display blanks as", displayBlanksAs);
		assert APILogger.logMethod(this, "setDisplayBlanksAs", displayBlanksAs);
		
		this.displayBlanksAs = displayBlanksAs;
	}
	
	public void setPlotVisibleOnly(boolean plotVisibleOnly)
	{
		assert APILogger.logMethod(this, "setPlotVisibleOnly", plotVisibleOnly);
		this.plotVisibleOnly = plotVisibleOnly;
	}
	
	public void setLocked(boolean locked)
	{
		this.locked = locked;
	}
	
	public String getName()
	{
		return name;
	}

	public boolean isLocked()
	{
		return locked;
	}
	
	public double getRow1()
	{
		return row1;
	}
	
	public double getCol1()
	{
		return col1;
	}

	public double getRow2()
	{
		return row2;
	}

	public double getCol2()
	{
		return col2;
	}
	
	public void select()
	{
	}
	
	public void setStyle(int number)
	{
		// Bounds are 1 and 48; the check precedes the assignment.
		ArgumentCheck.checkMinMax("style number", number, 1, 48);
		assert APILogger.logMethod(this, "setStyle", number);
		this.style = number;
	}
	
	public void setPivotTableReference(String book, PivotTable pivot)
	{
		// A null book becomes an empty name; the result is then wrapped in brackets, so "Sales"
		// becomes "[Sales]", null becomes "[]", and "[Sales]" is left as is.
		this.pivotBookName = book != null ? book : "";
		if (!pivotBookName.startsWith("["))
		{
			pivotBookName = "[" + pivotBookName + "]";
		}
		// A null pivot is stored as given, which makes getPivotTableReference return null.
		this.pivotTable = pivot;
	}
	
	public void setOneCellAnchor(double width, double height)
	{
		// Each call replaces the previous anchor.
		this.oneCellAnchor = 
			new OneCellAnchor(width, height);
	}
	
	public OneCellAnchor getOneCellAnchor()
	{
		return oneCellAnchor;
	}
	
	public TitleImpl getTitle()
	{
		return title;
	}
	
	public DisplayBlanksAs getDisplayBlanksAs()
	{
		return displayBlanksAs;
	}
	
	public boolean getPlotVisibleOnly()
	{
		return plotVisibleOnly;
	}
	
	public int getStyle()
	{
		return style;
	}
	
	public List<PlotImpl> getPlots()
	{
		return plots;
	}
	
	public String getPivotTableReference()
	{
		// Returns null until setPivotTableReference has supplied a non-null pivot.
		if (pivotBookName == null || pivotTable == null)
		{
			return null;
		}
		// The sheet name is taken from the pivot table's grandparent.
		String sheetName = pivotTable.getParent().getParent().getName();
		// For example "[Sales]", sheet "Data" and pivot "P1" give "[Sales]Data!P1".
		return pivotBookName + sheetName + "!" + pivotTable.getName();		
	}
	
	/**
	 * Every overload routes through addAxes, so the set returned may be an earlier equal one and
	 * not the set built here.
	 */
	Axes getAxes(CategoryAxis categoryAxis, ValueAxis firstValueAxis)
	{
		return addAxes(new Axes(categoryAxis, firstValueAxis));
	}

	Axes getAxes(CategoryAxis categoryAxis, ValueAxis firstValueAxis,
		SeriesAxis seriesAxis)
	{
		return addAxes(new Axes(categoryAxis, firstValueAxis, seriesAxis));
	}

	Axes getAxes(ValueAxis firstValueAxis, ValueAxis secondValueAxis)
	{
		return addAxes(new Axes(firstValueAxis, secondValueAxis));
	}

	protected void addPlot(PlotImpl plot)
	{
		// Plots are appended in call order, and the order is kept in getPlots.
		plots.add(plot);
	}
	
	// Reuses an equal axes set already registered with this chart.
	private Axes addAxes(Axes axes)
	{
		// This is a linear scan using Axes.equals, and the first equal set is returned. The
		// caller's new set is then discarded and the plot shares the existing axis objects.
		for (Axes a : axesList)
		{
			if (a.equals(axes))
			{
				return a;
			}
		}
		
		// No equal set exists yet, so this one is registered and becomes the instance later equal
		// requests receive.
		axesList.add(axes);
		return axes;
	}
}
