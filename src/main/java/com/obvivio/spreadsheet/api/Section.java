package com.obvivio.spreadsheet.api;

/** Object that represents a section. */
public interface Section extends ContainableContainer {
  /**
   * Gets the parent container.
   *
   * @return The parent container.
   */
  ContainableContainer getContainer();

  /**
   * Gets the direction of this section.
   *
   * @return The direction of this section.
   */
  Direction getDirection();

  /**
   * Gets the position of this section.
   *
   * <p>The position of the section is the distance from its start and the start of its container.
   *
   * @return The position of this section relatively to its container in pixels.
   */
  int getPosition();

  /**
   * Gets the length of this instance.
   *
   * @return The length of this instance in pixels.
   */
  int getLength();

  /**
   * Grows this section at specified position in its direction of a determined length.
   *
   * @param position The position of the beginning of the growth in pixels.
   * @param length The amount of growth in pixels.
   * @throws IllegalArgumentException Thrown if {@code length < 0} or if {@code position < 0 ||
   *     position >= getLength()}.
   */
  void grow(int position, int length) throws IllegalArgumentException;

  /**
   * Shrinks this section at specified position in its direction of a determined length.
   *
   * @param position The position of the beginning of the shrink in pixels.
   * @param length The amount of shrink in pixels.
   * @param allowContentLoss Whether the operation may cause content loss.
   * @throws IllegalArgumentException Thrown if {@code length < 0} or if {@code position < 0 ||
   *     position + length <= 0 || position + length > getLength()}.
   * @throws ContentLossException Thrown if {@code allowContentLoss} is false and the operation
   *     causes content loss of objects that can be shifted.
   */
  void shrink(int position, int length, boolean allowContentLoss)
      throws IllegalArgumentException, ContentLossException;
}
