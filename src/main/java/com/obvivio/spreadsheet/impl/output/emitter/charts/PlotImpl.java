package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.DataLabels;
import com.obvivio.spreadsheet.impl.output.charts.GroupingType;
import com.obvivio.spreadsheet.impl.output.charts.Marker;
import com.obvivio.spreadsheet.impl.output.charts.Plot;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a plot. A Chart could has more than one plot. Each plot is
 * responsible to hold a subset of series. A plot is either a Two-dimensional,
 * or A Three-Dimensional plot. It is partly holds data. It is also defines a
 * similar look for the series in the plot so, any formatting done to the plot
 * will affects all series in the plot.
 */
public abstract class PlotImpl implements Plot
{

	/**
	 * A plot belongs to a single chart for its whole life.
	 */
	private final ChartImpl chart;
	private final ArrayList<SeriesImpl> seriesList = new ArrayList<SeriesImpl>( );

	private final Values categories;

	/**
	 * Stays null until a subclass calls createShapeFormat.
	 */
	private ShapeFormat shapeFormat;
	private LineFormat lineFormat;
	private LineFormat dropLines;
	private MarkerImpl markers;
	private DataLabelsImpl dataLabels;
	/**
	 * Standard grouping applies until setGrouping is called.
	 */
	private GroupingType groupingType = GroupingType.standard;
	private boolean varyColors = false;

	/**
	 * Creates a new instance of {@link PlotImpl}.
	 */
	protected PlotImpl( ChartImpl chart )
	{
		this.chart = chart;
		// Plots built with this constructor have no categories, and getCategories returns null for
		// them.
		this.categories = null;
	}

	/**
	 * Creates a new instance of {@link PlotImpl}.
	 */
	protected PlotImpl( ChartImpl chart, Values categories )
	{
		// With this constructor the categories are required, so getCategories is never null here.
		ArgumentCheck.checkNotNull( "category values", categories );
		this.chart = chart;
		this.categories = categories;
	}

	/**
	 * Returns the shapeFormat.
	 * 
	 * @return Returns the shapeFormat.
	 */
	public ShapeFormat getShapeFormat( )
	{
		return shapeFormat;
	}

	/**
	 * Returns the lineFormat.
	 * 
	 * @return Returns the lineFormat.
	 */
	public LineFormat getLineFormat( )
	{
		return lineFormat;
	}

	/**
	 * Returns the categories.
	 * 
	 * @return Returns the categories.
	 */
	public Values getCategories( )
	{
		return categories;
	}

	/**
	 * Returns the seriesList.
	 * 
	 * @return Returns the seriesList.
	 */
	public List<SeriesImpl> getSeriesList( )
	{
		return seriesList;
	}

	/**
	 * Returns the dropLines.
	 * 
	 * @return Returns the dropLines.
	 */
	public LineFormat getDropLines( )
	{
		return dropLines;
	}

	/**
	 * Returns the markers.
	 * 
	 * @return Returns the markers.
	 */
	public MarkerImpl getMarkers( )
	{
		return markers;
	}

	/**
	 * Returns the dataLabels.
	 * 
	 * @return Returns the dataLabels.
	 */
	public DataLabelsImpl getDataLabels( )
	{
		return dataLabels;
	}

	/**
	 * Returns the groupingType.
	 * 
	 * @return Returns the groupingType.
	 */
	public GroupingType getGroupingType( )
	{
		return groupingType;
	}

	/**
	 * @return Returns the varyColors.
	 */
	public boolean getVaryColors( )
	{
		return varyColors;
	}

	/**
	 * Adds a new {@link DataLabels}.
	 * 
	 * @return the created {@link DataLabels}.
	 */
	@Override
	public DataLabels addDataLabels( )
	{
		// Data labels are created once; later calls return the same instance and do not log again.
		if ( dataLabels == null )
		{
			assert APILogger.logMethod( this, "addDataLabels" );

			dataLabels = new DataLabelsImpl( );
		}
		return dataLabels;
	}

	/**
	 * Creates and returns the lineFormat.
	 * 
	 * @return the lineFormat.
	 */
	protected LineFormat createDropLines( )
	{
		// Drop lines are created once; repeated calls return the same format.
		if ( dropLines == null )
		{
			assert APILogger.logMethod( this, "addDropLines" );

			dropLines = Factory.createLineFormat( );
		}
		return dropLines;
	}

	/**
	 * Creates and returns the markers.
	 * 
	 * @return the markers.
	 */
	protected Marker createMarkers( )
	{
		// Markers are created once; subclasses then set a style on the shared instance.
		if ( markers == null )
		{
			markers = new MarkerImpl( );
		}
		return markers;
	}

	/**
	 * Sets the grouping type of the plot.
	 * 
	 * @param value
	 *            the grouping type of the plot.
	 */
	@Override
	public void setGrouping( GroupingType value )
	{
		// Null is rejected so the grouping type is never null.
		ArgumentCheck.checkNotNull( "grouping type", value );
		assert APILogger.logMethod( this, "setGrouping", value );

		groupingType = value;
	}

	/**
	 * Sets the varyColors.
	 * 
	 * @param value
	 *            the varyColors.
	 */
	@Override
	public void setVaryColors( boolean value )
	{
		assert APILogger.logMethod( this, "setVaryColors", value );

		varyColors = value;
	}

	/**
	 * Creates a new shape format and stores it in the {@link #shapeFormat}
	 * member.
	 */
	protected void createShapeFormat( )
	{
		// Each call replaces any earlier shape format with a new one.
		shapeFormat = Factory.createShapeFormat( );
	}

	/**
	 * Returns the chart.
	 * 
	 * @return Returns the chart.
	 */
	protected ChartImpl getChart( )
	{
		return chart;
	}

	/**
	 * Creates a line format and stores it in the line format member.
	 */
	protected void createLineFormat( )
	{
		// Each call replaces any earlier line format with a new one.
		lineFormat = Factory.createLineFormat( );
	}

	/**
	 * Series are kept in the order they were added.
	 */
	protected void addSeries( SeriesImpl series )
	{
		seriesList.add( series );
	}

}
