/*
 * Base of the parse nodes that each build one value expression through getExpression.
 */
package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

abstract class ASTValueExpression extends ASTExpression
{
    public ASTValueExpression(int id)
    {
    	super(id);
    }

	@Override
	abstract ValueExpression getExpression();
}
