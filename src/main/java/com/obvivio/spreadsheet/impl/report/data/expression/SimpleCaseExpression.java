package com.obvivio.spreadsheet.impl.report.data.expression;

import java.util.ArrayList;
import java.util.List;

/**
 * If the CASE operand expression equals, as indicated by the ==/= operators in Java/SQL, any of the WHEN operands, return
 * the corresponding THEN expression.  Returns the ELSE expression (if present) or null if none of the WHENs match.
 */
public class SimpleCaseExpression extends ValueExpression
{
	/**
	 * Never null once constructed; setCaseOperand rejects null, and the other methods assert on
	 * it.
	 */
	private ValueExpression caseOperandExpression;
	private final List<WhenThen> whenThens;
	private ValueExpression elseExpression;
	
	/**
	 * The operand goes through setCaseOperand so the constructor applies the same null check and
	 * throws IllegalArgumentException.
	 */
	SimpleCaseExpression(ValueExpression caseOperandExpression) throws IllegalArgumentException
	{
		whenThens = new ArrayList<WhenThen>();
		elseExpression = null;
		setCaseOperand(caseOperandExpression);
	}
	
	/**
	 * @return expression on which the WHEN expressions are tested for equality.  Never null.
	 */
	public ValueExpression getCaseOperand()
	{
		return caseOperandExpression;
	}
	
	/**
	 * Sets the expression on which the WHEN expressions are tested for equality.
	 * @param expression Non-null expression on which WHENs are tested.
	 * @throws IllegalArgumentException if expression is null
	 */
	public void setCaseOperand(ValueExpression expression) throws IllegalArgumentException
	{
		if (expression == null)
			throw new IllegalArgumentException("expression cannot be null");
		
		caseOperandExpression = expression;
	}

	/**
	 * Adds a WHEN/THEN condition at the end of the list.
	 * @param whenOperand Expression to compare with case operand. Cannot be null.
	 * @param thenResult Resulting expression if whenOperand matches. Cannot be null.
	 * @throws IllegalArgumentException if whenOperand or thenResult is null.
	 */
	public void addWhenThen(ValueExpression whenOperand, ValueExpression thenResult)
	throws IllegalArgumentException
	{
		if (whenOperand == null || thenResult == null)
			throw new IllegalArgumentException("whenOperand and thenResult cannot be null");
		
		whenThens.add(new WhenThen(whenOperand, thenResult));
	}

	/**
	 * Adds a WHEN/THEN condition at a particular place in the list.
	 * @param whenOperand Expression to compare with case operand. Cannot be null.
	 * @param thenResult Resulting expression if whenOperand matches. Cannot be null.
	 * @throws IllegalArgumentException if whenOperand or thenResult is null.
	 */
	public void addWhenThen(int index, ValueExpression whenOperand, ValueExpression thenResult)
	throws IllegalArgumentException
	{
		if (whenOperand == null || thenResult == null)
			throw new IllegalArgumentException("whenOperand and thenResult cannot be null");
		
		// Index may equal the current size to append; larger values throw
		// IndexOutOfBoundsException from the list.
		whenThens.add(index, new WhenThen(whenOperand, thenResult));
	}
	
	/**
	 * Removes the WHEN/THEN branch at specified index.
	 * @param index Index of WHEN/THEN branch to remove.
	 * @throws IndexOutOfBoundsException if no WHEN/THEN exists at the supplied index.
	 */
	public void removeWhenThen(int index) throws IndexOutOfBoundsException
	{
		whenThens.remove(index);
	}

	/**
	 * @return the number of WHEN/THEN branches in this SimpleCase
	 */
	public int getWhenThenCount()
	{
		return whenThens.size();
	}

	/**
	 * @param index Index of WHEN/THEN clauses for which to return the WHEN condition
	 * @return WHEN expression in WHEN/THEN branch at specified index.
	 */
	public ValueExpression getWhen(int index)
	{
		return whenThens.get(index).getWhen();
	}

	/**
	 * @param index Index of WHEN/THEN clauses for which to return the THEN expression
	 * @return THEN expression in WHEN/THEN branch at specified index.
	 */
	public ValueExpression getThen(int index)
	{
		return whenThens.get(index).getThen();
	}
	
	/**
	 * @return ELSE expression for this SimpleCase or null if none has been set.
	 */
	public ValueExpression getElse()
	{
		return elseExpression;
	}
	
