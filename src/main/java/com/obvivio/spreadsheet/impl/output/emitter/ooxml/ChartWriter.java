/*
 * Serializes one in-memory chart model into a DrawingML chart XML part: a c:chartSpace holding the
 * chart, its plots, series, axes, legend, formatting and optional print settings. write stores the
 * context's XmlWriter and then descends through writeChart, writePlotArea and one writer per plot
 * type, each emitting elements in the order the chart schema's sequences require. Plot writers
 * register their axes through recordAxes before writing axId references. The axes are written
 * once, after all plots, and each axis ID is its position in the shared list. Series idx and order
 * values come from two counters that run across every plot of the chart.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.charts.AreaSeries;
import com.obvivio.spreadsheet.impl.output.charts.AxisCrosses;
import com.obvivio.spreadsheet.impl.output.charts.BarShapeType;
import com.obvivio.spreadsheet.impl.output.charts.CategoryType;
import com.obvivio.spreadsheet.impl.output.charts.Chart;
import com.obvivio.spreadsheet.impl.output.charts.DataLabelPosition;
import com.obvivio.spreadsheet.impl.output.charts.DisplayBlanksAs;
import com.obvivio.spreadsheet.impl.output.charts.GroupingType;
import com.obvivio.spreadsheet.impl.output.charts.LineSeries;
import com.obvivio.spreadsheet.impl.output.charts.MarkerStyle;
import com.obvivio.spreadsheet.impl.output.charts.RadarSeries;
import com.obvivio.spreadsheet.impl.output.charts.TickLabelAlignment;
import com.obvivio.spreadsheet.impl.output.charts.TrendType;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.charts.AreaPlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.AxisImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.AxisPosition;
import com.obvivio.spreadsheet.impl.output.emitter.charts.BarPlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.BarSeriesImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.BubblePlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.BubbleSeriesImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.CategoryAxis;
import com.obvivio.spreadsheet.impl.output.emitter.charts.Chart2DImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.Chart3DImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.ChartImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.ColumnPlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.DataLabelsImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.DoughnutPlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.LegendImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.LinePlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.MarkerImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.OfPiePlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.PiePlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.PlotAreaImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.PlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.RadarPlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.ScatterPlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.ScatterSeriesImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.SeriesAxis;
import com.obvivio.spreadsheet.impl.output.emitter.charts.SeriesImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.StockPlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.SurfacePlotImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.SurfaceSeriesImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.TitleImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.TrendLineImpl;
import com.obvivio.spreadsheet.impl.output.emitter.charts.ValueAxis;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Meets the package Writer contract for a chart part: it asks to be written for any context, never
 * asks to be flushed, and does all of its work in write. An instance holds state for the one chart
 * passed to its constructor, namely the axes list and the series counters. write does not reset
 * that state.
 */
class ChartWriter implements Writer
{
	/**
	 * Element names of the chart namespace. Turning each '_' in a constant name into ':' gives the
	 * qualified tag, so c_chartSpace is written as c:chartSpace. The indentation of the constants
	 * has no effect; output order is set entirely by the write methods.
	 */
	enum Element
	{
		c_chartSpace,
			c_chart,
			c_autoTitleDeleted,
			c_dispBlanksAs,
			c_legend,
			c_layout,
				c_layoutTarget,
				c_manualLayout,
					c_h,
					c_hMode,
					c_w,
					c_wMode,
					c_x,
					c_xMode,
					c_y,
					c_yMode,
			c_legendEntry,
				c_delete,
				c_idx,
			c_legendPos,
			c_plotArea,
				c_barChart,
					c_axId,
					c_ser,
						c_cat,
						c_val,
							c_multiLvlStrRef,
							c_numRef,
							c_strRef,
								c_f,
						c_barDir,
						c_gapWidth,
						c_grouping,
						c_order,
						c_numLit,
						c_strLit,
							c_pt,
							c_ptCount,
							c_formatCode,
								c_v,
						c_tx,
						c_dLbls,
							c_dLbl,
								c_dLblPos,
						c_showLeaderLines,
						c_rich,
							c_separator,
						c_showBubbleSize,
						c_showCatName,
						c_showLegendKey,
						c_showPercent,
						c_showSerName,
						c_showVal,
				c_catAx,
					c_dateAx,
					c_serAx,
					c_valAx,
						c_crossAx,
				c_area3DChart,
				c_areaChart,
				c_bar3DChart,
				c_bubbleChart,
				c_doughnutChart,
				c_line3DChart,
				c_lineChart,
				c_ofPieChart,
				c_pie3DChart,
				c_pieChart,
				c_radarChart,
				c_scatterChart,
				c_stockChart,
				c_surface3DChart,
				c_surfaceChart,
					c_auto,                // category axis
					c_scaling,
					c_orientation,
					c_axPos,
					c_crosses,
					c_crossesAt,
					c_majorGridlines,
					c_minorGridlines,
					c_majorTickMark,
					c_minorTickMark,
					c_tickLblPos,
					c_tickLblSkip,
					c_tickMarkSkip,
					c_title,
					c_crossBetween,        // value axis
					c_majorUnit,
					c_minorUnit,
					c_logBase,
						c_max,
						c_min,
					c_baseTimeUnit,        // date axis
					c_majorTimeUnit,
					c_minorTimeUnit,
		c_errBars,
			c_errBarType,
			c_errDir,
			c_errValType,
			c_noEndCap,
		c_trendline,
			c_backward,
			c_dispEq,
			c_dispRSqr,
			c_forward,
			c_intercept,
			c_name,
			c_period,
			c_trendlineType,
		c_invertIfNegative,
		c_bubbleSize,
		c_xVal,
		c_yVal,
		c_marker,
			c_size,
			c_symbol,
		c_explosion,
		c_dPt,
		c_varyColors,
		c_dropLines,
		c_gapDepth,
		c_shape,
		c_overlap,
		c_serLines,
		c_bubbleScale,
		c_showNegBubbles,
		c_firstSliceAng,
		c_holeSize,
		c_hiLowLines,
		c_upDownBars,
			c_upBars,
			c_downBars,
		c_custSplit,
			c_secondPiePt,
		c_ofPieType,
		c_secondPieSize,
		c_splitPos,
		c_splitType,
		c_scatterStyle,
		c_view3D,
			c_depthPercent,
			c_hPercent,
			c_perspective,
			c_rAngAx,
			c_rotX,		
			c_rotY,
		c_plotVisOnly,
		c_numCache,
		c_strCache,
		c_printSettings,		
		c_pageMargins,
		c_pageSetup,
		c_txPr,
		c_backWall,
		c_floor,
		c_sideWall,
		c_spPr,
		c_leaderLines,
		c_numFmt,
		c_bubble3D,
		c_overlay,
		c_radarStyle,
		c_bandFmts,
		c_lblAlgn,
		c_lblOffset,
		c_lang,
		c_style,
		c_headerFooter,
		c_pivotSource;
		
		@Override
		public String toString()
		{
			// Swapping underscores for colons yields the prefixed XML name, e.g. c_dLblPos becomes
			// c:dLblPos; a name with several underscores would get a colon for each one.
			return name().replace( '_', ':' );
		}
	}
	
	/**
	 * Attribute names, converted the same way as Element: xmlns_c becomes xmlns:c. The three xmlns
	 * constants declare the chart, drawing-main and relationships namespaces on the root element.
	 */
	enum Attribute
	{
		val,
		idx,
		formatCode,
		// page margins
		footer,
		header,
		// page setup
		blackAndWhite,
		copies,
		firstPageNumber,
		horizontalDpi,
		orientation,
		paperSize,
		useFirstPageNumber,
		verticalDpi,
		// number formatting
		sourceLinked,
		// header elements
		xmlns_c, // "http://schemas.openxmlformats.org/drawingml/2006/chart"
		xmlns_a, // "http://schemas.openxmlformats.org/drawingml/2006/main"
		xmlns_r;
		
		@Override
		public String toString()
		{
			// Names without an underscore, such as val or idx, come out unchanged.
			return name().replace( '_', ':' );
		}
	}
	
	/**
	 * A single text-properties writer, reused for the chart, title, legend, data-label and axis
	 * text bodies.
	 */
	private final TextPropertiesWriter textPropertiesWriter = new TextPropertiesWriter();
	/**
	 * A single shape-properties writer, reused for every spPr element. Its two-argument write
	 * calls receive a plot-level format together with a series- or point-level one.
	 */
	private final ShapePropertiesWriter shapePropertiesWriter = new ShapePropertiesWriter();
	
	/** In the order in which they should be normally written out */
	private final ArrayList<AxisImpl> axes = new ArrayList<AxisImpl>();
	/**
	 * When true, the chart goes on its own chart sheet and c:printSettings is left out of the
	 * output.
	 */
	private final boolean forChartSheet;
	/**
	 * The chart being written. It is fixed at construction, and its runtime type also sets
	 * m_bIs3D.
	 */
	private final ChartImpl chart;
	/**
	 * Assigned at the start of write from the context, and used by every private write method, so
	 * none of those methods may run before write.
	 */
	private XmlWriter xml;
	
	/**
	 * The last series index handed out. It starts at -1 so that the first pre-increment yields 0.
	 * It grows across every plot of the chart, and it also advances for null series slots that
	 * writeSharedSeries skips.
	 */
	private int seriesIndex = -1;
	/**
	 * The last series order handed out, also starting at -1. Unlike seriesIndex, it advances only
	 * when a series element is actually written, so the two counters can diverge after a null
	 * stock series.
	 */
	private int seriesOrder = -1;
	
	/**
	 * Cached result of the Chart3DImpl test made in the constructor. It selects the 3D element
	 * variants, the view3D and wall output, and the handling of a third axis.
	 */
	private final boolean m_bIs3D;
	
	/**
	 * Requires a ChartImpl. The assert catches other types only when assertions are enabled;
	 * otherwise the cast throws ClassCastException. The 3D flag is taken from the same object, so
	 * it cannot change after construction.
	 */
	ChartWriter( Chart chart, boolean forChartSheet )
	{
		assert chart instanceof ChartImpl;
		this.chart = (ChartImpl) chart;
		this.forChartSheet = forChartSheet;
		m_bIs3D = chart instanceof Chart3DImpl;
	}
	
	/**
	 * Nothing is held back between calls, so flush has no work to do; needsFlush returns false to
	 * match.
	 */
	public void flush( Context context, boolean finished ) throws IOException
	{
	}
	
	@Override
	public String getContentTypeDescription()
	{
		return "application/vnd.openxmlformats-officedocument.drawingml.chart+xml";
	}
	
	@Override
	public boolean needsFlush( Context context )
	{
		return false;
	}
	
	@Override
	public boolean needsWrite( Context context )
	{
		return true;
	}

	@Override
	public void write( Context context ) throws IOException
	{
		// Write out the chart
		xml = context.getXmlWriter();
		// The root element is written first, followed by the three namespace declarations, which
		// are written unescaped. The children then follow in the chartSpace order: pivotSource,
		// chart, spPr, txPr, printSettings. Moving a block would put the part out of sequence.
		xml.startDocument( Element.c_chartSpace );
		xml.writeUnescapedAttribute( Attribute.xmlns_c, "http://schemas.openxmlformats.org/drawingml/2006/chart" );
		xml.writeUnescapedAttribute( Attribute.xmlns_a, "http://schemas.openxmlformats.org/drawingml/2006/main" );
		xml.writeUnescapedAttribute( Attribute.xmlns_r, "http://schemas.openxmlformats.org/officeDocument/2006/relationships" );
		// A pivot source is emitted only when the chart has a pivot table reference; that
		// reference goes in as escaped text inside c:name.
		if ( chart.getPivotTableReference() != null )
		{
			xml.writeNewline();
			xml.startElement( Element.c_pivotSource );
				xml.startElement( Element.c_name );
					xml.writeText( chart.getPivotTableReference() );
				xml.finishElement( Element.c_name );
			xml.finishElement( Element.c_pivotSource );
		}
		// writeChart emits c:chart together with all plots and axes. The chart-space spPr and txPr
		// must come after it.
		writeChart( context );
		xml.writeNewline();
		xml.startProvisionalElement( Element.c_spPr );
			shapePropertiesWriter.write( context, chart.getFormat() );
		xml.finishElement( Element.c_spPr );
		xml.startElement( Element.c_txPr );
			textPropertiesWriter.write( context, chart.getTextFormat() );
		xml.finishElement( Element.c_txPr );
		// Skipped when forChartSheet is true. Otherwise a new PageSetupWriter writes the chart's
		// page setup inside c:printSettings, with true passed as its third argument.
		if ( !forChartSheet )
		{
			xml.startElement( Element.c_printSettings );
				new PageSetupWriter().write( context, chart.getPageSetup(), true );
			xml.finishElement( Element.c_printSettings );
		}
		xml.writeNewline();
		// finishDocument closes the root element, and this method then closes the writer obtained
		// from the context itself, rather than leaving that to the caller.
		xml.finishDocument();
		xml.close();
	}

