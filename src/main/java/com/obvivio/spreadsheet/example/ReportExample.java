/*
 * Runs once as a program that goes from raw data to rendered files. It seeds two PostgreSQL tables
 * and a product file, puts the cache into the shared preferences holder, and registers data
 * objects in the shared data universe. It then builds the sheet through the public API and casts
 * down to the implementation classes to set the section queries and to run and render. The query
 * IDs must match the IDs given to createDataObject. The text, sql and sum helpers each read a
 * cell's content, insert parts from index 0 onward and write it back with setCellContent.
 */
package com.obvivio.spreadsheet.example;

import com.obvivio.spreadsheet.api.Book;
import com.obvivio.spreadsheet.api.CellContent;
import com.obvivio.spreadsheet.api.ContainableContainer;
import com.obvivio.spreadsheet.api.Direction;
import com.obvivio.spreadsheet.api.Report;
import com.obvivio.spreadsheet.api.Section;
import com.obvivio.spreadsheet.api.Sheet;
import com.obvivio.spreadsheet.api.charts.DataExpression;
import com.obvivio.spreadsheet.api.charts.LinePlot;
import com.obvivio.spreadsheet.api.charts.LineSeries;
import com.obvivio.spreadsheet.api.expression.Expression;
import com.obvivio.spreadsheet.api.expression.ReferenceExpression;
import com.obvivio.spreadsheet.api.style.Format;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.api.SectionImpl;
import com.obvivio.spreadsheet.impl.data.DataObject;
import com.obvivio.spreadsheet.impl.data.DataSource;
import com.obvivio.spreadsheet.impl.data.DataUniverse;
import com.obvivio.spreadsheet.impl.data.DelimitedFileRowSourceInfo;
import com.obvivio.spreadsheet.impl.output.FileFormat;
import com.obvivio.spreadsheet.impl.preferences.Preferences;
import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

/**
 * The library from end to end: defines data over two tables of the local PostgreSQL cache and a
 * delimited file, builds a design of orders by customer and year, saves and opens it, runs it and
 * writes its workbook as xlsx and as csv into the folder given as the first argument
 * (target/example by default). The connection comes from the settings that scripts/postgres.sh
 * and the tests use: the system properties pgcache.url, pgcache.user and pgcache.password, or
 * else the environment variables PGCACHE_URL (or PGCACHE_PORT and PGCACHE_DB), PGCACHE_USER and
 * PGCACHE_PASSWORD.
 */
public class ReportExample
{
	/**
	 * A system property pgcache.<name> wins. Its default is the environment variable
	 * PGCACHE_<NAME>, so for "db" the lookup is pgcache.db, then PGCACHE_DB, then the fallback
	 * when both are null.
	 */
	private static String setting(String name, String fallback)
	{
		String value = System.getProperty("pgcache." + name, System.getenv("PGCACHE_" + name.toUpperCase()));
		return value == null ? fallback : value;
	}

	/**
	 * Binds each row's values to parameters 1..n in order and sends all rows as one batch, so
	 * every row needs as many values as the SQL has placeholders. The statement closes even when a
	 * bind or the batch throws.
	 */
	private static void insert(Connection connection, String sql, Object[][] rows) throws SQLException
	{
		try (PreparedStatement statement = connection.prepareStatement(sql))
		{
			for (Object[] row : rows)
			{
				for (int i = 0; i < row.length; i++)
					statement.setObject(i + 1, row[i]);
				statement.addBatch();
			}
			statement.executeBatch();
		}
	}

