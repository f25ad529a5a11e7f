package com.obvivio.spreadsheet.impl.report.data.expression;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of WHEN/THEN conditions and an ELSE expression that results in
 * the first THEN expression for which the WHEN evaluates to true or, if none
 * of the WHEN/THEN conditions evaluates to true, in the ELSE expression.
 */
public class SearchedCaseExpression extends ValueExpression
{
	/**
	 * Branch order is significant: evaluation and the generated SQL both follow list order, so the
	 * first WHEN that holds wins.
	 */
	private final List<WhenThen> whenThens;
	private ValueExpression elseExpression;
	
	/**
	 * Package-private so instances come from the package's factory; a new case has no branches and
	 * no ELSE.
	 */
	SearchedCaseExpression()
	{
		whenThens = new ArrayList<WhenThen>();
		elseExpression = null;
	}
	
	/**
	 * Adds a WHEN/THEN condition at the end of the list.
	 * @param whenCondition Condition evaluated within WHEN clause. Cannot be null.
	 * @param thenResult Resulting expression within THEN clause. Cannot be null.
	 * @throws IllegalArgumentException if whenCondition or thenResult is null.
	 */
	public void addWhenThen(BooleanExpression whenCondition, ValueExpression thenResult)
	throws IllegalArgumentException
	{
		if (whenCondition == null || thenResult == null)
			throw new IllegalArgumentException("whenCondition and thenResult must not be null");
		
		whenThens.add(new WhenThen(whenCondition, thenResult));
	}

	/**
	 * Adds a WHEN/THEN condition at a particular place in the list.
	 * @param whenCondition Condition evaluated within WHEN clause. Cannot be null.
	 * @param thenResult Resulting expression within THEN clause. Cannot be null.
	 * @throws IllegalArgumentException if whenCondition or thenResult is null.
	 */
	public void addWhenThen(int index, BooleanExpression whenCondition, ValueExpression thenResult)
	throws IllegalArgumentException
	{
		if (whenCondition == null || thenResult == null)
			throw new IllegalArgumentException("whenCondition and thenResult must not be null");
		
		// Index may equal the current size to append; anything beyond throws
		// IndexOutOfBoundsException from the list.
		whenThens.add(index, new WhenThen(whenCondition, thenResult));
	}

	/**
	 * @return the number of WHEN/THEN branches in this SearchedCase.
	 */
	public int getWhenThenCount()
	{
		return whenThens.size();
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
	 * @param index Index of WHEN/THEN clauses for which to return the WHEN condition
	 * @return WHEN condition in WHEN/THEN branch at specified index.
	 */
	public BooleanExpression getWhen(int index)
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
	 * @return ELSE expression for this SearchedCase or null if none has been set.
	 */
	public ValueExpression getElse()
	{
		return elseExpression;
	}
	
	/**
	 * Sets the ELSE expression for this SearchedCase.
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
		// Columns are collected WHEN then THEN per branch, then ELSE; duplicates are kept, so a
		// column used twice appears twice.
		List<ColumnExpression> rootColumnExpressions = new ArrayList<ColumnExpression>();
		
		for (WhenThen whenThen : whenThens)
		{
			assert whenThen != null && whenThen.getWhen() != null && whenThen.getThen() != null;
			rootColumnExpressions.addAll(whenThen.getWhen().getRootColumnExpressions());
			rootColumnExpressions.addAll(whenThen.getThen().getRootColumnExpressions());
		}
		
		// A null ELSE contributes no columns rather than failing.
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
		// A SimpleCaseExpression never equals a SearchedCaseExpression even with identical
		// branches, since the type check comes first.
		if (otherExpression == null || !(otherExpression instanceof SearchedCaseExpression))
			return false;
		
		SearchedCaseExpression otherCase = (SearchedCaseExpression)otherExpression;
		
		if (whenThens.size() != otherCase.whenThens.size())
			return false;
		
		// Branches are compared position by position, so the same branches in a different order
		// are not equal, matching the order-dependent meaning.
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
		int whenThenHashCode = 0;
		// XOR ignores order, so reordered branches hash alike; that only adds collisions and stays
		// consistent with equals. Two identical branches cancel to 0.
		for (WhenThen whenThen : whenThens)
		{
			assert whenThen != null;
			whenThenHashCode ^= whenThen.hashCode();
		}
		
		return whenThenHashCode ^ (elseExpression == null ? 0 : elseExpression.hashCode());
	}

	/**
	 * Inner and outer SQL differ only in which variant each child renders; the CASE skeleton is
	 * the same. With no branches and no ELSE this yields "CASE END".
	 */
	private String getSQL(boolean inner)
	{
		StringBuilder string = new StringBuilder("CASE");
		
		for (WhenThen whenThen : whenThens)
		{
			assert whenThen != null && whenThen.getWhen() != null && whenThen.getThen() != null;
			string.append(" WHEN ");
			string.append(inner ? whenThen.getWhen().getInnerSQL() :
				whenThen.getWhen().getOuterSQL());
			string.append(" THEN ");
			string.append(inner ? whenThen.getThen().getInnerSQL() :
				whenThen.getThen().getOuterSQL());
		}
		
		// Without an ELSE the clause is omitted, so SQL yields NULL when no WHEN matches.
		if (elseExpression != null)
		{
			string.append(" ELSE ");
			string.append(inner ? elseExpression.getInnerSQL() :
				elseExpression.getOuterSQL());
		}
		
		string.append(" END");
		return string.toString();
	}
	
	/**
	 * Non-static inner class; both parts are checked non-null by addWhenThen before construction,
	 * which the asserts rely on.
	 */
	private class WhenThen
	{
		private BooleanExpression whenExpression;
		private ValueExpression thenExpression;
		
		WhenThen(BooleanExpression whenExpression, ValueExpression thenExpression)
		{
			assert whenExpression != null && thenExpression != null;
			
			this.whenExpression = whenExpression;
			this.thenExpression = thenExpression;
		}

		BooleanExpression getWhen()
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
			// Only ever compared against another WhenThen from expressionEquals; any other type
			// would throw ClassCastException when asserts are off.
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
