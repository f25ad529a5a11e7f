/*
 * Holds the clause strings of a report data query (where, group bys, having, order bys) together
 * with its path joins and selects, and turns them into parsed expressions using the parser of its
 * ReportContext. Parsed where and having are cached until their setter runs, and parsed order bys
 * are rebuilt when the cache size no longer matches the strings. Inheritance runs through
 * getAncestors, which subclasses supply: the data object ID lookup, the path join duplicate check
 * and the inherited group by, where and path join lists all walk that list. prepare must run on
 * each query before its parsed group bys carry aliases, and column selects added through addSelect
 * are matched against those prepared group bys.
 */
package com.obvivio.spreadsheet.impl.report.data;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.data.expression.BooleanExpression;
import com.obvivio.spreadsheet.impl.report.data.expression.Expression;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class holding the details needed to construct a data query.
 */

abstract class Query implements DesignQuery
{
    /**
     * Not null after the context constructor, because setContext rejects null; a copy gets its
     * value from QueryCopier instead of from the copy constructor.
     */
    private ReportContext context;
    private String queryID = null;
    /**
     * Stored flag only: isInherited also requires a parent, so true here has no effect on a root
     * query.
     */
    private boolean isInherited = true;
    private String dataObjectID = null;
    private String hierarchy = null;
    private String where = null;
    private final List<String> groupBys = new ArrayList<String>();
    private String having = null;
    private final List<String> orderBys = new ArrayList<String>();
    /**
     * Lookup by path for the duplicate checks, while pathJoins keeps insertion order for
     * getPathJoins; addPathJoin writes to both.
     */
    private final Map<String, PathJoin> pathJoinMap = new HashMap<String, PathJoin>();
    private final List<PathJoin> pathJoins = new ArrayList<PathJoin>();
    private final List<Select> selects = new ArrayList<Select>();
    /**
     * Filled lazily by getParsedWhere; setWhere resets it to null.
     */
    private BooleanExpression parsedWhere = null;
    /**
     * Filled only by prepare: ancestor group bys first, then this query's own with
     * Q<num>G<ordinal> aliases; edits to groupBys do not reach it until prepare runs again.
     */
    private final List<GroupBy> preparedGroupBys = new ArrayList<GroupBy>();
    private BooleanExpression parsedHaving = null;
    private final List<OrderBy> parsedOrderBys = new ArrayList<OrderBy>();

    Query(ReportContext context)
    {
        // setContext calls the subclass checkContext before the subclass constructor body has run,
        // so checkContext must not depend on subclass fields.
        setContext(context);
    }

    /**
     * Sets the copy's context to the destination counterpart of this query's context during the
     * copy, since the copy constructor leaves context unset and never runs checkContext.
     */
    @UnitTestAnnotation(excludePrivateInnerClassTest = true)
    protected abstract class QueryCopier extends Copier<DesignQuery>
    {
        public boolean continueCopy(CopyInfo info, int iteration)
        {
            ((Query)getTheCopy()).context = info.getDestinationObject(Query.this.context);
            return super.continueCopy(info, iteration);
        }
    }

    /**
     * Copy constructor used by subclasses.
     *
     * @param info CopyInfo that provides access to outside objects.
     * @param other Query to be copied.
     */
    protected Query(CopyInfo info, Query other)
    {
        assert info != null;

        // Copies the clause strings, data object ID, inherited flag and hierarchy; queryID, path
        // joins, selects and the parsed caches start empty in the copy.
        isInherited = other.isInherited;
        dataObjectID = other.dataObjectID;
        where = other.where;
        groupBys.addAll(other.groupBys);
        having = other.having;
        orderBys.addAll(other.orderBys);
        hierarchy = other.hierarchy;
    }

    /**
     * {@inheritDoc}
     */
    public ReportContext getContext()
    {
        return context;
    }

    abstract void checkContext(ReportContext context);

