package com.obvivio.spreadsheet.impl.report.data;

/**
 * An enumeration of the types of joins to be used for a PathJoin.
 * 
 * 
 */
public enum JoinType {
    /** A left outer join. */
    LeftOuter,

    /** A right outer join. */
    RightOuter,

    /** An inner join. */
    Inner,

    /** A full outer join. */
    FullOuter;

    /**
     * @return  SQL for the join type.
     */
    public String getSQL() {
        // Any value other than the first three, meaning FullOuter, falls through to "FULL JOIN".
        if (this == LeftOuter) {
            return "LEFT JOIN";
        } else if (this == RightOuter) {
            return "RIGHT JOIN";
        } else if (this == Inner) {
            return "INNER JOIN";
        }
        return "FULL JOIN";
    }
}
