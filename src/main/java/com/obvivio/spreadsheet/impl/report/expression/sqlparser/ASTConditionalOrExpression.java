/*
 * Combines two or more parsed conditions into one boolean expression, joining each with Or.
 */
package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.BooleanExpression;
import com.obvivio.spreadsheet.impl.report.data.expression.BooleanOperator;
import com.obvivio.spreadsheet.impl.report.data.expression.Expression;
import com.obvivio.spreadsheet.impl.report.data.expression.PackageFactory;

class ASTConditionalOrExpression extends ASTBooleanExpression
{
    public ASTConditionalOrExpression(int id)
    {
    	super(id);
    }

    /**
	 * Creates an expression node of the appropriate sub-type.
	 * 
	 * @return the expression node.
	 */
	@Override
	BooleanExpression getExpression()
	{
		assert this.children != null && this.children.length >= 2;
		assert this.children[0] instanceof ASTExpression;
		Expression expression = ((ASTExpression)this.children[0]).getExpression();
		// Folds from left to right, so a OR b OR c becomes ((a Or b) Or c). The running value is
		// typed Expression because each child is only known to be an ASTExpression.
		for (int i = 1; i < this.children.length; i++) {
			assert this.children[i] instanceof ASTExpression;
			expression = PackageFactory.createBooleanOperationExpression(expression, BooleanOperator.Or, ((ASTExpression)this.children[i]).getExpression());
		}
		// With the asserted two or more children, the loop runs at least once, so the value being
		// cast comes from createBooleanOperationExpression rather than straight from the first
		// child.
		return (BooleanExpression)expression;
	}
}
