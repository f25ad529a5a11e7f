/*
 * Holds an auto shape's state. The shape type and the anchor rows and columns are fixed at
 * construction, the anchor being handed to ShapeImpl. The shape format and text format objects are
 * created with the shape and returned by reference, so callers change them in place. Text is
 * absent until setText is called.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.shapes.AutoShape;
import com.obvivio.spreadsheet.impl.output.shapes.AutoShapeType;
import com.obvivio.spreadsheet.impl.output.shapes.RichText;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;
import com.obvivio.spreadsheet.impl.output.shapes.TextFormat;

class AutoShapeImpl extends ShapeImpl implements AutoShape
{

	private final AutoShapeType type;

	private final ShapeFormatImpl shapeFormat = new ShapeFormatImpl( );

	private final TextFormatImpl textFormat = new TextFormatImpl( );

	private RichTextImpl text;

	AutoShapeImpl( AutoShapeType type, double row1, double col1, double row2, double col2 )
	{
		super( row1, col1, row2, col2 );
		this.type = type;
		// New auto shapes start with their text anchored at the centre.
		textFormat.setAnchorCenter( true );
	}

	@Override
	public AutoShapeType getType( )
	{
		return type;
	}

	@Override
	public ShapeFormat getFormat( )
	{
		return shapeFormat;
	}

	@Override
	public RichText setText( String string )
	{
		// Replaces any earlier text with a new RichTextImpl and returns it so the caller can keep
		// formatting that same object.
		return text = new RichTextImpl( string );
	}

	@Override
	public RichText getText( )
	{
		// Returns null until setText has been called.
		return text;
	}

	@Override
	public TextFormat getTextFormat( )
	{
		return textFormat;
	}
}
