package com.obvivio.spreadsheet.impl.report.design.charts;

import com.obvivio.spreadsheet.impl.report.expression.CompositeExpression;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.report.expression.LiteralExpression;
import com.obvivio.spreadsheet.impl.report.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.util.AbstractCopier;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * This class is the representation of list expressions within
 * series and category expressions.  List expressions may only
 * contain literal expressions and SQL expressions.
 */
public final class ListExpression extends CompositeExpression implements Copyable<ListExpression> {

    ListExpression() {
    }
     
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object other) {
        // The class check keeps data expressions with the same parts from counting as equal to
        // this list.
        return other instanceof ListExpression && super.equals(other);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }
    
    /**
     * Inserts a new literal expression into the list expression at the
     * given index.
     * 
     * @param index
     *            The index of where to insert the new expression.
     * @param text
     *            The text of the new literal.
     * @return The newly inserted literal expression.
     * @throws IndexOutOfBoundsException Thrown when an invalid index was passed in.
     * 
     */
    public LiteralExpression insertLiteral(int index, String text) throws IndexOutOfBoundsException {
        return super.insertLiteral(index, text);
    }
    
    /**
     * Inserts a new SQL expression into the list expression.
     * 
     * @param index
     *            The index of where to insert the new expression.
     * @param sql
     *            The SQL text of the new query.
     * @return The newly inserted query.
     * @throws IndexOutOfBoundsException Thrown when an invalid index was passed in.
     * @throws IllegalArgumentException Thrown when an invalid SQL expression was passed in.
     */
    public SQLExpression insertSQL(int index, String sql) throws IllegalArgumentException, IndexOutOfBoundsException {
        return super.insertSQL(index, sql);
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public Copier<ListExpression> getCopier() {
        return new ListExpressionCopier();
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public AbstractCopier<Expression> getAbstractCopier() {
        return new ListExpressionCopier();
    }
    
    /**
     * Throws an <code>IllegalArgumentException</code> when an invalid expression is added: literal or sql only.
     * 
     * @param exp The expression to add.
     * @throws IllegalArgumentException when an invalid expression is added: literal or sql only.
     * 
     */
    @Override
    protected void checkExpression(Expression exp) throws IllegalArgumentException {
        // Composite expressions are rejected, so lists cannot be nested, unlike in DataExpression.
        if (!exp.isLiteral() && !exp.isSQL()) {
            throw new IllegalArgumentException("Only literal expressions and sql expressions can be added to a list expression");
        }
    }

    private class ListExpressionCopier extends Copier<ListExpression> implements AbstractCopier<Expression> {

        /**
         * {@inheritDoc}
         */
        @Override
        public ListExpression makeDeepCopy(CopyInfo copies) {
            ListExpression copy = new ListExpression();
            registerCopy(copies, ListExpression.this, copy);
            
            // The parts are copied after registration, so parts that refer back to this list map
            // to the copy.
            copyParts(this, copies, copy);
            
            return copy;
        }        
        
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean continueCopy(CopyInfo copies, int counter) {
        	// The copy context is set to the new list before each continued step, so copied parts
        	// attach to the copy.
        	setCopyContext(copies, getTheCopy());
        	return super.continueCopy(copies, counter);
        }

        @Override
        public Expression makeAbstractDeepCopy(CopyInfo copies) {
            return makeDeepCopy(copies);
        }
        
    }    
}
