/*
 * Saves workbooks with charts, pictures and shapes and checks the package that comes out. Each
 * test builds a workbook in memory, saves it through SavedPackage.save, unzips it and checks parts
 * by path, relationships and text patterns. Two private helpers resolve relationship ids to
 * targets and walk from a drawing to the plot element of each of its charts. One test covers every
 * plot kind embedded in a worksheet plus one chart sheet. The others cover the order of plot
 * children, nameless bubble series, and pictures that share media bytes next to auto shapes, text
 * boxes and connectors.
 */
package com.obvivio.spreadsheet.impl.output;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.elements;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.save;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.unzip;

import com.obvivio.spreadsheet.impl.output.charts.AreaPlot;
import com.obvivio.spreadsheet.impl.output.charts.Chart2D;
import com.obvivio.spreadsheet.impl.output.charts.StockPlot;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.shapes.AutoShapeType;
import com.obvivio.spreadsheet.impl.output.shapes.ConnectorType;
import com.obvivio.spreadsheet.impl.output.shapes.Shapes;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class DrawingSaveTest
{
	/**
	 * Content type that every chart part must be registered under in [Content_Types].xml, checked
	 * by plots for each chart it reaches.
	 */
	private static final String CHART_TYPE = "application/vnd.openxmlformats-officedocument.drawingml.chart+xml";

	/** The target of a relationship in a .rels part, by its id. */
	private static String target(String rels, String id)
	{
		// The Id attribute must come before Target in the same element, since [^>]* stops at the
		// tag's end. The id is placed into the pattern unescaped, so it must hold no regex
		// metacharacters, which holds for the rIdN ids used here.
		Matcher m = Pattern.compile("Id=\"" + id + "\"[^>]*Target=\"([^\"]+)\"").matcher(rels);
		assertTrue(m.find(), rels);
		return m.group(1);
	}

	/** The plot element of each chart in a drawing, in anchor order, checking each chart part's content type. */
	private static List<String> plots(Map<String, String> parts, String drawing) throws Exception
	{
		String rels = parts.get("xl/drawings/_rels/" + drawing + ".rels");
		List<String> plots = new ArrayList<>();
		// elements matches the qualified name "c:chart" as written, so charts come in document
		// order, which is the drawing's anchor order.
		for (Element chart : elements(parts.get("xl/drawings/" + drawing), "c:chart"))
		{
			// A drawing's chart targets look like ../charts/chartN.xml; dropping the prefix and
			// adding xl/charts/ gives the part's path inside the zip.
			String part = "xl/charts/" + target(rels, chart.getAttribute("r:id")).replace("../charts/", "");
			assertTrue(parts.get("[Content_Types].xml").contains("PartName=\"/" + part + "\" ContentType=\"" + CHART_TYPE + "\""), part);
			// Takes the first element named c:somethingChart with no attributes, which is the plot
			// element inside plotArea; a chart with no such element fails the assertion below.
			Matcher m = Pattern.compile("<c:(\\w+Chart)>").matcher(parts.get(part));
			assertTrue(m.find(), part);
			plots.add(m.group(1));
		}
		return plots;
	}

	@Test
	void savesEveryChartKindEmbeddedAndOnAChartSheet() throws Exception
	{
		// Column A holds the categories c0 to c3, column B the values 1 to 4, and C1 the series
		// name, so ranges (0,0,3,0) and (0,1,3,1) become Data!$A$1:$A$4 and Data!$B$1:$B$4.
		Workbook workbook = Factory.createWorkbook();
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		for (int r = 0; r < 4; r++)
		{
			data.getCell(r, 0).setValue("c" + r);
			data.getCell(r, 1).setValue(r + 1);
		}
		data.getCell(0, 2).setValue("Sales");
		Values cats = com.obvivio.spreadsheet.impl.output.charts.Factory.createValues(data.getRange(0, 0, 3, 0));
		Values vals = com.obvivio.spreadsheet.impl.output.charts.Factory.createValues(data.getRange(0, 1, 3, 1));
		Value name = com.obvivio.spreadsheet.impl.output.charts.Factory.createValue(data.getCell(0, 2));
		Shapes shapes = data.getShapes();
		// Only this first chart has distinct anchor numbers; the anchor assertion further down
		// checks how it is written.
		shapes.addChart2D(1, 4, 10.5, 9).addColumnPlot(cats).addSeries(name, vals);
		shapes.addChart2D(0, 4, 5, 8).addLinePlot(cats).addSeries(name, vals);
		shapes.addChart2D(0, 4, 5, 8).addPiePlot(cats, vals);
		shapes.addChart2D(0, 4, 5, 8).addBarPlot(cats).addSeries(name, vals);
		shapes.addChart2D(0, 4, 5, 8).addAreaPlot(cats).addSeries(name, vals);
		shapes.addChart2D(0, 4, 5, 8).addOfPiePlot(cats, vals);
		shapes.addChart2D(0, 4, 5, 8).addScatterPlot().addSeries(name, vals, vals);
		shapes.addChart2D(0, 4, 5, 8).addDoughnutPlot(cats).addSeries(name, vals);
		shapes.addChart2D(0, 4, 5, 8).addBubblePlot().addSeries(name, vals, vals, vals);
		shapes.addChart2D(0, 4, 5, 8).addRadarPlot(cats).addSeries(name, vals);
		// A stock plot is given high, low and close series, each built from the same name and
		// values.
		StockPlot stock = shapes.addChart2D(0, 4, 5, 8).addStockPlot(cats);
		stock.addHighSeries(name, vals);
		stock.addLowSeries(name, vals);
		stock.addCloseSeries(name, vals);
		shapes.addChart3D(0, 4, 5, 8).addColumnPlot(cats).addSeries(name, vals);
		shapes.addChart3D(0, 4, 5, 8).addLinePlot(cats).addSeries(name, vals);
		shapes.addChart3D(0, 4, 5, 8).addPiePlot(cats, vals);
		shapes.addChart3D(0, 4, 5, 8).addBarPlot(cats).addSeries(name, vals);
		shapes.addChart3D(0, 4, 5, 8).addAreaPlot(cats).addSeries(name, vals);
		shapes.addChart3D(0, 4, 5, 8).addSurfacePlot(cats).addSeries(name, vals);
		((Chart2D) workbook.getSheets().addChart2D("Pie").getChart()).addPiePlot(cats, vals);
		// The chart sheet added last becomes the workbook's second sheet, which the chart sheet
		// assertions below rely on.
		Map<String, String> parts = unzip(save(workbook));

		// The worksheet's drawing is its first relationship, and the sheet part points to it by
		// that id.
		assertEquals("../drawings/drawing1.xml", target(parts.get("xl/worksheets/_rels/sheet1.xml.rels"), "rId1"));
		assertTrue(parts.get("xl/worksheets/sheet1.xml").contains("<drawing r:id=\"rId1\"/>"));
		// Column and bar plots are both written as barChart, and their 3D kinds both as
		// bar3DChart, so the list shows barChart twice and bar3DChart twice; barDir tells a column
		// plot from a bar plot.
		assertEquals(List.of("barChart", "lineChart", "pieChart", "barChart", "areaChart", "ofPieChart", "scatterChart",
				"doughnutChart", "bubbleChart", "radarChart", "stockChart", "bar3DChart", "line3DChart", "pie3DChart",
				"bar3DChart", "area3DChart", "surface3DChart"), plots(parts, "drawing1.xml"));
		// The first chart spans rows 1 to 10.5 and columns 4 to 9: "to" is the cell after the last one.
		String drawing = parts.get("xl/drawings/drawing1.xml");
		// Worked through: the last column 9 gives to col 10 with offset 0, and the last row 10.5
		// gives to row 11 with a positive row offset for the extra half row.
		assertTrue(drawing.matches("(?s)<\\?xml.*?<xdr:from><xdr:col>4</xdr:col><xdr:colOff>0</xdr:colOff><xdr:row>1</xdr:row><xdr:rowOff>0</xdr:rowOff></xdr:from>\\s*"
				+ "<xdr:to><xdr:col>10</xdr:col><xdr:colOff>0</xdr:colOff><xdr:row>11</xdr:row><xdr:rowOff>[1-9]\\d*</xdr:rowOff></xdr:to>.*"), drawing);
		// rId1 of the drawing is the first chart, the column plot, whose series formulas must
		// point at the category, value and name cells as absolute references.
		String chart = parts.get("xl/charts/" + target(parts.get("xl/drawings/_rels/drawing1.xml.rels"), "rId1").replace("../charts/", ""));
		assertTrue(chart.contains("<c:barDir val=\"col\"/>") && chart.contains("<c:f>Data!$B$1:$B$4</c:f>")
				&& chart.contains("<c:f>Data!$A$1:$A$4</c:f>") && chart.contains("<c:f>Data!$C$1</c:f>"), chart);

		// The chart sheet is the workbook's rId2 and its part is numbered apart from worksheets,
		// so it is chartsheets/sheet1.xml.
		String sheetRel = target(parts.get("xl/_rels/workbook.xml.rels"), "rId2");
		assertEquals("chartsheets/sheet1.xml", sheetRel);
		assertTrue(parts.get("[Content_Types].xml").contains("PartName=\"/xl/chartsheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml\""));
		assertTrue(parts.get("xl/workbook.xml").contains("<sheet name=\"Pie\" sheetId=\"2\" r:id=\"rId2\"/>"));
		String chartSheetDrawing = target(parts.get("xl/chartsheets/_rels/sheet1.xml.rels"), "rId1").replace("../drawings/", "");
		// A chart sheet's drawing uses an absolute anchor rather than cell anchors, and holds only
		// the one pie chart.
		assertTrue(parts.get("xl/drawings/" + chartSheetDrawing).contains("<xdr:absoluteAnchor>"));
		assertEquals(List.of("pieChart"), plots(parts, chartSheetDrawing));
	}

	@Test
	void writesPlotChildrenInSchemaOrderAndBubblesWithoutName() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		for (int r = 0; r < 4; r++)
			data.getCell(r, 0).setValue(r + 1);
		// Values A1:A4 serve as both categories and values here, and A1 as the series name.
		Values vals = com.obvivio.spreadsheet.impl.output.charts.Factory.createValues(data.getRange(0, 0, 3, 0));
		Value name = com.obvivio.spreadsheet.impl.output.charts.Factory.createValue(data.getCell(0, 0));
		Shapes shapes = data.getShapes();
		shapes.addChart2D(0, 4, 5, 8).addBarPlot(vals).addSeries(name, vals);
		shapes.addChart3D(0, 4, 5, 8).addBarPlot(vals).addSeries(name, vals);
		AreaPlot area = shapes.addChart2D(0, 4, 5, 8).addAreaPlot(vals);
		area.addSeries(name, vals);
		area.addDataLabels();
		area.addDropLines();
		// A null series name is allowed for a bubble series; the last assertion checks that no tx
		// element is written for it.
		shapes.addChart2D(0, 4, 5, 8).addBubblePlot().addSeries(null, vals, vals, vals);
		Map<String, String> parts = unzip(save(workbook));
		// Finds the first chart part whose text contains the given plot tag; "<c:barChart>" does
		// not match a bar3DChart part, so the 2D and 3D bar charts stay apart.
		Function<String, String> chart = plot -> parts.entrySet().stream()
				.filter(part -> part.getKey().startsWith("xl/charts/") && part.getValue().contains(plot)).findFirst().get().getValue();

		// gapWidth comes before overlap (2D) and shape (3D), dLbls before dropLines, as the schema orders them.
		assertTrue(chart.apply("<c:barChart>").matches("(?s).*</c:ser>\\s*<c:gapWidth val=\"150\"/>\\s*<c:overlap .*"), chart.apply("<c:barChart>"));
		// Each pattern requires the named element to follow the previous one with only whitespace
		// between, so any element written between them fails the match.
		assertTrue(chart.apply("<c:bar3DChart>").matches("(?s).*</c:ser>\\s*<c:gapWidth val=\"150\"/>\\s*<c:shape .*"), chart.apply("<c:bar3DChart>"));
		assertTrue(chart.apply("<c:areaChart>").matches("(?s).*</c:dLbls>\\s*<c:dropLines.*"), chart.apply("<c:areaChart>"));
		// A bubble series without a name has no tx.
		assertFalse(chart.apply("<c:bubbleChart>").contains("<c:tx>"), chart.apply("<c:bubbleChart>"));
	}

	@Test
	void savesPicturesOnceAndShapes() throws Exception
	{
		// A 2 by 2 RGB image encoded as PNG in memory; the same bytes go to both sheets.
		BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		Workbook workbook = Factory.createWorkbook();
		Shapes first = workbook.getSheets().addWorksheet("First").getShapes();
		first.addPicture(png.toByteArray(), 1, 1, 4, 3);
		first.addAutoShape(AutoShapeType.ellipse, 5, 1, 7, 3);
		first.addTextBox("Hello", 8, 1, 9, 3);
		first.addLine(ConnectorType.bentConnector3, 10, 1, 12, 3);
		// This overload also takes a size, 50.5 by 40 points; at 12700 EMU per point that is
		// 641350 by 508000, the ext values checked below.
		workbook.getSheets().addWorksheet("Second").getShapes().addPicture(png.toByteArray(), 2, 2, 4, 4, 50.5, 40);
		Map<String, String> parts = unzip(save(workbook));

		// Identical picture bytes on two sheets must produce a single media part.
		List<String> media = parts.keySet().stream().filter(name -> name.startsWith("xl/media/")).collect(Collectors.toList());
		assertEquals(1, media.size(), media.toString());
		// unzip read each part as ISO-8859-1, which maps every byte to one char, so getBytes with
		// the same charset gives back the exact file bytes.
		assertArrayEquals(png.toByteArray(), parts.get(media.get(0)).getBytes(StandardCharsets.ISO_8859_1));
		assertTrue(parts.get("[Content_Types].xml").contains("<Default Extension=\"png\" ContentType=\"image/png\"/>"));
		// Drawings live under xl/drawings, so the media target relative to them is ../media/name.
		String target = "../" + media.get(0).substring("xl/".length());
		for (String drawing : List.of("drawing1.xml", "drawing2.xml"))
		{
			Element blip = elements(parts.get("xl/drawings/" + drawing), "a:blip").get(0);
			assertEquals(target, target(parts.get("xl/drawings/_rels/" + drawing + ".rels"), blip.getAttribute("r:embed")));
		}

		String drawing = parts.get("xl/drawings/drawing1.xml");
		// Besides the elements in order, the pattern checks the names given to the picture and the
		// text box, Picture 1 and TextBox 2.
		assertTrue(drawing.matches("(?s).*<xdr:pic>.*<xdr:cNvPr id=\"\\d+\" name=\"Picture 1\"/>.*</xdr:pic>.*"
				+ "<xdr:sp>.*<a:prstGeom prst=\"ellipse\">.*</xdr:sp>.*"
				+ "<xdr:sp>.*name=\"TextBox 2\".*<a:t>Hello</a:t>.*</xdr:sp>.*"
				+ "<xdr:cxnSp>.*<a:prstGeom prst=\"bentConnector3\">.*</xdr:cxnSp>.*"), drawing);
		// The picture on the second sheet has a one-cell anchor, 50.5 by 40 points in EMU.
		assertTrue(parts.get("xl/drawings/drawing2.xml").matches("(?s).*<xdr:oneCellAnchor>\\s*<xdr:from><xdr:col>2</xdr:col>.*<xdr:row>2</xdr:row>.*</xdr:from>"
				+ "<xdr:ext cx=\"641350\" cy=\"508000\"/>\\s*<xdr:pic>.*"), parts.get("xl/drawings/drawing2.xml"));
	}
}
