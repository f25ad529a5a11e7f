/*
 * Saves a report design and reads it back, checking that nothing changes on the way. The design
 * has nested book and sheet groups and resized sheets. Its sections are nested and carry queries,
 * and its cells hold text, SQL, reference and JavaScript expressions. The design writer writes it
 * to memory and the design reader reads it back. The describe overloads walk groups, sheets,
 * ranges, sections and cells recursively. For each one they print names, sizes, query fields and
 * every expression, so a field the writer drops or the reader misreads changes the compared
 * string.
 */
package com.obvivio.spreadsheet.impl.report.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.CellContent;
import com.obvivio.spreadsheet.impl.report.design.CellContentType;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.DataRange;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.PackageFactory;
import com.obvivio.spreadsheet.impl.report.design.Section;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.report.expression.BurstModifier;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.report.expression.JavaScriptExpression;
import com.obvivio.spreadsheet.impl.report.expression.ReferenceExpression;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

class DesignFileTest
{
	@Test
	void savedDesignReadsBackTheSame() throws Exception
	{
		BookGroup report = PackageFactory.createReport(
				com.obvivio.spreadsheet.impl.report.expression.sqlparser.PackageFactory.getSQLExpressionParser());
		// initDefaultReport supplies the first book and its first sheet, which getItem(0) reads
		// below.
		report.initDefaultReport();
		SheetGroup book = report.getItem(0);
		Sheet sheet = book.getItem(0);
		// Sheet2 goes in at index 1 and the group at index 2, so the saved order mixes sheets and
		// groups.
		Sheet target = book.addItem("Sheet2", 1);
		SheetGroup sheetGroup = book.addGroup(2);
		sheetGroup.setName("Group");
		sheetGroup.addItem("Sheet3", 0);
		BookGroup bookGroup = report.addGroup(1);
		bookGroup.setName("Books");
		// A second sheet named Sheet1, with a root range named like every other one.
		bookGroup.addItem("Book2", 0).initDefaultBook();
		// The sheets are resized so that the row-by-column lengths in the description differ from
		// the default sizes.
		sheet.grow(Direction.row, 25, 10);
		sheet.grow(Direction.column, 20, 5);
		target.shrink(Direction.row, 20, 5, false);

		DataRange root = sheet.getDataRange();
		// Going by the helpers in the view tests, the last two arguments are the section's start
		// and its length along the direction.
		Section customers = root.overlaySection("Customers", Direction.row, 2, 10);
		DesignQuery query = customers.getQuery();
		query.setDataObjectID("Orders");
		// The CRLF line break in the where text checks that line breaks survive the round trip.
		query.setWhere("Orders.Amount > 10\r\nAND Orders.Region = 'N'");
		query.addGroupBy("Orders.Customer");
		query.addOrderBy("Orders.Amount DESC");
		// The Orders section sits inside Customers, so nested sections and their queries are saved
		// as well.
		Section orders = customers.overlaySection("Orders", Direction.row, 1, 3);
		Section months = root.overlaySection("Months", Direction.column, 1, 4);
		orders.getQuery().setWhere("Orders.Amount > 0");

		CellContent text = PackageFactory.createCellContent();
		text.insertExcel(0, "Total");
		root.setCellContent(0, 0, CellContentType.center, text);
		CellContent sql = PackageFactory.createCellContent();
		sql.insertSQL(0, "SUM(Orders.Amount)");
		orders.setCellContent(0, 1, CellContentType.center, sql);
		CellContent reference = PackageFactory.createCellContent();
		reference.insertExcel(0, "=");
		// A reference between two text parts with mixed absolute flags and two burst modifiers, so
		// each of those fields is compared after reading.
		reference.insertReference(1, target, -1, false, 2, false, 3, false, 4, true, BurstModifier.previous, BurstModifier.next);
		reference.insertExcel(2, "*2");
		root.setCellContent(30, 22, CellContentType.topRight, reference);
		CellContent script = PackageFactory.createCellContent();
		// A JavaScript expression made of a script part and an SQL part, described recursively
		// inside js[...].
		JavaScriptExpression javaScript = script.insertJavaScript(0);
		javaScript.insertScript(0, "x + ");
		javaScript.insertSQL(1, "Orders.Amount");
		months.setCellContent(0, 0, CellContentType.bottom, script);
		// The description is taken from the in-memory design before writing, so the comparison is
		// with what was built.
		String saved = describe(report);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// finish completes the write into the byte stream, which the reader then reads from.
		com.obvivio.spreadsheet.impl.report.io.writer.PackageFactory.createDesignWriter(out, report).finish();
		BookGroup read = com.obvivio.spreadsheet.impl.report.io.reader.PackageFactory
				.createDesignReader(new ByteArrayInputStream(out.toByteArray())).read();

		assertEquals(saved, describe(read));
	}

