/*
 * Public wrapper for a core reference expression made of two row/column pairs (row1, column1 and
 * row2, column2), an absolute flag for each coordinate, and row and column burst modifiers.
 * Coordinates and flags pass through unchanged. The sheet is wrapped in the public sheet type, and
 * burst modifiers are converted from the core enum to the public one by the two static converters,
 * which match constants by name.
 */
package com.obvivio.spreadsheet.impl.api.expression;

import com.obvivio.spreadsheet.api.Sheet;
import com.obvivio.spreadsheet.api.expression.BurstModifier;
import com.obvivio.spreadsheet.api.expression.ReferenceExpression;
import com.obvivio.spreadsheet.impl.api.ReportImpl;

public class ReferenceExpressionImpl extends ExpressionImpl implements ReferenceExpression
{
    private final com.obvivio.spreadsheet.impl.report.expression.ReferenceExpression referenceExpression;

    ReferenceExpressionImpl( ReportImpl report, com.obvivio.spreadsheet.impl.report.expression.ReferenceExpression referenceExpression )
    {
        super( report );
        this.referenceExpression = referenceExpression;

    }

    /**
     * Maps previous and next to their core namesakes; any other constant, current among them,
     * takes the default branch and becomes core current. A null argument throws
     * NullPointerException from the switch on the enum.
     */
    public static com.obvivio.spreadsheet.impl.report.expression.BurstModifier api2CoreBurstModifier( BurstModifier burstModifier )
    {
        com.obvivio.spreadsheet.impl.report.expression.BurstModifier retVal = null;
        switch( burstModifier )
        {
            case previous:
                retVal = com.obvivio.spreadsheet.impl.report.expression.BurstModifier.previous;
                break;
            case next:
                retVal = com.obvivio.spreadsheet.impl.report.expression.BurstModifier.next;
                break;
            default:
                retVal = com.obvivio.spreadsheet.impl.report.expression.BurstModifier.current;
                break;
        }
        return retVal;
    }

    /**
     * Mirror of api2CoreBurstModifier in the other direction, with the same default to current and
     * the same NullPointerException on null.
     */
    public static BurstModifier core2APIBurstModifier( com.obvivio.spreadsheet.impl.report.expression.BurstModifier burstModifier )
    {
        BurstModifier retVal = null;
        switch( burstModifier )
        {
            case previous:
                retVal = BurstModifier.previous;
                break;
            case next:
                retVal = BurstModifier.next;
                break;
            default:
                retVal = BurstModifier.current;
                break;
        }
        return retVal;
    }
    @Override
    public Sheet getSheet()
    {
        // Builds a new public Sheet wrapper on each call, tied to this expression's report.
        return com.obvivio.spreadsheet.impl.api.PackageFactory.createSheet( this.getReport(), referenceExpression.getSheet());
    }

    @Override
    public int getRow1()
    {
        // Returned exactly as the core holds it; no change of numbering base happens here.
        return referenceExpression.getRow1();
    }

    @Override
    public boolean isAbsoluteRow1()
    {
        return referenceExpression.isAbsoluteRow1();
    }

    @Override
    public int getColumn1()
    {
        return referenceExpression.getColumn1();
    }

    @Override
    public boolean isAbsoluteColumn1()
    {
        return referenceExpression.isAbsoluteColumn1();
    }

    @Override
    public int getRow2()
    {
        return referenceExpression.getRow2();
    }

    @Override
    public boolean isAbsoluteRow2()
    {
        return referenceExpression.isAbsoluteRow2();
    }

    @Override
    public int getColumn2()
    {
        return referenceExpression.getColumn2();
    }

    @Override
    public boolean isAbsoluteColumn2()
    {
        return referenceExpression.isAbsoluteColumn2();
    }

    @Override
    public BurstModifier getRowBurstModifier()
    {
        // For example, a core previous comes out as public previous, and a core current falls to
        // the default branch and comes out as public current.
        return core2APIBurstModifier( referenceExpression.getRowBurstModifier());
    }

    @Override
    public BurstModifier getColumnBurstModifier()
    {

        return core2APIBurstModifier( referenceExpression.getColumnBurstModifier());
    }

    @Override
    public boolean isReference()
    {
        return true;
    }

    @Override
    public ReferenceExpression asReference()
        throws IllegalStateException
    {
        return this;
    }
}
