package com.obvivio.spreadsheet.api;

/** Object that represents a range of data. */
public interface DataRange extends ContainableContainer {
  /**
   * Gets the parent section of this instance.
   *
   * @param direction The direction of the parent section to get.
   * @return The parent section of this instance.
   * @throws IllegalStateException Thrown if the parent section cannot be obtained.
   */
  Section getParent(Direction direction) throws IllegalStateException;
}
