/*
 * Turns the design content of a cell into a value. evaluate dispatches on the expression kind: SQL
 * values are gathered from the matching view containers, references become formula text,
 * JavaScript text is built like a composite and then evaluated, literals return their text, and
 * composites are evaluated part by part. evaluateCellContent then converts numeric-looking strings
 * to numbers unless the cell is marked formula or string. Composites are recursive, so nested
 * parts reach evaluate again.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.output.FormulaRegion;
import com.obvivio.spreadsheet.impl.report.design.CellContent;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.expression.BurstModifier;
import com.obvivio.spreadsheet.impl.report.expression.CompositeExpression;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.report.expression.JavaScriptExpression;
import com.obvivio.spreadsheet.impl.report.expression.ReferenceExpression;
import com.obvivio.spreadsheet.impl.report.expression.SQLExpression;

import java.sql.SQLException;
import java.util.Formatter;

class CellContentEvaluator extends ViewContextEvaluator
{
    // evaluate a CellContent by evaluating the underlying Expression
    Object evaluateCellContent(ViewContainableContainer containable, CellContent cellContent,
                               int viewRow, int viewColumn) throws SQLException
    {
        Object ret = evaluate(containable, cellContent, viewRow, viewColumn);
        // "42" becomes Integer 42. "3.5" fails the Integer parse and becomes Double 3.5.
        // "2147483648" overflows int and becomes a Double, while "12a" stays a String.
        if (ret != null && !cellContent.isFormula() && !cellContent.isString() && ret instanceof String)
        {
            // Great, lets go with numbers if they look like numbers.
            try
            {
                ret = Integer.parseInt((String) ret);
            }
            catch (NumberFormatException e) {
                try {
                    ret = Double.parseDouble((String) ret);
                } catch (NumberFormatException e2) {
                    // Couldn't parse, just leave it as is!
                }
            }
        }
        return ret;
    }

    private Object evaluate(ViewContainableContainer containable, Expression expression,
                               int viewRow, int viewColumn) throws SQLException
    {
        assert(expression.isSQL() || expression.isReference()
                || expression.isJavaScript() || expression.isLiteral() || expression.isComposite());

        // Exactly one branch runs, and checks after the first match are skipped.
        if (expression.isSQL()) {
            return evaluateSQLContent(containable, expression.asSQL());
        } else if (expression.isReference()) {
            return evaluateReferenceContent(containable, expression.asReference(), viewRow, viewColumn);
        } else if (expression.isJavaScript()) {
           return evaluateJavaScriptContent(containable, expression.asJavaScript(), viewRow, viewColumn);
        } else if (expression.isLiteral()) {
            return expression.asLiteral().getText();
        } else if (expression.isComposite()) {
            return evaluateComposite(containable, expression.asComposite(), viewRow, viewColumn);
        } else {
            assert(false) : "Unrecognized expression type";
        }

        // not in production
        return null;
    }

    private Object evaluateComposite(ViewContainableContainer containable, CompositeExpression composite,
                                        int viewRow, int viewColumn) throws SQLException
    {
        // A single part is returned as it is, keeping its type, such as an Integer. Several parts
        // are concatenated as text. Null parts are skipped, and an empty result gives null.
        if (composite.size() == 1) {
            return evaluate(containable, composite.getExpression(0), viewRow, viewColumn);
        } else {
            StringBuffer sb = new StringBuffer();
            for (Expression child: composite) {
                Object r = evaluate(containable, child, viewRow, viewColumn);
                if (r != null) {
                    // Floats are printed with 17 significant digits via %1.17g rather than with
                    // Float.toString.
                    if (r instanceof Float)
                        sb.append(new Formatter().format("%1.17g", ((Float)r).floatValue()).toString());
                    else
                        sb.append(r);
                }
            }
            return sb.length() > 0 ? sb.toString() : null;
        }
    }

    private Object evaluateJavaScriptContent(ViewContainableContainer containable, JavaScriptExpression javaScript,
                                             int viewRow, int viewColumn) throws SQLException
    {
        // Composite version will make things work!
        Object script = evaluateComposite(containable, javaScript, viewRow, viewColumn);
        // If every part was null, nothing is evaluated and the cell value is null.
        return script == null ? null : evalJavaScript(script.toString());
    }

    private Object evaluateSQLContent(ViewContainableContainer containable, SQLExpression sql)
            throws SQLException
    {
        // this is an "SqlExpression"
        String key = getDataKey(sql);
        StringBuilder sb = null;
        Object firstValue = null;
        assert(key != null) : "Could not get data key from SQL expression";
        // One value is read from each view container in the SQL expression's report context, under
        // the expression's data key.
        Iterable<ViewContainableContainer> viewContainableContainers =
                getRegionViewContainers(containable, sql.getReportContext(), true);
        for (ViewContainableContainer nestedViewContainable : viewContainableContainers)
        {

            Object val = nestedViewContainable.getValue(key);
            // Floats are widened to Double, so a single value is returned as a Double and joined
            // values print in Double form.
            if (val instanceof Float)
                val = ((Float)val).doubleValue();
            // One value is returned as its own object, and two or more are joined with commas, as
            // in 1.0, 2.0, 3.0 giving "1.0,2.0,3.0". While firstValue is still null, each new
            // value replaces it, so leading nulls never appear.
            if (firstValue != null)
            {
                if (sb == null)
                {
                    sb = new StringBuilder();
                    sb.append(firstValue);
                }
                sb.append(',');
                sb.append(val);
            } else {
                firstValue = val;
            }
        }
        if (sb != null)
        {
            return sb.toString();
        }
        else
        {
            return firstValue; // could be null
        }
    }

    private String evaluateReferenceContent(ViewContainableContainer containable, ReferenceExpression reference,
                                                       int row, int column)
    {
        // REF:container list
        StringBuilder sb = new StringBuilder();

        // The burst modifiers move to the previous or next burst, by row first and then by column.
        // The regions and the sheet name are taken from the container after the move.
        if (reference.getRowBurstModifier() == BurstModifier.previous)
        {
            containable = containable.getPreviousBurst(Direction.row);
        }
        else if (reference.getRowBurstModifier() == BurstModifier.next)
        {
            containable = containable.getNextBurst(Direction.row);
        }

        if (reference.getColumnBurstModifier() == BurstModifier.previous)
        {
            containable = containable.getPreviousBurst(Direction.column);
        }
        else if (reference.getColumnBurstModifier() == BurstModifier.next)
        {
            containable = containable.getNextBurst(Direction.column);
        }

        // Each region is rendered as a formula against the container's sheet name, and the
        // formulas are joined with commas. No regions gives an empty string.
        for (FormulaRegion formulaRegion : createFormulaRegions(containable, reference, row, column))
        {
            if (sb.length() > 0)
            {
                sb.append(',');
            }
            sb.append(formulaRegion.getFormula(null, containable.getViewSheet().getName()));
        }
        return sb.toString();
    }
}
