package com.obvivio.spreadsheet.api;

/** An item with a unique name. */
public interface NamedItem {
  /**
   * Gets the name of the item.
   *
   * @return The name of the item.
   */
  String getName();

  /**
   * Sets the name of the item.
   *
   * <p>This name must be unique in its parent container.
   *
   * @param name The new name of the item.
   * @throws IllegalArgumentException Thrown if {@code name} is not unique in the container.
   */
  void setName(String name) throws IllegalArgumentException;
}
