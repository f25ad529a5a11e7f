/*
 * Creates source tables in PostgreSQL through TestCache and registers data objects over those
 * tables, a delimited file or an adjacency-list hierarchy. It then builds a report whose row
 * sections hold SQL in their cells. After runAndConvert, each cell's SQL names a column of a cache
 * table, and values reads that column back over JDBC in ROWID order so results compare as lists.
 * Cache preferences are set once before all tests; the one test that points them elsewhere
 * restores them in finally. Each test uses its own table names and data object IDs in the one
 * shared universe.
 */
package com.obvivio.spreadsheet.impl.run;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.obvivio.spreadsheet.impl.data.DataObject;
import com.obvivio.spreadsheet.impl.data.DataSource;
import com.obvivio.spreadsheet.impl.data.DataUniverse;
import com.obvivio.spreadsheet.impl.data.DelimitedFileRowSourceInfo;
import com.obvivio.spreadsheet.impl.data.hierarchy.AdjacencyListModelConverter;
import com.obvivio.spreadsheet.impl.preferences.Preferences;
import com.obvivio.spreadsheet.impl.report.data.ParseException;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.CellContent;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Section;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Runs designs into the PostgreSQL cache of {@link TestCache}. */
class RunAndConvertTest
{
	private static final DataSource SOURCE = TestCache.SOURCE;
	/**
	 * Held in a static field, so data objects registered by one test remain in the universe for
	 * the others.
	 */
	private static final DataUniverse UNIVERSE = com.obvivio.spreadsheet.impl.data.PackageFactory.getDataUniverse();

	/**
	 * JUnit creates a fresh temporary directory for each test; it holds the CSV file.
	 */
	@TempDir
	File dir;

	/**
	 * Runs once before any test so every run finds the cache preferences in place.
	 */
	@BeforeAll
	static void setCache()
	{
		TestCache.setPreferences();
	}

	/** A report with one sheet, and a row section over its first rows that reads a data object. */
	private static Section section(BookGroup report, String name, int position, String dataObjectID)
		throws Exception
	{
		// Each call overlays a new row section on the data range of the first sheet of the first
		// item. Callers pass positions 0, 1 and 2 for the sections of one report.
		Section section = report.getItem(0).getItem(0).getDataRange().overlaySection(name, Direction.row, position, 1);
		// The data object must already be registered in UNIVERSE under this ID when the report
		// runs.
		section.getQuery().setDataObjectID(dataObjectID);
		return section;
	}

	private static void sql(ContainableContainer container, int column, String sql)
	{
		CellContent content = com.obvivio.spreadsheet.impl.report.design.PackageFactory.createCellContent();
		// Each cell gets a single SQL item at index 0, and values later reads that first item
		// back.
		content.insertSQL(0, sql);
		container.setCellContent(0, column, content);
	}

	/** The values a run cell reads from its cache table, as the view generator reads them. */
	private static List<Object> values(ContainableContainer container, int column) throws SQLException
	{
		// After the run, the first SQL item must read table.column: the text before the first dot
		// is taken as the cache table, and the whole text is selected from it. With no dot,
		// substring throws StringIndexOutOfBoundsException. Ordering by ROWID fixes the row order
		// so lists can be compared.
		String sql = container.getCellContent(0, column).iterator().next().asSQL().getSQL();
		List<Object> values = new ArrayList<>();
		try (Connection connection = DriverManager.getConnection(TestCache.URL, TestCache.USER, TestCache.PASSWORD); Statement statement = connection.createStatement();
				ResultSet resultSet = statement.executeQuery("SELECT " + sql + " FROM " + sql.substring(0, sql.indexOf('.')) + " ORDER BY \"ROWID\""))
		{
			while (resultSet.next())
				values.add(resultSet.getObject(1));
		}
		return values;
	}