	/**
	 * Sets the ELSE expression for this SimpleCase.
	 * @param elseExpression ELSE expression for this case. Null will indicate no ELSE needed.
	 */
	public void setElse(ValueExpression elseExpression)
	{
		this.elseExpression = elseExpression;
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.data.expression.Expression#getRootColumnExpressions()
	 */
	public List<ColumnExpression> getRootColumnExpressions()
	{
		List<ColumnExpression> rootColumnExpressions = new ArrayList<ColumnExpression>();
		
		assert caseOperandExpression != null;
		// The case operand's columns come first, ahead of the branch and ELSE columns.
		rootColumnExpressions.addAll(caseOperandExpression.getRootColumnExpressions());
		
		for (WhenThen whenThen : whenThens)
		{
			assert whenThen != null && whenThen.getWhen() != null && whenThen.getThen() != null;
			rootColumnExpressions.addAll(whenThen.getWhen().getRootColumnExpressions());
			rootColumnExpressions.addAll(whenThen.getThen().getRootColumnExpressions());
		}
		
		if (elseExpression != null)
			rootColumnExpressions.addAll(elseExpression.getRootColumnExpressions());
		
		return rootColumnExpressions;
	}
	
	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.data.expression.Expression#getInnerSQL()
	 */
	public String getInnerSQL()
	{
		return getSQL(true);
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.data.expression.Expression#getOuterSQL()
	 */
	public String getOuterSQL()
	{
		return getSQL(false);
	}

	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.data.expression.Expression#expressionEquals(com.obvivio.spreadsheet.impl.report.data.expression.Expression)
	 */
	@Override
	boolean expressionEquals(Expression otherExpression)
	{
		if (otherExpression == null || !(otherExpression instanceof SimpleCaseExpression))
			return false;
		
		assert caseOperandExpression != null;
		SimpleCaseExpression otherCase = (SimpleCaseExpression)otherExpression;
		// The operand is compared first, so cases over different operands differ whatever their
		// branches.
		if (!caseOperandExpression.equals(otherCase.caseOperandExpression))
			return false;
		
		if (whenThens.size() != otherCase.whenThens.size())
			return false;
		
		// Positional comparison: order matters for equality because the first matching WHEN
		// decides the result.
		for (int i = 0; i < whenThens.size(); i++)
		{
			assert whenThens.get(i) != null && otherCase.whenThens.get(i) != null;
			if (!whenThens.get(i).equals(otherCase.whenThens.get(i)))
				return false;
		}
		
		return elseExpression == null ?
				otherCase.elseExpression == null : elseExpression.equals(otherCase.elseExpression);
	}
	
	/* (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.report.data.expression.Expression#expressionHashCode()
	 */
	@Override
	int expressionHashCode()
	{
		// Follow precedent established in Collection, just XOR all elements' hash codes
		assert caseOperandExpression != null;
		// The operand hash seeds the XOR; branch order does not affect the result, and two
		// identical branches cancel each other.
		int expressionHashCode = caseOperandExpression.hashCode();
		for (WhenThen whenThen : whenThens)
		{
			assert whenThen != null;
			expressionHashCode ^= whenThen.hashCode();
		}
		
		return expressionHashCode ^ (elseExpression == null ? 0 : elseExpression.hashCode());
	}

	private String getSQL(boolean inner)
	{
		assert caseOperandExpression != null;
		// The trailing space separates the operand, e.g. "CASE col WHEN 1 THEN 'a' END".
		StringBuilder string = new StringBuilder("CASE ");
		string.append(inner ? caseOperandExpression.getInnerSQL() : caseOperandExpression.getOuterSQL());
		
		for (WhenThen whenThen : whenThens)
		{
			assert whenThen != null && whenThen.getWhen() != null && whenThen.getThen() != null;
			string.append(" WHEN ");
			string.append(inner ? whenThen.getWhen().getInnerSQL() : whenThen.getWhen().getOuterSQL());
			string.append(" THEN ");
			string.append(inner ? whenThen.getThen().getInnerSQL() : whenThen.getThen().getOuterSQL());
		}
		
		// Omitting ELSE leaves SQL to return NULL when nothing matches, matching getElse returning
		// null.
		if (elseExpression != null)
		{
			string.append(" ELSE ");
			string.append(inner ? elseExpression.getInnerSQL() : elseExpression.getOuterSQL());
		}
		
		string.append(" END");
		return string.toString();
	}
	
	private class WhenThen
	{
		private ValueExpression whenExpression;
		private ValueExpression thenExpression;
		
		WhenThen(ValueExpression whenExpression, ValueExpression thenExpression)
		{
			assert whenExpression != null && thenExpression != null;
			
			this.whenExpression = whenExpression;
			this.thenExpression = thenExpression;
		}

		ValueExpression getWhen()
		{
			return whenExpression;
		}

		ValueExpression getThen()
		{
			return thenExpression;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		public boolean equals(Object other)
		{
			// Only called from expressionEquals with another WhenThen; other types would fail the
			// cast when asserts are off.
			assert other instanceof WhenThen;
			WhenThen whenThen = (WhenThen)other;
			
			assert whenExpression != null && thenExpression != null && whenThen.whenExpression != null
				&& whenThen.thenExpression != null;
			return whenExpression.equals(whenThen.whenExpression) &&
				thenExpression.equals(whenThen.thenExpression);
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode()
		{
			assert whenExpression != null && thenExpression != null;
			return whenExpression.hashCode() ^ thenExpression.hashCode();
		}
	}
}
