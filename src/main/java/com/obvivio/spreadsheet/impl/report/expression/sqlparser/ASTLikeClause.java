package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTLikeClause extends ASTNotableNode
{
    public ASTLikeClause(int id)
    {
    	super(id);
    }

    /**
	 * Retrieves the expression to search for in a non-subquery "...LIKE..." clause.
	 * 
	 * @return the pattern expression.
	 */
	ValueExpression getLikeExpression()
	{
		// The LIKE pattern must be a simple expression, not an arbitrary value expression.
		assert this.children != null && this.children.length == 1;
		assert this.children[0] instanceof ASTSimpleExpression;
		return ((ASTSimpleExpression)this.children[0]).getExpression();
	}

}
