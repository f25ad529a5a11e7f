package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.PackageFactory;
import com.obvivio.spreadsheet.impl.report.data.expression.SimpleCaseExpression;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTSimpleCaseExpression extends ASTValueExpression
{
    public ASTSimpleCaseExpression(int id)
    {
    	super(id);
    }

    void setHasElse(boolean hasElse)
    {
    	this.hasElse = hasElse;
    }

    /**
	 * Creates a simple CASE from the children: the operand, then each WHEN and THEN, then the
	 * ELSE if there is one.
	 * 
	 * @return the expression node.
	 */
	@Override
	ValueExpression getExpression()
	{
		// CASE x WHEN 1 THEN 'a' ELSE 'b' END has four children, so count is 3: the operand at 0,
		// the pair at 1-2, the ELSE at 3.
		int count = this.hasElse ? this.children.length - 1 : this.children.length;
		assert count >= 3 && count % 2 == 1;
		SimpleCaseExpression caseExpression = PackageFactory.createSimpleCaseExpression(value(0));
		// The loop starts at 1 because child 0 is the operand.
		for (int i = 1; i < count; i += 2)
			caseExpression.addWhenThen(value(i), value(i + 1));
		if (this.hasElse)
			caseExpression.setElse(value(count));
		return caseExpression;
	}

	private ValueExpression value(int index)
	{
		assert this.children[index] instanceof ASTValueExpression;
		return ((ASTValueExpression)this.children[index]).getExpression();
	}

	private boolean hasElse;
}
