package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.PackageFactory;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

import java.math.BigDecimal;

class ASTNumber extends ASTValueExpression
{
    public ASTNumber(int id)
    {
    	super(id);
    }

    /**
     * Converts the token's text to a number, trying <code>Integer</code> first and then
     *  <code>BigDecimal</code>. If the token cannot be converted a parse exception is raised.
     *  
     * @param token the number token.
     * @throws ParseException if the token text is not a number.
     */
    void setNumberFromToken(Token token) throws ParseException
    {
    	Number value = null ;
    	try
    	{
    		// Integer is tried first, so whole numbers in int range stay Integer. "12" becomes
    		// Integer 12, while "3000000000" or "1.5" fall through to BigDecimal.
    		value = Integer.valueOf(token.image);
    	}catch (Exception E)
    	{
    		
    	}
    	
    	if (value == null)
    	{
    		try
        	{
    			// BigDecimal accepts decimals and exponents such as "1.5E3".
    			value = new BigDecimal(token.image);
        	}catch (Exception E)
        	{
        		
        	}
    	}
    	
    	// Reaching here means neither form parsed; the number is left unset and the token is
    	// rejected.
    	if (value == null)
    		throw new ParseException("Could not construct number from token: " + token.image);
    	
    	this.number = value ;
    }

    /**
	 * Creates an expression node of the appropriate sub-type.
	 * 
	 * @return the expression node.
	 */
	@Override
	ValueExpression getExpression()
	{
		assert this.number != null;
		return PackageFactory.createLiteralExpression(this.number);
	}

	private Number number ;
}
