package com.obvivio.spreadsheet.impl.rvg;

/**
 * Provides iteration and close methods for JDBC ResultSet data.
 * <br/>If different flavors of ResultSet should be supported, this
 * interface should be extended.
 */
public interface ResultSetIterable extends Iterable<ResultSetDataMap> {

    /**
     * Close the connection used by this ResultSetIterable.
     *
     * @throws IllegalStateException if a <tt>SQLException</tt> needs
     * to be thrown.
     */
    public void close() throws IllegalStateException;

}
