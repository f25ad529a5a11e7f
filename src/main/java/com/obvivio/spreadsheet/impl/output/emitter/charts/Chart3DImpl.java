/*
 * Chart type for three-dimensional plots. It adds wall and floor formats and view settings on top
 * of ChartImpl. Each setter checks its own numeric range before storing the value, and each getter
 * returns the stored value or its default.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.ChartSheet;
import com.obvivio.spreadsheet.impl.output.charts.Chart3D;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * The implementation class for a three-dimensional chart.
 */
public final class Chart3DImpl extends ChartImpl implements Chart3D
{
	/**
	 * The three formats are created eagerly and returned directly by the getters, so callers edit
	 * them in place.
	 */
	private final ShapeFormat backWall = Factory.createShapeFormat();
	private final ShapeFormat sideWall = Factory.createShapeFormat();
	private final ShapeFormat floor = Factory.createShapeFormat();
	private boolean autoscaling = true;
	/**
	 * Depth and height scales both default to 100; their setters accept 20 to 2000 and 5 to 500.
	 */
	private int depthPercent = 100;
	private int heightPercent = 100;
	private int perspective = 0;
	/**
	 * Default view rotations are 20 around X and 15 around Y.
	 */
	private int rotationX = 20;
	private int rotationY = 15;
	
	Chart3DImpl(double row1, double col1, double row2, double col2)
	{
		super(row1, col1, row2, col2);
	}
	
	Chart3DImpl(ChartSheet chartSheet)
	{
		super(chartSheet);
	}
	
	public SurfacePlotImpl addSurfacePlot(Values categories)
	{
		// Null categories are rejected before the surface plot is built and its axes registered.
		ArgumentCheck.checkNotNull("categoryValues", categories);
		assert APILogger.logMethod(this, "addSurfacePlot", categories);
		
		SurfacePlotImpl plot = new SurfacePlotImpl(this, categories);
		addPlot(plot);
		return plot;
	}

	public ShapeFormat getBackWall()
	{
		return backWall;
	}

	public ShapeFormat getFloor()
	{
		return floor;
	}

	public ShapeFormat getSideWall()
	{
		return sideWall;
	}

	public void setAutoScaling(boolean autoscaling)
	{
		assert APILogger.logMethod(this, "setAutoScaling", autoscaling);
		this.autoscaling = autoscaling;
	}
	
	public void setDepthScale(int depthPercentage)
	{
		ArgumentCheck.checkMinMax("depthPercentage", depthPercentage, 20, 2000);
		assert APILogger.logMethod(this, "setDepthScale", depthPercentage);
		depthPercent = depthPercentage;
	}
	
	public void setHeightScale(int heightPercentage)
	{
		ArgumentCheck.checkMinMax("heightPercentage", heightPercentage, 5, 500);
		assert APILogger.logMethod(this, "setHeightScale", heightPercentage);
		heightPercent = heightPercentage;
	}
	
	public void setPerspective(int p)
	{
		// Perspective defaults to 0, which is the low end of its 0 to 240 range.
		ArgumentCheck.checkMinMax("perspective", p, 0, 240);
		assert APILogger.logMethod(this, "setPerspective", p);
		perspective = p;
	}
	
	public void setRotationX(int rotation)
	{
		// X rotation may be negative, from -90 to 90.
		ArgumentCheck.checkMinMax("X rotation", rotation, -90, 90);
		assert APILogger.logMethod(this, "setRotationX", rotation);		
		rotationX = rotation;
	}
	
	public void setRotationY(int rotation)
	{
		// Y rotation runs from 0 to 359, so a full turn of 360 has to be given as 0.
		ArgumentCheck.checkMinMax("Y rotation", rotation, 0, 359);
		assert APILogger.logMethod(this, "setRotationY", rotation);		
		rotationY = rotation;
	}

	public boolean getAutoScaling()
	{
		return autoscaling;
	}
	
	public int getDepthScale()
	{
		return depthPercent;
	}
	
	public int getHeightScale()
	{
		return heightPercent;
	}
	
	public int getPerpective()
	{
		return perspective;
	}
	
	public int getRotationX()
	{
		return rotationX;
	}
	
	public int getRotationY()
	{
		return rotationY;
	}
}
