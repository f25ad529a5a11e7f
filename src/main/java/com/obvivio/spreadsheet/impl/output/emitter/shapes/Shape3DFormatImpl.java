/*
 * Holds 3D formatting for a shape: top and bottom bevels with width and height, a material, and a
 * scene made of camera, light rig and light direction. Setting any bevel property fills the rest
 * of that bevel with defaults and then fills any unset scene part, so one call yields a complete
 * bevel and scene. Until some setter runs, every reference field is null and every size is 0.0.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.BevelType;
import com.obvivio.spreadsheet.impl.output.shapes.LightRigType;
import com.obvivio.spreadsheet.impl.output.shapes.LightingDirection;
import com.obvivio.spreadsheet.impl.output.shapes.PresetCameraType;
import com.obvivio.spreadsheet.impl.output.shapes.PresetMaterialType;
import com.obvivio.spreadsheet.impl.output.shapes.Shape3DFormat;

final class Shape3DFormatImpl implements Shape3DFormat
{

	/**
	 * Largest int widened to double; bevel widths and heights are checked from 0.0 up to this.
	 */
	private static final double MAX_BEVEL_SIZE = Integer.MAX_VALUE;
	private BevelType topBevel;
	private BevelType bottomBevel;
	private double topHeight;
	private double topWidth;
	private double bottomHeight;
	private double bottomWidth;
	private PresetMaterialType material;
	private PresetCameraType cameraType;
	private LightRigType lighting;
	private LightingDirection lightingDirection;

	Shape3DFormatImpl( )
	{
	}

	/**
	 * Example: on a fresh object, setBevelTopStyle with a given style keeps that style, raises
	 * topHeight and topWidth from 0.0 to 6.0, and sets camera orthographicFront, light rig threePt
	 * and direction t.
	 */
	public void setBevelTopStyle( BevelType bevel )
	{
		ArgumentCheck.checkNotNull( "BevelType", bevel );
		topBevel = bevel;
		checkTopBevel( );
	}

	/**
	 * A width under 0.5 passes the range check but is then replaced with 6.0 by checkTopBevel, so
	 * setBevelTopWidth(0.3) reads back as 6.0.
	 */
	public void setBevelTopWidth( double point )
	{
		ArgumentCheck.checkMinMax( "top width", point, 0.0, MAX_BEVEL_SIZE );
		topWidth = point;
		checkTopBevel( );
	}

	public void setBevelTopHeight( double point )
	{
		ArgumentCheck.checkMinMax( "top height", point, 0.0, MAX_BEVEL_SIZE );
		topHeight = point;
		checkTopBevel( );
	}

	public void setBevelBottomStyle( BevelType bevel )
	{
		ArgumentCheck.checkNotNull( "BevelType", bevel );
		bottomBevel = bevel;
		checkBottomBevel( );
	}

	public void setBevelBottomWidth( double point )
	{
		ArgumentCheck.checkMinMax( "bottom width", point, 0.0, MAX_BEVEL_SIZE );
		bottomWidth = point;
		checkBottomBevel( );
	}

	public void setBevelBottomHeight( double point )
	{
		ArgumentCheck.checkMinMax( "bottom height", point, 0.0, MAX_BEVEL_SIZE );
		bottomHeight = point;
		checkBottomBevel( );
	}

	/**
	 * Unlike the other setters, material does not trigger checkScene, so setting only the material
	 * leaves camera and lighting null.
	 */
	public void setMaterial( PresetMaterialType material )
	{
		ArgumentCheck
				.checkNotNull( "PresetMaterialType", material );
		this.material = material;
	}

	public void setCamera( PresetCameraType cameraType )
	{
		ArgumentCheck.checkNotNull( "PresetCameraType", cameraType );
		this.cameraType = cameraType;
		// Fills whichever of camera, rig and direction are still null, so setting the camera alone
		// also sets lighting to threePt and direction to t.
		checkScene( );
	}

	public void setLightingType( LightRigType lightType )
	{
		ArgumentCheck.checkNotNull( "LightRigType", lightType );
		this.lighting = lightType;
		checkScene( );
	}

	public void setLightingDirection( LightingDirection lightDir )
	{
		ArgumentCheck.checkNotNull( "LightingDirection", lightDir );
		this.lightingDirection = lightDir;
		checkScene( );
	}

	public BevelType getTopBevel( )
	{
		return topBevel;
	}

	public BevelType getBottomBevel( )
	{
		return bottomBevel;
	}

	public double getTopHeight( )
	{
		return topHeight;
	}

	public double getTopWidth( )
	{
		return topWidth;
	}

	public double getBottomHeight( )
	{
		return bottomHeight;
	}

	public double getBottomWidth( )
	{
		return bottomWidth;
	}

	public PresetMaterialType getMaterial( )
	{
		return material;
	}

	public PresetCameraType getCameraType( )
	{
		return cameraType;
	}

	public LightRigType getLightingType( )
	{
		return lighting;
	}

	public LightingDirection getLightingDirection( )
	{
		return lightingDirection;
	}

	/**
	 * Shared by the three top-bevel setters; their call order does not matter because each one
	 * re-applies the same defaults to whatever is still null or below 0.5.
	 */
	private void checkTopBevel( )
	{
		if ( topBevel == null )
		{
			topBevel = BevelType.circle;
		}
		if ( topHeight < 0.5 )
		{
			topHeight = 6.0;
		}
		if ( topWidth < 0.5 )
		{
			topWidth = 6.0;
		}
		checkScene( );
	}

	/**
	 * Mirror of checkTopBevel for the bottom bevel, with the same circle style, 0.5 threshold and
	 * 6.0 default.
	 */
	private void checkBottomBevel( )
	{
		if ( bottomBevel == null )
		{
			bottomBevel = BevelType.circle;
		}
		if ( bottomHeight < 0.5 )
		{
			bottomHeight = 6.0;
		}
		if ( bottomWidth < 0.5 )
		{
			bottomWidth = 6.0;
		}
		checkScene( );
	}

	/**
	 * Only fills nulls; a camera, rig or direction chosen earlier by the caller is never replaced.
	 */
	private void checkScene( )
	{
		if ( cameraType == null )
		{
			cameraType = PresetCameraType.orthographicFront;
		}
		if ( lighting == null )
		{
			lighting = LightRigType.threePt;
		}
		if ( lightingDirection == null )
		{
			lightingDirection = LightingDirection.t;
		}
	}

}