	@Test
	void groupedQueryRunsDirectlyOnTheSource() throws Exception
	{
		// The E'' literal stores a tab, a newline and a backslash, so the second region checks
		// that such characters reach the cache unchanged.
		TestCache.execute("DROP TABLE IF EXISTS direct_orders; CREATE TABLE direct_orders (\"Region\" varchar(20), \"Qty\" integer, \"Price\" double precision); "
				+ "INSERT INTO direct_orders VALUES ('East', 2, 1.5), ('East', 2, 2.5), ('East', 1, 2.0), (E'We\\tst\\n\\\\', 5, 1.0)");
		DataObject orders = UNIVERSE.createDataObject("direct.orders", "direct", "Orders", com.obvivio.spreadsheet.impl.data.PackageFactory.createTableRowSourceInfo("direct_orders", SOURCE));
		orders.addColumn("Region", "Region");
		orders.addColumn("Qty", "Qty");
		orders.addColumn("Price", "Price");

		BookGroup report = TestCache.report();
		// East has Qty 2, 2, 1 (sum 5, average 5/3) and Price 1.5, 2.5, 2.0 (average 2.0). The
		// other region has one row with Qty 5 and Price 1.0.
		Section totals = section(report, "Totals", 0, "direct.orders");
		totals.getQuery().addGroupBy("Orders.Region");
		sql(totals, 0, "Orders.Region");
		sql(totals, 1, "SUM(Orders.Qty)");
		sql(totals, 2, "AVG(Orders.Qty)");
		sql(totals, 3, "AVG(Orders.Price)");
		Section filtered = section(report, "Filtered", 1, "direct.orders");
		filtered.getQuery().addGroupBy("Orders.Region");
		// The WHERE filter removes the East row with Qty 1 before grouping, leaving East 2 + 2 =
		// 4.
		filtered.getQuery().setWhere("Orders.Qty > 1");
		sql(filtered, 0, "SUM(Orders.Qty)");
		Section ordered = section(report, "Ordered", 2, "direct.orders");
		ordered.getQuery().addGroupBy("Orders.Region");
		// Price sums are 6.0 for East and 1.0 for the other region, so ascending order puts the
		// other region first.
		ordered.getQuery().addOrderBy("SUM(Orders.Price)");
		sql(ordered, 0, "Orders.Region");
		PackageFactory.runAndConvert(report);

		assertEquals(Arrays.asList("East", "We\tst\n\\"), values(totals, 0));
		// PostgreSQL's SUM over an integer column returns bigint, which arrives as a Long, hence
		// 5L.
		assertEquals(Arrays.asList(5L, 5L), values(totals, 1));
		// AVG is compared as a number within a tolerance, without pinning its Java type.
		assertEquals(5.0 / 3, ((Number) values(totals, 2).get(0)).doubleValue(), 1e-9);
		assertEquals(Arrays.asList(2.0, 1.0), values(totals, 3));
		assertEquals(Arrays.asList(4L, 5L), values(filtered, 0));
		assertEquals(Arrays.asList("We\tst\n\\", "East"), values(ordered, 0));
	}

