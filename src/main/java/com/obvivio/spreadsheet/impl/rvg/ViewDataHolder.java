/*
 * Holds one row of query data for a view element, loaded lazily from the element's query on first
 * access and cached in a map keyed by column name. A null dataValues means nothing is loaded yet.
 * releaseViewData returns to that state so the next read queries again, while initViewData(map)
 * fills the map directly from a row the caller supplies.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.ReportContext;

import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base of all view element that gets bound to data.
 */
abstract class ViewDataHolder extends ViewQueryHolder
{
    private Map<String, Object> dataValues;
    /**
     * True only when the query returned a result set with no rows.
     */
    private boolean emptyData = false;

    ViewDataHolder(ViewQuery viewQuery)
    {
        super(viewQuery);
    }

    @Override
    public String toString()
    {
        return " " + (dataValues != null ? dataValues : ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    boolean isViewContainableContainer()
    {
        return false;
    }

    ViewContainableContainer asViewContainableContainer() throws IllegalStateException
    {
        throw new IllegalStateException("Not a view containable continer."); //$NON-NLS-1$
    }

    /**
     * Returns null for a column that is absent or suppressed, or when no row was found.
     */
    Object getValue(String key) throws SQLException
    {
        initViewData();
        assert dataValues != null;
        return dataValues.get(key);
    }

    abstract ViewDataHolder findContext(ReportContext context);

    boolean isEmptyData() throws SQLException
    {
        initViewData();
        return emptyData;
    }

    /**
     * Must be called only while nothing is loaded, that is before any lazy load or after
     * releaseViewData.
     */
    void initViewData(ResultSetDataMap map) throws SQLException
    {
        assert dataValues == null;
        initFromResultSet(map);
    }

    void releaseViewData()
    {
        dataValues = null;
        emptyData = false;
    }

    /**
     * True when every given column is a group-by column of the query; an empty list gives true.
     */
    boolean isStaticBurst(List<String> listColumnNames)
    {
        return getQuery().getGroupByColumns().containsAll(listColumnNames);
    }

    void initViewData() throws SQLException
    {
        if (dataValues == null)
        {
            ResultSetIterable results = null;
            try
            {
                results = getQuery().getResultSet(this);
                if (results != null)
                {
                    // There should only be one row. If no data, then nulls are returned.
                    boolean isFirst = true;
                    for (ResultSetDataMap map : results)
                    {
                        assert isFirst;
                        initFromResultSet(map);
                        isFirst = false;
                    }

                    // When there is no row, isFirst stays true: the values become an empty map and
                    // the holder is marked empty. A null result set also gives an empty map but
                    // leaves the empty flag false.
                    if (isFirst)
                    {
                        dataValues = Collections.emptyMap();
                        emptyData = true;
                    }
                }
                else
                {
                    dataValues = Collections.emptyMap();
                }
            }
            finally
            {
                // The result set is closed even when reading throws.
                if (results != null)
                {
                    results.close();
                }
            }
        }
    }

    private void initFromResultSet(ResultSetDataMap map)
    {
        dataValues = new HashMap<String, Object>();
        for (String colName : map.getColumnNames())
        {
            // Suppressed columns are left out of the map.
            if (!getQuery().isSuppressed(colName))
            {
                dataValues.put(colName, map.getDataValue(colName));
            }
        }
    }
}
