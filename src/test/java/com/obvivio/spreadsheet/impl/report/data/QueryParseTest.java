/*
 * Checks that a design query turns its where, having, group-by and order-by text into SQL through
 * the report's SQL expression parser. It also checks that the query parses the text again after
 * the text changes. The expected strings show three rules. Every binary operation is put in
 * parentheses. Dotted names in a where clause are quoted part by part. Group-by and order-by names
 * are quoted as one identifier.
 */
package com.obvivio.spreadsheet.impl.report.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.expression.sqlparser.PackageFactory;
import org.junit.jupiter.api.Test;

class QueryParseTest
{
	/**
	 * JUnit makes one instance per test method by default, so each test gets a fresh report and a
	 * fresh report query.
	 */
	private final BookGroup report = com.obvivio.spreadsheet.impl.report.design.PackageFactory
			.createReport(PackageFactory.getSQLExpressionParser());

	/**
	 * Builds a new query each call, so each text is parsed on its own. Any ParseException reaches
	 * the caller, and the last test relies on that.
	 */
	private String where(String where) throws ParseException
	{
		DesignQuery query = com.obvivio.spreadsheet.impl.report.data.PackageFactory.createDesignQuery(report);
		query.setWhere(where);
		return query.getParsedWhere().getInnerSQL();
	}

	@Test
	void designQueryParsesIntoSQL() throws ParseException
	{
		DesignQuery query = report.getQuery();
		query.setWhere("\"Orders\".\"Amount\" >= 10 AND (Orders.Region IN ('N', 'it''s') OR Orders.Name NOT LIKE 'x%')");
		query.addGroupBy("Orders.Customer.Name");
		query.addOrderBy("Orders.Amount * 2 DESC");
		query.prepare(0, null);

		// Each comparison and the AND get their own parentheses, the IN list stays whole, and the
		// doubled quote in 'it''s' is kept.
		assertEquals("((\"Orders\".\"Amount\" >= 10) AND (\"Orders\".\"Region\" IN ('N', 'it''s') OR (\"Orders\".\"Name\" NOT LIKE 'x%')))",
				query.getParsedWhere().getInnerSQL());
		assertEquals("\"Orders.Customer.Name\"", query.getParsedGroupBys().get(0).getSQLForGroupBy());
		assertEquals("(\"Orders.Amount\" * 2) DESC", query.getParsedOrderBys().get(0).getSQL());
		// The function name comes back in upper case and the select gets the generated alias S0.
		assertEquals("SUM(\"Orders.Amount\") AS \"S0\"", query.addSelect("sum(Orders.Amount)").getSQLForSelect());
		// A select that names an existing group-by column, even with quoted parts, returns that
		// same group-by object.
		assertEquals(query.getParsedGroupBys().get(0), query.addSelect("\"Orders.Customer\".\"Name\""));
	}

	@Test
	void changedClausesAreParsedAgain() throws ParseException
	{
		DesignQuery query = report.getQuery();
		query.setWhere("a.b = 1");
		query.setHaving("SUM(a.c) > 1");
		query.addOrderBy("a.b");
		// Parsing every clause first means the checks below only pass if the changes replace the
		// earlier parsed results.
		query.getParsedWhere();
		query.getParsedHaving();
		query.getParsedOrderBys();

		query.setWhere("a.c = 2");
		query.setHaving(null);
		query.removeOrderBy(0);
		query.addOrderBy("a.c DESC");
		assertEquals("(\"a\".\"c\" = 2)", query.getParsedWhere().getInnerSQL());
		assertEquals(null, query.getParsedHaving());
		assertEquals("\"a.c\" DESC", query.getParsedOrderBys().get(0).getSQL());
	}

	@Test
	void clausesAndPrecedence() throws ParseException
	{
		// The upper bound of BETWEEN takes the whole sum 2 + 3.
		assertEquals("\"a\".\"b\" BETWEEN 1 AND (2 + 3)", where("a.b BETWEEN 1 AND 2 + 3"));
		assertEquals("((\"a\".\"b\" IS NOT NULL) AND (\"a\".\"c\" IS NULL))", where("a.b IS NOT NULL and a.c is null"));
		// ^ binds tighter than * and /, which bind tighter than + and -, and operators of equal
		// rank group from the left, as in (a.b + ...) - (4 / 2).
		assertEquals("(((\"a\".\"b\" + (2 * (\"a\".\"c\" ^ 2))) - (4 / 2)) = -1.5)", where("a.b + 2 * a.c ^ 2 - 4 / 2 = -1.5"));
		assertEquals("(CASE \"a\".\"b\" WHEN 1 THEN 'one' ELSE 'other' END = CASE WHEN (\"a\".\"c\" > 0) THEN 1 END)",
				where("CASE a.b WHEN 1 THEN 'one' ELSE 'other' END = CASE WHEN a.c > 0 THEN 1 END"));
	}

	@Test
	void badExpressionsGiveParseException()
	{
		// The four texts fail in different ways: an unknown function, a stray character, an
		// unclosed string, and a WHEN condition that is not boolean.
		assertThrows(ParseException.class, () -> where("foo(a.b) = 1"));
		assertThrows(ParseException.class, () -> where("a.b = 1 $"));
		assertThrows(ParseException.class, () -> where("a.b = 'open"));
		assertThrows(ParseException.class, () -> where("CASE WHEN a.b THEN 1 END = 1"));
	}
}
