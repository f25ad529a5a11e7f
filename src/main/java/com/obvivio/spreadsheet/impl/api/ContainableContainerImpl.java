/*
 * Adapts a core design container, such as a data range or section, to the public API container
 * interface. Incoming API enums for direction and cell position are converted to core enums, and
 * core results are wrapped in fresh API objects through the package factories. Reads go straight
 * to the core object. Every change is instead handed to a command object, newly created for each
 * call from the activity package factory and bound to the report and this core container. Core
 * ContentLossException and NotEnoughSpaceException are rethrown as their API counterparts.
 * Subclasses override one is/as pair so that type tests and casts answer for their kind.
 */
package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.api.CellAggregate;
import com.obvivio.spreadsheet.api.CellContent;
import com.obvivio.spreadsheet.api.Column;
import com.obvivio.spreadsheet.api.ContentLossException;
import com.obvivio.spreadsheet.api.DataRange;
import com.obvivio.spreadsheet.api.NotEnoughSpaceException;
import com.obvivio.spreadsheet.api.Row;
import com.obvivio.spreadsheet.api.Section;
import com.obvivio.spreadsheet.api.charts.Chart;
import com.obvivio.spreadsheet.api.shapes.Shape;
import com.obvivio.spreadsheet.api.style.Format;
import com.obvivio.spreadsheet.impl.activity.ContainerCommand;
import com.obvivio.spreadsheet.impl.api.charts.ChartImpl;
import com.obvivio.spreadsheet.impl.api.style.FormatImpl;
import com.obvivio.spreadsheet.impl.report.design.CellContentType;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;

import java.util.ArrayList;
import java.util.List;

public abstract class ContainableContainerImpl extends NamedItemImpl< ContainableContainer > implements com.obvivio.spreadsheet.api.ContainableContainer
{
	/**
	 * The report is passed on with the core, so that the factories and commands below can receive
	 * it through getReport.
	 */
	ContainableContainerImpl( ReportImpl report, ContainableContainer core )
	{
		super( report, core );
	}

	/**
	 * Gives the core typed as a container. The section, cell, format and chart calls below reach
	 * the core through this method, while the geometry and format queries use getCore directly.
	 */
	public ContainableContainer getCoreContainableContainer( )
	{
		return getCore( );
	}
	
	/**
	 * A plain cast: an API container not implemented by this package's classes causes a
	 * ClassCastException, and null comes back as null.
	 */
	static ContainableContainerImpl fromAPI( com.obvivio.spreadsheet.api.ContainableContainer container )
	{
		return (ContainableContainerImpl) container;
	}

	/**
	 * Only isRow is tested, so any direction that is not a row becomes a column; a null direction
	 * throws NullPointerException.
	 */
	public static Direction api2CoreDirection( com.obvivio.spreadsheet.api.Direction direction )
	{
		return direction.isRow( ) ? Direction.row : Direction.column;
	}

	public static com.obvivio.spreadsheet.api.Direction core2APIDirection( Direction direction )
	{
		return direction.isRow( ) ? com.obvivio.spreadsheet.api.Direction.row
				: com.obvivio.spreadsheet.api.Direction.column;
	}
	
	/**
	 * Any API constant not listed, center among them, falls through to the center default; for
	 * example bottomLeft maps to bottomLeft and center maps to center. Switching on a null type
	 * throws NullPointerException.
	 */
	public static CellContentType api2CoreCellContentType(
			com.obvivio.spreadsheet.api.CellContentType type )
	{
		switch ( type )
		{
			case bottom :
				return CellContentType.bottom;
			case bottomLeft :
				return CellContentType.bottomLeft;
			case bottomRight :
				return CellContentType.bottomRight;
			case left :
				return CellContentType.left;
			case right :
				return CellContentType.right;
			case top :
				return CellContentType.top;
			case topLeft :
				return CellContentType.topLeft;
			case topRight :
				return CellContentType.topRight;
			default :
				return CellContentType.center;
		}
	}

	/**
	 * Among these defaults only isContainableContainer answers true; DataRangeImpl and SectionImpl
	 * override the test and the cast for their own kind.
	 */
	@Override
	public boolean isCellAggregate( )
	{
		return false;
	}

	@Override
	public boolean isRow( )
	{
		return false;
	}

	@Override
	public boolean isColumn( )
	{
		return false;
	}

	@Override
	public boolean isContainableContainer( )
	{
		return true;
	}

