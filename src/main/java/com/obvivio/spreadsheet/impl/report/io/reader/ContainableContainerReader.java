package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.Context;
import com.obvivio.spreadsheet.impl.ooxml.reader.XmlReader;
import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.report.design.CellContent;
import com.obvivio.spreadsheet.impl.report.design.CellContentType;
import com.obvivio.spreadsheet.impl.report.design.Column;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Row;
import com.obvivio.spreadsheet.impl.report.design.Section;
import com.obvivio.spreadsheet.impl.report.expression.BurstModifier;
import com.obvivio.spreadsheet.impl.report.expression.JavaScriptExpression;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;

/**
 * Reads the shared query, sections and cell grid of a containable container; section parts are
 * read only after the whole element is done.
 */
public class ContainableContainerReader <T extends ContainableContainer> {
	// fields...
	
	// the design reader
	private final DesignReader designReader;
	
	// the containable container that contains the child sections and rows
	private final T containableContainer;
	
	// the context
	private final Context<T, Elements, Attributes> context;
	
	// the xml reader
	private final XmlReader<Elements, Attributes> xml;

	// constructors...
	
	ContainableContainerReader(
		final DesignReader designReader, 
		final T containableContainer, 
		final Context<T, Elements, Attributes> context,
		final XmlReader<Elements, Attributes> xml) 
	{
		// save the design reader
		this.designReader = designReader;
		
		// save the containable container
		this.containableContainer = containableContainer;
		
		// save the context
		this.context = context;
		
		// save the xml reader
		this.xml = xml;
	}

	// methods...
	
	// read in the containable container for the given handler
	void readContainableContainer() throws XMLStreamException, IOException {
		// used to temporarily hold the sections that are read in with the ids that relates them to the section parts
		final ArrayList<IDObjectPair<Section>> rowSectionList = new ArrayList<>();
		// Row and column sections are kept apart so all row section parts are read before any
		// column section part.
		final ArrayList<IDObjectPair<Section>> columnSectionList = new ArrayList<>();
		
		// find the elements that are children of this place
		for(final Elements element : xml.childElements()) {
			// need to handle the element
			switch(element) {
			case query:
				// read in the query
				readQuery(containableContainer.getQuery());
				break;
			case rowSections:
				// read in the sections
				readSections(rowSectionList, Direction.row);
				break;
			case columnSections:
				// read in the sections
				readSections(columnSectionList, Direction.column);
				break;
			case rows:
				// read in the rows
				readRows();
				break;
				
			default:
				// ignore the element
				break;
			}
		}

		// read all of the section parts
		for(final IDObjectPair<Section> idSectionPair : rowSectionList) {
			// make a new context for the part and read the contents of the part
			designReader.makeContext(
				context.getRelationship(idSectionPair.getRID()).getTarget(),
				new SectionReader(designReader),
				Elements.class,
				Attributes.class)
			.read(
				idSectionPair.getObject()
			);
		}
		// Column section parts are read after every row section part.
		for(final IDObjectPair<Section> idSectionPair : columnSectionList) {
			// make a new context for the part and read the contents of the part
			designReader.makeContext(
				context.getRelationship(idSectionPair.getRID()).getTarget(),
				new SectionReader(designReader),
				Elements.class,
				Attributes.class)
			.read(
				idSectionPair.getObject()
			);
		}
	}

	// reads in the query
	private void readQuery(final DesignQuery designQuery) throws XMLStreamException {
		// for all of the query attributes
		for(final Attributes attribute : xml.attributes()) {
			// need to handle the attribute
			switch(attribute) {
			case id:
				designQuery.setQueryID(xml.getText());
				break;
			case isInherited:
				designQuery.setInherited(xml.getBoolean());
				break;
			case dataObject:
				final String dataObject = xml.getText();
				// An empty dataObject leaves the ID unset (null), which later decides whether the
				// hierarchy is kept.
				if(!dataObject.isEmpty())
					designQuery.setDataObjectID(dataObject);
				break;
				
			default:
				// ignore the attribute
				break;
			}
		}
		
		// look for the query elements
		for(final Elements element : xml.childElements()) {
			// handle the element
			switch(element) {
			// This relies on the attributes having been read first, because the dataObject ID
			// decides whether the hierarchy is stored.
			case hierarchy:
				final String hierarchy = xml.getText();
				
				// a hierarchy needs a dataObject
				assert hierarchy.isEmpty() || designQuery.getDataObjectID() != null;
				
				// Without a dataObject the hierarchy text is dropped even if present.
				if(designQuery.getDataObjectID() != null)
					designQuery.setHierarchy(emptyToNull(hierarchy));
				break;
			case where:
				designQuery.setWhere(emptyToNull(xml.getText()));
				break;
			case having:
				designQuery.setHaving(emptyToNull(xml.getText()));
				break;
			case groupBys:
				readGroupBys(designQuery);
				break;
			case orderBys:
				readOrderBys(designQuery);
				break;
				
			default:
				// ignore the element
				break;
			}
		}
	}

