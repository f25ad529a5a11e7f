package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * Named collection of pivot items that belong to one pivot field; add creates an item in it and
 * getParent returns that owning field.
 */
public interface PivotItems extends PivotItemList {
    //	#region Methods

    /**
     * Adds a pivot item with the given name to the list of items
     *
     * @param name The name of the item to add
     * @return Pivot item
     */
    PivotItem add(String name);
    //	#endregion

    //	#region Properties

    /**
     * Get the reference to the parent field.
     *
     * @return Parent field
     */
    PivotField getParent();
    // #endregion
}
