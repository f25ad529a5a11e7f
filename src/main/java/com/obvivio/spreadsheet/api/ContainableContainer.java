package com.obvivio.spreadsheet.api;

import com.obvivio.spreadsheet.api.charts.Chart;
import com.obvivio.spreadsheet.api.shapes.Shape;
import com.obvivio.spreadsheet.api.style.Format;

/** Object that can be used in a Report. */
public interface ContainableContainer extends Containable, NamedItem {
  /**
   * Gets the ordered list of all data ranges aligned in the specified direction.
   *
   * @param direction The direction to consider.
   * @return The ordered list of all data ranges aligned in the specified direction.
   */
  Iterable<DataRange> getDataRanges(Direction direction);

  /**
   * Gets the ordered list of all sections aligned in the specified direction.
   *
   * @param direction The direction to consider.
   * @return The ordered list of all sections aligned to {@code direction}.
   */
  Iterable<Section> getSections(Direction direction);

  /**
   * Overlays a section with a given direction at a specified position and length.
   *
   * @param name The name of the section. If it is null or empty the name is automatic.
   * @param direction The direction to consider.
   * @param position The position of the section in pixels from the origin of the sheet in the same
   *     direction than the section.
   * @param length The length of the section in pixels in the same direction than the section.
   * @return The overlaid section.
   * @throws IllegalArgumentException Thrown if {@code name} is not unique in this container.
   * @throws UnsupportedOperationException Thrown if one of the following conditions are true:
   *     <br>
   *     (1) getParent() is not supported in current instance <br>
   *     (2) {@code position} is less than the beginning of this container <br>
   *     (3) {@code position + length} is greater than the end of this container
   */
  Section overlaySection(String name, Direction direction, int position, int length)
      throws IllegalArgumentException, UnsupportedOperationException;

  /**
   * Overlays a section from another container.
   *
   * @param section The section to move.
   * @param position The position of the section in pixels origin of the container in the same
   *     direction than the section.
   * @param moveSubSections If false, this flag force sub-sections without interfering content to be
   *     moved, else sub-sections are not moved.
   * @return The overlaid section.
   * @throws IllegalArgumentException Thrown if {@code section} is not unique in this container.
   * @throws UnsupportedOperationException Thrown if one of the following conditions are true:
   *     <br>
   *     (1) getParent() is not supported in current instance <br>
   *     (2) {@code position} is less than the beginning of this container <br>
   *     (3) {@code position + length} is greater than the end of this container
   * @throws ContentLossException if {@code moveSubSections} and interfering objects cannot be
   *     relocated.
   */
  Section overlaySection(Section section, int position, boolean moveSubSections)
      throws IllegalArgumentException, UnsupportedOperationException, ContentLossException;

  /**
   * Removes a section from this container.
   *
   * @param section The section to remove.
   * @throws IllegalArgumentException Thrown if {@code section} is not unique in this container.
   * @throws IllegalStateException Thrown if the section is not in this container
   */
  void removeSection(Section section);

  /**
   * Inserts a section.
   *
   * @param name The name of the section. If it is null or empty the name is automatic.
   * @param direction The direction to consider.
   * @param position The position of the section in pixels from the beginning of this container in
   *     the same direction than the section.
   * @param length The length of the section in pixels in the same direction than the section.
   * @return The inserted section.
   * @throws IllegalArgumentException Thrown if {@code name} is not unique in this container.
   * @throws UnsupportedOperationException Thrown if {@code position} is less than 0 or greater than
   *     the length of this container in the specified direction.
   * @throws NotEnoughSpaceException There is not enough free space at the specified position.
   */
  Section insertSection(String name, Direction direction, int position, int length)
      throws IllegalArgumentException, UnsupportedOperationException, NotEnoughSpaceException;

  /**
   * Inserts a section from another container.
   *
   * @param section The section to insert.
   * @param position The position of the section in pixels origin of the container in the same
   *     direction than the section.
   * @param moveSubSections If false, this flag force sub-sections without interfering content to be
   *     moved, else sub-sections are not moved.
   * @return The inserted section.
   * @throws IllegalArgumentException Thrown if {@code section} is not unique in this container.
   * @throws UnsupportedOperationException Thrown if one of the following conditions are true:
   *     <br>
   *     (1) getParent() is not supported in current instance <br>
   *     (2) {@code position} is less than the beginning of this container <br>
   *     (3) {@code position + length} is greater than the end of this container
   * @throws NotEnoughSpaceException The section size is greater than the container size.
   * @throws ContentLossException Thrown if {@code moveSubSections} and interfering objects cannot
   *     be relocated.
   */
  Section insertSection(Section section, int position, boolean moveSubSections)
      throws IllegalArgumentException,
          UnsupportedOperationException,
          NotEnoughSpaceException,
          ContentLossException;

  /**
   * Removes and deletes a section from this container.
   *
   * @param section The section to remove and delete.
   * @throws IllegalArgumentException Thrown if {@code section} is not unique in this container.
   * @throws IllegalStateException Thrown if section is not in this container
   */
  void deleteSection(Section section);

