package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.PackageFactory;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTIsNullClause extends ASTNotableNode
{
    public ASTIsNullClause(int id)
    {
    	super(id);
    }
    
    /**
	 * Retrieves the expression to compare against in an "IS NULL" or "IS NOT NULL" clause.
	 * 
	 * @return a literal expression holding <code>null</code>.
	 */
	ValueExpression getNullExpression()
	{
		// The null literal stands for the comparison target. Negation is carried separately
		// through isNot.
		return PackageFactory.createLiteralExpression(null);
	}
}