	// an empty element stands for a value that is not set
	private static String emptyToNull(final String text) {
		return text.isEmpty() ? null : text;
	}

	// read in the sections
	private void readSections(
		final ArrayList<IDObjectPair<Section>> sectionList,
		final Direction direction) 
	throws XMLStreamException, IOException 
	{
		// the attributes for the sections; values carry over from one section to the next
		String rid = null;		// the rid of the section part
		String name = null;		// the name of the section
		// -1 means "not given"; since values carry over, only the first section must supply every
		// attribute and later sections may give only the ones that change.
		int position = -1;		// the position of the section in its parent
		int length = -1;		// the length of the section in its parent
		int reportContextID = -1;		// the reportContextID of the section

		// find each section that is a child of the given sections
		for(final Elements sectionElement : xml.childElements(Elements.section)) {
			// all of the child elements are supposed to be sections
			assert sectionElement == Elements.section;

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
				case position:
					position = xml.getInt();
					break;
				case length:
					length = xml.getInt();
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
				throw new IOException("The relationship id is required for a section.");
			
			// the name must be specified
			if(name == null)
				throw new IOException("The name is required for a section.");
			
			// the position must be specified
			if(position == -1)
				throw new IOException("The position is required for a section.");
			
			// the length must be specified
			if(length == -1)
				throw new IOException("The length is required for a section.");
			
			// the reportContextID must be specified
			if(reportContextID == -1)
				throw new IOException("The reportContextID is required for a section.");
			
			// create a new section
			final Section section = containableContainer.overlaySection(name, direction, position, length);
			
			// track the section and rid so it can be read later
			sectionList.add(new IDObjectPair<Section>(rid, section));
			
			// track the reportContextID and the content that is represented so that it will be possible to connect things later
			designReader.addSection(reportContextID, section);
		}
	}

	// read in the rows for an containableContainer
	private void readRows() throws XMLStreamException, IOException
	{
		// track the index of the current row
		int rowIter = -1;

		// the index of the row; carries over from one row element to the next
		int rowIndex = -1;

		// get the iterator for the rows
		final Iterator<Row> rowIterator = containableContainer.getRows().iterator();
		
		// track the current row
		Row curRow = null;
		
		// find each row
		for(final Elements sectionElement : xml.childElements(Elements.row)) {
			// all of the child elements are supposed to be rows
			assert sectionElement == Elements.row;

			// look for the attributes
			for(final Attributes attribute : xml.attributes()) {
				// need to handle the attribute
				switch(attribute) {
				// The row index carries over, so a row element with no index reads into the same
				// row as the one before it.
				case row:
					rowIndex = xml.getInt();
					break;
				default:
					// ignore the attribute
					break;
				}
			}

			// the rowIndex must be specified
			if(rowIndex == -1)
				throw new IOException("The row index is required.");
			
			// move the iterator up to the row index (if it is not already at or past the row index)
			while(rowIter < rowIndex) {
				// make sure we still have rows to read
				if(!rowIterator.hasNext())
					throw new IOException("There are more rows in the file than will fit in the containable container.");
				
				// go to the next row
				curRow = rowIterator.next();
				
				// keep track of the row index
				++rowIter;
			}

			// read in the this row
			readRow(curRow);
		}
	}

