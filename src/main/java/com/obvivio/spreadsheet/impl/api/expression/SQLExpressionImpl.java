/*
 * Public wrapper for a core SQL expression: the SQL text is read and written straight on the core
 * object, and it answers true only to the SQL kind query.
 */
package com.obvivio.spreadsheet.impl.api.expression;

import com.obvivio.spreadsheet.api.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.api.ReportImpl;

public class SQLExpressionImpl extends ExpressionImpl implements SQLExpression
{
    private final com.obvivio.spreadsheet.impl.report.expression.SQLExpression sqlExpression;

    SQLExpressionImpl( ReportImpl report, com.obvivio.spreadsheet.impl.report.expression.SQLExpression sqlExpression )
    {
        super( report );
        this.sqlExpression = sqlExpression;
    }

    @Override
    public String getSQL()
    {
        return sqlExpression.getSQL();
    }

    @Override
    public void setSQL( String sql )
    {
        // The text is passed on unchanged; no check is made in this wrapper.
        sqlExpression.setSQL( sql );
    }

    @Override
    public boolean isSQL()
    {
        return true;
    }

    @Override
    public SQLExpression asSQL()
            throws IllegalStateException
    {
        return this;
    }
}
