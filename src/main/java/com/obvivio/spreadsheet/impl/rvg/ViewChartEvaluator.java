/*
 * Turns chart data expressions into output chart values by resolving each element against the view
 * tree, using the helpers it inherits from ViewContextEvaluator. Literals give their text, and SQL
 * elements give one string per data row reached from the given container, read through the column
 * key from getDataKey. Composites are flattened, and cell references become formula text built
 * from FormulaRegion objects. The three entry points shape the result differently: a flat Value
 * array, one combined Values, or an array of Values. Each of them falls back to a #VALUE!
 * placeholder when nothing is produced.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.output.FormulaRegion;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.charts.PackageFactory;
import com.obvivio.spreadsheet.impl.report.design.charts.DataExpression;
import com.obvivio.spreadsheet.impl.report.expression.CompositeExpression;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.report.expression.LiteralExpression;
import com.obvivio.spreadsheet.impl.report.expression.ReferenceExpression;
import com.obvivio.spreadsheet.impl.report.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

@UnitTestAnnotation(codeCoveragePercentage = 00)
class ViewChartEvaluator extends ViewContextEvaluator
{
    /**
     * Passed as the second argument to every getFormula call below, where a sheet name is
     * expected.
     */
    private static final String ILLEGAL_SHEET_NAME = "!!!!!!!!"; //$NON-NLS-1$
    /**
     * These shared placeholders are returned when an evaluation yields nothing, so callers always
     * get at least one element instead of an empty result.
     */
    private static final Value BAD_VALUE = PackageFactory.createValue("#VALUE!", false); //$NON-NLS-1$
    private static final Values BAD_VALUES = PackageFactory.createValues(new String[] { "#VALUE!" }); //$NON-NLS-1$

    ViewChartEvaluator()
    {
    }

    /**
     * Builds a flat list with one Value per item: one per literal, one per data row for an SQL
     * element, the flattened items of a composite, and one formula Value per formula region of a
     * reference. isAllReferences is not consulted here, so references may sit beside other kinds.
     * Example: a literal followed by an SQL element that reaches three rows gives four Values.
     */
    Value[] evaluateToMultiValue(ViewContainableContainer context, DataExpression expression) throws SQLException
    {
        List<Value> result = new ArrayList<Value>();
        for (Expression element : expression)
        {
            if (element.isLiteral())
            {
                accumulateTextValue(result, element.asLiteral());
            }
            else if (element.isSQL())
            {
                accumulateSQLValue(result, context, element.asSQL());
            }
            else if (element.isComposite())
            {
                accumulateListValue(result, context, element.asComposite());
            }
            else if (element.isReference())
            {
                accumulateReferenceValue(result, context, element.asReference());
            }
            else
            {
                assert false : "Somebody let something bad into this composite expression...this is a bug."; //$NON-NLS-1$
                throw new IllegalStateException("Unexpected value in chart data list"); //$NON-NLS-1$
            }
        }

        // An empty result becomes a one-element array holding BAD_VALUE, so its length is 1, not
        // 0.
        return !result.isEmpty() ? result.toArray(new Value[result.size()]) : new Value[] { BAD_VALUE };
    }

    /**
     * Produces a single Values for the whole expression. When every element is a reference, the
     * formulas of all their regions are joined with commas into one formula. Otherwise the literal
     * and SQL strings are concatenated into one string array. isAllReferences throws
     * IllegalArgumentException when references and other kinds are mixed.
     */
    Values evaluateToSingleValues(ViewContainableContainer context, DataExpression expression) throws SQLException
    {
        if (isAllReferences(expression))
        {
            StringBuilder builder = new StringBuilder();
            for (Expression e : expression)
            {
                assert e.isReference();
                accumulateFormulaString(builder, context, e.asReference());
            }

            // If there are no regions at all, the builder stays empty and the result is
            // BAD_VALUES.
            return builder.length() > 0 ? valuesFromFormula(builder.toString()) : BAD_VALUES;
        }

        List<String> result = new ArrayList<String>();
        for (Expression element : expression)
        {
            if (element.isLiteral())
            {
                accumulateStrings(result, element.asLiteral());
            }
            else if (element.isSQL())
            {
                accumulateStrings(result, context, element.asSQL());
            }
            else if (element.isComposite())
            {
                accumulateStrings(result, context, element.asComposite());
            }
            else
            {
                assert false : "Somebody let something bad into this composite expression...this is a bug."; //$NON-NLS-1$
                throw new IllegalStateException("Unexpected value in chart data list"); //$NON-NLS-1$
            }
        }

        // An expression that produces no strings yields BAD_VALUES rather than an empty Values.
        return !result.isEmpty() ? valuesFromStrings(result.toArray(new String[result.size()])) : BAD_VALUES;
    }

    /**
     * Produces one Values per reference region, per literal, per SQL element (holding all its
     * rows) or per composite (holding all its strings). Example: a literal and an SQL element that
     * reaches five rows give two Values, and the second one holds five strings.
     */
    Values[] evaluateToMultiValues(ViewContainableContainer context, DataExpression expression) throws SQLException
    {
        List<Values> result = new ArrayList<Values>();
        if (isAllReferences(expression))
        {
            for (Expression e : expression)
            {
                assert e.isReference();
                accumulateReferenceValues(result, context, e.asReference());
            }
        }
        else
        {
            for (Expression element : expression)
            {
                if (element.isLiteral())
                {
                    accumulateTextValues(result, element.asLiteral());
                }
                else if (element.isSQL())
                {
                    accumulateSQLValues(result, context, element.asSQL());
                }
                else if (element.isComposite())
                {
                    accumulateListValues(result, context, element.asComposite());
                }
                else
                {
                    assert false : "Somebody let something bad into this composite expression...this is a bug."; //$NON-NLS-1$
                    throw new IllegalStateException("Unexpected value in chart data list"); //$NON-NLS-1$
                }
            }
        }
        // An empty result becomes a one-element array holding BAD_VALUES.
        return !result.isEmpty() ? result.toArray(new Values[result.size()]) : new Values[] { BAD_VALUES };
    }

    /**
     * Returns true only when the expression holds at least one reference and no literal, SQL or
     * composite element; an empty expression returns false. It throws as soon as both kinds have
     * been seen, so [reference, literal] fails on the second element.
     */
    private boolean isAllReferences(DataExpression expression) throws IllegalArgumentException
    {
        boolean isReference = false;
        boolean isOther = false;
        for (Expression e : expression)
        {
            if (e.isReference())
            {
                isReference = true;
            }
            else if (!isOther && (e.isLiteral() || e.isSQL() || e.isComposite()))
            {
                isOther = true;
            }

            if (isOther && isReference)
            {
                throw new IllegalArgumentException("Mixed literal and reference expressions not allowed"); //$NON-NLS-1$
            }
        }

        return isReference;
    }

    private void accumulateTextValue(List<Value> listValues, LiteralExpression text)
    {
        listValues.add(valueFromString(text.getText(), false));
    }

    /**
     * Reads the column named by getDataKey from each row container that the SQL element's report
     * context resolves to, with headers and footers suppressed. It adds one non-formula Value per
     * row, in container order.
     */
    private void accumulateSQLValue(List<Value> listValues, ViewContainableContainer context, SQLExpression sql) throws SQLException
    {
        String value = getDataKey(sql);
        for (ViewContainableContainer container : getRegionViewContainers(context, sql.getReportContext(), true))
        {
            listValues.add(valueFromString(container.getValue(value).toString(), false));
        }
    }

    /**
     * Flattens a composite whose items must be SQL or literal; any other kind, including a nested
     * reference, fails the assertion and throws IllegalStateException.
     */
    private void accumulateListValue(List<Value> listValues, ViewContainableContainer context, CompositeExpression list)
            throws SQLException
    {
        for (Expression element : list)
        {
            if (element.isSQL())
            {
                accumulateSQLValue(listValues, context, element.asSQL());
            }
            else if (element.isLiteral())
            {
                accumulateTextValue(listValues, element.asLiteral());
            }
            else
            {
                assert false : "Somebody let something bad into this composite expression...this is a bug."; //$NON-NLS-1$
                throw new IllegalStateException("Unexpected value in chart data list"); //$NON-NLS-1$
            }
        }
    }

    /**
     * Because row and column are passed as -1, createFormulaRegions accepts only fully absolute
     * references, and a reference with any relative part throws IllegalArgumentException. Each
     * region yields one Value flagged as a formula.
     */
    private void accumulateReferenceValue(List<Value> listValues, ViewContainableContainer context,
            ReferenceExpression reference)
    {
        for (FormulaRegion region : createFormulaRegions(context, reference, -1, -1))
        {
            listValues.add(valueFromString(region.getFormula(null, ILLEGAL_SHEET_NAME), true));
        }
    }

    /**
     * Appends each region's formula with a comma before it whenever the builder already has text.
     * This holds across calls, so all references of an expression end up in one comma-separated
     * list.
     */
    private void accumulateFormulaString(StringBuilder builder, ViewContainableContainer context, ReferenceExpression reference)
    {
        for (FormulaRegion region : createFormulaRegions(context, reference, -1, -1))
        {
            if (builder.length() > 0)
            {
                builder.append(',');
            }
            builder.append(region.getFormula(null, ILLEGAL_SHEET_NAME));
        }
    }

    private void accumulateStrings(List<String> result, LiteralExpression text)
    {
        result.add(text.getText());
    }

    private void accumulateStrings(List<String> result, ViewContainableContainer context, SQLExpression sql) throws SQLException
    {
        String key = getDataKey(sql);
        for (ViewContainableContainer container : getRegionViewContainers(context, sql.getReportContext(), true))
        {
            result.add(container.getValue(key).toString());
        }
    }

    /**
     * Unlike accumulateListValue, this skips elements other than SQL or literal without raising an
     * error.
     */
    private void accumulateStrings(List<String> result, ViewContainableContainer context, CompositeExpression list)
            throws SQLException
    {
        for (Expression element : list)
        {
            if (element.isSQL())
            {
                accumulateStrings(result, context, element.asSQL());
            }
            else if (element.isLiteral())
            {
                accumulateStrings(result, element.asLiteral());
            }
        }
    }

    private void accumulateReferenceValues(List<Values> result, ViewContainableContainer context,
            ReferenceExpression reference)
    {
        for (FormulaRegion region : createFormulaRegions(context, reference, -1, -1))
        {
            result.add(valuesFromFormula(region.getFormula(null, ILLEGAL_SHEET_NAME)));
        }
    }

    private void accumulateTextValues(List<Values> result, LiteralExpression text)
    {
        result.add(valuesFromStrings(new String[] { text.getText() }));
    }

    /**
     * Gathers every row of the SQL element into one Values, whereas accumulateSQLValue makes one
     * Value per row.
     */
    private void accumulateSQLValues(List<Values> result, ViewContainableContainer context, SQLExpression sql) throws SQLException
    {
        List<String> list = new ArrayList<String>();
        accumulateStrings(list, context, sql);
        result.add(valuesFromStrings(list.toArray(new String[list.size()])));
    }

    /**
     * The whole composite becomes a single Values made of its literal and SQL strings; other
     * element kinds are skipped.
     */
    private void accumulateListValues(List<Values> result, ViewContainableContainer context, CompositeExpression list)
            throws SQLException
    {
        List<String> listValues = new ArrayList<String>();
        for (Expression element : list)
        {
            if (element.isSQL())
            {
                accumulateStrings(listValues, context, element.asSQL());
            }
            else if (element.isLiteral())
            {
                accumulateStrings(listValues, element.asLiteral());
            }
        }

        result.add(valuesFromStrings(listValues.toArray(new String[listValues.size()])));
    }

    private Value valueFromString(String value, boolean isFormula)
    {
        return PackageFactory.createValue(value, isFormula);
    }

    private Values valuesFromStrings(String[] values)
    {
        return PackageFactory.createValues(values);
    }

    private Values valuesFromFormula(String formula)
    {
        return PackageFactory.createValues(formula);
    }
}
