package com.obvivio.spreadsheet.impl.report.data;

import com.obvivio.spreadsheet.impl.report.data.expression.ColumnExpression;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

/**
 * A Select object used in a GroupBy context.
 * 
 * 
 */
public class GroupBy extends Select {
    /**
     * Constructor - The string given is the expression that may
     * be used to create a new value expression.
     * 
     * @param expression    the expression that determines the select.
     * @param parser        the parser for parsing expressions.
     * @throws IllegalArgumentException if the expression is null.
     */
    GroupBy(final String expression, final Parser parser) throws IllegalArgumentException {
        super(expression, parser);
    }

    /**
     * Constructor - The string given is the expression that may
     * be used to create a new value expression.
     * 
     * @param expression    the expression that determines the select.
     * @param alias         the alias for the aggregated value.
     * @param parser        the parser for parsing expressions.
     * @throws IllegalArgumentException if the expression is null.
     */
    GroupBy(final String expression, final String alias, final Parser parser)
        throws IllegalArgumentException {
        // The alias is set after the superclass constructor has checked the expression.
        super(expression, parser);
        setAlias(alias);
    }

    /**
     * Returns whether the candidate is a GroupBy equivalent to this one.
     * 
     * @param candidate the select to compare for equality.
     * @return          whether the selects are equivalent.
     */
    @Override
    public boolean equals(final Object candidate) {
        // Requiring GroupBy on the candidate keeps a GroupBy unequal to a plain Select with the
        // same expression.
        return (candidate != null)
            && (candidate instanceof GroupBy)
            && super.equals(candidate);
    }

    /**
     * Returns the parsed expression as a column expression.
     * 
     * @return  the parsed column expression
     * @throws ParseException if the expression cannot be parsed or is not a column expression.
     */
    @Override
    public ColumnExpression getParsedExpression() throws ParseException {
        // Ensure the expression has been parsed.
        final ValueExpression result = super.getParsedExpression();
        // Only column expressions may be used for grouping; any other value expression fails at
        // parse time here instead of producing bad SQL.
        if (result.isColumnExpression()) {
            return result.asColumnExpression();
        } else {
            throw new ParseException(
                "the expression string is not valid; must be a column expression");
        }
    }

    /**
     * Returns the SQL for this group by.
     * 
     * @return          the group by SQL string.
     * @throws ParseException if the expression cannot be parsed.
     */
    public String getSQLForGroupBy() throws ParseException {
        // Uses the outer SQL form, so the text matches the outer query's column naming.
        return getParsedExpression().getOuterSQL();
    }
}
