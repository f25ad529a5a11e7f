package com.obvivio.spreadsheet.api;

/** Object that represents a sheet in a Book object. */
public interface Sheet extends ContainableContainer {
  /**
   * Gets the data range of this object.
   *
   * @return The data range of this object.
   */
  DataRange getDataRange();

  /**
   * Grows this sheet at specified position in the specified direction of a determined length.
   *
   * <p>If {@code direction.isRow()} this method grows rows, else, it grows columns.
   *
   * @param direction The direction to grow.
   * @param position The position of the beginning of the growth in pixels.
   * @param length The amount of growth in pixels.
   * @throws IllegalArgumentException Thrown if {@code length < 0} or if {@code position} is out of
   *     the sheet.
   */
  void grow(Direction direction, int position, int length) throws IllegalArgumentException;

  /**
   * Shrinks this sheet at specified position in the specified direction of a determined length.
   *
   * <p>If {@code direction.isRow()} this method shrinks rows, else, it shrinks columns.
   *
   * @param direction The direction to shrink.
   * @param position The position of the beginning of the shrink in pixels.
   * @param length The amount of shrink in pixels.
   * @param allowContentLoss Whether the operation may cause content loss.
   * @throws IllegalArgumentException Thrown if {@code length < 0} or if {@code position} or
   *     {@code position + length} is out of the sheet.
   * @throws ContentLossException Thrown if {@code allowContentLoss} is false and the operation
   *     causes content loss of objects that can be shifted.
   */
  void shrink(Direction direction, int position, int length, boolean allowContentLoss)
      throws IllegalArgumentException, ContentLossException;
}
