package com.obvivio.spreadsheet.impl.report.data.expression;

/**
 * This class is used to convert enumerations to their SQL string
 * representations.
 * 
 */
class SQLConverter // $codepro.audit.disable androidNondefaultConstructor
{

	/**
	 * Gets the SQL string for the input operator.
	 * 
	 * @param operator
	 *            The operator.
	 * @return The SQL string.
	 */
	String getBooleanOperatorSQL( BooleanOperator operator )
	{
		// Each comparison is by enum identity. An operator without a case, or a null operator,
		// yields null, which string concatenation then turns into the text "null".
		if ( operator == BooleanOperator.And )
			return "AND"; //$NON-NLS-1$

		if ( operator == BooleanOperator.Equals )
			return "="; //$NON-NLS-1$

		if ( operator == BooleanOperator.GreaterThan )
			return ">"; //$NON-NLS-1$

		if ( operator == BooleanOperator.GreaterThatOrEquals )
			return ">="; //$NON-NLS-1$

		if ( operator == BooleanOperator.Is )
			return "IS"; //$NON-NLS-1$

		if ( operator == BooleanOperator.IsNot )
			return "IS NOT"; //$NON-NLS-1$

		if ( operator == BooleanOperator.LessThan )
			return "<"; //$NON-NLS-1$

		if ( operator == BooleanOperator.LessThanOrEquals )
			return "<="; //$NON-NLS-1$

		if ( operator == BooleanOperator.Like )
			return "LIKE"; //$NON-NLS-1$

		// Inequality is rendered as "!=" rather than "<>".
		if ( operator == BooleanOperator.NotEquals )
			return "!="; //$NON-NLS-1$

		if ( operator == BooleanOperator.NotLike )
			return "NOT LIKE"; //$NON-NLS-1$

		if ( operator == BooleanOperator.Or )
			return "OR"; //$NON-NLS-1$

		return null;
	}

	/**
	 * Gets the SQL string for the input operator.
	 * 
	 * @param operator
	 *            The operator.
	 * @return The SQL string.
	 */
	String getOperatorSQL( Operator operator )
	{
		if ( operator == Operator.Addition )
			return "+"; //$NON-NLS-1$

		// Concatenation is rendered as "+", the same as Addition, so the generated text relies on
		// a dialect where "+" joins strings.
		if ( operator == Operator.Concatenation )
			return "+"; //$NON-NLS-1$

		if ( operator == Operator.Division )
			return "/"; //$NON-NLS-1$

		// Exponent is rendered as "^", which some dialects treat as bitwise XOR instead.
		if ( operator == Operator.Exponent )
			return "^"; //$NON-NLS-1$

		if ( operator == Operator.Modulus )
			return "%"; //$NON-NLS-1$

		if ( operator == Operator.Multiplication )
			return "*"; //$NON-NLS-1$

		if ( operator == Operator.Subtraction )
			return "-"; //$NON-NLS-1$

		return null;
	}

}
