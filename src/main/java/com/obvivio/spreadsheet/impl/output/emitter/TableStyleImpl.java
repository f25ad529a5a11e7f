package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.TableStyle;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElements;
import com.obvivio.spreadsheet.impl.output.TableStyles;

import java.util.Iterator;

/**
 * Defines table styles that can be used to be applied to {@link TableImpl} objects. May be built in style or
 * a user defined custom style.
 */
public class TableStyleImpl implements TableStyle
{

    private final TableStylesImpl         parent;
    private final String                  name;
    private final TableStyleElementsImpl  tableStyleElements;
    /**
     * Defaults to true, but the only constructor always overwrites it with the isBuiltIn argument.
     */
    private boolean                       isBuiltInStyle = true;
    private boolean                       showAsAvailablePivotTableStyle = true;
    private boolean                       showAsAvailableTableStyle = true;

    /**
     * Builds a named table style which is attached to a {@link TableStyles} collection.
     * @param parent The parent collection of table styles.
     * @param name A name that identifies the style.
     * @param isBuiltIn true if the style is intrinsic to the application, false otherwise.
     */
    TableStyleImpl(TableStylesImpl parent, String name, boolean isBuiltIn)
    {
        this.parent = parent;
        this.name = name;
        this.isBuiltInStyle = isBuiltIn;
        // Created after name and parent are set, because the element collection receives this
        // style as its owner.
        tableStyleElements = new TableStyleElementsImpl(this);
    }

    /**
     * Deletes this object from the parent {@link TableStyles} collection.
     * @throws IllegalArgumentException This exception is thrown if the style is built into Spreadsheet and, therefore,
     *      cannot be removed from the object model.
     */
    @Override 
    public void delete()
    {
        // Logging runs inside an assert, so it only happens when assertions are enabled, and
        // logMethod must return true to avoid an AssertionError.
        assert APILogger.logMethod(this, "delete");
        // Removal goes through the parent by name, so a built-in style makes the parent throw
        // IllegalArgumentException and stays in place.
        parent.delete(getName());
    }

    /**
     * Duplicates the current style to a new style.
     * @param styleName The name of the style to create.
     * @return The style that was created from the duplicate operation.
     */
    public TableStyle duplicate(String styleName)
    {
        assert APILogger.logMethod(this, "duplicate", styleName);
        // The parent rejects a null, empty or existing name before any state is copied, so a
        // failed duplicate leaves nothing half-built.
        TableStyle newStyle = parent.add(styleName);
        newStyle.setShowAsAvailablePivotTableStyle(getShowAsAvailablePivotTableStyle());
        newStyle.setShowAsAvailableTableStyle(getShowAsAvailableTableStyle());
        // The new style already holds an element for every type, so each source element is copied
        // into its matching slot by type rather than added.
        TableStyleElements tableStyles = newStyle.getTableStyleElements();
        Iterator<TableStyleElement> tsiter = tableStyleElements.iterator();
        while(tsiter.hasNext())
        {
            TableStyleElement source = tsiter.next();
            ((TableStyleElementImpl) tableStyles.get(source.getType())).copyFrom(source);
        }
        // The name and the built-in flag are not copied; the duplicate is always user defined
        // under the new name.
        return newStyle;
    }

    /**
     * Gets the name of the style.
     * @return The name of the style.
     */
    @Override
    public String getName()
    {
        return name;
    }

    /**
     * Gets the name localized for the default locale.
     * @return The localized name, which is always null.
     */
    public String getNameLocal()
    {
        // No localized names are kept, so callers must handle null here.
        return null;
    }

    /**
     * Gets the parent collection that stores this object.
     * @return The parent collection for this object.
     */
    public TableStyles getParent()
    {
        return parent;
    }

    /**
     * Determines if pivot tables can use this style.
     * @return true if the table can use this style in pivot tables, false otherwise.
     */
    public boolean getShowAsAvailablePivotTableStyle()
    {
        return showAsAvailablePivotTableStyle;
    }

    /**
     * Determines if the style is visible in user applications that give user operators the opportunity to
     * apply a user style to a table.  This property is normally set to true.
     * @return true if this object is available in a user application, false otherwise.
     */
    public boolean getShowAsAvailableTableStyle()
    {
        return showAsAvailableTableStyle;
    }

    /**
     * Returns the collection of table style elements that define how a table should be formatted.
     * @return The collection of style elements.
     */
    public TableStyleElementsImpl getTableStyleElements()
    {
        return tableStyleElements;
    }

    /**
     * Determines if a style is part of the application run-time.
     * @return True if the table style is part of the spreadsheet application, false if it is user defined and
     *          attached to a workbook.
     */
    @Override
    public boolean isBuiltIn()
    {
        return isBuiltInStyle;
    }

    /**
     * Sets if the style should be shown in user interface operations when a user applies a style to a pivot table.
     * @param value True if the style appears in a list of styles that can be applied to a pivot table, false otherwise.
     */
    public void setShowAsAvailablePivotTableStyle(boolean value)
    {
        assert APILogger.logMethod(this, "setShowAsAvailablePivotTableStyle", value);
        showAsAvailablePivotTableStyle = value;
    }

    /**
     * Sets whether the style should be available for table styles.
     * @param show If true, the style should be available for table styles.
     */
    public void setShowAsAvailableTableStyle(boolean show)
    {
        assert APILogger.logMethod(this, "setShowAsAvailableTableStyle", show);
        showAsAvailableTableStyle = show;
    }

}
