package com.obvivio.spreadsheet.api;

/** A collection of books or other book groups. */
public interface BookGroup extends NamedItem {
  /**
   * Adds a book at the specified index item list.
   *
   * @param name The book name. If it is null or empty the name is automatic.
   * @param index The position of the group in the list.
   * @return The created book.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index > getSize()}. This method
   *     inserts the book at the specified index.
   * @throws IllegalArgumentException Thrown if {@code name} is not unique in this group.
   */
  Book addBook(String name, int index);

  /**
   * Adds a book group at the specified index in the item list.
   *
   * @param name The book group name. If it is null or empty the name is automatic.
   * @param index The position of the group in the list.
   * @return The created book group.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index > getSize()}. This method
   *     inserts the book group at specified index.
   * @throws IllegalArgumentException Thrown if {@code name} is not unique in this group.
   */
  BookGroup addBookGroup(String name, int index);

  /**
   * Gets the total number of books and book groups in this group.
   *
   * @return The total number of books and book groups.
   */
  int getSize();

  /**
   * Determines if an item is a group or a book at given index.
   *
   * @param index The position of the item.
   * @return true if the item is a group and false if it is a book.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index >= getSize()}.
   */
  boolean isGroup(int index);

  /**
   * Gets a group at given index.
   *
   * @param index The position of the group.
   * @return The group at the specified index.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index >= getSize()}.
   * @throws IllegalArgumentException Thrown if the element at {@code index} is a book.
   */
  BookGroup getBookGroup(int index) throws IndexOutOfBoundsException, IllegalArgumentException;

  /**
   * Gets a book at given index.
   *
   * @param index The position of the book.
   * @return The book at the specified index.
   * @throws IndexOutOfBoundsException Thrown if {@code index < 0 || index >= getSize()}.
   * @throws IllegalArgumentException Thrown if the element at {@code index} is a book group.
   */
  Book getBook(int index) throws IndexOutOfBoundsException, IllegalArgumentException;

  /**
   * Removes a book.
   *
   * @param book The book to remove.
   */
  void removeBook(Book book);

  /**
   * Removes a book group.
   *
   * @param bookGroup The group to remove.
   */
  void removeBookGroup(BookGroup bookGroup);
}
