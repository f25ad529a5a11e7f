/*
 * Stores data objects in one list plus three lookups (by name space, by ID, and by name space then
 * name), which addDataOjbect keeps in step. Both create methods first reject a duplicate ID or a
 * name already used in the same name space, then build the object and index it. Lookups give null
 * for unknown keys, and list getters hand out read-only views.
 */
package com.obvivio.spreadsheet.impl.data;

import com.obvivio.spreadsheet.impl.data.hierarchy.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of a DataUniverse.
 */
class DefaultDataUniverse implements DataUniverse
{
	private final List<DataObject> dataObjects;
	private final Map<String, List<DataObject>> dataObjectsByNameSpace;
	private final Map<String, DataObject> dataObjectsByID; 
	/**
	 * Name space to name to object; an inner map is made when its name space gets its first
	 * object.
	 */
	private final Map<String, Map<String, DataObject>> dataObjectsByNameSpaceByName;

	/**
	 * Create a DefaultDataUniverse.
	 */
	DefaultDataUniverse()
	{
		this.dataObjects = new ArrayList<DataObject>();
		this.dataObjectsByNameSpace = new HashMap<String, List<DataObject>>(); 
		this.dataObjectsByID = new HashMap<String, DataObject>();
		this.dataObjectsByNameSpaceByName = new HashMap<String, Map<String, DataObject>>();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<DataObject> getDataObjects()
	{
		return Collections.unmodifiableList(this.dataObjects);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<DataObject> getDataObjects(String nameSpace)
	{
		List<DataObject> objects = this.dataObjectsByNameSpace.get(nameSpace);
		// A name space gets an entry only when an object is added to it, so an unknown one returns
		// null, not an empty list.
		return objects == null ? null : Collections.unmodifiableList(objects);
	}

	/**
	 * {@inheritDoc}
	 */
	public DataObject findDataObject(String dataObjectID)
	{
		return this.dataObjectsByID.get(dataObjectID); 
	}

	/**
	 * {@inheritDoc}
	 */
	public DataObject findDataObject(String nameSpace, String name)
	{
		Map<String, DataObject> nameSpaceNameMap = this.dataObjectsByNameSpaceByName.get(nameSpace);
		return nameSpaceNameMap == null ? null : nameSpaceNameMap.get(name);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public DataObject createDataObject(String dataObjectID, String nameSpace, String name, RowSourceInfo<?> rowSourceInfo)
	{
		// Runs before construction so a rejected object never reaches any collection.
		checkNewDataObject(dataObjectID, nameSpace, name);

		// A null ID, name space, name or row source makes the DataObject constructor throw before
		// anything is indexed.
		DataObject dataObject = new DataObject(dataObjectID, nameSpace, name, rowSourceInfo);
		addDataOjbect(dataObject);
		return dataObject;
	}

	/**
	 * {@inheritDoc}
	 */
	public HierarchyDataObject createHierarchyDataObject(String dataObjectID, String nameSpace, String name, Converter converter)
	{
		checkNewDataObject(dataObjectID, nameSpace, name);

		HierarchyDataObject dataObject = new HierarchyDataObject(dataObjectID, nameSpace, name, converter);
		addDataOjbect(dataObject);
		return dataObject;
	}
	
	private void checkNewDataObject(String dataObjectID, String nameSpace, String name)
	{
		// Either clash is enough: with ID "1" named "A" in "ns", creating ID "2" named "A" in "ns"
		// fails, as does ID "1" anywhere.
		if (this.findDataObject(dataObjectID) != null || this.findDataObject(nameSpace, name) != null)
			throw new IllegalArgumentException("Duplicate data object name/ID.");
	}
	
	private void addDataOjbect(DataObject dataObject)
	{
		// All four collections are updated together; views already handed out by the getters show
		// the new object.
		this.dataObjects.add(dataObject);
		
		if (!this.dataObjectsByNameSpace.containsKey(dataObject.getNameSpace()))
			this.dataObjectsByNameSpace.put(dataObject.getNameSpace(), new ArrayList<DataObject>());
		this.dataObjectsByNameSpace.get(dataObject.getNameSpace()).add(dataObject);
		
		this.dataObjectsByID.put(dataObject.getDataObjectID(), dataObject);
		
		if (!this.dataObjectsByNameSpaceByName.containsKey(dataObject.getNameSpace()))
			this.dataObjectsByNameSpaceByName.put(dataObject.getNameSpace(), new HashMap<String, DataObject>());
		this.dataObjectsByNameSpaceByName.get(dataObject.getNameSpace()).put(dataObject.getName(), dataObject);
	}
}
