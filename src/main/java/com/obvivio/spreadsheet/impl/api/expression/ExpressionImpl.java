/*
 * Base for the public expression wrappers: it holds the report each wrapper belongs to and gives
 * default answers to the kind queries. Every isX method returns false and every asX method throws
 * IllegalStateException, so a subclass overrides only the pair for its own kind, and callers must
 * check isX before calling asX.
 */
package com.obvivio.spreadsheet.impl.api.expression;

import com.obvivio.spreadsheet.api.expression.CompositeExpression;
import com.obvivio.spreadsheet.api.expression.Expression;
import com.obvivio.spreadsheet.api.expression.JavaScriptExpression;
import com.obvivio.spreadsheet.api.expression.LiteralExpression;
import com.obvivio.spreadsheet.api.expression.ReferenceExpression;
import com.obvivio.spreadsheet.api.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.api.ReportImpl;

public abstract class ExpressionImpl implements Expression
{
    /**
     * Passed on to every wrapper a subclass creates, such as child or sheet wrappers, so they all
     * refer to the same report.
     */
    private final ReportImpl report;

    protected ExpressionImpl( ReportImpl report )
    {
        this.report = report;
    }

    public ReportImpl getReport()
    {
        return report;
    }

    @Override
    public boolean isSQL()
    {
        return false;
    }

    @Override
    public SQLExpression asSQL()
            throws IllegalStateException
    {
        throw new IllegalStateException("Program error: derived class must implement asSQL()" );
    }
    @Override
    public boolean isReference()
    {
        return false;
    }

    @Override
    public ReferenceExpression asReference()
            throws IllegalStateException
    {
        throw new IllegalStateException("Program error: derived class must implement asReference()" );
    }

    @Override
    public boolean isJavaScript()
    {
        return false;
    }

    @Override
    public JavaScriptExpression asJavaScript()
            throws IllegalStateException
    {
        throw new IllegalStateException("Program error: derived class must implement asJavaScript()" );
    }

    @Override
    public boolean isLiteral()
    {
        return false;
    }

    @Override
    public LiteralExpression asLiteral()
            throws IllegalStateException
    {
        throw new IllegalStateException("Program error: derived class must implement asLiteral()" );
    }

    /**
     * JavaScriptExpressionImpl overrides both this and asComposite, so it answers as JavaScript
     * and as composite at once.
     */
    @Override
    public boolean isComposite()
    {
        return false;
    }

    @Override
    public CompositeExpression asComposite()
            throws IllegalStateException
    {
       throw new IllegalStateException("Program error: derived class must implement asComposite()" );
    }

}
