/*
 * Adapts a core chart data expression to the public DataExpression interface. Each insert method
 * edits the core expression at the given index directly, without a command object. It then wraps
 * the returned core node in a new public object: lists in ListExpressionImpl, and literals, SQL
 * and references through the expression package factory. coreExpressionToAPIExpression overrides
 * the superclass mapping so that composite children come back as list expressions.
 */
package com.obvivio.spreadsheet.impl.api.charts;

import com.obvivio.spreadsheet.api.Sheet;
import com.obvivio.spreadsheet.api.charts.ListExpression;
import com.obvivio.spreadsheet.api.expression.Expression;
import com.obvivio.spreadsheet.api.expression.LiteralExpression;
import com.obvivio.spreadsheet.api.expression.ReferenceExpression;
import com.obvivio.spreadsheet.api.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.api.SheetImpl;
import com.obvivio.spreadsheet.impl.api.expression.CompositeExpressionImpl;

class DataExpressionImpl extends CompositeExpressionImpl<com.obvivio.spreadsheet.impl.report.design.charts.DataExpression> implements com.obvivio.spreadsheet.api.charts.DataExpression {

	/**
	 * The same object handed to the superclass, kept here with its concrete chart type so the
	 * insert methods can call its typed insert operations.
	 */
	private final com.obvivio.spreadsheet.impl.report.design.charts.DataExpression dataExpression;

	DataExpressionImpl( ReportImpl report, com.obvivio.spreadsheet.impl.report.design.charts.DataExpression expression ) {
		super( report, expression );
		dataExpression = expression;
	}

	@Override
	public ListExpression insertList(int index) {
		return new ListExpressionImpl(getReport(), dataExpression.insertList(index));
	}

	@Override
	public LiteralExpression insertLiteral(int index, String value)
	throws IllegalArgumentException, IndexOutOfBoundsException {

		return com.obvivio.spreadsheet.impl.api.expression.PackageFactory.createLiteralExpression(getReport(),
			dataExpression.insertLiteral(index, value));
	}

	@Override
	public SQLExpression insertSQL(int index, String value)
	throws IllegalArgumentException, IndexOutOfBoundsException {

		return com.obvivio.spreadsheet.impl.api.expression.PackageFactory.createSQLExpression(getReport(),
			dataExpression.insertSQL(index, value));
	}

	@Override
	public ReferenceExpression insertReference(int index, Sheet sheet,
		int fromRow, int fromColumn, int toRow, int toColumn) {

		// The public Sheet is cast back to SheetImpl, so only sheets created by this
		// implementation are accepted. The core reference receives the core sheet and the row and
		// column bounds exactly as given.
		return com.obvivio.spreadsheet.impl.api.expression.PackageFactory.createReferenceExpression(getReport(),
			dataExpression.insertReference(index, SheetImpl.fromAPI(sheet).getCoreSheet(), fromRow, fromColumn, toRow, toColumn));
	}

	static DataExpressionImpl fromAPI( com.obvivio.spreadsheet.api.charts.DataExpression expression ) {
		// The cast throws ClassCastException for expressions from any other implementation, such
		// as ones not produced by PlotImpl or SeriesImpl getters.
		return (DataExpressionImpl) expression;
	}

	@Override
	protected Expression coreExpressionToAPIExpression(com.obvivio.spreadsheet.impl.report.expression.Expression expression) {
		// Every composite child is cast to a chart list expression. Other kinds, such as literals
		// or references, fall back to the superclass mapping.
		if (expression.isComposite())
			return new ListExpressionImpl(getReport(), (com.obvivio.spreadsheet.impl.report.design.charts.ListExpression)expression);
		return super.coreExpressionToAPIExpression(expression);
	}

}
