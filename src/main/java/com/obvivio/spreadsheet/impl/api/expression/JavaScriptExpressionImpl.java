/*
 * Public wrapper for a core JavaScript expression, a composite whose children are added as SQL or
 * script pieces. Each insert runs on the core object, and the new core child it returns is wrapped
 * with this expression's report. It answers true both as JavaScript and as composite.
 */
package com.obvivio.spreadsheet.impl.api.expression;

import com.obvivio.spreadsheet.api.expression.CompositeExpression;
import com.obvivio.spreadsheet.api.expression.LiteralExpression;
import com.obvivio.spreadsheet.api.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.expression.JavaScriptExpression;

public class JavaScriptExpressionImpl extends CompositeExpressionImpl<JavaScriptExpression> implements com.obvivio.spreadsheet.api.expression.JavaScriptExpression
{
    JavaScriptExpressionImpl( ReportImpl report, JavaScriptExpression expression )
    {
        super( report, expression );
    }

    @Override
    public SQLExpression insertSQL( int index, String sql )
            throws IllegalArgumentException, IndexOutOfBoundsException
    {
        // Index and text checks behind the declared exceptions happen in the core insertSQL. The
        // result wraps whatever core object that call returns.
        return new SQLExpressionImpl( getReport() , getCoreExpression().insertSQL( index,  sql) );
    }

    @Override
    public LiteralExpression insertScript( int index, String script )
            throws IllegalArgumentException, IndexOutOfBoundsException
    {
        // Script text is inserted as a literal piece, so the caller gets a literal wrapper, not a
        // JavaScript one.
        return new LiteralExpressionImpl( getReport(), getCoreExpression().insertScript( index, script ));
    }

    @Override
    public boolean isJavaScript()
    {
        return true;
    }

    @Override
    public com.obvivio.spreadsheet.api.expression.JavaScriptExpression asJavaScript()
            throws IllegalStateException
    {
        return this;
    }

    @Override
    public boolean isComposite()
    {
        return true;
    }

    @Override
    public CompositeExpression asComposite()
            throws IllegalStateException
    {
        return this;
    }
}
