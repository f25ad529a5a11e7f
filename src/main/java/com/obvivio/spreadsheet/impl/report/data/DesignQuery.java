package com.obvivio.spreadsheet.impl.report.data;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.data.expression.BooleanExpression;
import com.obvivio.spreadsheet.impl.util.Copyable;

import java.util.List;

/**
 * An interface to store all information required to filter the rows returned
 * for a report data context.
 * 
 * 
 */
public interface DesignQuery extends Copyable<DesignQuery> {
    /**
     * Reserved column name for the row identifier, shared by every query implementation.
     */
    String ROWID_NAME = "ROWID";

    /**
     * Returns the id to reference this query.
     * 
     * @return  the id.
     */
    String getQueryID();

    /**
     * Sets the query id.
     * 
     * @param queryID   the query id.
     */
    void setQueryID(String queryID);

    /**
     * Returns the context for the query.
     * 
     * @return  the context.
     */
    ReportContext getContext();

    /**
     * Sets the context for the query.
     * 
     * @param context       the context.
     * @throws IllegalArgumentException if the context does not have the required number of parents.
     */
    void setContext(ReportContext context);

    /**
     * Returns the data object ID of the query or <code>null</code>.
     * 
     * @return  the possibly <code>null</code> data id.
     */
    String getDataObjectID();

    /**
     * Sets the data object ID of the query or <code>null</code>.
     * 
     * @param dataObjectID   the possibly <code>null</code> data object id.
     */
    void setDataObjectID(String dataObjectID);

    /**
     * Gets the data object ID.  If not explicitly set, an implied data object is calculated
     * by checking parents for the first defined object.
     * 
     * @return  the (possibly implied) data object id, or <code>null</code> if none found.
     */
    String findDataObjectID();

    /**
     * Gets the hierarchy name for the query or <code>null</code>.
     * 
     * @return  the possibly <code>null</code> hierarchy name.
     */
    String getHierarchy();

    /**
     * Sets the hierarchy name for the query or <code>null</code>.
     * 
     * @param hierarchyName   the possibly <code>null</code> hierarchy name.
     */
    void setHierarchy(String hierarchyName);

    /**
     * Returns the where clause string without the where keyword.
     * 
     * @return  the where clause.
     */
    String getWhere();

    /**
     * Sets the where clause of the query.
     * 
     * @param where     the where clause.
     */
    void setWhere(String where);

    /**
     * Returns the immutable list of column expressions that determine aggregation
     * in the result set.
     * 
     * @return the column expressions that define aggregation in the query.
     */
    List<String> getGroupBys();

    /**
     * Adds a column expression to the end of the list of group by expressions that define
     * aggregation in the query.
     * 
     * @param columnExpression  the column expression that determines aggregation.
     * @throws IllegalArgumentException if the expression is not valid.
     */
    void addGroupBy(String columnExpression) throws IllegalArgumentException;

    /**
     * Adds a column expression to the list of group by expressions that define
     * aggregation in the query at a specified index.
     * 
     * @param index             the index at which to insert the column expression.
     * @param columnExpression  the column expression that determines aggregation.
     * @throws IllegalArgumentException if the index is out of range or the expression is not valid.
     */
    void addGroupBy(int index, String columnExpression) throws IllegalArgumentException;

    /**
     * Removes the column expression at the specified index of the list of group by expressions
     * that define aggregation in the query.
     * 
     * @param index             the index of the column expression to remove.
     */
    void removeGroupBy(int index);

    /**
     * Clears the list of expressions that determine aggregation.
     */
    void clearGroupBys();

    /**
     * Returns the immutable list of group by column expressions that determine aggregation
     * in the result set that have been inherited from ancestor queries.
     * 
     * @return the column expressions that define aggregation in ancestor queries.
     */
    List<String> getInheritedGroupBys();

    /**
     * Returns the having clause string without the having keyword.
     * 
     * @return  the having clause.
     */
    String getHaving();

    /**
     * Sets the having clause of the query.
     * 
     * @param having    the having clause.
     */
    void setHaving(String having);

    /**
     * Returns the immutable list of order by expressions.  Sorting occurs in the order specified
     * in the list of expressions.
     * 
     * @return the order by expressions.
     */
    List<String> getOrderBys();

