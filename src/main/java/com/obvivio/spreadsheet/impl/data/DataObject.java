package com.obvivio.spreadsheet.impl.data;

import com.obvivio.spreadsheet.impl.report.data.ParseException;
import com.obvivio.spreadsheet.impl.run.PathTree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a data object.
 */
public class DataObject
{
	private final String dataObjectID;
	private RowSourceInfo<?> rowSourceInfo;
	private final List<Column> columns;
	private final Map<String, Column> columnMap;
	private final List<DataObjectRelationship> relationships;
	private final String name;
	private final String nameSpace;

	/**
	 * Create a new DataObject.
	 */
	protected DataObject(String dataObjectID, String nameSpace, String name, RowSourceInfo<?> rowSourceInfo)
	{
		this.columns = new ArrayList<Column>();
		this.columnMap = new HashMap<String, Column>();
		this.relationships = new ArrayList<DataObjectRelationship>();

		// The collections are built before this check, but a null argument still aborts
		// construction, so no partly filled object escapes.
		if (dataObjectID == null || nameSpace == null || name == null || rowSourceInfo == null)
			throw new IllegalArgumentException("Values cannot be null.");

		this.dataObjectID = dataObjectID;
		this.rowSourceInfo = rowSourceInfo;
		this.nameSpace = nameSpace;
		this.name = name;
	}

	/**
	 * Get the name space of this data object.
	 * @return The name space of this data object.
	 */
	public String getNameSpace()
	{
		return nameSpace;
	}

	/**
	 * Get the name of this data object.
	 * @return The name of this data object.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Get the data object ID of this data object.
	 * @return The data object ID of this data object.
	 */
	public String getDataObjectID()
	{
		return dataObjectID;
	}

	/**
	 * Get the source of rows for this data object.
	 * @return The source of rows for this data object.
	 */
	public RowSourceInfo<?> getRowSourceInfo()
	{
		return rowSourceInfo;
	}

	/**
	 * Set the source of rows for this data object.
	 * @param rowSourceInfo The new source of rows for this data object.
	 */
	public void setRowSourceInfo(RowSourceInfo<?> rowSourceInfo)
	{
		if (rowSourceInfo == null)
			throw new IllegalArgumentException("Row source info cannot be null.");

		this.rowSourceInfo = rowSourceInfo;
	}

	/**
	 * Get a list of columns.  A column represents a single field in a data object.
	 * @return A list of columns.
	 */
	public List<Column> getColumns()
	{
		return Collections.unmodifiableList(this.columns);
	}

	/**
	 * Add a new column.
	 * @param columnName The column name to give the new column.
	 * @param alias The alias of the new column.
	 * @return The newly added column.
	 */
	public Column addColumn(String columnName, String alias)
	{
		// Aliases are the lookup key, so duplicates are rejected; column names themselves may
		// repeat under different aliases.
		if (this.columnMap.containsKey(alias))
			throw new IllegalArgumentException("A column with the alias '" + alias + "' already exists.");

		Column column = new Column(columnName, alias);
		this.columns.add(column);
		this.columnMap.put(alias, column);
		return column;
	}

	/**
	 * Get all of the relationships related to this data object.
	 * @return All of the relationships related to this data object.
	 */
	public List<DataObjectRelationship> getRelationships()
	{
		return Collections.unmodifiableList(this.relationships);
	}

	/**
	 * Retrieve the relationship linked to this DataObject with the provided <code>relationshipAlias</code>.  Throws IllegalArgumentException if unable to locate the relationshp. 
	 * @param relationshipAlias The alias to search for.
	 * @return The specific relationship having <code>relationshipAlias</code>.
	 * @throws IllegalArgumentException
	 */
	public DataObjectRelationship getRelationship(String relationshipAlias)
		throws IllegalArgumentException
	{
		for (DataObjectRelationship relationship : relationships)
		{
			if (relationship.getAlias().equals(relationshipAlias))
				return relationship;
		}
		throw new IllegalArgumentException("Could not locate relationship '" + relationshipAlias + "'");
	}

	/**
	 * Add a new relationship.
	 * @param relatedDataObject the dataObject that relates to this one.
	 * @param leftExpression The expression evaluated using the columns from this data object.
	 * @param rightExpression The expression evaluated using the columns from the related data object.
	 * @param alias The alias of this relationship.
	 * @return The newly added relationship.
	 */
	public DataObjectRelationship addRelationship(DataObject relatedDataObject, String leftExpression, String rightExpression, String alias)
	{
		// Relationship aliases must be unique within this data object; the lookup and path walks
		// below take the first match.
		for (DataObjectRelationship relationship : this.relationships)
		{
			if (relationship.getAlias().equals(alias))
				throw new IllegalArgumentException("The alias '" + alias + "' is already in use.");
		}

		DataObjectRelationship relationship = new DataObjectRelationship(relatedDataObject, new RelationshipExpression(leftExpression, rightExpression), alias);
		this.relationships.add(relationship);
		return relationship;
	}

	/**
	 * Returns true if <code>path</code> is a valid path.
	 */
	public boolean isValidPath(String path)
	{
		// A path is dot separated and must begin with this object's name, e.g.
		// "Order.Customer.Name" checked on "Order".
		String[] parts = path.split("[.]"); //$NON-NLS-1$
		if (parts.length == 0 || !parts[0].equals(this.name))
			return false;

		if (parts.length == 1)
			return true;

		// The second segment is tried first as a relationship alias and only then as a column
		// alias, so a relationship shadows a column of the same alias.
		String remaining = parts[1];
		for (DataObjectRelationship relationship : this.relationships)
		{
			if (relationship.getAlias().equals(remaining))
				return relationship.isValidPath(path.replaceFirst(parts[0] + ".", ""));
		}

		return this.columnMap.containsKey(remaining);
	}

