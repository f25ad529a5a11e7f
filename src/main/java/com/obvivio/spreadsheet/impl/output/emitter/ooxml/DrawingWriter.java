/*
 * Produces the spreadsheetDrawing XML part for one sheet. The constructor picks a mode from the
 * sheet type: a worksheet contributes its shape collection, and a chart sheet contributes its
 * single chart. write opens the wsDr root. For a worksheet it then writes each shape inside a
 * one-cell anchor when the shape has one, and a two-cell anchor otherwise; for a chart sheet it
 * writes one absolute anchor. The XmlWriter taken from the context is kept in a field that every
 * helper writes through, so the helpers only work during write. Charts are registered with the
 * context as related parts, and the context returns the relationship id that gets embedded.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.charts.Chart;
import com.obvivio.spreadsheet.impl.output.emitter.ChartSheetImpl;
import com.obvivio.spreadsheet.impl.output.emitter.SheetImpl;
import com.obvivio.spreadsheet.impl.output.emitter.WorksheetImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.ChartImpl;
import com.obvivio.spreadsheet.impl.output.emitter.shapes.OneCellAnchor;
import com.obvivio.spreadsheet.impl.output.shapes.AutoShape;
import com.obvivio.spreadsheet.impl.output.shapes.Connector;
import com.obvivio.spreadsheet.impl.output.shapes.Image;
import com.obvivio.spreadsheet.impl.output.shapes.Picture;
import com.obvivio.spreadsheet.impl.output.shapes.Shape;
import com.obvivio.spreadsheet.impl.output.shapes.Shapes;

import java.io.IOException;

/**
 * Writes the Open XML drawing part for a sheet, including chart sheets.
 */
class DrawingWriter implements Writer
{
	/**
	 * Element names of the drawing part; each constant's underscore becomes the namespace colon,
	 * so xdr_wsDr prints as xdr:wsDr and a_graphicData as a:graphicData.
	 */
	enum Element
	{
		xdr_wsDr,
		xdr_oneCellAnchor,
		xdr_twoCellAnchor,
		xdr_absoluteAnchor,
		xdr_from,
		xdr_to,
		xdr_col,
		xdr_colOff,
		xdr_row,
		xdr_rowOff,
		xdr_sp,
		xdr_nvSpPr,
		xdr_cNvPr,
		xdr_cNvSpPr,
		xdr_spPr,
		xdr_clientData,
		xdr_graphicFrame,
		xdr_nvGraphicFramePr,
		xdr_cNvGraphicFramePr,
		xdr_xfrm,
		xdr_pos,
		xdr_ext,
		a_ext,
		a_off,
		a_graphic,
		a_graphicData,
		c_chart,
		xdr_pic,
		xdr_nvPicPr,
		a_picLocks,
		xdr_blipFill,
		xdr_cNvPicPr,
		a_blip,
		a_stretch,
		a_fillRect,
		a_prstGeom,
		a_avLst,
		a_grayscl,
		a_biLevel,
		a_lum,
		xdr_cxnSp,
		xdr_nvCxnSpPr,
		xdr_cNvCxnSpPr,
		xdr_style,
		a_lnRef,
		a_fillRef,
		a_effectRef,
		a_fontRef,
		xdr_txBody,
		a_schemeClr;

		/**
		 * Turns the prefix separator into a colon so the enum constant can be passed straight to
		 * the XmlWriter as a qualified name.
		 */
		@Override
		public String toString( )
		{
			return name( ).replace( '_', ':' );
		}
	}

	/**
	 * Attribute names, mapped the same way: r_id prints as r:id and xmlns_xdr as xmlns:xdr, while
	 * unprefixed names such as editAs print unchanged.
	 */
	enum Attribute
	{
		editAs,
		macro,
		textlink,
		id,
		name,
		flipH,
		flipV,
		rot,
		x,
		y,
		cx,
		cy,
		uri,
		r_id,
		xmlns_xdr,
		xmlns_a,
		xmlns_c,
		xmlns_r,
		noChangeAspect,
		preferRelativeResize,
		descr,
		r_embed,
		link,
		prst,
		thresh,
		bright,
		contrast,
		idx,
		val;

