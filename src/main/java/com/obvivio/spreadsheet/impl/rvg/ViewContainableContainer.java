/*
 * Builds and walks the view tree that mirrors one design container. init first creates row and
 * column content from the design container's sections and data ranges. It then crosses row
 * sections with column sections, level by level, to create view data ranges, and finally
 * initializes nested containers recursively. Sections burst into view sections: one for a static
 * section, one leaf section for a leaf section, otherwise one per result row. Lengths and
 * positions come from walking design content alongside view content, counting one per cell
 * aggregate plus the lengths of contained view containers. The output iterator yields that same
 * interleaving, and finishLayout and closeQueries recurse through the tree.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.output.FormulaRange;
import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.Containable;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.DataRange;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Section;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Queue;

/**
 * Common behavior of view containers such as view sections and view data
 * ranges. Each container is linked to its design container and holds its
 * row and column content, which is built from the design container.
 */

abstract class ViewContainableContainer
		   extends ViewDataHolder
	    implements ViewContainable
{
	/**
	 * Design container this view mirrors, fixed at construction; getReportContext hands out the
	 * same object.
	 */
	private final ContainableContainer designContainer;
	/**
	 * Column-direction view containers (section bursts and view data ranges) in design order;
	 * filled only by createContent and createSectionBursts.
	 */
	private final List<ViewContainableContainer> columnContent
		= new ArrayList<ViewContainableContainer>( );
	private final List<ViewContainableContainer> rowContent
		= new ArrayList<ViewContainableContainer>( );
	/**
	 * View data ranges this container holds in the column direction, keyed by design data range;
	 * null until addCachedViewDataRange first needs it, and reset to null by finishLayout.
	 */
	private Map<DataRange, List<ViewDataRange>> columnDataRangeCache;
	private Map<DataRange, List<ViewDataRange>> rowDataRangeCache;
	/**
	 * Indexed by Direction.getIndex; -1 means not yet computed. Once set, the value is never
	 * recomputed, so content must be complete before getLength is first called.
	 */
	private final int[ ] lengthCache = { -1, -1 };
	/**
	 * Per design section, its first view section in this content; a stored null records that none
	 * exists, so containsKey stops a second scan.
	 */
	private final Map<Section, ViewSection> firstBurstCache = new HashMap<Section, ViewSection>( );
	private final Map<Section, ViewSection> lastBurstCache = new HashMap<Section, ViewSection>( );
	private boolean outputProcessed = false;
	/**
	 * Guards createContent so each direction's content is built at most once, even when
	 * createSectionBursts has already built one direction of a new burst.
	 */
	private boolean rowContentCreated = false;
	private boolean columnContentCreated = false;

	/**
	 * Content lists stay empty until init (or a parent's createSectionBursts) builds them.
	 */
	ViewContainableContainer( ContainableContainer designContainer, ViewQuery query )
		throws ClassNotFoundException
	{
		super( query );
		this.designContainer = designContainer;
	}

	public String toString( )
	{
		// The design container may be null here, so the placeholder keeps toString from failing.
		String containerName = this.designContainer != null ?
							   this.designContainer.getName( ) :
							   "NOCONTAINER";
		return containerName + super.toString( );
	}

	public ContainableContainer getDesignContainable( )
	{
		return this.designContainer;
	}

	/**
	 * The default cast helpers throw; callers test the design containable's kind (isSection,
	 * isDataRange) before choosing a cast, as getLength and cross do.
	 */
	public ViewDataRange asViewDataRange( )
	{
		throw new IllegalStateException( "Not a view data range" );
	}

	public ViewSection asViewSection( )
	{
		throw new IllegalStateException( "Not a view section" );
	}

	public ViewRow asViewRow( )
	{
		throw new IllegalStateException( "Not a view row" );
	}

	public ViewContainableContainer asViewContainableContainer( )
	{
		return this;
	}

	public int getDesignLength( Direction direction )
	{
		return this.designContainer.getLength( direction );
	}

	public int getDesignPosition( Direction direction )
	{
		return this.designContainer.getPosition( direction );
	}

	/**
	 * Number of rows or columns the container consists of: the sum of the
	 * lengths of the contained view containers and the direct cell
	 * aggregates, or the length of the longest container in the opposite
	 * direction if that is larger.
	 *
	 * @param direction
	 * @return The length of the container
	 */

	public int getLength( Direction direction )
	{
		// The length is computed once per direction and cached.
		if ( this.lengthCache[ direction.getIndex( ) ] == -1 )
		{
			// 1a. Increment length on contained direction context length.
			this.lengthCache[ direction.getIndex( ) ] = 0;

			// Worked example in the row direction: two row bursts of lengths 3 and 2 plus one
			// design cell aggregate give 3 + 2 + 1 = 6. If a column child then reports a row
			// length of 8, the result becomes 8.
			for ( ViewContainableContainer content : getContent( direction ) )
			{
				this.lengthCache[ direction.getIndex( ) ] += content.getLength( direction );
			}

			// 1b. Increment length for contained aggregates. Do not include
			// 	   in this pass over the contained views because of the
			// 	   way the contained views are sequenced.
			for ( Containable dc : this.getDesignContainable( ).getContent( direction ) )
			{
				// Each design cell aggregate adds exactly one row or column, whatever its content.
				if ( dc.isCellAggregate( ) )
				{
					this.lengthCache[ direction.getIndex( ) ]++;
				}
			}

			// 2. Contained views in the opposite direction may be longer
			for ( ViewContainableContainer parentContent : getContent( direction.opposite( ) ) )
			{
				// Only the longest container in the opposite direction matters, because those
				// containers sit side by side rather than stacked.
				ViewContainableContainer viewContext = parentContent;
				ContainableContainer designContainer = viewContext.getDesignContainable( );

				if ( designContainer.isContainableContainer( ) )
				{
					int length = 0;

					if ( designContainer.isDataRange( ) )
					{
						// For data ranges, the unpushed length is used here instead of getLength.
						length = viewContext.asViewDataRange( )
											.getUnpushedLength( direction );
					}
					else
					{
						length = viewContext.getLength( direction );
					}

					// The stored value becomes the maximum of the summed length and the longest
					// opposite-direction child.
					if ( length > this.lengthCache[ direction.getIndex( ) ] )
					{
						this.lengthCache[ direction.getIndex( ) ] = length;
					}
				}
			}
		}

		return this.lengthCache[ direction.getIndex( ) ];
	}

	boolean isFirstBurst( Direction direction )
	{
		assert direction != null;
		// Default for containers that are not bursts: never first or last. Only the overloads
		// taking a ViewSection consult the burst caches.
		return false;
	}

	boolean isLastBurst( Direction direction )
	{
		assert direction != null;
		return false;
	}

	ViewContainableContainer getPreviousBurst( Direction direction )
	{
		assert direction != null;
		// Containers of this kind have no bursts, so asking for one is a state error.
		throw new IllegalStateException( "Cannot get previous burst of this kind of view container" );
	}

	ViewContainableContainer getNextBurst( Direction direction )
	{
		assert direction != null;
		throw new IllegalStateException( "Cannot get next burst of this kind of view container" );
	}

	void init( )
		throws SQLException, ClassNotFoundException
	{
		// Both directions are created before cross, because cross iterates the full row and column
		// lists of this container.
		createContent( Direction.row );
		createContent( Direction.column );

		cross( );

		// Children are initialized only after cross, so a child's createContent in a direction it
		// has not yet built can pick up the view data ranges that cross registered in its caches.
		for ( ViewContainableContainer rowContext : getContent( Direction.row ) )
		{
			ViewContainableContainer viewContext = rowContext;
			ContainableContainer designContainable = viewContext.getDesignContainable( );

			if ( designContainable.isContainableContainer( ) )
			{
				viewContext.asViewContainableContainer( ).init( );
			}
		}

		for ( ViewContainableContainer columnContext : getContent( Direction.column ) )
		{
			ViewContainableContainer viewContext = columnContext;
			ContainableContainer designContainable = viewContext.getDesignContainable( );

			if ( designContainable.isContainableContainer( ) )
			{
				viewContext.asViewContainableContainer( ).init( );
			}
		}
	}

	ReportContext getReportContext( )
	{
		return this.designContainer;
	}

	void finishLayout( )
	{
		// The data range caches only serve content creation and container lookup during cross;
		// after layout they are dropped, while the content lists are kept.
		this.columnDataRangeCache = null;
		this.rowDataRangeCache = null;

		for ( ViewContainableContainer viewContext : getContent( Direction.row ) )
		{
			viewContext.finishLayout( );
		}

		for ( ViewContainableContainer viewContext : getContent( Direction.column ) )
		{
			viewContext.finishLayout( );
		}
	}

	abstract ViewSheet getViewSheet( );

	/**
	 * Get the view containers for the given design container: this container
	 * if it matches, otherwise the matching ones found in the row content, or
	 * else in the column content. Returns NULL if none are found.
	 */

	Iterable<ViewContainableContainer> getViewContainableContainers( ContainableContainer container,
																	 boolean isVisible )
	{
		// Design containers are matched by identity, not equality.
		if ( getDesignContainable( ) == container )
		{
			return Collections.singletonList( this );
		}
		else
		{
			// Column content is searched only when the row search yields null, so a match in the
			// row direction hides any in the column direction.
			Iterable<ViewContainableContainer> viewContexts = getContainedViewContexts( container,
																						Direction.row,
																						isVisible );
			return viewContexts != null ?
				   viewContexts :
				   getContainedViewContexts( container,
											 Direction.column,
											 isVisible );
		}
	}

	/**
	 * Returns NULL if there is no view context with a matching containable
	 * container.
	 */

	abstract ViewContainableContainer getContainingViewContainableContainer( ContainableContainer designContainer );

	FormulaRange getFormulaRange( DesignRange range )
	{
		// Only ranges expressed in this container's own design coordinates are mapped here.
		assert getDesignContainable( ) == range.getContainer( ) : "This container can only handle its own coordinates";

		// Each design cell index is translated by getPosition(int, Direction). The row-direction
		// index of a cell is used as the column value and the column-direction index as the row
		// value.
		int startColumn = getPosition( range.getCell1( )
											.getPosition( Direction.row ),
									   Direction.row );
		int startRow = getPosition( range.getCell1( )
										 .getPosition( Direction.column ),
									Direction.column );
		int endColumn = getPosition( range.getCell2( )
										  .getPosition( Direction.row ),
									 Direction.row );
		int endRow = getPosition( range.getCell2( )
									   .getPosition( Direction.column ),
								  Direction.column );

		// The formula range is built for this sheet's name with the two mapped corners.
		FormulaRange formulaRange = com.obvivio.spreadsheet.impl.output.emitter.PackageFactory.createFormulaRange( null,
																	   getViewSheet( ).getName( ),
																	   null,
																	   startColumn,
																	   startRow,
																	   endColumn,
																	   endRow );

		return formulaRange;
	}

	boolean isViewContainableContainer( )
	{
		return true;
	}

	boolean isFirstBurst( ViewSection viewSection, Direction direction )
	{
		// The first burst is computed lazily per design section and compared by identity; a cached
		// null makes the result false.
		Section section = viewSection.getDesignContainable( ).asSection( );

		initFirstBurst( section, direction );

		return viewSection == this.firstBurstCache.get( section );
	}

	boolean isLastBurst( ViewSection viewSection, Direction direction )
	{
		// Bursts of a section are treated as contiguous: initLastBurst stops at the first
		// non-matching container after a match.
		Section section = viewSection.getDesignContainable( ).asSection( );

		initLastBurst( section, direction );

		return viewSection == lastBurstCache.get( section );
	}

	/**
	 * Locate the burst of the same design container directly before the
	 * given one in this container's content.
	 *
	 * @throws IllegalStateException when there is no previous burst
	 */

	ViewContainableContainer getPreviousBurst( ViewContainableContainer viewContext,
											   Direction direction )
		throws IllegalStateException
	{
		assert viewContext != null;

		// Holds the element seen just before the current one. A result is returned only when that
		// element has the same design container as viewContext. Example: for content [A1, B1, A2]
		// and A2, the element before is B1, so this throws.
		ViewContainableContainer previousBurst = null;

		for ( ViewContainableContainer content : getContent( direction ) )
		{
			if ( viewContext == content )
			{
				if ( previousBurst != null )
				{
					if ( previousBurst.getDesignContainable( ) == viewContext.getDesignContainable( ) )
					{
						return previousBurst;
					}
				}
			}

			previousBurst = content;
		}

		throw new IllegalStateException( "No previous burst found" );
	}

	/**
	 * Locate the burst of the same design container directly after the
	 * given one in this container's content.
	 *
	 * @throws IllegalStateException when there is no next burst
	 */

	ViewContainableContainer getNextBurst( ViewContainableContainer viewContext,
										   Direction direction )
	{
		// Marks that viewContext has been passed; the loop then inspects exactly one more element.
		boolean foundMatch = false;

		for ( ViewContainableContainer content : getContent( direction ) )
		{
			if ( viewContext == content )
			{
				foundMatch = true;
				continue;
			}

			if ( !foundMatch )
			{
				continue;
			}

			// Only the container directly after the match can be
			// the next burst.

			if ( content.getDesignContainable( ) == viewContext.getDesignContainable( ) )
			{
				return content;
			}

			break;
		}

		throw new IllegalStateException( "No next burst found" );
	}

	int getPosition( ViewContainableContainer viewContext, Direction direction )
		throws IllegalArgumentException
	{
		// Get the position of the context from first to last
		Iterator<Containable> containables = getDesignContainable( ).getContent( direction )
																	.iterator( );
		Containable containable = null;

		// Walks design content and view content in step, starting at this container's own
		// position. Design content is advanced until it reaches each child's design containable,
		// adding one per cell aggregate passed. Example with design [agg, S, agg, D], view [S1
		// (length 2), S2 (length 3), D1] and start p: S1 is at p+1, S2 at p+3, and D1 at p+7.
		int position = getPosition( direction );

		for ( ViewContainableContainer aViewContext : getContent( direction ) )
		{
			// Consecutive bursts share a design containable, so the design iterator only moves
			// when the next view child belongs to a different design entry.
			while ( containable != aViewContext.getDesignContainable( ) )
			{
				if ( !containables.hasNext( ) )
				{
					// Reaching the end of the design content means the view content does not
					// follow the design order.
					throw new IllegalArgumentException( "Invalid view container structure" );
				}

				containable = containables.next( );

				if ( containable.isCellAggregate( ) )
				{
					position++;
				}
			}

			if ( aViewContext == viewContext )
			{
				return position;
			}

			position += aViewContext.getLength( direction );
		}

		throw new IllegalArgumentException( "Content not found" );
	}

	/**
	 * Map a cell aggregate index in the design container's coordinates to
	 * its position in the view, taking the lengths of the bursts of the
	 * contained view containers into account.
	 *
	 * @throws IllegalArgumentException when no cell aggregate has the index
	 */

	int getPosition( int index, Direction direction )
		throws IllegalArgumentException
	{
		// Get the position of the context from first to last
		Iterator<ViewContainableContainer> viewContexts = getContent( direction ).iterator( );

		// Counts design cells in i: one per cell aggregate, and the design length for any other
		// containable. Meanwhile position advances by the view lengths of that containable's
		// bursts. Example with design [agg, S (length 2), agg], bursts S1 (length 3) and S2
		// (length 1), start p: index 0 gives p, and index 3 gives p+1+3+1 = p+5.
		int position = getPosition( direction );

		int i = 0;

		ViewContainableContainer pendingViewContainer = null;

		for ( Containable containable : getDesignContainable( ).getContent( direction ) )
		{
			if ( containable.isCellAggregate( ) )
			{
				// An index that falls inside a non-aggregate containable is skipped over by i, so
				// it is reported as not found.
				if ( i > index )
				{
					throw new IllegalArgumentException( "Content not found" );
				}
				else if ( i == index )
				{
					return position;
				}

				i++;
				position++;
				continue;
			}

			// A view container read past the last burst of the previous containable is carried
			// over here, so it is not lost when checking the next design entry. It also stays
			// pending when a design entry has no bursts.
			ViewContainableContainer viewContainableContainer = pendingViewContainer;
			i += containable.getLength( direction );

			if ( viewContainableContainer == null && viewContexts.hasNext( ) )
			{
				viewContainableContainer = viewContexts.next( );
			}

			// Consumes every consecutive burst of this design containable, summing their view
			// lengths.
			while ( viewContainableContainer != null &&
					containable == viewContainableContainer.getDesignContainable( ) )
			{
				position += viewContainableContainer.getLength( direction );

				if ( viewContexts.hasNext( ) )
				{
					viewContainableContainer = viewContexts.next( );
				}
				else
				{
					viewContainableContainer = null;
				}
			}

			pendingViewContainer = viewContainableContainer;
		}

		throw new IllegalArgumentException( "Content not found" );
	}

	boolean isOutputProcessed( )
	{
		return this.outputProcessed;
	}

	void setOutputProcessed( )
	{
		this.outputProcessed = true;
	}

	Iterable<ViewContainableContainer> getContent( Direction direction )
	{
		// Returns the live backing list; getContentList returns the same list typed for mutation.
		return direction.isRow( ) ?
			   this.rowContent :
			   this.columnContent;
	}

	Iterable<ViewContainable> getOutputContent( Direction direction )
	{
		// Each call gets a fresh iterable whose iterators start at the beginning.
		return new ViewContentIterable( direction );
	}

	boolean isFlushable( )
	{
		return false;
	}

	void closeQueries( )
		throws SQLException
	{
		// This container's own data and query are released before recursing into
		// containable-container children in both directions.
		releaseViewData( );

		getQuery( ).close( );

		for ( ViewContainableContainer rowContext : getContent( Direction.row ) )
		{
			ViewContainableContainer viewContext = rowContext;
			ContainableContainer designContainable = viewContext.getDesignContainable( );

			if ( designContainable.isContainableContainer( ) )
			{
				viewContext.asViewContainableContainer( ).closeQueries( );
			}
		}

		for ( ViewContainableContainer columnContext : getContent( Direction.column ) )
		{
			ViewContainableContainer viewContext = columnContext;
			ContainableContainer designContainable = viewContext.getDesignContainable( );

			if ( designContainable.isContainableContainer( ) )
			{
				viewContext.asViewContainableContainer( ).closeQueries( );
			}
		}
	}

	private void initFirstBurst( Section section, Direction direction )
	{
		// The first view section found is cached, or null when the section has no burst here.
		if ( !this.firstBurstCache.containsKey( section ) )
		{
			for ( ViewContainableContainer content : getContent( direction ) )
			{
				if ( section == content.getDesignContainable( ) )
				{
					// asViewSection throws unless the matching container is a view section.
					this.firstBurstCache.put( section, content.asViewSection( ) );
					return;
				}
			}

			this.firstBurstCache.put( section, null );
		}
	}

	private void initLastBurst( Section section, Direction direction )
	{
		if ( !this.lastBurstCache.containsKey( section ) )
		{
			boolean foundMatch = false;
			ViewSection lastBurst = null;

			for ( ViewContainableContainer content : getContent( direction ) )
			{
				if ( section == content.getDesignContainable( ) )
				{
					foundMatch = true;
					lastBurst = content.asViewSection( );
				}
				else if ( foundMatch )
				{
					// The bursts of the section have ended.

					break;
				}
			}

			// Stores the last burst of the first contiguous run, or null if the section never
			// appears.
			this.lastBurstCache.put( section, lastBurst );
		}
	}

	/**
	 * Create the view content in the given direction, once: bursts for each
	 * section and the cached view data ranges for each data range of the
	 * design container.
	 */

	private void createContent( Direction direction )
		throws ClassNotFoundException, SQLException
	{
		if ( !isContentCreated( direction ) )
		{
			// Marked before filling, so a nested call for the same direction returns at once.
			setContentCreated( direction );

			for ( Containable content : this.designContainer.getContent( direction ) )
			{
				if ( content.isSection( ) )
				{
					// Sections add their bursts in design order; data ranges add those already
					// registered by a cross.
					createSectionBursts( content.asSection( ) );
				}
				else if ( content.isDataRange( ) )
				{
					// initialize is false: with no cache, no view data ranges exist yet and none
					// are added.
					Map<DataRange, List<ViewDataRange>> dataRangeContainer = getDataRangeCache( direction,
																								false );

					if ( dataRangeContainer != null )
					{
						getContentList( direction ).addAll( dataRangeContainer.get( content.asDataRange( ) ) );
					}
				}
			}
		}
	}

	private boolean isContentCreated( Direction direction )
	{
		return direction.isRow( ) ? rowContentCreated : columnContentCreated;
	}

	private void setContentCreated( Direction direction )
	{
		if ( direction.isRow( ) )
		{
			rowContentCreated = true;
		}
		else
		{
			columnContentCreated = true;
		}
	}

	/**
	 * One queue entry of cross: a row list and a column list whose members are paired at one
	 * nesting level.
	 */
	private class RowColumnContent
	{
		private final Iterable<ViewContainableContainer> rowContent;
		private final Iterable<ViewContainableContainer> columnContent;

		RowColumnContent( Iterable<ViewContainableContainer> rowContent, Iterable<ViewContainableContainer> columnContent )
		{
			this.rowContent = rowContent;
			this.columnContent = columnContent;
		}

		Iterable<ViewContainableContainer> getRowContent( )
		{
			return this.rowContent;
		}

		Iterable<ViewContainableContainer> getColumnContent( )
		{
			return this.columnContent;
		}
	}

	/**
	 * Cross the row content with the column content, level by level, and
	 * create a view data range for every pair of sections that has none yet.
	 *
	 * @throws SQLException
	 * @throws ClassNotFoundException
	 */

	private void cross( )
		throws ClassNotFoundException, SQLException
	{
		// Breadth-first pairing. Example with rows [R1, R2] and columns [C1]: the first pass pairs
		// R1×C1 and R2×C1. It then queues (R1 rows, [C1]), (R2 rows, [C1]) and ([R1, R2], C1
		// columns). The same pair can be reached by several paths, so the null check on
		// getViewDataRange skips pairs that already have one.
		Queue<RowColumnContent> queue = new LinkedList<RowColumnContent>( );

		// Offer main row and main column context to prime the pump. After this,
		// the method should churn on its own until the queue is consumed.

		queue.offer( new RowColumnContent( this.rowContent, this.columnContent ) );

		RowColumnContent rowColumnContent;

		while ( null != ( rowColumnContent = queue.poll( ) ) )
		{
			// 1. Pair up the data ranges in the current level
			Iterable<ViewContainableContainer> rowContent = rowColumnContent.getRowContent( );
			Iterable<ViewContainableContainer> columnContent = rowColumnContent.getColumnContent( );

			for ( ViewContainableContainer rowContext : rowContent )
			{
				for ( ViewContainableContainer columnContext : columnContent )
				{
					ViewSection row;

					// A data range in the list stands for its parent section in that direction, so
					// every pair is a row section and a column section.
					if ( rowContext.getDesignContainable( ).isSection( ) )
					{
						row = rowContext.asViewSection( );
					}
					else
					{
						row = rowContext.asViewDataRange( )
										.getParentSection( Direction.row );
					}

					ViewSection column;

					if ( columnContext.getDesignContainable( ).isSection( ) )
					{
						column = columnContext.asViewSection( );
					}
					else
					{
						column = columnContext.asViewDataRange( )
											  .getParentSection( Direction.column );
					}

					if ( null == row.getViewDataRange( column ) )
					{
						// The design data range lies at the intersection of the two design
						// sections.
						DataRange dataRange = row.getDesignContainable( )
												 .getDataRange( column.getDesignContainable( ) );

						// Find the containers that hold the new data range
						// in each direction.

						ViewContainableContainer rowDataRangeContainer = findViewDataRangeContainer( Direction.row,
																									 dataRange,
																									 column,
																									 row );
						ViewContainableContainer columnDataRangeContainer = findViewDataRangeContainer( Direction.column,
																										dataRange,
																										row,
																										column );
						// The view query is resolved through the sheet, book and report chain, so
						// bursts of the same design query share the view report's lookup.
						ViewQuery query = getViewSheet( ).getContainingBurst( )
														 .getHolder( )
														 .getViewBook( )
														 .getContainingBurst( )
														 .getHolder( )
														 .getViewReport( )
														 .getViewQuery( dataRange.getQuery( ) );
						ViewDataRange viewDataRange = new ViewDataRange( dataRange,
																		 rowDataRangeContainer,
																		 columnDataRangeContainer,
																		 row,
																		 column,
																		 query );

						// View data is initialized before the view data range is registered
						// anywhere.
						viewDataRange.initViewData( );

						// Registration in both holders' caches is what later createContent calls
						// and findViewDataRangeList read.
						rowDataRangeContainer.asViewContainableContainer( )
											 .addCachedViewDataRange( Direction.row, viewDataRange );
						columnDataRangeContainer.asViewContainableContainer( )
												.addCachedViewDataRange( Direction.column,
																		 viewDataRange );
					}
				}
			}

			// 2. Append the row content for the next level
			for ( ViewContainableContainer rowContext : rowContent )
			{
				// Only sections have nested content to descend into; data ranges end the descent
				// in this direction.
				if ( rowContext.getDesignContainable( ).isSection( ) )
				{
					queue.offer( new RowColumnContent( rowContext.asViewContainableContainer( ).getContent( Direction.row ),
													   columnContent ) );
				}
			}

			// 3. Append the column content for the next level
			for ( ViewContainableContainer columnContext : columnContent )
			{
				if ( columnContext.getDesignContainable( ).isSection( ) )
				{
					queue.offer( new RowColumnContent( rowContent,
													   columnContext.asViewContainableContainer( ).getContent( Direction.column ) ) );
				}
			}
		}
	}

	private List<ViewContainableContainer> getContentList( Direction direction )
	{
		return direction.isRow( ) ?
			   this.rowContent :
			   this.columnContent;
	}

	/**
	 * Get the data range cache for the direction, creating it first when
	 * initialize is set.
	 */

	private Map<DataRange, List<ViewDataRange>> getDataRangeCache( Direction direction,
																   boolean initialize )
	{
		// With initialize false this returns null when no view data range was ever cached in that
		// direction.
		if ( direction.isRow( ) )
		{
			if ( this.rowDataRangeCache == null && initialize )
			{
				this.rowDataRangeCache = new HashMap<DataRange, List<ViewDataRange>>( );
			}

			return this.rowDataRangeCache;
		}
		else
		{
			if ( this.columnDataRangeCache == null && initialize )
			{
				this.columnDataRangeCache = new HashMap<DataRange, List<ViewDataRange>>( );
			}

			return this.columnDataRangeCache;
		}
	}

	/**
	 * Test if the section bursts statically: it is no hierarchy section, its
	 * query has no hierarchy and no group bys.
	 */

	private boolean isStaticBurst( Section section )
	{
		// A static burst needs no result set: the section yields exactly one view section.
		return !section.isHierarchySection( ) &&
			   section.getQuery( ).getHierarchy( ) == null &&
			   section.getQuery( ).getGroupBys( ).size( ) == 0;
	}

	/**
	 * Create all the view sections for a given design section.
	 *
	 * @param section
	 * @throws ClassNotFoundException
	 * @throws SQLException
	 */

	private void createSectionBursts( Section section )
		throws ClassNotFoundException, SQLException
	{
		// Three cases: static (one view section with content built now), leaf (one leaf section
		// whose content is not built here), and otherwise one view section per result row.
		if ( isStaticBurst( section ) )
		{
			ViewQuery query = getViewSheet( ).getContainingBurst( )
											 .getHolder( )
											 .getViewBook( )
											 .getContainingBurst( )
											 .getHolder( )
											 .getViewReport( )
											 .getViewQuery( section.getQuery( ) );
			ViewSection viewSection = new ViewSection( section, this, query );
			getContentList( section.getDirection( ) ).add( viewSection );

			viewSection.asViewContainableContainer( )
					   .createContent( section.getDirection( ) );
		}
		else if ( isLeafSection( section ) )
		{
			ViewQuery query = getViewSheet( ).getContainingBurst( )
					 						 .getHolder( )
					 						 .getViewBook( )
					 						 .getContainingBurst( )
					 						 .getHolder( )
					 						 .getViewReport( )
					 						 .getViewQuery( section.getQuery( ) );
			ViewLeafSection viewSection = new ViewLeafSection( section, this, query );
			getContentList( section.getDirection( ) ).add( viewSection );
		}
		else
		{
			ResultSetIterable resultSetIterable = null;

			// The finally block closes the result set even when a row's initialization or content
			// creation throws.
			try
			{
				ViewQuery query = getViewSheet( ).getContainingBurst( )
												 .getHolder( )
												 .getViewBook( )
												 .getContainingBurst( )
												 .getHolder( )
												 .getViewReport( )
												 .getViewQuery( section.getQuery( ) );
				ViewSection viewSection = new ViewSection( section, this, query );

				resultSetIterable = viewSection.getQuery( ).getResultSet( viewSection );

				// A null result set adds no bursts at all.
				if ( resultSetIterable != null )
				{
					for ( ResultSetDataMap resultSetMap : resultSetIterable )
					{
						// The first row uses the section created before the loop, and each later
						// row gets a fresh one. With zero rows the pre-created section is never
						// added.
						if ( viewSection == null )
						{
							query = getViewSheet( ).getContainingBurst( )
													 .getHolder( )
													 .getViewBook( )
													 .getContainingBurst( )
													 .getHolder( )
													 .getViewReport( )
													 .getViewQuery( section.getQuery( ) );
							viewSection = new ViewSection( section, this, query );
						}

						// Populate the data for this burst and register it
						// as a direct descendant of this container. Then
						// set the local variable to NULL so its not reused.

						viewSection.initViewData( resultSetMap );
						getContentList( section.getDirection( ) ).add( viewSection );

						viewSection.asViewContainableContainer( )
								   .createContent( section.getDirection( ) );
						viewSection = null;
					}
				}
			}
			finally
			{
				// Close the result set.
				if ( resultSetIterable != null )
				{
					resultSetIterable.close( );
				}	
			}
		}
	}

	private ViewContainableContainer findViewDataRangeContainer( Direction direction,
																 DataRange parentDataRange,
																 ViewSection viewSection,
																 ViewSection viewDataRangeSection )
	{
		// The direct case: the section itself holds the data range in this direction.
		if ( viewSection.getDesignContainable( )
						.asSection( )
						.containsContent( direction, parentDataRange ) )
		{
			return viewSection;
		}

		List<ViewDataRange> viewDataRanges = findViewDataRangeList( direction,
																	parentDataRange,
																	viewSection );

		if ( viewDataRanges != null )
		{
			for ( ViewDataRange ancestorViewDataRange : viewDataRanges )
			{
				// Among the cached candidates, the first whose parent section is in
				// viewDataRangeSection's context is returned.
				ViewSection ancestorViewDataRangeParentSection = ancestorViewDataRange.getParentSection( direction );

				if ( viewDataRangeSection.inSectionContext( ancestorViewDataRangeParentSection ) )
				{
					return ancestorViewDataRange;
				}
			}
		}

		// No section and no ancestor view data range fits, which signals an inconsistent view
		// structure.
		throw new IllegalArgumentException( "View data range container could not be found" );
	}

	private List<ViewDataRange> findViewDataRangeList( Direction direction,
													   DataRange parentDataRange,
													   ViewContainableContainer viewContainableContainer )
	{
		// A direct container of the data range is preferred. Otherwise, for a data range that
		// nests it deeper, the search descends into the first view data range of that range and
		// repeats there.
		Map<DataRange, List<ViewDataRange>> viewDataRangeCache = viewContainableContainer.getDataRangeCache( direction,
																											 false );

		if ( viewDataRangeCache != null )
		{
			for ( DataRange ancestorDataRange : viewDataRangeCache.keySet( ) )
			{
				if ( ancestorDataRange.containsContent( direction, parentDataRange ) )
				{
					return viewDataRangeCache.get( ancestorDataRange );
				}
				else if ( containsDataRange( ancestorDataRange,
											 parentDataRange,
											 direction ) )
				{
					Iterator<ViewDataRange> viewDataRanges = viewDataRangeCache.get( ancestorDataRange )
																			   .iterator( );

					// An empty list for a deeper container does not end the search; the loop goes
					// on to the other cached keys.
					if ( viewDataRanges.hasNext( ) )
					{
						return findViewDataRangeList( direction,
													  parentDataRange,
													  viewDataRanges.next( ) );	
					}
				}
			}
		}

		throw new IllegalArgumentException( "View data range container could not be found" );
	}

	/**
	 * Test that an ancestor data range contains a descendant data range by
	 * returning true if the descendant data range is nested in the ancestor
	 * data range in the desired direction.
	 *
	 * @param ancestorDataRange
	 * @param descendantDataRange
	 * @param direction
	 * @return TRUE when the ancestor data range contains the descendant data
	 * range at any level
	 */

	private boolean containsDataRange( DataRange ancestorDataRange,
	   								   DataRange descendantDataRange,
	   								   Direction direction )
	{
		// Recursion follows nested data ranges in this direction only, so depth equals design
		// nesting depth.
		if ( ancestorDataRange.containsContent( direction, descendantDataRange ) )
		{
			return true;
		}

		for ( DataRange dataRange : ancestorDataRange.getDataRanges( direction ) )
		{
			if ( containsDataRange( dataRange, descendantDataRange, direction ) )
			{
				return true;
			}
		}

		return false;
	}

	private void addCachedViewDataRange( Direction direction,
										 ViewDataRange viewDataRange )
	{
		DataRange dataRange = viewDataRange.getDesignContainable( ).asDataRange( );
		// The cache is created on demand here, unlike the lookups elsewhere that pass false.
		Map<DataRange, List<ViewDataRange>> viewDataRanges = getDataRangeCache( direction, true );

		// Lists keep insertion order, which is the order in which cross created the view data
		// ranges.
		List<ViewDataRange> viewDataRangeList = viewDataRanges.get( viewDataRange.getDesignContainable( )
																			   .asDataRange( ) );

		// 1. Create new cache
		if ( viewDataRangeList == null )
		{
			viewDataRangeList = new ArrayList<ViewDataRange>( );

			// 2. Register in cache
			viewDataRanges.put( dataRange, viewDataRangeList );
		}

		// 3. Add new data range to cache
		viewDataRangeList.add( viewDataRange );
	}

	private Iterable<ViewContainableContainer> getContainedViewContexts( ContainableContainer container,
																		 Direction direction,
																		 boolean isVisible )
	{
		// Scans this direction's content. A direct match returns either the leaf bursts or the
		// contiguous run of bursts starting at the match. Otherwise the first child containing the
		// target is searched, and its matches are chained with those of its following sibling
		// bursts. Returns null when nothing matches.
		for ( Iterator<ViewContainableContainer> i = getContent( direction ).iterator( ); i.hasNext( ); )
		{
			ViewContainableContainer viewContext = i.next( );

			if ( viewContext.getDesignContainable( ) == container )
			{
				if ( container.isSection( ) &&
					 isLeafSection( container.asSection( ) ) )
				{
					// Leaf sections expand to their leaf bursts, filtered by isVisible, instead of
					// returning the leaf section itself.
					return ( (ViewLeafSection) viewContext ).getLeafBursts( isVisible );
				}
				else
				{
					ArrayList<ViewContainableContainer> viewContexts = new ArrayList<ViewContainableContainer>( );
					ViewContainableContainer viewContext2 = viewContext;

					while ( viewContext2 != null &&
							viewContext2.getDesignContainable( ) == container )
					{
						viewContexts.add( viewContext2 );
						viewContext2 = i.hasNext( ) ? i.next( ) : null;
					}

					return viewContexts;
				}
			}

			Iterable<ViewContainableContainer> containedViewContexts = viewContext.getViewContainableContainers( container,
																												 isVisible );

			if ( containedViewContexts == null )
			{
				continue;
			}

			ContainableContainer designContainable = viewContext.getDesignContainable( );
			Iterable<ViewContainableContainer> viewContexts = containedViewContexts;
			ViewContainableContainer viewContext2;

			// Walks the following siblings that are bursts of the same design container, appending
			// each one's matches. The first sibling of another design container ends the walk and
			// is consumed.
			while ( null != ( viewContext2 = i.hasNext( ) ? i.next( ) : null ) &&
					viewContext2.getDesignContainable( ) == designContainable )
			{
				Iterable<ViewContainableContainer> containedViewContextList2 = null;

				if ( viewContext2.getDesignContainable( ) == designContainable )
				{
					containedViewContextList2 = viewContext2.getViewContainableContainers( container,
																						   isVisible );
				}

				if ( containedViewContextList2 != null )
				{
					// Chaining keeps the results in content order without copying them.
					viewContexts = com.obvivio.spreadsheet.impl.util.PackageFactory.createChainedIterable( viewContexts,
																		 containedViewContextList2 );
				}
			}

			return viewContexts;
		}

		return null;
	}

	/**
	 * Test if the section is a leaf section.
	 */

	boolean isLeafSection( Section section )
	{
		// A leaf section is a row section without nested row or column
		// sections and without data ranges in the opposite direction.
		return section.getDirection( ).isRow( ) &&
			   !section.getSections( Direction.row ).iterator( ).hasNext( ) &&
			   !section.getSections( Direction.column ).iterator( ).hasNext( ) &&
			   !section.getDataRanges( section.getDirection( ).opposite( ) ).iterator( ).hasNext( );
	}

	/**
	 * Yields, in design order, each cell aggregate as a row or column object and each view
	 * container (or leaf burst) in between.
	 */
	private class ViewContentIterable
			   implements Iterable<ViewContainable>
	{
		private final Direction direction;

		ViewContentIterable( Direction direction )
		{
			this.direction = direction;
		}

		public Iterator<ViewContainable> iterator( )
		{
			return new ViewContentIterator( );
		}

		private class ViewContentIterator
				   implements Iterator<ViewContainable>
		{
			private final Iterator<Containable> designIterator;
			private final Iterator<ViewContainableContainer> viewIterator;
			/**
			 * One instance is reused for every cell aggregate and updated in place, so an item
			 * returned earlier changes as iteration continues.
			 */
			private final ViewCellAggregate rowOrColumn;
			/**
			 * Local position from 0 within this container: plus one per aggregate, plus the length
			 * of each yielded container or leaf burst.
			 */
			private int rowOrColumnPosition = 0;
			private Containable currentDesignContainable;
			private ViewContainableContainer currentViewContainer;
			private Iterator<ViewContainableContainer> leafSectionIterator;
			private ViewContainable next;

			ViewContentIterator( )
			{
				designIterator = getDesignContainable( ).getContent( direction )
														.iterator( );
				viewIterator = getContent( direction ).iterator( );
				rowOrColumn = direction.isRow( ) ?
							  new ViewRow( ViewContainableContainer.this ) :
							  new ViewColumn( ViewContainableContainer.this );
			}

			public boolean hasNext( )
			{
				// While an item is pending, hasNext does no work, so repeated calls are
				// idempotent.
				if ( next == null )
				{
					if ( currentDesignContainable == null &&
						 designIterator.hasNext( ) )
					{
						currentDesignContainable = designIterator.next( );
					}

					if ( currentDesignContainable != null )
					{
						if ( currentDesignContainable.isCellAggregate( ) )
						{
							rowOrColumn.setDesignAggregate( currentDesignContainable.asCellAggregate( ) );
							rowOrColumn.setLocalPosition( rowOrColumnPosition++ );

							next = rowOrColumn;
							currentDesignContainable = null;
						}
						else
						{
							if ( currentViewContainer == null &&
								 viewIterator.hasNext( ) )
							{
								currentViewContainer = viewIterator.next( );
							}

							// The view container is yielded only while it belongs to the current
							// design entry; otherwise the iterator moves on to the next design
							// entry.
							if ( currentViewContainer != null &&
								 currentViewContainer.getDesignContainable( ) == currentDesignContainable )
							{
								if ( currentViewContainer instanceof ViewLeafSection )
								{
									if ( leafSectionIterator == null )
									{
										leafSectionIterator = ( (ViewLeafSection) currentViewContainer ).getLeafBursts( true )
																										.iterator( );
									}

									// Leaf sections are expanded into their visible leaf bursts,
									// one per call.
									if ( leafSectionIterator.hasNext( ) )
									{
										next = leafSectionIterator.next( );
										rowOrColumnPosition += next.getLength( direction );
									}
									else
									{
										// When the leaf bursts run out, the next view container is
										// tried against the same design entry.
										leafSectionIterator = null;
										currentViewContainer = null;
										hasNext( );
									}
								}
								else
								{
									next = currentViewContainer;
									rowOrColumnPosition += next.getLength( direction );
									currentViewContainer = null;
								}
							}
							else
							{
								// No more bursts for this design entry; the current view container
								// is kept and matched against the next entry.
								currentDesignContainable = null;
								hasNext( );
							}
						}
					}
				}

				return next != null;
			}

			public ViewContainable next( )
			{
				if ( !hasNext( ) )
				{
					throw new NoSuchElementException( "next() called past end of iterator" );
				}

				// Clearing next lets the following hasNext call compute a new item.
				ViewContainable next = this.next;
				this.next = null;
				return next;
			}

			public void remove( )
			{
				throw new UnsupportedOperationException( "remove() not supported" );
			}
		}
	}
}
