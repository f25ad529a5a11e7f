package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

import java.util.List;

class ASTInClause extends ASTNotableNode
{
    public ASTInClause(int id)
    {
    	super(id);
    }

    /**
	 * Returns a list of expressions to search for in a non-subquery "IN" clause.
	 * 
	 * @return the list of expressions.
	 */
	List<ValueExpression> getInList()
	{
		assert this.children != null && this.children.length == 1;
		assert this.children[0] instanceof ASTExpressionList;
		// The value list is always non-empty because ASTExpressionList asserts that it has
		// children.
		return ((ASTExpressionList)this.children[0]).getExpressionList();
	}
}
