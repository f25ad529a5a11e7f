/*
 * Serializes the content shared by data ranges and sections: the data query, the row and column
 * sections and the grid of cells. DataRangeWriter and SectionWriter wrap it in their own root
 * element. Sections are not written inline; each is registered as a separate part handled by a
 * SectionWriter. The numbers for sections and referenced sheets come from the shared ReportWriter.
 * Cell content is written as a tree of expression elements, chosen by each expression's kind.
 */
package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.report.design.Cell;
import com.obvivio.spreadsheet.impl.report.design.CellContent;
import com.obvivio.spreadsheet.impl.report.design.CellContentType;
import com.obvivio.spreadsheet.impl.report.design.Column;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Row;
import com.obvivio.spreadsheet.impl.report.design.Section;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.report.expression.JavaScriptExpression;
import com.obvivio.spreadsheet.impl.report.expression.LiteralExpression;
import com.obvivio.spreadsheet.impl.report.expression.ReferenceExpression;
import com.obvivio.spreadsheet.impl.report.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.report.io.Constants;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;

import java.io.IOException;

abstract class ContainableContainerWriter extends SubReportWriter
{
	private final ContainableContainer container;
	
	ContainableContainerWriter(ContainableContainer container, ReportWriter reportWriter)
	{
		super(reportWriter);
		this.container = container;
	}
	
	/**
	 * Subclasses call this after opening their root element and before finishing the document; the
	 * child elements appear in exactly this order: query, row sections, column sections, rows.
	 */
	void writeContainableContainer(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, XmlWriter writer) throws IOException
	{
		writeQuery(writer);
		writeRowSections(context, writer);
		writeColumnSections(context, writer);
		writeRows(writer);
	}
	
	/**
	 * Writes the query id, inheritance flag and data object as attributes, and hierarchy, where
	 * and having as text children. groupBys and orderBys follow as lists with one child per
	 * string, in list order; an empty list still produces its wrapper element.
	 */
	private void writeQuery(XmlWriter writer) throws IOException
	{
		writer.startElement(Elements.query);
		DesignQuery query = container.getQuery();
		writer.writeAttribute(Attributes.id, query.getQueryID());
		writer.writeAttribute(Attributes.isInherited, query.isInherited());
		String dataObjectID = query.getDataObjectID();
		// A null data object is replaced so that the attribute is always present.
		writer.writeAttribute(Attributes.dataObject, dataObjectID == null ? "" : dataObjectID);
		writer.writeNewline();
		writer.startElement(Elements.hierarchy);
		writer.writeText(query.getHierarchy());
		writer.finishElement(Elements.hierarchy);
		writer.writeNewline();
		writer.startElement(Elements.where);
		writer.writeText(query.getWhere());
		writer.finishElement(Elements.where);
		writer.writeNewline();
		writer.startElement(Elements.having);
		writer.writeText(query.getHaving());
		writer.finishElement(Elements.having);
		writer.writeNewline();
		writer.startElement(Elements.groupBys);
		writer.writeNewline();
		for(String group : query.getGroupBys())
		{
			writer.startElement(Elements.groupBy);
			writer.writeText(group);
			writer.finishElement(Elements.groupBy);
			writer.writeNewline();
		}
		writer.finishElement(Elements.groupBys);
		writer.writeNewline();
		writer.startElement(Elements.orderBys);
		writer.writeNewline();
		for(String order : query.getOrderBys())
		{
			writer.startElement(Elements.orderBy);
			writer.writeText(order);
			writer.finishElement(Elements.orderBy);
			writer.writeNewline();
		}
		writer.finishElement(Elements.orderBys);
		writer.writeNewline();
		writer.finishElement(Elements.query);
		writer.writeNewline();
	}
	
	/**
	 * Each section becomes its own part under relationshipFolder, named from its context id, and is
	 * referenced here by relationship id, shared context id, position and length.
	 */
	private void writeSection(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, XmlWriter writer, Elements collection, Direction direction, String relationshipFolder)  throws IOException
	{
		writer.startElement(collection);
		writer.writeNewline();
		// Only sections of the given direction are listed, so row and column sections land in
		// separate folders; e.g. a row section with id 5 becomes rowSections/section5.xml.
		for(Section section : container.getSections(direction))
		{
			writer.startElement(Elements.section);
			String sectionRelationshipID = context.addRelatedWrite(new SectionWriter(section, getReportWriter()), Constants.RELATIONSHIP_SECTION, relationshipFolder+"section"+getReportWriter().getID(section)+".xml");
			writer.writeAttribute(Attributes.r_id, sectionRelationshipID);
			writer.writeAttribute(Attributes.name, section.getName());
			// Same number as in the part name above, because getID returns the stored id on repeat
			// calls.
			int id = getReportWriter().getID(section);
			writer.writeAttribute(Attributes.reportContextID, id);
			writer.writeAttribute(Attributes.position, section.getPosition());
			writer.writeAttribute(Attributes.length, section.getLength());
			writer.finishElement(Elements.section);
			writer.writeNewline();
		}
		writer.finishElement(collection);
		writer.writeNewline();
	}
	
	private void writeRowSections(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, XmlWriter writer) throws IOException
	{
		writeSection(context, writer, Elements.rowSections, Direction.row, "rowSections/");
	}
	
	private void writeColumnSections(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, XmlWriter writer) throws IOException
	{
		writeSection(context, writer, Elements.columnSections, Direction.column, "columnSections/");
	}
	
	private void writeRows(XmlWriter writer) throws IOException
	{
		writer.startElement(Elements.rows);
		writer.writeNewline();
		// Counts every row returned, written or not, so the row attribute keeps the row's index;
		// for rows r0, an empty row and r2 the output has row 0 and row 2 and no element for index
		// 1.
		int rowNum = 0;
		for(Row row : container.getRows())
		{
			writeRow(writer, row, rowNum);
			rowNum++;
		}
		writer.finishElement(Elements.rows);
		writer.writeNewline();
	}
	
