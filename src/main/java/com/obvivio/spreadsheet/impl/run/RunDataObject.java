/*
 * Turns report clauses over one data object and the tables related to it into a single SQL query
 * string. getSQL gathers every alias.column reference, has the data object build a PathTree
 * covering them, and walks the tree's paths in order: the first becomes subquery "T0" and each
 * later one is joined to its parent's subquery as "T1", "T2" and so on. Each subquery lists just
 * the group by, join key, filter and select columns its own table contributes. A non-root table
 * with none of its columns selected is grouped by those columns, and hierarchy tables are read
 * through the converted table names in tablesByHierarchyID.
 */
package com.obvivio.spreadsheet.impl.run;

import com.obvivio.spreadsheet.impl.data.Column;
import com.obvivio.spreadsheet.impl.data.DataObject;
import com.obvivio.spreadsheet.impl.data.PathDataObject;
import com.obvivio.spreadsheet.impl.data.RelationshipExpression;
import com.obvivio.spreadsheet.impl.data.hierarchy.KeyRelationship;
import com.obvivio.spreadsheet.impl.report.data.GroupBy;
import com.obvivio.spreadsheet.impl.report.data.OrderBy;
import com.obvivio.spreadsheet.impl.report.data.ParseException;
import com.obvivio.spreadsheet.impl.report.data.PathJoin;
import com.obvivio.spreadsheet.impl.report.data.Select;
import com.obvivio.spreadsheet.impl.report.data.expression.BooleanExpression;
import com.obvivio.spreadsheet.impl.report.data.expression.ColumnExpression;
import com.obvivio.spreadsheet.impl.report.data.expression.Expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps no state besides the data object whose name keys the root of the path tree; every query is
 * built from locals, so one instance can serve repeated calls.
 */
class RunDataObject
{
	private final DataObject dataObject;

	RunDataObject( final DataObject dataObject )
	{
		this.dataObject = dataObject;
	}

	/**
	 * filters must be non-null because it seeds the ArrayList copy, while selects, groupBys,
	 * having, orderBys and pathJoins may each be null and are then skipped.
	 */
	public String getSQL( final List<Select> selects,
			final List<BooleanExpression> filters,
			final List<GroupBy> groupBys,
			final BooleanExpression having,
			final List<OrderBy> orderBys,
			final List<PathJoin> pathJoins,
			final Map<String, String> tablesByHierarchyID ) throws ParseException
	{
		// The having's and order bys' columns are exposed by the subqueries like a filter's.
		final List<Expression> columnFilters = new ArrayList<>( filters );
		if ( having != null )
		{
			columnFilters.add( having );
		}
		if ( orderBys != null )
		{
			for ( final OrderBy orderBy : orderBys )
			{
				columnFilters.add( orderBy.getParsedExpression( ) );
			}
		}
		// The path tree has to cover every alias.column referenced by group bys, selects, order
		// bys, filters and the having. Otherwise getPathDataObject would find no entry for a
		// referenced alias.
		final PathTree pathTree = this.dataObject.buildPathTree( new PathTree( ), this.getPaths( selects, columnFilters, groupBys, orderBys ) );
		return getMultiTableSQL( pathTree, selects, filters, columnFilters, groupBys, having, orderBys, pathJoins, tablesByHierarchyID );
	}

	/**
	 * Unlike getSQL, the having is never consulted and order bys arrive only through their own
	 * parameter, so a column used only in a having is missing from this tree.
	 */
	public PathTree getPathTree( final List<Select> selects,
			final List<BooleanExpression> filters,
			final List<GroupBy> groupBys,
			final List<OrderBy> orderBys,
			final List<PathJoin> pathJoins ) throws ParseException
	{
		assert pathJoins != null;
		return this.dataObject.buildPathTree( new PathTree( ), this.getPaths( selects, filters, groupBys, orderBys ) );
	}