	private void writeChart( Context context ) throws IOException
	{
		// c:style is optional: a value of 0 or below writes no element. Because it is a chartSpace
		// child, it is written before c:chart opens.
		if ( chart.getStyle( ) > 0 )
		{
			xml.writeNewline();
			xml.writeElement( Element.c_style, Attribute.val, chart.getStyle( ) );
		}
		xml.writeNewline();
		xml.startElement( Element.c_chart );
			xml.writeNewline();
			// With no title, autoTitleDeleted is written as true. Otherwise the title element is
			// written and autoTitleDeleted is left out.
			if ( chart.getTitle() == null )
			{
				xml.writeNewline();
				xml.writeElement( Element.c_autoTitleDeleted, Attribute.val, true );
			}
			else
				writeTitle( context, chart.getTitle() );
			// For 3D charts, view3D and the floor, side wall and back wall come after the title
			// and before plotArea. The local variable chart shadows the field with a Chart3DImpl
			// cast, which holds because m_bIs3D came from the same instanceof test.
			if ( is3D() )
			{
				final Chart3DImpl chart = (Chart3DImpl) this.chart;
				writeView3D( chart );
				xml.startElement( Element.c_floor );
					xml.startProvisionalElement( Element.c_spPr );
						shapePropertiesWriter.write( context, chart.getFloor() );
					xml.finishElement( Element.c_spPr );
				xml.finishElement( Element.c_floor );
				xml.startElement( Element.c_sideWall );
					xml.startProvisionalElement( Element.c_spPr );
						shapePropertiesWriter.write( context, chart.getSideWall() );
					xml.finishElement( Element.c_spPr );
				xml.finishElement( Element.c_sideWall );
				xml.startElement( Element.c_backWall );
					xml.startProvisionalElement( Element.c_spPr );
						shapePropertiesWriter.write( context, chart.getBackWall() );
					xml.finishElement( Element.c_spPr );
				xml.finishElement( Element.c_backWall );
			}
			// plotArea comes after the 3D block. Legend, plotVisOnly and dispBlanksAs then follow
			// in that order.
			writePlotArea( context, chart );
			xml.writeNewline();
			writeLegend( context, chart.getLegend() );
			if ( chart.getPlotVisibleOnly() )
			{
				xml.writeNewline();
				xml.writeElement( Element.c_plotVisOnly, Attribute.val, true );
			}
			// zero is treated as the default and left out. Any other DisplayBlanksAs value is
			// written with the enum as its val.
			if ( chart.getDisplayBlanksAs() != DisplayBlanksAs.zero )
				xml.writeElement( Element.c_dispBlanksAs, Attribute.val, chart.getDisplayBlanksAs() );
			xml.writeNewline();
		xml.finishElement( Element.c_chart );
	}
	
	private void writeTitle( Context context, TitleImpl title ) throws IOException
	{
		// A null title writes nothing. writeAxis relies on this for axes that have no title.
		if ( title == null )
			return;
		xml.writeNewline();
		// Title text is always written as rich text under c:tx. It is followed by an empty
		// c:layout and then spPr carrying the frame format.
		xml.startElement( Element.c_title );
			xml.startElement( Element.c_tx );
				xml.startElement( Element.c_rich );
					textPropertiesWriter.write( context, title.getTextFormat(), title.getText() );
				xml.finishElement( Element.c_rich );
			xml.finishElement( Element.c_tx );
			xml.startElement( Element.c_layout );
			xml.finishElement( Element.c_layout );
			xml.startProvisionalElement( Element.c_spPr );
				shapePropertiesWriter.write( context, title.getFrameFormat() );
			xml.finishElement( Element.c_spPr );
		xml.finishElement( Element.c_title );
	}
	
	private void writeLegend( Context context, LegendImpl legend ) throws IOException
	{
		// When getIncludeInLayout is false, no c:legend element is written at all.
		if ( !legend.getIncludeInLayout() )
			return;
		xml.writeNewline();
		xml.startElement( Element.c_legend );
		{
			String position;
			// Maps the legend position to the chart schema's short codes. For example, bottom
			// gives "b" and topRight gives "tr". right, and any position not listed, falls through
			// to "r".
			switch ( legend.getPosition() )
			{
			case bottom:
				position = "b";
				break;
			case left:
				position = "l";
				break;
			case top:
				position = "t";
				break;
			case topRight:
				position = "tr";
				break;
			case right:
			default:
				position = "r";
				break;
			}
			xml.writeNewline();
			xml.writeElement( Element.c_legendPos, Attribute.val, position );
			xml.writeNewline();
			xml.startElement( Element.c_layout );
			xml.finishElement( Element.c_layout );
			// overlay is written only when it is true.
			if ( legend.getAllowOverlay() )
				xml.writeElement( Element.c_overlay, Attribute.val, true );
			xml.startProvisionalElement( Element.c_spPr );
				shapePropertiesWriter.write( context, legend.getFrameFormat() );
			xml.finishElement( Element.c_spPr );
			xml.writeNewline();
			xml.startElement( Element.c_txPr );
				textPropertiesWriter.write( context, legend.getTextFormat() );
			xml.finishElement( Element.c_txPr );
			xml.writeNewline();
		}
		xml.finishElement( Element.c_legend );
	}
	
	
	private void writePlotArea( Context context, ChartImpl chart ) throws IOException
	{
		xml.writeNewline();
		xml.startElement( Element.c_plotArea );

		writeLayout( context, chart.getPlotArea() );
		
		// With no plots, an empty pie element (pie3D for 3D charts) is still written, so the plot
		// area always contains a chart-type element.
		if ( chart.getPlots().size( ) == 0) {
			xml.startElement( is3D() ? Element.c_pie3DChart : Element.c_pieChart);
			xml.finishElement(is3D() ? Element.c_pie3DChart : Element.c_pieChart);
		}
			
			
		// Each plot writer records its axes as it runs, so the axes list is complete only after
		// this loop. writeAxes must therefore stay after it.
		for( PlotImpl plot : chart.getPlots() )
		{
			xml.writeNewline();
			writePlot( context, plot );
			xml.writeNewline();
		}
		
		// write out the axis
		writeAxes( context );
		
		// write out the plot area
		xml.startProvisionalElement( Element.c_spPr );
			// The plot area's own spPr comes after the axes, as the last child before plotArea
			// closes.
			shapePropertiesWriter.write( context, chart.getPlotArea().getFormat() );
		xml.finishElement( Element.c_spPr );
		xml.writeNewline();
		xml.finishElement( Element.c_plotArea );
	}
	
	private void writeLayout( Context context, PlotAreaImpl plotArea ) throws IOException
	{
		xml.writeNewline();
		xml.startElement( Element.c_layout );
		xml.finishElement( Element.c_layout );
	}
	
	/**
	 * Dispatches on the runtime plot type, and the first matching test wins. A plot matching none
	 * of the tests writes nothing. A ColumnPlotImpl is cast to BarPlotImpl, so it must also be a
	 * BarPlotImpl. OfPiePlotImpl is tested before PiePlotImpl, which matters only if one type
	 * extends the other.
	 */
	private void writePlot( Context context, PlotImpl plot ) throws IOException
	{
		xml.writeNewline();
		if ( plot instanceof AreaPlotImpl )
			writeAreaPlot( context, (AreaPlotImpl) plot );
		else if ( plot instanceof BarPlotImpl || plot instanceof ColumnPlotImpl )
			writeBarPlot( context, (BarPlotImpl) plot );
		else if ( plot instanceof LinePlotImpl )
			writeLinePlot( context, (LinePlotImpl) plot );
		else if ( plot instanceof BubblePlotImpl )
			writeBubblePlot( context, (BubblePlotImpl) plot );
		else if ( plot instanceof OfPiePlotImpl )
			writePieOfPiePlot( context, (OfPiePlotImpl) plot );
		else if ( plot instanceof PiePlotImpl )
			writePiePlot( context, (PiePlotImpl) plot );
		else if ( plot instanceof DoughnutPlotImpl )
			writeDoughnutPlot( context, (DoughnutPlotImpl) plot );
		else if ( plot instanceof RadarPlotImpl )
			writeRadarPlot( context, (RadarPlotImpl) plot );
		else if ( plot instanceof ScatterPlotImpl )
			writeScatterPlot( context, (ScatterPlotImpl) plot );
		else if ( plot instanceof StockPlotImpl )
			writeStockPlot( context, (StockPlotImpl) plot );
		else if ( plot instanceof SurfacePlotImpl )
			writeSurfacePlot( context, (SurfacePlotImpl) plot );
	}
	
