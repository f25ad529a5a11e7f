package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import com.obvivio.spreadsheet.impl.report.data.expression.BetweenExpression;
import com.obvivio.spreadsheet.impl.report.data.expression.BooleanExpression;
import com.obvivio.spreadsheet.impl.report.data.expression.BooleanOperator;
import com.obvivio.spreadsheet.impl.report.data.expression.InExpression;
import com.obvivio.spreadsheet.impl.report.data.expression.PackageFactory;
import com.obvivio.spreadsheet.impl.report.data.expression.ValueExpression;

class ASTComparisonExpression extends ASTBooleanExpression
{
    public ASTComparisonExpression(int id)
    {
    	super(id);
    }

    /**
     * Converts the string form of a comparison operator to its <code>BooleanOperator</code>.
     * @param value the operator text: "=", "<>", "!=", "<", ">", "<=" or ">=".
     * @throws ParseException if the operator is not recognized.
     */
    void setOperator(String value) throws ParseException
    {
    	// Matching is exact, so surrounding spaces or any other spelling end in ParseException.
    	// Both <> and != mean NotEquals.
    	if (value.equals("="))
    		this.operator = BooleanOperator.Equals;
    	else if (value.equals("<>") || value.equals("!="))
    		this.operator = BooleanOperator.NotEquals;
    	else if (value.equals("<"))
    		this.operator = BooleanOperator.LessThan;
    	else if (value.equals(">"))
    		this.operator = BooleanOperator.GreaterThan;
    	else if (value.equals("<="))
    		this.operator = BooleanOperator.LessThanOrEquals;
    	else if (value.equals(">="))
    		this.operator = BooleanOperator.GreaterThatOrEquals;
    	else
    		throw new ParseException("invalid operator '" + value + "'");
    }

    /**
	 * Creates an expression node of the appropriate sub-type: a comparison of two values, or
	 * the left value with its IN, LIKE, BETWEEN or IS NULL clause.
	 * 
	 * @return the expression node.
	 */
	@Override
	BooleanExpression getExpression()
	{
		// There are always two children: the left value, then either a clause node or the right
		// value of a plain comparison.
		assert this.children != null && this.children.length == 2;
		assert this.children[0] instanceof ASTSimpleExpression;
		ValueExpression left = ((ASTSimpleExpression)this.children[0]).getExpression();
		Node right = this.children[1];
		// Clauses are tested before the plain comparison because no operator is set for them.
		if (right instanceof ASTInClause) {
			ASTInClause inClause = (ASTInClause)right;
			InExpression inExpression = PackageFactory.createInExpression(left);
			for (ValueExpression expression : inClause.getInList())
				inExpression.addInExpression(expression);
			inExpression.setNot(inClause.isNot());
			return inExpression;
		}
		if (right instanceof ASTBetweenClause) {
			ASTBetweenClause betweenClause = (ASTBetweenClause)right;
			BetweenExpression betweenExpression = PackageFactory.createBetweenExpression(left,
					betweenClause.getLowExpression(), betweenClause.getHighExpression());
			betweenExpression.setNot(betweenClause.isNot());
			return betweenExpression;
		}
		if (right instanceof ASTLikeClause) {
			ASTLikeClause likeClause = (ASTLikeClause)right;
			// LIKE and IS NULL fold NOT into the operator, while IN and BETWEEN keep a separate
			// NOT flag.
			return PackageFactory.createBooleanOperationExpression(left,
					likeClause.isNot() ? BooleanOperator.NotLike : BooleanOperator.Like, likeClause.getLikeExpression());
		}
		if (right instanceof ASTIsNullClause) {
			ASTIsNullClause isNullClause = (ASTIsNullClause)right;
			// The right operand is the clause's NULL expression, so x IS NOT NULL becomes x IsNot
			// NULL.
			return PackageFactory.createBooleanOperationExpression(left,
					isNullClause.isNot() ? BooleanOperator.IsNot : BooleanOperator.Is, isNullClause.getNullExpression());
		}
		// This is reached only when the right child is not a clause. With assertions off, a
		// missing operator is passed on as null.
		assert this.operator != null && right instanceof ASTSimpleExpression;
		return PackageFactory.createBooleanOperationExpression(left, this.operator, ((ASTSimpleExpression)right).getExpression());
	}

	/**
	 * Remains null for the IN, LIKE, BETWEEN and IS NULL clauses.
	 */
	private BooleanOperator operator;
}
