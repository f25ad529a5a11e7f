/*
 * Holds the two bounds of a BETWEEN clause as its two child nodes, the low bound first and the
 * high bound second, with a NOT flag inherited from ASTNotableNode.
 */
package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTBetweenClause extends ASTNotableNode
{
    public ASTBetweenClause(int id)
    {
    	super(id);
    }

    /**
	 * Returns the lower bound of the "BETWEEN" clause.
	 * 
	 * @return the lower bound expression.
	 */
	ValueExpression getLowExpression()
	{
		assert this.children != null && this.children.length == 2;
		assert this.children[0] instanceof ASTValueExpression;
		return ((ASTValueExpression)this.children[0]).getExpression();
	}

	/**
	 * Reads the second child, so it relies on the same two-child shape as the lower bound.
	 */
	ValueExpression getHighExpression()
	{
		assert this.children != null && this.children.length == 2;
		assert this.children[1] instanceof ASTValueExpression;
		return ((ASTValueExpression)this.children[1]).getExpression();
	}
}
