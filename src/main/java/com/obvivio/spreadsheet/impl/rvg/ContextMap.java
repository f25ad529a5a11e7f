package com.obvivio.spreadsheet.impl.rvg;

import java.sql.SQLException;

/**
 * Read access to the group-by values of an element's data context.
 */
public interface ContextMap
{
    // getContextValue(String key)
    //
    // Interrogate the data context for values at a specific key.
    // The data context for an element is a set of keys and values.
    // The keys come from the group by clause and the values are the values for those
    // keys at the current data query position for the current element.  If no
    // data context exists, an exception will be thrown.
    Object getContextValue(String key)
            throws IllegalStateException, IllegalArgumentException, SQLException;
}
