/*
 * A composite expression for chart data whose parts checkExpression limits to literal, SQL,
 * reference and composite expressions. The insert methods pass straight through to
 * CompositeExpression. insertReference always sets the four flags after the row and column bounds
 * to true, and insertList places a new, empty ListExpression. DataExpressionCopier creates an
 * empty instance, registers it, and then copies the parts into it.
 */
package com.obvivio.spreadsheet.impl.report.design.charts;

import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.expression.CompositeExpression;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.report.expression.LiteralExpression;
import com.obvivio.spreadsheet.impl.report.expression.ReferenceExpression;
import com.obvivio.spreadsheet.impl.report.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.util.AbstractCopier;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * Data expressions may only contain literal expressions, list expressions,
 * SQL expressions and reference expressions.
 */
public class DataExpression extends CompositeExpression implements Copyable<DataExpression> {

    DataExpression() {
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object other) {
        // Returns false for any object that is not a DataExpression, even when its parts would
        // match.
        return other instanceof DataExpression && super.equals(other);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Reuses the composite hash, which stays consistent with equals because equals only adds a
        // type check before deferring to the parent.
        return super.hashCode();
    }
    
    
    public LiteralExpression insertLiteral(int position, String literal) throws IndexOutOfBoundsException {
        return super.insertLiteral(position, literal);
    }
    
    public ReferenceExpression insertReference(int pos, Sheet sheet, int fromRow, int fromColumn, int toRow, int toColumn) {
        // Callers give only the sheet and the bounds; each of the four flags following fromRow,
        // fromColumn, toRow and toColumn is fixed to true.
        return super.insertReference(pos, sheet, fromRow, true, fromColumn, true, toRow, true, toColumn, true);
    }


    public SQLExpression insertSQL(int position, String sql) throws IllegalArgumentException, IndexOutOfBoundsException {
        return super.insertSQL(position, sql);
    }

    public ListExpression insertList(int pos) {
        ListExpression newExp = new ListExpression();
        // The list is returned empty so the caller can fill it; it accepts only literals and SQL.
        insertExpression(pos, newExp);
        return newExp;
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
	public Copier<DataExpression> getCopier() {
        return new DataExpressionCopier();
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
	@Override
    public AbstractCopier<Expression> getAbstractCopier() {
        return new DataExpressionCopier();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void checkExpression(Expression exp) throws IllegalArgumentException {
        // isComposite is the test that admits list expressions; it lets through any other
        // composite as well.
        if (!exp.isLiteral() && !exp.isSQL() && !exp.isReference() && !exp.isComposite()) {
            throw new IllegalArgumentException("Only literal, sql, reference and list expressions can be added to a data expression");
        }
    }
    
    
    private class DataExpressionCopier extends Copier<DataExpression> implements AbstractCopier<Expression> {

        /**
         * {@inheritDoc}
         */
        @Override
        public DataExpression makeDeepCopy(CopyInfo copies) {
            DataExpression copy = new DataExpression();
            // The copy is registered before copyParts runs, so the copy info already maps this
            // expression to its copy while the parts are copied.
            registerCopy(copies, DataExpression.this, copy);
            
            copyParts(this, copies, copy);
            
            return copy;
        }          
        
        /**
         * {@inheritDoc}
         */
        @Override
        public boolean continueCopy(CopyInfo copies, int counter) {
        	// Sets the copy context to the copy being built before the base class continues the
        	// copy; counter is passed on unchanged.
        	setCopyContext(copies, getTheCopy());
        	return super.continueCopy(copies, counter);
        }

        @Override
        public Expression makeAbstractDeepCopy(CopyInfo copies) {
            return makeDeepCopy(copies);
        }

        
    }
}
