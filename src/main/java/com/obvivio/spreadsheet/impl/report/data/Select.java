package com.obvivio.spreadsheet.impl.report.data;

import com.obvivio.spreadsheet.impl.report.data.expression.Expression;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

/**
 * Class holds an expression that will appear in a SELECT statement of a SQL query.
 */
public class Select
{

    private ValueExpression parsedExpression = null;

    private final Parser parser;

    private String expression;

    private String alias = null;

    Select(String expressionString, Parser parser) throws IllegalArgumentException
    {
        // The expression is checked first, so a null expression is reported even when the parser
        // is null too.
        if (expressionString == null)
            throw new IllegalArgumentException("expression cannot be null");

        expression = expressionString;

        if (parser == null)
            throw new IllegalArgumentException("parser cannot be null");

        this.parser = parser;
    }

    /**
     * @return This Select's expression.
     */
    public String getExpression()
    {
        return expression;
    }

    /**
     * @return The alias of this select, or null if no alias has been defined.
     */
    public String getAlias()
    {
        return alias;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
        try
        {
            // Equality rests on the parsed expression, not the text or alias, so differently
            // written but equal expressions match.
            if (obj == null || (obj instanceof Select) == false)
                return false;

            // Parsing happens lazily here, so equals and hashCode can trigger parsing and its
            // cost.
            assert getParsedExpression() != null;

            Select that = (Select) obj;

            return this.getParsedExpression().equals(that.getParsedExpression());
        }
        catch (ParseException ignored)
        {
            // Any select that fails to parse equals nothing, not even itself.
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        try
        {
            assert getParsedExpression() != null;

            return getParsedExpression().hashCode();
        }
        catch (ParseException ex)
        {
            // Unparsable selects all hash to 0, which stays consistent with equals returning false
            // for them.
            return 0;
        }
    }

    void setAlias(String alias)
    {
        this.alias = alias;
    }

    public ValueExpression getParsedExpression() throws ParseException
    {
        assert (expression != null && parser != null);

        if (parsedExpression == null)
        {
            Expression exp = parser.parseExpression(expression);

            // Boolean expressions are rejected because a select must yield a value; the result is
            // cached only on success.
            if (exp.isBoolean())
                throw new ParseException("the expression string is not valid");

            parsedExpression = (ValueExpression) exp;
        }

        return parsedExpression;
    }

    /**
     * Gets the sql that can be inserted into a SELECT statement.
     *
     * @return the SQL expression.
     */
    public String getSQLForSelect() throws ParseException
    {
        // The alias is wrapped in double quotes, so alias S0 gives expr AS "S0".
        return getParsedExpression().getOuterSQL()
                + ((alias == null) ? "" : (" AS \"" + alias + "\""));
    }
}
