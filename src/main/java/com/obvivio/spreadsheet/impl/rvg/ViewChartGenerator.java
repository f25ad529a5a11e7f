/*
 * For each chart shape in a view container's design, places a chart on the output worksheet and
 * fills its line plots from the evaluator. Positions come from the container's row and column
 * positions, and categories come from evaluateToSingleValues. Each series' names and values come
 * from evaluateToMultiValue and evaluateToMultiValues and are paired by index.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.output.Worksheet;
import com.obvivio.spreadsheet.impl.output.charts.Chart2D;
import com.obvivio.spreadsheet.impl.output.charts.LinePlot;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.charts.Chart;
import com.obvivio.spreadsheet.impl.report.design.charts.LineSeries;
import com.obvivio.spreadsheet.impl.report.design.charts.Plot;
import com.obvivio.spreadsheet.impl.report.design.shapes.Shape;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.sql.SQLException;

@UnitTestAnnotation(codeCoveragePercentage = 0)
class ViewChartGenerator
{
    /**
     * A single evaluator serves every chart this generator builds, so its cache of SQL column keys
     * is shared among them.
     */
    private final ViewChartEvaluator evaluator = new ViewChartEvaluator();

    ViewChartGenerator()
    {
    }

    void generateCharts(Worksheet sheet, ViewContainableContainer container) throws SQLException
    {
        for (Shape shape : container.getDesignContainable().getShapes()) {
            if (shape.isChart()) {
                generateChart(sheet, container, shape.asChart());
            }
        }
    }

    /**
     * Chart positions are fractional: the integer part picks a row or column and the fraction is
     * added as an offset. Example: a row position of 3.25 gives topRow 3 and topPos equal to the
     * position of row 3 plus 0.25, and the bottom edge is topPos plus the row size.
     */
    private void generateChart(Worksheet sheet, ViewContainableContainer container, Chart chart) throws SQLException
    {
        assert !(chart.getRowPosition() < 0 || chart.getColumnPosition() < 0);
        int topRow = (int)chart.getRowPosition();
        int leftColumn = (int)chart.getColumnPosition();
        double topPos = container.getPosition(topRow, Direction.row) + (chart.getRowPosition() - topRow);
        double leftPos = container.getPosition(leftColumn, Direction.column) + (chart.getColumnPosition() - leftColumn);
        double bottomPos = topPos + chart.getRowSize();
        double rightPos = leftPos + chart.getColumnSize();

        Chart2D c2d = sheet.getShapes().addChart2D(topPos, leftPos, bottomPos, rightPos);

        // Only line plots are generated; other plot kinds are skipped.
        for (Plot plot : chart.getPlots()) {
            if (plot.isLinePlot()) {
                LinePlot linePlot = c2d.addLinePlot(evaluator.evaluateToSingleValues(container, plot.getCategoryExpression()));
                for (int i = 0; i < plot.getSeriesCount(); ++i) {
                    LineSeries series = plot.asLinePlot().getSeries(i);
                    Value[] seriesNames = evaluator.evaluateToMultiValue(container, series.getNameExpression());
                    Values[] seriesValues = evaluator.evaluateToMultiValues(container, series.getValuesExpression());
                    // Names and values must pair one to one. An empty result counts as length 1
                    // because of the evaluator's placeholders.
                    if (seriesNames.length != seriesValues.length) {
                        throw new IllegalStateException("TODO JC: do something useful here?");
                    }               
                    for (int j = 0; j < seriesNames.length; ++j) {
                        linePlot.addSeries(seriesNames[j], seriesValues[j]);
                    }
                }
            }
        }
    }
}
