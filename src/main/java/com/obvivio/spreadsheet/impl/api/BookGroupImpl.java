/*
 * Exposes a core BookGroup through the public API: reads delegate to the core, each entry is
 * wrapped in a fresh Book or BookGroup object, and every change goes through a new book group
 * command built for the report and core.
 */
package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.api.Book;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;

public class BookGroupImpl extends NamedItemImpl<BookGroup> implements com.obvivio.spreadsheet.api.BookGroup {
	
	/**
	 * Plain cast: a BookGroup from another implementation throws ClassCastException, and null
	 * comes back as null.
	 */
	static BookGroupImpl fromAPI(com.obvivio.spreadsheet.api.BookGroup bgAPI) {
		return (BookGroupImpl) bgAPI;
	}
	
	BookGroupImpl(ReportImpl report, BookGroup bookgroup) {
		super(report, bookgroup);
	}
	
	@Override
	public int getSize() {
		return getCore().size();
	}

	@Override
	public boolean isGroup(int index) {
		return getCore().isGroup(index);
	}

	@Override
	public com.obvivio.spreadsheet.api.BookGroup getBookGroup(int index) throws IndexOutOfBoundsException, IllegalArgumentException {
		// Checked first so a book index gets IllegalArgumentException instead of a wrong wrapper;
		// the unqualified PackageFactory here is this package's, not the activity one.
		if (getCore().isGroup(index)) {
			return PackageFactory.createBookGroup(getReport(), getCore().getGroup(index));
		} else {
			throw new IllegalArgumentException("No book group at index " + index);
		}
	}

	@Override
	public Book getBook(int index) throws IndexOutOfBoundsException, IllegalArgumentException {
		// Inverse test of getBookGroup, so each index answers to exactly one of the two getters.
		if (!getCore().isGroup(index)) {
			return PackageFactory.createBook(getReport(), getCore().getItem(index));
		} else {
			throw new IllegalArgumentException("No book at index " + index);
		}
	}

	@Override
	public Book addBook(String name, int index) {
		return com.obvivio.spreadsheet.impl.activity.PackageFactory.createBookGroupCommand(getReport(), getCore()).addBook(name, index);
	}

	@Override
	public com.obvivio.spreadsheet.api.BookGroup addBookGroup(String name, int index) {
		return com.obvivio.spreadsheet.impl.activity.PackageFactory.createBookGroupCommand(getReport(), getCore()).addBookGroup(name, index);
	}

	@Override
	public void removeBook(Book book) {
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createBookGroupCommand(getReport(), getCore())
				.removeBook(BookImpl.fromAPI(book).getCore());
	}

	@Override
	public void removeBookGroup(com.obvivio.spreadsheet.api.BookGroup bookGroup) {
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createBookGroupCommand(getReport(), getCore())
				.removeBookGroup(fromAPI(bookGroup).getCore());
	}
}
