package com.obvivio.spreadsheet.impl.report.data;

import com.obvivio.spreadsheet.impl.report.data.expression.Expression;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

/**
 * Object used to store parsed sort by expressions for a table.
 * 
 * 
 */
public class OrderBy {
    // The parsed expression.
    private ValueExpression parsedExpression = null;

    // The expression string.
    private String expression;

    // The parser used to parse the expression.
    private final Parser parser;

    /**
     * Creates an OrderBy setting its order by expression.
     * 
     * @param expression    the expression
     * @param parser        the parser for parsing the expression.
     * @throws IllegalArgumentException if the expression or parser is <code>null</code>.
     */
    OrderBy(final String expression, final Parser parser) throws IllegalArgumentException {
        // The expression is validated before the parser, so a null expression is reported even
        // when the parser is null too.
        setExpression(expression);
        if (parser == null) {
            throw new IllegalArgumentException("Parser must not be null");
        }
        this.parser = parser;
    }

    /**
     * Returns the String representing the expression the query is ordered by.
     * 
     * @return the expression the query is ordered by 
     */
    public String getExpression() {
        return expression;
    }

    /**
     * Sets the expression that the query is ordered by.
     * 
     * @param orderByExpression the expression to order by
     * @throws IllegalArgumentException if <code>orderByExpression</code> is <code>null</code>.
     */
    public void setExpression(final String orderByExpression) throws IllegalArgumentException {
        if (orderByExpression == null) {
            throw new IllegalArgumentException("expression cannot be null.");
        }
        // If the expression changes, reset the parsed value.
        if (expression != null && !expression.equals(orderByExpression)) {
            parsedExpression = null;
        }

        expression = orderByExpression;
    }

    @Override
    public boolean equals(final Object object) {
        if (object == null || !(object instanceof OrderBy)) {
            return false;
        }

        try {
            // Ordering direction counts for equality: "a DESC" and "a" differ, but "a" and "a ASC"
            // are equal because neither ends in " DESC".
            assert (getParsedExpression() != null);

            final OrderBy selectObj = (OrderBy) object;
            return getParsedExpression().equals(selectObj.getParsedExpression())
                && expression.trim().toUpperCase().endsWith(" DESC")
                == selectObj.expression.trim().toUpperCase().endsWith(" DESC");
        } catch (final ParseException e) {
            // An expression that cannot be parsed is never equal to anything, not even to itself.
            return false;
        }
    }

    @Override
    public int hashCode() {
        try {
            assert (getParsedExpression() != null);
            // XOR with the DESC flag keeps hashCode consistent with equals, which also compares
            // direction.
            return getParsedExpression().hashCode()
                ^ (expression.trim().toUpperCase().endsWith(" DESC") ? 0 : 1);
        } catch (final ParseException e) {
            // Unparseable expressions all hash to 0, which matches equals returning false for
            // them.
            return 0;
        }
    }

    /**
     * Returns a value expression that wraps the parsed expression
     * of the order by expression with the ASC or DESC suffix removed.
     * 
     * @return  the parsed expression
     * @throws ParseException if the expression cannot be parsed or is a boolean expression.
     */
    public ValueExpression getParsedExpression() throws ParseException {
        assert (expression != null) && (parser != null);
        if (parsedExpression == null) {
            String stringExp = expression;
            // The suffix is matched ignoring case after trimming. For example, "amount desc "
            // trims to "amount desc", and removing 5 characters leaves "amount".
            final String trimmed = stringExp.trim();
            // Check for trailing " DESC" or " ASC" characters.
            if (trimmed.toUpperCase().endsWith(" DESC")) {
                // Five characters is the length of " DESC", and four is the length of " ASC".
                stringExp = trimmed.substring(0, trimmed.length() - 5);
            } else if (trimmed.toUpperCase().endsWith(" ASC")) {
                stringExp = trimmed.substring(0, trimmed.length() - 4);
            }

            final Expression result = parser.parseExpression(stringExp);
            // Boolean conditions cannot be used as sort keys.
            if (result.isBoolean()) {
                throw new ParseException("the expression string is not valid");
            }
            // The result is cached until setExpression changes the text.
            parsedExpression = (ValueExpression) result;
        }
        return parsedExpression;
    }

    /**
     * Returns the order by with its SQL.
     * 
     * @return the order by SQL string
     * @throws ParseException if there is a problem parsing
     */
    public String getSQL() throws ParseException {
        assert expression != null;
        // The direction is written out again only if it was given; with no suffix the database's
        // default order applies.
        return getParsedExpression().getOuterSQL()
            + (expression.trim().toUpperCase().endsWith(" ASC") ? " ASC"
                : expression.trim().toUpperCase().endsWith(" DESC") ? " DESC" : "");
    }
}
