package com.obvivio.spreadsheet.api;

/** Object that can be contained in a ContainableContainer. */
public interface Containable {
  /**
   * Determines if the instance implements CellAggregate interface.
   *
   * @return true if the instance implements CellAggregate interface, otherwise false.
   */
  boolean isCellAggregate();

  /**
   * Determines if the instance implements Row interface.
   *
   * @return true if the instance implements Row interface, otherwise false.
   */
  boolean isRow();

  /**
   * Determines if the instance implements Column interface.
   *
   * @return true if the instance implements Column interface, otherwise false.
   */
  boolean isColumn();

  /**
   * Determines if the instance implements ContainableContainer interface.
   *
   * @return true if the instance implements ContainableContainer interface, otherwise false.
   */
  boolean isContainableContainer();

  /**
   * Determines if the instance implements Section interface.
   *
   * @return true if the instance implements Section interface, otherwise false.
   */
  boolean isSection();

  /**
   * Determines if the instance implements DataRange interface.
   *
   * @return true if the instance implements DataRange interface, otherwise false.
   */
  boolean isDataRange();

  /**
   * Returns this object as a CellAggregate.
   *
   * @return This object as a CellAggregate.
   * @throws IllegalStateException Thrown if the instance does not implement CellAggregate
   *     interface.
   */
  CellAggregate asCellAggregate() throws IllegalStateException;

  /**
   * Returns this object as a Row.
   *
   * @return This object as a Row.
   * @throws IllegalStateException Thrown if the instance does not implement Row interface.
   */
  Row asRow() throws IllegalStateException;

  /**
   * Returns this object as a Column.
   *
   * @return This object as a Column.
   * @throws IllegalStateException Thrown if the instance does not implement Column interface.
   */
  Column asColumn() throws IllegalStateException;

  /**
   * Returns this object as a ContainableContainer.
   *
   * @return This object as a ContainableContainer.
   * @throws IllegalStateException Thrown if the instance does not implement ContainableContainer
   *     interface.
   */
  ContainableContainer asContainableContainer() throws IllegalStateException;

  /**
   * Returns this object as a Section.
   *
   * @return This object as a Section.
   * @throws IllegalStateException Thrown if the instance does not implement Section interface.
   */
  Section asSection() throws IllegalStateException;

  /**
   * Returns this object as a DataRange.
   *
   * @return This object as a DataRange.
   * @throws IllegalStateException Thrown if the instance does not implement DataRange interface.
   */
  DataRange asDataRange() throws IllegalStateException;

  /**
   * Gets the position of this instance.
   *
   * @param direction The direction to consider.
   * @return The position of this object in pixels according to {@code direction}.
   */
  int getPosition(Direction direction) throws IllegalStateException;

  /**
   * Gets the position of this instance in the sheet.
   *
   * @param direction The direction to consider.
   * @return The position of this object on the sheet in pixels according to {@code direction}.
   */
  int getSheetPosition(Direction direction);

  /**
   * Gets the length of this instance.
   *
   * @param direction The direction to consider.
   * @return The length of this object in pixels according to {@code direction}.
   */
  int getLength(Direction direction);

  /**
   * Determines if in the object of the specified direction, the specified position is the border of
   * the object or not.
   *
   * @param direction The direction to consider.
   * @param position The position of the object in the complementary direction of {@code direction}.
   * @return true if the position in the object of the specified direction is the border of the
   *     object, otherwise false.
   */
  boolean isCrossable(Direction direction, int position);
}
