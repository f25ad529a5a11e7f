package com.obvivio.spreadsheet.impl.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An expression in a relationship. The left and right are from either parent or child.
 * 
 *
 */

public class RelationshipExpression {
	
	/** The left hand expression
	 * 
	 */
	
	private final List<String> leftExpressions = new ArrayList<String>();
	
	/** The right hand expression
	 * 
	 */
	
	private final List<String> rightExpressions = new ArrayList<String>();
	
	/** Create an expression in a relationship
	 * 
	 * @param left the left hand side
	 * @param right the right hand side
	 */
	
	RelationshipExpression(String left, String right){
		// Every expression starts with at least one left and right pair.
		addExpression(left, right);
	}
	
	
	/** Add an additional expression
	 * 
	 * @param left the left expression
	 * @param right the right expression
	 */
	
	public void addExpression(String left, String right){
		// Both sides are checked before either is added, so the two lists always stay the same
		// length and index-aligned.
		if(left == null || right == null)
			throw new IllegalArgumentException("Expression must not be null.");
		leftExpressions.add(left);
		rightExpressions.add(right);
	}
	
	
	/** The left hand side
	 * 
	 * @return the left hand side
	 */
	
	public List<String> getLeftExpressions(){
		// Read-only views; callers must use addExpression to change them.
		return Collections.unmodifiableList(leftExpressions);
	}
	
	/** The right hand side
	 * 
	 * @return the right hand side
	 */
	
	public List<String> getRightExpressions(){
		return Collections.unmodifiableList(rightExpressions);
	}
	
	@Override
	public boolean equals(Object rhs){
		if(!(rhs instanceof RelationshipExpression))
			return false;
		RelationshipExpression other = (RelationshipExpression)rhs;
		// Pairs compare in order, so the same pairs in another order are not equal.
		return leftExpressions.equals(other.leftExpressions) && 
				rightExpressions.equals(other.rightExpressions);
	}
	
	@Override
	public int hashCode(){
		return leftExpressions.hashCode() ^ rightExpressions.hashCode();
	}
	
}