	/**
	 * Returns this data object as a Hierarchy data object.  Throws UnsupportedOperationException is this data object is not a hierarchy data object.
	 * @see #isHierarchy()
	 * 
	 */
	public HierarchyDataObject asHierarchy()
	{
		throw new UnsupportedOperationException("Cannot return as hierarchy data object.");
	}

	public boolean isHierarchy()
	{
		return false;
	}

	/**
	 * Returns true if <code>path</code> is a Hierarchy object.
	 */
	public boolean isValidHierarchy(String path)
	{
		return findHierarchy(path) != null;
	}

	/**
	 * Locate a hierarchy object at <code>path</code>.  Returns null if not found.
	 */
	public HierarchyDataObject findHierarchy(String path)
	{
		String[] parts = path.split("[.]"); //$NON-NLS-1$
		if (parts.length == 0 || !parts[0].equals(this.name))
			return null;

		if (parts.length == 1)
			return this.isHierarchy() ? this.asHierarchy() : null;

		String remaining = parts[1];
		for (DataObjectRelationship relationship : this.relationships)
		{
			if (relationship.getAlias().equals(remaining))
				return relationship.findHierarchy(path.replaceFirst(parts[0] + ".", ""));
		}

		return null;
	}

	/** Returns true if the obj is an DataObject with contents that are equal to this object and related data objects.
	 * {@inheritDoc} 
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof DataObject))
			return false;

		DataObject dataObject = (DataObject)obj;
		// Relationships can form cycles, so an identity map records objects already compared to
		// stop endless recursion.
		IdentityHashMap<DataObject, DataObject> relatedObjects = new IdentityHashMap<DataObject, DataObject>();
		return equalsHelper(dataObject, relatedObjects);
	}

	/**
	 * Include data objects into the hashCode() to handle looping data objects in hash tables.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode()
	{
		IdentityHashMap<DataObject, DataObject> relatedObjects = new IdentityHashMap<DataObject, DataObject>();
		return hashCodeHelper(relatedObjects);
	}

	/**
	 * Relationships are compared by position, so two objects with the same relationships in a
	 * different order are not equal.
	 */
	private boolean equalsHelper(DataObject dataObject, IdentityHashMap<DataObject, DataObject> relatedObjects)
	{
		if (!this.name.equals(dataObject.name))
			return false;

		if (!this.columns.equals(dataObject.columns))
			return false;

		if (!this.rowSourceInfo.equals(dataObject.rowSourceInfo))
			return false;

		if (this.relationships.size() != dataObject.relationships.size())
			return false;

		// Marked before descending so a relationship pointing back here is not compared again.
		relatedObjects.put(this, null);
		for (int i = 0; i < this.relationships.size(); i++)
		{
			if (!this.relationships.get(i).equalsWithoutDataObject(dataObject.relationships.get(i)))
				return false;

			DataObject relatedDataObject = this.relationships.get(i).getRelatedObject();
			// An object reached through a second relationship is compared only the first time it
			// is seen.
			if (!relatedObjects.containsKey(relatedDataObject))
			{
				if (!relatedDataObject.equalsHelper(dataObject.relationships.get(i).getRelatedObject(), relatedObjects))
					return false;
				relatedObjects.put(relatedDataObject, null);
			}
		}

		return true;
	}

	private int hashCodeHelper(IdentityHashMap<DataObject, DataObject> relatedObjects)
	{
		// Marked visited first so cyclic relationships end; XOR combining makes each object's
		// contribution fold in once per visit.
		relatedObjects.put(this, null);
		int hashCode = this.name.hashCode() ^ columns.hashCode() ^ this.rowSourceInfo.hashCode();

		for (DataObjectRelationship relationship : this.relationships)
		{
			hashCode ^= relationship.hashCodeWithoutDataObject();

			DataObject relatedDataObject = relationship.getRelatedObject();
			if (!relatedObjects.containsKey(relatedDataObject))
			{
				hashCode ^= relatedDataObject.hashCodeHelper(relatedObjects);
				relatedObjects.put(relatedDataObject, null);
			}
		}

		return hashCode;
	}

	void buildPathTree(PathTree pathTree, String currentPath, String path)
		throws ParseException
	{
		// Removes the current path prefix, e.g. "Order.Customer.Name" with current "Order" gives
		// "Customer" and "Name".
		String[] parts = path.replaceFirst(currentPath + ".", "").split("[.]"); //$NON-NLS-1$

		if (parts.length == 0)
			throw new IllegalArgumentException("Invalid data object path.");

		if (parts.length == 1)
		{
			if (this.columnMap.containsKey(parts[0]))
				pathTree.getPathDataObject(currentPath).addColumn(parts[0]);
			else
				pathTree.getPathDataObject(currentPath).addColumn(parts[0]);
			return;
		}

		String remaining = parts[0];
		for (DataObjectRelationship relationship : this.relationships)
		{
			if (relationship.getAlias().equals(remaining))
			{
				relationship.buildPathTree(pathTree, currentPath, path);
				return;
			}
		}

		throw new IllegalArgumentException("Invalid data object path.");
	}

	public Column getColumn(String columnName)
	{
		return this.columnMap.get(columnName);
	}

	/**
	 * Registers this object as the tree root under its own name, then walks each path; every path
	 * must start with the name plus a dot.
	 */
	public PathTree buildPathTree(PathTree pathTree, List<String> paths)
		throws ParseException
	{
		pathTree.addPathObject(null, this, this.name, null);
		for (String path : paths)
		{
			if (!path.startsWith(this.name + "."))
				throw new IllegalArgumentException("Invalid data object path");

			buildPathTree(pathTree, this.name, path);
		}
		return pathTree;
	}
}