	public static void main(String[] args) throws Exception
	{
		File out = new File(args.length > 0 ? args[0] : "target/example");
		// A url setting wins outright; only without one are port and db used, each with its own
		// default.
		String url = setting("url", "jdbc:postgresql://127.0.0.1:" + setting("port", "5432") + "/" + setting("db", "cache"));
		String user = setting("user", "cache");
		String password = setting("password", "cache");

		// The cache, where runs load their data; the source tables live in the same database.
		DataSource source = com.obvivio.spreadsheet.impl.data.PackageFactory.createDataSource("org.postgresql.Driver", url, user, password);
		Preferences preferences = com.obvivio.spreadsheet.impl.preferences.PackageFactory.createPreferences();
		preferences.setCacheDataSource(source);
		com.obvivio.spreadsheet.impl.preferences.PackageFactory.getPreferencesHolder().setPreferences(preferences);
		try (Connection connection = DriverManager.getConnection(url, user, password); Statement statement = connection.createStatement())
		{
			// Dropping both tables first lets the example run again on the same database. The
			// quoted column names keep their mixed case, since PostgreSQL folds unquoted names to
			// lower case.
			statement.execute("DROP TABLE IF EXISTS example_orders, example_customers");
			statement.execute("CREATE TABLE example_customers (\"CustomerID\" integer, \"Name\" varchar(20))");
			statement.execute("CREATE TABLE example_orders (\"CustomerID\" integer, \"ProductID\" integer, \"Year\" integer, \"Qty\" integer)");
			insert(connection, "INSERT INTO example_customers VALUES (?, ?)", new Object[][] { { 1, "Ann" }, { 2, "Bob" }, { 3, "Cid" } });
			// Six orders give these quantities: Ann 2 in 2023 and 1 in 2024, Bob 3 and 5, Cid 5 in
			// 2023 only. The year totals are 10 and 6, and the grand total is 16.
			insert(connection, "INSERT INTO example_orders VALUES (?, ?, ?, ?)", new Object[][] { { 1, 1, 2023, 2 }, { 1, 2, 2024, 1 },
					{ 2, 1, 2023, 3 }, { 2, 1, 2024, 4 }, { 2, 2, 2024, 1 }, { 3, 2, 2023, 5 } });
		}
		// mkdirs also creates the out folder itself and just returns false when the folder is
		// already there.
		new File(out, "xlsx").mkdirs();
		new File(out, "csv").mkdirs();
		File products = new File(out, "products.csv");
		// The header line goes with setHasHeader(true) below, and the prices use a dot as decimal
		// separator for the DOUBLE PRECISION column.
		Files.write(products.toPath(), "ProductID,Product,Price\n1,Pen,1.50\n2,Book,12.00\n".getBytes(StandardCharsets.UTF_8));

		// Data objects: orders, with a relationship to their customer and to their product.
		DataUniverse universe = com.obvivio.spreadsheet.impl.data.PackageFactory.getDataUniverse();
		DataObject customers = universe.createDataObject("example.customers", "example", "Customers",
				com.obvivio.spreadsheet.impl.data.PackageFactory.createTableRowSourceInfo("example_customers", source));
		customers.addColumn("CustomerID", "CustomerID");
		customers.addColumn("Name", "Name");
		// The ',' separator matches the file written above, and each addColumnMap gives one of its
		// columns an SQL type.
		DelimitedFileRowSourceInfo productFile = com.obvivio.spreadsheet.impl.data.PackageFactory.createDelimitedFileRowSourceInfo(products.getPath(), ',');
		productFile.setHasHeader(true);
		productFile.addColumnMap("ProductID", "INTEGER");
		productFile.addColumnMap("Product", "VARCHAR(20)");
		productFile.addColumnMap("Price", "DOUBLE PRECISION");
		DataObject product = universe.createDataObject("example.products", "example", "Products", productFile);
		product.addColumn("ProductID", "ProductID");
		product.addColumn("Product", "Product");
		product.addColumn("Price", "Price");
		DataObject orders = universe.createDataObject("example.orders", "example", "Orders",
				com.obvivio.spreadsheet.impl.data.PackageFactory.createTableRowSourceInfo("example_orders", source));
		for (String column : Arrays.asList("CustomerID", "ProductID", "Year", "Qty"))
			orders.addColumn(column, column);
		// Each named relationship joins on CustomerID or ProductID, which is what lets cell
		// expressions walk paths such as Orders.Customer.Name and Orders.Product.Price.
		orders.addRelationship(customers, "CustomerID", "CustomerID", "Customer");
		orders.addRelationship(product, "ProductID", "ProductID", "Product");

		// The design: a row per customer, a column per year, a total row and column, the average
		// price and a chart of the totals.
		Report report = Report.Factory.createReport();
		report.initDefaultReport();
		Sheet sheet = report.getBook(0).getSheet(0);
		// Row 1 of the data range becomes the Customers section and column 1 the Years section, so
		// cell (1,1) lies in both and holds the quantity per customer and year.
		Section customerRows = sheet.getDataRange().overlaySection("Customers", Direction.row, 1, 1);
		Section yearColumns = sheet.getDataRange().overlaySection("Years", Direction.column, 1, 1);
		// A leading apostrophe marks the Excel text as a literal label rather than a value to
		// evaluate.
		text(sheet, 0, 0, "'Customer");
		sql(sheet, 0, 1, "Orders.Year");
		text(sheet, 0, 2, "'Total");
		text(sheet, 0, 3, "'Avg price");
		sql(sheet, 1, 0, "Orders.Customer.Name");
		sql(sheet, 1, 1, "SUM(Orders.Qty)");
		// This is the total column: it sums the cell one column to the left over its bursts, so
		// Bob gets 3 + 5 = 8.
		sum(sheet, 1, 2, 0, -1);
		CellContent average = sheet.getCellContent(1, 3);
		// The cell becomes a JavaScript expression of three parts, SQL, the script text " / " and
		// SQL, which divides revenue by quantity. For Bob that is (3*1.50 + 4*1.50 + 1*12.00) / 8
		// = 22.50 / 8, shown as 2.81 under the 0.00 format.
		average.insertJavaScript(0).insertSQL(0, "SUM(Orders.Qty * Orders.Product.Price)");
		average.getExpression(0).asJavaScript().insertScript(1, " / ");
		average.getExpression(0).asJavaScript().insertSQL(2, "SUM(Orders.Qty)");
		sheet.setCellContent(1, 3, average);
		Format price = sheet.getCellFormat(1, 3);
		price.setNumberFormat("0.00");
		sheet.setCellFormat(1, 3, price);
		text(sheet, 2, 0, "'Total");
		// The total row sums the cell one row up over its bursts, giving 10 and 6 for the years
		// and 16 in column 2.
		sum(sheet, 2, 1, -1, 0);
		sum(sheet, 2, 2, -1, 0);
		LinePlot plot = sheet.getDataRange().addChart(0, 4, 4, 10).addLinePlot();
		DataExpression categories = plot.getCategoryExpression();
		// Each chart expression is read, changed and set back, like cell contents. The categories
		// reference the name cell (1,0), and the values reference the total cell (1,2) of the
		// customer row.
		categories.insertReference(0, sheet, 1, 0, 1, 0);
		plot.setCategoryExpression(categories);
		LineSeries series = plot.addSeries();
		DataExpression name = series.getNameExpression();
		name.insertLiteral(0, "Total");
		series.setNameExpression(name);
		DataExpression values = series.getValuesExpression();
		values.insertReference(0, sheet, 1, 2, 1, 2);
		series.setValuesExpression(values);

		// The queries, which the public API does not reach: set on the design model.
		DesignQuery query = query(customerRows);
		// The ID must equal the one passed to createDataObject for the orders, and the group-by
		// uses the same expression the name cell shows.
		query.setDataObjectID("example.orders");
		query.addGroupBy("Orders.Customer.Name");
		query.addOrderBy("Orders.Customer.Name");
		// The variable is reused for the Years section's query, which is grouped and ordered by
		// the year.
		query = query(yearColumns);
		query.setDataObjectID("example.orders");
		query.addGroupBy("Orders.Year");
		query.addOrderBy("Orders.Year");

		File design = new File(out, "example-design.zip");
		// The saved file is read back into a separate report only to print what it kept; the run
		// below uses the in-memory report.
		report.save(design);
		System.out.println("Saved " + design + "; read back:");
		print(Report.Factory.createReport(design));

		// The design file keeps no formats or charts, so the design built above is the one run.
		BookGroup core = ((ReportImpl) report).getCore();
		// The run uses the core of the report built above. Each createViewGenerator call then
		// renders that core into its own folder in one format.
		com.obvivio.spreadsheet.impl.run.PackageFactory.runAndConvert(core);
		com.obvivio.spreadsheet.impl.rvg.PackageFactory.createViewGenerator(core).viewReport(core, new File(out, "xlsx"), FileFormat.openXMLWorkbook);
		com.obvivio.spreadsheet.impl.rvg.PackageFactory.createViewGenerator(core).viewReport(core, new File(out, "csv"), FileFormat.commaSeparatedValues);
		for (String format : Arrays.asList("xlsx", "csv"))
		{
			String[] files = new File(out, format).list();
			// File.list gives names in no guaranteed order, so they are sorted for stable output.
			Arrays.sort(files);
			for (String file : files)
				System.out.println("Wrote " + new File(new File(out, format), file));
		}
	}