  /**
   * Moves a section to given container.
   *
   * @param section The section to move.
   * @param target The target container.
   * @param beginPos The position in pixels in direction of the section in the container where to
   *     insert the section.
   * @param moveSubSections If true, this flag force sub-sections without interfering content to be
   *     moved, else sub-sections are not moved.
   * @return The resulting section.
   * @throws IllegalArgumentException Thrown if {@code section} is null or not unique in this
   *     container.
   * @throws UnsupportedOperationException Thrown if {@code beginPos} is negative.
   * @throws NotEnoughSpaceException Thrown if there is not enough space in {@code target} to insert
   *     {@code section}.
   */
  Section moveSection(
      Section section, ContainableContainer target, int beginPos, boolean moveSubSections)
      throws IllegalArgumentException, UnsupportedOperationException, NotEnoughSpaceException;

  /**
   * Gets the main content of a cell.
   *
   * <p>This method is equivalent to {@code getCellContent(row, column, CellContentType.center)}.
   *
   * @param row The index of row of the cell.
   * @param column The index of column of the cell.
   * @return The cell content or null if the cell content is empty.
   * @throws IndexOutOfBoundsException Thrown if {@code row < 0 || column < 0 || row >=
   *     getRowHeights{row}}.
   */
  CellContent getCellContent(int row, int column) throws IndexOutOfBoundsException;

  /**
   * Gets the content of a cell.
   *
   * @param row The index of row of the cell.
   * @param column The index of column of the cell.
   * @param type The type of the content to obtain.
   * @return The cell content or null if the cell content is empty.
   * @throws IndexOutOfBoundsException Thrown if {@code row < 0 || column < 0 || row >=
   *     getRowHeights{row}}.
   */
  CellContent getCellContent(int row, int column, CellContentType type)
      throws IndexOutOfBoundsException;

  /**
   * Sets the main content of a cell.
   *
   * <p>This method is equivalent to {@code setCellContent(row, column, CellContentType.center,
   * content)}.
   *
   * @param row The index of row of the cell.
   * @param column The index of column of the cell.
   * @param content The content to set.
   * @throws IndexOutOfBoundsException Thrown if {@code row < 0 || column < 0 || row >=
   *     getRowHeights{row}}.
   * @throws IllegalStateException Thrown if the container is empty (rows or columns are missing).
   */
  void setCellContent(int row, int column, CellContent content)
      throws IndexOutOfBoundsException, IllegalStateException;

  /**
   * Sets the content of a cell.
   *
   * @param row The index of row of the cell.
   * @param column The index of column of the cell.
   * @param type The type of the content to set.
   * @param content The content to set.
   * @throws IndexOutOfBoundsException Thrown if {@code row < 0 || column < 0 || row >=
   *     getRowHeights{row}}.
   * @throws IllegalStateException Thrown if the container is empty (rows or columns are missing).
   */
  void setCellContent(int row, int column, CellContentType type, CellContent content)
      throws IndexOutOfBoundsException, IllegalStateException;

  /**
   * Gets the format of a cell.
   *
   * @param row The index of row of the cell.
   * @param column The index of column of the cell.
   * @return The format of the cell.
   * @throws IndexOutOfBoundsException Thrown if {@code row < 0 || column < 0 || row >=
   *     getRowHeights{row}}.
   */
  Format getCellFormat(int row, int column) throws IndexOutOfBoundsException;

  /**
   * Sets the format of a cell.
   *
   * @param row The index of row of the cell.
   * @param column The index of column of the cell.
   * @param format The format to set.
   * @throws IndexOutOfBoundsException Thrown if {@code row < 0 || column < 0 || row >=
   *     getRowHeights{row}}.
   */
  void setCellFormat(int row, int column, Format format) throws IndexOutOfBoundsException;

  /**
   * Gets the effective format of a cell of this instance.
   *
   * <p>This method behaves like the method getEffectiveFormat() but tries to compute the format of
   * a specified cell.
   *
   * @param row The index of row of the cell.
   * @param column The index of column of the cell.
   * @return The effective format of a cell or null if no format is specified.
   * @throws IndexOutOfBoundsException Thrown if the cell is outside of this container.
   */
  Format getEffectiveFormat(int row, int column) throws IndexOutOfBoundsException;

  /**
   * Gets the format of this instance.
   *
   * @return The format of this instance or null if no format is specified.
   */
  Format getFormat();

  /**
   * Sets the format of this instance.
   *
   * @param format The format to set.
   */
  void setFormat(Format format);

  /**
   * Gets the effective format of this instance.
   *
   * @return The effective format or null if no format is specified.
   */
  Format getEffectiveFormat();

  /**
   * Adds a chart to this instance.
   *
   * @param x The x coordinate of the chart in pixels relative to the selection.
   * @param y The y coordinate of the chart in pixels relative to the selection.
   * @param width The width of the chart in pixels.
   * @param height The height of the chart in pixels.
   * @return The added chart.
   */
  Chart addChart(double x, double y, double width, double height);

  /**
   * Adds a chart to this instance.
   *
   * @param chart The chart to add.
   * @param x The x coordinate of the chart in pixels relative to the selection.
   * @param y The y coordinate of the chart in pixels relative to the selection.
   * @param width The width of the chart in pixels.
   * @param height The height of the chart in pixels.
   * @return The added chart.
   */
  Chart addChart(Chart chart, double x, double y, double width, double height);

  /**
   * Removes a chart from this instance.
   *
   * @param chart The chart to remove.
   */
  void removeChart(Chart chart);

  /**
   * Gets the shapes of this instance.
   *
   * @return The shapes of this instance.
   */
  Iterable<Shape> getShapes();
}