	@Override
	public boolean isSection( )
	{
		return false;
	}

	@Override
	public boolean isDataRange( )
	{
		return false;
	}

	/**
	 * The cast methods throw unless a subclass overrides them, so callers should check the
	 * matching is method first.
	 */
	@Override
	public CellAggregate asCellAggregate( ) throws IllegalStateException
	{
		throw new IllegalStateException( "Not a cell aggregate containable." );
	}

	@Override
	public Column asColumn( ) throws IllegalStateException
	{
		throw new IllegalStateException( "Not a column containable." );
	}

	@Override
	public DataRange asDataRange( ) throws IllegalStateException
	{
		throw new IllegalStateException( "Not a data range containable." );
	}

	@Override
	public Row asRow( ) throws IllegalStateException
	{
		throw new IllegalStateException( "Not a row containable." );
	}

	@Override
	public Section asSection( ) throws IllegalStateException
	{
		throw new IllegalStateException( "Not a section containable." );
	}

	/**
	 * Every instance is a container, so this cast never fails.
	 */
	@Override
	public com.obvivio.spreadsheet.api.ContainableContainer asContainableContainer( ) throws IllegalStateException
	{
		return this;
	}

	/**
	 * Builds a new list on each call, with a new DataRangeImpl around each core range, so two
	 * calls give different wrapper objects for the same core range. An empty core result gives an
	 * empty list.
	 */
	@Override
	public Iterable< DataRange > getDataRanges( com.obvivio.spreadsheet.api.Direction direction )
	{
		List< DataRange> list = new ArrayList<>( );
		Iterable< com.obvivio.spreadsheet.impl.report.design.DataRange> ranges = getCoreContainableContainer( ).getDataRanges( api2CoreDirection( direction ) );
		for( com.obvivio.spreadsheet.impl.report.design.DataRange range : ranges )
		{
			list.add( PackageFactory.createDataRange( getReport( ), range ) );
		}
		return list;
	}

	/**
	 * Follows the same pattern as getDataRanges: a new list of new SectionImpl wrappers on each
	 * call, in the order of the core iterable.
	 */
	@Override
	public Iterable< Section > getSections( com.obvivio.spreadsheet.api.Direction direction )
	{
		List< Section >sections = new ArrayList<>( );
		Iterable< com.obvivio.spreadsheet.impl.report.design.Section > secs = getCoreContainableContainer( ).getSections( api2CoreDirection( direction ) );
		for( com.obvivio.spreadsheet.impl.report.design.Section sec : secs )
		{
			sections.add( PackageFactory.createSection( getReport( ), sec ) );
		}
		return sections;
	}

	/**
	 * The section command works on this container and returns an API Section itself, so no
	 * wrapping happens here.
	 */
	@Override
	public Section overlaySection( String name, com.obvivio.spreadsheet.api.Direction direction, int position, int length )
			throws IllegalArgumentException, UnsupportedOperationException
	{
		return com.obvivio.spreadsheet.impl.activity.PackageFactory.createSectionCommand( getReport( ), getCoreContainableContainer( ) ).overlaySection( name, api2CoreDirection( direction ), position, length );
	}

	/**
	 * The base must be a SectionImpl, or the cast throws. A core ContentLossException is wrapped
	 * in the API exception, and the other declared exceptions pass through unchanged.
	 */
	@Override
	public Section overlaySection( Section base, int position, boolean force ) throws IllegalArgumentException,
			UnsupportedOperationException, ContentLossException
	{
		try
		{
			return com.obvivio.spreadsheet.impl.activity.PackageFactory.createSectionCommand( getReport( ), getCoreContainableContainer( ) ).overlaySection( SectionImpl.fromAPI( base ), position, force );
		}
		catch( com.obvivio.spreadsheet.impl.report.design.ContentLossException clex )
		{
			throw new ContentLossException( clex );
		}
	}

	/**
	 * The section is unwrapped to its core section and passed to the section command; a section
	 * not implemented as a SectionImpl fails the cast.
	 */
	@Override
	public void removeSection( Section section )
	{
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createSectionCommand( getReport( ), getCoreContainableContainer( ) ).removeSection( SectionImpl.fromAPI( section ) );
	}

