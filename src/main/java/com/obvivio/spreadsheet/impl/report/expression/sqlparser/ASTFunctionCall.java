package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.FunctionExpression;
import com.obvivio.spreadsheet.impl.report.data.expression.PackageFactory;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

import java.util.Arrays;

class ASTFunctionCall extends ASTValueExpression
{
    public ASTFunctionCall(int id)
    {
    	super(id);
    }

    void setFunctionName(String name) throws ParseException
    {
    	checkFunctionName(name);
    	this.functionName = name;
    }
 
    /**
     * Checks that the function name, ignoring case, is one of the known functions.
     * @param name the function name.
     * @throws ParseException if the function name is not recognized.
     */
    private void checkFunctionName(String name) throws ParseException
    {
    	// The search depends on FUNCTIONS staying sorted, since binarySearch gives undefined
    	// results on unsorted input. Uppercasing makes the match case-insensitive, so "sum" is
    	// accepted.
    	if (Arrays.binarySearch(FUNCTIONS, name.toUpperCase()) < 0)
    		throw new ParseException("Unrecognized function name");

    }

    /**
	 * Creates an expression node of the appropriate sub-type.
	 * 
	 * @return the expression node.
	 */
	@Override
	ValueExpression getExpression()
	{
		// A call with no arguments has no children at all, rather than an empty expression list.
		assert this.children == null || this.children.length == 1;

		// The stored name keeps the caller's case, so it is uppercased again here to match the
		// canonical form.
		FunctionExpression functionExpression = PackageFactory.createFunctionExpression(this.functionName.toUpperCase());
		if (this.children != null) {
			assert this.children[0] instanceof ASTExpressionList;
			ASTExpressionList expressionList = (ASTExpressionList)this.children[0];
			for (Node child : expressionList.children) {
				assert child instanceof ASTSimpleExpression;
				ASTSimpleExpression simpleExpression = (ASTSimpleExpression)child;
				functionExpression.addParameter(simpleExpression.getExpression());
			}
		}
		return functionExpression;
	}
	
	private String functionName ;
    
    /** The known function names in upper case, kept sorted for binary searching. */
    private static String[] FUNCTIONS =
    	{
    		"AVG", "COALESCE", "COUNT", "GETDATE", "MAX", "MIN", "SUM", "YEAR" 

    	};
}
