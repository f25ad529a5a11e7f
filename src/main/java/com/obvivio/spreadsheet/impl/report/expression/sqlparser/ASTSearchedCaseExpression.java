package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.Expression;
import com.obvivio.spreadsheet.impl.report.data.expression.PackageFactory;
import com.obvivio.spreadsheet.impl.report.data.expression.SearchedCaseExpression;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTSearchedCaseExpression extends ASTValueExpression
{
    public ASTSearchedCaseExpression(int id)
    {
    	super(id);
    }

    /**
     * This must be set before getExpression. If an ELSE child is left unflagged, the pair count is
     * odd and the assertion fails.
     */
    void setHasElse(boolean hasElse)
    {
    	this.hasElse = hasElse;
    }

    /**
	 * Creates a searched CASE from the children: each WHEN condition and THEN value, then the
	 * ELSE if there is one.
	 * 
	 * @return the expression node.
	 * @throws IllegalArgumentException if a WHEN is not a condition.
	 */
	@Override
	ValueExpression getExpression()
	{
		// The ELSE is the last child and stays out of the pairs: five children with an ELSE give
		// count 4, two WHEN/THEN pairs, and the ELSE at index 4.
		int count = this.hasElse ? this.children.length - 1 : this.children.length;
		assert count >= 2 && count % 2 == 0;
		SearchedCaseExpression caseExpression = PackageFactory.createSearchedCaseExpression();
		for (int i = 0; i < count; i += 2) {
			Expression when = ((ASTExpression)this.children[i]).getExpression();
			// A WHEN that yields a value rather than a condition is refused here.
			if (!when.isBoolean())
				throw new IllegalArgumentException("WHEN must be a condition");
			caseExpression.addWhenThen(when.asBoolean(), ((ASTValueExpression)this.children[i + 1]).getExpression());
		}
		if (this.hasElse)
			caseExpression.setElse(((ASTValueExpression)this.children[count]).getExpression());
		return caseExpression;
	}

	private boolean hasElse;
}
