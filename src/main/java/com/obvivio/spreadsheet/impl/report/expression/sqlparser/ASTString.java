package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.PackageFactory;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTString extends ASTValueExpression
{
    public ASTString(int id)
    {
    	super(id);
    }

    /**
     * Takes the string from a quoted token: the outer quotes are removed and each doubled
     * quote becomes one.
     * @param token the string literal token.
     */
    void setStringFromToken(Token token)
    {
    	// The first and last characters are dropped as quotes without being checked, so 'it''s'
    	// yields it's.
    	this.string = token.image.substring(1, token.image.length() - 1).replace("''", "'");
    }

    /**
	 * Creates an expression node of the appropriate sub-type.
	 * 
	 * @return the expression node.
	 */
	@Override
	ValueExpression getExpression()
	{
		assert this.string != null;
		return PackageFactory.createLiteralExpression(this.string);
	}

	private String string;
}