	/**
	 * A core NotEnoughSpaceException is wrapped in the API exception of the same name.
	 */
	@Override
	public Section insertSection( String name, com.obvivio.spreadsheet.api.Direction direction, int position, int length )
			throws IllegalArgumentException, UnsupportedOperationException, NotEnoughSpaceException
	{
		try
		{
			return com.obvivio.spreadsheet.impl.activity.PackageFactory.createSectionCommand( getReport( ), getCoreContainableContainer( ) ).insertSection( name, api2CoreDirection( direction ), position, length );
		}
		catch( com.obvivio.spreadsheet.impl.report.design.NotEnoughSpaceException nesex )
		{
			throw new NotEnoughSpaceException( nesex );
		}
	}

	/**
	 * Both core checked exceptions that this command can raise are translated, each in its own
	 * catch block.
	 */
	@Override
	public Section insertSection( Section base, int position, boolean force ) throws IllegalArgumentException,
			UnsupportedOperationException, NotEnoughSpaceException, ContentLossException
	{
		try
		{
			return com.obvivio.spreadsheet.impl.activity.PackageFactory.createSectionCommand( getReport( ), getCoreContainableContainer( ) ).insertSection( SectionImpl.fromAPI( base ), position, force );
		}
		catch( com.obvivio.spreadsheet.impl.report.design.NotEnoughSpaceException nesex )
		{
			throw new NotEnoughSpaceException( nesex );
		}
		catch( com.obvivio.spreadsheet.impl.report.design.ContentLossException clex )
		{
			throw new ContentLossException( clex );
		}
	}

	/**
	 * As with removeSection, the section is unwrapped and passed to a new command built on this
	 * container.
	 */
	@Override
	public void deleteSection( Section section )
	{
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createSectionCommand( getReport( ), getCoreContainableContainer( ) ).deleteSection( SectionImpl.fromAPI( section ) );
	}

	/**
	 * The command is bound to this container as the source, and the target is cast to its
	 * implementation. Only NotEnoughSpaceException is translated here.
	 */
	@Override
	public Section moveSection( Section section, com.obvivio.spreadsheet.api.ContainableContainer target, int position, boolean force )
			throws IllegalArgumentException, UnsupportedOperationException, NotEnoughSpaceException
	{
		try
		{
			return com.obvivio.spreadsheet.impl.activity.PackageFactory.createSectionCommand( getReport( ), getCoreContainableContainer( ) ).moveSection( SectionImpl.fromAPI( section ), fromAPI( target ), position, force );
		}
		catch( com.obvivio.spreadsheet.impl.report.design.NotEnoughSpaceException nesex )
		{
			throw new NotEnoughSpaceException( nesex );
		}
	}

	/**
	 * A new CellContentImpl wraps the core content on each call; indexes out of range are declared
	 * to raise IndexOutOfBoundsException.
	 */
	@Override
	public CellContent getCellContent( int row, int column ) throws IndexOutOfBoundsException
	{
		return new CellContentImpl( getReport( ), getCoreContainableContainer( ).getCellContent( row, column ) );
	}

	/**
	 * The API content is unwrapped to its core expression before the command stores it at the
	 * given cell.
	 */
	@Override
	public void setCellContent( int row, int column, CellContent content )
			throws IndexOutOfBoundsException, IllegalStateException
	{
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createContainerCommand( getReport( ), getCoreContainableContainer( ) ).setCellContent( row, column, CellContentImpl.fromAPI( content ).getCoreExpression( ) );
	}

	/**
	 * This query and the next three pass the converted direction straight to the core without
	 * creating a command.
	 */
	@Override
	public int getLength( com.obvivio.spreadsheet.api.Direction direction )
	{
		return getCore( ).getLength( api2CoreDirection( direction ) );
	}

	@Override
	public int getPosition( com.obvivio.spreadsheet.api.Direction direction ) throws IllegalStateException
	{
		return getCore( ).getPosition(api2CoreDirection( direction ) );
	}

	@Override
	public int getSheetPosition( com.obvivio.spreadsheet.api.Direction direction )
	{
		return getCore( ).getSheetPosition( api2CoreDirection( direction ) );
	}

	@Override
	public boolean isCrossable( com.obvivio.spreadsheet.api.Direction direction, int position )
	{
		return getCore( ).isCrossable( api2CoreDirection( direction ), position );
	}

	/**
	 * Works like the two-index overload, with the content type converted through
	 * api2CoreCellContentType first.
	 */
	@Override
	public CellContent getCellContent( int row, int column, com.obvivio.spreadsheet.api.CellContentType contentType ) throws IndexOutOfBoundsException
	{
		return new CellContentImpl( getReport( ), getCoreContainableContainer( ).getCellContent( row, column, api2CoreCellContentType( contentType ) ) );
	}

