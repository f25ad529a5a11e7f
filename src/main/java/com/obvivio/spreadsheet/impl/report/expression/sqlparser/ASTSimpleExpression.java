package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTSimpleExpression extends ASTValueExpression
{
    public ASTSimpleExpression(int id)
    {
    	super(id);
    }

    /**
	 * Creates an expression node of the appropriate sub-type.
	 * 
	 * @return the expression node.
	 */
	@Override
	ValueExpression getExpression()
	{
		// A simple expression wraps one arithmetic expression and forwards to it.
		assert this.children != null && this.children.length == 1;
		assert this.children[0] instanceof ASTValueExpression;
		// The cast relies on the single child being a value node; any other node fails here with
		// ClassCastException.
		return ((ASTValueExpression)this.children[0]).getExpression();
	}
}
