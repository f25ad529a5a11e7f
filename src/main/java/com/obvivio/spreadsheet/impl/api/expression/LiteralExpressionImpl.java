/*
 * Public wrapper for a core literal expression: text reads and writes go straight to the core
 * object, and it answers true only to the literal kind query.
 */
package com.obvivio.spreadsheet.impl.api.expression;

import com.obvivio.spreadsheet.api.expression.LiteralExpression;
import com.obvivio.spreadsheet.impl.api.ReportImpl;

public class LiteralExpressionImpl extends ExpressionImpl implements LiteralExpression
{
    private final com.obvivio.spreadsheet.impl.report.expression.LiteralExpression literalExpression;

    LiteralExpressionImpl( ReportImpl report, com.obvivio.spreadsheet.impl.report.expression.LiteralExpression literalExpression )
    {
        super( report );
        this.literalExpression = literalExpression;
    }

    @Override
    public void setText( String text )
            throws IllegalArgumentException
    {
        // Any check behind the declared IllegalArgumentException is made by the core setText;
        // nothing is kept in this wrapper.
        literalExpression.setText( text );
    }

    @Override
    public String getText()
    {
        return literalExpression.getText();
    }

    @Override
    public boolean isLiteral()
    {
        return true;
    }

    @Override
    public LiteralExpression asLiteral()
            throws IllegalStateException
    {
        return this;
    }
}
