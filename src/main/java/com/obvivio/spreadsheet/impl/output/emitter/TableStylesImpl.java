package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BuiltInTableStyle;
import com.obvivio.spreadsheet.impl.output.TableStyle;
import com.obvivio.spreadsheet.impl.output.TableStyles;
import com.obvivio.spreadsheet.impl.output.Workbook;
import com.obvivio.spreadsheet.impl.util.CIStringIndexedMap;

import java.util.Iterator;

/**
 * Contains a named set of styles for use in application UI that  let the user apply the styles to a table.
 * Includes built-in styles and user custom style declarations. 
 */
public class TableStylesImpl implements TableStyles, Iterable<TableStyleImpl>{

    private final WorkbookImpl    workbook;
    private final CIStringIndexedMap<TableStyleImpl> tableStyles;
    /**
     * Built-in styles are created lazily on first access by ordinal; null slots mean not yet
     * created.
     */
    private final TableStyleImpl  builtInTableStyles[];
    
    /**
     * An object that holds the collection of table styles of a workbook.
     * @param workbook The parent workbook.
     */
    TableStylesImpl(WorkbookImpl workbook)
    {
        this.workbook = workbook;
        tableStyles = com.obvivio.spreadsheet.impl.util.PackageFactory.createCIStringIndexedMap();
        // Sized to the built-in count, so indexes 0 to count-1 always map to built-in styles.
        builtInTableStyles = new TableStyleImpl[BuiltInTableStyle.getCount()];
    }

    /**
     * Adds a new user defined table style.  User defined table styles may be modified in the user interface and 
     * may be deleted.
     * @param styleName The name of the style.
     * @return The style that was created.
     * @throws IllegalArgumentException This exception is thrown if the name already exists, is
     *      null, or is empty.
     */
    public TableStyle add(String styleName)
    {
        ArgumentCheck.checkNotNull("Style Name", styleName);
        ArgumentCheck.checkNotEmpty("Style Name", styleName);
        // The lookup also checks built-in names, so a custom style can never shadow a built-in
        // one.
        if (get(styleName) != null)
        {
            throw new IllegalArgumentException("Duplicate style name: " + styleName);
        }
        // Logged only after validation, so rejected calls are not recorded.
        assert APILogger.logMethod(this, "add", styleName);

        TableStyleImpl added = new TableStyleImpl(this, styleName, false);
        tableStyles.add(styleName, added);
        return added;
    }

    /**
     * Removes a user defined table styles from the collection. User defined table styles may be deleted, built in
     * table styles may not be removed. Nothing happens if the style is not found.
     * @param styleName The name of the style to remove.
     * @throws IllegalArgumentException This exception is thrown if the style is built into Spreadsheet and, therefore,
     *      cannot be removed from the object model, or if the name is null or empty.
     */
    public void delete(String styleName)
    {
        ArgumentCheck.checkNotNull("Style Name", styleName);
        ArgumentCheck.checkNotEmpty("Style Name", styleName);
        TableStyle toDelete = get(styleName);
        if (toDelete != null)
        {
            // A built-in name resolves to the lazily created built-in style, so the check rejects
            // it before the custom map is touched.
            if (toDelete.isBuiltIn())
            {
                throw new IllegalArgumentException("Can not remove a built in style");
            }
            tableStyles.remove(styleName);
        }
    }

    /**
     * Gets a built in style.
     * @param builtInTableStyle The built in style key.
     * @return An table style object
     * @throws IllegalArgumentException This exception is thrown if the style key is null.
     */
    public TableStyle get(BuiltInTableStyle builtInTableStyle)
    {
        ArgumentCheck.checkNotNull("Table Style", builtInTableStyle);
        // The enum ordinal doubles as the index into the built-in array, so the enum order must
        // match that array.
        return get(builtInTableStyle.ordinal());
    }

    /**
     * Gets a style by index.
     * @param index The style index.
     * @return An table style object
     * @throws IllegalArgumentException This exception is thrown if the style index is invalid.
     */
    public TableStyle get(int index)
    {
        // Valid indexes cover built-in styles first, then custom styles; with 10 built-ins and 2
        // custom, index 11 is the second custom style.
        ArgumentCheck.checkIndex(index, getCount());
        TableStyleImpl toReturn = null;
        int builtInCount = BuiltInTableStyle.getCount();
        if (index < builtInCount)
        {
            toReturn = builtInTableStyles[index];
            if (toReturn == null)
            {
                // Cached so repeated lookups return the same instance and keep any changes made to
                // it.
                toReturn = TableStyleFactory.createBuiltInStyle(this, BuiltInTableStyle.values()[index]);
                builtInTableStyles[index] = toReturn;
            }
        }
        else
        {
            toReturn = tableStyles.get(index - builtInCount);
        }
        return toReturn;
    }

    /**
     * Gets a style by name.
     * @param styleName The style name.
     * @return The table style object, which is null if not found.
     * @throws IllegalArgumentException This exception is thrown if the style name is null or empty.
     */
    public TableStyle get(String styleName)
    {
        ArgumentCheck.checkNotNull("Style Name", styleName);
        ArgumentCheck.checkNotEmpty("Style Name", styleName);
        TableStyle toReturn = null;
        // Built-in names are resolved first, so a built-in name never reaches the custom map.
        BuiltInTableStyle builtInStyle = BuiltInTableStyle.getEnum(styleName);
        if (builtInStyle != null)
        {
            toReturn = get(builtInStyle);
        }
        else
        {
            // The custom map is case-insensitive, and a missing name returns null rather than
            // throwing.
            toReturn = tableStyles.get(styleName);
        }
        return toReturn;
    }

    /**
     * Returns the number of table styles currently available in the collection.
     * @return The number of styles in the collection.
     */
    public int getCount()
    {
        return BuiltInTableStyle.getCount() + tableStyles.size();
    }

    /**
     * Gets the number of user defined styles in the collection.
     * @return The number of user defined styles.
     */
    public int getCustomStylesCount()
    {
        return tableStyles.size();
    }

    /**
     * Gets the parent workbook.
     * @return The parent workbook.
     */
    public Workbook getParent()
    {
        return workbook;
    }

    /**
     * Returns an iterator over the user defined {@link TableStyleImpl} objects in the collection.
     * @return The iterator for this collection.
     */
    public Iterator<TableStyleImpl> iterator() 
    {
        // Only custom styles are iterated, even though getCount includes the built-ins.
        return tableStyles.iterator();
    }
}
