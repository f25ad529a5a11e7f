package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.PackageFactory;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTNull extends ASTValueExpression
{
    public ASTNull(int id)
    {
    	super(id);
    }

    /**
	 * Creates a literal expression holding <code>null</code>.
	 * 
	 * @return the expression node.
	 */
	@Override
	ValueExpression getExpression()
	{
		// The null value stands for SQL NULL, not for a missing expression.
		return PackageFactory.createLiteralExpression(null);
	}
}
