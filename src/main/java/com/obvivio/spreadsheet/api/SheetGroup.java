package com.obvivio.spreadsheet.api;

/** A collection of sheets or other sheet groups. */
public interface SheetGroup extends NamedItem {
  /**
   * Adds a sheet at the specified index item list.
   *
   * @param name The sheet name. If it is null or empty the name is automatic.
   * @param index The position of the group in the list.
   * @return The created sheet.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index > getSize()}. This method
   *     inserts the sheet at the specified index.
   * @throws IllegalArgumentException Thrown if {@code name} is not unique in this group.
   */
  Sheet addSheet(String name, int index);

  /**
   * Adds a sheet group at the specified index in the item list.
   *
   * @param name The sheet group name. If it is null or empty the name is automatic.
   * @param index The position of the group in the list.
   * @return The created sheet group.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index > getSize()}. This method
   *     inserts the sheet group at specified index.
   * @throws IllegalArgumentException Thrown if {@code name} is not unique in this group.
   */
  SheetGroup addSheetGroup(String name, int index);

  /**
   * Gets the total number of sheets and sheet groups in this group.
   *
   * @return The total number of sheets and sheet groups.
   */
  int getSize();

  /**
   * Determines if an item is a group or a sheet at given index.
   *
   * @param index The position of the item.
   * @return true if the item is a group and false if it is a sheet.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index >= getSize()}.
   */
  boolean isGroup(int index);

  /**
   * Gets a group at given index.
   *
   * @param index The position of the group.
   * @return The group at the specified index.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index >= getSize()}.
   * @throws IllegalArgumentException Thrown if the element at {@code index} is a sheet.
   */
  SheetGroup getSheetGroup(int index) throws IndexOutOfBoundsException, IllegalArgumentException;

  /**
   * Gets a sheet at given index.
   *
   * @param index The position of the sheet.
   * @return The sheet at the specified index.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index >= getSize()}.
   * @throws IllegalArgumentException Thrown if the element at {@code index} is a sheet group.
   */
  Sheet getSheet(int index) throws IndexOutOfBoundsException, IllegalArgumentException;

  /**
   * Removes a sheet.
   *
   * @param sheet The sheet to remove.
   */
  void removeSheet(Sheet sheet);

  /**
   * Removes a sheet group.
   *
   * @param sheetGroup The group to remove.
   */
  void removeSheetGroup(SheetGroup sheetGroup);
}
