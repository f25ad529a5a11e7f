/*
 * Keeps the shapes of a sheet as an ordered list, being itself an ArrayList, and creates charts,
 * pictures, auto shapes, lines and text boxes at fractional row/column corners. Each add method
 * builds the shape, appends it, bumps one of three counters and names the shape from that counter.
 * Charts share one counter, pictures another, and auto shapes, lines and text boxes a third, so
 * names number each group separately.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.charts.Chart2D;
import com.obvivio.spreadsheet.impl.output.charts.Chart3D;
import com.obvivio.spreadsheet.impl.output.charts.Factory;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.shapes.AutoShape;
import com.obvivio.spreadsheet.impl.output.shapes.AutoShapeType;
import com.obvivio.spreadsheet.impl.output.shapes.Connector;
import com.obvivio.spreadsheet.impl.output.shapes.ConnectorType;
import com.obvivio.spreadsheet.impl.output.shapes.Picture;
import com.obvivio.spreadsheet.impl.output.shapes.Shape;
import com.obvivio.spreadsheet.impl.output.shapes.Shapes;
import com.obvivio.spreadsheet.impl.output.shapes.TextAnchorType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ShapesImpl extends ArrayList<Shape> implements Shapes, List<Shape>
{

	/**
	 * Counters only ever increase; removing shapes through List methods does not lower them, so
	 * later names keep counting upward and earlier numbers are not reused.
	 */
	private int chartCount = 0;
	private int pictureCount = 0;
	private int autoShapeCount = 0;

	ShapesImpl( )
	{
	}

	public Chart2D addChart2D( double row1, double col1, double row2,
			double col2 )
	{
		final Chart2D result = Factory.createChart2D( row1, col1, row2, col2 );
		add( result );
		chartCount++;
		// The counter is shared with addChart3D: a 2D chart, then a 3D chart, then a 2D chart are
		// named Chart 1, Chart 2 and Chart 3.
		result.setName( "Chart " + chartCount );
		return result;
	}

	public Chart3D addChart3D( double row1, double col1, double row2,
			double col2 )
	{
		final Chart3D result = Factory.createChart3D( row1, col1, row2, col2 );
		add( result );
		chartCount++;
		result.setName( "Chart " + chartCount );
		return result;
	}

	public Picture addPicture( final File file, double row1, double col1,
			double row2, double col2 )
	{
		final Picture result = new PictureImpl( file, row1, col1, row2, col2 );
		add( result );
		pictureCount++;
		// All three addPicture forms share pictureCount, so names run Picture 1, Picture 2 and so
		// on whether the source was a file or bytes.
		result.setName( "Picture " + pictureCount );
		return result;
	}

	public Picture addPicture( final byte[] bts, double row1, double col1,
			double row2, double col2 )
	{
		final Picture result = new PictureImpl( bts, row1, col1, row2, col2 );
		add( result );
		pictureCount++;
		result.setName( "Picture " + pictureCount );
		return result;
	}

	public Picture addPicture( final byte[] bts, double row1, double col1,
			double row2, double col2, double width, double height )
	{
		final Picture result = new PictureImpl( bts, row1, col1, row2, col2,
				width, height );
		add( result );
		pictureCount++;
		result.setName( "Picture " + pictureCount );
		return result;
	}

	public AutoShape addAutoShape( AutoShapeType type, double row1,
			double col1, double row2, double col2 )
	{
		final AutoShape result = new AutoShapeImpl( type, row1, col1, row2,
				col2 );
		add( result );
		autoShapeCount++;
		// The name is the type's string form followed by the count with no space, and the count is
		// shared with lines and text boxes; after one text box the next auto shape gets number 2.
		result.setName( type.toString( ) + autoShapeCount );
		return result;
	}

	public Connector addLine( ConnectorType type, double row1, double col1,
			double row2, double col2 )
	{
		final Connector result = new ConnectorImpl( type, row1, col1, row2,
				col2 );
		add( result );
		autoShapeCount++;
		result.setName( type.toString( ) + autoShapeCount );
		return result;
	}

	public AutoShape addTextBox( String text, double row1, double col1,
			double row2, double col2 )
	{
		final AutoShape result = new AutoShapeImpl( AutoShapeType.rect, row1,
				col1, row2, col2 );
		add( result );
		autoShapeCount++;
		result.setName( "TextBox " + autoShapeCount );
		// The text box is a rect auto shape given a solid background1 fill, a text1 border of
		// width 1.0, text1 text colour, and text anchored at the top without centring.
		result.setText( text );
		Color background = com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory
				.createColor( ColorSchemeIndex.background1, 0.0 );
		result.getFormat( ).getFill( ).setSolid( background, 0 );
		Color text1 = com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory
				.createColor( ColorSchemeIndex.text1, 0.0 );
		result.getFormat( ).getBorderStyle( ).getFill( ).setSolid( text1, 0 );
		result.getFormat( ).getBorderStyle( ).setWidth( 1.0 );
		result.getTextFormat( ).getFill( ).setSolid( text1, 0 );
		result.getTextFormat( ).setAnchorCenter( false );
		result.getTextFormat( ).setAnchor( TextAnchorType.t );
		return result;
	}

}
