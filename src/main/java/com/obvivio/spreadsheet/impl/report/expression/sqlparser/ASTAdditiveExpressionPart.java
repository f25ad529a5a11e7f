package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.Operator;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTAdditiveExpressionPart extends SimpleNode
{
    public ASTAdditiveExpressionPart(int id)
    {
    	super(id);
    }

    /**
     * Converts the string form of an additive operator to its <code>Operator</code>.
     * @param value the operator text: "+", "-" or "||".
     * @throws ParseException if the operator is not recognized.
     */
    void setOperator(String value) throws ParseException
    {
    	// Matching is exact and case-sensitive. An unset operator stays null until this succeeds.
    	if (value.equals("+"))
    		this.operator = Operator.Addition ;
    	else if (value.equals("-"))
    		this.operator = Operator.Subtraction;
    	else if (value.equals("||"))
    		this.operator = Operator.Concatenation ;
        else
            throw new ParseException("invalid operator '" + value + "'");
    }
    
    /**
     * Retrieves the <code>Operator</code> of this part.
     * @return the operator.
     */
    Operator getOperator()
    {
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
	
	/**
	 * Remains null if setOperator was never called or threw.
	 */
	private Operator operator ;

}
