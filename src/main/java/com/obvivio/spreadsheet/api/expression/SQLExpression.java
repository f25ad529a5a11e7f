/*
 * Expression holding an SQL string that can be read and replaced.
 */
package com.obvivio.spreadsheet.api.expression;

public interface SQLExpression extends Expression {

	String getSQL();
	
	void setSQL(String sql);
	
}