	private static DesignQuery query(Section section)
	{
		// The cast reaches past the public Section to the design section, whose query the API does
		// not expose, so it holds only for sections made by this implementation.
		return ((SectionImpl) section).getCoreContainableContainer().asSection().getQuery();
	}

	private static void text(ContainableContainer container, int row, int column, String text)
	{
		CellContent content = container.getCellContent(row, column);
		// Index 0 makes the text the first part of the content.
		content.insertExcel(0, text);
		container.setCellContent(row, column, content);
	}

	private static void sql(ContainableContainer container, int row, int column, String sql)
	{
		CellContent content = container.getCellContent(row, column);
		content.insertSQL(0, sql);
		container.setCellContent(row, column, content);
	}

	/** A formula that sums the cell at the given offsets over all its bursts. */
	private static void sum(Sheet sheet, int row, int column, int rowOffset, int columnOffset)
	{
		// The content becomes three parts in order: Excel text, a one-cell reference at the
		// offsets, then Excel text. For example, offsets (0,-1) give =SUM( reference to the cell
		// on the left ).
		CellContent content = sheet.getCellContent(row, column);
		content.insertExcel(0, "=SUM(");
		content.insertReference(1, sheet, rowOffset, columnOffset, rowOffset, columnOffset);
		content.insertExcel(2, ")");
		sheet.setCellContent(row, column, content);
	}

