package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.shapes.Connector;
import com.obvivio.spreadsheet.impl.output.shapes.ConnectorType;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

/**
 * Connector shape whose only format is a line format.
 */
class ConnectorImpl extends ShapeImpl implements Connector
{

	private final ConnectorType type;

	private final LineFormatImpl format = new LineFormatImpl( );

	ConnectorImpl( ConnectorType type, double aleft, double atop, double awidth, double aheight )
	{
		super( aleft, atop, awidth, aheight );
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
