package com.obvivio.spreadsheet.impl.api.shapes;

import com.obvivio.spreadsheet.api.charts.Chart;
import com.obvivio.spreadsheet.api.shapes.Shape;
import com.obvivio.spreadsheet.impl.activity.shapes.PackageFactory;
import com.obvivio.spreadsheet.impl.api.ReportImpl;

/**
 * Wraps a core design shape for the public API. Reads go straight to the core shape, but every
 * change goes through a shape command built from the report and shape.
 */
public abstract class ShapeImpl implements Shape
{

  /** Report that this shape is contained in. */
  private final ReportImpl report;
  /** Core Shape object that this object wraps and represents. */
  private final com.obvivio.spreadsheet.impl.report.design.shapes.Shape shape;

  /**
   * Simple constructor taking a Shape and the Report that it is in.
   *
   * @param report  Report that Shape is contained in
   * @param shape   Core shape object that this object wraps.
   */
  protected ShapeImpl(final ReportImpl report,
    final com.obvivio.spreadsheet.impl.report.design.shapes.Shape shape)
  {
    this.report = report;
    this.shape = shape;
  }

  @Override
  public double getRowPosition()
  {
    return this.shape.getRowPosition();
  }

  /**
   * Goes through a command rather than setting the core shape directly. A later getRowPosition
   * returns the new value only if the command applies it to the core shape.
   */
  @Override
  public void setRowPosition(final double rowPosition)
  {
    PackageFactory.createShapeCommand(this.report, this.shape)
      .setRowPosition(rowPosition);
  }

  @Override
  public double getColumnPosition()
  {
    return this.shape.getColumnPosition();
  }

  @Override
  public void setColumnPosition(final double columnPosition)
  {
    PackageFactory.createShapeCommand(this.report, this.shape)
      .setColumnPosition(columnPosition);
  }

  @Override
  public double getRowSize()
  {
    return this.shape.getRowSize();
  }

  @Override
  public void setRowSize(final double rowSize)
  {
    PackageFactory.createShapeCommand(this.report, this.shape)
      .setRowSize(rowSize);
  }

  @Override
  public double getColumnSize()
  {
    return this.shape.getColumnSize();
  }

  @Override
  public void setColumnSize(final double columnSize)
  {
    PackageFactory.createShapeCommand(this.report, this.shape)
      .setColumnSize(columnSize);
  }

  @Override
  public boolean isChart()
  {
    return this.shape.isChart();
  }

  /**
   * The core shape converts itself to a chart before it is wrapped. Callers should check isChart
   * first, because asChart declares IllegalStateException.
   */
  @Override
  public Chart asChart() throws IllegalStateException
  {
    return com.obvivio.spreadsheet.impl.api.charts.PackageFactory.
      createChart(this.report, this.shape.asChart());
  }

  /**
   * Gets the core shape object that this wrapper represents.
   *
   * @return Shape that this wrapper represents.
   */
  protected com.obvivio.spreadsheet.impl.report.design.shapes.Shape getCoreShape()
  {
    return this.shape;
  }

  /**
   * Gets the report that this shape is a part of.
   *
   * @return Report.
   */
  protected ReportImpl getReport()
  {
    return this.report;
  }
}
