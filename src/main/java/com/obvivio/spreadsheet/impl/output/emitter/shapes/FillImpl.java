/*
 * Tracks a single fill choice at a time. type says which kind is active, and each solid, gradient
 * or image setter stores its value and nulls the other two, so at most the getter matching the
 * current type returns a value. A new fill starts as auto. setNoFill and setAutoFill change only
 * type and leave earlier values in their fields, so callers should test the is methods before
 * reading a getter.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Fill;
import com.obvivio.spreadsheet.impl.output.shapes.FillType;
import com.obvivio.spreadsheet.impl.output.shapes.GradientFill;
import com.obvivio.spreadsheet.impl.output.shapes.Image;

/**
 * Implementation of Fill.
 */
final class FillImpl implements Fill
{
	// Fill type
	private FillType type = FillType.auto;

	private Color color;

	private GradientFill gradientFill;

	private Image image;
	
	/**
	 * Percentage set only by setSolid, checked against 0 to 100; the gradient and image setters
	 * leave it at its last value.
	 */
	private int transparency = 0;

	FillImpl( )
	{
	}

	@Override
	public void setNoFill( )
	{
		this.type = FillType.none;
	}

	@Override
	public void setAutoFill( )
	{
		this.type = FillType.auto;
	}

	@Override
	public void setSolid( Color color, int transparency )
	{
		// Both arguments are checked before any field is assigned.
		ArgumentCheck.checkNotNull("Color", //$NON-NLS-1$
				color );
		ArgumentCheck.checkMinMax("Transparency", transparency, 0, 100);
		this.type = FillType.solid;
		this.color = color;
		this.transparency = transparency;
		// Clearing the other kinds keeps only the active fill's value set.
		this.gradientFill = null;
		this.image = null;
	}

	@Override
	public void setGradientFill( GradientFill gradientFill )
	{
		ArgumentCheck.checkNotNull("GradientFill", //$NON-NLS-1$
				gradientFill );
		this.type = FillType.gradient;
		this.gradientFill = gradientFill;
		this.color = null;
		this.image = null;
	}

	@Override
	public void setImageFill(Image image)
	{
		ArgumentCheck.checkNotNull( "image", //$NON-NLS-1$
				image );
		this.type = FillType.picture;
		this.image = image;
		this.color = null;
		this.gradientFill = null;
	}
	
	@Override
	public boolean isNoFill( )
	{
		return type == FillType.none;
	}

	@Override
	public boolean isAutoFill( )
	{
		return type == FillType.auto;
	}

	@Override
	public boolean isSolidFill( )
	{
		return type == FillType.solid;
	}

	@Override
	public boolean isGradientFill( )
	{
		return type == FillType.gradient;
	}

	@Override
	public boolean isImageFill( )
	{
		return type == FillType.picture;
	}

	@Override
	public Color getColor( )
	{
		return color;
	}

	@Override
	public int getTransparency( )
	{
		return transparency;
	}

	@Override
	public GradientFill getGradientFill( )
	{
		return gradientFill;
	}

	@Override
	public Image getImage( )
	{
		return image;
	}
}
