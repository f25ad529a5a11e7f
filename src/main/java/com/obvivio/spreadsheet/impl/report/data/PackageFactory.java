package com.obvivio.spreadsheet.impl.report.data;

import com.obvivio.spreadsheet.impl.report.ReportContext;

/**
 * A factory for creating DesignQuery and other default report package objects.
 * 
 * 
 */
public class PackageFactory {
    static {
        // Creating an instance in the static block has no effect beyond running the private
        // constructor.
        new PackageFactory();
    }

    private PackageFactory() {
    }

    /**
     * The static factory method that returns an empty query object with no
     * initial filtering information.
     * 
     * @param report    the report to which this query refers
     * @return          the new empty query.
     */
    public static DesignQuery createDesignQuery(final ReportContext report) {
        if (report == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        // The count is read more than once, so the context must return a stable value while this
        // runs.
        if (report.getParentContextCount() < 0 || report.getParentContextCount() > 2) {
            throw new IllegalArgumentException("Context must have 0 to 2 parent contexts.");
        }

        // Two parent contexts (row and column) make a data range.
        if (report.getParentContextCount() == 2) {
            return new DataRangeQuery(report);
        } else {
            // Zero or one parent contexts give a section query.
            return new SectionQuery(report);
        }
    }

    /**
     * Creates a new GroupBy instance.
     * 
     * @param expression    the expression to wrap.
     * @param alias         the expression alias.
     * @param parser        the parser for parsing expressions.
     * @return              the GroupBy instance.
     */
    public static GroupBy createGroupBy(final String expression, final String alias, final Parser parser) {
        // This factory exists so code outside the package can build GroupBy, whose constructors
        // are package-private.
        return new GroupBy(expression, alias, parser);
    }

    /**
     * Creates a ParseException.
     * 
     * @param message   the message.
     * @return          the new exception.
     */
    public static ParseException createParseException(final String message) {
        // The ParseException constructors are package-private, so code outside the package creates
        // these exceptions here.
        return new ParseException(message);
    }

    /**
     * Creates a ParseException.
     * 
     * @param cause     the cause.
     * @return          the new exception.
     */
    public static ParseException createParseException(final Throwable cause) {
        return new ParseException(cause);
    }
}