    /**
     * Adds sorting by the order by expression.  The expression will be appended
     * at the end of the list of sorting expressions.
     * 
     * @param orderBy  the order by expression to sort on.
     */
    void addOrderBy(String orderBy);

    /**
     * Adds sorting by the order by expression.  The expression will be used to sort 
     * at the specified index in the sort expression list.
     * 
     * @param index    the index to insert the order by expression.
     * @param orderBy  the order by expression to sort on.
     */
    void addOrderBy(int index, String orderBy);

    /**
     * Removes sorting at the specified index.
     * 
     * @param index    the index of the sort expression to remove.
     */
    void removeOrderBy(int index);

    /**
     * Clears all sorting by expressions.
     */
    void clearOrderBys();

    /**
     * Returns whether this query is inherited from one or more of its parent contexts.
     * 
     * @return  whether the query is inherited.
     */
    boolean isInherited();

    /**
     * Sets whether this query is inherited from one or more parents.
     * 
     * @param isInherited   whether the query should be inherited
     */
    void setInherited(boolean isInherited) throws IllegalStateException, IllegalArgumentException;

    /**
     * Returns an immutable list of all ancestors of this query.
     * 
     * @return  the list of ancestors.  The list will be empty if there are none.
     */
    List<DesignQuery> getAncestors();

    /**
     * @return whether this DesignQuery is empty, i.e. has no Select statements.
     */
    boolean isEmpty();

    /**
     * Adds a path join for a data object identifier path in the contributing select statements.
     * 
     * @param dataObjectPath    the path join to include in the query.
     * @param joinType          the type of join.
     */
    void addPathJoin(final String dataObjectPath, final JoinType joinType);

    /**
     * Returns whether this query contains the given path join.
     * 
     * @param pathJoin  the candidate path join.
     * @return          whether the path join has been declared in this query.
     */
    boolean containsPathJoin(String pathJoin);

    /**
     * Returns the list of path joins declared in this query.
     * 
     * @return  the list of path joins.
     */
    List<PathJoin> getPathJoins();

    /**
     * Returns the list of path joins inherited from ancestor queries.
     * 
     * @return  the list of path joins.
     */
    List<PathJoin> getInheritedPathJoins();

    /**
     * Prepares all Select objects for adding SQL statement.
     * 
     * @param index the index of the select.
     * @param allGroupBys    the group by objects in the outer and inner query.
     */
    void prepare(int index, List<GroupBy> allGroupBys);

    /**
     * Creates a Select object from the expression string, and inserts
     * it at the end of this DesignQuery.
     * 
     * @param expression    the expression string for the Select.
     * @return  the new Select object.
     * @throws ParseException if the expression string cannot be parsed.
     */
    Select addSelect(String expression) throws ParseException;

    /**
     * Returns the SQL index handling sets.
     * 
     * @return  the SQL index handling sets.
     */
    List<List<String>> getIndexSets();

    /**
     * Returns the list of Selects in this DesignQuery.
     * 
     * @return the list of Selects.
     */
    List<Select> getSelects();

    /**
     * Parses the where clause string and returns the parsed expression.
     * 
     * @return  the where expression.
     * @throws ParseException if the expression cannot be parsed.
     */
    BooleanExpression getParsedWhere() throws ParseException;

    /**
     * Parses the having clause string and returns the parsed expression.
     * 
     * @return  the having expression, or null if none is set.
     * @throws ParseException if the expression cannot be parsed.
     */
    BooleanExpression getParsedHaving() throws ParseException;

    /**
     * Parses the where clauses string and returns the parsed expressions of all
     * parent queries that are inherited.
     * 
     * @return  the list of parent filters.
     * @throws ParseException if the expression cannot be parsed.
     */
    List<BooleanExpression> getInheritedParsedWheres() throws ParseException;

    /**
     * Returns the group by objects in the outer and inner query.
     * 
     * @return  the list of GroupBys.
     */
    List<GroupBy> getParsedGroupBys();

    /**
     * Returns the group by objects in the parent queries that are
     * inherited by this context.
     * 
     * @return  the list of GroupBys.
     */
    List<GroupBy> getInheritedParsedGroupBys();

    /**
     * Returns the parsed sort by objects in the query.
     * 
     * @return  the list of OrderBys.
     */
    List<OrderBy> getParsedOrderBys();
}
