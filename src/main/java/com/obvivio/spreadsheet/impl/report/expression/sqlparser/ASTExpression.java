package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.Expression;

class ASTExpression extends SimpleNode
{
    public ASTExpression(int id)
    {
    	super(id);
    }
    
    /**
	 * Creates an expression node of the appropriate sub-type.
	 * 
	 * @return the expression node.
	 */
	Expression getExpression()
	{
		// A generic expression node only forwards to its single child. Subclasses override this
		// when they combine operands.
		assert this.children != null && this.children.length == 1;
		assert this.children[0] instanceof ASTExpression;
		return ((ASTExpression)this.children[0]).getExpression();
	}
}
