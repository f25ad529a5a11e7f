/*
 * Presents a core CellContent as an API composite expression. Each insert converts API arguments
 * to core ones, calls the matching core insert at the given index, and wraps the returned core
 * part in an API expression from the expression PackageFactory. Queries such as isFormula and
 * isString pass straight to the core.
 */
package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.api.Sheet;
import com.obvivio.spreadsheet.api.expression.BurstModifier;
import com.obvivio.spreadsheet.api.expression.CompositeExpression;
import com.obvivio.spreadsheet.api.expression.JavaScriptExpression;
import com.obvivio.spreadsheet.api.expression.LiteralExpression;
import com.obvivio.spreadsheet.api.expression.ReferenceExpression;
import com.obvivio.spreadsheet.api.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.api.expression.CompositeExpressionImpl;
import com.obvivio.spreadsheet.impl.api.expression.ReferenceExpressionImpl;
import com.obvivio.spreadsheet.impl.report.design.CellContent;

public class CellContentImpl extends CompositeExpressionImpl<CellContent> implements com.obvivio.spreadsheet.api.CellContent {
	
	CellContentImpl(ReportImpl report, CellContent contentCore) {
		super(report, contentCore);
	}
	
	@Override
	public boolean isFormula() {
		return getCoreExpression().isFormula();
	}

	@Override
	public boolean isString() {
		return getCoreExpression().isString();
	}

	@Override
	public LiteralExpression insertExcel(int index, String content) throws IllegalArgumentException, IndexOutOfBoundsException {
		// Nothing here checks index or content, so a bad value is left to the core insertExcel;
		// the new literal part it returns is wrapped for the caller.
		return com.obvivio.spreadsheet.impl.api.expression.PackageFactory.createLiteralExpression(
				getReport(), getCoreExpression().insertExcel(index, content));
	}

	@Override
	public SQLExpression insertSQL(int index, String content) throws IllegalArgumentException, IndexOutOfBoundsException {
		// Same pattern as insertExcel, with the core building an SQL part.
		return com.obvivio.spreadsheet.impl.api.expression.PackageFactory.createSQLExpression(
				getReport(), getCoreExpression().insertSQL(index, content));
	}

	@Override
	public ReferenceExpression insertReference(int index, Sheet sheet, int startRow, int startCol, int endRow, int endCol) {
		// The sheet is unwrapped to its core sheet through SheetImpl.fromAPI; the corner
		// coordinates pass through unchanged.
		return com.obvivio.spreadsheet.impl.api.expression.PackageFactory.createReferenceExpression(
				getReport(), getCoreExpression().insertReference(index, SheetImpl.fromAPI(sheet).getCoreSheet(),
						startRow, startCol, endRow, endCol));
	}

	@Override
	public ReferenceExpression insertReference(int index, Sheet sheet, int startRow, boolean startRowFixed, int startCol,
												boolean startColFixed, int endRow, boolean endRowFixed, int endCol,
												boolean endColFixed) {
		// Each fixed flag follows the coordinate it belongs to, e.g. startRow then startRowFixed,
		// and that order is kept when handing off to the core.
		return com.obvivio.spreadsheet.impl.api.expression.PackageFactory.createReferenceExpression(
				getReport(), getCoreExpression().insertReference(index, SheetImpl.fromAPI(sheet).getCoreSheet(),
						startRow, startRowFixed, startCol, startColFixed, endRow, endRowFixed, endCol, endColFixed));
	}
	
	@Override
	public ReferenceExpression insertReference(int index, Sheet sheet, int startRow, int startCol, int endRow, int endCol,
			BurstModifier rowBurstModifier, BurstModifier colBurstModifier) {
		// Row and column burst modifiers are translated separately from API to core values before
		// the core call.
		return com.obvivio.spreadsheet.impl.api.expression.PackageFactory.createReferenceExpression(
				getReport(), getCoreExpression().insertReference(index, SheetImpl.fromAPI(sheet).getCoreSheet(),
						startRow, startCol, endRow, endCol, ReferenceExpressionImpl.api2CoreBurstModifier(rowBurstModifier),
						ReferenceExpressionImpl.api2CoreBurstModifier(colBurstModifier)));
	}

	@Override
	public ReferenceExpression insertReference(int index, Sheet sheet, int startRow, boolean startRowFixed, int startCol,
			boolean startColFixed, int endRow, boolean endRowFixed, int endCol, boolean endColFixed,
			BurstModifier rowBurstModifier, BurstModifier colBurstModifier) {
		// Fullest overload: fixed flags and both burst modifiers together, converted as in the
		// shorter overloads.
		return com.obvivio.spreadsheet.impl.api.expression.PackageFactory.createReferenceExpression(
				getReport(), getCoreExpression().insertReference(index, SheetImpl.fromAPI(sheet).getCoreSheet(),
						startRow, startRowFixed, startCol, startColFixed, endRow, endRowFixed, endCol, endColFixed,
						ReferenceExpressionImpl.api2CoreBurstModifier(rowBurstModifier),
						ReferenceExpressionImpl.api2CoreBurstModifier(colBurstModifier)));
	}

	@Override
	public JavaScriptExpression insertJavaScript(int index, String script) throws IllegalArgumentException, IndexOutOfBoundsException {
		// Script text is inserted as given; the core returns the new JavaScript part.
		return com.obvivio.spreadsheet.impl.api.expression.PackageFactory.createJavaScriptExpression(
				getReport(), getCoreExpression().insertJavaScript(index, script));
	}

	@Override
	public JavaScriptExpression insertJavaScript(int index) throws IllegalArgumentException, IndexOutOfBoundsException {
		// Overload without script text; what the new part holds is left to the core
		// insertJavaScript(index).
		return com.obvivio.spreadsheet.impl.api.expression.PackageFactory.createJavaScriptExpression(
				getReport(), getCoreExpression().insertJavaScript(index));
	}

	@Override
	public boolean isComposite() {
		// Constant true, which lets asComposite return this object.
		return true;
	}
	
	@Override
	public CompositeExpression asComposite() throws IllegalStateException {
		// Never throws here, despite the declared IllegalStateException, because the object itself
		// implements CompositeExpression.
		return this;
	}

	static CellContentImpl fromAPI(com.obvivio.spreadsheet.api.CellContent cellAPI) {
		// Unchecked downcast for API objects handed back in; anything not a CellContentImpl throws
		// ClassCastException.
		return (CellContentImpl) cellAPI;
	}
}