	// read in the given row from the containableContainer
	private void readRow(final Row curRow) throws XMLStreamException, IOException
	{
		// track the index of the current column
		int columnIter = -1;

		// the index of the column; carries over from one cell element to the next
		int columnIndex = -1;

		// get the iterator for the columns
		final Iterator<Column> columnIterator = containableContainer.getColumns().iterator();
		
		// track the current column
		Column curColumn = null;
		
		// find each cell in the row
		for(final Elements sectionElement : xml.childElements(Elements.cell)) {
			// all of the child elements are supposed to be cells
			assert sectionElement == Elements.cell;

			// look for the attributes
			for(final Attributes attribute : xml.attributes()) {
				// need to handle the attribute
				switch(attribute) {
				// The column index also carries over from the previous cell in this row, but
				// starts at -1 again for each row.
				case column:
					columnIndex = xml.getInt();
					break;
				default:
					// ignore the attribute
					break;
				}
			}

			// the columnIndex must be specified
			if(columnIndex == -1)
				throw new IOException("The column index is required.");
			
			// move the iterator up to the column index (if it is not already at or past the column index)
			while(columnIter < columnIndex) {
				// make sure we still have columns to read
				if(!columnIterator.hasNext())
					throw new IOException("There are more columns in the file than will fit in the containable container.");
				
				// go to the next column
				curColumn = columnIterator.next();
				
				// keep track of the column index
				++columnIter;
			}

			// read in the this cell
			readCell(curRow, curColumn);
		}
	}

	// read in the given cell
	private void readCell(
		final Row currentRow,
		final Column currentColumn) 
	throws XMLStreamException, IOException
	{
		// find the cell contents for the cell
		for(final Elements sectionElement : xml.childElements(Elements.content)) {
			// all of the child elements are supposed to be cell contents
			assert sectionElement == Elements.content;
			
			// read in the cell content
			readCellContent(currentRow, currentColumn);
		}
	}

	// read in the given cell content
	private void readCellContent(
		final Row currentRow,
		final Column currentColumn) 
	throws XMLStreamException, IOException
	{
		// get the cell content type for the cell content
		CellContentType cellContentType = null;

		// look for the attributes
		for(final Attributes attribute : xml.attributes()) {
			// need to handle the attribute
			switch(attribute) {
			case cellContentType:
				// valueOf throws IllegalArgumentException, not IOException, for an unknown type
				// name.
				cellContentType = CellContentType.valueOf(xml.getText());
				break;
			default:
				// ignore the attribute
				break;
			}
		}

		// the cellContent type must be specified
		if(cellContentType == null)
			throw new IOException("No cell type content was specified.");
		
		// get the cell content for the cell
		final CellContent curCellContent = containableContainer.getCellContent(currentRow, currentColumn, cellContentType);

		// the index of the child element being processed
		int expressionIndex = 0;

		// process all of the expressions
		for(final Elements sectionElement : xml.childElements()) {
			// need to handle the section element
			switch(sectionElement) {
				// Each expression is appended at the end, keeping document order.
				case javaScriptExpression:
					// read in the javaScriptExpression
					readJavaScriptExpression(curCellContent.insertJavaScript(curCellContent.size()));
					break;
				// The reference is only recorded here with its position among the child elements;
				// it is resolved later by the design reader.
				case referenceExpression:
					// read in the referenceExpression
					readReferenceExpression(
						expressionIndex, 
						currentRow, 
						currentColumn,
						cellContentType);
					break;
				case sqlExpression:
					// read in the sqlExpression
					curCellContent.insertSQL(curCellContent.size(), xml.getText());
					break;
				case textExpression:
					// read in the textExpression
					curCellContent.insertExcel(curCellContent.size(), xml.getText());
					break;
				default:
					// ignore the element
					break;
			}
			// The index counts every child element, ignored ones included, so it matches the
			// element position rather than the content size.
			++expressionIndex;
		}

		// store the cell content back in the containable container
		containableContainer.setCellContent(currentRow, currentColumn, cellContentType, curCellContent);
	}

	// read in the java script expression
	private void readJavaScriptExpression(final JavaScriptExpression javaScriptExpression) throws XMLStreamException
	{
		// process all of the expressions
		for(final Elements sectionElement : xml.childElements()) {
			// need to handle the section element
			switch(sectionElement) {
				case sqlExpression:
					// read in the sqlExpression
					javaScriptExpression.insertSQL(javaScriptExpression.size(), xml.getText());
					break;
				case textExpression:
					// read in the textExpression
					javaScriptExpression.insertScript(javaScriptExpression.size(), xml.getText());
					break;
				default:
					// ignore the element
					break;
			}
		}
	}

