package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.GradientFill;

/**
 * Implementation of GradientFill.
 */
public class GradientFillImpl implements GradientFill
{
	// Minimum legal value for stop1
	private static final int MIN_STOP1 = 0;
	// Maximum legal value for stop1
	private static final int MAX_STOP1 = 100;

	// Minimum legal value for stop2
	private static final int MIN_STOP2 = 0;
	// Maximum legal value for stop2
	private static final int MAX_STOP2 = 100;

	// Minimum legal value for angle
	private static final int MIN_ANGLE = 0;
	// Maximum legal value for angle
	private static final int MAX_ANGLE = 359;

	// First color in gradient
	private Color color1;

	// Second color in gradient
	private Color color2;

	// Position of first color
	private int stop1 = MIN_STOP1;

	// Position of second color
	private int stop2 = MAX_STOP2;

	// Gradient angle
	private int angle = MIN_ANGLE;

	/**
	 * Leaves the stops at their defaults of 0 and 100, so the colors span the full gradient.
	 */
	GradientFillImpl( Color color1, Color color2, int angle )
	{
		ArgumentCheck.checkNotNull("color1", //$NON-NLS-1$
				color1 );
		ArgumentCheck.checkNotNull("color2", //$NON-NLS-1$
				color2 );
		// Angles run from 0 to 359; 360 is rejected rather than wrapped to 0.
		ArgumentCheck.checkMinMax("angle",  angle,  MIN_ANGLE,  MAX_ANGLE);
		this.color1 = color1;
		this.color2 = color2;
		this.angle = angle;
	}

	/**
	 * Each stop must lie in 0 to 100; the order of stop1 and stop2 is not checked, so stop1 may
	 * exceed stop2.
	 */
	GradientFillImpl( Color color1,
			int stop1,
			Color color2,
			int stop2,
			int angle )
	{
		ArgumentCheck.checkNotNull("color1", //$NON-NLS-1$
				color1 );

		ArgumentCheck.checkMinMax("stop1", stop1,  MIN_STOP1,  MAX_STOP1);
		ArgumentCheck.checkNotNull("color2", //$NON-NLS-1$
				color2 );

		ArgumentCheck.checkMinMax("stop2", stop2,  MIN_STOP2,  MAX_STOP2);
		ArgumentCheck.checkMinMax( "angle", angle, MIN_ANGLE, MAX_ANGLE);
		
		this.color1 = color1;
		this.stop1 = stop1;
		this.color2 = color2;
		this.stop2 = stop2;
		this.angle = angle;
	}

	@Override
	public Color getColor1( )
	{
		return color1;
	}

	@Override
	public Color getColor2( )
	{
		return color2;
	}

	@Override
	public int getStop1( )
	{
		return stop1;
	}

	@Override
	public int getStop2( )
	{
		return stop2;
	}

	@Override
	public int getAngle( )
	{
		return angle;
	}

}
