package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.expression.BurstModifier;
import com.obvivio.spreadsheet.impl.report.expression.CompositeExpression;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.report.expression.JavaScriptExpression;
import com.obvivio.spreadsheet.impl.report.expression.LiteralExpression;
import com.obvivio.spreadsheet.impl.report.expression.ReferenceExpression;
import com.obvivio.spreadsheet.impl.report.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.util.AbstractCopier;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * A collection of heterogeneous expression (or expression parts) held by a cell.
 * This an expression collection of only the following types: excel, sql, reference and javascript.
 *
 */
public class CellContent extends CompositeExpression implements Copyable<CellContent>
{
    /**
     * A leading '=' marks formula content and a leading apostrophe marks text content.
     */
    private static final char FORMULA = '=';
    private static final char STRING = '\'';

    /**
     * Only a cell object can instantiate a cell content.
     */
    CellContent()
    {
    }

    @Override
    public boolean equals(Object arg0)
    {
        // The type check stops a plain composite expression with the same parts from comparing
        // equal to a cell content.
        return arg0 instanceof CellContent && super.equals(arg0);
    }

    @Override
    public int hashCode()
    {
        // Overridden along with equals so both stay consistent with the parent's part-based
        // equality.
        return super.hashCode();
    }

    /**
     * Returns true if this cell content starts with the character '='.
     *
     * @return boolean
     */
    public boolean isFormula()
    {
        return startsWith(FORMULA);
    }

    /**
     * Returns true if this cell content starts with the character '\''.
     *
     * @return boolean
     */
    public boolean isString()
    {
        return startsWith(STRING);
    }

    /**
     * Insert a literal that is a complete Excel expression at the specified position.
     *
     * @param pos  The position at which to insert the excel.
     * @param text Excel expression text.
     * @return The excel expression that was inserted.
     * @throws IndexOutOfBoundsException If the position is out of bounds.
     * @throws IllegalArgumentException  If the excel expression is invalid.
     */
    public LiteralExpression insertExcel(int pos, String text)
        throws IllegalArgumentException, IndexOutOfBoundsException
    {
        // Excel text is stored as a plain literal; the part type is still checked by
        // checkExpression.
        return super.insertLiteral(pos, text);
    }

    /**
     * Insert a SQL expression at the specified position.
     *
     * @param pos  The position at which to insert the SQL expression.
     * @param text SQL expression text.
     * @throws IndexOutOfBoundsException If the position is out of bounds.
     * @throws IllegalArgumentException  If the SQL expression is invalid.
     */
    @Override
    public SQLExpression insertSQL(int pos, String text) throws IllegalArgumentException,
        IndexOutOfBoundsException
    {
        // Overridden so that insertions on a cell content still go through checkExpression.
        return super.insertSQL(pos, text);
    }

    /**
     * Insert a reference expression that is a complete reference expression at
     * the specified position.
     *
     * @param pos            The position at which to insert the reference expression.
     * @param contextSheet   The sheet object containing this report expression for
     *                       reference lookups.
     * @param startRowNumber Row number for upper left-hand corner of reference.
     * @param startColumn    Column number for upper left-hand corner of reference.
     * @param endRowNumber   Row number for lower right-hand corner of reference.
     * @param endColumn      Column number for lower right-hand corner of reference.
     * @return The reference expression that was inserted.
     */
    @Override
    public ReferenceExpression insertReference(int pos, Sheet contextSheet, int startRowNumber,
                                               int startColumn, int endRowNumber, int endColumn)
    {
        // The reference is resolved against contextSheet using the given corners.
        return super.insertReference(pos, contextSheet, startRowNumber, startColumn, endRowNumber, endColumn);
    }

