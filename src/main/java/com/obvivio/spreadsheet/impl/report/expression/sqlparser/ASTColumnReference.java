package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.PackageFactory;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

import java.util.ArrayList;
import java.util.List;

class ASTColumnReference extends ASTValueExpression
{
    public ASTColumnReference(int id)
    {
    	super(id);
    }

    /**
     * Adds the next part of the reference, removing the quotes of a quoted identifier.
     * @param token the identifier token.
     */
    void addIdentifier(Token token)
    {
    	String image = token.image;
    	// A quoted part loses its outer quotes and has each doubled quote halved. Unquoted parts
    	// are kept as written, case included.
    	if (image.startsWith("\""))
    		image = image.substring(1, image.length() - 1).replace("\"\"", "\"");
    	this.identifiers.add(image);
    }

    /**
	 * Creates a column expression: the last part is the column name, and the parts before it,
	 * joined with dots, are the table alias (a data object path such as Order.Customer).
	 * 
	 * @return the expression node.
	 */
	@Override
	ValueExpression getExpression()
	{
		assert this.identifiers.size() >= 2;
		int last = this.identifiers.size() - 1;
		// Order.Customer.Name gives the alias Order.Customer and the column Name.
		return PackageFactory.createColumnExpression(String.join(".", this.identifiers.subList(0, last)), this.identifiers.get(last));
	}

	private final List<String> identifiers = new ArrayList<String>();
}
