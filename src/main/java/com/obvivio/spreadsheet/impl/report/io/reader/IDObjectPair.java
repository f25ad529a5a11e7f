package com.obvivio.spreadsheet.impl.report.io.reader;

/**
 * An immutable pairing of an object that has already been created with the relationship id of the
 * part that fills it. The part is read in a later pass.
 */
public class IDObjectPair<T> {
    private final String rid;
    private final T obj;

    /**
     * Instantiates an {@code IDObjectPair}.
     */
    IDObjectPair(String rid, T obj) {
        this.rid = rid;
        this.obj = obj;
    }

    /**
     * Gets the object's relationship ID.
     *
     * @return The object's relationship ID.
     */
    String getRID() {
        return rid;
    }

    /**
     * Gets the object.
     *
     * @return The object.
     */
    T getObject() {
        return obj;
    }
}