	// read in the reference expression
	private void readReferenceExpression(
		final int expressionIndex,
		final Row ownerRow, 
		final Column ownerColumn,
		final CellContentType cellContentType) 
	throws XMLStreamException, IOException
	{
		// initialize the attributes for the reference expression
		int sheetID = -1;
		// Rows and columns are offsets from the owner cell, so -1 is a valid one: MIN_VALUE means "not given".
		int row1 = Integer.MIN_VALUE;
		boolean absoluteRow1 = false;
		int column1 = Integer.MIN_VALUE;
		boolean absoluteColumn1 = false;
		int row2 = Integer.MIN_VALUE;
		boolean absoluteRow2 = false;
		int column2 = Integer.MIN_VALUE;
		boolean absoluteColumn2 = false;
		BurstModifier rowBurstModifier = null;
		BurstModifier columnBurstModifier = null;
		
		// look for the attributes
		for(final Attributes attribute : xml.attributes()) {
			// need to handle the attribute
			switch(attribute) {
			case sheet:
				sheetID = xml.getInt();
				break;
			case row1:
				row1 = xml.getInt();
				break;
			case absoluteRow1:
				absoluteRow1 = xml.getBoolean();
				break;
			case column1:
				column1 = xml.getInt();
				break;
			case absoluteColumn1:
				absoluteColumn1 = xml.getBoolean();
				break;
			case row2:
				row2 = xml.getInt();
				break;
			case absoluteRow2:
				absoluteRow2 = xml.getBoolean();
				break;
			case column2:
				column2 = xml.getInt();
				break;
			case absoluteColumn2:
				absoluteColumn2 = xml.getBoolean();
				break;
			case rowBurstModifier:
				// valueOf throws IllegalArgumentException for an unknown modifier name.
				rowBurstModifier = BurstModifier.valueOf(xml.getText());
				break;
			case columnBurstModifier:
				columnBurstModifier = BurstModifier.valueOf(xml.getText());
				break;
					
			default:
				// ignore the attribute
				break;
			}
		}

		// the sheet must be specified
		if(sheetID == -1)
			throw new IOException("The sheet id is required for the reference expression.");
		
		// the firstRow must be specified
		if(row1 == Integer.MIN_VALUE)
			throw new IOException("The first row is required for the reference expression.");
		
		// the firstColumn must be specified
		if(column1 == Integer.MIN_VALUE)
			throw new IOException("The first column is required for the reference expression.");
		
		// the lastRow must be specified
		if(row2 == Integer.MIN_VALUE)
			throw new IOException("The second row is required for the reference expression.");
		
		// the lastColumn must be specified
		if(column2 == Integer.MIN_VALUE)
			throw new IOException("The second column is required for the reference expression.");
		
		// the rowBurstModifier must be specified
		if(rowBurstModifier == null)
			throw new IOException("The row burst modifier is required.");
		
		// the columnBurstModifier must be specified
		if(columnBurstModifier == null)
			throw new IOException("The column burst modifier is required.");

		// add the reference expression to the list of expressions handled in with the design reader
		designReader.addReferenceExpression(
			containableContainer,
			ownerRow,
			ownerColumn,
			cellContentType,
			expressionIndex,
			sheetID,
			row1,
			absoluteRow1,
			column1,
			absoluteColumn1,
			row2,
			absoluteRow2,
			column2,
			absoluteColumn2,
			rowBurstModifier,
			columnBurstModifier);
	}
	
	// read in the groupbys
	private void readGroupBys(final DesignQuery designQuery) throws XMLStreamException
	{
		// find each groupBy
		for(final Elements sectionElement : xml.childElements()) {
			// need to handle the section element
			switch(sectionElement) {
				case groupBy:
					designQuery.addGroupBy(xml.getText());
					break;
				default:
					// ignore the element
					break;
			}
		}
	}
	
	// read in the orderbys
	private void readOrderBys(final DesignQuery designQuery) throws XMLStreamException
	{
		// find each orderBy
		for(final Elements sectionElement : xml.childElements()) {
			// need to handle the section element
			switch(sectionElement) {
				case orderBy:
					designQuery.addOrderBy(xml.getText());
					break;
				default:
					// ignore the element
					break;
			}
		}
	}
}