	@Test
	void relatedTableAndFileAreSpooledIntoTheCache() throws Exception
	{
		TestCache.execute("DROP TABLE IF EXISTS spool_orders; CREATE TABLE spool_orders (\"Region\" varchar(20), \"CustomerID\" integer, \"Qty\" integer); "
				+ "INSERT INTO spool_orders VALUES ('North', 1, 2), ('North', 2, 3), (E'Sou\\\\th\\t', 1, 4)");
		File file = new File(dir, "customers.csv");
		// The file has a header row and a name with literal backslashes, C:\temp\new.
		Files.write(file.toPath(), "CustomerID,Name\n1,Ann\n2,C:\\temp\\new\n".getBytes("UTF-8"));
		DelimitedFileRowSourceInfo customerFile = com.obvivio.spreadsheet.impl.data.PackageFactory.createDelimitedFileRowSourceInfo(file.getPath(), ',');
		customerFile.setHasHeader(true);
		// Each file column is mapped to an SQL type, with CustomerID mapped to INTEGER like the
		// table column it is related to.
		customerFile.addColumnMap("CustomerID", "INTEGER");
		customerFile.addColumnMap("Name", "VARCHAR(20)");
		DataObject customers = UNIVERSE.createDataObject("spool.customers", "spool", "Customers", customerFile);
		customers.addColumn("CustomerID", "CustomerID");
		customers.addColumn("Name", "Name");
		// aliases that differ from the column names
		DataObject orders = UNIVERSE.createDataObject("spool.orders", "spool", "Orders", com.obvivio.spreadsheet.impl.data.PackageFactory.createTableRowSourceInfo("spool_orders", SOURCE));
		orders.addColumn("Region", "Area");
		orders.addColumn("CustomerID", "CustKey");
		orders.addColumn("Qty", "Amount");
		// The relationship named Customer joins CustKey to the customers' CustomerID, and queries
		// reach it as Orders.Customer.
		orders.addRelationship(customers, "CustKey", "CustomerID", "Customer");

		BookGroup report = TestCache.report();
		Section byCustomer = section(report, "ByCustomer", 0, "spool.orders");
		// Ann has North (2) and the backslash region (4), and customer 2 has North (3). Ordering
		// by name and then area puts Ann North first, since N sorts before S.
		byCustomer.getQuery().addGroupBy("Orders.Customer.Name");
		byCustomer.getQuery().addGroupBy("Orders.Area");
		byCustomer.getQuery().addOrderBy("Orders.Customer.Name");
		byCustomer.getQuery().addOrderBy("Orders.Area");
		sql(byCustomer, 0, "Orders.Customer.Name");
		sql(byCustomer, 1, "Orders.Area");
		sql(byCustomer, 2, "SUM(Orders.Amount)");
		PackageFactory.runAndConvert(report);

		assertEquals(Arrays.asList("Ann", "Ann", "C:\\temp\\new"), values(byCustomer, 0));
		assertEquals(Arrays.asList("North", "Sou\\th\t", "North"), values(byCustomer, 1));
		assertEquals(Arrays.asList(2L, 4L, 3L), values(byCustomer, 2));
	}

	@Test
	void sumsOverARelatedObjectCountEveryRowAndHavingFiltersTheGroups() throws Exception
	{
		// Ann orders product 1 twice in identical rows, and both are meant to count.
		TestCache.execute("DROP TABLE IF EXISTS sum_orders, sum_products; CREATE TABLE sum_products (\"ProductID\" integer, \"Price\" double precision); "
				+ "INSERT INTO sum_products VALUES (1, 1.5), (2, 12.0); CREATE TABLE sum_orders (\"Customer\" varchar(10), \"ProductID\" integer, \"Qty\" integer); "
				+ "INSERT INTO sum_orders VALUES ('Ann', 1, 1), ('Ann', 1, 1), ('Ann', 2, 1), ('Bob', 2, 10)");
		DataObject products = UNIVERSE.createDataObject("sum.products", "sum", "Products", com.obvivio.spreadsheet.impl.data.PackageFactory.createTableRowSourceInfo("sum_products", SOURCE));
		products.addColumn("ProductID", "ProductID");
		products.addColumn("Price", "Price");
		DataObject orders = UNIVERSE.createDataObject("sum.orders", "sum", "Orders", com.obvivio.spreadsheet.impl.data.PackageFactory.createTableRowSourceInfo("sum_orders", SOURCE));
		orders.addColumn("Customer", "Customer");
		orders.addColumn("ProductID", "ProductID");
		orders.addColumn("Qty", "Qty");
		orders.addRelationship(products, "ProductID", "ProductID", "Product");

		BookGroup report = TestCache.report();
		Section prices = section(report, "Prices", 0, "sum.orders");
		prices.getQuery().addGroupBy("Orders.Customer");
		prices.getQuery().addOrderBy("Orders.Customer");
		// The related price is summed over every order row, duplicates included: Ann gets 1.5 +
		// 1.5 + 12.0 = 15.0 and Bob 12.0.
		sql(prices, 0, "SUM(Orders.Product.Price)");
		Section large = section(report, "Large", 1, "sum.orders");
		large.getQuery().addGroupBy("Orders.Customer");
		// Quantities sum to 3 for Ann and 10 for Bob, so only Bob passes HAVING > 5.
		large.getQuery().setHaving("SUM(Orders.Qty) > 5");
		sql(large, 0, "Orders.Customer");
		PackageFactory.runAndConvert(report);

		assertEquals(Arrays.asList(15.0, 12.0), values(prices, 0));
		assertEquals(Arrays.asList("Bob"), values(large, 0));

		BookGroup invalid = TestCache.report();
		Section notBoolean = section(invalid, "NotBoolean", 0, "sum.orders");
		// A HAVING that is not a boolean expression makes the run throw ParseException.
		notBoolean.getQuery().setHaving("SUM(Orders.Qty)");
		sql(notBoolean, 0, "SUM(Orders.Qty)");
		assertThrows(ParseException.class, () -> PackageFactory.runAndConvert(invalid));
	}

