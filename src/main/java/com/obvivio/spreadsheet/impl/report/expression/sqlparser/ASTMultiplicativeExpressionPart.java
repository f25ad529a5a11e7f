package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.Operator;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTMultiplicativeExpressionPart extends SimpleNode
{
    public ASTMultiplicativeExpressionPart(int id)
    {
    	super(id);
    }
    /**
     * Converts the string form of a multiplicative operator to its <code>Operator</code>.
     * @param value the operator text: "*" or "/".
     * @throws ParseException if the operator is not recognized.
     */
    void setOperator(String value) throws ParseException
    {
    	// Matching is exact. Anything other than "*" or "/" is rejected rather than defaulted.
    	if (value.equals("*"))
    		this.operator = Operator.Multiplication ;
    	else if (value.equals("/"))
    		this.operator = Operator.Division;
        else
            throw new ParseException("invalid operator '" + value + "'");
    }
    
    /**
     * Retrieves the <code>Operator</code> of this part.
     * @return the operator.
     */
    Operator getOperator()
    {
    	assert this.operator != null;
    	return this.operator ;
    }
    
    /**
     * Retrieve the expression
     * @return the operand expression.
     */
    ValueExpression getExpression()
    {
    	assert this.children != null && this.children.length == 1;
    	assert this.children[0] instanceof ASTValueExpression;
    	return ((ASTValueExpression)this.children[0]).getExpression();
    }
	

	private Operator operator ;
}