    /**
     * {@inheritDoc}
     */
    public void setContext(ReportContext context)
    {
        // Null is rejected and checkContext runs before assignment, so a failing check leaves the
        // previous context in place.
        if (context == null)
            throw new IllegalArgumentException("Context must not be null.");

        checkContext(context);

        this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    public String getQueryID()
    {
        return queryID;
    }

    /**
     * {@inheritDoc}
     */
    public void setQueryID(String queryID)
    {
        this.queryID = queryID;
    }

    /**
     * {@inheritDoc}
     */
    public String getDataObjectID()
    {
        return dataObjectID;
    }

    /**
     * {@inheritDoc}
     */
    public void setDataObjectID(String dataObjectID)
    {
        // Naming a data object detaches this query from its parent, so ancestor clauses and joins
        // stop applying; passing null leaves the inherited flag unchanged.
        if (dataObjectID != null)
            setInherited(false);
        
        this.dataObjectID = dataObjectID;
    }

    /**
     * {@inheritDoc}
     */
    public String findDataObjectID()
    {
        // The query's own ID wins; otherwise the first ancestor with an ID, in getAncestors order,
        // supplies it, and null means no query in the chain has one.
        if (dataObjectID != null)
            return dataObjectID;

        for (DesignQuery query : getAncestors())
        {
            if (query.getDataObjectID() != null)
                return query.getDataObjectID();
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getHierarchy()
    {
        return hierarchy;
    }
    
    public void setHierarchy(String hierarchy)
    {
        this.hierarchy = hierarchy;
    }
    
    
    /**
     * {@inheritDoc}
     */
    public String getWhere()
    {
        return where;
    }

    /**
     * {@inheritDoc}
     */
    public void setWhere(String null_will_remove_where)
    {
        this.where = null_will_remove_where;
        this.parsedWhere = null;
    }

    /**
     * {@inheritDoc}
     */
    public List<String> getGroupBys()
    {
        return Collections.unmodifiableList(groupBys);
    }

    /**
     * {@inheritDoc}
     */
    public void addGroupBy(String expression) throws IllegalArgumentException
    {
        // Only the string list changes; preparedGroupBys keeps its old contents until prepare runs
        // again.
        groupBys.add(expression);
    }

    /**
     * {@inheritDoc}
     */
    public void addGroupBy(int index, String groupBy)
    {
        groupBys.add(index, groupBy);
    }

    /**
     * {@inheritDoc}
     */
    public void removeGroupBy(int index) throws IndexOutOfBoundsException
    {
        groupBys.remove(index);
    }

    /**
     * {@inheritDoc}
     */
    public void clearGroupBys()
    {
        groupBys.clear();
    }

    /**
     * {@inheritDoc}
     */
    public String getHaving()
    {
        return having;
    }

    /**
     * {@inheritDoc}
     */
    public void setHaving(String null_will_remove_having)
    {
        this.having = null_will_remove_having;
        this.parsedHaving = null;
    }

    /**
     * {@inheritDoc}
     */
    public List<String> getOrderBys()
    {
        return Collections.unmodifiableList(orderBys);
    }

    /**
     * {@inheritDoc}
     */
    public void addOrderBy(String expression)
    {
        // Clearing the parsed cache makes its size differ from the strings, so getParsedOrderBys
        // rebuilds it on the next call.
        orderBys.add(expression);
        parsedOrderBys.clear();
    }

    /**
     * {@inheritDoc}
     */
    public void addOrderBy(int index, String orderBy)
    {
        orderBys.add(index, orderBy);
        parsedOrderBys.clear();
    }

    /**
     * {@inheritDoc}
     */
    public void removeOrderBy(int index) throws IndexOutOfBoundsException
    {
        orderBys.remove(index);
        parsedOrderBys.clear();
    }

    /**
     * {@inheritDoc}
     */
    public void clearOrderBys()
    {
        orderBys.clear();
        parsedOrderBys.clear();
    }

    /**
     * @return <code>true</code> if there is a parent query; <code>false</code> otherwise.
     */
    abstract boolean hasParent();

    /**
     * {@inheritDoc}
     */
    public boolean isInherited()
    {
        // A query without a parent never reports inheritance, whatever the stored flag holds.
        return hasParent() && isInherited;
    }

    /**
     * {@inheritDoc}
     */
    public void setInherited(boolean isInherited)
            throws IllegalStateException, IllegalArgumentException
    {
        // Setting false is allowed without a parent; only true needs one.
        if (hasParent() == false && isInherited == true)
            throw new IllegalStateException(
                    "Cannot set inherited to true if " +
                    "no parent query exists.");

        this.isInherited = isInherited;
    }

    /*
    * {@inheritDoc}
    */
    public void addPathJoin(String path, JoinType joinType)
    {
        // A path may be joined only once across this query and all its ancestors, and both checks
        // run before anything is stored.
        if (containsPathJoin(path))
            throw new IllegalArgumentException(
                    "You already have a join set for path '" + path
                            + "'.");

        for (DesignQuery query : getAncestors())
        {
            if (query.containsPathJoin(path))
                throw new IllegalArgumentException(
                        "You already have a join set for path '" + path + "'.");
        }

        // The same PathJoin object goes into the map and then the ordered list.
        pathJoinMap.put(path, new PathJoin(path, joinType));

        pathJoins.add(pathJoinMap.get(path));
    }
    
    /**
    * 
    * {@inheritDoc}
    */
    public boolean containsPathJoin(String path)
    {
        return pathJoinMap.containsKey(path);
    }

    /**
    * {@inheritDoc}
    */
    public List<PathJoin> getPathJoins()
    {
        return Collections.unmodifiableList(pathJoins);
    }

    /**
    * {@inheritDoc}
    */
    public List<PathJoin> getInheritedPathJoins()
    {
        // Concatenates each ancestor's own joins in ancestor order; this query's joins are not
        // included.
        List<PathJoin> pathJoins = new ArrayList<PathJoin>();

        for (DesignQuery query : getAncestors())
            pathJoins.addAll(query.getPathJoins());

        return pathJoins;
    }

    /**
    * {@inheritDoc}
    */
    public List<String> getInheritedGroupBys()
    {
        // Same walk as getInheritedPathJoins, but the result is read-only.
        List<String> groupBys = new ArrayList<String>();

        for (DesignQuery query : getAncestors())
            groupBys.addAll(query.getGroupBys());

        return Collections.unmodifiableList(groupBys);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.obvivio.spreadsheet.impl.report.data.DesignQuery#addSelect(java.lang.String)
     */
    public Select addSelect(String expressionString) throws ParseException
    {
        // A column expression is never stored as a select: it must equal one of the inherited
        // parsed group bys or this query's prepared group bys, and the matching GroupBy is
        // returned instead, so prepare must have run first.
        Select newSelect = new Select(expressionString, context.getParser());

        if (newSelect.getParsedExpression().isColumnExpression())
        {
            GroupBy groupByReference = new GroupBy(expressionString, context.getParser());
            List<GroupBy> groupBys = getInheritedParsedGroupBys();
            groupBys.addAll(preparedGroupBys);

            // Other expressions are deduplicated by parsed-expression equality, so adding the same
            // expression twice returns the first Select with its existing alias.
            if (groupBys.contains(groupByReference))
                return groupBys.get(groupBys.indexOf(groupByReference));
            else
                throw new IllegalArgumentException("Column expressions must be included in the group by.");
        }
        else if (selects.contains(newSelect) == true)
            return selects.get(selects.indexOf(newSelect));

        // The alias follows the list position: with two selects already stored, the new one
        // becomes S2.
        newSelect.setAlias("S" + selects.size());
        addSelect(newSelect);
        return newSelect;
    }

    /**
     * <p>
     * Generates group by aliases that are specific to this query.
     * </p>
     * 
     * @param num the number associated with this query
     * @param ancestors group bys placed ahead of this query's own group bys; may be null.
     */
    public void prepare(int num, List<GroupBy> ancestors)
    {
        // Clearing first makes prepare repeatable without duplicating entries.
        preparedGroupBys.clear();

        // Ancestor group bys come first, followed by this query's own.

        if (ancestors != null)
            preparedGroupBys.addAll(ancestors);

        int ordinal = 0;

        for (String groupByString : getGroupBys())
        {
            GroupBy temp = new GroupBy(groupByString, context.getParser());
            // With num 3 and group bys a and b, the aliases become Q3G0 and Q3G1; ancestor group
            // bys keep the aliases they already had.
            temp.setAlias("Q" + num + "G" + ordinal);
            preparedGroupBys.add(temp);
            ++ordinal;
        }
    }

    /**
    * {@inheritDoc}
    */
    public List<List<String>> getIndexSets()
    {
        // Always one index set, holding the aliases of the ancestors' prepared group bys in
        // ancestor order; this query's own group bys are not added, and with no ancestors the
        // single set is empty.
        List<List<String>> indexSets = new ArrayList<List<String>>();
        List<String> newSet = new ArrayList<String>();

        for (GroupBy groupBy : getInheritedParsedGroupBys())
            newSet.add(groupBy.getAlias());

        indexSets.add(newSet);

        return indexSets;
    }

    /**
    * {@inheritDoc}
    */
    public List<GroupBy> getParsedGroupBys()
    {
        // Includes any ancestor group bys passed to prepare, not only this query's own.
        return Collections.unmodifiableList(preparedGroupBys);
    }

    /**
     * Adds a select expression to the query.
     * 
     * @param theSelect The select to add.
     */
    private void addSelect(Select theSelect) throws IllegalArgumentException
    {
        selects.add(theSelect);
    }

    /**
     * {@inheritDoc}
     */
    public List<Select> getSelects()
    {
        return Collections.unmodifiableList(selects);
    }

    /*
    * {@inheritDoc}
    */
    public BooleanExpression getParsedWhere() throws ParseException
    {
        // Parsed once and cached; a later setWhere clears the cache, so the new where is parsed.
        if (getWhere() != null && parsedWhere == null)
        {
            // A where that parses to a non-boolean throws and leaves the cache null, so each later
            // call parses and fails again.
            Expression exp = context.getParser().parseExpression(getWhere());

            if (exp.isBoolean() == false)
                throw new ParseException("invalid where expression");

            parsedWhere = (BooleanExpression) exp;
        }

        return parsedWhere;
    }

    /**
     * {@inheritDoc}
     */
    public List<GroupBy> getInheritedParsedGroupBys()
    {
        // Built from each ancestor's prepared list, so it reflects the last prepare call made on
        // each ancestor.
        List<GroupBy> groupBys = new ArrayList<GroupBy>();

        for (DesignQuery query : getAncestors())
            groupBys.addAll(query.getParsedGroupBys());

        return groupBys;
    }

    /**
     * Checks is dataObjectID exists in the current class or its parents class
     *
     * @return True if dataObjectID exists, else false.
     */
    protected boolean hasDataObject()
    {
        return findDataObjectID() != null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.obvivio.spreadsheet.impl.report.data.DesignQuery#getParsedOrderBys()
     */
    public List<OrderBy> getParsedOrderBys()
    {
        // The cache is cleared whenever the order bys change and rebuilt when the count differs.
        if (this.getOrderBys().size() != parsedOrderBys.size())
        {
            this.parsedOrderBys.clear();

            for (String orderString : this.getOrderBys())
                this.parsedOrderBys.add(new OrderBy(orderString, context.getParser()));
        }

        return this.parsedOrderBys;
    }

    /*
    * {@inheritDoc}
    */
    public BooleanExpression getParsedHaving() throws ParseException
    {
        // Parsed once and cached like the where; setHaving resets it.
        if (getHaving() != null && parsedHaving == null)
        {
            // Same failure behavior as the where: a non-boolean having throws and stays uncached.
            Expression exp = context.getParser().parseExpression(getHaving());

            if (exp.isBoolean() == false)
                throw new ParseException("invalid having expression");

            parsedHaving = (BooleanExpression) exp;
        }

        return parsedHaving;
    }

    /*
    * {@inheritDoc}
    */
    public List<BooleanExpression> getInheritedParsedWheres() throws ParseException
    {
        // Ancestors without a where are skipped, so positions here need not line up with
        // getAncestors; a parse failure in any ancestor propagates.
        List<BooleanExpression> parsedExList = new ArrayList<BooleanExpression>();

        for (DesignQuery query : getAncestors())
        {
            BooleanExpression theWhere = query.getParsedWhere();

            if (theWhere != null)
                parsedExList.add(theWhere);
        }

        return parsedExList;

    }
}