	/** Prints the books, sheets, sections and cell contents of a report. */
	private static void print(Report report)
	{
		for (int b = 0; b < report.getSize(); b++)
		{
			Book book = report.getBook(b);
			for (int s = 0; s < book.getSize(); s++)
			{
				Sheet sheet = book.getSheet(s);
				System.out.println("  " + book.getName() + " / " + sheet.getName());
				for (Direction direction : Direction.values())
					for (Section section : sheet.getDataRange().getSections(direction))
						System.out.println("    " + direction + " section " + section.getName() + " at " + section.getPosition() + ", length " + section.getLength());
				// Checks every cell within the sheet's row and column lengths and prints only the
				// non-empty ones, so a 3 by 4 sheet checks 12 cells.
				for (int row = 0; row < sheet.getLength(Direction.row); row++)
					for (int column = 0; column < sheet.getLength(Direction.column); column++)
						if (!sheet.getCellContent(row, column).isEmpty())
							System.out.println("    cell " + row + "," + column + ": " + describe(sheet.getCellContent(row, column)));
			}
		}
	}

	/**
	 * Tests for a literal, SQL and a reference first. Anything else is read as a composite whose
	 * parts are described recursively and joined, tagged as JavaScript when it is a script. The
	 * average cell therefore prints as [JavaScript [SQL ...] / [SQL ...]].
	 */
	private static String describe(Expression expression)
	{
		if (expression.isLiteral())
			return expression.asLiteral().getText();
		if (expression.isSQL())
			return "[SQL " + expression.asSQL().getSQL() + "]";
		if (expression.isReference())
		{
			ReferenceExpression reference = expression.asReference();
			return "[reference " + reference.getRow1() + "," + reference.getColumn1() + ":" + reference.getRow2() + "," + reference.getColumn2() + "]";
		}
		StringBuilder parts = new StringBuilder();
		for (Expression part : expression.asComposite().getExpressions())
			parts.append(describe(part));
		return expression.isJavaScript() ? "[JavaScript " + parts + "]" : parts.toString();
	}
}