	/**
	 * One line per book group, then each child in index order: subgroups recursively and books
	 * through the sheet-group overload.
	 */
	private static String describe(BookGroup group)
	{
		StringBuilder sb = new StringBuilder("bookGroup " + group.getName() + "\n");
		for (int i = 0; i < group.size(); i++)
		{
			sb.append(group.isGroup(i) ? describe(group.getGroup(i)) : describe(group.getItem(i)));
		}
		return sb.toString();
	}

	/**
	 * Each sheet prints its name, then its root data range, then each range that getAllDataRanges
	 * returns.
	 */
	private static String describe(SheetGroup group)
	{
		StringBuilder sb = new StringBuilder("sheetGroup " + group.getName() + "\n");
		for (int i = 0; i < group.size(); i++)
		{
			if (group.isGroup(i))
			{
				sb.append(describe(group.getGroup(i)));
				continue;
			}
			Sheet sheet = group.getItem(i);
			sb.append("sheet ").append(sheet.getName()).append('\n');
			describe(sheet.getDataRange(), sb);
			for (DataRange range : sheet.getAllDataRanges())
			{
				describe(range, sb);
			}
		}
		return sb.toString();
	}

	/**
	 * Prints the name, the row-by-column size and the query fields as one list. Then each section
	 * in every direction, recursively, since a section is itself passed here. Then every non-empty
	 * cell for every content type.
	 */
	private static void describe(ContainableContainer container, StringBuilder sb)
	{
		DesignQuery query = container.getQuery();
		sb.append(container.getName()).append(' ').append(container.getLength(Direction.row)).append('x')
				.append(container.getLength(Direction.column)).append(' ')
				.append(Arrays.asList(query.getQueryID(), query.isInherited(), query.getDataObjectID(), query.getHierarchy(),
						query.getWhere(), query.getHaving(), query.getGroupBys(), query.getOrderBys()))
				.append('\n');
		for (Direction direction : Direction.values())
		{
			for (Section section : container.getSections(direction))
			{
				sb.append(direction).append(" section at ").append(section.getPosition()).append(": ");
				describe(section, sb);
			}
		}
		// The scan stays within the container's own lengths and skips empty contents, so only
		// cells that were set appear.
		for (int row = 0; row < container.getLength(Direction.row); row++)
		{
			for (int column = 0; column < container.getLength(Direction.column); column++)
			{
				for (CellContentType type : CellContentType.values())
				{
					CellContent content = container.getCellContent(row, column, type);
					if (!content.isEmpty())
					{
						sb.append(row).append(',').append(column).append(' ').append(type).append(' ');
						// Cell contents go to the Iterable overload, since they are iterated as a
						// sequence of expressions.
						describe(content, sb);
						sb.append('\n');
					}
				}
			}
		}
	}

	/**
	 * JavaScript expressions recurse inside js[...], references print the sheet name, both
	 * corners, the absolute flags and the burst modifiers, and any other expression prints as
	 * sql(...) or as text(...).
	 */
	private static void describe(Iterable<Expression> expressions, StringBuilder sb)
	{
		for (Expression expression : expressions)
		{
			if (expression.isJavaScript())
			{
				sb.append("js[");
				describe(expression.asJavaScript(), sb);
				sb.append(']');
			}
			else if (expression.isReference())
			{
				ReferenceExpression r = expression.asReference();
				sb.append(Arrays.asList(r.getSheet().getName(), r.getRow1(), r.isAbsoluteRow1(), r.getColumn1(), r.isAbsoluteColumn1(),
						r.getRow2(), r.isAbsoluteRow2(), r.getColumn2(), r.isAbsoluteColumn2(), r.getRowBurstModifier(),
						r.getColumnBurstModifier()));
			}
			else
			{
				// Anything that is neither SQL, JavaScript nor a reference is read as a literal.
				sb.append(expression.isSQL() ? "sql(" + expression.asSQL().getSQL() : "text(" + expression.asLiteral().getText()).append(')');
			}
		}
	}
}
