package com.obvivio.spreadsheet.impl.output.charts;

/**
 * Interface for operating on an axis of a chart.
 */
public interface Axis
{
	/**
	 * Creates a title for the axis.
	 * @param title Title of the axis
	 * @return Title object for the axis
	 */
	Title addTitle(String title);

	/**
	 * Sets the option to see axis values in reverse order.
	 * @param reversePlotOrder If <code>true</code>, displays the axis values in reverse order
	 */
	void setReversePlotOrder(boolean reversePlotOrder);

	/**
	 * Sets the type of major tick mark for the axis.
	 * @param type Type of major tick mark to display on the axis
	 */
	void setMajorTickMark(TickMarkType type);

	/**
	 * Sets the type of minor tick mark for the axis.
	 * @param type Type of minor tick mark to display on the axis
	 */
	void setMinorTickMark(TickMarkType type);

	/**
	 * Sets the position of the tick-mark labels on an axis.
	 * @param position Position of tick-mark labels on an axis
	 */
	void setTickLabelPosition(TickLabelPosition position);

	/**
	 * Gets the major gridlines of the axis.
	 * @return Major gridlines of the axis
	 */
	Gridlines getMajorGridlines();

	/**
	 * Gets the minor gridlines of the axis.
	 * @return Minor gridlines of the axis
	 */
	Gridlines getMinorGridlines();

	/**
	 * Sets the interval between tick marks on an axis.
	 * @param interval Interval between tick marks on an axis
	 */
	void setTickMarkInterval(int interval);

	/**
	 * Sets the interval between tick labels on an axis.
	 * @param interval Interval between tick labels on an axis
	 */
	void setTickLabelInterval(int interval);

	/**
	 * Sets the alignment of the text labels on an axis.
	 * @param alignment Alignment of the text on an axis
	 */
	void setTickLabelAlignment(TickLabelAlignment alignment);

	/**
	 * Sets the distance of the text labels from the axis.
	 * @param offset Distance of the text labels from the axis
	 */
	void setTickLabelOffset(int offset);

	/**
	 * Sets where the axis crosses at the other axis.
	 * @param crosses Where the X axis crosses the Y axis
	 */
	void setCrosses(AxisCrosses crosses);

	/**
	 * Sets the value where the axis crosses at the other axis.
	 * @param number Value where the X axis crosses at the Y axis
	 */
	void setCrossesAt(double number);

	/**
	 * Gets the tick labels for the axis.
	 * @return Tick labels on the axis
	 */
	Labels getTickLabels();

	/**
	 * Hides the axis.
	 */
	void hide();

	/**
	 * Sets the option to display the axis between categories. If <code>true</code>, axis is displayed between categories.
	 * @param between If <code>true</code>, designates that the axis is to be displayed between categories
	 */
	void setAxisBetweenCategories(boolean between);

	/**
	 * Sets the axis category type.
	 * @param type Axis category type
	 */
	void setCategoryType(CategoryType type);

	/**
	 * Sets the base time unit of the axis.
	 * @param unit Base time unit of an axis
	 */
	void setBaseTimeUnit(TimeUnit unit);

	/**
	 * Sets the major unit scale for a time axis.
	 * @param scale Major unit scale for a time axis
	 */
	void setMajorTimeUnitScale(TimeUnit scale);

	/**
	 * Sets the minor unit scale for a time axis.
	 * @param scale Minor unit scale for a time axis
	 */
	void setMinorTimeUnitScale(TimeUnit scale);

	/**
	 * Sets the major unit of an axis.
	 * @param major Major unit on an axis
	 */
	void setMajorUnit(double major);

	/**
	 * Sets the maximum axis scale value.
	 * @param max Maximum axis scale value
	 */
	void setMaximumScale(double max);

	/**
	 * Sets the minimum axis scale value.
	 * @param min Minimum axis scale value
	 */
	void setMinimumScale(double min);

	/**
	 * Sets the minor unit of an axis.
	 * @param minor Minor unit on an axis
	 */
	void setMinorUnit(double minor);

	/**
	 * Sets the logarithmic scaling for a value axis.
	 * @param base Logarithmic base for a value axis
	 */
	void setLogarithmicScale(double base);
}
