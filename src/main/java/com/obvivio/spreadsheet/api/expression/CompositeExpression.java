/*
 * Expression that holds an ordered list of child expressions, which callers read by index or by
 * iteration and remove by index.
 */
package com.obvivio.spreadsheet.api.expression;

public interface CompositeExpression extends Expression {
	
	Iterable<Expression> getExpressions();
	
	void removeExpression(int index) throws IndexOutOfBoundsException;

	int size();

	Expression getExpression(int index) throws IndexOutOfBoundsException;

	boolean isEmpty();
	
	void clear();
	
}