	/**
	 * Gathers the alias-qualified column paths used by group bys, selects, order bys and filters.
	 */
	private List<String> getPaths( final List<Select> selects,
			final List<? extends Expression> filters,
			final List<GroupBy> groupBys,
			final List<OrderBy> orderBys ) throws ParseException
	{
		// A list rather than a set keeps first-seen order, group bys then selects, order bys and
		// filters, and that is the order handed to buildPathTree; each contains check scans the
		// whole list.
		final List<String> paths = new ArrayList<>( );

		if ( groupBys != null )
		{
			for ( GroupBy groupBy : groupBys )
			{
				// A group by is a single column expression, so it contributes exactly one path,
				// for example Orders.Region.
				final ColumnExpression columnXp = groupBy.getParsedExpression( );
				if ( !paths.contains( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) ) )
				{
					paths.add( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) );
				}
			}
		}

		if ( selects != null )
		{
			for ( final Select select : selects )
			{
				final List<ColumnExpression> columnXps = select.getParsedExpression( ).getRootColumnExpressions( );

				for ( ColumnExpression columnXp : columnXps )
				{
					if ( !paths.contains( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) ) )
					{
						paths.add( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) );
					}
				}
			}
		}

		// In getSQL the order by expressions are also inside filters, so the contains checks here
		// and below keep each of their paths listed once.
		if ( orderBys != null )
		{
			for ( final OrderBy orderBy : orderBys )
			{
				final List<ColumnExpression> columnXps = orderBy.getParsedExpression( ).getRootColumnExpressions( );

				for ( ColumnExpression columnXp : columnXps )
				{
					if ( !paths.contains( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) ) )
					{
						paths.add( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) );
					}
				}
			}
		}

		if ( filters != null && filters.size( ) != 0 )
		{
			for ( final Expression filter : filters )
			{
				final List<ColumnExpression> columnXps = filter.getRootColumnExpressions( );

				for ( ColumnExpression columnXp : columnXps )
				{
					if ( !paths.contains( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) ) )
					{
						paths.add( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) );
					}
				}
			}
		}

		return paths;
	}

	/**
	 * Clauses are appended in SQL order: SELECT, FROM with joins, WHERE, GROUP BY, HAVING, ORDER
	 * BY. colIndex is shared between group bys and selects, so the comma separator stays correct
	 * across both lists. The subqueries expose the columns of columnFilters: the filters, the
	 * having and the order bys.
	 */
	private String getMultiTableSQL( final PathTree pathTree,
			final List<Select> selects,
			final List<BooleanExpression> filters,
			final List<Expression> columnFilters,
			final List<GroupBy> groupBys,
			final BooleanExpression having,
			final List<OrderBy> orderBys,
			final List<PathJoin> pathJoins,
			final Map<String, String> tablesByHierarchyID ) throws ParseException
	{
		assert pathTree != null;

		final StringBuilder sql = new StringBuilder( "SELECT " );

		int colIndex = 0;
		// first group by
		if ( groupBys != null )
		{
			for ( GroupBy groupBy : groupBys )
			{
				if ( colIndex != 0 )
				{
					sql.append( ", " );
				}

				sql.append( groupBy.getSQLForSelect( ) );
				colIndex++;
			}
		}

		// then select
		if ( selects != null )
		{
			// Selects follow the group bys, so the result's first columns are the group by
			// columns.
			for ( Select select : selects )
			{
				if ( colIndex != 0 )
				{
					sql.append( ", " );
				}

				sql.append( select.getSQLForSelect( ) );
				colIndex++;
			}
		}

		// joinID is both the position in getPaths and the number in the subquery alias; the first
		// entry must be the root, because every later entry has its parent dereferenced.
		int joinID = 0;
		for ( PathDataObject pathDataObject : pathTree.getPaths( ) )
		{
			if ( joinID == 0 )
			{
				sql.append( " FROM (" );
				// The root subquery is looked up by the data object's name, so the tree must key
				// its root under that name.
				sql.append( this.getSingleTableSubQuery( this.dataObject.getName( ), pathTree, selects, columnFilters, groupBys, tablesByHierarchyID ) );
				sql.append( ") \"T0\"" );
			}
			else
			{
				sql.append( ' ' );
				sql.append( this.getJoinSQL( pathDataObject, pathJoins ) );
				sql.append( " (" );
				sql.append( this.getSingleTableSubQuery( pathDataObject.getPath( ), pathTree, selects, columnFilters, groupBys, tablesByHierarchyID ) );
				sql.append( ") \"T" );
				sql.append( joinID );
				sql.append( '"' );
				// The parent's alias comes from getIndexByPath, which has to return the parent's
				// position in getPaths so that "T" plus that index names a subquery emitted
				// earlier. Example: paths Orders then Customer, with Customer under Orders, give
				// "T1" joined on keys of "T0".
				final Integer parentJoinID = pathTree.getIndexByPath( pathDataObject.getParent( ).getPath( ) );

				final RelationshipExpression relationshipXp = pathDataObject.getRelationship( )
						.getRelationshipExpression( );
				// Left keys belong to the parent subquery and right keys to the child, matching
				// the key columns each subquery adds in its join key pass.
				sql.append( this.getJoinExpressionSQL( "T" + parentJoinID,
						"T" + joinID,
						relationshipXp.getLeftExpressions( ),
						relationshipXp.getRightExpressions( ) ) );
			}

			joinID++;
		}

		if ( filters != null && filters.size( ) != 0 )
		{
			// Filters are rendered with getOuterSQL for the outer query and joined by AND, so two
			// filters give WHERE f1 AND f2.
			sql.append( " WHERE " );

			int filterIndex = 0;
			for ( BooleanExpression filter : filters )
			{
				if ( filterIndex != 0 )
				{
					sql.append( " AND " );
				}

				sql.append( filter.getOuterSQL( ) );
				filterIndex++;
			}
		}

		// The size check keeps an empty group by list from writing the keyword with nothing after
		// it.
		if ( groupBys != null && groupBys.size( ) != 0 )
		{
			sql.append( " GROUP BY " );

			int groupByIndex = 0;
			for ( GroupBy groupBy : groupBys )
			{
				if ( groupByIndex != 0 )
				{
					sql.append( ", " );
				}

				sql.append( groupBy.getSQLForGroupBy( ) );

				groupByIndex++;
			}
		}

		if ( having != null )
		{
			sql.append( " HAVING " );
			sql.append( having.getOuterSQL( ) );
		}

		if ( orderBys != null && orderBys.size( ) != 0 )
		{
			sql.append( " ORDER BY " );

			int orderByIndex = 0;
			for ( OrderBy orderBy : orderBys )
			{
				if ( orderByIndex != 0 )
				{
					sql.append( ", " );
				}

				sql.append( orderBy.getSQL( ) );

				orderByIndex++;
			}
		}

		return sql.toString( );
	}

	/**
	 * Pairs the i-th left key of leftTableName with the i-th right key of rightTableName, so both
	 * lists must have the same length. Example: T0, T1, [A, B], [X, Y] give ON ("T0"."A" =
	 * "T1"."X") AND ("T0"."B" = "T1"."Y"); empty lists give an empty string.
	 */
	public String getJoinExpressionSQL( final String leftTableName,
			final String rightTableName,
			final List<String> leftKeys,
			final List<String> rightKeys ) throws ParseException
	{
		assert leftKeys.size( ) == rightKeys.size( );

		final StringBuilder sql = new StringBuilder( );

		for ( int i = 0; i < leftKeys.size( ); i++ )
		{
			if ( i == 0 )
			{
				sql.append( "ON (\"" );
			}
			else
			{
				sql.append( " AND (\"" );
			}

			sql.append( leftTableName );
			sql.append( "\".\"" );
			sql.append( leftKeys.get( i ) );
			sql.append( "\" = \"" );
			sql.append( rightTableName );
			sql.append( "\".\"" );
			sql.append( rightKeys.get( i ) );
			sql.append( "\")" );
		}

		return sql.toString( );
	}

	/**
	 * The first PathJoin whose path equals this path decides the join keyword; with no match, or
	 * null pathJoins, the relationship's default join type is used.
	 */
	private String getJoinSQL( final PathDataObject pathDataObject, final List<PathJoin> pathJoins )
	{
		if ( pathJoins != null )
		{
			for ( PathJoin pathJoin : pathJoins )
			{
				if ( pathJoin.getPath( ).equals( pathDataObject.getPath( ) ) )
				{
					return pathJoin.getJoinType( ).getSQL( );
				}
			}
		}

		// default
		return pathDataObject.getRelationship( ).getDefaultJoinType( ).getSQL( );
	}

	/**
	 * Create a SQL query of a table that contains just the joined columns, selected columns, filtered columns and
	 * grouped by columns given the table alias.
	 */
	private String getSingleTableSubQuery( final String tableAlias,
			final PathTree pathTree,
			final List<Select> selects,
			final List<Expression> filters,
			final List<GroupBy> groupBys,
			final Map<String, String> tablesByHierarchyID ) throws ParseException
	{
		assert tableAlias != null && pathTree != null;

		// tableAlias must be a path in the tree, since the entry found here supplies the data
		// object for every column expression below.
		final PathDataObject pathDataObject = pathTree.getPathDataObject( tableAlias );
		final StringBuilder fromSQL = new StringBuilder( "SELECT " );

		// Group by, filter and select columns are tracked here as alias.column, but join keys by
		// their bare name, so a column that is both a key and a filter column is listed under both
		// names.
		final List<String> columnNames = new ArrayList<>( );

		int columnIndex = 0;

		// group bys first
		if ( groupBys != null )
		{
			for ( GroupBy groupBy : groupBys )
			{
				final ColumnExpression columnXp = groupBy.getParsedExpression( );

				// Such columns are exposed as alias.column: group by Orders.Region in the Orders
				// subquery gives the Region expression AS "Orders.Region".
				if ( columnXp.getTableAlias( ).equals( tableAlias )
						&& !columnNames.contains( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) ) )
				{
					if ( columnIndex != 0 )
					{
						fromSQL.append( ", " );
					}

					fromSQL.append( this.getColumnSQLWithoutAlias( pathDataObject.getDataObject( ),
							columnXp.getColumnName( ) ) );
					fromSQL.append( " AS \"" );
					fromSQL.append( columnXp.getTableAlias( ) );
					fromSQL.append( "." );
					fromSQL.append( columnXp.getColumnName( ) );
					fromSQL.append( '\"' );
					columnNames.add( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) );
					columnIndex++;
				}
			}
		}
		// join keys next
		for ( PathDataObject childPath : pathTree.getPaths( ) )
		{
			// A path equal to this alias is this table on the child side of its relationship, so
			// its right keys are exposed; a path whose parent is this alias puts this table on the
			// parent side of that child's left keys. A table with both a parent and children takes
			// each branch on different iterations.
			if ( childPath.getRelationship( ) != null && childPath.getPath( ).equals( tableAlias ) )
			{
				// if this is a child then add the joined columns
				for ( final String rightColumnName : childPath.getRelationship( )
						.getRelationshipExpression( )
						.getRightExpressions( ) )
				{
					if ( !columnNames.contains( rightColumnName ) )
					{
						if ( columnIndex != 0 )
						{
							fromSQL.append( ", " );
						}

						// Key columns go through getColumnSQL, so they keep the column's own alias
						// instead of the alias.column form.
						fromSQL.append( this.getColumnSQL( childPath.getDataObject( ), rightColumnName ) );
						columnNames.add( rightColumnName );
						columnIndex++;
					}
				}
			}
			else if ( childPath.getParent( ) != null && childPath.getParent( ).getPath( ).equals( tableAlias ) )
			{
				// if this is a parent then add the joined columns
				for ( final String leftColumnName : childPath.getRelationship( )
						.getRelationshipExpression( )
						.getLeftExpressions( ) )
				{
					if ( !columnNames.contains( leftColumnName ) )
					{
						if ( columnIndex != 0 )
						{
							fromSQL.append( ", " );
						}

						// Left keys are looked up in this table's data object, not the child's,
						// because they belong to the parent side.
						fromSQL.append( this.getColumnSQL( pathDataObject.getDataObject( ), leftColumnName ) );
						columnNames.add( leftColumnName );
						columnIndex++;
					}
				}
			}
		}

		if ( filters != null )
		{
			// filters after join keys
			for ( final Expression filter : filters )
			{
				// These filters are getSQL's columnFilters, so having and order by columns of this
				// table are exposed too.
				final List<ColumnExpression> columnXps = filter.getRootColumnExpressions( );

				for ( final ColumnExpression columnXp : columnXps )
				{
					if ( columnXp.getTableAlias( ).equals( tableAlias )
							&& !columnNames.contains( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) ) )
					{
						if ( columnIndex != 0 )
						{
							fromSQL.append( ", " );
						}

						fromSQL.append( this.getColumnSQLWithoutAlias( pathDataObject.getDataObject( ),
								columnXp.getColumnName( ) ) );
						fromSQL.append( " AS \"" );
						fromSQL.append( columnXp.getTableAlias( ) );
						fromSQL.append( "." );
						fromSQL.append( columnXp.getColumnName( ) );
						fromSQL.append( '"' );
						columnNames.add( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) );
						columnIndex++;
					}
				}
			}
		}

		// selects last
		boolean hasAggregate = false;
		if ( selects != null )
		{
			for ( final Select select : selects )
			{
				final List<ColumnExpression> columnXps = select.getParsedExpression( ).getRootColumnExpressions( );

				for ( ColumnExpression columnXp : columnXps )
				{
					// a select column of this table means no grouping in the subquery, even when
					// a group by or filter already lists it
					hasAggregate |= columnXp.getTableAlias( ).equals( tableAlias );

					// Each column is listed once, even when several selects or an earlier group by
					// or filter use it.
					if ( columnXp.getTableAlias( ).equals( tableAlias )
							&& !columnNames.contains( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) ) )
					{
						if ( columnIndex != 0 )
						{
							fromSQL.append( ", " );
						}

						fromSQL.append( this.getColumnSQLWithoutAlias( pathDataObject.getDataObject( ),
								columnXp.getColumnName( ) ) );
						fromSQL.append( " AS \"" );
						fromSQL.append( columnXp.getTableAlias( ) );
						fromSQL.append( "." );
						fromSQL.append( columnXp.getColumnName( ) );
						fromSQL.append( '"' );
						columnNames.add( columnXp.getTableAlias( ) + "." + columnXp.getColumnName( ) );
						columnIndex++;
					}
				}
			}
		}

		fromSQL.append( " FROM " );
		fromSQL.append( this.getFromSQL( pathDataObject.getDataObject( ), tablesByHierarchyID ) );

		// group by nothing if a select column of this table is present, or if this is the root
		// table, whose rows must all reach the outer query
		final List<String> groupByColumns = new ArrayList<>( );
		// Reset so the first grouped column writes GROUP BY instead of a comma; when nothing
		// qualifies, no GROUP BY is written.
		columnIndex = 0;
		// The grouped columns are the same group by, join key and filter columns selected above,
		// so the subquery returns their distinct combinations. Example: a child Customer used only
		// through key ID and a filter on Customer.Country gives GROUP BY the ID expression, then
		// the Country expression. groupByColumns holds bare names, so a key also used by a filter
		// is grouped once.
		if ( !hasAggregate && pathDataObject.getRelationship( ) != null )
		{
			// again group bys first
			if ( groupBys != null )
			{
				for ( GroupBy groupBy : groupBys )
				{
					final ColumnExpression columnXp = groupBy.getParsedExpression( );

					if ( columnXp.getTableAlias( ).equals( tableAlias ) )
					{
						if ( columnIndex != 0 )
						{
							fromSQL.append( ", " );
						}
						else
						{
							fromSQL.append( " GROUP BY " );
						}

						fromSQL.append( this.getColumnSQLWithoutAlias( pathDataObject.getDataObject( ),
								columnXp.getColumnName( ) ) );
						groupByColumns.add( columnXp.getColumnName( ) );
						columnIndex++;
					}
				}
			}
			// join keys next
			for ( PathDataObject childPath : pathTree.getPaths( ) )
			{
				if ( childPath.getRelationship( ) != null && childPath.getPath( ).equals( tableAlias ) )
				{
					for ( final String rightColumnName : childPath.getRelationship( )
							.getRelationshipExpression( )
							.getRightExpressions( ) )
					{
						if ( !groupByColumns.contains( rightColumnName ) )
						{
							if ( columnIndex != 0 )
							{
								fromSQL.append( ", " );
							}
							else
							{
								fromSQL.append( " GROUP BY " );
							}

							fromSQL.append( this.getColumnSQLWithoutAlias( childPath.getDataObject( ),
									rightColumnName ) );
							groupByColumns.add( rightColumnName );
							columnIndex++;
						}
					}
				}
				else if ( childPath.getParent( ) != null && childPath.getParent( ).getPath( ).equals( tableAlias ) )
				{
					for ( final String leftColumnName : childPath.getRelationship( )
							.getRelationshipExpression( )
							.getLeftExpressions( ) )
					{
						if ( !groupByColumns.contains( leftColumnName ) )
						{
							if ( columnIndex != 0 )
							{
								fromSQL.append( ", " );
							}
							else
							{
								fromSQL.append( " GROUP BY " );
							}

							fromSQL.append( this.getColumnSQLWithoutAlias( pathDataObject.getDataObject( ),
									leftColumnName ) );
							groupByColumns.add( leftColumnName );
							columnIndex++;
						}
					}
				}
			}
			// filter columns last
			if ( filters != null )
			{
				for ( final Expression filter : filters )
				{
					final List<ColumnExpression> columnXps = filter.getRootColumnExpressions( );

					for ( ColumnExpression columnXp : columnXps )
					{
						if ( columnXp.getTableAlias( ).equals( tableAlias )
								&& !groupByColumns.contains( columnXp.getColumnName( ) ) )
						{
							if ( columnIndex != 0 )
							{
								fromSQL.append( ", " );
							}
							else
							{
								fromSQL.append( " GROUP BY " );
							}

							fromSQL.append( this.getColumnSQLWithoutAlias( pathDataObject.getDataObject( ),
									columnXp.getColumnName( ) ) );
							groupByColumns.add( columnXp.getColumnName( ) );
							columnIndex++;
						}
					}
				}
			}
		}

		return fromSQL.toString( );
	}

	private String getFromSQL( final DataObject table, final Map<String, String> tablesByHierarchyID )
	{
		if ( table.isHierarchy( ) )
		{
			// tablesByHierarchyID must be non-null for a hierarchy, since containsKey is called on
			// it directly; a missing entry throws IllegalStateException.
			if ( !tablesByHierarchyID.containsKey( table.getDataObjectID( ) ) )
			{
				throw new IllegalStateException( "Hierarchy must be converted." );
			}

			final String tableName = tablesByHierarchyID.get( table.getDataObjectID( ) );

			// does not include filters, group bys, order bys or joins
			// each key's child column is exposed as a "Child%" column
			String sql = "(SELECT root.*";

			// Each key's child column is added from the nested side; key child column ParentID
			// gives nested."ParentID" AS "ChildParentID".
			for ( KeyRelationship keyXp : table.asHierarchy( ).getConverter( ).getKeys( ) )
			{
				sql += ", nested.\"" + keyXp.getChildColumn( ) + "\" AS \"Child" + keyXp.getChildColumn( ) + "\"";
			}

			sql += " FROM \"";
			sql += tableName;
			sql += "\" root INNER JOIN \"";
			sql += tableName;
			// With inclusive bounds, each root row is paired with itself and with every row whose
			// Left to Right range lies within its own.
			sql += "\" nested ON nested.\"Left\" >= root.\"Left\" AND nested.\"Right\" <= root.\"Right\"";
			sql += ") \"T0\"";

			return sql;
		}

		// A non-hierarchy table can also be replaced by a converted table when the map holds its
		// ID; here a null map is allowed.
		if ( tablesByHierarchyID != null && tablesByHierarchyID.containsKey( table.getDataObjectID( ) ) )
		{
			final String tableName = tablesByHierarchyID.get( table.getDataObjectID( ) );
			return "\"" + tableName + "\"";
		}

		// Otherwise the FROM text comes from the table's database row source info.
		return table.getRowSourceInfo( ).asDatabaseRowSourceInfo( ).getFromSQL( );
	}

	/**
	 * Found columns keep their alias: expression "Price" with alias Price gives just "Price",
	 * while "Qty" * "Price" with alias Total gives "Qty" * "Price" AS "Total"; unknown names are
	 * only quoted.
	 */
	private String getColumnSQL( final DataObject table, final String columnExpression )
	{
		final Column column = table.getColumn( columnExpression );

		if ( column != null )
		{
			if ( column.getExpression( ).equals( "\"" + column.getAlias( ) + "\"" ) )
			{
				return column.getExpression( );
			}
			else
			{
				return column.getExpression( ) + " AS \"" + column.getAlias( ) + "\"";
			}
		}
		else
		{
			return "\"" + columnExpression + "\"";
		}
	}

	/**
	 * Returns the bare expression, for places that add their own AS or need none, such as GROUP
	 * BY; unknown names are quoted as given.
	 */
	private String getColumnSQLWithoutAlias( final DataObject table, final String columnExpression )
	{
		final Column column = table.getColumn( columnExpression );

		if ( column != null )
		{
			return column.getExpression( );
		}
		else
		{
			return "\"" + columnExpression + "\"";
		}
	}
}
