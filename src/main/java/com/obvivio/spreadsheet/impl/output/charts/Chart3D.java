package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * Interface for operating on a 3D chart.
 */
public interface Chart3D extends Chart
{
	/**
	 * Sets the option to automatically scale the text font when resizing the chart.
	 * @param autoScaling Sets the option to automatically scale the text font when resizing the chart
	 */
	void setAutoScaling(boolean autoScaling);

	/**
	 * Gets the back wall of a 3D chart.
	 * @return Back wall of a 3D chart
	 */
	ShapeFormat getBackWall();

	/**
	 * Gets the side wall of a 3D chart.
	 * @return Side wall of a 3D chart
	 */
	ShapeFormat getSideWall();

	/**
	 * Gets the floor of a 3D chart.
	 * @return Floor of a 3D chart
	 */
	ShapeFormat getFloor();

	/**
	 * Sets the rotation of a 3D chart around the X axis.
	 * @param rotation Rotation of a 3D chart around the X axis
	 */
	void setRotationX(int rotation);

	/**
	 * Sets the rotation of a 3D chart around the Y axis.
	 * @param rotation Rotation of a 3D chart around the Y axis
	 */
	void setRotationY(int rotation);

	/**
	 * Sets the depth of the chart as a percentage of the primary axis.
	 * @param depthScale Chart depth expressed as a percentage of the primary axis
	 */
	void setDepthScale(int depthScale);

	/**
	 * Sets the height of the plot as a percentage of the length of axis.
	 * @param heightScale Height of the plot expressed as a percentage of the length of the primary axis
	 */
	void setHeightScale(int heightScale);

	/**
	 * Sets perspective of the 3D chart.
	 * @param perspective Perspective of the 3D chart
	 */
	void setPerspective(int perspective);

	/**
	 * Adds a SurfacePlot to the chart.
	 * @param categories Categories of the plot
	 * @return New SurfacePlot object
	 */
	SurfacePlot addSurfacePlot(Values categories);
}
