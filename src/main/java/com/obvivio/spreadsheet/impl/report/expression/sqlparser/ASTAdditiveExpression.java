/*
 * Turns a chain of two or more additive operands into one value expression, folding each operator
 * part onto the result built so far.
 */
package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.PackageFactory;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTAdditiveExpression extends ASTValueExpression
{
    public ASTAdditiveExpression(int id)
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
		assert this.children != null && this.children.length >= 2;
		assert this.children[0] instanceof ASTValueExpression;
		ValueExpression expression = ((ASTValueExpression)this.children[0]).getExpression();
		// Folds from left to right, so a - b + c becomes ((a Subtraction b) Addition c). Each part
		// node supplies both its operator and its operand.
		for (int i = 1; i < this.children.length; i++) {
			assert this.children[i] instanceof ASTAdditiveExpressionPart;
			expression = PackageFactory.createOperationExpression(expression, ((ASTAdditiveExpressionPart)this.children[i]).getOperator(), ((ASTAdditiveExpressionPart)this.children[i]).getExpression());
		}
		return expression;
	}
}