	private void writeRow(XmlWriter writer, Row row, int rowNum) throws IOException
	{
		// Null and empty rows produce no element at all.
		if (row != null && !row.isEmpty())
		{
			writer.startElement(Elements.row);
			writer.writeAttribute(Attributes.row, rowNum);
			writer.writeNewline();
			// Like rowNum, advances for every column, including those whose cell is skipped, so
			// the column attribute holds the true column index.
			int colNum = 0;
			for(Column column : container.getColumns())
			{
				assert column != null;
				Cell cell = container.getCell(row, column);
				container.getCellContent(row, column);
				// Only non-empty cells are written, leaving gaps in the column numbers.
				if (!cell.isEmpty())
				{
					writer.startElement(Elements.cell);
					writer.writeAttribute(Attributes.column, colNum);
					writer.writeNewline();
					// One content element per content type, in the enum's declaration order, even
					// when a type holds no expressions, so every written cell carries a full set.
					final CellContentType[] content_types = CellContentType.values();
					for(int i=0;i<content_types.length;i++)
					{
						writeCellContent(writer, container.getCellContent(row, column, content_types[i]), content_types[i]);
					}
					writer.finishElement(Elements.cell);
					writer.writeNewline();
				}
				colNum++;
			}
			writer.finishElement(Elements.row);
			writer.writeNewline();
		}
	}
	
	/**
	 * Writes the expressions in iteration order. The checks run JavaScript, reference, SQL, then
	 * literal, so the first matching kind wins and an expression of none of these kinds is left
	 * out without error.
	 */
	private void writeCellContent(XmlWriter writer, CellContent cellContent, CellContentType type) throws IOException
	{
		writer.startElement(Elements.content);
		writer.writeAttribute(Attributes.cellContentType, type);
		writer.writeNewline();
		
		for(Expression expression : cellContent) 
		{
			if (expression.isJavaScript())
			{
				JavaScriptExpression javaScriptExpression = expression.asJavaScript();
				writeJavaScript(writer, javaScriptExpression);
			}
			else if (expression.isReference())
			{
				ReferenceExpression referenceExpression = expression.asReference();
				writeReference(writer, referenceExpression);
			}
			else if (expression.isSQL())
			{
				SQLExpression SQLExpression = expression.asSQL();
				writeSQL(writer, SQLExpression);
			}
			else if (expression.isLiteral())
			{
				LiteralExpression literalExpression = expression.asLiteral();
				writeText(writer, literalExpression);
			}
		}
		
		writer.finishElement(Elements.content);
		writer.writeNewline();
	}
	
	/**
	 * Children of a JavaScript expression are limited to SQL and literal parts; any other child
	 * kind is not written.
	 */
	private void writeJavaScript(XmlWriter writer, JavaScriptExpression javaScriptExpression) throws IOException
	{
		writer.startElement(Elements.javaScriptExpression);
		writer.writeNewline();
		for(Expression expression : javaScriptExpression)
		{
			if (expression.isSQL())
			{
				SQLExpression SQLExpression = expression.asSQL();
				writeSQL(writer, SQLExpression);
			}
			else if (expression.isLiteral())
			{
				LiteralExpression textExpression = expression.asLiteral();
				writeText(writer, textExpression);
			}
		}
		writer.finishElement(Elements.javaScriptExpression);
		writer.writeNewline();
	}
	
	private void writeReference(XmlWriter writer, ReferenceExpression referenceExpression) throws IOException
	{
		writer.startElement(Elements.referenceExpression);
		// The sheet is stored as its context id from the shared ReportWriter, so it matches the
		// reportContextID given to that same object wherever it is listed.
		int id = getReportWriter().getID(referenceExpression.getSheet());
		writer.writeAttribute(Attributes.sheet, id);
		// Both corners are written with separate absolute flags for row and column, followed by
		// the column and row burst modifiers.
		writer.writeAttribute(Attributes.row1, referenceExpression.getRow1());
		writer.writeAttribute(Attributes.absoluteRow1, referenceExpression.isAbsoluteRow1());
		writer.writeAttribute(Attributes.column1, referenceExpression.getColumn1());
		writer.writeAttribute(Attributes.absoluteColumn1, referenceExpression.isAbsoluteColumn1());
		writer.writeAttribute(Attributes.row2, referenceExpression.getRow2());
		writer.writeAttribute(Attributes.absoluteRow2, referenceExpression.isAbsoluteRow2());
		writer.writeAttribute(Attributes.column2, referenceExpression.getColumn2());
		writer.writeAttribute(Attributes.absoluteColumn2, referenceExpression.isAbsoluteColumn2());
		writer.writeAttribute(Attributes.columnBurstModifier, referenceExpression.getColumnBurstModifier());
		writer.writeAttribute(Attributes.rowBurstModifier, referenceExpression.getRowBurstModifier());		
		writer.finishElement(Elements.referenceExpression);
		writer.writeNewline();
	}
	
	private void writeSQL(XmlWriter writer, SQLExpression SQLExpression) throws IOException
	{
		writer.startElement(Elements.sqlExpression);
		writer.writeText(SQLExpression.getSQL());
		writer.finishElement(Elements.sqlExpression);
		writer.writeNewline();
	}
	
	private void writeText(XmlWriter writer, LiteralExpression literalExpression) throws IOException
	{
		writer.startElement(Elements.textExpression);
		writer.writeText(literalExpression.getText());
		writer.finishElement(Elements.textExpression);
		writer.writeNewline();
	}
}