	/**
	 * Both the content type and the content are converted to core form before they reach the
	 * container command.
	 */
	@Override
	public void setCellContent( int row, int column, com.obvivio.spreadsheet.api.CellContentType contentType,
			CellContent content ) throws IndexOutOfBoundsException, IllegalStateException
	{
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createContainerCommand( getReport( ), getCoreContainableContainer( ) ).setCellContent( row, column, api2CoreCellContentType( contentType ), CellContentImpl.fromAPI( content ).getCoreExpression( ) );
	}

	/**
	 * Each format getter wraps the core format through the style package factory, which returns a
	 * new API object on every call.
	 */
	@Override
	public Format getCellFormat( int row, int column ) throws IndexOutOfBoundsException
	{
		return com.obvivio.spreadsheet.impl.api.style.PackageFactory.createFormat( getCore( ).getCellFormat( row, column ) );
	}

	/**
	 * The API format is unwrapped to its core format, and the command applies it to the one cell.
	 */
	@Override
	public void setCellFormat( int row, int column, Format format ) throws IndexOutOfBoundsException
	{
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createContainerCommand( getReport( ), getCoreContainableContainer( ) ).setCellFormat( row, column, FormatImpl.fromAPI( format ).getCoreFormat( ) );
	}

	@Override
	public Format getEffectiveFormat( int row, int column ) throws IndexOutOfBoundsException
	{
		return com.obvivio.spreadsheet.impl.api.style.PackageFactory.createFormat( getCore( ).getEffectiveFormat( row, column ) );
	}

	@Override
	public Format getFormat( )
	{
		return com.obvivio.spreadsheet.impl.api.style.PackageFactory.createFormat( getCore( ).getFormat( ) );
	}

	@Override
	public void setFormat( Format format )
	{
		// Applies the format to the container itself rather than to a single cell, again through a
		// container command.
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createContainerCommand( getReport( ), getCoreContainableContainer( ) ).setFormat( FormatImpl.fromAPI( format ).getCoreFormat( ) );
	}

	@Override
	public Format getEffectiveFormat( )
	{
		return com.obvivio.spreadsheet.impl.api.style.PackageFactory.createFormat( getCore( ).getEffectiveFormat( ) );
	}

	@Override
	public Chart addChart( double x, double y, double width, double height )
	{
		// The command creates the core chart at the given bounds, and the result is wrapped for
		// the API caller.
		ContainerCommand cmd = com.obvivio.spreadsheet.impl.activity.PackageFactory.createContainerCommand( getReport( ), getCoreContainableContainer( ) );
		return com.obvivio.spreadsheet.impl.api.charts.PackageFactory.createChart( getReport( ), cmd.addChart( x, y, width, height ) );
	}

	@Override
	public Chart addChart( Chart chart, double x, double y, double width, double height )
	{
		ContainerCommand cmd = com.obvivio.spreadsheet.impl.activity.PackageFactory.createContainerCommand( getReport( ), getCoreContainableContainer( ) );
		// The given chart is unwrapped to its core chart and passed to the command along with the
		// new bounds.
		return com.obvivio.spreadsheet.impl.api.charts.PackageFactory.createChart( getReport( ), cmd.addChart( ChartImpl.fromAPI( chart ).getCoreChart( ), x, y, width, height ) );
	}

	@Override
	public void removeChart( Chart chart )
	{
		// The chart is unwrapped before the command removes it; a chart not implemented as a
		// ChartImpl fails the cast.
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createContainerCommand( getReport( ), getCoreContainableContainer( ) ).removeChart( ChartImpl.fromAPI( chart ).getCoreChart( ) );
	}

	@Override
	public Iterable< Shape > getShapes( )
	{
		List< Shape > shapes = new ArrayList<>( );
		Iterable< com.obvivio.spreadsheet.impl.report.design.shapes.Shape > shs = getCoreContainableContainer( ).getShapes( );
		// Only chart shapes get wrappers; any other core shape is skipped, so the list can be
		// shorter than the core's shape list, or empty.
		for( com.obvivio.spreadsheet.impl.report.design.shapes.Shape shape : shs )
		{
			if( shape.isChart( ) )
			{
				shapes.add( com.obvivio.spreadsheet.impl.api.charts.PackageFactory.createChart( getReport( ), shape.asChart( ) ) );
			}			
		}
		return shapes;
	}
}