	/*
	<xsd:complexType name="CT_AreaChart">
		<xsd:sequence>
			<xsd:element name="grouping" type="CT_Grouping" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="varyColors" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="ser" type="CT_AreaSer" minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element name="dLbls" type="CT_DLbls" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="dropLines" type="CT_ChartLines" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="axId" type="CT_UnsignedInt" minOccurs="2" maxOccurs="2"/>
		</xsd:sequence>
	</xsd:complexType>
	*/
	private void writeAreaPlot( Context context, AreaPlotImpl plot ) throws IOException
	{
		// clustered grouping is rewritten as standard before anything is written. In 3D, a
		// standard area plot also gets the plot's series axis, recorded as the third axis and
		// written as a third axId. For example, a 3D clustered plot becomes standard and therefore
		// does get seriesAxis.
		ValueAxis seriesAxis = null;
		GroupingType groupingType = plot.getGroupingType();
		if ( groupingType == GroupingType.clustered )
			groupingType = GroupingType.standard;
		if ( is3D() &&  groupingType == GroupingType.standard)
			seriesAxis = plot.getSeriesAxis();
		// Axes must be recorded before getAxisId is called below, or that call throws
		// IllegalStateException.
		recordAxes( plot.getCategoryAxis(), plot.getValueAxis(), seriesAxis );
		xml.startElement( is3D() ? Element.c_area3DChart : Element.c_areaChart );
		{
			xml.writeElement( Element.c_grouping, Attribute.val, groupingType );
			if ( plot.getVaryColors() )
				xml.writeElement( Element.c_varyColors, Attribute.val, true );
			writeStandardSeriesList( context, plot );
			writeDataLabels( context, plot.getDataLabels(), plot );
			writeDropLines( context, plot.getDropLines( ) );
			xml.writeNewline();
			// The axId entries come last, after the series, labels and drop lines. Each value is
			// the axis's index in the axes list.
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getCategoryAxis() ) );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getValueAxis() ) );
			xml.writeNewline();
			if ( seriesAxis != null )
				xml.writeElement( Element.c_axId, Attribute.val, getAxisId( seriesAxis ) ); 
			xml.writeNewline();
		}
		xml.finishElement( is3D() ? Element.c_area3DChart : Element.c_areaChart );
	}
	
	private void writeBarPlot( Context context, BarPlotImpl plot ) throws IOException
	{
		ValueAxis seriesAxis = null;
		// Only a 3D bar plot with standard grouping gets a third, series axis. Other 3D groupings,
		// and every 2D bar plot, keep two axes.
		if ( is3D() && plot.getGroupingType() == GroupingType.standard)
			seriesAxis = plot.getSeriesAxis();

		recordAxes( plot.getCategoryAxis(), plot.getValueAxis(), seriesAxis );
		xml.startElement( is3D() ? Element.c_bar3DChart : Element.c_barChart );
		{
			// Write mandatory barDir element
			xml.writeNewline();
			// ColumnPlotImpl gives "col" and every other bar plot gives "bar".
			xml.writeElement( Element.c_barDir, Attribute.val, plot instanceof ColumnPlotImpl ? "col" : "bar" ); // must go before grouping
			xml.writeNewline( );
			// Write grouping element
			xml.writeElement( Element.c_grouping, Attribute.val, plot.getGroupingType( ) );
			if ( plot.getVaryColors() )
				xml.writeElement( Element.c_varyColors, Attribute.val, true );
			// Write barSer elements (by series)
			for( SeriesImpl series : plot.getSeriesList( ) )
			{
				// Each series is cast to BarSeriesImpl, so a bar plot must hold only bar series;
				// otherwise a ClassCastException stops the write partway through.
				writeBarSeries( context, plot, (BarSeriesImpl) series );
			}
			writeDataLabels( context, plot.getDataLabels(), plot );
			// gapWidth is always written. After it, 3D plots get shape, while 2D plots get overlap
			// and optional drop lines.
			xml.writeElement( Element.c_gapWidth, Attribute.val, plot.getGapWidth( ) );
			if ( is3D( ) )
			{	// write specific chart elements
				xml.writeElement( Element.c_shape, Attribute.val, plot.getShape( ) );
			}
			else // 2D charts:
			{
				xml.writeElement( Element.c_overlap, Attribute.val, plot.getOverlap( ) );
				writeDropLines( context, plot.getDropLines());

			}
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getCategoryAxis() ) );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getValueAxis() ) );
			xml.writeNewline();
			if ( seriesAxis != null )
				xml.writeElement( Element.c_axId, Attribute.val, getAxisId( seriesAxis ) ); 
			xml.writeNewline();
		}
		xml.finishElement( is3D() ? Element.c_bar3DChart : Element.c_barChart );
	}
	
	private void writeLinePlot( Context context, LinePlotImpl plot ) throws IOException
	{
		// As with area plots, clustered becomes standard, and only 3D standard line plots add a
		// series axis. In 2D, a plot-level c:marker val=true is written after drop lines; 3D line
		// charts omit it.
		GroupingType groupingType = plot.getGroupingType();
		if ( groupingType == GroupingType.clustered )
			groupingType = GroupingType.standard;
		ValueAxis seriesAxis = null;
		if ( is3D() && groupingType == GroupingType.standard )
			seriesAxis = plot.getSeriesAxis();

		recordAxes( plot.getCategoryAxis(), plot.getValueAxis(), seriesAxis );
		xml.startElement( is3D() ? Element.c_line3DChart : Element.c_lineChart );
		{
			// <xsd:element name="grouping" type="CT_Grouping" minOccurs="0" maxOccurs="1"/>
			xml.writeElement( Element.c_grouping, Attribute.val, groupingType );
			// <xsd:element name="varyColors" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			if ( plot.getVaryColors() )
				xml.writeElement( Element.c_varyColors, Attribute.val, true );
			// <xsd:element name="ser" type="CT_LineSer" minOccurs="0" maxOccurs="unbounded"/>
			writeStandardSeriesList( context, plot );
			// <xsd:element name="dLbls" type="CT_DLbls" minOccurs="0" maxOccurs="1"/>
			writeDataLabels( context, plot.getDataLabels(), plot );
			// <xsd:element name="dropLines" type="CT_ChartLines" minOccurs="0" maxOccurs="1"/>
			writeDropLines( context, plot.getDropLines( ) );
			// <xsd:element name="marker" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			if ( !is3D() )
				xml.writeElement( Element.c_marker, Attribute.val, true );
			// <xsd:element name="axId" type="CT_UnsignedInt" minOccurs="2" maxOccurs="2"/>
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getCategoryAxis() ) );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getValueAxis() ) );
			xml.writeNewline();
			if ( seriesAxis != null )
				xml.writeElement( Element.c_axId, Attribute.val, getAxisId( seriesAxis ) ); 
			xml.writeNewline();
		}
		xml.finishElement( is3D() ? Element.c_line3DChart : Element.c_lineChart );
	}
	
	/**
	<xsd:complexType name="CT_PieChart">
		<xsd:sequence>
			<xsd:element name="varyColors" type="CT_Boolean"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="ser" type="CT_PieSer"
			  minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element name="dLbls" type="CT_DLbls"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="firstSliceAng" type="CT_FirstSliceAng"
			  minOccurs="0" maxOccurs="1"/>
		</xsd:sequence>
	</xsd:complexType>
	<xsd:complexType name="CT_PieSer">
		<xsd:sequence>
			<xsd:element name="idx" type="CT_UnsignedInt"
			  minOccurs="1" maxOccurs="1"/>
			<xsd:element name="order" type="CT_UnsignedInt"
			  minOccurs="1" maxOccurs="1"/>
			<xsd:element name="tx" type="CT_SerTx"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="spPr" type="CT_ShapeProperties"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="explosion" type="CT_UnsignedInt"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="dPt" type="CT_DPt"
			  minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element name="dLbls" type="CT_DLbls"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="cat" type="CT_AxDataSource"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="val" type="CT_NumDataSource"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="extLst" type="CT_ExtensionList"
			  minOccurs="0" maxOccurs="1"/>
		</xsd:sequence>
	</xsd:complexType>
	 */
	private void writePiePlot( Context context, PiePlotImpl plot ) throws IOException
	{
		// A pie plot is written as exactly one series built from plot-level data: the plot's
		// format, explosion, point formats, point explosions, labels, categories and values. It
		// records no axes, and it takes the next idx and order from the shared counters.
		xml.startElement( is3D() ? Element.c_pie3DChart : Element.c_pieChart );
		{
			if ( plot.getVaryColors() )
				xml.writeElement( Element.c_varyColors, Attribute.val, true );
			xml.startElement( Element.c_ser );
			{
				xml.writeElement( Element.c_idx, Attribute.val, ++seriesIndex );
				xml.writeElement( Element.c_order, Attribute.val, ++seriesOrder );
				xml.startProvisionalElement( Element.c_spPr );
					shapePropertiesWriter.write( context, plot.getFormat() );
				xml.finishElement( Element.c_spPr );
				// explosion is written only when positive, so 0 keeps the element out.
				if ( plot.getExplosion() > 0 )
					xml.writeElement( Element.c_explosion, Attribute.val, plot.getExplosion() );
				// Point formats are written with the plot format as their default. Point
				// explosions follow as separate dPt elements, and both come before the series
				// dLbls.
				writeDataPointFormats( context,false, plot.getDataPointFormats(), plot.getFormat() );
				writeDataPointExplosions( plot.getDataPointExplosions() );
				writeDataLabels( context, plot.getDataLabels(), plot );
				xml.startElement( Element.c_cat );
					writeStringValues( plot.getCategories() );
				xml.finishElement( Element.c_cat );
				xml.startElement( Element.c_val );
					writeNumericValues( plot.getValues() );
				xml.finishElement( Element.c_val );
			}
			xml.finishElement( Element.c_ser );
			// firstSliceAng is written only for 2D pies with a non-zero angle, so pie3D output
			// never carries it.
			if ( plot.getFirstSliceAngle() != 0 && !is3D() )
				xml.writeElement( Element.c_firstSliceAng, Attribute.val, plot.getFirstSliceAngle() );
			xml.writeNewline();
		}
		xml.finishElement( is3D() ? Element.c_pie3DChart : Element.c_pieChart );
	}
	/*
	<xsd:complexType name="CT_OfPieChart">
		<xsd:sequence>
			<xsd:element name="ofPieType" type="CT_OfPieType"
			  minOccurs="1" maxOccurs="1"/>
			<xsd:element name="varyColors" type="CT_Boolean"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="ser" type="CT_PieSer"
			  minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element name="dLbls" type="CT_DLbls"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="gapWidth" type="CT_GapAmount"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="splitType" type="CT_SplitType"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="splitPos" type="CT_Double"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="custSplit" type="CT_CustSplit"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="secondPieSize" type="CT_SecondPieSize"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="serLines" type="CT_ChartLines"
			  minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element name="extLst" type="CT_ExtensionList"
			  minOccurs="0" maxOccurs="1"/>
		</xsd:sequence>
	</xsd:complexType>
	*/
	private void writePieOfPiePlot( Context context, OfPiePlotImpl plot ) throws IOException
	{
		// Uses one series, as writePiePlot does, but the data labels sit at plot level after the
		// series instead of inside it. Gap width, split type, split position and second pie size
		// are always written, followed by an empty serLines element.
		xml.startElement( Element.c_ofPieChart );
		{
			// ofPieType is the first child of this sequence, ahead of varyColors.
			xml.writeElement( Element.c_ofPieType, Attribute.val, plot.getOfPieType() );
			if ( plot.getVaryColors() )
				xml.writeElement( Element.c_varyColors, Attribute.val, true );
			xml.startElement( Element.c_ser );
			{
				xml.writeElement( Element.c_idx, Attribute.val, ++seriesIndex );
				xml.writeElement( Element.c_order, Attribute.val, ++seriesOrder );
				xml.startProvisionalElement( Element.c_spPr );
					shapePropertiesWriter.write( context, plot.getFormat() );
				xml.finishElement( Element.c_spPr );
				if ( plot.getExplosion() > 0 )
					xml.writeElement( Element.c_explosion, Attribute.val, plot.getExplosion() );
				writeDataPointFormats( context,false, plot.getDataPointFormats(), plot.getFormat() );
				writeDataPointExplosions( plot.getDataPointExplosions() );
				xml.startElement( Element.c_cat );
					writeStringValues( plot.getCategories() );
				xml.finishElement( Element.c_cat );
				xml.startElement( Element.c_val );
					writeNumericValues( plot.getValues() );
				xml.finishElement( Element.c_val );
			}
			xml.finishElement( Element.c_ser );
			writeDataLabels( context, plot.getDataLabels(), plot );
			xml.writeElement( Element.c_gapWidth, Attribute.val, plot.getOfPieGapWidth() );
			xml.writeElement( Element.c_splitType, Attribute.val, plot.getSplitType() );
			xml.writeElement( Element.c_splitPos, Attribute.val, plot.getOfPieSplitValue() );
			xml.writeElement( Element.c_secondPieSize, Attribute.val, plot.getOfPieSize() );
			xml.startElement( Element.c_serLines );
			xml.finishElement( Element.c_serLines );
			xml.writeNewline();
		}
		xml.finishElement( Element.c_ofPieChart );
	}
	/*
	<xsd:complexType name="CT_DoughnutChart">
		<xsd:sequence>
			<xsd:element name="varyColors" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="ser" type="CT_PieSer" minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element name="dLbls" type="CT_DLbls" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="firstSliceAng" type="CT_FirstSliceAng" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="holeSize" type="CT_HoleSize" minOccurs="0" maxOccurs="1"/>
		</xsd:sequence>
	</xsd:complexType>
	 */
	private void writeDoughnutPlot( Context context, DoughnutPlotImpl plot ) throws IOException
	{
		xml.startElement( Element.c_doughnutChart );
		{
			if ( plot.getVaryColors() )
				xml.writeElement( Element.c_varyColors, Attribute.val, true );
			// writeSharedSeries opens each ser element and this loop closes it, so the
			// finishElement below must stay inside the if. Categories come from the plot and are
			// the same for every series.
			for( SeriesImpl series : plot.getSeriesList( ) )
			{
				if ( writeSharedSeries( context, plot, series ) )
				{
					if ( series.getExplosion() > 0 )
						xml.writeElement( Element.c_explosion, Attribute.val, series.getExplosion() );
					// The series format is used when it is set; otherwise the plot's shape format
					// becomes the default for point formats.
					final ShapeFormat format = series.getShapeFormat() == null ? plot.getShapeFormat() : series.getShapeFormat();
					writeDataPointFormats( context,false, series.getDataPointFormats(), format );
					writeDataLabels( context, series.getDataLabels(), plot );
					xml.startElement( Element.c_cat );
						writeStringValues( plot.getCategories() );
					xml.finishElement( Element.c_cat );
					xml.startElement( Element.c_val );
						writeNumericValues( series.getValues() );
					xml.finishElement( Element.c_val );
					xml.finishElement( Element.c_ser );
				}
			}
			// Plot-level labels follow all the series. firstSliceAng and holeSize are always
			// written, even when 0.
			writeDataLabels( context, plot.getDataLabels(), plot );
			xml.writeElement( Element.c_firstSliceAng, Attribute.val, plot.getFirstSliceAngle() );
			xml.writeElement( Element.c_holeSize, Attribute.val, plot.getHoleSize() );
			xml.writeNewline();
		}
		xml.finishElement( Element.c_doughnutChart );
	}
	/*
	<xsd:complexType name="CT_RadarChart">
		<xsd:sequence>
			<xsd:element name="radarStyle" type="CT_RadarStyle" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="varyColors" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="ser" type="CT_RadarSer" minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element name="dLbls" type="CT_DLbls" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="axId" type="CT_UnsignedInt" minOccurs="2" maxOccurs="2"/>
		</xsd:sequence>
	</xsd:complexType>
	*/
	private void writeRadarPlot( Context context, RadarPlotImpl plot ) throws IOException
	{
		// Radar plots record two axes only: category, then value.
		recordAxes( plot.getCategoryAxis(), plot.getValueAxis() );
		xml.startElement( Element.c_radarChart );
		{
			// markers becomes true if the plot, or any one of its series, has markers. The loop
			// stops at the first series that has them.
			boolean markers = plot.getMarkers() != null;
			if ( !markers )
			{
				for ( SeriesImpl series : plot.getSeriesList() )
				{
					if ( series.getMarkers() != null )
					{
						markers = true;
						break;
					}
				}
			}
			// <xsd:element name="radarStyle" type="CT_RadarStyle" minOccurs="0" maxOccurs="1"/>
			xml.writeNewline();
			// radarStyle is "filled" whenever the plot's fill is anything but no-fill. Otherwise
			// it is "marker" when markers exist, and "standard" if not. For example, no fill plus
			// one series with markers gives "marker".
			if ( !plot.getShapeFormat().getFill().isNoFill() )
				xml.writeElement( Element.c_radarStyle, Attribute.val, "filled" );
			else if ( markers )
				xml.writeElement( Element.c_radarStyle, Attribute.val, "marker" );
			else
				xml.writeElement( Element.c_radarStyle, Attribute.val, "standard" );
			// <xsd:element name="varyColors" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			if ( plot.getVaryColors() )
				xml.writeElement( Element.c_varyColors, Attribute.val, true );
			// <xsd:element name="ser" type="CT_RadarSer" minOccurs="0" maxOccurs="unbounded"/>
			if ( plot.getMarkers() != null )
			{
				// Series without markers of their own are given the plot's markers through
				// setMarkers. This changes the series objects themselves, so the assignment
				// remains after writing.
				for ( SeriesImpl series : plot.getSeriesList() )
				{
					if ( series.getMarkers() != null )
						continue;
					series.setMarkers( plot.getMarkers() );
				}
			}
			// Inside writeStandardSeries, radar series skip the trendline.
			writeStandardSeriesList( context, plot );
			// <xsd:element name="dLbls" type="CT_DLbls" minOccurs="0" maxOccurs="1"/>
			writeDataLabels( context, plot.getDataLabels(), plot );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getCategoryAxis() ) );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getValueAxis() ) );
			xml.writeNewline();
		}
		xml.finishElement( Element.c_radarChart );
	}
	/*
	<xsd:complexType name="CT_BubbleChart">
		<xsd:sequence>
			<xsd:element name="varyColors" type="CT_Boolean"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="ser" type="CT_BubbleSer"
			  minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element name="dLbls" type="CT_DLbls"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="bubbleScale" type="CT_BubbleScale"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="showNegBubbles" type="CT_Boolean"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="sizeRepresents"
			  type="CT_SizeRepresents"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="axId" type="CT_UnsignedInt"
			  minOccurs="2" maxOccurs="2"/>
		</xsd:sequence>
	</xsd:complexType>
	*/
	private void writeBubblePlot( Context context, BubblePlotImpl plot ) throws IOException
	{
		// Bubble plots cross an X value axis with a Y value axis, recorded in that order. On a
		// fresh writer, X therefore gets ID 0 and Y gets ID 1.
		recordAxes( plot.getXValueAxis(), plot.getYValueAxis() );
		xml.startElement( Element.c_bubbleChart );
		{
			if ( plot.getVaryColors() )
				xml.writeElement( Element.c_varyColors, Attribute.val, true );
			writeBubbleSeriesList( context, plot );
			writeDataLabels( context, plot.getDataLabels(), plot );
			// bubbleScale is always written; showNegBubbles is written only when true.
			xml.writeElement( Element.c_bubbleScale, Attribute.val, plot.getBubbleScale() );
			if ( plot.getShowNegativeBubbles() )
				xml.writeElement( Element.c_showNegBubbles, Attribute.val, true );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getXValueAxis() ) );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getYValueAxis() ) );
			xml.writeNewline();
		}
		xml.finishElement( Element.c_bubbleChart );
	}
	/*
<xsd:complexType name="CT_BubbleSer">
	<xsd:sequence>
		<xsd:element name="idx" type="CT_UnsignedInt"
		  minOccurs="1" maxOccurs="1"/>
		<xsd:element name="order" type="CT_UnsignedInt"
		  minOccurs="1" maxOccurs="1"/>
		<xsd:element name="tx" type="CT_SerTx"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="spPr" type="CT_ShapeProperties"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="invertIfNegative" type="CT_Boolean"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="pictureOptions" type="CT_PictureOptions"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="dPt" type="CT_DPt"
		  minOccurs="0" maxOccurs="unbounded"/>
		<xsd:element name="dLbls" type="CT_DLbls"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="trendline" type="CT_Trendline"
		  minOccurs="0" maxOccurs="unbounded"/>
		<xsd:element name="errBars" type="CT_ErrBars"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="xVal" type="CT_AxDataSource"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="yVal" type="CT_NumDataSource"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="bubbleSize" type="CT_NumDataSource"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="bubble3D" type="CT_Boolean"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="extLst" type="CT_ExtensionList"
		  minOccurs="0" maxOccurs="1"/>
	</xsd:sequence>
</xsd:complexType>
*/
	private void writeBubbleSeriesList( Context context, BubblePlotImpl plot ) throws IOException
	{
		// Each series is cast to BubbleSeriesImpl. Elements follow the bubble series order: idx,
		// order, optional tx, spPr, dPt, dLbls, trendline, xVal, yVal, bubbleSize and bubble3D.
		for ( final SeriesImpl series : plot.getSeriesList() )
		{
			final BubbleSeriesImpl bubbleSeries = (BubbleSeriesImpl) series;
			// bubbleChart:
			xml.startElement( Element.c_ser );
			{
				xml.writeElement( Element.c_idx, Attribute.val, ++seriesIndex );
				xml.writeElement( Element.c_order, Attribute.val, ++seriesOrder );
				// tx:
				if ( bubbleSeries.getName() != null )
				{
					xml.startElement( Element.c_tx );
					{
						writeStringValue( bubbleSeries.getName() );
					}
					xml.finishElement( Element.c_tx );
				}
				xml.startProvisionalElement( Element.c_spPr );
					// spPr receives both the plot and the series formats. The dPt default on the
					// next lines prefers the series format and falls back to the plot's.
					shapePropertiesWriter.write( context, plot.getFormat(), bubbleSeries.getFormat() );
				xml.finishElement( Element.c_spPr );
				// <xsd:element name="dPt" type="CT_DPt" minOccurs="0" maxOccurs="unbounded"/>
				final ShapeFormat format = bubbleSeries.getFormat() == null ? plot.getFormat() : bubbleSeries.getFormat();
				writeDataPointFormats( context,false, series.getDataPointFormats(), format );
				writeDataLabels( context, bubbleSeries.getDataLabels(), plot );
				writeTrendline( context, bubbleSeries.getTrendLine() );
				// <xsd:element name="xVal" type="CT_AxDataSource" minOccurs="0" maxOccurs="1"/>
				xml.startElement( Element.c_xVal );
					// xVal is written as numeric data (numRef or numLit), not as string
					// categories.
					writeNumericValues( bubbleSeries.getXValues() );
				xml.finishElement( Element.c_xVal );
				// <xsd:element name="yVal" type="CT_NumDataSource" minOccurs="0" maxOccurs="1"/>
				xml.startElement( Element.c_yVal );
					writeNumericValues( bubbleSeries.getYValues() );
				xml.finishElement( Element.c_yVal );
				xml.startElement( Element.c_bubbleSize );
					writeNumericValues( bubbleSeries.getBubbleSizes() );
				xml.finishElement( Element.c_bubbleSize );
				// bubble3D comes from the plot and is repeated on every series.
				if ( plot.getUse3DEffect() )
					xml.writeElement( Element.c_bubble3D, Attribute.val, true );
			}
			xml.finishElement( Element.c_ser );
		}
	}
	/*
	<xsd:complexType name="CT_ScatterChart">
		<xsd:sequence>
			<xsd:element name="scatterStyle" type="CT_ScatterStyle"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="varyColors" type="CT_Boolean"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="ser" type="CT_ScatterSer"
			  minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element name="dLbls" type="CT_DLbls"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="axId" type="CT_UnsignedInt"
			  minOccurs="2" maxOccurs="2"/>
		</xsd:sequence>
	</xsd:complexType>
	*/
	private void writeScatterPlot( Context context, ScatterPlotImpl plot ) throws IOException
	{
		// Scatter plots cross two value axes, recorded X first and then Y.
		recordAxes( plot.getXValueAxis(), plot.getYValueAxis() );
		xml.startElement( Element.c_scatterChart );
		{
			// When the plot has no lines, one is added and its fill is set to none. This alters
			// the plot object, so later reads of getLines see the added format.
			if ( plot.getLines() == null )
				plot.addLines( false ).getFill( ).setNoFill();
			// <xsd:element name="scatterStyle" type="CT_ScatterStyle" minOccurs="0" maxOccurs="1"/>
			if ( plot.getLines() != null )
			{
				// With lines, scatterStyle depends on markers and smoothing: no markers gives
				// "line" or "smooth", and markers give "lineMarker" or "smoothMarker". For
				// example, smooth with markers gives "smoothMarker".
				if ( plot.getMarkers() == null )
					xml.writeElement( Element.c_scatterStyle, Attribute.val, plot.isSmooth() ? "smooth" : "line" );
				else
					xml.writeElement( Element.c_scatterStyle, Attribute.val, plot.isSmooth() ? "smoothMarker" : "lineMarker" );
			}
			else
				xml.writeElement( Element.c_scatterStyle, Attribute.val, "marker" );
			if ( plot.getVaryColors() )
				xml.writeElement( Element.c_varyColors, Attribute.val, true );
			writeScatterSeriesList( context, plot );
			writeDataLabels( context, plot.getDataLabels(), plot );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getXValueAxis() ) );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getYValueAxis() ) );
			xml.writeNewline();
		}
		
		xml.finishElement( Element.c_scatterChart );
	}

	private void writeScatterSeriesList( Context context, ScatterPlotImpl plot ) throws IOException
	{
		for ( final SeriesImpl series : plot.getSeriesList() )
		{
			// Each series is cast to ScatterSeriesImpl, so the plot must hold only scatter series.
			final ScatterSeriesImpl scatterSeries = (ScatterSeriesImpl) series;
			// scatterChart:
			// <xsd:sequence>
			// <xsd:element name="ser" type="CT_ScatterSer" minOccurs="0" maxOccurs="unbounded"/>
			xml.startElement( Element.c_ser );
			{
				// <xsd:element name="idx" type="CT_UnsignedInt" minOccurs="1" maxOccurs="1"/>
				xml.writeElement( Element.c_idx, Attribute.val, ++seriesIndex );
				// <xsd:element name="order" type="CT_UnsignedInt" minOccurs="1" maxOccurs="1"/>
				xml.writeElement( Element.c_order, Attribute.val, ++seriesOrder );
				// <xsd:element name="tx" type="CT_SerTx" minOccurs="0" maxOccurs="1"/>
				if ( scatterSeries.getName() != null )
				{
					xml.startElement( Element.c_tx );
					{
						writeStringValue( scatterSeries.getName() );
					}
					xml.finishElement( Element.c_tx );
				}
				xml.startProvisionalElement( Element.c_spPr );
					// Series spPr is built from the plot's lines and the series line format, not
					// from shape formats.
					shapePropertiesWriter.write( context, plot.getLines(), scatterSeries.getLineFormat() );
				xml.finishElement( Element.c_spPr );
				// Markers fall back to the plot's markers. Point formats are wrapped in c:marker
				// and have no default format.
				writeMarkers( context, plot.getMarkers(), scatterSeries.getMarkers() );
				writeDataPointFormats( context, true, series.getDataPointFormats(), null );
				// <xsd:element name="dLbls" type="CT_DLbls" minOccurs="0" maxOccurs="1"/>
				writeDataLabels( context, scatterSeries.getDataLabels(), plot );
				writeTrendline( context, scatterSeries.getTrendLine() );
				// <xsd:element name="xVal" type="CT_AxDataSource" minOccurs="0" maxOccurs="1"/>
				xml.startElement( Element.c_xVal );
					writeNumericValues( scatterSeries.getXValues() );
				xml.finishElement( Element.c_xVal );
				// <xsd:element name="yVal" type="CT_NumDataSource" minOccurs="0" maxOccurs="1"/>
				xml.startElement( Element.c_yVal );
					writeNumericValues( scatterSeries.getYValues() );
				xml.finishElement( Element.c_yVal );
			}
			xml.finishElement( Element.c_ser );
		}
	}
	/**
<xsd:complexType name="CT_StockChart">
	<xsd:sequence>
		<xsd:element name="ser" type="CT_LineSer"
		  minOccurs="1" maxOccurs="4"/>
		<xsd:element name="dLbls" type="CT_DLbls"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="dropLines" type="CT_ChartLines"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="hiLowLines" type="CT_ChartLines"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="upDownBars" type="CT_UpDownBars"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="axId" type="CT_UnsignedInt"
		  minOccurs="2" maxOccurs="2"/>
	</xsd:sequence>
</xsd:complexType>
	 */
	private void writeStockPlot( Context context, StockPlotImpl plot ) throws IOException
	{
		// Volume bars, when present, are written as a separate bar plot ahead of the stock
		// element. Their axes are recorded first, so on a fresh writer they take the lower IDs.
		if ( plot.getVolumeBars() != null )
			writeBarPlot( context, plot.getVolumeBars() );
		recordAxes( plot.getCategoryAxis(), plot.getValueAxis() );
		xml.startElement( Element.c_stockChart );
		{
			// <xsd:element name="ser" type="CT_LineSer" minOccurs="1" maxOccurs="4"/>
			writeStandardSeries( context, plot, plot.getOpenSeries() );
			writeStandardSeries( context, plot, plot.getHighSeries() );
			writeStandardSeries( context, plot, plot.getLowSeries() );
			writeStandardSeries( context, plot, plot.getCloseSeries() );
			// <xsd:element name="dLbls" type="CT_DLbls" minOccurs="0" maxOccurs="1"/>
			writeDataLabels( context, plot.getDataLabels(), plot );
			// <xsd:element name="hiLowLines" type="CT_ChartLines" minOccurs="0" maxOccurs="1"/>
			if ( plot.getHighSeries() != null || plot.getLowSeries() != null )
			{
				// hiLowLines is written when at least one of the high or low series exists.
				xml.startElement( Element.c_hiLowLines );
					xml.startProvisionalElement( Element.c_spPr );
						shapePropertiesWriter.write( context, plot.getHighLowLineFormat() );
					xml.finishElement( Element.c_spPr );
				xml.finishElement( Element.c_hiLowLines );
			}
			if ( plot.getOpenSeries() != null && plot.getCloseSeries() != null )
			{
				// upDownBars is written only when both the open and the close series exist, with
				// separate formats for the up and down bars.
				xml.startElement( Element.c_upDownBars );
					xml.startElement( Element.c_upBars );
						xml.startProvisionalElement( Element.c_spPr );
							shapePropertiesWriter.write( context, plot.getUpBarFormat( ) );
						xml.finishElement( Element.c_spPr );
					xml.finishElement( Element.c_upBars );
					xml.startElement( Element.c_downBars );
						xml.startProvisionalElement( Element.c_spPr );
							shapePropertiesWriter.write( context, plot.getDownBarFormat( ) );
						xml.finishElement( Element.c_spPr );
					xml.finishElement( Element.c_downBars );
				xml.finishElement( Element.c_upDownBars );
			}
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getCategoryAxis() ) );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getValueAxis() ) );
			xml.writeNewline();
		}
		xml.finishElement( Element.c_stockChart );
	}
	/*
	<xsd:complexType name="CT_SurfaceChart">
		<xsd:sequence>
			<xsd:element name="wireframe" type="CT_Boolean"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="ser" type="CT_SurfaceSer"
			  minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element name="bandFmts" type="CT_BandFmts"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="axId" type="CT_UnsignedInt"
			  minOccurs="2" maxOccurs="3"/>
		</xsd:sequence>
	</xsd:complexType>
	<xsd:complexType name="CT_Surface3DChart">
		<xsd:sequence>
			<xsd:element name="wireframe" type="CT_Boolean"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="ser" type="CT_SurfaceSer"
			  minOccurs="0" maxOccurs="unbounded"/>
			<xsd:element name="bandFmts" type="CT_BandFmts"
			  minOccurs="0" maxOccurs="1"/>	
		 */
	private void writeSurfacePlot( Context context, SurfacePlotImpl plot ) throws IOException
	{
		// Surface plots always record the series axis as a third axis, so writeAxes writes it as a
		// serAx in 2D too. Its axId is listed inside the chart element only in the 3D case below.
		recordAxes( plot.getCategoryAxis(), plot.getValueAxis(), plot.getSeriesAxis() );
		xml.startElement( is3D() ? Element.c_surface3DChart : Element.c_surfaceChart );
		{
			// Each series is cast to SurfaceSeriesImpl, and the bandFmts element after the series
			// is written empty.
			for ( SeriesImpl series : plot.getSeriesList() )
				writeSurfaceSeries( context, plot, (SurfaceSeriesImpl) series );
			// <xsd:element name="bandFmts" type="CT_BandFmts" minOccurs="0" maxOccurs="1"/>
			xml.startElement( Element.c_bandFmts );
			xml.finishElement( Element.c_bandFmts );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getCategoryAxis() ) );
			xml.writeNewline();
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getValueAxis() ) );
			if ( is3D() )
			{
				xml.writeNewline();
				xml.writeElement( Element.c_axId, Attribute.val, getAxisId( plot.getSeriesAxis() ) );
			}
			xml.writeNewline();
		}
		xml.finishElement( is3D() ? Element.c_surface3DChart : Element.c_surfaceChart );
	}
	
	private void writeStandardSeriesList( Context context, PlotImpl plot ) throws IOException
	{
		for ( SeriesImpl series : plot.getSeriesList() )
			writeStandardSeries( context, plot, series );
	}
	
	/**
	 * Writes the opening of a series element shared by all series kinds; the caller closes it.
	 * Returns false (without writing) for a missing series, which still consumes an index.
	 */
	private boolean writeSharedSeries( Context context, PlotImpl plot, SeriesImpl series ) throws IOException
	{
		seriesIndex++;
		if ( series == null )
			return false;
		xml.writeNewline();
		xml.startElement( Element.c_ser );
		{
			// For example, the first call on a fresh writer moves seriesIndex from -1 to 0 and
			// seriesOrder from -1 to 0.
			xml.writeElement( Element.c_idx, Attribute.val, seriesIndex );
			xml.writeElement( Element.c_order, Attribute.val, ++seriesOrder );
			if ( series.getName() != null )
			{
				xml.startElement( Element.c_tx );
					writeStringValue( series.getName() );
				xml.finishElement( Element.c_tx );
			}
			// <xsd:element name="spPr" type="CT_ShapeProperties" minOccurs="0" maxOccurs="1"/>
			xml.startProvisionalElement( Element.c_spPr );
				// Two spPr elements are written in turn: the first from the plot and series shape
				// formats, the second from the plot and series line formats.
				shapePropertiesWriter.write( context, plot.getShapeFormat(), series.getShapeFormat() );
			xml.finishElement( Element.c_spPr );
			xml.startProvisionalElement( Element.c_spPr );
				shapePropertiesWriter.write( context,  plot.getLineFormat(), series.getLineFormat() );
			xml.finishElement( Element.c_spPr );
		}
		return true;
	}
	
	private void writeStandardSeries( Context context, PlotImpl plot, SeriesImpl series ) throws IOException
	{
		if ( !writeSharedSeries( context, plot, series ) )
			return;
		// explosion is written for any non-zero value, unlike the pie writers, which require a
		// positive one.
		if ( series.getExplosion() != 0 )
			xml.writeElement( Element.c_explosion, Attribute.val, series.getExplosion() );
		writeMarkers( context, plot.getMarkers(), series.getMarkers() );
		// Surface plots get no dPt. Line, radar and area series, tested through their
		// output.charts interfaces, get point formats wrapped in c:marker with no default. Every
		// other series gets plain spPr, with the series or plot shape format as the default.
		if ( !( plot instanceof SurfacePlotImpl) )
		{
			ShapeFormat format;
			if ( !( series instanceof LineSeries ) && !( series instanceof RadarSeries ) && !( series instanceof AreaSeries ) )
			{
				format = series.getShapeFormat() == null ? plot.getShapeFormat() : series.getShapeFormat(); 
				writeDataPointFormats( context, false, series.getDataPointFormats(), format );
			} else {
				writeDataPointFormats( context, true, series.getDataPointFormats(), null );
			}
		}
		writeDataLabels( context, series.getDataLabels(), plot );
		// Radar series never get a trendline.
		if ( !( plot instanceof RadarPlotImpl ) )
			writeTrendline( context, series.getTrendLine() );
		// Categories come from the plot and are the same for every series. Both cat and val are
		// left out when their source is null.
		if ( plot.getCategories() != null )
		{
			xml.startElement( Element.c_cat );
			{
				writeStringValues( plot.getCategories() );
			}
			xml.finishElement( Element.c_cat );
		}
		if ( series.getValues() != null )
		{
			xml.startElement( Element.c_val );
			{
				writeNumericValues( series.getValues() );
			}
			xml.finishElement( Element.c_val );
		}
		// Bar series reaching this method end with an optional per-series shape.
		if ( series instanceof BarSeriesImpl )
		{
			final BarShapeType shape = ( (BarSeriesImpl) series ).getShape();
			if ( shape != null )
			{
				xml.writeElement( Element.c_shape, Attribute.val, shape );
				xml.writeNewline();
			}
		}
		xml.finishElement( Element.c_ser );
	}
	
	/**
	 * Surface series carry only the shared opening, the plot categories and their own values; the
	 * caller's loop supplies the plot.
	 */
	private void writeSurfaceSeries( Context context, SurfacePlotImpl plot, SurfaceSeriesImpl series ) throws IOException
	{
		// naturally, some elements aren't written
		if ( !writeSharedSeries( context, plot, series ) )
			return;
		// <xsd:element name="cat" type="CT_AxDataSource" minOccurs="0" maxOccurs="1"/>
		if ( plot.getCategories() != null )
		{
			xml.startElement( Element.c_cat );
			{
				writeStringValues( plot.getCategories() );
			}
			xml.finishElement( Element.c_cat );
		}
		// <xsd:element name="val" type="CT_NumDataSource" minOccurs="0" maxOccurs="1"/>
		if ( series.getValues() != null )
		{
			xml.startElement( Element.c_val );
			{
				writeNumericValues( series.getValues() );
			}
			xml.finishElement( Element.c_val );
		}
		xml.finishElement( Element.c_ser );
	}
	
	private void writeBarSeries( Context context, BarPlotImpl plot, BarSeriesImpl series ) throws IOException
	{
		// Follows the same layout as writeStandardSeries, minus explosion and markers: point
		// formats with a series-or-plot default, labels, trendline, categories, values and an
		// optional shape.
		if ( !writeSharedSeries( context, plot, series ) )
			return;
		ShapeFormat format = series.getShapeFormat() == null ? plot.getShapeFormat() : series.getShapeFormat(); 
		writeDataPointFormats( context, false, series.getDataPointFormats(), format );
		writeDataLabels( context, series.getDataLabels(), plot );
		// not care of error bars
		writeTrendline( context, series.getTrendLine() );
		if ( plot.getCategories() != null )
		{
			xml.startElement( Element.c_cat );
			{
				writeStringValues( plot.getCategories() );
			}
			xml.finishElement( Element.c_cat );
		}
		if ( series.getValues() != null )
		{
			xml.startElement( Element.c_val );
			{
				writeNumericValues( series.getValues() );
			}
			xml.finishElement( Element.c_val );
		}
		final BarShapeType shape = series.getShape();
		if ( shape != null )
		{
			xml.writeElement( Element.c_shape, Attribute.val, shape );
			xml.writeNewline();
		}
		xml.finishElement( Element.c_ser );
	}
	
	/**
	 * Writes one dPt per map key, in the HashMap's iteration order, which is not guaranteed to be
	 * ascending. Each dPt carries idx and spPr, and with useMarkers the spPr is nested in
	 * c:marker. A null defaultFormat means the point format alone is passed to the shape writer;
	 * otherwise both formats are passed.
	 */
	private void writeDataPointFormats( Context context, boolean useMarkers, HashMap<Integer, ShapeFormat> dataPointFormats, ShapeFormat defaultFormat )
		throws IOException
	{
		/*
<xsd:element name="dPt" type="CT_DPt"
  minOccurs="0" maxOccurs="unbounded"/>
<xsd:complexType name="CT_DPt">
	<xsd:sequence>
		<xsd:element name="idx" type="CT_UnsignedInt"
		  minOccurs="1" maxOccurs="1"/>
		<xsd:element name="invertIfNegative" type="CT_Boolean"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="marker" type="CT_Marker"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="bubble3D" type="CT_Boolean"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="explosion" type="CT_UnsignedInt"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="spPr" type="CT_ShapeProperties"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="pictureOptions" type="CT_PictureOptions"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="extLst" type="CT_ExtensionList"
		  minOccurs="0" maxOccurs="1"/>
	</xsd:sequence>
</xsd:complexType>		 
		 */
		for ( Integer pointIndex : dataPointFormats.keySet() )
		{
			final int index = pointIndex.intValue();
			xml.writeNewline();
			xml.startElement( Element.c_dPt );
			{
				xml.writeElement( Element.c_idx, Attribute.val, index );
				if ( useMarkers )
					xml.startProvisionalElement( Element.c_marker );
				xml.startProvisionalElement( Element.c_spPr );
				{
					// get with the int index autoboxes it back to an equal Integer key, so the
					// lookup finds the entry being iterated.
					final ShapeFormat pointFormat = dataPointFormats.get( index );
					if ( defaultFormat == null )
						shapePropertiesWriter.write( context, pointFormat );
					else
						shapePropertiesWriter.write( context, defaultFormat, pointFormat );
				}
				xml.finishElement( Element.c_spPr );
				if ( useMarkers )
					xml.finishElement( Element.c_marker );
			}
			xml.finishElement( Element.c_dPt );
		}
	}
	
	/**
	 * Writes one dPt per map key with its idx, and adds an explosion child only for a non-null
	 * value above 0. A key mapped to 0 or null still produces a dPt that holds only idx.
	 */
	private void writeDataPointExplosions( HashMap<Integer, Integer> explosions ) throws IOException
	{
		for ( Integer pointIndex : explosions.keySet() )
		{
			final int index = pointIndex.intValue();
			xml.writeNewline();
			xml.startElement( Element.c_dPt );
			{
				xml.writeElement( Element.c_idx, Attribute.val, index );
				if ( explosions.get( index ) != null )
				{
					if ( explosions.get( index ) > 0 )
						xml.writeElement( Element.c_explosion, Attribute.val, explosions.get( index ).intValue() );
				}
			}
			xml.finishElement( Element.c_dPt );
		}		
	}
	
	/*
	<xsd:complexType name="CT_DLbls">
		<xsd:sequence>
			<xsd:choice minOccurs="0" maxOccurs="1">
				<xsd:element name="dLbl" type="CT_DLbl" minOccurs="1" maxOccurs="unbounded"/>
				<xsd:element name="delete" type="CT_Boolean" minOccurs="1" maxOccurs="1"/>
			</xsd:choice>
			<xsd:element name="numFmt" type="CT_NumFmt" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="spPr" type="CT_ShapeProperties" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="txPr" type="CT_TextBody" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="dLblPos" type="CT_DLblPos" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="showLegendKey" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="showVal" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="showCatName" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="showSerName" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="showPercent" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="showBubbleSize" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="separator" type="ST_Xstring" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="showLeaderLines" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			<xsd:element name="leaderLines" type="CT_ChartLines" minOccurs="0" maxOccurs="1"/>
		</xsd:sequence>
	</xsd:complexType>
	*/
	private void writeDataLabels( Context context, DataLabelsImpl labels, PlotImpl plot  ) throws IOException
	{
		// Null labels write nothing. numFmt appears only with a custom format, marked sourceLinked
		// false, and spPr and txPr follow. showVal is always written with its actual value; the
		// other show flags are written only when true.
		if ( labels == null )
			return;
		xml.writeNewline();
		xml.startElement( Element.c_dLbls );
		{
			//<xsd:element name="numFmt" type="CT_NumFmt" minOccurs="0" maxOccurs="1"/>
			if ( labels.getNumberFormat() != null )
			{
				xml.writeNewline();
				xml.startElement( Element.c_numFmt );
					xml.writeAttribute( Attribute.formatCode, labels.getNumberFormat() );
					xml.writeAttribute( Attribute.sourceLinked, false );
				xml.finishElement( Element.c_numFmt );
			}
			// <xsd:element name="spPr" type="CT_ShapeProperties" minOccurs="0" maxOccurs="1"/>
			xml.writeNewline();
			xml.startProvisionalElement( Element.c_spPr );
				shapePropertiesWriter.write( context, labels.getFrameFormat() );
			xml.finishElement( Element.c_spPr );
			// <xsd:element name="txPr" type="CT_TextBody" minOccurs="0" maxOccurs="1"/>
			xml.writeNewline();
			xml.startElement( Element.c_txPr );
				textPropertiesWriter.write( context, labels.getTextFormat() );
			xml.finishElement( Element.c_txPr );
			// <xsd:element name="dLblPos" type="CT_DLblPos" minOccurs="0" maxOccurs="1"/>
			DataLabelPosition position = labels.getPosition();
			// Label positions are considered only for 2D charts or for pie plots. A 3D chart with
			// any other plot type gets no dLblPos.
			boolean filter = chart instanceof Chart2DImpl || plot instanceof PiePlotImpl;
			if ( position != null && filter )
			{
				String value = null;
				// Each position is emitted only for the plot types listed in its case; otherwise
				// value stays null and no dLblPos is written. For example, insideBase on a line
				// plot writes nothing, while center on a bar plot writes "ctr".
				switch( position )
				{
				case bottom:
					if ( plot instanceof LinePlotImpl || plot instanceof ScatterPlotImpl || plot instanceof BubblePlotImpl || plot instanceof StockPlotImpl )
						value = "b";
					break;
				case center:
					if ( plot instanceof PiePlotImpl || plot instanceof BarPlotImpl || plot instanceof LinePlotImpl || plot instanceof ScatterPlotImpl || plot instanceof BubblePlotImpl || plot instanceof StockPlotImpl )
						value = "ctr";
					break;
				case insideBase:
					if ( plot instanceof BarPlotImpl )
						value = "inBase";
					break;
				case insideEnd:
					if ( plot instanceof PiePlotImpl || plot instanceof BarPlotImpl )
						value = "inEnd";
					break;
				case left:
					if ( plot instanceof LinePlotImpl || plot instanceof ScatterPlotImpl || plot instanceof BubblePlotImpl || plot instanceof StockPlotImpl )
						value = "l";
					break;
				case outsideEnd:
					if ( plot instanceof PiePlotImpl || plot instanceof BarPlotImpl )
					{
						// Stacked bars get centered labels instead of outside-end ones
						if (  plot instanceof BarPlotImpl &&
						    ( plot.getGroupingType() == GroupingType.stacked || plot.getGroupingType() == GroupingType.percentStacked ) )
						{
							// For example, outsideEnd on a stacked or percentStacked bar plot
							// writes "ctr", while on a pie or a clustered bar it writes "outEnd".
							value = "ctr";
						}
						else
						{
							value = "outEnd";
						}
					}
					break;
				case right:
					if ( plot instanceof LinePlotImpl || plot instanceof ScatterPlotImpl || plot instanceof BubblePlotImpl || plot instanceof StockPlotImpl )
						value = "r";
					break;
				case top:
					if ( plot instanceof LinePlotImpl || plot instanceof ScatterPlotImpl || plot instanceof BubblePlotImpl || plot instanceof StockPlotImpl )
						value = "t";
					break;
				// bestFit is emitted for pie plots only.
				case bestFit:
					if ( plot instanceof PiePlotImpl )
						value = "bestFit";
				}
				if ( value != null )
					xml.writeElement( Element.c_dLblPos, Attribute.val, value );
			}
			// <xsd:element name="showLegendKey" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			if ( labels.getShowLegendKey() )
				xml.writeElement( Element.c_showLegendKey, Attribute.val, true );
			// <xsd:element name="showVal" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			xml.writeElement( Element.c_showVal, Attribute.val, labels.getShowValue() );
			// <xsd:element name="showCatName" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			if ( labels.getShowCategoryName() )
				xml.writeElement( Element.c_showCatName, Attribute.val, true );
			// <xsd:element name="showSerName" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			if ( labels.getShowSeriesName() )
				xml.writeElement( Element.c_showSerName, Attribute.val, true );
			// <xsd:element name="showPercent" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			if ( labels.getShowPercent() )
				xml.writeElement( Element.c_showPercent, Attribute.val, true );
			// <xsd:element name="showBubbleSize" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			if ( labels.getShowBubbleSize() )
				xml.writeElement( Element.c_showBubbleSize, Attribute.val, true );
			// <xsd:element name="separator" type="ST_Xstring" minOccurs="0" maxOccurs="1"/>
			if ( labels.getSeparator() != null )
			{
				// The separator is written as element text, not as a val attribute.
				xml.startElement( Element.c_separator );
					xml.writeText( labels.getSeparator() );
				xml.finishElement( Element.c_separator );
			}
			// <xsd:element name="showLeaderLines" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			// <xsd:element name="leaderLines" type="CT_ChartLines" minOccurs="0" maxOccurs="1"/>
			if ( labels.getLeaderLines() != null )
			{
				// Leader lines set showLeaderLines to true and carry their own line format in
				// leaderLines/spPr.
				xml.writeNewline();
				xml.writeElement( Element.c_showLeaderLines, Attribute.val, true );
				xml.writeNewline();
				xml.startElement( Element.c_leaderLines );
				{
					xml.startProvisionalElement( Element.c_spPr );
					{
						shapePropertiesWriter.write( context, labels.getLeaderLines() );
					}
					xml.finishElement( Element.c_spPr );
				}
				xml.finishElement( Element.c_leaderLines );
			}
		}
		xml.finishElement( Element.c_dLbls );
	}
	/*
	<xsd:complexType name="CT_ChartLines">
		<xsd:sequence>
			<xsd:element name="spPr" type="CT_ShapeProperties" minOccurs="0" maxOccurs="1"/>
		</xsd:sequence>
	</xsd:complexType>
	*/
	private void writeDropLines(Context context, LineFormat format) throws IOException
	{
		// A null format writes no dropLines element. Otherwise the line format goes into its spPr.
		if (format == null)
			return;
		
		xml.startElement(Element.c_dropLines);
		{
			xml.startProvisionalElement(Element.c_spPr);
			{
				shapePropertiesWriter.write(context, format);
			}
			xml.finishElement(Element.c_spPr);
		}
		xml.finishElement(Element.c_dropLines);
	}
	
	/**
	 * Uses the plot marker when the series has none, and writes nothing if both are null.
	 */
	private void writeMarkers( Context context, MarkerImpl plotMarker, MarkerImpl seriesMarker ) throws IOException
	{
		if ( seriesMarker == null )
		{
			if ( plotMarker == null )
 				return;
			seriesMarker = plotMarker;
		}
		xml.startProvisionalElement( Element.c_marker );
		{
			// Style, size and format each fall back separately: the series value wins, then the
			// plot marker's value, then none. For example, a null series size with a plot size of
			// 7 gives size 7. A style of auto is never written as a symbol.
			MarkerStyle style = seriesMarker.getStyle() == null ? plotMarker == null ? null : plotMarker.getStyle() : seriesMarker.getStyle();
			if ( style != null && style != MarkerStyle.auto )
				xml.writeElement( Element.c_symbol, Attribute.val, style ); // may be copied from the plot styles
			Integer size = seriesMarker.getSize() == null ? plotMarker == null ? null : plotMarker.getSize() : seriesMarker.getSize();
			if ( size != null )
				xml.writeElement( Element.c_size, Attribute.val, size.intValue() );
			ShapeFormat format = seriesMarker.getFormat() == null ? plotMarker == null ? null : plotMarker.getFormat() : seriesMarker.getFormat();
			if ( format != null )
			{
				xml.startProvisionalElement( Element.c_spPr );
					shapePropertiesWriter.write( context, format );
				xml.finishElement( Element.c_spPr );
			}
		}
		xml.finishElement( Element.c_marker );
	}
	
	/**
	 * A null trendline writes nothing. Otherwise the name, spPr and type come first, in that
	 * order.
	 */
	private void writeTrendline( Context context, TrendLineImpl trendLine ) throws IOException
	{
		if ( trendLine == null )
			return;
		xml.startElement( Element.c_trendline );
		{
			// <xsd:element name="name" type="ST_Xstring" minOccurs="0" maxOccurs="1"/>
			if ( trendLine.getCustomName() != null )
			{
				xml.startElement( Element.c_name );
					xml.writeText( trendLine.getCustomName() );
				xml.finishElement( Element.c_name );
			}
			// <xsd:element name="spPr" type="CT_ShapeProperties" minOccurs="0" maxOccurs="1"/>
			xml.startProvisionalElement( Element.c_spPr );
				shapePropertiesWriter.write( context, trendLine.getFormat( ) );
			xml.finishElement( Element.c_spPr );
			// <xsd:element name="trendlineType" type="CT_TrendlineType" minOccurs="1" maxOccurs="1"/>
			xml.writeElement( Element.c_trendlineType, Attribute.val, trendLine.getTrendType() );
			// order applies only to poly trendlines and period only to movingAvg. Each unboxes its
			// Integer, so that value must be set for its type.
			if ( trendLine.getTrendType() == TrendType.poly )
				// <xsd:element name="order" type="CT_Order" minOccurs="0" maxOccurs="1"/>
				xml.writeElement( Element.c_order, Attribute.val, trendLine.getPolynomialOrder().intValue() );
			else if ( trendLine.getTrendType() == TrendType.movingAvg )
				// <xsd:element name="period" type="CT_Period" minOccurs="0" maxOccurs="1"/>
				xml.writeElement( Element.c_period, Attribute.val, trendLine.getMovingAveragePeriod().intValue() );
			// Forward, backward and intercept are written only when non-zero. Each getter is
			// unboxed, so it must return non-null.
			if ( trendLine.getForwardForecast().doubleValue() != 0.0 )
				// <xsd:element name="forward" type="CT_Double" minOccurs="0" maxOccurs="1"/>
				xml.writeElement( Element.c_forward, Attribute.val, trendLine.getForwardForecast().doubleValue() );
			if ( trendLine.getBackwardForecast().doubleValue() != 0.0 )
				// <xsd:element name="backward" type="CT_Double" minOccurs="0" maxOccurs="1"/>
				xml.writeElement( Element.c_backward, Attribute.val, trendLine.getBackwardForecast().doubleValue() );
			if ( trendLine.getIntercept().doubleValue() != 0.0 )
				// <xsd:element name="intercept" type="CT_Double" minOccurs="0" maxOccurs="1"/>
				xml.writeElement( Element.c_intercept, Attribute.val, trendLine.getIntercept().doubleValue() );
		}
		xml.finishElement( Element.c_trendline );
		
	}
	
	/*
	<xsd:group name="EG_AxShared">
		<xsd:sequence>
			<xsd:element name="axId" type="CT_UnsignedInt"
			  minOccurs="1" maxOccurs="1"/>
			<xsd:element name="scaling" type="CT_Scaling"
			  minOccurs="1" maxOccurs="1"/>
			<xsd:element name="delete" type="CT_Boolean"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="axPos" type="CT_AxPos"
			  minOccurs="1" maxOccurs="1"/>
			<xsd:element name="majorGridlines" type="CT_ChartLines"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="minorGridlines" type="CT_ChartLines"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="title" type="CT_Title"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="numFmt" type="CT_NumFmt"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="majorTickMark" type="CT_TickMark"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="minorTickMark" type="CT_TickMark"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="tickLblPos" type="CT_TickLblPos"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="spPr" type="CT_ShapeProperties"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="txPr" type="CT_TextBody"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="crossAx" type="CT_UnsignedInt"
			  minOccurs="1" maxOccurs="1"/>
			<xsd:element name="crosses" type="CT_Crosses"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="crossesAt" type="CT_Double"
			  minOccurs="0" maxOccurs="1"/>
		</xsd:sequence>
	</xsd:group>
	
	<xsd:complexType name="CT_CatAx">
		<xsd:sequence>
		<xsd:group ref="EG_AxShared"/>
		<xsd:element name="auto" type="CT_Boolean"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="lblAlgn" type="CT_LblAlgn"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="lblOffset" type="CT_LblOffset"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="tickLblSkip" type="CT_Skip"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="tickMarkSkip" type="CT_Skip"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="noMultiLvlLbl" type="CT_Boolean"
		  minOccurs="0" maxOccurs="1"/>

	</xsd:sequence>
	</xsd:complexType>
	
	*/
	private void writeAxes( Context context ) throws IOException
	{
		// Axes are written in recording order, so the elements appear by ascending ID: 0, 1, 2 and
		// so on.
		for ( AxisImpl axis : axes )
			writeAxis( context, axis );
	}
	
	private void writeAxis( Context context, AxisImpl axis ) throws IOException
	{
		xml.writeNewline();
		// Axis kind: a category axis with timeScale becomes dateAx, any other category axis
		// becomes catAx, a series axis becomes serAx, and everything else becomes valAx. The same
		// flags also choose the axis-specific block at the end.
		final boolean dateAxis = axis instanceof CategoryAxis && axis.getCategoryType() == CategoryType.timeScale;
		final boolean catAxis = axis instanceof CategoryAxis && !dateAxis;
		final boolean seriesAxis = axis instanceof SeriesAxis;
		final boolean valAxis = axis instanceof ValueAxis && !seriesAxis;
		
		
		// The start and finish tags are chosen by the same expression from the same flags, so the
		// two must be changed together.
		xml.startElement( dateAxis ? Element.c_dateAx : seriesAxis ? Element.c_serAx : catAxis ? Element.c_catAx : Element.c_valAx );
		{
			// <xsd:element name="axId" type="CT_UnsignedInt" minOccurs="1" maxOccurs="1"/>
			xml.writeElement( Element.c_axId, Attribute.val, getAxisId( axis ) );
			// <xsd:element name="scaling" type="CT_Scaling" minOccurs="1" maxOccurs="1"/>
			xml.startElement( Element.c_scaling );
			{
				// Scaling children follow the order logBase, orientation, max, min. orientation is
				// "maxMin" when plot order is reversed, and "minMax" otherwise.
				if ( axis.getLogarithmicScale() != null )
					xml.writeElement( Element.c_logBase, Attribute.val, axis.getLogarithmicScale().doubleValue() );
				xml.writeElement( Element.c_orientation, Attribute.val, axis.getReversePlotOrder() ? "maxMin" : "minMax" );
				if ( axis.getMaximumScale() != null )
					xml.writeElement( Element.c_max, Attribute.val, axis.getMaximumScale().doubleValue() );				
				if ( axis.getMinimumScale() != null )
					xml.writeElement( Element.c_min, Attribute.val, axis.getMinimumScale().doubleValue() );				
			}
			xml.finishElement( Element.c_scaling );
			// <xsd:element name="delete" type="CT_Boolean" minOccurs="0" maxOccurs="1"/>
			
			if ( axis.isDeleted() )
				xml.writeElement( Element.c_delete, Attribute.val, true );
			// <xsd:element name="axPos" type="CT_AxPos" minOccurs="1" maxOccurs="1"/>
			xml.writeElement( Element.c_axPos, Attribute.val, getAxisPosition( axis ) );
			// Each set of gridlines is written only when visible, with its own line format.
			if ( axis.getMajorGridlines().isVisible() )
			{
				// <xsd:element name="majorGridlines" type="CT_ChartLines" minOccurs="0" maxOccurs="1"/>
				xml.startElement( Element.c_majorGridlines );
				{
					xml.startProvisionalElement(Element.c_spPr);
					{
						shapePropertiesWriter.write(context, axis.getMajorGridlines().getFormat());
					}
					xml.finishElement(Element.c_spPr);
				}
				xml.finishElement( Element.c_majorGridlines );
			}
			if ( axis.getMinorGridlines().isVisible() )
			{
				// <xsd:element name="minorGridlines" type="CT_ChartLines" minOccurs="0" maxOccurs="1"/>
				xml.startElement( Element.c_minorGridlines );
				{
					xml.startProvisionalElement(Element.c_spPr);
					{
						shapePropertiesWriter.write(context, axis.getMinorGridlines().getFormat());
					}
					xml.finishElement(Element.c_spPr);
				}
				xml.finishElement( Element.c_minorGridlines );
			}
			
			writeTitle( context, axis.getTitle() ); // <xsd:element name="title" type="CT_Title" minOccurs="0" maxOccurs="1"/>
			
			// numFmt is always written for non-category axes, and for category axes only when a
			// custom format is set. Without a custom format it is "General" with sourceLinked
			// true; a custom format is written without sourceLinked.
			if ( !catAxis || axis.getTickLabels().getNumberFormat() != null )
			{
				// <xsd:element name="numFmt" type="CT_NumFmt" minOccurs="0" maxOccurs="1"/>
				xml.startElement( Element.c_numFmt );
				if ( axis.getTickLabels().getNumberFormat() == null )
				{
					xml.writeAttribute( Attribute.formatCode, "General" );
					xml.writeAttribute( Attribute.sourceLinked, true );
				}
				else
					xml.writeAttribute( Attribute.formatCode, axis.getTickLabels().getNumberFormat() );
				xml.finishElement( Element.c_numFmt );
			}
			// <xsd:element name="majorTickMark" type="CT_TickMark" minOccurs="0" maxOccurs="1"/>
			xml.writeElement( Element.c_majorTickMark, Attribute.val, axis.getMajorTickMark() );
			// <xsd:element name="minorTickMark" type="CT_TickMark" minOccurs="0" maxOccurs="1"/>
			xml.writeElement(Element.c_minorTickMark, Attribute.val, axis.getMinorTickMark());
			// <xsd:element name="tickLblPos" type="CT_TickLblPos" minOccurs="0" maxOccurs="1"/>
			xml.writeElement(Element.c_tickLblPos, Attribute.val, axis.getTickLabelPosition());
			// <xsd:element name="spPr" type="CT_ShapeProperties" minOccurs="0" maxOccurs="1"/>
			xml.startProvisionalElement(Element.c_spPr);
			{
				shapePropertiesWriter.write(context, axis.getTickLabels().getFrameFormat());
			}
			xml.finishElement(Element.c_spPr);
			
			// <xsd:element name="txPr" type="CT_TextBody" minOccurs="0" maxOccurs="1"/>
			xml.startProvisionalElement( Element.c_txPr );
			{
				textPropertiesWriter.write( context, axis.getTickLabels().getTextFormat() );
			}
			xml.finishElement( Element.c_txPr );
			// <xsd:element name="crossAx" type="CT_UnsignedInt" minOccurs="1" maxOccurs="1"/>
			
			final AxisImpl crossingAxis = axis.getCrossingAxis( );
			// crossAx refers to the crossing axis set by recordAxes. getAxisId throws if that axis
			// was never recorded.
			xml.writeElement( Element.c_crossAx, Attribute.val, getAxisId( crossingAxis ) );
			// <xsd:choice minOccurs="0" maxOccurs="1">
			// <xsd:element name="crosses" type="CT_Crosses" minOccurs="0" maxOccurs="1"/>			
			if ( crossingAxis.getCrossesAt() != null )
			{
				// The crossing point is read from the crossing axis, not from this one. If the
				// crossing axis is a category axis, the value is cast to int, e.g. 2.7 becomes 2;
				// otherwise the double is written. Without crossesAt, the crossing axis's crosses
				// value is written instead.
				final double doubleValue = crossingAxis.getCrossesAt().doubleValue(); 
				xml.writeElement( Element.c_crossesAt, Attribute.val, crossingAxis instanceof CategoryAxis ? (int) doubleValue : doubleValue );
			}
			else
			{
				xml.writeElement( Element.c_crosses, Attribute.val, crossingAxis.getCrosses() );
			}
				
			// The final block depends on the kind of axis. Category axes get auto, lblAlgn,
			// lblOffset and the skips. Value axes get crossBetween ("between" or "midCat") and the
			// units. Series axes get the skips. Date axes get lblOffset, the time units and the
			// units.
			if ( catAxis )
			{
				if ( axis.getCategoryType() == CategoryType.automaticScale )
					xml.writeElement( Element.c_auto, Attribute.val, true );
				final TickLabelAlignment tickLabelAlignment = axis.getTickLabelAlignment();
				// right maps to "r", left to "l", and any other alignment to "ctr".
				final String labelAlignmentValue =
					tickLabelAlignment == TickLabelAlignment.right ? "r" : tickLabelAlignment == TickLabelAlignment.left ? "l" : "ctr";
				xml.writeElement( Element.c_lblAlgn, Attribute.val, labelAlignmentValue );
				xml.writeElement( Element.c_lblOffset, Attribute.val, axis.getTickLabelOffset() );
				// <xsd:element name="tickLblSkip" type="CT_Skip" minOccurs="0" maxOccurs="1"/>
				if ( axis.getTickLabelInterval( ) != null )
					xml.writeElement( Element.c_tickLblSkip, Attribute.val, axis.getTickLabelInterval().intValue() );
				// <xsd:element name="tickMarkSkip" type="CT_Skip" minOccurs="0" maxOccurs="1"/>
				if ( axis.getTickMarkInterval() != null )
					xml.writeElement( Element.c_tickMarkSkip, Attribute.val, axis.getTickMarkInterval().intValue() );
			}
			else if ( valAxis )
			{
				// <xsd:element name="crossBetween" type="CT_CrossBetween" minOccurs="0" maxOccurs="1"/>
				xml.writeElement( Element.c_crossBetween, Attribute.val, axis.isAxisBetweenCategories() ? "between" : "midCat" );
				
				// <xsd:element name="majorUnit" type="CT_Double" minOccurs="0" maxOccurs="1"/>
				if ( axis.getMajorUnit() != null)
					xml.writeElement( Element.c_majorUnit, Attribute.val, axis.getMajorUnit().doubleValue() );
				
				// <xsd:element name="minorUnit" type="CT_Double" minOccurs="0" maxOccurs="1"/>
				if ( axis.getMinorUnit() != null )
					xml.writeElement( Element.c_minorUnit, Attribute.val, axis.getMinorUnit().doubleValue() );
			}
			else if ( seriesAxis )
			{
					// <xsd:element name="tickLblSkip" type="CT_Skip" minOccurs="0" maxOccurs="1"/>
				if ( axis.getTickLabelInterval( ) != null )
					xml.writeElement( Element.c_tickLblSkip, Attribute.val, axis.getTickLabelInterval().intValue() );
				// <xsd:element name="tickMarkSkip" type="CT_Skip" minOccurs="0" maxOccurs="1"/>
				if ( axis.getTickMarkInterval() != null )
					xml.writeElement( Element.c_tickMarkSkip, Attribute.val, axis.getTickMarkInterval().intValue() );
			}
			else if ( dateAxis )
			{
				if ( axis.getCategoryType() == CategoryType.automaticScale )
					xml.writeElement( Element.c_auto, Attribute.val, true );
				// <xsd:element name="lblOffset" type="CT_LblOffset" minOccurs="0" maxOccurs="1"/>
				xml.writeElement( Element.c_lblOffset, Attribute.val, axis.getTickLabelOffset() );

				// <xsd:element name="baseTimeUnit" type="CT_TimeUnit" minOccurs="0" maxOccurs="1"/>
				if ( axis.getBaseTimeUnit() != null )
					xml.writeElement( Element.c_baseTimeUnit, Attribute.val, axis.getBaseTimeUnit() );
				// <xsd:element name="majorUnit" type="CT_AxisUnit" minOccurs="0" maxOccurs="1"/>
				if ( axis.getMajorUnit() != null )
					xml.writeElement( Element.c_majorUnit, Attribute.val, axis.getMajorUnit().doubleValue() );
				// <xsd:element name="majorTimeUnit" type="CT_TimeUnit" minOccurs="0" maxOccurs="1"/>
				if ( axis.getMajorTimeUnitScale() != null )
					xml.writeElement( Element.c_majorTimeUnit, Attribute.val, axis.getMajorTimeUnitScale() );
				// <xsd:element name="minorUnit" type="CT_AxisUnit" minOccurs="0" maxOccurs="1"/>
				if ( axis.getMinorUnit() != null )
					xml.writeElement( Element.c_minorUnit, Attribute.val, axis.getMinorUnit().doubleValue() );
				if ( axis.getMinorTimeUnitScale() != null )
					// <xsd:element name="minorTimeUnit" type="CT_TimeUnit" minOccurs="0" maxOccurs="1"/>					
					xml.writeElement( Element.c_minorTimeUnit, Attribute.val, axis.getMinorTimeUnitScale() );
			}
		}
		xml.finishElement( dateAxis ? Element.c_dateAx : seriesAxis ? Element.c_serAx : catAxis ? Element.c_catAx : Element.c_valAx );
	}
	
	/**
	 * Moves the axis's stored position to the opposite side when exactly one of two things holds
	 * for the crossing axis: its plot order is reversed, or it crosses at max. Java evaluates ==
	 * before ^. For example, a reversed crossing axis with any crosses value other than max turns
	 * l into r, while one that is reversed and crosses at max keeps l. Positions other than t, b,
	 * l and r are returned unchanged.
	 */
	private AxisPosition getAxisPosition( AxisImpl axis )
	{
		final AxisImpl crossingAxis = axis.getCrossingAxis();
		AxisPosition position = axis.getPosition();
		if ( crossingAxis.getReversePlotOrder() ^ crossingAxis.getCrosses() == AxisCrosses.max )
			switch ( position )
			{
				case t: position = AxisPosition.b; break;
				case b: position = AxisPosition.t; break;
				case l: position = AxisPosition.r; break;
				case r: position = AxisPosition.l; break;
				default: break;
			}
		return position;
	}
	/*
<xsd:complexType name="CT_View3D">
	<xsd:sequence>
		<xsd:element name="rotX" type="CT_RotX"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="hPercent" type="CT_HPercent"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="rotY" type="CT_RotY"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="depthPercent" type="CT_DepthPercent"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="rAngAx" type="CT_Boolean"
		  minOccurs="0" maxOccurs="1"/>
		<xsd:element name="perspective" type="CT_Perspective"
		  minOccurs="0" maxOccurs="1"/>
	</xsd:sequence>
	</xsd:complexType>
	*/
	private void writeView3D( Chart3DImpl chart3D ) throws IOException
	{
		// Each view3D child is written only when it differs from 0 for the rotations or 100 for
		// height and depth. A perspective of 0 writes rAngAx=true instead of a perspective
		// element, and any other value writes perspective. For example, rotX 15 with hPercent 100
		// writes rotX and then either perspective or rAngAx.
		xml.startElement( Element.c_view3D );
		{
			final int rotationX = chart3D.getRotationX();
			if ( rotationX != 0 )
				xml.writeElement( Element.c_rotX, Attribute.val, rotationX );
			final int heightScale = chart3D.getHeightScale();
			if ( heightScale != 100 )
				xml.writeElement( Element.c_hPercent, Attribute.val, heightScale );
			final int rotationY = chart3D.getRotationY();
			if ( rotationY != 0 )
				xml.writeElement( Element.c_rotY, Attribute.val, rotationY );
			final int depthScale = chart3D.getDepthScale();
			if ( depthScale != 100 )
				xml.writeElement( Element.c_depthPercent, Attribute.val, depthScale );
			final int perpective = chart3D.getPerpective();
			if ( perpective == 0 )
				xml.writeElement( Element.c_rAngAx, Attribute.val, true );
			else
				xml.writeElement( Element.c_perspective, Attribute.val, perpective );
		}
		xml.finishElement( Element.c_view3D );
	}
	
	private void recordAxes( AxisImpl axis1, AxisImpl axis2 )
	{
		recordAxes( axis1, axis2, null );
	}
	
	/**
	 * Appends each axis not already present, so an axis's ID is fixed by when it was first
	 * recorded, and axes shared between plots keep one ID. The first two axes are set to cross
	 * each other, and the third crosses the second only. A later call that includes a shared axis
	 * overwrites its crossing axis. For example, a 3D bar plot on a fresh writer gives category 0,
	 * value 1, series 2.
	 */
	private void recordAxes( AxisImpl axis1, AxisImpl axis2, AxisImpl axis3 )
	{
		if ( !axes.contains( axis1 ) )
			axes.add( axis1 );
		if ( !axes.contains( axis2 ) )
			axes.add( axis2 );
		axis1.setCrossingAxis( axis2 );
		axis2.setCrossingAxis( axis1 );
		if ( axis3 != null )
		{			
			if ( !axes.contains( axis3 ) )
				axes.add( axis3 );
			axis3.setCrossingAxis( axis2 );
		}
	}
	
	/**
	 * Searches the list linearly by identity and returns the list index as the ID. An axis that
	 * was never recorded raises IllegalStateException, so callers must record axes before asking
	 * for their IDs.
	 */
	private int getAxisId( AxisImpl axis )
	{
		for ( int i = 0; i < axes.size(); ++i )
			if ( axes.get( i ) == axis )
				return i;
		throw new IllegalStateException( "Unable to find axis, axis wasn't recorded" );
	}
	
	/*
<xsd:complexType name="CT_SerTx">
	<xsd:choice>
		<xsd:element name="strRef" type="CT_StrRef"
		  minOccurs="1" maxOccurs="1"/>
		<xsd:element name="v" type="s:ST_Xstring"
		  minOccurs="1" maxOccurs="1"/>
	</xsd:choice>
</xsd:complexType>
	*/
	private void writeStringValue( Value value ) throws IOException
	{
		// A formula becomes a string reference with a cached point count of 1, while literal text
		// goes into c:v.
		if ( value.isFormula() )
			writeStringRef( value.getValueText(), 1 );
		else
		{
			xml.startElement( Element.c_v );
				xml.writeText( value.getValueText() );
			xml.finishElement( Element.c_v );
		}
	}
	
	private void writeStringValues( Values values ) throws IOException
	{
		// Formula values become a strRef that carries the point count. Literal values become a
		// strLit containing every point.
		if ( values.isFormula() )
			writeStringRef( values.getFormula(), values.getPointCount() );
		else
		{
			xml.startElement( Element.c_strLit );
			writePoints( values.getValues() );
			xml.finishElement( Element.c_strLit );
		}
	}
	
	/*
	<xsd:complexType name="CT_NumVal">
		<xsd:sequence>
			<xsd:element name="formatCode" type="s:ST_Xstring"
			  minOccurs="0" maxOccurs="1"/>
			<xsd:element name="v" type="ST_Xstring"
			  minOccurs="1" maxOccurs="1"/>
		</xsd:sequence>
		<xsd:attribute name="idx" type="ST_UnsignedIntegerMax65535"
		  use="required"/>
	</xsd:complexType>	
	*/
	private void writeNumericValues( Values values ) throws IOException
	{
		// Makes the same choice as writeStringValues, but for numbers: numRef or numLit. Literal
		// points are written as text in both cases.
		if ( values.isFormula() )
			writeNumRef( values.getFormula(), values.getPointCount() );
		else
		{
			xml.startElement( Element.c_numLit );
			writePoints( values.getValues() );
			xml.finishElement( Element.c_numLit );
		}		
	}
	
	private void writePoints( String[] points ) throws IOException, IllegalStateException
	{
		// ptCount comes first, then one pt per entry, with idx counting from 0. For example,
		// {"a","b"} gives ptCount 2 and idx 0 and 1. A null entry throws IllegalStateException
		// after the earlier points have already been written.
		xml.writeElement( Element.c_ptCount, Attribute.val, points.length );
		int counter = 0;
		for ( String point : points )
		{
			if ( point == null )
				throw new IllegalStateException( "Null point in chart literal not allowed" );
			xml.startElement( Element.c_pt );
				xml.writeAttribute( Attribute.idx, counter++ );
				xml.startElement( Element.c_v );
				xml.writeText( point );
				xml.finishElement( Element.c_v );
			xml.finishElement( Element.c_pt );
		}		
	}
	
	/*
	<xsd:complexType name="CT_StrRef">
		<xsd:sequence>
			<xsd:element name="f" type="s:ST_Xstring"
			  minOccurs="1" maxOccurs="1"/>
			<xsd:element name="strCache" type="CT_StrData"
			  minOccurs="0" maxOccurs="1"/>
		</xsd:sequence>
	</xsd:complexType>
	*/
	private void writeStringRef( String formula, int pointCount ) throws IOException
	{
		xml.startElement( Element.c_strRef );
			xml.startElement( Element.c_f );
				xml.writeText( formula );
			xml.finishElement( Element.c_f );
			xml.startElement( Element.c_strCache );
			// The cache holds only a ptCount, and only for a positive count, so a count of 0
			// leaves strCache empty. No cached values are written.
			if ( pointCount > 0 )
				xml.writeElement( Element.c_ptCount, Attribute.val, pointCount );
			xml.finishElement( Element.c_strCache );
		xml.finishElement( Element.c_strRef );
	}
	
	/*
	<xsd:complexType name="CT_NumRef">
		<xsd:sequence>
			<xsd:element name="f" type="s:ST_Xstring"
			  minOccurs="1" maxOccurs="1"/>
			<xsd:element name="numCache" type="CT_NumData"
			  minOccurs="0" maxOccurs="1"/>
		</xsd:sequence>
	</xsd:complexType>
	*/
	private void writeNumRef( String formula, int pointCount ) throws IOException
	{
		xml.startElement( Element.c_numRef );
			xml.startElement( Element.c_f );
				xml.writeText( formula );
			xml.finishElement( Element.c_f );
			xml.startElement( Element.c_numCache );
			// As in writeStringRef, numCache gets a ptCount only when the count is positive and
			// never holds cached values.
			if ( pointCount > 0 )
				xml.writeElement( Element.c_ptCount, Attribute.val, pointCount );
			xml.finishElement( Element.c_numCache );
		xml.finishElement( Element.c_numRef );
	}
	
	private boolean is3D()
	{
		return m_bIs3D;
	}
}
