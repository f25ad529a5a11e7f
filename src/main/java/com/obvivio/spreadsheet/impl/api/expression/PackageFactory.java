/*
 * Static factory that lets code outside this package build the expression wrappers, whose
 * constructors are package-private. Each method makes a new wrapper around the given report and
 * core expression, with no caching and no checks.
 */
package com.obvivio.spreadsheet.impl.api.expression;

import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.util.CodeCoverageMarker;

public class PackageFactory
{
    /**
     * Private, so instances come only from createPackageFactory.
     */
    private PackageFactory()
    {
    }

    /**
     * Package-private, so only code in this package can get an instance; each call returns a new
     * object.
     */
    static PackageFactory createPackageFactory( @SuppressWarnings("UnusedParameters") CodeCoverageMarker codeCoverageMarker )
    {
        return new PackageFactory();
    }

    public static LiteralExpressionImpl createLiteralExpression( ReportImpl report, com.obvivio.spreadsheet.impl.report.expression.LiteralExpression literalExpression )
    {
        return new LiteralExpressionImpl( report, literalExpression );
    }
    public static JavaScriptExpressionImpl createJavaScriptExpression( ReportImpl report, com.obvivio.spreadsheet.impl.report.expression.JavaScriptExpression javaScriptExpression )
    {
        return new JavaScriptExpressionImpl( report, javaScriptExpression );
    }
    public static ReferenceExpressionImpl createReferenceExpression( ReportImpl report, com.obvivio.spreadsheet.impl.report.expression.ReferenceExpression referenceExpression )
    {
        return new ReferenceExpressionImpl( report, referenceExpression );
    }
    public static SQLExpressionImpl createSQLExpression( ReportImpl report, com.obvivio.spreadsheet.impl.report.expression.SQLExpression sqlExpression )
    {
        return new SQLExpressionImpl( report, sqlExpression );
    }
}
