/*
 * Expression carrying plain text, read with getText and replaced with setText.
 */
package com.obvivio.spreadsheet.api.expression;

public interface LiteralExpression extends Expression {
	
	void setText(String text) throws IllegalArgumentException;
	
	String getText();
	
}
