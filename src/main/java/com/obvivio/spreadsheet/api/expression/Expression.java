/*
 * Common expression type built from paired tests and casts: each isX query tells whether this is
 * an SQL, reference, JavaScript, literal or composite expression, and the matching asX returns it
 * as that type while declaring IllegalStateException.
 */
package com.obvivio.spreadsheet.api.expression;

public interface Expression {
	
	boolean isSQL();
	
	SQLExpression asSQL() throws IllegalStateException;
	
	boolean isReference();
	
	ReferenceExpression asReference() throws IllegalStateException;
	
	boolean isJavaScript();
	
	JavaScriptExpression asJavaScript() throws IllegalStateException;
	
	boolean isLiteral();
	
	LiteralExpression asLiteral() throws IllegalStateException;
	
	boolean isComposite();
	
	CompositeExpression asComposite() throws IllegalStateException;
	
}
