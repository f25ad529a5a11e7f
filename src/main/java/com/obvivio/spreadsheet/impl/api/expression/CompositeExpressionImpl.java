/*
 * Adapts a core composite expression, a collection of child expressions, to the public composite
 * interface. Size, removal, emptiness and clearing pass straight to the wrapped core object, so
 * both views show the same children. Reads of children go through coreExpressionToAPIExpression,
 * which wraps each core child in the public type for its kind, tied to the same report.
 */
package com.obvivio.spreadsheet.impl.api.expression;

import com.obvivio.spreadsheet.api.expression.Expression;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.expression.CompositeExpression;

import java.util.ArrayList;
import java.util.List;

abstract public class CompositeExpressionImpl <T extends CompositeExpression> extends ExpressionImpl implements com.obvivio.spreadsheet.api.expression.CompositeExpression
{
    /**
     * The core composite that owns the children; every method here reads or changes it rather than
     * keeping a copy.
     */
    private final T compositeExpression;

    protected CompositeExpressionImpl( ReportImpl report, T compositeExpression )
    {
        super(report);
        this.compositeExpression = compositeExpression;
    }

    public T getCoreExpression()
    {
        return compositeExpression;
    }

    @Override
    public Iterable<Expression> getExpressions()
    {
        // A new list is built on each call, so adding to or removing from the returned list leaves
        // the core composite unchanged, though its wrappers still point at the core children.
        List<Expression> list = new ArrayList<Expression>();
        for( com.obvivio.spreadsheet.impl.report.expression.Expression expression : compositeExpression )
        {
            list.add( coreExpressionToAPIExpression( expression ) );
        }
        return list;
    }

    @Override
    public void removeExpression( int index )
            throws IndexOutOfBoundsException
    {
        compositeExpression.removeExpression( index );
    }

    @Override
    public int size()
    {
        return compositeExpression.size();
    }

    @Override
    public Expression getExpression( int index )
            throws IndexOutOfBoundsException
    {
        return coreExpressionToAPIExpression( compositeExpression.getExpression( index ));
    }

    @Override
    public boolean isEmpty()
    {
        return compositeExpression.isEmpty();
    }

    @Override
    public void clear()
    {
        compositeExpression.clear();
    }
    /**
     * Kinds are tested in a fixed order (JavaScript, reference, SQL, literal) and the first match
     * decides the wrapper. A new wrapper is made on every call, so two calls for the same child
     * give distinct objects. A child of none of these kinds raises IllegalArgumentException.
     */
    protected Expression coreExpressionToAPIExpression( com.obvivio.spreadsheet.impl.report.expression.Expression expression )
    {
        if(expression.isJavaScript()) {
            return new JavaScriptExpressionImpl(getReport(), expression.asJavaScript());
        } else if(expression.isReference()) {
            return new ReferenceExpressionImpl(getReport(), expression.asReference());
        } else if( expression.isSQL()) {
            return new SQLExpressionImpl(getReport(), expression.asSQL() );
        } else if(expression.isLiteral()){
            return new LiteralExpressionImpl(getReport(), expression.asLiteral());
        } else {
            throw new IllegalArgumentException("The core expression must be javascript, reference, sql, or text");
        }
    }
}
