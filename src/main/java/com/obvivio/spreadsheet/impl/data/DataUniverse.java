package com.obvivio.spreadsheet.impl.data;

import com.obvivio.spreadsheet.impl.data.hierarchy.Converter;

import java.util.List;

/**
 * Holds data objects.  Also manages the creation and retrieval of data objects.
 */
public interface DataUniverse
{
	/**
	 * Get a read-only list of all data objects.
	 * @return A read-only list of all data objects.
	 */
	List<DataObject> getDataObjects();

	/**
	 * Get a list of all data objects in the name space <code>nameSpace</code>, or null if <code>nameSpace</code> does not exist.
	 * @param nameSpace The name space to search.
	 * @return A list of all data objects in the name space <code>nameSpace</code>, or null if <code>nameSpace</code> does not exist.
	 */
	List<DataObject> getDataObjects(String nameSpace);

	/**
	 * Get the data object that has the provide data object ID, or null if no data object has this data object ID.
	 * @param dataObjectID The data object ID to search for.
	 * @return The data object that has the provide data object ID, or null if no data object has this data object ID.
	 */
	DataObject findDataObject(String dataObjectID);

	/**
	 * Get the data object that in <code>nameSpace</code> that has the name <code>name</code>, or null if no data object matches these search criteria.
	 * @param nameSpace The name space to search.
	 * @param name The name to search for.
	 * @return The data object that in <code>nameSpace</code> that has the name <code>name</code>, or null if no data object matches these search criteria.
	 */
	DataObject findDataObject(String nameSpace, String name);

	/**
	 * Create a new DataObject.
	 */
	DataObject createDataObject(String dataObjectID, String nameSpace, String name, RowSourceInfo<?> rowSourceInfo);

	/**
	 * Create a new HierarchyDataObject.
	 */
	HierarchyDataObject createHierarchyDataObject(String dataObjectID, String nameSpace, String name, Converter converter);
}
