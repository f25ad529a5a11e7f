/*
 * Base for clause nodes that can be negated. Its NOT flag stays false until setNot is called.
 */
package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

class ASTNotableNode extends SimpleNode
{
    public ASTNotableNode(int id)
    {
    	super(id);
    }

	void setNot(boolean isNot)
	{
		this.isNot = isNot;
	}
	
	boolean isNot()
	{
		return isNot;
	}
	
	private boolean isNot;
}
