package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTPrimaryExpression extends ASTValueExpression
{
    public ASTPrimaryExpression(int id)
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
		// A primary expression forwards to its single child, such as a number or a function call.
		assert this.children != null && this.children.length == 1;
		assert this.children[0] instanceof ASTValueExpression;
		return ((ASTValueExpression)this.children[0]).getExpression();
	}
}
