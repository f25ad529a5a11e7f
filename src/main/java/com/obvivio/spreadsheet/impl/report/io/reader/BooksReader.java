package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.Context;
import com.obvivio.spreadsheet.impl.ooxml.reader.XmlReader;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.stream.XMLStreamException;

/**
 * Reads the books element of a book group in two passes: first it creates every child book and
 * book group in document order, then it reads each child's own part.
 */
public class BooksReader {
	// fields...
	
	// the design reader
	private final DesignReader designReader;
	
	// the book group that contains the child books
	private final BookGroup bookGroup;
	
	// the context
	private final Context<BookGroup, Elements, Attributes> context;
	
	// the xml reader
	private final XmlReader<Elements, Attributes> xml;
	
	// used to temporarily hold the books that are read in with the ids that relates them to the book parts
	private final ArrayList<IDObjectPair<SheetGroup>> bookList = new ArrayList<>();
	
	// used to temporarily hold the book groups that are read in with the ids that relates them to the book group parts
	private final ArrayList<IDObjectPair<BookGroup>> bookGroupList = new ArrayList<>();
	
	// constructors...
	
	BooksReader(
		final DesignReader designReader, 
		final BookGroup bookGroup, 
		final Context<BookGroup, Elements, Attributes> context,
		final XmlReader<Elements, Attributes> xml) 
	{
		// save the design reader
		this.designReader = designReader;
		
		// save the book group
		this.bookGroup = bookGroup;
		
		// save the context
		this.context = context;
		
		// save the xml reader
		this.xml = xml;
	}
	
	// methods...
	
	void readBooks() throws XMLStreamException, IOException {
		// look for the books element
		for(final Elements element : xml.childElements(Elements.books)) {
			// need to handle the child element
			switch(element) {
			// books
			case books:
				// Every books element found is instantiated, so several of them append to the same
				// group rather than replacing earlier children.
				instantiateBooks();
				break;
			default:
				// ignore the element
				break;
			}
		}
		
		// read all of the book parts
		readBookParts();
	}

	/**
	 * Each child carries its own rid, name and reportContextID; all three reset per element, so a
	 * missing one throws instead of reusing a sibling's value.
	 */
	private void instantiateBooks() throws XMLStreamException, IOException {
		// look for books or bookGroups
		for(final Elements element : xml.childElements()) {
			// get the attributes for the AbstractBookGroup
			String rid = null;		// the rid of the child book or bookGroup part
			String name = null;		// the name of the book or bookGroup
			// -1 marks "not given", so an explicit reportContextID of -1 in the file is treated as
			// missing.
			int reportContextID = -1;		// the reportContextID of the book or bookGroup

			// look for the attributes
			for(final Attributes attribute : xml.attributes()) {
				// need to handle the attribute
				switch(attribute) {
				case r_id:
					rid = xml.getText();
					break;
				case name:
					name = xml.getText();
					break;
				case reportContextID:
					reportContextID = xml.getInt();
					break;
				default:
					// ignore the attribute
					break;
				}
			}

			// the rid must be specified
			if(rid == null)
				throw new IOException("The relationship id is required for books and book groups.");
			
			// the name must be specified
			if(name == null)
				throw new IOException("The name is required for books and book groups.");
			
			// the reportContextID must be specified
			if(reportContextID == -1)
				throw new IOException("The reportContextID is required for books and book groups.");
			
			// get the sub sheet group
			switch(element) {
			// Passing bookGroup.size() as the index appends, so children keep their document
			// order.
			case book:
				// create a new sheet group
				final SheetGroup sheetGroup = bookGroup.addItem(name, bookGroup.size());
				
				// track the sheet group and rid so it can be read later
				bookList.add(new IDObjectPair<SheetGroup>(rid, sheetGroup));
				
				// track the reportContextID and the content that is represented so that it will be possible to connect things later
				designReader.addReportContext(reportContextID, sheetGroup);
				break;
			// The group gets its name after creation because addGroup takes only the index.
			case bookGroup:
				// create a new book group
				final BookGroup subBookGroup = bookGroup.addGroup(bookGroup.size());
				subBookGroup.setName(name);
				
				// track the book group and rid so it can be read later
				bookGroupList.add(new IDObjectPair<BookGroup>(rid, subBookGroup));
				
				// track the reportContextID and the content that is represented so that it will be possible to connect things later
				designReader.addReportContext(reportContextID, subBookGroup);
				break;
				
			default:
				// ignore the element
				break;
			}
		}
	}
	
	/**
	 * Parts are read only after all children exist, and all books are read before any book group,
	 * whatever their order in the file.
	 */
	private void readBookParts() throws XMLStreamException, IOException {
		// handle the books
		for(final IDObjectPair<SheetGroup> idSheetGroupPair : bookList) {
			// make a new context for the part and read the contents of the part
			designReader.makeContext(
				context.getRelationship(idSheetGroupPair.getRID()).getTarget(),
				new BookReader(designReader),
				Elements.class,
				Attributes.class)
			.read(
				idSheetGroupPair.getObject()
			);
		}
		
		// handle the book groups
		for(final IDObjectPair<BookGroup> idBookGroupPair : bookGroupList) {
			// make a new context for the part and read the contents of the part
			designReader.makeContext(
				context.getRelationship(idBookGroupPair.getRID()).getTarget(),
				new BookGroupReader(designReader),
				Elements.class,
				Attributes.class)
			.read(
				idBookGroupPair.getObject()
			);
		}
	}
}
