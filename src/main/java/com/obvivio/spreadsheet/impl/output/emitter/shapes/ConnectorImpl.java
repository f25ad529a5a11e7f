/*
 * Connector shape holding its fixed type and anchor, passed to ShapeImpl, plus one LineFormatImpl
 * created with the object; getFormat returns that same instance, so callers change the line by
 * editing it.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.shapes.Connector;
import com.obvivio.spreadsheet.impl.output.shapes.ConnectorType;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

class ConnectorImpl extends ShapeImpl implements Connector
{

	private final ConnectorType type;

	private final LineFormatImpl format = new LineFormatImpl( );

	ConnectorImpl( ConnectorType type, double row1, double col1, double row2, double col2 )
	{
		super( row1, col1, row2, col2 );
		this.type = type;
	}

	@Override
	public ConnectorType getType( )
	{
		return type;
	}
	
	@Override
	public LineFormat getFormat( )
	{
		return format;
	}
}
