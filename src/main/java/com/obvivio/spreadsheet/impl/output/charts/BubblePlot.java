package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * Interface for operating on a bubble plot.
 */
public interface BubblePlot extends Plot
{
	/**
	 * Adds a series to the BubblePlot.
	 * @param name Name of the series
	 * @param xValues List of X values
	 * @param yValues List of Y values
	 * @param bubbleSizes List of bubble sizes
	 * @return New BubbleSeries added to the plot
	 */
	BubbleSeries addSeries(Value name, Values xValues, Values yValues, Values bubbleSizes);

	/**
	 * Gets the format of the BubblePlot frame.
	 * @return Format of the plot frame
	 */
	ShapeFormat getFormat();

	/**
	 * Sets the size of bubbles on a bubble plot.
	 * @param bubbleScale Size of the bubbles on a bubble plot
	 */
	void setBubbleScale(int bubbleScale);

	/**
	 * Sets whether to show negative bubbles.
	 * @param showNegativeBubbles If true, show negative bubbles
	 */
	void setShowNegativeBubbles(boolean showNegativeBubbles);

	/**
	 * Sets the option to use the 3D effect of the bubble plot.
	 * @param use3DEffect If true, use 3-D effect on bubble plot
	 */
	void setUse3DEffect(boolean use3DEffect);

	/**
	 * Gets the X value axis.
	 * @return X value axis of the bubble plot.
	 */
	Axis getXValueAxis();

	/**
	 * Gets the Y value axis.
	 * @return Y value axis of the bubble plot.
	 */
	Axis getYValueAxis();
}
