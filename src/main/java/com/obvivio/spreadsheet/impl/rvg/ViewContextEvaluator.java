/*
 * Base for evaluators that resolve report expressions against the view tree. It evaluates
 * JavaScript text and maps cell references to FormulaRegion objects that span every view container
 * they reach. It also finds the view containers a report context resolves to from a given holder,
 * and turns SQL column expressions into cached column keys. Subclasses such as ViewChartEvaluator
 * combine these helpers, so the key cache lasts as long as the evaluator instance.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.output.FormulaRegion;
import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.data.ParseException;
import com.obvivio.spreadsheet.impl.report.data.expression.Expression;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.expression.ReferenceExpression;
import com.obvivio.spreadsheet.impl.report.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.report.expression.sqlparser.SQLExpressionParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

abstract class ViewContextEvaluator
{
    /**
     * Each evaluator instance gets its own script engine, looked up by the name js.
     */
    private final ScriptEngine engine = new ScriptEngineManager().getEngineByName("js"); //$NON-NLS-1$
    private final SQLExpressionParser sqlParser = com.obvivio.spreadsheet.impl.report.expression.sqlparser.PackageFactory
            .getSQLExpressionParser();
    private final Map<SQLExpression, String> sqlColumnMap = new HashMap<SQLExpression, String>();

    /**
     * Float results are widened to Double so callers see a single floating type. Any
     * ScriptException yields the string ERROR instead of propagating.
     */
    protected Object evalJavaScript(String javaScript) {
        try {
            Object retValue = engine.eval(javaScript);
            if (retValue instanceof Float) {
                retValue = new Double(((Float) retValue).doubleValue());
            }
            return retValue;
        }
        catch (ScriptException e) {
            return "ERROR"; //$NON-NLS-1$
        }
    }

    /**
     * Creates one FormulaRegion per view container that the reference's report context resolves to
     * from parentContainer, with headers and footers included; all of them share the same design
     * ranges.
     */
    protected Iterable<FormulaRegion> createFormulaRegions(ViewContainableContainer parentContainer,
            ReferenceExpression reference, int row, int column)
    {
        DesignRanges designRanges = createDesignRanges(reference, row, column);

        List<FormulaRegion> regions = new ArrayList<FormulaRegion>();
        for (ViewContainableContainer container : getRegionViewContainers(parentContainer, reference.getReportContext(), false))
        {
            regions.add(createFormulaRegion(container, designRanges));
        }

        return regions;
    }

    /**
     * Absolute parts keep their stored coordinate and relative parts are shifted by the given
     * position. Example: a relative row1 of 2 with row 5 gives staticRow 7, while an absolute row1
     * of 2 stays 2. Any relative part combined with a negative row or column throws
     * IllegalArgumentException.
     */
    private DesignRanges createDesignRanges(ReferenceExpression reference, int row, int column)
    {
        if (!(reference.isAbsoluteColumn1() && reference.isAbsoluteColumn2() && reference.isAbsoluteRow1() && reference
                .isAbsoluteRow2())
                && (row < 0 || column < 0))
        {
            throw new IllegalArgumentException("Relative references require a row and column position."); //$NON-NLS-1$
        }

        int staticRow = reference.getRow1() + (reference.isAbsoluteRow1() ? 0 : row);
        int staticColumn = reference.getColumn1() + (reference.isAbsoluteColumn1() ? 0 : column);
        int staticRow2 = reference.getRow2() + (reference.isAbsoluteRow2() ? 0 : row);
        int staticColumn2 = reference.getColumn2() + (reference.isAbsoluteColumn2() ? 0 : column);
        return new DesignRanges(reference.getSheet(), staticRow, staticColumn, staticRow2, staticColumn2);
    }

    private FormulaRegion createFormulaRegion(ViewContainableContainer parentContainer, DesignRanges designRanges)
    {
        // All ranges in the reference are added to this formula.
        FormulaRegion formulaRegion = com.obvivio.spreadsheet.impl.output.emitter.PackageFactory.createFormulaRegion();
        for (DesignRange range : designRanges.getDesignRanges())
        {
            // If range refers to a template, It must have cloned into all of the containers.
            // Add all of their ranges to this range.
            Iterable<ViewContainableContainer> columnValues = getRegionViewContainers(parentContainer, range.getContainer(), false);
            if (columnValues != null)
            {
                for (ViewContainableContainer columnContainer : columnValues)
                {
                    formulaRegion.addFormulaRange(columnContainer.getFormulaRange(range));
                }
            }
        }

        return formulaRegion;
    }

    /**
     * Handles three cases. When the holder's context contains the target, it returns all target
     * containers under the holder. When the target contains the holder's context, it returns the
     * single enclosing container. Otherwise the search restarts from the holder returned by
     * findCommonAncestor.
     */
    Iterable<ViewContainableContainer> getRegionViewContainers(ViewDataHolder parentContainer, ReportContext context,
            boolean suppressHeadersFooters)
    {
        if (parentContainer.getReportContext().containsContext(context))
        {
            assert context instanceof ContainableContainer;
            // If parent contains context, then we are getting all of the context records.
            return parentContainer.getViewContainableContainers((ContainableContainer)context, suppressHeadersFooters);
        }

        if (context.containsContext(parentContainer.getReportContext()))
        {
            assert parentContainer.isViewContainableContainer() : "If context is inside target, then it must be a container"; //$NON-NLS-1$
            return Collections
                    .singletonList(parentContainer.asViewContainableContainer().getContainingViewContainableContainer(
                            (ContainableContainer)context));
        }

        return getRegionViewContainers(parentContainer.findCommonAncestor(context), context, suppressHeadersFooters);
    }

    /**
     * Parses the SQL element once and caches its column name. Results that are boolean, are not a
     * column expression or fail to parse return null and are not cached, so they are parsed again
     * on each call.
     */
    protected String getDataKey(SQLExpression sql)
    {
        String key = sqlColumnMap.get(sql);
        if (key == null) {
            try {
                Expression result = sqlParser.parseExpression(sql);
                if (!result.isBoolean()) {
                    if (result.asValue().isColumnExpression()) {
                        key = result.asValue().asColumnExpression().getColumnName();
                        sqlColumnMap.put(sql, key);
                    }
                }
            }
            catch (ParseException e) {
            }

        }
        return key;
    }
}
