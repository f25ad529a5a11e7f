/*
 * Models a picture placed on a sheet between two fractional row/column corners, holding its image
 * and a rectangular frame shape over the same corners. Colour effects such as brightness,
 * contrast, grayscale and black-and-white are forwarded to the held ImageImpl, so the picture and
 * its image always report the same values. Aspect-ratio locking and relative-resize preference are
 * plain flags kept here, both false until set.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.AutoShape;
import com.obvivio.spreadsheet.impl.output.shapes.AutoShapeType;
import com.obvivio.spreadsheet.impl.output.shapes.Picture;

import java.io.File;

public class PictureImpl extends ShapeImpl implements Picture
{

	/**
	 * Built once per picture, from either a file or a byte array; every effect getter and setter
	 * below reads or writes this object rather than keeping its own copy.
	 */
	private final ImageImpl image;
	private boolean aspectRatioLocked = false;
	private boolean relativeResizePreferred = false;
	/**
	 * A separate rect auto shape with the same four corners as the picture, handed out by getFrame
	 * so the border and fill can be styled apart from the image.
	 */
	private final AutoShapeImpl frame;

	PictureImpl( final File file, double row1, double col1, double row2,
			double col2 )
	{
		super( row1, col1, row2, col2 );
		// The argument goes through ArgumentCheck.checkNotNull after the corners are stored but
		// before the frame and image are created.
		ArgumentCheck.checkNotNull( "image file", file );
		this.frame = new AutoShapeImpl( AutoShapeType.rect, row1, col1, row2,
				col2 );
		this.image = new ImageImpl( file );
	}

	PictureImpl( final byte[] bts, double row1, double col1, double row2,
			double col2 )
	{
		super( row1, col1, row2, col2 );
		ArgumentCheck.checkNotNull( "picture data", bts );
		this.frame = new AutoShapeImpl( AutoShapeType.rect, row1, col1, row2,
				col2 );
		this.image = new ImageImpl( bts );
	}

	/**
	 * The extra width and height are passed to setOneCellAnchor, on top of the two-corner anchor
	 * from the superclass.
	 */
	PictureImpl( final byte[] bts, double row1, double col1, double row2,
			double col2, double width, double height )
	{
		super( row1, col1, row2, col2 );
		ArgumentCheck.checkNotNull( "picture data", bts );
		this.frame = new AutoShapeImpl( AutoShapeType.rect, row1, col1, row2,
				col2 );
		this.image = new ImageImpl( bts );
		// Runs last, once the image and frame exist; the one-cell anchor is kept on the shape next
		// to the two corners rather than replacing them.
		setOneCellAnchor( width, height );
	}

	@Override
	public ImageImpl getImage( )
	{
		return image;
	}

	@Override
	public AutoShape getFrame( )
	{
		return frame;
	}

	@Override
	public Double getBlackAndWhiteEffect( )
	{
		return image.getBlackAndWhiteEffect( );
	}

	@Override
	public int getBrightness( )
	{
		return image.getBrightness( );
	}

	@Override
	public int getContrast( )
	{
		return image.getContrast( );
	}

	@Override
	public boolean getGrayScaleEffect( )
	{
		return image.getGrayScaleEffect( );
	}

	/**
	 * Not declared by the Picture interface; reads straight from the held image.
	 */
	public byte[] getImageData( )
	{
		return image.getImageData( );
	}

	public File getImageFile( )
	{
		return image.getImageFile( );
	}

	@Override
	public void setBlackAndWhiteEffect( double amount )
	{
		image.setBlackAndWhiteEffect( amount );
	}

	@Override
	public void setBrightness( int brightness )
	{
		image.setBrightness( brightness );
	}

	@Override
	public void setContrast( int contrast )
	{
		image.setContrast( contrast );
	}

	@Override
	public void setGrayScaleEffect( boolean isGrayScale )
	{
		image.setGrayScaleEffect( isGrayScale );
	}

	@Override
	public void setAspectRatioLocked( boolean lockAspectRatio )
	{
		// Only stored; nothing in this class resizes the picture or its frame when the flag
		// changes.
		this.aspectRatioLocked = lockAspectRatio;
	}

	@Override
	public boolean isAspectRatioLocked( )
	{
		return aspectRatioLocked;
	}

	@Override
	public void setRelativeResizePreferred( boolean allowRelativeResize )
	{
		this.relativeResizePreferred = allowRelativeResize;
	}

	@Override
	public boolean isRelativeResizePreferred( )
	{
		return relativeResizePreferred;
	}

}
