/*
 * Converts each child of a list node, in order, into a value expression and returns them as a
 * list.
 */
package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

import java.util.ArrayList;
import java.util.List;

class ASTExpressionList extends SimpleNode
{
    public ASTExpressionList(int id)
    {
    	super(id);
    }

    /**
	 * Retrieves the list of expressions.
	 * 
	 * @return the expression list.
	 */
	List<ValueExpression> getExpressionList()
	{
		assert this.children != null;
		// A new list is built on every call, so adding to or removing from it leaves the node's
		// children untouched.
		List<ValueExpression> expressionList = new ArrayList<ValueExpression>();
		for (Node child : this.children) {
			assert child instanceof ASTSimpleExpression;
			expressionList.add(((ASTSimpleExpression)child).getExpression());
		}
		return expressionList;
	}
}
