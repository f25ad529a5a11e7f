package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Image;

import java.io.File;
import java.util.Arrays;

/**
 * Image backed by either a file or a byte array; exactly one of the two is non-null.
 */
public class ImageImpl implements Image
{

	private final File imageFile;

	/**
	 * The array is kept as given, so changes the caller makes to it afterwards show up here.
	 */
	private final byte[] imageData;

	// Default brightness percentage
	private int brightness = 0;
	// Default contrast percentage
	private int contrast = 0;
	// Tag whether the gray scale is effected
	private boolean grayScale;
	// Tag whether the image is tiled
	private boolean tiled = false;
	// The horizontal scaling percentage
	private double horizontalScaling;
	// The vertical scale percentage
	private double verticalScaling;
	// Nullable threshold for black and white
	private Double blackAndWhiteThreshold;

	/**
	 * New Image using the supplied file.
	 * 
	 * @param imageFile
	 *            File of the image.
	 */
	ImageImpl( File imageFile )
	{
		ArgumentCheck.checkNotNull("image file", //$NON-NLS-1$
				imageFile );
		this.imageFile = imageFile;
		imageData = null;
	}

	/**
	 * New Image using the supplied bytes.
	 * 
	 * @param imageData
	 *            Bytes of the image.
	 */
	ImageImpl( byte[] imageData )
	{
		ArgumentCheck.checkNotNull("image bytes", //$NON-NLS-1$
				imageData );
		this.imageData = imageData;
		imageFile = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#getImageFile()
	 */
	@Override
	public File getImageFile( )
	{
		return imageFile;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#getImageData()
	 */
	@Override
	public byte[] getImageData( )
	{
		return imageData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#setBrightness(int)
	 */
	@Override
	public void setBrightness(int brightness)
	{
		// Brightness and contrast range from -100 to 100, with 0 as the default.
		ArgumentCheck.checkMinMax("brightness percentage", //$NON-NLS-1$
				brightness,
				-100,
				100);
		this.brightness = brightness;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#setContrast(int)
	 */
	@Override
	public void setContrast( int contrast )
	{
		ArgumentCheck.checkMinMax("contrast percentage", //$NON-NLS-1$
				contrast,
				-100,
				100);
		this.contrast = contrast;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#getBrightness()
	 */
	@Override
	public int getBrightness( )
	{
		return brightness;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#getContrast()
	 */
	@Override
	public int getContrast( )
	{
		return contrast;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#getBlackAndWhiteEffect()
	 */
	@Override
	public Double getBlackAndWhiteEffect( )
	{
		return blackAndWhiteThreshold;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#getGrayScaleEffect()
	 */
	@Override
	public boolean getGrayScaleEffect( )
	{
		return grayScale;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.shapes.Image#setBlackAndWhiteEffect(double)
	 */
	@Override
	public void setBlackAndWhiteEffect( double threshold )
	{
		ArgumentCheck.checkMinMax("blackAndWhite threshold", //$NON-NLS-1$
				threshold,
				0.0,
				100.0);
		// Once set, the threshold cannot be cleared back to null.
		this.blackAndWhiteThreshold = threshold;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#setGrayScaleEffect(boolean)
	 */
	@Override
	public void setGrayScaleEffect(boolean grayScaleEffect)
	{
		this.grayScale = grayScaleEffect;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#setImageTile(double,
	 * double)
	 */
	@Override
	public void setImageTile( double horizontalScalePct, double verticalScalePct )
	{
		// Both scales are checked before either is stored, so a bad vertical scale leaves the old
		// values intact.
		ArgumentCheck.checkMinMax("horizontal scaling percentage", //$NON-NLS-1$
				horizontalScalePct,
				0.0,
				100.0);
		ArgumentCheck.checkMinMax("vertical scaling percentage", //$NON-NLS-1$
				verticalScalePct,
				0.0,
				100.0);
		this.horizontalScaling = horizontalScalePct;
		this.verticalScaling = verticalScalePct;
		// Setting a tile always marks the image tiled; nothing here turns tiling off again.
		this.tiled = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#isTiled()
	 */
	@Override
	public boolean isTiled( )
	{
		return tiled;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#
	 * getHorizontalScalingPercentage()
	 */
	@Override
	public double getHorizontalScalingPercentage( )
	{
		return horizontalScaling;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.shapes.Image#
	 * getVerticalScalingPercentage()
	 */
	@Override
	public double getVerticalScalingPercentage( )
	{
		return verticalScaling;
	}

	/**
	 * Matches equals: a file-based image hashes by its file, a byte-based image by its contents.
	 */
	@Override
	public int hashCode( )
	{
		return imageFile != null ? imageFile.hashCode( )
				: Arrays.hashCode( imageData );
	}

	@Override
	public boolean equals( Object other )
	{
		if ( other != null && other instanceof ImageImpl )
		{
			if ( other == this )
			{
				return true;
			}
			ImageImpl that = (ImageImpl) other;
			// A file-based image equals only another image with an equal file; a byte-based one
			// compares contents and never equals a file-based one.
			if ( imageFile != null )
			{
				return imageFile.equals( that.imageFile );
			}
			return Arrays.equals( imageData, that.imageData );
		}
		return false;
	}
}
