/*
 * Composite expression whose children are inserted by index, either SQL text through insertSQL or
 * script text through insertScript, which return an SQLExpression or a LiteralExpression in turn.
 */
package com.obvivio.spreadsheet.api.expression;

public interface JavaScriptExpression extends CompositeExpression {
	
	SQLExpression insertSQL(int index, String sql) throws IllegalArgumentException, IndexOutOfBoundsException;
	
	LiteralExpression insertScript(int index, String script) throws IllegalArgumentException, IndexOutOfBoundsException;
	
}
