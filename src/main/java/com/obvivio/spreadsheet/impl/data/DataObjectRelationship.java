/*
 * Links a data object to a related one under an alias and walks dotted paths across that link.
 * Each path method gets a path whose first segment is this alias, rewrites it to begin with the
 * related object's name and passes it back to the related DataObject, so the two classes recurse
 * into each other along the path. Equality and hashing are split so DataObject can handle
 * relationship fields itself and follow each related object only once.
 */
package com.obvivio.spreadsheet.impl.data;

import com.obvivio.spreadsheet.impl.report.data.JoinType;
import com.obvivio.spreadsheet.impl.report.data.ParseException;
import com.obvivio.spreadsheet.impl.run.PathTree;

/**
 * Represents a single link between a data object and a related data object.
 */
public class DataObjectRelationship
{
	/**
	 * Identifier for this relationship.
	 */
	private final String alias;
	private final DataObject relatedObject;
	private RelationshipExpression relationshipExpression;
	/**
	 * Relationships start visible; visibility is part of equality and hashing.
	 */
	private boolean isVisible = true;
	/**
	 * Starts as an inner join, and the setter refuses null, so this is never null.
	 */
	private JoinType defaultJoinType = JoinType.Inner;

	DataObjectRelationship(DataObject relatedObject, RelationshipExpression relationshipExpression, String alias)
	{
		this.relatedObject = relatedObject;
		this.relationshipExpression = relationshipExpression;
		this.alias = alias;
	}

	public DataObject getRelatedObject()
	{
		return relatedObject;
	}

	public RelationshipExpression getRelationshipExpression()
	{
		return this.relationshipExpression;
	}

	public String getAlias()
	{
		return this.alias;
	}

	public boolean isVisible()
	{
		return isVisible;
	}

	public void setVisible(boolean isVisible)
	{
		this.isVisible = isVisible;
	}

	public JoinType getDefaultJoinType()
	{
		return this.defaultJoinType;
	}

	public void setDefaultJoinType(JoinType defaultJoinType)
	{
		if (defaultJoinType == null)
			throw new IllegalArgumentException("JoinType cannot be null.");

		this.defaultJoinType = defaultJoinType;
	}

	boolean isValidPath(String path)
	{
		String[] parts = path.split("[.]"); //$NON-NLS-1$
		assert(parts.length != 0 && parts[0].equals(this.alias));

		if (parts.length == 1)
			return true;

		// Drops the alias segment and prefixes the related object's name, so with alias "cust" on
		// an object named "Customer", "cust.city" becomes "Customer.city".
		String remaining = this.relatedObject.getName() + "." + path.replaceFirst(parts[0] + ".", "");
		return this.relatedObject.isValidPath(remaining);
	}

	HierarchyDataObject findHierarchy(String path)
	{
		String[] parts = path.split("[.]"); //$NON-NLS-1$
		assert(parts.length != 0 && parts[0].equals(this.alias));

		if (parts.length == 1)
			return this.relatedObject.findHierarchy(this.relatedObject.getName());

		String remaining = this.relatedObject.getName() + "." + path.replaceFirst(parts[0] + ".", "");
		return this.relatedObject.findHierarchy(remaining);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof DataObjectRelationship))
			return false;

		DataObjectRelationship relationship = (DataObjectRelationship)obj;

		if (!this.relatedObject.equals(relationship.relatedObject))
			return false;

		return this.equalsWithoutDataObject(relationship);
	}

	@Override
	public int hashCode()
	{
		return this.relatedObject.hashCode() ^ hashCodeWithoutDataObject();
	}

	boolean equalsWithoutDataObject(DataObjectRelationship relationship)
	{
		// Compares alias, visibility and expression only; the default join type is not compared.
		if (!this.alias.equals(relationship.alias))
			return false;

		if (this.isVisible != relationship.isVisible)
			return false;

		if (!this.relationshipExpression.equals(relationship.relationshipExpression))
			return false;

		return true;
	}

	int hashCodeWithoutDataObject()
	{
		// Visibility adds 1 or 0 to the XOR; the related object is left out so DataObject's
		// hashing can visit it once.
		return this.alias.hashCode() ^ (this.isVisible ? 1 : 0) ^ this.relationshipExpression.hashCode();
	}

	void buildPathTree(PathTree pathTree, String currentPath, String path)
		throws ParseException
	{
		String[] parts = path.replaceFirst(currentPath + ".", "").split("[.]"); //$NON-NLS-1$
		assert(parts.length > 1 && parts[0].equals(this.alias));

		// Registers the related object under currentPath plus the alias, e.g. "Order" and "cust"
		// give the node "Order.cust".
		pathTree.addPathObject(currentPath, this.relatedObject, this.alias, this);

		if (parts.length == 2)
			pathTree.getPathDataObject(currentPath + "." + parts[0]).addColumn(parts[1]);

		// Each side also gets the columns of the relationship expression: left expressions on the
		// current node, right expressions on the related node.
		for (String column : this.relationshipExpression.getLeftExpressions())
			pathTree.getPathDataObject(currentPath).addColumn(column);

		for (String column : this.relationshipExpression.getRightExpressions())
			pathTree.getPathDataObject(currentPath + "." + parts[0]).addColumn(column);

		// Longer paths continue in the related object with the alias appended, e.g.
		// "Order.cust.addr.zip" carries on from "Order.cust".
		if (parts.length > 2)
			this.relatedObject.buildPathTree(pathTree, currentPath + "." + this.alias, path);
	}
}