	@Test
	void anUnreachableCacheReportsItsConnectionError() throws Exception
	{
		int port;
		// Binding port 0 obtains a free port; closing the socket leaves nothing listening there,
		// so connecting to the cache fails.
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		Preferences preferences = com.obvivio.spreadsheet.impl.preferences.PackageFactory.createPreferences();
		preferences.setCacheDataSource(com.obvivio.spreadsheet.impl.data.PackageFactory.createDataSource("org.postgresql.Driver", "jdbc:postgresql://localhost:" + port + "/cache", TestCache.USER, TestCache.PASSWORD));
		// The holder is global, so every later run would use this source until the preferences are
		// restored.
		com.obvivio.spreadsheet.impl.preferences.PackageFactory.getPreferencesHolder().setPreferences(preferences);
		try
		{
			assertThrows(SQLException.class, () -> PackageFactory.runAndConvert(TestCache.report()));
		}
		finally
		{
			// Restores the real cache even when the assertion fails.
			TestCache.setPreferences();
		}
	}

	@Test
	void hierarchyIsConvertedAndExpandedToItsDepth() throws Exception
	{
		TestCache.execute("DROP TABLE IF EXISTS staff; CREATE TABLE staff (\"EmpID\" integer, \"ParentID\" integer, \"Name\" varchar(10)); "
				+ "INSERT INTO staff VALUES (1, NULL, 'Boss'), (2, 1, 'Ann'), (3, 1, 'Bob'), (4, 2, 'Cid')");
		AdjacencyListModelConverter converter = com.obvivio.spreadsheet.impl.data.hierarchy.PackageFactory.createAdjacencyListModelConverter(
				com.obvivio.spreadsheet.impl.data.PackageFactory.createTableRowSourceInfo("staff", SOURCE));
		// Rows are linked through ParentID and EmpID, and Name is carried along as a required
		// column.
		converter.addKey("ParentID", "EmpID");
		converter.addRequiredColumn("Name");
		UNIVERSE.createHierarchyDataObject("hierarchy.org", "hierarchy", "Org", converter).addColumn("Name", "Name");

		BookGroup report = TestCache.report();
		Section people = section(report, "People", 0, "hierarchy.org");
		people.getQuery().setHierarchy("Org");
		sql(people, 0, "MAX(Org.Name)");
		// each node row joins every node of its subtree, exposed as Child<key>
		sql(people, 1, "COUNT(Org.ChildEmpID)");
		PackageFactory.runAndConvert(report);

		List<String> levels = new ArrayList<>();
		// Follows the first nested row section down from People until a section has none,
		// recording one name per level.
		for (Section level = people; level != null; level = level.getSections(Direction.row).iterator().hasNext() ? level.getSections(Direction.row).iterator().next() : null)
			levels.add(level.getName());
		// One section per level of the three-level tree, named with -2 and -3 suffixes.
		assertEquals(Arrays.asList("People", "People-2", "People-3"), levels);
		// The top section's cache table holds a row for each of the four nodes, and names and
		// counts are paired by position.
		List<Object> names = values(people, 0);
		List<Object> sizes = values(people, 1);
		Map<Object, Object> subtreeSizes = new HashMap<>();
		for (int i = 0; i < names.size(); i++)
			subtreeSizes.put(names.get(i), sizes.get(i));
		// Subtree counts include the node itself: Boss 4 (everyone), Ann 2 (Ann and Cid), and Bob
		// and Cid 1 each.
		assertEquals(Map.of("Boss", 4L, "Ann", 2L, "Bob", 1L, "Cid", 1L), subtreeSizes);
	}
}
