package com.obvivio.spreadsheet.impl.report.data;

/**
 *  An object used to store data object paths and their respective join types.
 * 
 *  
 */
public class PathJoin {
    // The join type for the path.
    private JoinType joinType = JoinType.Inner;

    // The path string.
    private final String path;

    /**
     * Creates a PathJoin.
     * 
     * @param dataObjectPath    the joined path.
     * @param joinType  the join type.
     */
    PathJoin(final String dataObjectPath, final JoinType joinType) {
        // The path is final and must not be null; the join type is checked separately through
        // setJoinType.
        if (dataObjectPath == null) {
            throw new IllegalArgumentException("Path cannot be null.");
        }
        path = dataObjectPath;
        // Going through the setter rejects a null join type, so the Inner default is never left in
        // place.
        setJoinType(joinType);
    }

    /**
     * Returns the path referenced by a query.
     * 
     * @return  the path.
     */
    public String getPath() {
        return path;
    }

    /**
     * Returns the join type used by a query.
     * 
     * @return  the join type.
     */
    public JoinType getJoinType() {
        return joinType;
    }

    /**
     * Sets the join type used by a query.
     * 
     * @param joinType                  the new join type.
     * @throws IllegalArgumentException if the join type is <code>null</code>.
     */
    public void setJoinType(final JoinType joinType) {
        if (joinType == null) {
            throw new IllegalArgumentException("JoinType cannot be null.");
        }
        this.joinType = joinType;
    }
}