		@Override
		public String toString( )
		{
			return name( ).replace( '_', ':' );
		}
	}
	private final SheetImpl sheet;
	/**
	 * Set only for worksheets; null for chart sheets, and write uses that null to choose the
	 * absolute-anchor path.
	 */
	private final Shapes shapes;
	/**
	 * Set only for chart sheets; null whenever shapes is set.
	 */
	private final Chart chart;

	/**
	 * Shared by the picture blip fill, the connector format and the auto-shape format, so all
	 * three reach the same writer instance.
	 */
	private final ShapePropertiesWriter shapePropertiesWriter = new ShapePropertiesWriter( );
	private final TextPropertiesWriter textPropertiesWriter = new TextPropertiesWriter( );

	/**
	 * Null until write assigns it; every private helper depends on that assignment having happened
	 * first.
	 */
	private XmlWriter xml;

	DrawingWriter( SheetImpl sheet )
	{
		this.sheet = sheet;
		// Any sheet that is not a WorksheetImpl is cast to ChartSheetImpl, so a third sheet type
		// would fail here with a ClassCastException.
		if ( sheet instanceof WorksheetImpl )
		{
			WorksheetImpl worksheet = (WorksheetImpl) sheet;
			this.shapes = worksheet.getShapes( );
			this.chart = null;
		}
		else
		{
			this.shapes = null;
			ChartSheetImpl chartSheet = (ChartSheetImpl) sheet;
			this.chart = chartSheet.getChart( );
		}
	}

	/**
	 * Always asks for a write. flush does nothing, which matches needsFlush always returning
	 * false.
	 */
	public boolean needsWrite( Context ctx )
	{
		return true;
	}

	public boolean needsFlush( Context ctx )
	{
		return false;
	}

	public String getContentTypeDescription( )
	{
		return "application/vnd.openxmlformats-officedocument.drawing+xml"; //$NON-NLS-1$
	}

	public void flush( Context ctx, boolean finished ) throws IOException
	{
	}

	@Override
	public void write( Context ctx ) throws IOException
	{
		// Must come before any helper call, since the helpers read this field rather than asking
		// the context.
		this.xml = ctx.getXmlWriter( );

		xml.startDocument( Element.xdr_wsDr );
		xml.writeAttribute( Attribute.xmlns_xdr,
				"http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing" ); //$NON-NLS-1$
		xml.writeAttribute( Attribute.xmlns_a,
				"http://schemas.openxmlformats.org/drawingml/2006/main" ); //$NON-NLS-1$

		// Each shape goes through exactly one branch: a non-null one-cell anchor wins, otherwise
		// the shape's two corner cells are used.
		if ( shapes != null )
		{
			for ( Shape shape : shapes )
			{
				OneCellAnchor anchor = shape.getOneCellAnchor( );
				if ( anchor != null )
				{
					writeShapeOneCell( ctx, shape, anchor );
					continue;
				}

				writeShapeTwoCell( ctx, shape );
			}
		}
		else
		{
			writeShapeAbsolute( ctx, chart );
		}

		xml.writeNewline( );
		xml.finishDocument( );
		// The writer is closed here, so nothing can be appended to this part after write returns.
		xml.close( );
	}

