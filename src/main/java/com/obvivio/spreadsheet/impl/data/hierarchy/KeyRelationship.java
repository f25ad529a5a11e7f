/*
 * Holds one parent/child column pair of a hierarchy key as an immutable value. Both names must be
 * non-null, and equality compares both names, so lists of pairs can be compared.
 */
package com.obvivio.spreadsheet.impl.data.hierarchy;

public class KeyRelationship {
	private final String parentColumn;
	private final String childColumn;

	KeyRelationship(String parentColumn, String childColumn) {
		if (parentColumn == null || childColumn == null)
			throw new IllegalArgumentException("Key columns cannot be null.");
		
		this.parentColumn = parentColumn;
		this.childColumn = childColumn;
	}

	public String getParentColumn() {
		return parentColumn;
	}

	public String getChildColumn() {
		return childColumn;
	}

	public boolean equals(Object obj) {
		if (!this.getClass().equals(obj.getClass()))
			return false;
		
		KeyRelationship other = (KeyRelationship)obj;

		return parentColumn.equals(other.parentColumn) && childColumn.equals(other.childColumn);
	}

	public int hashCode() {
		// XOR makes the hash symmetric, so a pair and its swapped pair hash alike even though they
		// are not equal.
		return parentColumn.hashCode() ^ childColumn.hashCode();
	}
}