    /**
     * Insert a reference expression that is a complete reference expression at
     * the specified position.
     *
     * @param pos                The position at which to insert the reference expression.
     * @param contextSheet       The sheet object containing this report expression for
     *                           reference lookups.
     * @param startRowNumber     Row number for upper left-hand corner of reference.
     * @param startRowAbsolute   Sets whether startRowNumber is absolute or relative
     *                           reference.
     * @param startColumn        Column number for upper left-hand corner of reference.
     * @param startColumnAbsolute  Sets whether startColumn is absolute or relative
     *                           reference.
     * @param endRowNumber       Row number for lower right-hand corner of reference
     * @param endRowAbsolute     Sets whether endRowNumber is absolute or relative
     *                           reference.
     * @param endColumn          Column number for lower right-hand corner of reference.
     * @param endColumnAbsolute  Sets whether endColumn is absolute or relative
     *                           reference.
     * @return The reference expression that was inserted.
     */
    @Override
    public ReferenceExpression insertReference(int pos, Sheet contextSheet, int startRowNumber,
                                               boolean startRowAbsolute, int startColumn, boolean startColumnAbsolute,
                                               int endRowNumber, boolean endRowAbsolute, int endColumn,
                                               boolean endColumnAbsolute)
    {
        // The absolute flags mark which corner coordinates stay fixed rather than relative.
        return super.insertReference(pos, contextSheet,
                                     startRowNumber, startRowAbsolute, startColumn, startColumnAbsolute,
                                     endRowNumber, endRowAbsolute, endColumn, endColumnAbsolute);
    }

    /**
     * Insert a reference expression that is a complete reference expression at
     * the specified position.
     *
     * @param pos            The position at which to insert the reference expression.
     * @param contextSheet   The sheet object containing this report expression for
     *                       reference lookups.
     * @param startRowNumber Row number for upper left-hand corner of reference.
     * @param startColumn    Column number for upper left-hand corner of reference.
     * @param endRowNumber   Row number for lower right-hand corner of reference
     * @param endColumn      Column number for lower right-hand corner of reference.
     * @param startBurster   Optional start expression for burster reference.
     * @param endBurster     Optional end expression for burster reference.
     * @return The reference expression that was inserted.
     */
    @Override
    public ReferenceExpression insertReference(int pos, Sheet contextSheet, int startRowNumber,
                                               int startColumn, int endRowNumber, int endColumn,
                                               BurstModifier startBurster, BurstModifier endBurster)
    {
        // The burst modifiers are optional and may be null.
        return super.insertReference(pos, contextSheet,
                                     startRowNumber, startColumn, endRowNumber, endColumn,
                                     startBurster, endBurster);
    }

    /**
     * Insert a reference expression that is a complete reference expression at
     * the specified position.
     *
     * @param pos                The position at which to insert the reference expression.
     * @param contextSheet       The sheet object containing this report expression for
     *                           reference lookups.
     * @param startRowNumber     Row number for upper left-hand corner of reference.
     * @param startRowAbsolute   Sets whether startRowNumber is absolute or relative
     *                           reference.
     * @param startColumn        Column number for upper left-hand corner of reference.
     * @param startColumnAbsolute  Sets whether startColumn is absolute or relative
     *                           reference.
     * @param endRowNumber       Row number for lower right-hand corner of reference
     * @param endRowAbsolute     Sets whether endRowNumber is absolute or relative
     *                           reference.
     * @param endColumn          Column number for lower right-hand corner of reference.
     * @param endColumnAbsolute Sets whether endColumn is absolute or relative
     *                          reference.
     * @param startBurster       Optional start expression for burster reference.
     * @param endBurster         Optional end expression for burster reference.
     * @return The reference expression that was inserted.
     */
    @Override
    public ReferenceExpression insertReference(int pos, Sheet contextSheet, int startRowNumber,
                                               boolean startRowAbsolute, int startColumn, boolean startColumnAbsolute,
                                               int endRowNumber, boolean endRowAbsolute, int endColumn,
                                               boolean endColumnAbsolute,
                                               BurstModifier startBurster, BurstModifier endBurster)
    {
        // This form takes both the absolute flags and the burst modifiers.
        return super.insertReference(pos, contextSheet, startRowNumber, startRowAbsolute, startColumn,
                                     startColumnAbsolute, endRowNumber, endRowAbsolute, endColumn, endColumnAbsolute,
                                     startBurster, endBurster);
    }