	/**
	 * Writes from, then to, then the shape body, then clientData, in that order inside the anchor.
	 */
	private void writeShapeTwoCell( Context ctx, Shape shape ) throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_twoCellAnchor );
		xml.writeNewline( );
		writeFrom( shape );
		writeTo( shape );
		writeShape( ctx, shape );
		xml.writeNewline( );
		writeClientData( ctx, shape );
		xml.writeNewline( );
		xml.finishElement( Element.xdr_twoCellAnchor );
	}

	/**
	 * The order of the instanceof checks decides the branch for an object matching more than one
	 * type; Chart is tested first and AutoShape last. Any other Shape type raises
	 * IllegalStateException and aborts the part mid-document.
	 */
	private void writeShape( Context ctx, Shape shape ) throws IOException
	{
		if ( shape instanceof Chart )
		{
			writeChart( ctx, (Chart) shape );
		}
		else if ( shape instanceof Picture )
		{
			writePicture( ctx, (Picture) shape );
		}
		else if ( shape instanceof Connector )
		{
			writeConnector( ctx, (Connector) shape );
		}
		else if ( shape instanceof AutoShape )
		{
			writeAutoShape( ctx, (AutoShape) shape );
		}
		else
		{
			throw new IllegalStateException( "Unknown drawing object type" );
		}
	}

	/**
	 * Only the start cell comes from the shape; the size comes from the anchor instead of an end
	 * cell.
	 */
	private void writeShapeOneCell( Context ctx, Shape shape, OneCellAnchor anchor )
			throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_oneCellAnchor );
		xml.writeNewline( );
		writeFrom( shape );
		xml.startElement( Element.xdr_ext );
		// anchor size is in points, 12700 EMU per point
		xml.writeAttribute( Attribute.cx,
				(int) ( anchor.getWidth( ) * 12700 ) );
		// Casting to int truncates the fraction: a 100.5-point height gives 1276350 EMU. A size
		// too large for an int is clamped to Integer.MAX_VALUE by the narrowing conversion.
		xml.writeAttribute( Attribute.cy,
				(int) ( anchor.getHeight( ) * 12700 ) );
		xml.finishElement( Element.xdr_ext );
		writeShape( ctx, shape );
		xml.writeNewline( );
		writeClientData( ctx, shape );
		xml.writeNewline( );
		xml.finishElement( Element.xdr_oneCellAnchor );
	}

	/**
	 * Used only for chart sheets. The assert is checked only when assertions are enabled, so a
	 * non-chart shape would otherwise pass through.
	 */
	private void writeShapeAbsolute( Context ctx, Shape shape ) throws IOException
	{
		assert shape instanceof ChartImpl;
		xml.writeNewline( );
		xml.startElement( Element.xdr_absoluteAnchor );
		xml.writeNewline( );
		// Position and size are fixed constants here, independent of the chart or the sheet.
		xml.startElement( Element.xdr_pos );
		xml.writeAttribute( Attribute.x, 0 );
		xml.writeAttribute( Attribute.y, 0 );
		xml.finishElement( Element.xdr_pos );
		xml.startElement( Element.xdr_ext );
		xml.writeAttribute( Attribute.cx, 8666574 );
		xml.writeAttribute( Attribute.cy, 6291204 );
		xml.finishElement( Element.xdr_ext );
		// Unlike the cell-anchored paths, this goes straight to the graphic frame without the
		// writeShape dispatch.
		writeGraphicFrame( ctx, shape );
		writeClientData( ctx, shape );
		xml.writeNewline( );
		xml.finishElement( Element.xdr_absoluteAnchor );
	}

	private void writeChart( Context ctx, Chart chart ) throws IOException
	{
		writeGraphicFrame( ctx, chart );
	}

	private void writePicture( Context ctx, Picture picture ) throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_pic );
		writeNonVisualPictureProperties( ctx, picture );
		writeBlipFill( ctx, picture );
		// The picture's frame supplies the geometry and format through the same spPr writer that
		// auto-shapes use.
		writeAutoShapeProperties( ctx, picture.getFrame( ) );
		xml.writeNewline( );
		xml.finishElement( Element.xdr_pic );
	}

	private void writeConnector( Context ctx, Connector connector ) throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_cxnSp );
		writeNonVisualConnectorProperties( ctx, connector );
		writeConnectorProperties( ctx, connector );
		// Connectors and auto-shapes share writeStyle, which varies only the line and fill indexes
		// by type.
		writeStyle( ctx, connector );
		xml.writeNewline( );
		xml.finishElement( Element.xdr_cxnSp );
	}

	private void writeAutoShape( Context ctx, AutoShape shape ) throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_sp );
		writeNonVisualAutoShapeProperties( ctx, shape );
		writeAutoShapeProperties( ctx, shape );
		writeStyle( ctx, shape );
		writeTextBody( ctx, shape );
		xml.writeNewline( );
		xml.finishElement( Element.xdr_sp );
	}

	private void writeGraphicFrame( Context ctx, Shape shape ) throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_graphicFrame );
		// macro is written with an empty value.
		xml.writeAttribute( Attribute.macro, "" ); //$NON-NLS-1$
		writeNonVisualGraphicFrameProperties( ctx, shape );
		writeTransform( ctx, shape );
		writeGraphic( ctx, shape );
		xml.writeNewline( );
		xml.finishElement( Element.xdr_graphicFrame );
	}

	private void writeNonVisualPictureProperties( Context ctx, Picture picture )
			throws IOException
	{
		xml.startElement( Element.xdr_nvPicPr );
		writeNonVisualDrawingProperties( ctx, picture );

		xml.startElement( Element.xdr_cNvPicPr );
		// preferRelativeResize appears only when false; when the picture prefers relative resize,
		// the attribute is simply left out.
		if ( !picture.isRelativeResizePreferred( ) )
		{
			xml.writeAttribute( Attribute.preferRelativeResize, false );
		}
		// picLocks is emitted only for a locked aspect ratio, and then with noChangeAspect set to
		// true.
		if ( picture.isAspectRatioLocked( ) )
		{
			xml.writeElement( Element.a_picLocks, Attribute.noChangeAspect, true );
		}
		xml.finishElement( Element.xdr_cNvPicPr );
		xml.finishElement( Element.xdr_nvPicPr );
	}

	private void writeBlipFill( Context ctx, Picture picture ) throws IOException
	{
		xml.startElement( Element.xdr_blipFill );

		Image image = picture.getImage( );
		shapePropertiesWriter.write( ctx, image );

		xml.finishElement( Element.xdr_blipFill );
	}

	private void writeConnectorProperties( Context ctx, Connector connector )
			throws IOException
	{
		xml.startElement( Element.xdr_spPr );

		xml.startElement( Element.a_prstGeom );
		// The connector's type string becomes the preset geometry name, followed by an empty
		// adjust-value list.
		xml.writeAttribute( Attribute.prst, connector.getType( ) );
		xml.startElement( Element.a_avLst );
		xml.finishElement( Element.a_avLst );
		xml.finishElement( Element.a_prstGeom );

		shapePropertiesWriter.write( ctx, connector.getFormat( ) );

		xml.finishElement( Element.xdr_spPr );
	}

	private void writeAutoShapeProperties( Context ctx, AutoShape shape )
			throws IOException
	{
		xml.startElement( Element.xdr_spPr );

		xml.startElement( Element.a_prstGeom );
		// Same layout as the connector path: the shape type names the preset geometry, with an
		// empty avLst.
		xml.writeAttribute( Attribute.prst, shape.getType( ) );
		xml.startElement( Element.a_avLst );
		xml.finishElement( Element.a_avLst );
		xml.finishElement( Element.a_prstGeom );

		shapePropertiesWriter.write( ctx, shape.getFormat( ) );

		xml.finishElement( Element.xdr_spPr );
	}

	private void writeNonVisualGraphicFrameProperties( Context ctx, Shape shape )
			throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_nvGraphicFramePr );
		writeNonVisualDrawingProperties( ctx, shape );
		// Always writes an empty cNvGraphicFramePr; the shape argument is not consulted.
		writeConnectionNonVisualGraphicFrameProperties( ctx, shape );
		xml.finishElement( Element.xdr_nvGraphicFramePr );
	}

	private void writeNonVisualConnectorProperties( Context ctx, Connector connector )
			throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_nvCxnSpPr );
		writeNonVisualDrawingProperties( ctx, connector );
		xml.startElement( Element.xdr_cNvCxnSpPr );
		xml.finishElement( Element.xdr_cNvCxnSpPr );
		xml.finishElement( Element.xdr_nvCxnSpPr );
	}

	private void writeNonVisualAutoShapeProperties( Context ctx, AutoShape shape )
			throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_nvSpPr );
		writeNonVisualDrawingProperties( ctx, shape );
		xml.startElement( Element.xdr_cNvSpPr );
		xml.finishElement( Element.xdr_cNvSpPr );
		xml.finishElement( Element.xdr_nvSpPr );
	}

	private void writeNonVisualDrawingProperties( Context ctx, Shape shape )
			throws IOException
	{
		xml.startElement( Element.xdr_cNvPr );
		// The id comes from the document writer's createID, which is also used for chart part file
		// names. For a chart, this call runs before the one in writeGraphicData, so the frame's id
		// is requested first.
		xml.writeAttribute( Attribute.id,
				( (DocumentWriterImpl) ctx.getDocumentWriter( ) ).createID( ) );
		xml.writeAttribute( Attribute.name, shape.getName( ) );

		// Only pictures whose image has a backing file get a descr, set to that file's name; other
		// pictures and shapes omit it.
		if ( shape instanceof Picture )
		{
			Picture picture = (Picture) shape;
			if ( picture.getImage( ).getImageFile( ) != null )
			{
				xml.writeAttribute( Attribute.descr, picture.getImage( )
						.getImageFile( )
						.getName( ) );
			}
		}
		xml.finishElement( Element.xdr_cNvPr );
	}

	private void writeConnectionNonVisualGraphicFrameProperties( Context ctx,
			Shape shape ) throws IOException
	{
		xml.startElement( Element.xdr_cNvGraphicFramePr );
		xml.finishElement( Element.xdr_cNvGraphicFramePr );
	}

	private void writeStyle( Context ctx, Shape shape ) throws IOException
	{
		xml.startElement( Element.xdr_style );

		xml.startElement( Element.a_lnRef );
		// A connector gets lnRef idx 1 and fillRef idx 0; every other shape gets 2 and 1. All
		// three refs use accent1, and the font ref uses the minor font with dk1.
		xml.writeAttribute( Attribute.idx, shape instanceof Connector ? 1 : 2 );
		xml.writeElement( Element.a_schemeClr, Attribute.val, "accent1" ); //$NON-NLS-1$
		xml.finishElement( Element.a_lnRef );

		xml.startElement( Element.a_fillRef );
		xml.writeAttribute( Attribute.idx, shape instanceof Connector ? 0 : 1 );
		xml.writeElement( Element.a_schemeClr, Attribute.val, "accent1" ); //$NON-NLS-1$
		xml.finishElement( Element.a_fillRef );

		xml.startElement( Element.a_effectRef );
		xml.writeAttribute( Attribute.idx, 0 );
		xml.writeElement( Element.a_schemeClr, Attribute.val, "accent1" ); //$NON-NLS-1$
		xml.finishElement( Element.a_effectRef );

		xml.startElement( Element.a_fontRef );
		xml.writeAttribute( Attribute.idx, "minor" ); //$NON-NLS-1$
		xml.writeElement( Element.a_schemeClr, Attribute.val, "dk1" ); //$NON-NLS-1$
		xml.finishElement( Element.a_fontRef );

		xml.finishElement( Element.xdr_style );
	}

	private void writeTextBody( Context ctx, AutoShape shape ) throws IOException
	{
		xml.startElement( Element.xdr_txBody );
		// The text format and the text are written together by the shared text writer, between the
		// txBody start and end tags.
		textPropertiesWriter.write( ctx, shape.getTextFormat( ), shape.getText( ) );
		xml.finishElement( Element.xdr_txBody );
	}

	private void writeTransform( Context ctx, Shape shape ) throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_xfrm );
		// The offset and the extent are both written as zeros whatever the shape.
		writeOffset( ctx, shape );
		writeExtents( ctx, shape );
		xml.finishElement( Element.xdr_xfrm );
	}

	private void writeOffset( Context ctx, Shape shape ) throws IOException
	{
		xml.startElement( Element.a_off );
		xml.writeAttribute( Attribute.x, 0 );
		xml.writeAttribute( Attribute.y, 0 );
		xml.finishElement( Element.a_off );
	}

	private void writeExtents( Context ctx, Shape shape ) throws IOException
	{
		xml.startElement( Element.a_ext );
		xml.writeAttribute( Attribute.cx, 0 );
		xml.writeAttribute( Attribute.cy, 0 );
		xml.finishElement( Element.a_ext );
	}

	private void writeGraphic( Context ctx, Shape shape ) throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.a_graphic );
		writeGraphicData( ctx, shape );
		xml.writeNewline( );
		xml.finishElement( Element.a_graphic );
	}

	private void writeGraphicData( Context ctx, Shape shape ) throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.a_graphicData );

		// Only a Chart gets a c:chart child; any other shape leaves graphicData empty with no uri.
		if ( shape instanceof Chart )
		{
			xml.writeAttribute( Attribute.uri,
					"http://schemas.openxmlformats.org/drawingml/2006/chart" ); //$NON-NLS-1$
			xml.writeNewline( );
			xml.startElement( Element.c_chart );
			xml.writeAttribute( Attribute.xmlns_c,
					"http://schemas.openxmlformats.org/drawingml/2006/chart" ); //$NON-NLS-1$
			xml.writeAttribute( Attribute.xmlns_r,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships" ); //$NON-NLS-1$

			// The chart part's path embeds a fresh createID value, for example
			// /xl/charts/chart7.xml when that call returns 7.
			String location = "/xl/charts/chart" //$NON-NLS-1$
					+ ( (DocumentWriterImpl) ctx.getDocumentWriter( ) ).createID( )
					+ ".xml"; //$NON-NLS-1$
			// Registers a ChartWriter for the chart as a related part at that location. The flag
			// tells it whether the host is a chart sheet, and the returned relationship id is
			// written as r:id.
			String id = ctx.addRelatedWrite( new ChartWriter( (Chart) shape,
					sheet instanceof ChartSheetImpl ),
					Constants.RELATIONSHIP_CHART_DRAWING,
					location );
			xml.writeAttribute( Attribute.r_id, id );

			xml.finishElement( Element.c_chart );
		}

		xml.finishElement( Element.a_graphicData );
	}

	/**
	 * Writes an empty clientData; neither argument is used.
	 */
	private void writeClientData( Context ctx, Shape shape ) throws IOException
	{
		xml.startElement( Element.xdr_clientData );
		xml.finishElement( Element.xdr_clientData );
	}

	private void writeFrom( Shape shape ) throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_from );
		writePoint( shape.getRow1( ), shape.getCol1( ) );
		xml.finishElement( Element.xdr_from );
	}

	private void writeTo( Shape shape ) throws IOException
	{
		xml.writeNewline( );
		xml.startElement( Element.xdr_to );
		// Both end coordinates are shifted by one before conversion: getRow2 3.5 and getCol2 2
		// give row 4 with a half-row offset, and column 3 with offset 0.
		writePoint( shape.getRow2( ) + 1, shape.getCol2( ) + 1 );
		xml.finishElement( Element.xdr_to );
	}

	/**
	 * The integer part selects the cell. The fractional part times that cell's size becomes the
	 * offset: row 2.25 in a 20-point row gives row 2 with rowOff 0.25 × 20 × 12700 = 63500. Column
	 * 1.5 with size 10 gives col 1 with colOff 0.5 × 10 × 70000 = 350000. On a non-worksheet both
	 * offsets stay 0.
	 */
	private void writePoint( double row, double col ) throws IOException
	{
		int xRow = (int) row;
		int rowOff = 0;

		int xCol = (int) col;
		int colOff = 0;

		// offsets within the cell are the fractional part scaled to EMU
		if ( sheet instanceof WorksheetImpl )
		{
			WorksheetImpl worksheet = (WorksheetImpl) sheet;
			rowOff = (int) ( ( row - xRow )
					* ( worksheet.getRowInfo( ).getSize( xRow ) * 12700.0 ) );
			colOff = (int) ( ( col - xCol )
					* ( worksheet.getColumnInfo( ).getSize( xCol ) * 70000.0 ) );
		}

		xml.startElement( Element.xdr_col );
		xml.writeText( Integer.toString( xCol ) );
		xml.finishElement( Element.xdr_col );

		xml.startElement( Element.xdr_colOff );
		xml.writeText( Integer.toString( colOff ) );
		xml.finishElement( Element.xdr_colOff );

		xml.startElement( Element.xdr_row );
		xml.writeText( Integer.toString( xRow ) );
		xml.finishElement( Element.xdr_row );

		xml.startElement( Element.xdr_rowOff );
		xml.writeText( Integer.toString( rowOff ) );
		xml.finishElement( Element.xdr_rowOff );
	}
}
