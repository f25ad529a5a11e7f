package com.obvivio.spreadsheet.impl.report.data;

import com.obvivio.spreadsheet.impl.report.data.expression.Expression;

/**
 * The expression parser interface.
 * 
 * 
 */
public interface Parser {
    /**
     * Parses a string expression into an instance of Expression.
     * 
     * @param expression    the expression string.
     * @throws ParseException if there is a problem parsing the expression string.
     * @return              the Expression derived from the input string.
     */
    Expression parseExpression(String expression) throws ParseException;
}
