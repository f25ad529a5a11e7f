package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.Parentable;
import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.report.data.Parser;
import com.obvivio.spreadsheet.impl.report.design.charts.Chart;
import com.obvivio.spreadsheet.impl.report.design.shapes.Shape;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.report.expression.SQLExpression;
import com.obvivio.spreadsheet.impl.report.style.Format;
import com.obvivio.spreadsheet.impl.util.CopierHelper;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/** A piece of report structure in two dimensions which contains horizontal and vertical {@link Containable}
 * instances.
 * A ContainableContainer provides everything needed for
 * creating and manipulating {@link Section} objects within itself.  It allows Sections to be inserted or overlaid
 * along either or both dimensions, and it allows those Sections to be arranged into a hierarchical structure.
 * Similarly, {@link Cell} content can be altered by manipulating the row and column aggregates, so a 
 * ContainableContainer also provides everything needed to insert and delete Rows and Columns.
 * 
 */
public abstract class ContainableContainer
implements NamedItem, ReportContext, Containable
{
	//the name of this container
	private String name;
	//type of container, either simple or not
	private final boolean isSimpleContainer;
	//contents along the column direction, i.e. columns, column sections and data ranges
	private List<Containable> columnContent = new ArrayList<Containable>();
	//contents along the row direction, i.e. rows, row sections and data ranges
	private List<Containable> rowContent = new ArrayList<Containable>();
	private List<Shape> shapes = new ArrayList<Shape>();
	//a query for this container
	private DesignQuery query = null;
	private Format format;
	//true once this container has been frozen
	private boolean isFrozen = false;
	//cached effective format
	private Format cachedEffectiveFormat = null;
	
	/**
	 * Methods used to return some or all of the data in a cell.
	 */
	enum GetCellOption {
		//no new cells should be created, simply return null if the cell
		//does not exist
		DoNotCreate,
		
		//create a new cell if not already present
		CreateNew,
		
		//create a new cell object which will not be added to the list
		//of contents
		CreateDisconnected,
		
		//disconnect an existing cell from its row; no new cell will be created
		Disconnect
	}

	
	/**
	 * Constructs a ContainableContainer with the specified dimensions and name.
	 * @param name container name, must be non-null
	 * @param dataRangeRows number of rows for initial data range
	 * @param dataRangeColumns number of columns for initial data range
	 * @throws IllegalArgumentException if the width or height is not positive, or if name is null.
	 */
	ContainableContainer(String name, int dataRangeRows, int dataRangeColumns)
	{
		if (dataRangeRows <= 0 || dataRangeColumns <= 0)
			throw new IllegalArgumentException("Width and height must be positive");
		if (name == null)
			throw new IllegalArgumentException("Null name not allowed");
		
		this.name = name;
		isSimpleContainer = false;

		query = com.obvivio.spreadsheet.impl.report.data.PackageFactory.createDesignQuery(this);
		for (int i = 0; i < dataRangeRows; i++)
			addContent(Direction.row, new Row(this));
		for (int i = 0; i < dataRangeColumns; i++)
			addContent(Direction.column, new Column(this));

		format = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat();
	}
	
	/**
	 * Constructs a ContainableContainer with the specified name.  Simple container does
	 * not propagate insert rows or columns.
	 * @param name container name, must be non-null
	 * @param isSimpleContainer true if the container is a simple container, false if 
	 * it is a normal container
	 */
	protected ContainableContainer(String name, boolean isSimpleContainer)
	{
		assert(name != null);
		
		this.name = name;
		this.isSimpleContainer = isSimpleContainer;
		query = null;

		format = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat();
	}
	
	/**
	 * Constructs a ContainableContainer as a shallow copy of the passed in container
	 * @param container a ContainableContainer
	 */
	protected ContainableContainer(ContainableContainer container)
	{
		// This copy shares the content lists, shapes, query and format with the source. Changes
		// made through either container are seen by both. The frozen flag and the cached format
		// are not carried over.
		name = container.name;
		isSimpleContainer = container.isSimpleContainer;
		query = container.query;
		rowContent = container.rowContent;
		columnContent = container.columnContent;
		shapes = container.shapes;
		format = container.format;
	}

	/**
	 * Constructs a ContainableContainer as a deep copy of the passed in container
	 * @param copier helper performing the deep copies
	 * @param info copy bookkeeping
	 * @param source a ContainableContainer
	 */
	protected ContainableContainer(CopierHelper copier, CopyInfo info, ContainableContainer source)
	{
		assert(!isFrozen):"can't copy a frozen container";
		// The destination is registered before any content is copied. Nested copies that look up
		// this source through info then resolve to this container instead of making a second copy.
		info.addDestinationObject(source, this);

		name = source.name;
		isSimpleContainer = source.isSimpleContainer;
		assert(source.query != null);
		query = copier.deepCopy(info, source.query);

		for (Containable content : source.rowContent) {
			// A content item may already have been copied through another path, for example a data
			// range reached from both directions. Reusing the registered copy keeps one shared
			// instance, as in the source.
			Containable copy = info.getDestinationObject(content);
			if (copy == null)
				copy = copyContainable(copier, info, content);
			rowContent.add(copy);
		}

		for (Containable content : source.columnContent) {
			Containable copy = info.getDestinationObject(content);
			if (copy == null)
				copy = copyContainable(copier, info, content);
			columnContent.add(copy);
		}

		assert(source.rowContent.size() == rowContent.size()
					&& source.columnContent.size() == columnContent.size());
		// Cells are copied only after both content lists exist, because each copied cell must be
		// attached to the copied row and column at the same indices. Cells are stored only where a
		// plain row crosses a plain column. Cells under sections or data ranges are copied with
		// those containers.
		for (int rowIndex = 0; rowIndex < rowContent.size(); rowIndex++) {
			for (int columnIndex = 0; columnIndex < columnContent.size(); columnIndex++) {
				assert(source.rowContent.get(rowIndex).isRow() == rowContent.get(rowIndex).isRow());
				assert(source.columnContent.get(columnIndex).isColumn() == columnContent.get(columnIndex).isColumn());
				if (rowContent.get(rowIndex).isRow() && columnContent.get(columnIndex).isColumn()) {
					Cell sourceCell = source.rowContent.get(rowIndex).asRow().getCell(source.columnContent.get(columnIndex).asColumn());
					if (sourceCell != null) {
						Cell newCell = copier.deepCopy(info, sourceCell);
						rowContent.get(rowIndex).asRow().setCell(columnContent.get(columnIndex).asColumn(), newCell);
					}
				}
			}
		}

		for (Shape source_shape : source.shapes) {
			shapes.add(copier.abstractDeepCopy(info, source_shape));
		}

		format = copier.deepCopy(info, source.format);
	}
	
	/**
	 * Inserts a new Row at the specified position.  Does not add content to the new row.
	 * If this container is simple, the new row will be inserted without moving any cells.  If
	 * it is a normal container, the report structure will be adjusted to attempt to maintain
	 * field values as well as possible.
	 * @param position int containing the desired position of the new row
	 * @return Row object reference of the new row
	 * @throws IllegalArgumentException if the row would be inserted into an invalid position
	 * @throws NotEnoughSpaceException if the insert would cause data range to be pushed outside the design
	 */
	public Row insertRow(int position)
		throws IllegalArgumentException, NotEnoughSpaceException
	{
		return insertRow(new Row(this), position);
	}

	/**
	 * Inserts a Row at the specified position.
	 * If this container is simple, the row itself will be inserted without moving any cells.  If
	 * it is a normal container, a copy of the row is inserted and the report structure will be
	 * adjusted to attempt to maintain field values as well as possible.
	 * @param position int containing the desired position of the new row
	 * @param contents Row containing contents to place into the new element of this container
	 * @return Row object reference of the new row
	 * @throws IllegalArgumentException if the row would be inserted into an invalid position
	 * @throws NotEnoughSpaceException if the insert would cause data range to be pushed outside the design
	 */
	public Row insertRow(Row contents, int position)
		throws IllegalArgumentException, NotEnoughSpaceException
	{
		// A simple container adds the given row object itself, with no cell shifting. A normal
		// container inserts a copy, so the returned row is not the argument.
		if (isSimpleContainer) {
			addContentByPosition(Direction.row, position, contents);
			return contents;
		}
		Row inserted = contents.getCopier().copy();
		// The copy's container holds the aggregate to insert. Its length decides how many
		// aggregates are pushed out to make room.
		insertCellAggregates(inserted.getContainer(), Direction.row, position);
		return inserted;
	}

	/**
	 * Deletes the specified Row.
	 * If this container is simple, the row will be deleted without adjusting cells.  If
	 * it is a normal container, the report structure will be adjusted to attempt to maintain
	 * field values as well as possible.
	 * @param taskRow row to delete
	 * @return position of the deleted row from the top
	 * @throws IllegalArgumentException if the row is not contained within this container
	 */
	public int deleteRow(Row taskRow)
	{
		// pullSlack true means one new empty row is pulled in after the removal, so the container
		// keeps its length.
		return deleteCellAggregate(taskRow, true);
	}
	
	/**
	 * Inserts a new Column at the specified position.  Does not add content to the new column.
	 * If this container is simple, the new column will be inserted without moving any cells.  If
	 * it is a normal container, the report structure will be adjusted to attempt to maintain
	 * field values as well as possible.
	 * @param position int containing the desired position of the new column
	 * @return Column object reference representing the new column
	 * @throws IllegalArgumentException if the column would be inserted into an invalid position
	 * @throws NotEnoughSpaceException if the insert would cause data range to be pushed outside the design
	 */
	public Column insertColumn(int position)
		throws IllegalArgumentException, NotEnoughSpaceException
	{
		return insertColumn(new Column(this), position);
	}
	
	/**
	 * Inserts a Column at the specified position.
	 * If this container is simple, the column itself will be inserted without moving any cells.  If
	 * it is a normal container, a copy of the column is inserted and the report structure will be
	 * adjusted to attempt to maintain field values as well as possible.
	 * @param position int containing the desired position of the new column
	 * @param contents Column containing contents to place into the new element of this container
	 * @return Column object reference of the new column
	 * @throws IllegalArgumentException if the column would be inserted into an invalid position
	 * @throws NotEnoughSpaceException if the insert would cause data range to be pushed outside the design
	 */
	public Column insertColumn(Column contents, int position)
		throws IllegalArgumentException, NotEnoughSpaceException
	{
		if (isSimpleContainer) {
			addContentByPosition(Direction.column, position, contents);
			return contents;
		}
		Column inserted = contents.getCopier().copy();
		insertCellAggregates(inserted.getContainer(), Direction.column, position);
		return inserted;
	}

	/**
	 * Deletes the specified Column.
	 * If this container is simple, the column will be deleted without adjusting cells.  If
	 * it is a normal container, the report structure will be adjusted to attempt to maintain
	 * field values as well as possible.
	 * @param taskColumn column to delete
	 * @return position of the deleted column from the left
	 * @throws IllegalArgumentException if the column is not contained within this container
	 */
	public int deleteColumn(Column taskColumn)
	{
		// pullSlack true means one new empty column is pulled in after the removal, so the
		// container keeps its length.
		return deleteCellAggregate(taskColumn, true);
	}
	
	/**
	 * Inserts a new Section into this container particular location.
	 * Locations can only be specified if they match existing content bounds
	 * as specified by the report contents.
	 * 
	 * @param name String name of the inserted Section
	 * @param dir direction along which the section is going to be inserted
	 * @param position int containing the Section insert position
	 * @param length int containing length of the new Section inserted in the specified position direction
	 * @return Section the section inserted
	 * @throws UnsupportedOperationException if this container does not support Sections
	 * @throws IllegalArgumentException if insert position is not valid in the report structure, e.g. it doesn't
	 * match a report border
	 * @throws NotEnoughSpaceException if the insert would cause data range to be pushed outside the design
  	 */
	public Section insertSection(String name, Direction dir, int position, int length)
		throws UnsupportedOperationException, IllegalArgumentException, NotEnoughSpaceException
	{
		try {
			Section section = newSection(name, dir, length);
			// A freshly made section holds no content, so content loss is not expected. This is
			// why allowContentLoss is false and a ContentLossException is treated as an internal
			// error.
			return insertSection(section, position, false);
		}
		catch (ContentLossException cle) {
			assert false:"Should not be any content to lose";
			throw new IllegalStateException("Unexpected exception");
		}
	}
	
	/**
	 * Inserts an existing Section into this container at a particular location.
	 * Locations can only be specified if they match existing content bounds
	 * as specified by the report contents.
	 * 
	 * @param s Section to be inserted
	 * @param position int containing the Section insert position
	 * @param allowContentLoss if true then content and design structure will not cause this method to throw
	 * an exception.  If false, then attempts to remove content will throw ContentLossException.  The
	 * insert will not take place in this case.
	 * @return Section the inserted section.  If the argument Section is a HierarchySection then the
	 * returned Section will be the same Section object reference, otherwise a copy is inserted and returned.
	 * @throws IllegalArgumentException if the inserted section is already part of a report, or if
	 * the position is not valid.
	 * @throws UnsupportedOperationException if the design element is not a valid type to have a section be
	 * inserted within it
	 * @throws NotEnoughSpaceException if the insert would cause data range to be pushed outside the design
	 * @throws ContentLossException if content or structure would be removed and allowContentLoss is false
	 */
	public Section insertSection(Section s, int position, boolean allowContentLoss)
		throws IllegalArgumentException, UnsupportedOperationException, NotEnoughSpaceException, ContentLossException
	{
		// In a simple container the section object itself is placed at an existing boundary, and
		// none of the checks below are made.
		if (isSimpleContainer) {
			addContentByPosition(s.getDirection(), position, s);
			return s;
		}
		if (s.isInReport())
			throw new IllegalArgumentException("Cannot insert section that is already part of a report");
	
		Section sectionToInsert;
		// A hierarchy section is inserted as the same object reference. Any other section is
		// copied first, so the caller's object stays outside the report.
		if (s.isHierarchySection()) {
			sectionToInsert = s;
		}
		else {
			sectionToInsert = s.getCopier().copy();
		}
		insertContainableContainer(sectionToInsert, s.getDirection(), position, allowContentLoss);
		return sectionToInsert;
	}
	
	/**
	 * Deletes the specified Section.
	 * Removes the section altogether and pulls all the subsequent Sections and DataRanges
	 * along the Section direction to overwrite the removed Section and its contents.  Also
	 * adjusts all sections along the sides of the deleted Section.
	 * @param removeSection Section to delete from this container
	 * @throws IllegalArgumentException if the Section is not in this container
	 * @throws UnsupportedOperationException if this type of container element does not allow this operation
	 */
	public void deleteSection(Section removeSection)
		throws IllegalArgumentException, UnsupportedOperationException
	{
		// pullSlack is true, so the emptied length is refilled with new aggregates and the overall
		// length is kept.
		deleteContainableContainer(removeSection, removeSection.getDirection(), true);
	}
	
	/**
	 * Overlays the specified Section into the report design, overwriting
	 * any existing design in its path.  Does nothing to handle data ranges implicitly overwritten by the
	 * Section.
	 * @param name string indicating the name of the new section
	 * @param dir if Direction.row then the section will be overlaid in the rows direction; if
	 * Direction.column then it will be overlaid in the columns direction.
	 * @param position int containing the Section insert position
	 * @param length int containing length of the new Section inserted in the specified position direction
	 * @return Section that was overlaid
	 * @throws IllegalArgumentException if the section was overlaid other than the specified
	 * 		directions and positions
	 * @throws UnsupportedOperationException if the target container does not support sections
	 */
	public Section overlaySection(String name, Direction dir, int position, int length)
		throws IllegalArgumentException, UnsupportedOperationException
	{
		try {
			return overlaySection(newSection(name, dir, length), position, false);
		}
		catch (ContentLossException cle) {
			assert false : "Should not be any content to lose";
			throw new IllegalStateException("Unexpected exception");
		}
	}
	
	/**
	 * Overlays the specified Section into the report design, overwriting
	 * any existing design or data range in its path.
	 * @param s Section to be overlaid
	 * @param position int containing the Section insert position
	 * @param allowDataLoss boolean flag, true if overlay should go through even if
	 * it overwrites report content, false if overlay should fail if it overwrites report
	 * content
	 * @return Section the Section that was overlaid.  If the argument Section is a HierarchySection then the
	 * returned Section will be the same Section object reference, otherwise a copy is overlaid and returned.
	 * @throws IllegalArgumentException if the section is already part of a report, or if the section was
	 * overlaid other than the specified directions and positions
	 * @throws UnsupportedOperationException if the target container does not support sections
	 * @throws ContentLossException if content or structure would be removed and allowDataLoss is false
	 */
	public Section overlaySection(Section s, int position, boolean allowDataLoss)
		throws IllegalArgumentException, UnsupportedOperationException, ContentLossException
	{
		assert(!isSimpleContainer):"overlay not supported in simple containers";
		
		if (s.isInReport())
			throw new IllegalArgumentException("Cannot overlay section that is alread part of a report");

		Section ret;
		if (s.isHierarchySection()) {
			ret = s;
		}
		else {
			ret = s.getCopier().copy();
		}
		overlayContainableContainer(ret, s.getDirection(), position, allowDataLoss, false);
		return ret;
	}

	/**
	 * Removes the section from the report structure.  This method is less destructive than
	 * deleteSection because it leaves existing content intact.
	 * @param remove Section object to be removed
	 */
	public void removeSection(Section remove)
		throws IllegalArgumentException
	{
		// Unlike deleteSection, the removed section's rows or columns are replaced by new
		// aggregates that take over its cells. Nested sections are moved up into this container.
		removeContainableContainer(remove, remove.getDirection());
	}

	/**Returns the containable object at the specified row or position in the indicated direction.
	 * For example getContent(Direction.row, 3) will return the containable containing the fourth
	 * row, or null if there is no such item.
	 * @param direction indicates whether to search along the row or column direction
	 * @param position position in row or column from the top (row direction) or from the left (column direction)
	 * 	from 0 to width or height
	 * @return the containable object at the specified position, or null if nothing is found
	 */
	public Containable getContent(Direction direction, int position)
		throws IndexOutOfBoundsException
	{
		// Positions count single rows or columns, not content items. For contents with lengths
		// [1,3,1], position 2 falls inside the second item and returns it.
		if (position < 0 || position >= getLength(direction))
			throw new IndexOutOfBoundsException("" + position);
		for (Containable c : getContent(direction)) {
			int containableStart = c.getPosition(direction);
			if (containableStart <= position && containableStart + c.getLength(direction) > position) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Indicates whether the supplied Containable is contained within this list of contents along
	 * the direction indicated.
	 * @param direction Direction representing whether to look for the Containable in the rows or columns direction
	 * @param containable Containable to look for
	 * @return boolean flag, true if containable was found, false if its not contained within this container
	 */
	public boolean containsContent(Direction direction, Containable containable)
	{
		return getContentList(direction).contains(containable);
	}

	/**
	 * Returns an Iterable object over all contained objects along the direction.
	 * @param direction Direction specifying which direction to search along
	 * @return Iterable object supporting traversal over all content objects along the direction
	 */
	public Iterable<Containable> getContent(Direction direction)
	{
		return getContentList(direction);
	}
	
	/**
	 * Returns an Iterable object over the contained ContainableContainers only
	 * @param direction Direction specifying the direction to search in
	 * @return Iterable object supporting traversal over all ContainableContainer objects.
	 */
	public Iterable<ContainableContainer> getContainableContainers(Direction direction)
	{
		return new ContainableContainerIterable(direction);
	}
	

	/**
	 * Returns an Iterable object over the contained sections only
	 * @param direction Direction specifying the direction to return sections for
	 * @return Iterable object supporting traversal over all sections.
	 */
	public Iterable<Section> getSections(Direction direction)
	{
		return new SectionIterable(direction);
	}

	/**
	 * Returns an Iterable object over the contained rows only
	 * @return Iterable object supporting traversal over all rows.
	 */
	public Iterable<Row> getRows()
	{
		return new RowIterable();
	}

	/**
	 * Returns an Iterable object over the contained columns only
	 * @return Iterable object supporting traversal over all columns.
	 */
	public Iterable<Column> getColumns()
	{
		return new ColumnIterable();
	}
	
	/**
	 * Returns an Iterable object over the contained DataRanges only
	 * @param direction Direction along which DataRanges should be searched
	 * @return Iterable object supporting traversal over all DataRanges.
	 */
	public Iterable<DataRange> getDataRanges(Direction direction)
	{
		return new DataRangeIterable(direction);
	}
	
	/**
	 * Returns the Cell at the given row and column.
	 * If the Cell is empty, an empty cell is created and added to this container objects.
	 * @param row int with row index from the top
	 * @param col int with column index from the left
	 * @return Cell from the indicated position
	 * @throws IndexOutOfBoundsException if the row or column are outside the range of rows or columns in te design
	 */
	public Cell getCell(int row, int col)
		throws IndexOutOfBoundsException
	{
		return getCell(row, col, GetCellOption.CreateNew);
	}

	/**
	 * Returns the Cell indicated by the Row and Column specified, creating and adding
	 * an empty cell if none exists.
	 * @param row Row element of the cell containing the target Cell
	 * @param column Column element of the cell containing the target Cell
	 * @return Cell object pertaining to the specified Row and Column
	 */
	public Cell getCell(Row row, Column column)
		throws IllegalArgumentException
	{
		return getCell(row, column, GetCellOption.CreateNew);
	}
	
	/**
	 * Returns the CellContent at the given row, column, and CellContentType.
	 * If the cell does not exist, no new cell will be created, and an empty CellContent will
	 * be returned.
	 * 
	 * @param row Row element of the cell to get contents
	 * @param column Column element of the cell to get contents
	 * @param type CellContentType indicating which quadrant of the cell to get
	 * @return CellContent from the indicated row, col, and type
	 * @throws IllegalArgumentException if row or col not contained within this design
	 */
	public CellContent getCellContent(Row row, Column column, CellContentType type)
		throws IllegalArgumentException
	{
		checkRowColumn(row, column);
		Cell cell = row.getCell(column);
		if (cell != null) {
			return cell.getContent(type);
		}
		return new CellContent();
	}
	
	/**
	 * Returns the CellContent at the given row and column, using the default CellContentType of
	 * center.
	 * If the cell does not exist, no new cell will be created, and an empty CellContent will
	 * be returned.
	 * 
	 * @param row Row element of the cell to get contents
	 * @param column Column element of the cell to get contents
	 * @return CellContent from the indicated row and col, using CellContentType of center.
	 * @throws IllegalArgumentException if row or column not contained within this design
	 */
	public CellContent getCellContent(Row row, Column column)
		throws IllegalArgumentException
	{
		return getCellContent(row, column, CellContentType.center);
	}
	
	/**
	 * Returns the CellContent at the given row, column, and CellContentType.
	 * If the cell does not exist, no new cell will be created, and an empty CellContent will
	 * be returned.
	 * 
	 * @param row int with row index from the top
	 * @param col int with column index from the left
	 * @param type CellContentType indicating which quadrant of the cell to get
	 * @return CellContent from the indicated row, col, and type
	 * @throws IndexOutOfBoundsException if the row or column are outside the range of rows or columns in te design
	 */
	public CellContent getCellContent(int row, int col, CellContentType type)
		throws IndexOutOfBoundsException
	{
		Cell cell = getCell(row, col, GetCellOption.DoNotCreate);
		if (cell != null) {
			return cell.getContent(type);
		}
		return new CellContent();
	}

	/**
	 * Returns the CellContent at the given row and column, using the default CellContentType of
	 * center.
	 * If the cell does not exist, no new cell will be created, and an empty CellContent will
	 * be returned.
	 * 
	 * @param row int with row index from the top
	 * @param col int with column index from the left
	 * @return CellContent from the indicated row and col, using CellContentType of center.
	 * @throws IndexOutOfBoundsException if the row or column are outside the range of rows or columns in te design
	 */
	public CellContent getCellContent(int row, int col)
		throws IndexOutOfBoundsException
	{
		return getCellContent(row, col, CellContentType.center);
	}

	/**
	 * Sets the indicated CellContent of the Cell in the specified row and column.
	 * If the indicated CellContent is empty, any existing CellContent will be deleted.
	 * 
	 * @param row Row element of the cell to set content of
	 * @param column Column element of the cell to get set
	 * @param type CellContentType indicating which quadrant of the cell to get set
	 * @param content CellContent to be assigned in the indicated location
	 * @throws IllegalArgumentException if row or column not contained within this design
	 * @throws IllegalStateException if this container is frozen
	 */
	public void setCellContent(Row row, Column column, CellContentType type, CellContent content)
		throws IllegalArgumentException, IllegalStateException
	{
		if (isFrozen)
			throw new IllegalStateException("Cannot set cell content on a frozen cell.  Contents can be altered directly by modifying the object returned by getCellContent.");
	
		checkRowColumn(row, column);
		Cell cell = row.getCell(column);
		if (content.isEmpty()) {
			if (cell != null)
				cell.clearContent(type);
			return;
		}
		if (cell == null) {
			cell = new Cell(row, column);
			row.setCell(column, cell);
		}
		cell.setContent(type, content);
	}
	
	/**
	 * Sets the CellContent, using the default CellContentType of center, at the given row and column.
	 * If the indicated CellContent is empty, any existing CellContent will be deleted.
	 * 
	 * @param row Row element of the cell to get set
	 * @param column Column element of the cell to get set
	 * @param content CellContent to be set at the indicated location
	 * @throws IllegalArgumentException if row or column not contained within this design
	 * @throws IllegalStateException if this container is frozen
	 */
	public void setCellContent(Row row, Column column, CellContent content)
		throws IllegalArgumentException, IllegalStateException
	{
		setCellContent(row, column, CellContentType.center, content);
	}
	
	/**
	 * Sets the indicated CellContent of the Cell in the specified row and column.
	 * If the indicated CellContent is empty, any existing CellContent will be deleted.
	 * 
	 * @param row int with row index from the top
	 * @param col int with column index from the left
	 * @param type CellContentType indicating which quadrant of the cell to get set
	 * @param content CellContent to be set in the indicated location
	 * @throws IndexOutOfBoundsException if the row or column are outside the range of rows or columns in te design
	 * @throws IllegalStateException if this container is frozen
	 */
	public void setCellContent(int row, int col, CellContentType type, CellContent content)
		throws IndexOutOfBoundsException, IllegalStateException
	{
		if (isFrozen)
			throw new IllegalStateException("Cannot set cell content on a frozen cell.  Contents can be altered directly by modifying the object returned by getCellContent.");
	
		//if the content we're setting is empty, then we only really need to clear what's already there
		if (content.isEmpty()) {
			Cell cell = getCell(row, col, GetCellOption.DoNotCreate);
			if (cell != null)
				cell.clearContent(type);
		}
		else {
			Cell cell = getCell(row, col, GetCellOption.CreateNew);
			cell.setContent(type, content);
		}

	}
	
	/**
	 * Sets the CellContent, using the default CellContentType of center, at the given row and column.
	 * If the indicated CellContent is empty, any existing CellContent will be deleted.
	 * 
	 * @param row int with row index from the top
	 * @param col int with column index from the left
	 * @param content CellContent to be set in the indicated location
	 * @throws IndexOutOfBoundsException if the row or column are outside the range of rows or columns in te design
	 * @throws IllegalStateException if this container is frozen
	 */
	public void setCellContent(int row, int col, CellContent content)
		throws IndexOutOfBoundsException, IllegalStateException
	{
		setCellContent(row, col, CellContentType.center, content);
	}
	
	/**
	 * Gets the data format at the given row and column.  A copy
	 * of the format is returned.  All formats returned by this method
	 * are empty unless this container is a FrozenDataRange.
	 * 
	 * @param row int with row index from the top
	 * @param col int with column index from the left
	 * @return Format from the indicated position
	 * @throws IndexOutOfBoundsException if the row or column are outside the range of rows or columns in the design
	 */
	public Format getCellFormat(int row, int col)
		throws IndexOutOfBoundsException
	{
		Cell cell = getCell(row, col, GetCellOption.DoNotCreate);
		if (cell != null)
			return cell.getFormat();
		return com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat();
	}

	/**
	 * Gets the data format of the given row and column.  A copy
	 * of the format is returned.  All formats returned by this method
	 * are empty unless this container is a FrozenDataRange.
	 * 
	 * @param row Row element of the cell to get format from
	 * @param column Column element of the cell to get format from
	 * @return Format from the indicated row and col
	 * @throws IllegalArgumentException if row or col not contained within this design
	 */
	public Format getCellFormat(Row row, Column column)
		throws IllegalArgumentException
	{
		checkRowColumn(row, column);
		Cell cell = row.getCell(column);
		if (cell != null) {
			return cell.getFormat();
		}
		return com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat();
	}
	
	/**
	 * Sets the indicated data format of the Cell in the specified row and column.
	 * If the indicated CellFormat is empty, any existing CellFormat will be deleted.
	 * 
	 * @param row Row element of the cell to set format of
	 * @param column Column element of the cell to set format of
	 * @param format Format to be set at the indicated location.
	 * @throws IllegalArgumentException if row or column not contained within this design
	 */
	public void setCellFormat(Row row, Column column, Format format)
		throws IllegalArgumentException, IllegalStateException
	{
		if (isFrozen)
			throw new IllegalStateException("Cannot set cell format on a frozen cell.  Contents can be altered directly by modifying the object returned by getFormat.");

		checkRowColumn(row, column);
		Cell cell = row.getCell(column);
		if (format.isEmpty()) {
			if (cell != null)
				cell.clearFormat();
		}
		else {
			if (cell == null) {
				cell = new Cell(row, column);
				row.setCell(column, cell);
			}
			cell.setFormat(format);
		}
	}

	/**
	 * Sets the indicated data format of the Cell in the specified row and column.
	 * If the indicated CellFormat is empty, any existing CellFormat will be deleted.
	 * 
	 * @param row int with row index from the top
	 * @param col int with column index from the left
	 * @param format Format to be set at the indicated location.
	 * @throws IndexOutOfBoundsException if the row or column are outside the range of rows or columns in te design
	 */
	public void setCellFormat(int row, int col, Format format)
		throws IndexOutOfBoundsException, IllegalStateException
	{
		if (isFrozen)
			throw new IllegalStateException("Cannot set cell format on a frozen cell.  Contents can be altered directly by modifying the object returned by getFormat.");

		//if the format we're setting is empty, then we only really need to clear what's already there
		if (format.isEmpty()) {
			Cell cell = getCell(row, col, GetCellOption.DoNotCreate);
			if (cell != null)
				cell.clearFormat();
		}
		else {
			Cell cell = getCell(row, col, GetCellOption.CreateNew);
			cell.setFormat(format);
		}
	}

	/**
	 * Calculates and returns the overall effective format of the row and column indicated.
	 * This format is the result of all formatting in the select, table, and section directions
	 * combined with formatting applied to the Cell itself, in that order.  For example
	 * when calculating the effective format for a Cell in a section, with values for table
	 * and select, the table value takes precedence over the section value, and the value
	 * in the select takes precedence over everything else.  If the Cell has an Format value
	 * it takes precedence over all others.
	 * 
	 * @param row int with row index from the top
	 * @param col int with column index from the left
	 * @return Format calculated at the indicated position
	 * @throws IndexOutOfBoundsException if the row or column are outside the range of rows or columns in te design
	 */
	public Format getEffectiveFormat(int row, int col)
		throws IndexOutOfBoundsException
	{
		Cell cell = getCell(row, col, GetCellOption.CreateDisconnected);
		assert(cell != null);
		return cell.getEffectiveFormat();
	}

	/**
	 * Calculates and returns the overall effective format at the given row and column.
	 * This format is the result of all formatting in the select, table, and section directions
	 * combined with formatting applied to the Cell itself, in that order.  For example
	 * when calculating the effective format for a Cell in a section, with values for table
	 * and select, the table value takes precedence over the section value, and the value
	 * in the select takes precedence over everything else.  If the Cell has an value
	 * it takes precedence over all others.
	 * 
	 * If the cell does not exist, a temporary cell is used; a frozen container
	 * adds the new cell to its row.
	 * 
	 * @param row Row element of the cell to get format from
	 * @param column Column element of the cell to get format from
	 * @return Format calculated at the indicated row and col
	 * @throws IllegalArgumentException if row or col not contained within this design
	 */
	public Format getEffectiveFormat(Row row, Column column)
	{
		checkRowColumn(row, column);
		Cell cell = row.getCell(column);
		if (cell != null)
			return cell.getEffectiveFormat();
		if (isFrozen) {
			//need an actual cell here so we can return a frozen format...
			cell = new Cell(row, column);
			row.setCell(column, cell);
			cell.freeze();
			return cell.getEffectiveFormat();
		}
		else {
			cell = new Cell(row, column);
			return cell.getEffectiveFormat();
		}
	}

	/**
	 * Returns the primary DataRange associated with this ContainableContainer.
	 * @return the primary DataRange of this container
	 */
	public abstract DataRange getDataRange();

	/**
	 * Returns the DataRange within this ContainableContainer that is parented by
	 * the section indicated in the argument, searching nested data ranges as well.
	 * @param parent Section directly parenting returned DataRange
	 * @return DataRange parented by the section, or null if there is none
	 */
	public DataRange getDataRange(Section parent)
	{
		for (DataRange dr : getDataRanges(parent.getDirection())) {
			if (dr.getParent(parent.getDirection()) == parent)
				return dr;
			DataRange internal = dr.getDataRange(parent);
			if (internal != null)
				return internal;
		}
		return null;
	}

	/**
	 * Adds a Chart at the location specified, with no associated expression.
	 * @param rowPosition position in the row direction to place the chart
	 * @param columnPosition position in the column direction to place the chart
	 * @param rowSize height of the chart
	 * @param columnSize width of the chart
	 */
	public Chart addChart(double rowPosition, double columnPosition, double rowSize, double columnSize)
	{
		Chart ret = com.obvivio.spreadsheet.impl.report.design.charts.PackageFactory.createChart(rowPosition, columnPosition, rowSize, columnSize);
		shapes.add(ret);
		return ret;
	}

	/**
	 * Adds a copy of an already created chart at the location specified.
	 * @param chart Chart to add
	 * @param rowPosition position in the row direction to place the chart
	 * @param columnPosition position in the column direction to place the chart
	 * @param rowSize height of the chart
	 * @param columnSize width of the chart
	 */
	public Chart addChart(Chart chart, double rowPosition, double columnPosition, double rowSize, double columnSize)
{
		Chart chartCopy = chart.getCopier().copy();
		chartCopy.setRowPosition(rowPosition);
		chartCopy.setRowSize(rowSize);
		chartCopy.setColumnPosition(columnPosition);
		chartCopy.setColumnSize(columnSize);

		shapes.add(chartCopy);
		return chartCopy;
	}
	
	/**
	 * Removes the chart from this container's list of shapes.
	 * @param chart Chart to remove
	 * 
	 */
	public void removeChart(Chart chart)
	{
		shapes.remove(chart);
	}
	
	/**
	 * Returns an iterable for all the shapes in this container.
	 * @return Iterable over Shapes
	 */
	public Iterable<Shape> getShapes()
	{
		return Collections.unmodifiableList(shapes);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setName(String name)
	{
		this.name = name;

	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean containsContext(ReportContext context)
	{
		if (this == context)
			return true;
		for (ContainableContainer cc : getContainableContainers(Direction.row)) {
			if (cc.containsContext(context))
				return true;
		}
		for (ContainableContainer cc : getContainableContainers(Direction.column)) {
			if (cc.containsContext(context))
				return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public DesignQuery getQuery()
	{
		return query;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Format getFormat()
	{
		if (isFrozen)
			return format;
		else
			return format.getCopier().copy();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setFormat(Format format) throws IllegalStateException
	{
		if (isFrozen) {
			throw new IllegalStateException("Cannot set format on a frozen container.  Contents can be altered directly by modifying the object returned by getFormat.");
		}
		// The argument is copied, so later changes by the caller to their own format object do not
		// reach this container.
		this.format = format.getCopier().copy();
	}

	/**
	 * {@inheritDoc}
	 */
	public Format getEffectiveFormat()
	{
		if (isFrozen) {
			if (cachedEffectiveFormat == null) {
				//a frozen container computes its effective format once and caches a copy
				cachedEffectiveFormat = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat(
						com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat(this));
			}
			return cachedEffectiveFormat;
		}
		else {
			return com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat(this);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final int getLength(Direction direction)
	{
		int length = 0;
		for (Containable c : getContent(direction)) {
			length += c.getLength(direction);
		}
		return length;
	}

	/**
	 * {@inheritDoc}
	 */
	public CellAggregate asCellAggregate()
		throws IllegalStateException
	{
		throw new IllegalStateException("Not a cell aggregate containable.");
	}

	/**
	 * {@inheritDoc}
	 */
	public Column asColumn()
		throws IllegalStateException
	{
		throw new IllegalStateException("Not a column containable.");
	}

	/**
	 * {@inheritDoc}
	 */
	public DataRange asDataRange()
		throws IllegalStateException
	{
		throw new IllegalStateException("Not a data range containable.");
	}

	/**
	 * {@inheritDoc}
	 */
	public Row asRow()
		throws IllegalStateException
	{
		throw new IllegalStateException("Not a row containable.");
	}

	/**
	 * {@inheritDoc}
	 */
	public Section asSection()
		throws IllegalStateException
	{
		throw new IllegalStateException("Not a section containable.");
	}

	/**
	 * {@inheritDoc}
	 */
	public ContainableContainer asContainableContainer()
	{
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isCellAggregate()
	{
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isColumn()
	{
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDataRange()
	{
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isRow()
	{
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSection()
	{
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isContainableContainer()
	{
		return true;
	}
	
	/**
	 * Returns true if this container is a Sheet.
	 */
	public boolean isSheet()
	{
		return false;
	}
	
	/**
	 * Returns this container as a Sheet.
	 * @throws IllegalStateException if this container is not a Sheet
	 */
	public Sheet asSheet()
		throws IllegalStateException
	{
		throw new IllegalStateException("Not a sheet containable.");
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isCrossable(Direction dir, int position)
	{
		// A position can be crossed only where indexOf finds an item boundary. Both -1 (inside an
		// item or blocked) and -2 (out of range) give false.
		return indexOf(dir, position) >= 0;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Parser getParser()
	{
		// The parser always comes from the first parent context. A container with no parent
		// context cannot supply one.
		return getParentContext(0).getParser();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void freeze()
	{
		// The flag is set before the children are frozen. Shape expressions have their context
		// updated to this container, with null as the first argument.
		isFrozen = true;
		for (Containable c : rowContent) {
			c.freeze();
		}
		for (Containable c : columnContent) {
			c.freeze();
		}
		for (Shape shape : shapes) {
			for (Expression expr : shape.getExpressions())
				expr.updateContext(null, this);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int getParentCount()
	{
		return getParentContextCount();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Parentable getParent(int index)
	{
		return getParentContext(index);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString()
	{
		return name + "(" + super.toString() + ")";
	}
	
	
	
	
	//---------------------------------
	//	protected
	//---------------------------------

	
	/**
	 * Called after a data range of this container has been overlaid into another container.
	 * Does nothing by default.
	 * @param dr the data range that was overlaid
	 */
	protected void rehookDataRange(DataRange dr)
	{
	}
	
	void fillSQLExpressionMap(Map<ReportContext, List<SQLExpression>> contexts)
	{
		// Along the row direction every nested container is visited. Along the column direction
		// only sections are visited. The cells of directly held rows and columns are then scanned
		// for every content type.
		for (ContainableContainer cc : getContainableContainers(Direction.row)) {
			cc.fillSQLExpressionMap(contexts);
		}
		for (Section section : getSections(Direction.column)) {
			section.fillSQLExpressionMap(contexts);
		}
		for (Row row : getRows()) {
			for (Column column : getColumns()) {
				CellContentType[] types = CellContentType.values();
				for (CellContentType type : types) {
					CellContent cc = getCellContent(row, column, type);
					if (cc != null)
						fillSQLExpressionMap(contexts, cc);
				}
			}
		}
		for (Shape shape : getShapes()) {
			for (Expression expr : shape.getExpressions()) {
				fillSQLExpressionMap(contexts, expr);
			}
		}
	}


	/**
	 * Returns true if this container is currently disembodied.  Some containers
	 * such as DisembodiedContainableContainer do not have a presence in the report
	 * structure overall, therefore their contexts must not be included in expression
	 * updates.
	 * @return true if this container is disembodied.
	 */
	boolean isDisembodied()
	{
		return false;
	}
	
	/**
	 * Called when this ContainableContainer is added to its new parent.
	 * Adjusts the parents, container references, etc. of the new structure.  This
	 * method is only designed to work on a ContainableContainer that:
	 * <ul>
	 * 	<li>Is the top level Containable being inserted
	 * 	<li>Was supplied by deepCopy
	 *  <li>Is being inserted into a pre-existing container
	 * </ul>
	 */
	void continueShallowCopy()
	{
		// This must run first. When this container is a section, the data ranges it was given must
		// be reparented to it before their container links are updated.
		updateDataRangeParent(this, Direction.row);
		updateDataRangeParent(this, Direction.column);

		//update the containers of the inserted content
		for (Containable c : getContent(Direction.row)) {
			if (c.isSection()) {
				c.asSection().setContainer(this);
			}
			else if (c.isDataRange()) {
				c.asDataRange().setContainer(Direction.row, this);
			}
			else if (c.isCellAggregate()) {
				c.asCellAggregate().updateContainer(this);
			}
		}

		for (Containable c : getContent(Direction.column)) {
			if (c.isSection()) {
				c.asSection().setContainer(this);
			}
			else if (c.isDataRange()) {
				c.asDataRange().setContainer(Direction.column, this);
			}
			else if (c.isCellAggregate()) {
				c.asCellAggregate().updateContainer(this);
			}
		}
	}
	
	
	//---------------------------------
	//	package visible methods
	//---------------------------------

	/**
	 *
	 * Reduces the length of the specified direction to the amount specified,
	 * removing containables from the edge.
	 * 
	 * @param dir Direction to perform the shrink along
	 * @param position position at which to shrink
	 * @param shrinkAmount amount to shrink by
	 * @param allowContentLoss boolean flag, true to allow content loss in the case of shrinking a section overwrites
	 * @throws IllegalArgumentException if length is greater than the current length or less than 1
	 * @throws ContentLossException if the operation would cause loss of content
	 */
	abstract void shrink(Direction dir, int position, int shrinkAmount, boolean allowContentLoss)
		throws IllegalArgumentException, ContentLossException;
	
	/**
	 * Called from the DataRange to handle its shrink call.  A data must always shrink and grow
	 * from the end, i.e. the last data containted along the direction.
	 * @param dr the shrinking container
	 * @param direction Direction of the shrink
	 * @param shrinkAmount amount to shrink by
	 */
	void handleShrink(ContainableContainer dr, Direction direction, int shrinkAmount)
	throws IllegalArgumentException
	{
		assert(dr != null && direction != null && shrinkAmount > 0);
		// The shrink is absorbed by pulling new aggregates into the slack after the shrinking
		// range. Those aggregates go in just before the next data range, or at the end if there is
		// none.
		int drIndex = indexOf(dr, direction);
		
		//check that it was in this container
		if (drIndex < 0)
			throw new IllegalArgumentException("Content not found to handle shrink");
		
		//pull out the containables from this container, effectively shrinking this container accordingly
		pull(direction, shrinkAmount, getSlackIndex(direction, drIndex + 1));
	}
	
	/**
	 *
	 * Increases the size of a table in the specified direction by the amount specified, pushing out data range.
	 * 
	 * @param direction Direction to grow along
	 * @param position position at which to grow
	 * @param growAmount amount to grow by
	 * @throws IllegalArgumentException if the grow is not possible
	 */
	abstract List<ShrinkSpec> grow(Direction direction, int position, int growAmount)
			throws IllegalArgumentException;
	
	/**
	 * Called from the dataRange to handle its own grow notification.
	 * @param dr the growing container
	 * @param direction Direction of the grow
	 * @param growAmount growAmount to grow along direction by
	 * @return the ranges that couldn't be shrinked because of other hierarchy links
	 */
	List<ShrinkSpec> handleGrow(ContainableContainer dr, Direction direction, int growAmount)
	{
		int index = indexOf(dr, direction);
		if (index >= 0) {

			//pull out slack to adjust if necessary
			int slack = getMaxPush(direction, index + 1);
			int slackIndex = getSlackIndex(direction, index + 1);
			
			//grow as necessary to get the requested space in the overall structure.
			List<ShrinkSpec> left = new ArrayList<ShrinkSpec>();
			// The container grows only by the shortfall beyond the existing empty slack. For
			// example, 5 requested with 2 slack grows by 3 at the slack position. The push that
			// follows then fits.
			if (growAmount > slack) {
				int slackPosition = positionOf(direction, slackIndex);
				left = grow(direction, slackPosition, growAmount - slack);
			}
			
			//push out as necessary to get the requested slack left in the structure.
			try {
				push(direction, growAmount, index + 1);
			} catch (NotEnoughSpaceException nese) {
				assert(false):"Should have enough space because we grew first";
			}
			return left;	
		}
		else {
			throw new IllegalArgumentException("Content not found to handle grow");
		}
	}
	
	void hookNewCellAggregates(Direction cellAggregateDirection, int firstPosition, int numberOfAggregates)
	{
		ContainableContainer newCellAggregates = newCellAggregates(cellAggregateDirection, numberOfAggregates);
		hookCellAggregates(newCellAggregates, cellAggregateDirection, firstPosition);
	}
	
	/**
	 * Unhooks the cell aggregates starting at the specified index given the number.
	 * @param cellAggregateDirection direction of the aggregates
	 * @param firstPosition index of the first aggregate to unhook
	 * @param aggregateCount number of aggregates to unhook
	 */
	void unhookCellAggregates(Direction cellAggregateDirection, int firstPosition, int aggregateCount)
	{
		// Nested containers along the opposite direction are unhooked first. Each works on its own
		// index that matches the same position, so their aggregates stay in line with this
		// container's.
		for (Containable c : getContent(cellAggregateDirection.opposite())) {
			if (c.isContainableContainer()) {
				ContainableContainer cc = c.asContainableContainer();
				int offset = getOppositeChildIndex(cc, cellAggregateDirection, firstPosition);
				cc.unhookCellAggregates(cellAggregateDirection, offset, aggregateCount);
			}
		}
		
		for (int i = 0; i < aggregateCount; i++) {
			// The index stays at firstPosition because each removal shifts the next aggregate into
			// that slot.
			assert(getContentList(cellAggregateDirection).get(firstPosition).isCellAggregate());
			CellAggregate ca = getContentList(cellAggregateDirection).get(firstPosition).asCellAggregate();
			//unhook the row from direct parents
			for (Containable parent : getContent(cellAggregateDirection.opposite())) {
				if (parent.isCellAggregate()) {
					CellAggregate orthogonalAggregate = parent.asCellAggregate();
					// Row and column aggregates held directly must drop their cells for the
					// aggregate that is about to be removed.
					orthogonalAggregate.removeCell(ca);
				}
			}
			removeContent(cellAggregateDirection, firstPosition);
		}
	}
	
	int indexOf(Containable containable, Direction direction)
		throws IllegalArgumentException
	{
		List<Containable> contents = getContentList(direction);
		int size = contents.size();
		// Matching is by identity, not equals. The result is -1 when the item is not held
		// directly.
		for (int i = 0; i < size; i++) {
			if (contents.get(i) == containable)
				return i;
		}
		return -1;
	}
	
	int getPosition(Containable containable, Direction direction)
			throws IllegalArgumentException {
		int position = 0;
		for (Containable c : getContent(direction)) {
			if (containable == c)
				return position;
			position += c.getLength(direction);
		}
		// Only content held directly is found. Nested content throws even though the method name
		// suggests otherwise.
		throw new IllegalArgumentException("Content not found");
	}
	
	/**
	 * Pushes the containables along the given direction by amount specified.
	 * @param dir Direction of push
	 * @param pushAmount amount to push along direction
	 * @param pushIndex index of containable at which pushing begins
	 * @throws IllegalArgumentException
	 * @throws NotEnoughSpaceException
	 */
	void push(Direction dir, int pushAmount, int pushIndex)
		throws IllegalArgumentException, NotEnoughSpaceException
	{
		assert(pushAmount >= 0);

		// Only trailing empty aggregates before the next data range can be pushed out. Asking for
		// more throws, and nothing is changed.
		int maxPush = getMaxPush(dir, pushIndex);
		if (pushAmount > maxPush) {
			throw new NotEnoughSpaceException("Not enough space to push");
		}
		
		//remove the aggregates in the slack just before the next data range
		int slackIndex = getSlackIndex(dir, pushIndex);
		// The removed aggregates are the pushAmount just before the slack index. For example, with
		// slack index 7 and a push of 2, the aggregates at indices 5 and 6 are unhooked.
		int firstDeletePosition = slackIndex - pushAmount;
		unhookCellAggregates(dir, firstDeletePosition, pushAmount);
	}

	/**
	 * Pulls in the containables along the given direction by amount specified.
	 * @param dir Direction of pull
	 * @param pullAmount amount to pull position along direction
	 * @param pullIndex index of containable at which pulling begins
	 * @throws IllegalArgumentException
	 */
	void pull(Direction dir, int pullAmount, int pullIndex)
		throws IllegalArgumentException
	{
		assert(pullAmount >= 0);
		
		int slackIndex = getSlackIndex(dir, pullIndex);
		// New empty aggregates are added at the slack index, just before the next data range or at
		// the end of the list.
		hookNewCellAggregates(dir, slackIndex, pullAmount);
	}

	/**
	 * Returns the number of containable content elements within this ContainableContainer,
	 * along the specified direction.
	 * @param dir indicates which direction to count along
	 * @return int containing the number of containable content elements
	 */
	int getContentCount(Direction dir)
	{
		return getContentList(dir).size();
	}

	/**
	 * Returns the Section that acts as the parent of a crossing DataRange
	 * along the direction indicated.  Must be implemented by derived classes.
	 * @param dir indicates direction to check for 
	 * @return Section parent along the direction 
	 */
	Section getParentForCrossSectionDataRange(Direction dir)
		throws IllegalStateException
	{
		// Derived classes that take part in a cross-section overlay must override this. The base
		// method always fails.
		assert(false):"Derived class must implement!";
		throw new IllegalStateException("Not implemented");
	}

	/**
	 * Updates the initial query of ths design.
	 */
	void updateQuery(DesignQuery query)
	{
		this.query = query;
	}

	/**
	 * Returns the Cell at the given row and column if one exists.  If the cell does not exist,
	 * the behavior of this method is dependent on the GetCellOption parameter.  If GetCellOption.DoNotCreate
	 * then no cell will be returned.  if it is CreateNew then it will create and insert
	 * an empty cell into this container and return it.  If it is CreateDisconnected then it will
	 * return an empty cell that is not inserted into this container object.
	 * 
	 * @param row int with row index from the top
	 * @param col int with column index from the left
	 * @param opt option specifying how to return a Cell object.
	 * @return Cell from the indicated position
	 * @throws IndexOutOfBoundsException if the row or column are outside the range of rows or columns in te design
	 */
	Cell getCell(int row, int col, GetCellOption opt)
		throws IndexOutOfBoundsException, IllegalStateException
	{
		Containable rowContent = getContent(Direction.row, row);
		Containable columnContent = getContent(Direction.column, col);
		// A plain row crossing a plain column is answered here. Otherwise the request goes into
		// the nested container, with the row or column index shifted by that container's start
		// position.
		if (rowContent.isRow() && columnContent.isColumn()) {
			Row rowElement = rowContent.asRow();
			Column columnElement = columnContent.asColumn();

			return getCell(rowElement, columnElement, opt);
		}
		else if (rowContent.isDataRange() || (rowContent.isSection() && !columnContent.isDataRange())) {
			//row content is a data range, or a section not crossed by a column data range, so
			//the request moves into it relative to its row position.
			int offset = rowContent.getPosition(Direction.row);
			return rowContent.asContainableContainer().getCell(row - offset, col, opt);
		}
		else {
			//otherwise the column content holds the structure, so the request moves into it
			//relative to its column position.
			int offset = columnContent.getPosition(Direction.column);
			return columnContent.asContainableContainer().getCell(row, col - offset, opt);
		}
	}
	
	/**
	 * Returns the Cell indicated by the Row and Column specified if a cell
	 * associated with this Row and Column exists, handling a missing or existing
	 * cell according to the option.
	 * 
	 * @param row Row element of the cell containing the target Cell
	 * @param column Column element of the cell containing the target Cell
	 * @param opt option specifying how to return a Cell object.
	 * @return Cell object pertaining to the specified Row and Column
	 */
	Cell getCell(Row row, Column column, GetCellOption opt)
		throws IllegalStateException
	{
		Cell cell = row.getCell(column);
		// CreateNew attaches the new cell to the row. CreateDisconnected returns an unattached
		// cell. Disconnect detaches an existing cell and still returns it. DoNotCreate may return
		// null.
		if (opt == GetCellOption.CreateNew) {
			if (cell == null) {
				cell = new Cell(row, column);
				row.setCell(column, cell);
			}
		}
		else if (opt == GetCellOption.CreateDisconnected) {
			if (cell == null) {
				cell = new Cell(row, column);
			}
		}
		else if (opt == GetCellOption.Disconnect) {
			if (cell != null) {
				row.removeCell(column);
			}
		}
		return cell;
	}

	/**
	 * Copies the content and format of the supplied cell into the Cell at the given row and column.
	 * 
	 * @param row int with row index from the top
	 * @param col int with column index from the left
	 * @param cell Cell whose content and format are copied
	 * @throws IndexOutOfBoundsException if the row or column are outside the range of rows or columns in te design
	 */
	void setCell(int row, int col, Cell cell)
	{
		// Content and format are copied into the target cell. The given cell is not attached here.
		Cell newCell = getCell(row, col, GetCellOption.CreateNew);
		newCell.setContent(cell.getContent());
		newCell.setFormat(cell.getFormat());
	}

	/**
	 * Inserts a new CellAggregate (Row or Column) at the specified index and returns it.
	 * @param dir Direction specifying which CellAggregate type to return
	 * @param index int with the position of the new CellAggregate
	 * @throws IllegalArgumentException if the index is out of range of can't be added with these settings
	 */
	CellAggregate insertCellAggregate(Direction dir, int index)
		throws IllegalArgumentException, NotEnoughSpaceException
	{
		// The call goes through the public insert, so the simple or normal behaviour of this
		// container applies.
		if (dir.isRow())
			return insertRow(index);
		else
			return insertColumn(index);
	}
	
	//---------------------------------
	//	private methods
	//---------------------------------

	/**
	 * Fills the supplied map with the SQL expressions found in the supplied expression.
	 */
	private void fillSQLExpressionMap(Map<ReportContext, List<SQLExpression>> contexts, Expression expr)
	{
		if (expr.isComposite()) {
			for (Expression subExpr : expr.asComposite()) {
				fillSQLExpressionMap(contexts, subExpr);
			}
		}
		else if (expr.isSQL()) {
			SQLExpression sqlExpression = expr.asSQL();
			// One list is kept for each report context, and it is created the first time that
			// context is seen.
			if (!contexts.containsKey(sqlExpression.getReportContext())) {
				contexts.put(sqlExpression.getReportContext(), new ArrayList<SQLExpression>());
			}
			contexts.get(sqlExpression.getReportContext()).add(sqlExpression);
		}
	}
	
	/**
	 * Returns a DisembodiedContainableContainer holding new cell aggregates.  Used typically to store contents that
	 * will eventually be inserted into a container's contents.
	 * @param dir Direction specifying the running direction of the aggregates
	 * @param count number of aggregates
	 * @return the new container
	 */
	private ContainableContainer newCellAggregates(Direction dir, int count)
	{
		// The aggregates are built in a disembodied container, so they are outside the report
		// until hooked.
		ContainableContainer cc = new DisembodiedContainableContainer();
		for (int i = 0; i < count; i++) {
			cc.addContent(dir, newCellAggregate(dir));
		}
		return cc;
	}
	
	/**
	 * If this container is a section running opposite to dir, makes it the parent of the
	 * data ranges within dr along dir, recursively.
	 * @param dr container whose data ranges are updated
	 * @param dir direction of the copy
	 */
	private void updateDataRangeParent(ContainableContainer dr, Direction dir)
	{
		// Only a section running across dir becomes the parent. Nested data ranges are updated
		// recursively.
		if (isSection() && asSection().getDirection().equals(dir.opposite())) {
			for (DataRange drCopy : dr.getDataRanges(dir)) {
				drCopy.setParent(dir.opposite(), asSection());
				updateDataRangeParent(drCopy, dir);
			}
		}
	}
	
	/**
	 * Hooks the cell aggregates in container from the relevant direction into this structure.
	 */
	private void hookCellAggregates(ContainableContainer container, Direction direction, int position)
	{
		assert(!container.isInReport());
		int containerLength = container.getLength(direction);
		// An empty source hooks nothing. This keeps the nested containers untouched.
		if (containerLength <= 0)
			return;
		int containerIndex = 0;
		
		for (Containable containerContainable : container.getContent(direction)) {
			assert(containerContainable.isCellAggregate());
			CellAggregate containerAggregate = containerContainable.asCellAggregate();
			assert(containerAggregate.getDirection() == direction);
			addContent(direction, position + containerIndex, containerAggregate);
			containerIndex++;
		}
		
		assert(containerIndex == containerLength);
		
		//recursively go through and hook
		for (Containable parentContainable : getContent(direction.opposite())) {
			if (!parentContainable.isCellAggregate()) {
				ContainableContainer parentContainableContainer = parentContainable.asContainableContainer();
				// Each nested container along the opposite direction gets the same number of new
				// aggregates at its matching index, so the grid stays rectangular.
				int index = getOppositeChildIndex(parentContainableContainer, direction, position);
				parentContainableContainer.hookNewCellAggregates(direction, index, containerLength);
			}
		}

	}
	
	/**
	 * Puts the cells of the container into this container's structure under the specified
	 * position.
	 */
	private void overlayCells(ContainableContainer container, int verticalPosition, int horizontalPosition)
	{
		int height = getLength(Direction.row);
		int width = getLength(Direction.column);
		// Cells falling past this container's height or width are dropped, not added.
		if (verticalPosition >= height || horizontalPosition >= width)
			return;
		int verticalMoved = 0;
		for (Row row : container.getRows()) {
			if (verticalPosition + verticalMoved >= height)
				break;
			//increment horizontal for each cell and do the overlay on each cell
			int horizontalMoved = 0;
			for (Column column : container.getColumns()) {
				if (horizontalPosition + horizontalMoved >= width)
					break;
				Cell cell = row.getCell(column);
				if (cell != null) {
					setCell(verticalPosition + verticalMoved, horizontalPosition + horizontalMoved, cell);
				}
				horizontalMoved++;
			}
			verticalMoved++;
		}
	}
	
	/**
	 * Returns the index within the child container that corresponds to the position of the
	 * content at index in this container.
	 * @param container child container along the opposite direction
	 * @param direction Direction direction of the cell aggregates to offset
	 * @param index index into this container's content along direction
	 */
	private int getOppositeChildIndex(ContainableContainer container, Direction direction, int index)
	{
		assert(getContentList(direction.opposite()).contains(container));
		Containable parentSpot = getContentList(direction).get(index);
		int position = getPosition(parentSpot, direction);
		// The index comes from the child's own boundary at the same position. It is -1 or -2 if
		// that position falls inside a child item.
		int result = container.indexOf(direction, position);
		return result;
	}
	
	/**
	 * Handles the case when the vertical parent of this ContainableContainer is getting
	 * overlaid by a new horizontal tree of ContainableContainers.  A linking DataRange is
	 * overlaid into both containers.
	 * @param container toplevel vertical parent of this container
	 * @param direction Direction of direction of the overlay
	 * @param position position of the overlay
	 */
	private void handleCrossContainableContainerOverlay(ContainableContainer container, Direction direction, int position)
	{
		Section rowSection = null;
		Section columnSection = null;

		rowSection = direction.isRow() ? container.getParentForCrossSectionDataRange(Direction.row) : getParentForCrossSectionDataRange(Direction.row);
		columnSection = direction.isColumn() ? container.getParentForCrossSectionDataRange(Direction.column) : getParentForCrossSectionDataRange(Direction.column);
		// The linking range is parented by the overlaid container's section along the overlay
		// direction, and by this container's section along the other direction.
		DataRange link = new DataRange(rowSection, columnSection);
		try {
			//overlay the link into the overlaid container along the opposite direction,
			//then into this container along the overlay direction
			container.overlayContainableContainer(link, direction.opposite(), getPosition(direction.opposite()), true, false);
			overlayContainableContainer(link, direction, position, true, false);
		}
		catch (ContentLossException cle) {
			assert(false):"Already checked for content loss.";
			throw new IllegalStateException("Unexpected exception");
		}
	}
	

	/**
	 * Returns the index for the insert position indicated by the specified position param, which is
	 * the space between two containables, i.e. position 0 is index 0, position end of list is index = list.size()
	 * Returns -1 if the position is inside a Containable or cannot be crossed.
	 * Returns -2 if the position is outside the range of this containable.
	 * @param direction Direction to search along
	 * @param position int specifying position along direction to get index of
	 */
	int indexOf(Direction direction, int position)
	{
		//check to see if the position is outside the range of the overall content
		if (position < 0)
			return -2;
		// Position 0 and the full length are always valid boundaries, with no crossability check.
		if (position == 0)
			return 0;
		// For example, with lengths [1,3,1], position 4 gives index 2 if all opposite content can
		// be crossed there, position 2 gives -1, and position 5 gives 3.
		if (position == getLength(direction))
			return getContentList(direction).size();
		int curPos = 0;
		for (int i = 0; i < getContentList(direction).size(); i++) {
			/*
			 * case where the passed in position matches the beginning of a containable.  In this
			 * case every containable along the opposite direction must be crossable at the
			 * position, otherwise -1
			 */
			if (curPos == position) {
				for (Containable cc : getContentList(direction.opposite())) {
					if (!cc.isCrossable(direction, position)) {
						return -1;
					}
				}
				return i;
			}
			if (curPos > position)
				return -1;
			curPos += getContentList(direction).get(i).getLength(direction);
		}
		
		return -2;
	}

	/**
	 * Returns the position of the containable at the indicated index
	 * @param direction direction to get the position of
	 * @param index index of the containable to find position for
	 * 	if index = size then this method returns this container's length.
	 * @return int representing the position of the containable at index
	 */
	int positionOf(Direction direction, int index)
	{
		// index == size is allowed, and stands for the end boundary.
		if (index == getContentList(direction).size())
			return getLength(direction);
		else
			return getContentList(direction).get(index).getPosition(direction);
	}

	/**
	 * Overlays the container supplied.
	 * Inserts or overlays the container if possible, else throws an exception.
	 * @param container ContainableContainer to insert or overlay.  Must have length in the direction indicated.
	 * @param direction direction of the overlay, meaning this container is overlaid
	 * 	into the specified position along this directions.  The new container will have the
	 * 	same size as this container along the opposite of the direction given by direction.
	 * @param start int indicating the position to insert the new overlaid container at along
	 * 	direction.
	 * @param allowContentLoss flag indicating whether to allow data loss, i.e. attempt to continue
	 * 	with the overlay even if it would cause content loss.
	 * @param rangesInserted flag indicating that the data ranges have already been overlaid
	 * and only the section structure needs to be dealt with.
	 * @throws ContentLossException if the overlay would delete content or structure and allowContentLoss is false
	 */
	private void overlayContainableContainer(ContainableContainer container, Direction direction, int start, boolean allowContentLoss, boolean rangesInserted)
		throws IllegalArgumentException, ContentLossException
	{
		int startIndex = indexOf(direction, start);
		// Both edges of the overlay must fall on item boundaries. -2 means out of range and -1
		// means inside an item.
		int endIndex = indexOf(direction, start + container.getLength(direction));
		
		//check the indices to make sure they're valid, and that we're not
		//overlaying list into an item of the list.
		if (startIndex == -2 || endIndex == -2)
			throw new IllegalArgumentException("Bad position");
		if (startIndex < 0 || endIndex < 0)
			throw new IllegalArgumentException("Overlay interferes with existing report structure");
		
		assert(startIndex >= 0 && endIndex >= 0);
		
		//check that no data range lies between startIndex and endIndex.
		for (int i = startIndex; i < endIndex; i++) {
			Containable c = getContentList(direction).get(i);
			if (c.isDataRange()) {
				throw new IllegalArgumentException("Overlay interferes with data range parented from outside this container");
			}
		}
		
		//the containables must merge with the underlying structure
		boolean mergeIsOK = mergeOK(container, direction, startIndex);
		if (!mergeIsOK) {
			throw new IllegalArgumentException("Overlay will not merge with underlying section");
		}

		// The incoming container is resized across the overlay direction first, so its cells line
		// up with this container's full width or height.
		container.forceSize(direction.opposite(), getLength(direction.opposite()), allowContentLoss);
		//traverse both containables and reconcile the contents (high level and low level structure
		//was already checked)
		int itemIndex;
		List<Containable> contentList = container.getContentList(direction);
		for (itemIndex = 0; itemIndex < contentList.size(); /* nothing */) {
			// startIndex does not move, because each pass removes the item at startIndex and the
			// next item shifts into its place.
			Containable myItem = getContentList(direction).get(startIndex);
			Containable itemToMerge = contentList.get(itemIndex);
			if (itemToMerge.isCellAggregate() && myItem.isCellAggregate()) {
				/*
				 * row or columns always overwrite, but since we're going to
				 * replace this one in the list anyways, no need to copy or move
				 * anything.
				 * but first we need to get all their linked items to overwrite
				 * against the matching sections/datarange of this structure.
				 */
				if (!rangesInserted)
					container.promoteCells(this, direction, itemIndex, startIndex);
				this.removeContent(direction, startIndex);
				itemIndex++;
			}
			else if (itemToMerge.isCellAggregate() && myItem.isContainableContainer()) {
				/*
				 * if row/col and datarange then overwrite one row/column with the entire
				 * data range.
				 */
				if (rangesInserted) {
					int removeLength = myItem.getLength(direction);
					// The incoming aggregates covered by the existing container are skipped, and
					// the existing container is dropped.
					itemIndex += removeLength;
					this.removeContent(direction, startIndex);
				}
				else {
					//remove the aggregates covered by the existing container from the overlaid
					//container, then move the existing container into their place
					int removeLength = myItem.getLength(direction);
					// The existing nested container replaces the incoming aggregates it covers
					// inside the incoming container, so it survives the overlay.
					for (int i = 0; i < removeLength; i++) {
						assert(container.getContentList(direction).get(itemIndex).isCellAggregate());
						container.removeContent(direction, itemIndex);
					}
					this.removeContent(direction, startIndex);
					container.addContent(direction, itemIndex, myItem);
					itemIndex++;
				}
			}
			else if (itemToMerge.isContainableContainer() && myItem.isCellAggregate()) {
				/*
				 * If datarange and row/column, then we need to overlay each of
				 * the rows/columns encapsulated by the datarange against the
				 * row/column in this design.
				 */
				int itemLength = itemToMerge.getLength(direction);
				for (int i = 0; i < itemLength; i++) {
					if (!rangesInserted)
						itemToMerge.asContainableContainer().promoteCells(this, direction, i, startIndex);
					this.removeContent(direction, startIndex);
				}
				itemIndex++;
			}
			else {
				//container to container overlay is not allowed
				assert(false):"Should be impossible because we checked for colliding structure above";
			}
		}
		
		addContent(direction, startIndex, container);
		
		//calculate the dataranges within this container
		HashSet<ContainableContainer> ggcs = new HashSet<ContainableContainer>();
		// For each nested container across the overlay, a matching data range in the incoming
		// container is overlaid into it as well. These are recorded so the cross overlay below
		// skips them.
		for (Containable existingContainable : getContent(direction.opposite())) {
			if (existingContainable.isContainableContainer()) {
				ContainableContainer existingContainableContainer = existingContainable.asContainableContainer();
				DataRange dataRange = container.getMatchingDataRange(existingContainableContainer, direction.opposite());
				if (dataRange != null) {
					dataRange.setParentsFromCopySource();
					existingContainableContainer.overlayContainableContainer(dataRange, direction, container.getPosition(direction), allowContentLoss, rangesInserted);
					container.rehookDataRange(dataRange);
					ggcs.add(existingContainableContainer);
				}
			}
		}
		
		//detach the data ranges of the overlaid container that were not hooked into the report,
		//and clear the copy source of those that were.
		for (int i = container.getContentList(direction.opposite()).size() - 1; i >= 0; i--) {
			Containable c = container.getContentList(direction.opposite()).get(i);
			if (c.isDataRange()) {
				DataRange dr = c.asDataRange();
				if (!dr.isInReport()) {
					container.removeContainableContainer(dr, direction.opposite());
				}
				else {
					dr.clearCopySource();
				}
			}
		}
		

		//since the overlay might have been into a structure that has higher structure,
		//such as a section overlaid into a datarange, we need to make sure any crossing
		//containers from above are managed.
		for (Containable parentContainable : getContent(direction.opposite())) {
			if (parentContainable.isContainableContainer() && !ggcs.contains(parentContainable.asContainableContainer())) {
				ContainableContainer parentContainer = parentContainable.asContainableContainer();
				parentContainer.handleCrossContainableContainerOverlay(container, direction, container.getPosition(direction));
			}
		}	
	}
	
	/**
	 * Removes the given containableContainer from this container without overwriting with new content.
	 * @param containableContainer ContainableContainer to remove
	 * @param direction Direction specifying which containable container type to remove
	 */
	private void removeContainableContainer(ContainableContainer containableContainer, Direction direction)
	{
		int index = indexOf(containableContainer, direction);
		if (index < 0)
			throw new IllegalArgumentException("Containable not found within this container");

		//remove the data ranges and sections the removed container holds along the opposite direction
		List<Containable> parentCC = containableContainer.getContentList(direction.opposite());
		// The loop runs backwards because the removals shrink this list. A data range is removed
		// from its own container along the direction, which may differ from this one.
		for (int i = parentCC.size() - 1; i >= 0; i--) {
			Containable c = parentCC.get(i);
			if (c.isDataRange()) {
				c.asDataRange().getContainer(direction).removeContainableContainer(c.asDataRange(), direction);
			}
			else if (c.isSection()) {
				containableContainer.removeContainableContainer(c.asSection(), direction.opposite());
			}
		}
		
		/*
		 * Replace the removed container by its own contents, with new aggregates
		 * taking over the cells of its aggregates.
		 */
		removeContent(direction, index);
		int containerIndex = 0;
		for (Containable c : containableContainer.getContent(direction)) {
			if (c.isCellAggregate()) {
				addContent(direction, index + containerIndex, newCellAggregate(direction));
				promoteCells(containableContainer, direction, index + containerIndex, containerIndex);
			}
			else if (c.isSection()) {
				addContent(direction, index + containerIndex, c);
				
			}
			else {
				throw new IllegalArgumentException("Bad containable type");
			}
			containerIndex++;
		}
	}
	
	/**
	 * Adds a new containable at the end of the container and adjusts notifications as necessary
	 */
	private void addContent(Direction direction, Containable containable)
	{
		addContent(direction, getContentList(direction).size(), containable);
	}
	
	/**
	 * inserts a new containable and adjusts notifications as necessary.
	 */
	private void addContent(Direction direction, int index, Containable containable)
	{
		getContentList(direction).add(index, containable);
		// The container is set only when it differs, which avoids renotifying. Data ranges always
		// get the container for this direction.
		if (containable.isSection() && containable.asSection().getContainer() != this) {
			containable.asSection().setContainer(this);
		}
		else if (containable.isCellAggregate() && containable.asCellAggregate().getContainer() != this) {
			containable.asCellAggregate().updateContainer(this);
		}
		else if (containable.isDataRange()) {
			containable.asDataRange().setContainer(direction, this);
		}
	}
	
	/**
	 * adds a new containable at position along direction with notifications
	 */
	private void addContentByPosition(Direction direction, int position, Containable containable)
	{
		int index = indexOf(direction, position);
		// Both -1 and -2 are rejected, so content is added only at a crossable boundary.
		if (index < 0) {
			throw new IllegalArgumentException("Bad content position");
		}
		addContent(direction, index, containable);
	}
	
	/**
	 * removes the index from the report structure, and unparents any children
	 */
	private void removeContent(Direction direction, int index)
	{
		// Removed content is unparented, so it no longer refers to this container.
		Containable removed = getContentList(direction).remove(index);
		if (removed.isSection())
			removed.asSection().setContainer(null);
		else if (removed.isDataRange())
			removed.asDataRange().setContainer(direction, null);
		else if (removed.isCellAggregate())
			removed.asCellAggregate().updateContainer(null);
	}

	//gets the first DataRange from this container that is a match for the
	//ContainableContainer passed in, by position, length and parent along the given direction.
	private DataRange getMatchingDataRange(ContainableContainer candidateRange, Direction oppDirection)
	{
		for (Containable containable : getContent(oppDirection)) {
			if (containable.isDataRange()
					&& containable.getPosition(oppDirection) == candidateRange.getPosition(oppDirection)
					&& containable.getLength(oppDirection) == candidateRange.getLength(oppDirection)) {
				DataRange ret = containable.asDataRange();
				DataRange copySource = ret.getCopySource();
				Section retParent = ret.getParent(oppDirection);
				// A fresh copy with no parent is matched through the parent of its copy source.
				if (retParent == null && copySource != null) {
					retParent = copySource.getParent(oppDirection);
				}
				if (retParent == candidateRange
						|| (candidateRange.isDataRange() && retParent == candidateRange.asDataRange().getParent(oppDirection))) {
					return ret;
				}
				//if not, go to the next item
			}
		}
		return null;
	}
	
	/**
	 * Explicitly inserts listTable into this ContainableContainer at the position specified.
	 * @param listTable ContainableContainer to add
	 * @param direction Direction of insert, meaning that listTable will be inserted into the space along
	 * the direction, whose length in the opposite direction is the same as the whole table length.
	 * @param startIndex int representing the position where the containable should be inserted
	 * 	into this definition's structure
	 * @param allowContentLoss boolean indicating whether data loss should be allowed.  If true then we will
	 * not throw a ContentLossException when there is danger of loss of content.
	 * @throws IllegalArgumentException when the position is not valid
	 * @throws NotEnoughSpaceException when pushing out the table will remove content or sections
	 * 	in this structure.
	 * @throws ContentLossException when content would be lost and allowContentLoss is false
	 */
	private void insertContainableContainer(ContainableContainer listTable, Direction direction, int startIndex, boolean allowContentLoss)
		throws IllegalArgumentException, NotEnoughSpaceException, ContentLossException
	{
		int dirIndex = indexOf(direction, startIndex);
		
		//if we can locate the position, we can insert the item into the specified place.
		if (dirIndex < 0) {
			throw new IllegalArgumentException("Bad position on insert");
		}

		//make listTable the same length as this container along the opposite direction
		listTable.forceSize(direction.opposite(), getLength(direction.opposite()), allowContentLoss);
		//push containables off the edge without sections or dataranges, to insert space for the incoming aggregates
		insertCellAggregates(newCellAggregates(direction, listTable.getLength(direction)), direction, startIndex);
		//overlay the insert table into the area formerly occupied by the aggregates
		overlayContainableContainer(listTable, direction, startIndex, allowContentLoss, true);
	}
	
	/**
	 * Explicitly removes the specified containable from this definition's structure, and optionally pulls up all the
	 * positions that follow the position where it was positioned.
	 * @throws IllegalArgumentException when the containable is not in this container.
	 */
	private void deleteContainableContainer(ContainableContainer rowCol, Direction direction, boolean pullSlack)
	{
		//find the containable to remove just by identity
		int containableIndex = indexOf(rowCol, direction);
		if (containableIndex < 0) {
			throw new IllegalArgumentException("Containable not found within this container");
		}
		int containableLength = rowCol.getLength(direction);
		assert(containableIndex >= 0):"already checked for containment above!";

		//delete the data ranges the removed container holds along the opposite direction
		List<Containable> parentCC = rowCol.getContentList(direction.opposite());
		// The loop runs backwards because the nested deletes change this list. pullSlack is false
		// for those, so only this call refills the length.
		for (int i = parentCC.size() - 1; i >= 0; i--) {
			Containable c = parentCC.get(i);
			if (c.isDataRange()) {
				DataRange dr = c.asDataRange();
				dr.getContainer(direction).deleteContainableContainer(dr, direction, false);
			}
		}
		
		removeContent(direction, containableIndex);
		if (pullSlack)
			pull(direction, containableLength, containableIndex);
	}

	
	/**
	 * Inserts a list of cell aggregates at the specified position in this structure
	 * along direction, pushing out the corresponding number of aggregates, and overlays
	 * the cells of the inserted aggregates.
	 * @param cellAggregates containableContainer containing CellAggregates to insert
	 * @param direction direction of the insert
	 * @param position position where to insert the aggregates
	 */
	private void insertCellAggregates(ContainableContainer cellAggregates, Direction direction, int position)
		throws IllegalArgumentException, NotEnoughSpaceException
	{
		//the amount to push out along the direction is the length of the inserted aggregates
		int dirLength = cellAggregates.getLength(direction);
		assert(dirLength > 0);
		int pushIndex = indexOf(direction, position);
		
		if (pushIndex < 0)
			throw new IllegalArgumentException("Bad insert position");

		
		// The push happens before hooking, so the total length stays the same. It throws if there
		// is not enough empty slack before the next data range.
		push(direction, dirLength, pushIndex);
		
		//drill down through the ranges and insert corresponding aggregates
		//according to the push amount.
		hookCellAggregates(cellAggregates, direction, pushIndex);
		
		// Only the inserted direction is offset, and the other coordinate starts at 0.
		overlayCells(cellAggregates, direction.isRow() ? position : 0, direction.isColumn() ? position : 0);
	}
	
	/**
	 * Deletes the cell aggregate in this design at the given position.  If this position
	 * hits a section or data range then this method recurses down into it.
	 * @param direction
	 * @param position
	 */
	private void deleteCellAggregateAt(Direction direction, int position)
	{
		for (Containable curContainable : getContent(direction)) {
			int curContainablePosition = curContainable.getPosition(direction);
			//if the containable is a cell aggregate, and the corresponding item on this structure's list
			//matches the position, then this is the place to perform the remove
			if (curContainable.isCellAggregate() && curContainablePosition == position) {
				deleteCellAggregate(curContainable.asCellAggregate(), false);
				return;
			}
			if (curContainable.isContainableContainer() &&
					curContainablePosition <= position
						&& curContainablePosition + curContainable.getLength(direction) > position) {
				//a section of length one is deleted entirely, otherwise recurse
				if (curContainable.isSection() && curContainable.asSection().getLength() == 1) {
					deleteSection(curContainable.asSection());
				}
				else {
					ContainableContainer cc = curContainable.asContainableContainer();
					cc.deleteCellAggregateAt(direction, position - curContainablePosition);
				}
				return;
			}
		}
		// If the loop finds nothing, the position is not in this container.
		assert(false):"Should have found an aggregate to delete!";
	}

	/**
	 * Removes the cell aggregate from this design, moving its cells into a disembodied container.
	 * @param cellAggregate aggregate to remove
	 * @param pullSlack true to pull in a new aggregate after the removal
	 * @return position of the removed aggregate
	 */
	private int deleteCellAggregate(CellAggregate cellAggregate, boolean pullSlack)
	{
		Direction direction = cellAggregate.getDirection();
		//find the containable to remove just by identity
		int index = indexOf(cellAggregate, direction);
		if (index < 0) {
			throw new IllegalArgumentException("Aggregate not found within this container");
		}
		try {
			int position = cellAggregate.getPosition(direction);

			/*
			 * move the cells of the aggregate onto opposite aggregates
			 * of a disembodied container.
			 */
			DisembodiedContainableContainer cc = new DisembodiedContainableContainer();
			// The cells of the removed aggregate are detached and moved onto the aggregates of the
			// disembodied container, so they stay together with the removed aggregate.
			final int length = getLength(direction.opposite());
			for (int i = 0; i < length; i++) {
				CellAggregate corresponding;
				if (direction.isRow())
					corresponding = cc.insertColumn(i);
				else
					corresponding = cc.insertRow(i);
				Cell thisCell = getCell(direction.isRow() ? position : i, direction.isRow() ? i : position, GetCellOption.Disconnect);
				if (thisCell != null) {
					cellAggregate.setCell(corresponding, thisCell);
					thisCell.setRow(cellAggregate.isRow() ? cellAggregate.asRow() : corresponding.asRow());
					thisCell.setColumn(cellAggregate.isColumn() ? cellAggregate.asColumn() : corresponding.asColumn());
				}
			}

			/*
			 * for each of the containers along the opposite direction, delete
			 * the aggregate at the same position
			 */
			List<Containable> myOppositeParents = getContentList(direction.opposite());
			// The loop runs backwards because deleteSection in a nested container can change this
			// list.
			for (int i = myOppositeParents.size() - 1; i >= 0; i--) {
				Containable c = myOppositeParents.get(i);
				if (c.isContainableContainer()) {
					ContainableContainer containableParent = c.asContainableContainer();
					containableParent.deleteCellAggregateAt(direction, position);
				}
			}

			removeContent(direction, index);
			if (pullSlack)
				pull(direction, 1, index);

			//move the removed aggregate into the disembodied container
			if (direction.isRow())
				cc.insertRow(cellAggregate.asRow(), 0);
			else
				cc.insertColumn(cellAggregate.asColumn(), 0);
			
			return position;

		} catch (NotEnoughSpaceException nese) {
			assert (false) : "Unexpected exception";
			throw new IllegalStateException("Unexpected exception.  Report design might be corrupted.");
		}
	}
	
	/**
	 * Shortens or lengthens this containable so that it is the size required.
	 * @param direction direction along which to resize
	 * @param newSize new length along direction
	 * @param allowContentLoss boolean indicating we should shrink the design anyways (true) or not (false)
	 * @throws ContentLossException if the requested resize would cause data loss and allowContentLoss is false
	 */
	private void forceSize(Direction direction, int newSize, boolean allowContentLoss)
		throws ContentLossException
	{
		// Content loss is measured by the trailing non-empty length. Shrinking past it throws
		// before anything changes.
		if (!allowContentLoss && getNonEmptyLength(direction) > newSize)
			throw new ContentLossException("Overlay would lose content");

		//if we're at the size requested, there's nothing to do
		int shrinkSize = getLength(direction) - newSize;

		if (shrinkSize < 0) {
			this.grow(direction, getLength(direction), -shrinkSize);
		}
		else if (shrinkSize > 0) {
			//remove structure that would be partially cut off
			removeStructurePastLength(direction, newSize);

			try {
				shrink(direction, getLength(direction) - shrinkSize, shrinkSize, allowContentLoss);

			}
			catch (ContentLossException e) {
				assert (false) : "Unexpected exception";
				throw new IllegalStateException("Unexpected exception");
			}
		}
	}

	/**
	 * Goes through the contents and any substructure and removes any sections or dataranges
	 * that extend beyond the newLength.
	 * @param newLength length that is still guaranteed to be within this structure
	 */
	private void removeStructurePastLength(Direction direction, int newLength)
	{
		//remove all the sub containables that would be removed from a shrink
		boolean needGC = true;
		// The scan restarts after each removal, because removal changes the list being iterated.
		while (needGC) {
			needGC = false;
			for (ContainableContainer cc : this.getContainableContainers(direction)) {
				if (cc.getPosition(direction) + cc.getLength(direction) > newLength) {
					removeContainableContainer(cc, direction);
					needGC = true;
					break;
				}
			}
		}

		for (ContainableContainer cc : this.getContainableContainers(direction.opposite())) {
			cc.removeStructurePastLength(direction, newLength);
		}
	}

	private int getNonEmptyLength(Direction direction)
	{
		int length = getLength(direction);
		// Trailing empty aggregates are not counted. For example, a length of 6 ending in 2 empty
		// rows gives 4. Nested containers can raise the result.
		for (int i = getContentList(direction).size() - 1; i >= 0; i--) {
			Containable c = getContentList(direction).get(i);
			if (c.isCellAggregate() && c.asCellAggregate().isEmpty()) {
				length--;
			}
			else {
				break;
			}
		}
		for (ContainableContainer cc : getContainableContainers(direction.opposite())) {
			length = Math.max(length, cc.getNonEmptyLength(direction));
		}
		return length;
	}

	/**
	 * Returns the maximum number of rows or columns that can be pushed out to produce
	 * empty space before reaching a DataRange.
	 * @param dir
	 * @param startPosition
	 * @return
	 */
	int getMaxPush(Direction dir, int startPosition)
	{
		int ret = 0;
		List<Containable> contents = getContentList(dir);
		for (int i = startPosition; i < contents.size(); i++) {
			Containable c = contents.get(i);
			// Empty aggregates are counted only in the last run before the first data range. A
			// non-empty aggregate or a section resets the count. For example, empty, full, empty,
			// empty, then a data range gives 2.
			if (c.isCellAggregate() && c.asCellAggregate().isEmpty()) {
				ret++;
			}
			else if (c.isDataRange()) {
				return ret;
			}
			else {
				ret = 0;
			}
		}
		return ret;		
	}

	/**
	 * Returns the number of rows or columns that can be pulled in,
	 * limited by the corresponding count of the containers along the opposite direction.
	 * If allowNonEmpty is false then the cell aggregates must be empty in order to count them.
	 * @param direction
	 * @param startPosition
	 * @param allowNonEmpty counts non-empty aggregates as well when true
	 * @return
	 */
	int getMaxPull(Direction direction, int startPosition, boolean allowNonEmpty)
	{
		int ret = 0;
		List<Containable> contents = getContentList(direction);
		for (int i = startPosition; i < contents.size(); i++) {
			Containable c = contents.get(i);
			if (c.isCellAggregate() && (allowNonEmpty || c.asCellAggregate().isEmpty()))
				ret++;
			else
				break;
		}
		
		// The result is capped by each nested container's own count at the same position.
		if (ret > 0) {
			int position = getContentList(direction).get(startPosition).getPosition(direction);
			
			for (Containable oppParent : getContent(direction.opposite())) {
				if (oppParent.isContainableContainer()) {
					//get the corresponding item and check that against ret
					ContainableContainer oppParentContainer = oppParent.asContainableContainer();
					int oppIndex = oppParentContainer.indexOf(direction, position);
					int oppMax = oppParentContainer.getMaxPull(direction, oppIndex, allowNonEmpty);
					ret = Math.min(ret, oppMax);
				}
			}
		}
		return ret;		
	}

	/**
	 * Recursively gets the ContainableContainer contained in
	 * this container, including this containable and all sub containableContainers within
	 * its structure, and adds them to the list.
	 * 
	 * @param list List containing contained objects of this containable container
	 */
	void buildReportContexts(List<ReportContext> list)
	{
		list.add(this);

		for (Containable c : getContent(Direction.row)) {
			if (c.isContainableContainer())
				c.asContainableContainer().buildReportContexts(list);
		}
		// Along the column direction only sections are added, not data ranges.
		for (Containable c : getContent(Direction.column)) {
			if (c.isSection())
				c.asSection().buildReportContexts(list);
		}  
	}
	
	/**
	 * Returns the index of the next DataRange from position in the contentList, or the list size if none.
	 */
	private int getSlackIndex(Direction direction, int position)
	{
		List<Containable> contents = getContentList(direction);
		for (int i = position; i < contents.size(); i++) {
			if (getContentList(direction).get(i).isDataRange())
				return i;
		}
		return contents.size();
	}
	
	private List<Containable> getContentList(Direction direction)
	{
		return direction.isRow() ? rowContent : columnContent;
	}
	
	private boolean mergeOK(ContainableContainer container, Direction direction, int index)
	{
		if (index < 0)
			return false;

		//the contents merge if every container on either side only covers cell aggregates on the other side
		int i = 0;
		int j = index;
		List<Containable> myContainables = getContentList(direction);
		List<Containable> grandchildContainables = container.getContentList(direction);
		// This is a two-pointer walk. Aggregates pair one to one. A container on either side must
		// face only aggregates on the other side, one for each unit of its length. Two containers
		// never merge.
		while (i < grandchildContainables.size() && j < myContainables.size()) {
			Containable grandchild = myContainables.get(j);
			Containable grandchildToMerge = grandchildContainables.get(i);
			if (grandchild.isCellAggregate() && grandchildToMerge.isCellAggregate()) {
				i++;
				j++;
			}
			else if (grandchildToMerge.isCellAggregate() && grandchild.isContainableContainer()) {
				j++;
				for (int k = 0; k < grandchild.getLength(direction); k++) {
					if (i >= grandchildContainables.size()) {
						return false;
					}
					if (grandchildContainables.get(i).isContainableContainer())
						return false;
					i++;
				}
			}
			else if (grandchildToMerge.isContainableContainer() && grandchild.isCellAggregate()) {
				i++;
				for (int k = 0; k < grandchildToMerge.getLength(direction); k++) {
					if (j >= myContainables.size())
						return false;
					if (myContainables.get(j).isContainableContainer())
						return false;
					j++;
				}
			}
			else {
				//two containers never merge
				return false;
			}
		}
		
		// The whole incoming list must be used up, or the overlay runs past the end.
		if (i != grandchildContainables.size())
			return false;

		//if we made it this far then this merge worked
		return true;
	}

	/**
	 * Moves the cells of the aggregate at mergeIndex in container onto the aggregate
	 * at overwriteIndex in this container, matching cells by position.
	 */
	private void promoteCells(ContainableContainer container, Direction direction,
			int overwriteIndex, int mergeIndex)
	{
		CellAggregate localAggregate = getContentList(direction).get(overwriteIndex).asCellAggregate();
		CellAggregate cellHolder = container.getContentList(direction).get(mergeIndex).asCellAggregate();
		
		
		//go through the top down and left right list of containables finding
		//containables of the corresponding position, and promoting
		List<Containable> oLContainables = getContentList(direction.opposite());
		List<Containable> iLContainables = container.getContentList(direction.opposite());
		
		int moverIndex = 0;
		int i = 0;
		// Opposite-direction items are paired by equal positions. Cells move only where both sides
		// are aggregates. Where the source has no cell, the target cell is cleared.
		while (moverIndex < oLContainables.size() && i < iLContainables.size()) {
			Containable oLContainable = oLContainables.get(moverIndex);
			Containable iLContainable = iLContainables.get(i);
			if (oLContainable.getPosition(direction.opposite()) < iLContainable.getPosition(direction.opposite()))
				moverIndex++;
			else if (iLContainable.getPosition(direction.opposite()) < oLContainable.getPosition(direction.opposite()))
				i++;
			else {
				if (oLContainable.isCellAggregate() && iLContainable.isCellAggregate()) {
					Cell otherCell = cellHolder.getCell(iLContainable.asCellAggregate());
					if (otherCell != null) {
						localAggregate.setCell(oLContainable.asCellAggregate(), otherCell);
						cellHolder.removeCell(iLContainable.asCellAggregate());
					}
					else {
						//make sure the cell isn't present if there was no cell to copy
						localAggregate.removeCell(oLContainable.asCellAggregate());
					}
			
				}
				moverIndex++;
				i++;
			}
		}
		
	}

	/**
	 * Returns an unhooked section with the given length along its direction, and this
	 * container's length along the opposite direction
	 * @param name name of the new section
	 * @param dir running direction of the new section
	 * @param length length in the same direction
	 * @return the new section
	 */
	private Section newSection(String name, Direction dir, int length)
	{
		//get the length along the opposite direction
		int rowLength = dir.isRow() ? length : getLength(Direction.row);
		int columnLength = dir.isColumn() ? length : getLength(Direction.column);
		return new Section(name, dir, rowLength, columnLength);
	}
	
	private CellAggregate newCellAggregate(Direction direction)
	{
		// New aggregates are created with this container as their container.
		return direction.isRow() ? (CellAggregate)new Row(this) : new Column(this);
	}
	
	/**
	 * Checks that a row and column are contained within this container.  If either
	 * row or column aren't, it throws an IllegalArgumentException.
	 * @param row
	 * @param column
	 * @throws IllegalArgumentException if the row or column aren't included within this design
	 */
	private void checkRowColumn(Row row, Column column)
		throws IllegalArgumentException
	{
		// Containment is checked by container identity, not by index.
		if (row.getContainer() != this || column.getContainer() != this)
			throw new IllegalArgumentException("Row or column not in this container");
	}
	
	private Containable copyContainable(CopierHelper copier, CopyInfo info, Containable source) {
		if (source.isColumn())
			return copier.deepCopy(info, source.asColumn());
		else if (source.isRow())
			return copier.deepCopy(info, source.asRow());
		else if (source.isDataRange())
			return copier.deepCopy(info, source.asDataRange());
		else if (source.isSection())
			return copier.deepCopy(info, source.asSection());
		else
			assert(false):"Unrecognized containable type being copied";
		return null;
		
	}
	
	/**
	 * Base of the iterables over the containables in this container.
	 */
	@UnitTestAnnotation(excludePrivateInnerClassTest=true)
	private abstract class ContainableIterable {
		private final Direction direction;
		ContainableIterable(Direction direction)
		{
			this.direction = direction;
		}
		protected abstract class ContainableIterator<I extends Containable>
		implements Iterator<I> {
			private int currentIndex = 0;

			protected abstract I getSpecificContent(Containable c);

			protected abstract boolean testContentType(Containable c);

			/**
			 * hasNext skips items of other types and can be called again safely. next relies on it
			 * to move to the item it returns.
			 */
			public boolean hasNext()
			{
				//skip ahead to the next containable of the wanted type
				while (currentIndex < getContentList(direction).size()) {
					if (testContentType(getContentList(direction).get(currentIndex))) {
						return true;
					}
					
					currentIndex++;
				}
				return false;
			}

			public I next()
			{
				//let hasNext move along.
				if (!hasNext()) {
					throw new NoSuchElementException("next called with no section left");
				}
				return getSpecificContent(getContentList(direction).get(currentIndex++));
			}

			public void remove()
				throws UnsupportedOperationException
			{
				throw new UnsupportedOperationException("remove not supported");
			}
		}
	}
	
	private class ContainableContainerIterable extends ContainableIterable
		implements Iterable<ContainableContainer> {
		
		ContainableContainerIterable(Direction direction)
		{
			super(direction);
		}
		public Iterator<ContainableContainer> iterator()
		{
			return new ContainableContainerIterator();
		}

		private class ContainableContainerIterator extends ContainableIterator<ContainableContainer>
		implements Iterator<ContainableContainer> {
			
			protected ContainableContainer getSpecificContent(Containable c)
			{
				return c.asContainableContainer();
			}
			
			protected boolean testContentType(Containable c)
			{
				return c.isContainableContainer();
			}
		}
	}
	
	/**
	 * An iterable of the sections in a container.
	 */
	private class SectionIterable extends ContainableIterable
		implements Iterable<Section> {
		
		SectionIterable(Direction direction)
		{
			super(direction);
		}
		public Iterator<Section> iterator()
		{
			return new SectionIterator();
		}
		
		private class SectionIterator extends ContainableIterator<Section>
			implements Iterator<Section> {
			
			protected Section getSpecificContent(Containable c)
			{
				return c.asSection();
			}
			
			protected boolean testContentType(Containable c)
			{
				return c.isSection();
			}
		}
	}

	/**
	 * An iterable of the dataranges in a container
	 */
	private class DataRangeIterable extends ContainableIterable
		implements Iterable<DataRange>
	{
		DataRangeIterable(Direction direction)
		{
			super(direction);
		}
		public Iterator<DataRange> iterator()
		{
			return new DataRangeIterator();
		}
		
		private class DataRangeIterator extends ContainableIterator<DataRange>
			implements Iterator<DataRange> {

			protected DataRange getSpecificContent(Containable c)
			{
				return c.asDataRange();
			}

			protected boolean testContentType(Containable c)
			{
				return c.isDataRange();
			}
		}
	}
	
	/**
	 * An iterable of the rows in a container
	 */
	private class RowIterable extends ContainableIterable
		implements Iterable<Row>
	{
		RowIterable()
		{
			super(Direction.row);
		}
		public Iterator<Row> iterator()
		{
			return new RowIterator();
		}
		
		private class RowIterator extends ContainableIterator<Row>
			implements Iterator<Row> {

			protected Row getSpecificContent(Containable c)
			{
				return c.asRow();
			}

			protected boolean testContentType(Containable c)
			{
				return c.isRow();
			}
		}
	}

	/**
	 * An iterable of the columns in a container
	 */
	private class ColumnIterable extends ContainableIterable
		implements Iterable<Column>
	{
		ColumnIterable()
		{
			super(Direction.column);
		}
		public Iterator<Column> iterator()
		{
			return new ColumnIterator();
		}
		
		private class ColumnIterator extends ContainableIterator<Column>
			implements Iterator<Column> {

			protected Column getSpecificContent(Containable c)
			{
				return c.asColumn();
			}

			protected boolean testContentType(Containable c)
			{
				return c.isColumn();
			}
		}
	}
}