    /**
     * Insert a literal that is a complete JavaScript expression at the specified position.
     *
     * @param pos  The position at which to insert the JavaScript.
     * @param text JavaScript expression text.
     * @return The JavaScript expression that was inserted.
     * @throws IndexOutOfBoundsException If the position is out of bounds.
     * @throws IllegalArgumentException  If the JavaScript expression is invalid.
     */
    @Override
    public JavaScriptExpression insertJavaScript(int pos, String text)
        throws IllegalArgumentException, IndexOutOfBoundsException
    {
        // The text is checked as a JavaScript part before it is added.
        return super.insertJavaScript(pos, text);
    }

    /**
     * Add a composite expression that is an empty JavaScript expression at the specified position.
     *
     * @param position The position at which to insert the JavaScript.
     * @throws IndexOutOfBoundsException If the position is out of bounds.
     * @throws IllegalArgumentException  If the JavaScript expression is invalid.
     */
    @Override
    public JavaScriptExpression insertJavaScript(int position) throws IllegalArgumentException,
        IndexOutOfBoundsException
    {
        // The inserted JavaScript expression starts empty and is filled in later.
        return super.insertJavaScript(position);
    }

    /**
     * Returns a copier for this cell content.
     *
     * @return A copier for this cell content.
     */
    @Override
    public Copier<CellContent> getCopier()
    {
        // Each call makes a new copier, so every copy starts with fresh copier state.
        return new CellContentCopier();
    }

    /**
     * Returns an abstract copier.
     *
     * @return An abstract copier
     */
    @Override
    public AbstractCopier<Expression> getAbstractCopier()
    {
        // Returns the same copier type, so copying through the Expression interface also gives a
        // CellContent.
        return new CellContentCopier();
    }

    /**
     * Returns whether the parts up to the first non-empty literal are literals and if so whether
     * that literal starts with the given prefix.
     *
     * @param prefix the character to search for.
     * @return <code>true</code> if the first non-empty text of this expression begins with
     *         the given prefix; <code>false</code> otherwise.
     */
    private boolean startsWith(char prefix)
    {
        // Leading empty literals are skipped; the first literal with text decides the result.
        for (int i = 0; i < size(); ++i)
        {
            Expression part = getExpression(i);
            if (!part.isLiteral())
            {
                // A non-literal before any text means no prefix; for example, a reference followed
                // by "=x" is not a formula.
                return false;
            }

            // Example: parts "", "=A1" match '=' because the empty part is skipped and the
            // decision comes from "=A1".
            String str = part.asLiteral().getText();
            if (str.length() > 0)
            {
                return str.charAt(0) == prefix;
            }
        }

        // Content with no parts, or only empty literals, has no prefix.
        return false;
    }

    /**
     * Checks whether the expression is valid. {@code CellContent} only accepts literal, SQL,
     * reference and JavaScript expressions.
     *
     * @param expression An expression
     * @throws IllegalArgumentException When the expression is invalid
     */
    @Override
    protected void checkExpression(Expression expression) throws IllegalArgumentException
    {
        // Any other expression kind is rejected here, so nested composites cannot be added to a
        // cell content.
        if (!expression.isLiteral() && !expression.isSQL() &&
            !expression.isReference() && !expression.isJavaScript())
        {
            throw new IllegalArgumentException("Only excel, sql, "
                                               + "reference and javascript expressions can be added to a cell content");
        }
    }

    /**
     * Copier for cell content.
     */
    private class CellContentCopier extends Copier<CellContent> implements AbstractCopier<Expression>
    {
        /**
         * {@inheritDoc}
         */
        public CellContent makeDeepCopy(CopyInfo copyContext)
        {
            CellContent copy = new CellContent();
            // The copy is registered before its parts are copied so that references back to this
            // content resolve to the copy.
            registerCopy(copyContext, CellContent.this, copy);

            CellContent.this.copyParts(this, copyContext, copy);
            return copy;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean continueCopy(CopyInfo copyContext, int iteration)
        {
            // The copy context is passed on for the copy before the base class continues the copy.
            CellContent.this.setCopyContext(copyContext, getTheCopy());
            return super.continueCopy(copyContext, iteration);
        }

        /**
         * {@inheritDoc}
         */
        public Expression makeAbstractDeepCopy(CopyInfo copyContext)
        {
            // Delegates so a copy made through the Expression interface is the same as a direct
            // deep copy.
            return makeDeepCopy(copyContext);
        }
    }
}
