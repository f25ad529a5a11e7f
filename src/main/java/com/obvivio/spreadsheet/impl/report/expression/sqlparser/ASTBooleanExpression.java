/*
 * Base for expression nodes whose conversion must yield a boolean expression rather than a general
 * one.
 */
package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.BooleanExpression;

abstract class ASTBooleanExpression extends ASTExpression
{
	public ASTBooleanExpression(int id)
    {
    	super(id);
    }
	
	@Override
	abstract BooleanExpression getExpression();
}
