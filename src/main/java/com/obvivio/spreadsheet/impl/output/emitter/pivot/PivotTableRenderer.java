/*
 * Writes a pivot table into a worksheet starting at an upper-left cell, then applies the table's
 * stored formats and sizes its columns. render() runs fixed passes: filter labels, column headers,
 * row headers, body rows with their values, grand totals, null-string fill, formats and widths.
 * The passes share one mutable cursor (rowColumn), and each pass sets it before writing. The
 * header and body walkers also run with a non-null Reference, in which case they collect the
 * ranges that match a format into the shared ranges list. Value columns are found through a
 * context key string that ContextKeyHandler builds while column nodes are walked, and then looked
 * up in the PivotTableTree's column offsets.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.Border;
import com.obvivio.spreadsheet.impl.output.Borders;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.Column;
import com.obvivio.spreadsheet.impl.output.ErrorType;
import com.obvivio.spreadsheet.impl.output.Font;
import com.obvivio.spreadsheet.impl.output.HAlign;
import com.obvivio.spreadsheet.impl.output.Interior;
import com.obvivio.spreadsheet.impl.output.Order;
import com.obvivio.spreadsheet.impl.output.PivotFormat;
import com.obvivio.spreadsheet.impl.output.Range;
import com.obvivio.spreadsheet.impl.output.Reference;
import com.obvivio.spreadsheet.impl.output.Row;
import com.obvivio.spreadsheet.impl.output.Worksheet;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.CachedBorder;
import com.obvivio.spreadsheet.impl.output.emitter.CachedBorders;
import com.obvivio.spreadsheet.impl.output.emitter.CachedFont;
import com.obvivio.spreadsheet.impl.output.emitter.CachedFormat;
import com.obvivio.spreadsheet.impl.output.emitter.CachedInterior;
import com.obvivio.spreadsheet.impl.output.emitter.CellImpl;
import com.obvivio.spreadsheet.impl.output.emitter.PivotFormatImpl;
import com.obvivio.spreadsheet.impl.output.emitter.Ranges;
import com.obvivio.spreadsheet.impl.output.emitter.WorksheetImpl;
import com.obvivio.spreadsheet.impl.output.emitter.util.LocaleInfo;
import com.obvivio.spreadsheet.impl.output.pivot.LayoutFormType;
import com.obvivio.spreadsheet.impl.output.pivot.LayoutRowType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldCalculation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.SelectionFlags;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalLocationType;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;
import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.regex.Pattern;

public class PivotTableRenderer
{
  /**
   * Text written for boolean cache items in row and column labels.
   */
  private static final String FALSE = "FALSE";
  private static final String TRUE = "TRUE";

  /* label to use for blanks */
  private static final String BLANK = "(blank)";

  private static final String SPACE = " ";
  private static final String OF = " of ";

  private static final String TOTAL = "Total";

  /**
   * Value-cell texts in the filter area: one for a page field with every item visible, one for
   * several but not all visible items.
   */
  private static final String FILTER_ALL = "(All)";
  private static final String FILTER_MULTIPLE_ITEMS = "(Multiple Items)";
  /**
   * Data field index meaning that the values of all data fields are rendered.
   */
  private static final int ALL_DATA_VALUES = -1;

  /**
   * Set once by the constructor. The worksheet is the one that holds upperLeft, and every cell
   * written goes to it.
   */
  private final PivotTableImpl pivotTable;
  private final Cell upperLeft;
  private final PivotTableTree pivotTableTree;
  private final Worksheet worksheet;

  /**
   * Counts are cached at construction and used as loop bounds and array sizes throughout, so the
   * per-field arrays below have exactly these lengths.
   */
  private final int dataFieldsCount;
  private final int rowFieldsCount;

  /**
   * Builds the context keys used to look up the column offsets of values.
   */
  private final ContextKeyHandler contextKeyHandler = new ContextKeyHandler();

  /**
   * Row field index (zero-based) of the values field, or Integer.MAX_VALUE
   * if the values field is not on the row axis.
   */
  private final int valuesFieldRowIndex;

  /** Whether values field for rows is last field (simplifies code). */
  private final boolean isValuesFieldLastRowField;

  /**
   * Whether column axis just has one field and that field is values field.
   */
  private final boolean isColAxisContainsOnlyValues;

  /**
   * Whether values is a row or column field (simplifies code).
   */
  private final boolean isValuesFieldOnRowAxis;

  /**
   * For each row label field, the column offset relative to first row label.
   */
  private int[] rowLabelColumnOffsets;

  /**
   * True if a blank line need not be added after the current rows.
   */
  private boolean skipNextBlankLine;

  /**
   * For each row field, the layout form.
   */
  private LayoutFormType[] layoutForms;

  /**
   * For each row field, whether a compact instance.
   */
  private boolean[] isCompactRow;

  /**
   * Column index (zero-based) where first data column begins.
   */
  private final int firstDataColumn;

  /** Current row and column for output (target). */
  private final RC rowColumn;

  /**
   * For each data field, the number format string to apply to all the values.
   * Or null if it should use the default number format.
   */
  private final String[] dataFieldNumberFormats;

  /** The range for data cells (not including headers). */
  private final Range dataBodyRange;

  /**
   * Date pattern for date labels whose field has no number format of its own, taken from the JVM
   * default locale at construction.
   */
  private final String defaultDateFormat;

  /**
   * Ranges collected by applyFormat(String, String, SelectionFlags, Reference) for the format
   * being applied. applyFormats clears it before each format and before each additional reference.
   */
  private final List<Range> ranges = new LinkedList<Range>();

  /**
   * Derives the layout facts used by every pass. Assignments depend on earlier ones:
   * initRowLabelColumnInformation needs rowFieldsCount, and calculatePageArea reads the cursor
   * row, so rowColumn must be created first.
   */
  PivotTableRenderer(PivotTableImpl pivotTable, Cell upperLeft, PivotTableTree pivotTableTree)
  {
    this.pivotTable = pivotTable;
    this.upperLeft = upperLeft;
    this.pivotTableTree = pivotTableTree;
    this.worksheet = upperLeft.getWorksheet();
    this.defaultDateFormat = LocaleInfo.getDefaultDateFormat(Locale.getDefault());
    PivotFieldsImpl dataFields = pivotTable.getDataFields();
    this.dataFieldsCount = dataFields.getCount();
    this.rowFieldsCount = pivotTable.getRowFields().getCount();
    // The row-axis position of the values field, or Integer.MAX_VALUE when it is not on rows; the
    // boolean flags below are derived from this value.
    this.valuesFieldRowIndex = pivotTable.getValuesFieldIndex(true);
    this.isValuesFieldOnRowAxis = valuesFieldRowIndex != Integer.MAX_VALUE;
    this.isValuesFieldLastRowField = (valuesFieldRowIndex ==
                                      this.rowFieldsCount - 1);
    // True only when the column axis has exactly one field and that field is the values field at
    // index 0.
    this.isColAxisContainsOnlyValues =
        pivotTable.getColumnFields().getCount() == 1
        && pivotTable.getValuesFieldIndex(false) == 0;
    // Converted to an absolute sheet column. For example, an upper-left column of 2 with a
    // relative first data column of 1 gives column 3.
    this.firstDataColumn = upperLeft.getColumnIndex() +
                           pivotTable.getFirstDataCol();
    initRowLabelColumnInformation();
    // The cursor starts at the table's upper-left cell. It must exist before calculatePageArea,
    // which places the page area above this row.
    this.rowColumn = new RC(upperLeft.getRowIndex(), upperLeft.getColumnIndex());
    this.dataFieldNumberFormats = new String[dataFieldsCount];
    // An empty format string is stored as null, so the value cells keep their default number
    // format.
    for (int i = 0; i < dataFieldsCount; i++) {
      String format = dataFields.get(i).getNumberFormat();
      dataFieldNumberFormats[i] =
          format == null || format.length() <= 0 ? null : format;
    }
    this.dataBodyRange = pivotTable.getDataBodyRange();

    /* Determine origin and extent of pageArea, including blank intermediate columns */
    calculatePageArea();
  }

  /**
   * The order of the passes matters. All labels and values are written before applyFormats,
   * because getRowRanges scans written cells to find where a group ends and the date label code
   * reads back written cells. setColumnWidths runs last so that it measures the final content.
   */
  public void render()
  {
    // A table that is empty and has no page fields produces no output at all, not even headers.
    if (pivotTable.isPivotTableEmpty() &&
        pivotTable.getPageFields().getCount() == 0)
      return;

    renderFilterLabels();

    renderColumnHeaders(null);

    renderRowHeaders(null);

    renderSheet(null);

    // A grand total row is written when column grand totals apply, or when there are values but no
    // row fields to label them.
    if (shouldRenderGrandTotals() ||
        (rowFieldsCount == 0 && dataFieldsCount > 0)) {
      /* if there are no row fields but there are values, still render a total row */
      renderGrandTotalLabels();
      /* Get the totals and subtotals for the whole table */
      renderGrandTotalValues();
    }

    // Runs after every value has been written, so only data cells that are still empty receive the
    // null string.
    fillInTheBlanks();
    applyFormats();
    setColumnWidths();
  }

  /**
   * Puts the table's null string into every empty cell of the data body. A string that parses as a
   * number is stored as a double: for example "0" becomes the number 0.0, while "n/a" stays text.
   * A null or empty null string leaves the cells empty.
   */
  private void fillInTheBlanks()
  {
    String nullString = pivotTable.getNullString();
    if (nullString == null || nullString.length() == 0)
      return;
    // The check comes first so that Double.valueOf is called only on strings the pattern accepts.
    boolean isNumber = isNumber(nullString);
    double numericValue = isNumber ? Double.valueOf(nullString) : 0;
    for (Cell cell : pivotTable.getDataBodyRange()) {
      CellImpl cellImpl = (CellImpl) cell;
      if (cellImpl.getValue() == null) {
        if (isNumber)
          cellImpl.setValue(numericValue);
        else
          cellImpl.setValue(nullString);
      }
    }

  }

  /**
   * Accepts decimal, exponent, hexadecimal-float, NaN and Infinity forms with an optional sign, an
   * optional f/d suffix and surrounding control or space characters.
   */
  private boolean isNumber(String val)
  {
    String regExp =
        "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.((\\p{Digit}+))([eE][+-]?(\\p{Digit}+))?)|(" +
        "((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*";
    return Pattern.matches(regExp, val);
  }

  /**
   * For each stored format, the traversals are re-run with the format's main reference to collect
   * the matching cells. With no additional references, or with no matches, those ranges are
   * formatted directly. Otherwise the main ranges are unioned, and for each additional reference
   * that union is intersected with the union of the reference's own matches. For example, a main
   * reference that selects a row's data and an additional one that selects a column leaves only
   * the cell where they cross.
   */
  private void applyFormats()
  {
    for (PivotFormat pivotFormat : pivotTable.getFormats()) {
      ranges.clear();
      PivotFormatImpl pivotFormatImpl = (PivotFormatImpl) pivotFormat;
      applyFormat(pivotFormatImpl);
      // An empty match list skips the loop below, so a format whose main reference matched nothing
      // changes no cells.
      if (pivotFormatImpl.getAdditionalRefs() == null
          || ranges.isEmpty()) {
        for (Range range : ranges) {
          setCellFormat(pivotFormatImpl.getCachedFormat(), range);
        }
        continue;
      }
      Ranges selectedRangesCollection = new Ranges((WorksheetImpl) worksheet);
      for (Range range : ranges) {
        selectedRangesCollection.add(range, Ranges.Operation.UNION);
      }
      // Each additional reference narrows the selection further. A reference that matches nothing
      // intersects the selection with an empty collection.
      for (Reference additionalRef : pivotFormatImpl.getAdditionalRefs()) {
        ranges.clear();
        applyFormat(additionalRef);
        Ranges intersectedRangesCollection = new Ranges((WorksheetImpl) worksheet);
        for (Range range : ranges) {
          intersectedRangesCollection.add(range, Ranges.Operation.UNION);
        }
        selectedRangesCollection.merge(intersectedRangesCollection, Ranges.Operation.INTERSECT);
      }
      for (Range range : selectedRangesCollection.getRanges()) {
        setCellFormat(pivotFormatImpl.getCachedFormat(), range);
      }
    }
  }

  /**
   * Dispatches by the reference's flags to the traversal that visits the referenced area. The
   * checks run in a fixed precedence: all, button, grand row, grand column, origin, top right,
   * then the field's orientation. Each traversal positions the cursor and calls the four-argument
   * applyFormat at every candidate cell.
   */
  private void applyFormat(Reference reference)
  {
    EnumSet<SelectionFlags> flags = reference.getFlags();
    if (flags.contains(SelectionFlags.all)) {
      // Whole-table, origin and top-right areas do not depend on the cursor, so they are matched
      // once with no field or item.
      applyFormat(null, null, SelectionFlags.all, reference);
    }
    else if (flags.contains(SelectionFlags.button)) {
      PivotField pivotField = reference.getPivotField();
      // A button selection without a field has no header cell to match and is ignored.
      if (pivotField == null) {
        return;
      }
      switch (pivotField.getOrientation()) {
      case pageField:
        applyPageFormatButton(reference);
        break;
      case rowField:
        // Header buttons are found by re-running the header renderers in selection mode.
        renderRowHeaders(reference);
        break;
      case columnField:
        renderColumnHeaders(reference);
        break;
      default:
        break;
      }
    }
    /* Check for 'Grand Row' selection */
    else if (flags.contains(SelectionFlags.grandRow) && (isValuesFieldOnRowAxis
                                                         || reference.getPivotField() == null)
             && !flags.contains(SelectionFlags.defaultSubtotal))
      applyFormatGrandRow(reference);
    /* Check for 'Grand Column' selection */
    else if (flags.contains(SelectionFlags.grandColumn) && (reference.getPivotField()
                                                            == null || !isValuesFieldOnRowAxis)
             && !flags.contains(SelectionFlags.defaultSubtotal)) {
      renderColumnHeaders(reference);
    }
    else if (flags.contains(SelectionFlags.origin)) {
      applyFormat(null, null, SelectionFlags.origin, reference);
    }
    else if (flags.contains(SelectionFlags.topRight)) {
      applyFormat(null, null, SelectionFlags.topRight, reference);
    }
    else {
      // Remaining selections depend on the field's axis: row items are found by re-walking the
      // body, and column items by re-walking the column headers. Other orientations match nothing.
      PivotField pivotField = reference.getPivotField();
      if (pivotField == null) {
        return;
      }
      switch (pivotField.getOrientation()) {
      case rowField:
        renderSheet(reference);
        break;
      case columnField:
        renderColumnHeaders(reference);
        break;
      default:
        break;
      }
    }
  }

  /**
   * Positions the cursor on the grand total row or rows and matches them. With values on rows, the
   * last dataFieldsCount rows hold one grand total per data field, so the walk starts
   * dataFieldsCount - 1 rows above the last row: with 3 data fields and a last row of 20, it
   * visits rows 18, 19 and 20. When the column axis holds only values, it walks the data columns
   * instead, one per data field.
   */
  private void applyFormatGrandRow(Reference reference)
  {
    rowColumn.setRow(pivotTable.getTableRange1().getLastRowIndex());
    rowColumn.setCol(upperLeft.getColumnIndex());

    if (isValuesFieldOnRowAxis) {
      rowColumn.incRow(-(dataFieldsCount - 1));
      PivotFieldsImpl dataFields = pivotTable.getDataFields();
      for (int dataIndex = 0, count = dataFields.getCount();
           dataIndex < count;
           dataIndex++) {
        applyFormat("Values",
                    dataFields.get(dataIndex).getName(),
                    SelectionFlags.grandRow, reference);
        rowColumn.incRow();
      }
    }
    else if(isColAxisContainsOnlyValues
            && !reference.getFlags().contains(SelectionFlags.label)) {
      rowColumn.setCol(firstDataColumn);
      PivotFieldsImpl dataFields = pivotTable.getDataFields();
      for (int dataIndex = 0, count = dataFields.getCount();
           dataIndex < count;
           dataIndex++) {
        applyFormat("Values",
                    dataFields.get(dataIndex).getName(),
                    SelectionFlags.grandRow, reference);
        rowColumn.incCol();
      }
    }
    else if (rowFieldsCount > 0 || dataFieldsCount == 1) {
      applyFormat(null, null, SelectionFlags.grandRow, reference);
      rowColumn.incCol();
    }
  }

  /**
   * Visits the page-field label cells in the same order renderFilterLabels writes them. Each field
   * is matched by source name, and the cursor advances to the value column and then to the next
   * field exactly as during rendering.
   */
  private void applyPageFormatButton(Reference reference)
  {
    PivotFieldsImpl pageFields = pivotTable.getPageFields();
    int pageFieldsCount = pageFields.getCount();
    if (pageFieldsCount > 0) {
      Range pageArea = pivotTable.getPageRange();
      rowColumn.setRow(pageArea.getRowIndex());
      rowColumn.setCol(pageArea.getColumnIndex());
      for (int i = 0; i < pageFieldsCount; i++) {
        applyFormat(((PivotFieldImpl) pageFields.get(i)).getSourceName(), null,
                    SelectionFlags.button, reference);
        rowColumn.incCol();
        moveNextPageField();
      }
    }
  }

  /**
   * Expects the cursor on a field's value cell, one column right of its label. For downThenOver
   * the next field goes one row down in the label column, and past the last page row it wraps to
   * the first row, three columns right of the label. For example, a label at column c wraps to
   * column c+3, which leaves column c+2 blank. For overThenDown the next field goes three columns
   * right of the label, and past the last page column it moves to the next row at the first
   * column.
   */
  private void moveNextPageField()
  {
    Range pageArea = pivotTable.getPageRange();
    int firstColIndex = pageArea.getColumnIndex();
    if (pivotTable.getPageFieldOrder() == Order.downThenOver) {
      rowColumn.incRow();
      if (rowColumn.getRow() > pageArea.getLastRowIndex()) {
        rowColumn.setRow(pageArea.getRowIndex());
        rowColumn.incCol(2);
      }
      else {
        rowColumn.incCol(-1);
      }
    }
    else {
      rowColumn.incCol(2);
      if (rowColumn.getCol() > pageArea.getLastColumnIndex()) {
        rowColumn.incRow();
        rowColumn.setCol(firstColIndex);
      }
    }
  }

  /* Determine origin and extent of pageArea, including blank intermediate columns */
  private void calculatePageArea()
  {
    // Computes the page area and stores it on the pivot table. It needs the cursor to still be on
    // the table's top row.
    int pageFieldsCount = pivotTable.getPageFields().getCount();

    if (pageFieldsCount > 0) {
      int pageFieldWrapCount = pivotTable.getPageFieldWrapCount();
      // The number of rows used by the page fields. For example, 5 page fields with a wrap count
      // of 2 give 2 rows. A wrap count of 0 gives 5 rows for downThenOver and 1 row for
      // overThenDown.
      int lengthOfLongerAxis = Math.min(pageFieldsCount, pageFieldWrapCount);
      if (lengthOfLongerAxis == 0) {
        lengthOfLongerAxis = pivotTable.getPageFieldOrder() == Order.downThenOver
                             ? pageFieldsCount : 1;
      }

      /* page fields end one blank row above the table */
      int firstRowIndex = rowColumn.getRow() - lengthOfLongerAxis - 1;
      // The page area ends one blank row above the table. With a table top row of 10 and 2 page
      // rows, the first row is 10 - 2 - 1 = 7 and the last is max(8, 7) = 8, leaving row 9 empty.
      int lastRowIndex = Math.max(rowColumn.getRow() - 2, firstRowIndex);

      int longerAxisCount;

      // The number of label/value/gap column groups. With 5 fields and a wrap count of 2 this is
      // ceil(2.5) = 3 groups. With no wrap count it is 5 groups for overThenDown and 1 group
      // otherwise.
      if (pageFieldWrapCount > 0) {
        double wrapTimes = (double) pageFieldsCount / pageFieldWrapCount;
        longerAxisCount = (int) Math.ceil(wrapTimes);
      }
      else {
        longerAxisCount = pivotTable.getPageFieldOrder() == Order.overThenDown
                          ? pageFieldsCount : 1;
      }

      int firstColumnIndex = upperLeft.getColumnIndex();
      // Each group spans three columns, matching the steps in moveNextPageField. Three groups from
      // column c end at column c+8.
      int lastColumnIndex = upperLeft.getColumnIndex()
                            + longerAxisCount * 3 - 1;

      Range areaToFormat =
          worksheet.getRange(firstRowIndex, firstColumnIndex, lastRowIndex,
                             lastColumnIndex);
      pivotTable.setPageRange(areaToFormat);
    }
  }

  /**
   * Sets each table column to the widest cell it holds, measured with the default locale. Columns
   * left of the data body are row-label columns and get extra room: 2.28 when field captions are
   * shown. Otherwise, when drill indicators are shown and there is more than one row field, they
   * get 1.07 if the column's compact flag is set or another label column follows.
   */
  private void setColumnWidths()
  {
    Locale locale = Locale.getDefault();
    Range tableRange = pivotTable.getTableRange1();
    boolean drillLineWanted = pivotTable.getShowDrillIndicators() &&
                              rowFieldsCount > 1;
    boolean maxLineWanted = pivotTable.getDisplayFieldCaptions();
    int firstDataColumnIndex = dataBodyRange.getColumnIndex();
    for (Column cgColumn : tableRange.getColumns()) {
      /* traverse the columns */
      double columnWidth = 0.0;

      // The width is measured per cell, so rendering and formatting must already be complete when
      // this runs.
      for (Cell cgCell : cgColumn) {
        /* traverse the cells within a column */
        CellImpl cgCellImpl = (CellImpl) cgCell;
        double cellWidth = cgCellImpl.getWidth(locale);

        /* set the column wide enough */
        columnWidth = Math.max(columnWidth, cellWidth);
      }

      /* row label columns */
      int columnIndex = cgColumn.getColumnIndex();
      // isCompactRow is indexed by the column's offset from the table's first column.
      if (columnIndex < firstDataColumnIndex) {
        if (maxLineWanted) {
          /* allow room for field caption buttons */
          columnWidth += 2.28;
        }
        else if (drillLineWanted &&
                 (isCompactRow[columnIndex - upperLeft.getColumnIndex()] ||
                  columnIndex + 1 < firstDataColumnIndex)) {
          /* allow room for drill indicators */
          columnWidth += 1.07;
        }
      }

      cgColumn.setWidth(columnWidth);
    }
  }

  /**
   * Gives each row field a column offset from the table's first column. A field moves one column
   * right unless the previous field is outline and compact, in which case it shares that column.
   * For example, fields (tabular, compact outline, any) get offsets 0, 1, 1, and three compact
   * outline fields get 0, 0, 0.
   */
  private void initRowLabelColumnInformation()
  {
    // All three arrays are indexed by row field index and sized by rowFieldsCount.
    rowLabelColumnOffsets = new int[rowFieldsCount];
    layoutForms = new LayoutFormType[rowFieldsCount];
    isCompactRow = new boolean[rowFieldsCount];
    int columnOffset = 0;
    /* compute the offset of each field from the first column */
    for (int rowFieldIndex = 0; rowFieldIndex < rowFieldsCount; ++rowFieldIndex) {
      layoutForms[rowFieldIndex] = pivotTable.getRowField(rowFieldIndex).getLayoutForm();
      isCompactRow[rowFieldIndex] = pivotTable.getRowField(rowFieldIndex).isLayoutCompactRow();
      if (rowFieldIndex > 0 &&
          !(layoutForms[rowFieldIndex-1] == LayoutFormType.outline &&
            isCompactRow[rowFieldIndex-1])) {
        columnOffset++;
      }
      rowLabelColumnOffsets[rowFieldIndex] = columnOffset;
    }
  }

  /**
   * Walks the row nodes depth first. rowFieldIndex is -1 for the root, and rowDepth is always
   * rowFieldIndex + 1. Each call writes the node's label, writes its values when they are visible,
   * and advances the row per layout. It then either expands the values field into one branch per
   * data field or recurses into the children and adds subtotals. insideValuesKey marks a call that
   * labels a data field under the values row field. With a selection, labels are visited for
   * matching and no values are written.
   */
  private void renderRows(PivotTableNode pivotTableNode,
                          int dataFieldIndex,
                          int rowDepth, int rowFieldIndex, boolean insideValuesKey,
                          Reference selection)
  {
    /* the root node has no row label */
    if (rowFieldIndex >= 0) {
      if (insideValuesKey) {
        // A data field under the values field is labelled with its display name in the row field's
        // column, using the same indent as an item label.
        setColumnForRowLabel(rowFieldIndex);
        setCellIndent(rowFieldIndex);
        PivotFieldImpl dataPivotField =
            (PivotFieldImpl) pivotTable.getDataField(dataFieldIndex);
        if (selection != null) {
          applyFormat("Values", dataPivotField.getDisplayName(),
                      SelectionFlags.normal, selection);
        }
        else {
          setCell(dataPivotField.getDisplayName());
        }
      }
      else {
        /* Set the row 'title' of this level using the current node */
        renderRowLabel(rowFieldIndex, pivotTableNode, selection);
      }

      /* print values if we have any */
      rowColumn.setCol(firstDataColumn);
      if (isItemValueVisible(rowFieldIndex, pivotTableNode)) {
        if (selection == null) {
          // Below the values field, a branch renders only its own data field. Elsewhere every data
          // field's values are written.
          renderColumnValues(pivotTableNode,
                             isValuesFieldOnRowAxis
                             && rowDepth > valuesFieldRowIndex
                             ? dataFieldIndex : ALL_DATA_VALUES);
          // Percent and index calculations show 0 rather than blank in their empty cells.
          renderEmptyValuesForRow();
        }
        // Writing values ends any pending skip, so a later blank line is allowed again.
        skipNextBlankLine = false;
      }

      // The argument equals rowFieldIndex. A tabular field other than the last keeps the same row,
      // so its first child's label lands beside it.
      rowColumn.incRowIfNeeded(rowDepth - 1);
    }

    // At the values field depth the node is expanded once per data field instead of by its child
    // nodes.
    if (rowDepth == valuesFieldRowIndex) {
      /* render the rows of every data field at this level */
      processValuesFieldRow(pivotTableNode, rowDepth, rowFieldIndex, selection);

      // The blank line after a group is added only when the field's layout asks for one and a
      // nested group has not just added one.
      if (rowFieldIndex >= 0 && !skipNextBlankLine) {
        PivotField rowField = pivotTable.getRowField(rowFieldIndex);
        if (rowField.isLayoutBlankLine()) {
          rowColumn.incRow();
        }
      }
    }
    else {
      PivotTableNodes rowNodes = pivotTableNode.getRowNodes();
      if (rowNodes != null) {
        /* perform a recursive call for each child we have */
        for (PivotTableNode child : rowNodes) {
          // Each child starts from the table's first column, and renderRowLabel then moves it to
          // the child field's own column.
          rowColumn.setCol(upperLeft.getColumnIndex());
          renderRows(child, dataFieldIndex, rowDepth + 1, rowFieldIndex + 1,
                     false, selection);
        }
        // The root is skipped, because the table's grand totals are written by the grand total
        // passes.
        if (rowDepth > 0) {
          renderRowFieldSubtotals(pivotTableNode, rowFieldIndex, selection);
        }
      }
    }
  }

  /* indicates whether the values of this item should be visible. */
  private boolean isItemValueVisible(int rowFieldIndex,
                                     PivotTableNode pivotTableNode)
  {
    // With values on rows: if the values field is last, only data-field rows show values.
    // Otherwise the values row and any field above it are hidden, and fields below it show values.
    // Without values on rows, the last row field shows values. Any other field shows values only
    // in outline form with subtotals at the top, and only when it has no node values or exactly
    // one subtotal type.
    PivotField rowField = pivotTable.getRowField(rowFieldIndex);
    if (isValuesFieldOnRowAxis) {
      boolean isValuesRow = rowField.isValues();
      if (isValuesFieldLastRowField) {
        return isValuesRow;
      }
      else if (isValuesRow) {
        return false; /* hide valuesField row */
      }
      else {
        /* hide items above the values row */
        if (rowFieldIndex < valuesFieldRowIndex) {
          return false;
        }
        return true;
      }
    }
    boolean hasOneSiblingAndNodeValuesNotEmpty = true;
    if (pivotTableNode.getNodeValues().getCount() > 0) {
      hasOneSiblingAndNodeValuesNotEmpty =
          pivotTableNode.getSubtotalTypes().length == 1;
    }
    return rowFieldsCount == rowFieldIndex + 1
           || (hasOneSiblingAndNodeValuesNotEmpty
               && rowField.getLayoutSubtotalLocation()
               == SubtotalLocationType.atTop
               && layoutForms[rowFieldIndex] == LayoutFormType.outline);
  }

  /**
   * Render the values of a node across the columns, followed by the totals
   * of the last column field nodes.
   */
  private void renderColumnValues(PivotTableNode pivotTableNode, int dataIndex)
  {
    // The node's own values across the column tree come first, then the totals of its last column
    // field nodes.
    renderColumnNodeValues(
      pivotTableNode, SubtotalType.automatic, 0, dataIndex);

    PivotTableNodes columnFieldNodes =
        pivotTableNode.getLastColumnFieldNodes();
    if (columnFieldNodes != null) {
      // These totals are passed as inside a values key, which in renderNodeValues clears both the
      // total and the values key flags for them.
      for (PivotTableNode child : columnFieldNodes)
        renderTotals(child, SubtotalType.automatic, 0,
                     ALL_DATA_VALUES, true);
    }
  }

  /**
   * Render the rows of every data field for the values field row, followed
   * by the subtotals.
   */
  private void processValuesFieldRow(PivotTableNode pivotTableNode,
                                     int rowDepth, int rowFieldIndex,
                                     Reference selection)
  {
    // The same node is rendered once per data field, so 2 data fields give two label rows under
    // this item, each with only its own data field's values.
    for (int dataFieldIndex = 0; dataFieldIndex < dataFieldsCount;
        dataFieldIndex++) {
      rowColumn.setCol(upperLeft.getColumnIndex());
      renderRows(pivotTableNode, dataFieldIndex,
                 rowDepth + 1, rowFieldIndex + 1, true, selection);
    }

    // Subtotals follow the data-field rows only for fields above the values field, as
    // isSubtotalsVisible decides.
    if (isSubtotalsVisible(rowFieldIndex)) {
      // Here rowDepth equals valuesFieldRowIndex, so this is the row field at the values field's
      // position.
      PivotField pivotField = pivotTable.getRowFields().get(rowDepth);
      if (pivotField.getSubtotal(SubtotalType.automatic)) {
        // A node with cache index -1 has no item to name the total row after, so automatic totals
        // are skipped for it.
        if (pivotTableNode.getPivotCacheIndex() == -1) {
          return;
        }
        renderAutomaticTotals(pivotTableNode, rowFieldIndex);
      }
      else {
        SubtotalType[] subtotals = pivotTableNode.getSubtotalTypes();
        for (SubtotalType subtotalType : subtotals) {
          renderTotals(pivotTableNode, subtotalType, rowFieldIndex,
                       ALL_DATA_VALUES, false);
        }
      }
    }
  }

  /**
   * Return true if subtotals should be output for given rowFieldIndex.
   */
  private boolean isSubtotalsVisible(int rowFieldIndex)
  {
    // With the values field last, only fields at least two above it get subtotals: values at index
    // 2 of 3 fields allows field 0 only. Otherwise every field above it qualifies, so values at
    // index 2 allows fields 0 and 1.
    if (isValuesFieldLastRowField) {
      return rowFieldIndex < valuesFieldRowIndex - 1;
    }
    return rowFieldIndex < valuesFieldRowIndex;
  }

  /**
   * Get the name for the grand total column.
   */
  private String getGrandTotalName(int numberOfColumnFields,
                                   boolean isValuesFieldOnColumnAxis)
  {
    // With values on columns, the grand total column is labelled "Total" only when there is more
    // than one column field, and is otherwise left with an empty label.
    if (isValuesFieldOnColumnAxis) {
      return numberOfColumnFields > 1 ? TOTAL : "";
    }
    else {
      return pivotTable.getColumnGrandTotalName();
    }
  }

  /**
   * Resolves a node's cache index to the cache item of the given row field.
   */
  private PivotCacheItemBase getNodeItem(int rowIndex, int nodeValueId)
  {
    return ((PivotFieldImpl) pivotTable.getRowField(rowIndex))
        .getCacheItem(nodeValueId);
  }

  /** Gets name for a subtotal of the last column field. */
  private String getSpecialLastFieldSubtotalName(int columnFieldsCount,
                                                 boolean isValuesFieldOnColumnAxis, ColumnItem columnItem, boolean captionOnly)
  {
    // Uses the caption of the last column field's item at the column item's table index. Unless
    // only the caption is wanted, it appends a space and the subtotal type, and with values on
    // columns also " of " and the data field's source name, giving "<caption> <type> of <source>".
    PivotItemImpl subtotal = (PivotItemImpl) pivotTable.getColumnField(
        columnFieldsCount - 1).getPivotItem(columnItem.getTableIndex());
    String subtotalName = subtotal.getCaption();
    if (!captionOnly) {
      subtotalName += SPACE + columnItem.getSubtotalType().toString();
      if (isValuesFieldOnColumnAxis) {
        PivotField dataField = pivotTable.getDataField(columnItem
                                                           .getValuesFieldIndex());
        subtotalName += OF + dataField.getSourceName();
      }
    }
    return subtotalName;
  }

  /** Get the column name for a field total. */
  private String getTotalName(ColumnItem columnItem,
                              PivotField pivotField)
  {
    String nameTotal;
    // Fields with automatic subtotals label their total column "Total". Any other field uses the
    // column item's subtotal type text.
    if (!pivotField.getSubtotal(SubtotalType.automatic))
      nameTotal = columnItem.getSubtotalType().toString();
    else
      nameTotal = "Total";
    return nameTotal;
  }

  /**
   * Get name for a totals column.
   */
  private String getTotalsColumnName(boolean needTypeWithCaption,
                                     ColumnItem columnItem,
                                     Integer pivotCacheIndex,
                                     boolean isGrandColumnField,
                                     PivotFieldImpl pivotField,
                                     String baseName)
  {
    String fullName;
    // With the type wanted: an automatic subtotal gives base + space + data field name, and the
    // space is omitted when the base is empty. Otherwise it gives "base type of source". Without
    // the type, a non-grand column is prefixed with its item text: base "Total" with item "East"
    // gives "East Total".
    if (needTypeWithCaption) {
      PivotField dataField = pivotTable.getDataField(columnItem
                                                         .getValuesFieldIndex());
      if (pivotField.getSubtotal(SubtotalType.automatic)) {
        fullName = baseName + (baseName.length() > 0 ? SPACE : "")
                   + dataField.getName();
      }
      else {
        fullName = baseName + SPACE
                   + columnItem.getSubtotalType().toString() + OF
                   + dataField.getSourceName();
      }
    }
    else {
      if (!isGrandColumnField) {
        /* prefix with the name of the field item */
        PivotCacheItemBase pivotCache =
            pivotField.getCacheItem(pivotCacheIndex);

        fullName = pivotCache.getString() + SPACE + baseName;
      }
      else
        fullName = baseName;
    }
    return fullName;
  }

  /**
   * Looks one level past fieldIndex, skipping a values field there, and reports whether that level
   * is the TOTAL marker. For example, context [3, TOTAL] at level 0 is a total column. A values
   * field at fieldIndex itself is not a total column.
   */
  private boolean isTotalColumn(Integer[] colKey, int fieldIndex)
  {
    int index = fieldIndex + 1;
    if (pivotTable.getColumnField(index - 1).isValues())
      return false;
    else if (index < colKey.length
             && pivotTable.getColumnField(index).isValues()) {
      index++;
    }
    if (index < colKey.length && colKey[index] == ColumnItem.TOTAL)
      return true;
    return false;
  }

  /**
   * Render the column headers.
   */
  private void renderColumnHeaders(Reference selection)
  {
    // Writes the header band. The field buttons go on the top row. Below them each column item
    // gets one column, with its context levels stacked one row per level. A label equal to the
    // previous column's label at that level and all outer levels is left out, so each label
    // appears only over the first column of its group. In selection mode no labels are written,
    // and both first and repeated labels are matched.
    int numberOfColumnFields;
    rowColumn.setRow(upperLeft.getRowIndex());
    rowColumn.setCol(upperLeft.getColumnIndex());
    PivotFieldsImpl colFields = pivotTable.getColumnFields();
    numberOfColumnFields = colFields.getCount();

    boolean isValuesFieldOnColumnAxis =
        pivotTable.getValuesFieldIndex(false) != Integer.MAX_VALUE;
    /* labels are written without a selection, otherwise formats are collected */
    final boolean writeLabels = selection == null;
    // With values on rows and no column fields there are no column items. Only the data caption
    // may be written, and only when there is one row field.
    if (isValuesFieldOnRowAxis && numberOfColumnFields == 0) {
      // With only one row field the data caption goes on the column header.
      if(rowFieldsCount == 1 && writeLabels)
        setCell(pivotTable.getDataCaption());
      return;
    }

    rowColumn.setCol(firstDataColumn);
    // The button row is written first. A true result means there are no column item labels to
    // write.
    if (renderColumnHeader(isValuesFieldOnColumnAxis, numberOfColumnFields,
                           selection))
      return;

    int valuesFieldIndex = colFields.getIndex("Values");

    // save the initial row of the item labels so each column item starts there
    int initialRow = rowColumn.incRow();
    Integer[] previousContext = new Integer[0];
    int previousValuesFieldIndex = -1;
    for (Iterator<?> it = pivotTableTree.getColumnItems();
         it.hasNext();) {
      ColumnItem columnItem = (ColumnItem) it.next();
      Integer[] context = columnItem.getContext();
      int valuesFieldIndex2 = columnItem.getValuesFieldIndex();
      boolean isFieldDifference = false;
      for (int i = 0; i < context.length; i++) {
        int fieldItemIndex = context[i];
        boolean isTotalColumn = isTotalColumn(context,
                                              i);
        boolean isGrandColumnField = columnItem.getTableIndex() == -1;
        // Once a column differs from the previous one at some level, every deeper level counts as
        // different too.
        if ((!isFieldDifference && i < previousContext.length)) {
          isFieldDifference = isDiffContext(context, previousContext, i);
        }
        // The label is treated as repeated when the column is not a total or grand column, the
        // previous column reached this level, and no level so far differs. A values marker level
        // is also treated as repeated only when the same data field follows.
        if (!isTotalColumn && !isGrandColumnField
            && i < previousContext.length && !isFieldDifference
            && (fieldItemIndex != ColumnItem.VALUES_FIELD_MARKER
                || previousContext[i] != ColumnItem.VALUES_FIELD_MARKER
                || previousValuesFieldIndex == valuesFieldIndex2)) {
          // label is shared with the previous column item
          if (!writeLabels && fieldItemIndex == previousContext[i]
              && !isTotalColumn && !isGrandColumnField) {
            PivotFieldImpl pivotField =
                (PivotFieldImpl) pivotTable.getColumnField(i);
            if (!pivotField.isValues()) {
              String itemName = pivotField.getCacheItem(fieldItemIndex).getString();
              applyFormat(pivotField.getSourceName(), itemName,
                          SelectionFlags.normal, selection);
            }
          }
        }
        else {
          PivotFieldImpl pivotField =
              (PivotFieldImpl) pivotTable.getColumnField(i);
          boolean needTypeWithCaption = true;
          String formatItem = "";
          // Becomes a total label unless the values field sits on columns at or after this level.
          if (isTotalColumn
              && !(isValuesFieldOnColumnAxis && valuesFieldIndex >= i)) {
            formatItem = getTotalName(columnItem, pivotField);
            needTypeWithCaption = false;
          }
          else if (isGrandColumnField) {
            if (writeLabels)
              formatItem = getGrandTotalName(numberOfColumnFields,
                                             isValuesFieldOnColumnAxis);
            // For the grand column, the context is cleared and the column is treated as a total,
            // so the level loop ends after this label.
            context = new Integer[0];
            isTotalColumn = true;
          }
          else if (pivotField.isValues()) {
            // a data field name followed by a total column is left empty
            if (i + 1 != context.length
                && context[i + 1] == ColumnItem.TOTAL) {
              formatItem = null;
            }
            else {
              formatItem = pivotTable.getDataField(valuesFieldIndex2)
                  .getName();
            }
          }
          else if (fieldItemIndex == -1) {
            rowColumn.incRow();
            formatItem = getSpecialLastFieldSubtotalName(
              numberOfColumnFields, isValuesFieldOnColumnAxis,
              columnItem, false);
            context = new Integer[0];
          }
          else {
            final PivotCacheItemBase pivotCache =
                pivotField.getCacheItem(fieldItemIndex);
            final PivotCacheItemType type = pivotCache.getType();
            // Missing items show "(blank)". Date items are written as date cells by
            // setDateLabelCell with no text label. Boolean items show TRUE or FALSE, and any other
            // type shows its string.
            if (type == PivotCacheItemType.m) {
              formatItem = BLANK;
            }
            else if (type == PivotCacheItemType.d) {
              setDateLabelCell(pivotField, pivotCache, selection);
              formatItem = null;
            }
            else if (type == PivotCacheItemType.b) {
              formatItem = pivotCache.getBoolean() ? TRUE : FALSE;
            }
            else {
              formatItem = pivotCache.getString();
            }
          }

          // A total label covers all deeper levels. Setting i to the context length ends the level
          // loop after this cell.
          if (isTotalColumn) {
            formatItem = getTotalsColumnName(
              isValuesFieldOnColumnAxis && needTypeWithCaption, columnItem,
              fieldItemIndex,
              isGrandColumnField, pivotField, formatItem);
            // the total label covers the remaining levels
            i = context.length;
          }
          if (writeLabels) {
            if (formatItem != null) {
              setCell(formatItem);
            }
          }
          else {
            // Matching uses the field's source name, or "Values" for the values field level and
            // for the grand column.
            String sourceName = pivotField.getSourceName();
            if (valuesFieldIndex == i || isGrandColumnField) {
              sourceName = "Values";
            }
            SelectionFlags flags;
            if (isGrandColumnField && !pivotField.isValues()) {
              flags = SelectionFlags.grandColumn;
            }
            else if (fieldItemIndex == -1) {
              flags = columnItem.getSubtotalType().toSelectionFlagsType();
              PivotField subtotalField =
                  pivotTable.getColumnField(numberOfColumnFields - 1);
              if (isValuesFieldOnColumnAxis) {
                subtotalField = pivotTable.getDataField(
                  columnItem.getValuesFieldIndex());
              }
              sourceName = subtotalField.getSourceName();
              formatItem =
                  getSpecialLastFieldSubtotalName(numberOfColumnFields,
                                                  isValuesFieldOnColumnAxis, columnItem, true);
            }
            else if (isTotalColumn) {
              final SubtotalType type =
                  pivotField.getSubtotal(SubtotalType.automatic)
                  ? SubtotalType.automatic : columnItem
                      .getSubtotalType();
              flags = type.toSelectionFlagsType();
            }
            else {
              flags = SelectionFlags.normal;
            }
            applyFormat(sourceName, formatItem, flags, selection);
          }
        }
        rowColumn.incRow();
      }
      // Returns to the first label row and moves one column right for the next column item.
      rowColumn.setRow(initialRow);
      rowColumn.incCol();
      // The context kept for the next comparison is the one possibly cleared above, so a total or
      // grand column never counts as repeated by the column after it.
      previousContext = context;
      previousValuesFieldIndex = valuesFieldIndex2;
    }
  }

  /**
   * Compares levels i down to 0 and returns true at the first difference. Both arrays need more
   * than i entries. For example, [1, 2] and [1, 3] at level 1 differ.
   */
  private boolean isDiffContext(Integer[] context, Integer[] previousContext,
                                int i)
  {
    int aContext = i;
    expandArray: while (true) {
      if (context[aContext].intValue() != previousContext[aContext].intValue())
        return true;
      if (aContext != 0) {
        aContext--;
      }
      else
        break expandArray;
    }
    return false;
  }

  private boolean renderColumnHeader(boolean isValuesFieldOnColumnAxis,
                                     int numberOfColumnFields,
                                     Reference selection)
  {
    String fullName;

    // A values-only column axis shows the data caption as its single button.
    if (isValuesFieldOnColumnAxis && numberOfColumnFields == 1) {
      if (selection == null)
        setCell(pivotTable.getDataCaption());
      else
        applyFormat("Values", null, SelectionFlags.button,
                    selection);
    }
    /* If there are no column fields and at most one data field,
     * then output the data field name.
     */
    else if (numberOfColumnFields == 0 && dataFieldsCount <= 1) {
      // With no column fields, a single data field's name is written. With no data fields nothing
      // is written, and either way the caller is told to stop.
      if (dataFieldsCount == 1) {
        fullName = pivotTable.getDataField(0).getName();
        if (selection == null)
          setCell(fullName);
        else {
          PivotField dataPivotField;
          dataPivotField = pivotTable.getDataField(0);
          applyFormat(dataPivotField.getSourceName(), null,
                      SelectionFlags.button, selection);
        }
      }
      return true;
    }
    else {
      final PivotFieldsImpl colFields;
      colFields = pivotTable.getColumnFields();
      // A compact header is one caption at the first data column, matched against the first column
      // field. Otherwise each column field gets a button cell from left to right, and the cursor
      // then returns to the first data column.
      if (useCompactHeader()) {
        fullName = pivotTable.getCompactLayoutColumnHeader();
        if (selection == null)
          setCell(fullName);
        else
          applyFormat(pivotTable.getColumnField(0).getSourceName(), null,
                      SelectionFlags.button, selection);
      }
      else { // standard
        for (PivotFieldImpl pivotField : colFields) {
          fullName = pivotField.getDisplayName();
          if (selection == null)
            setCell(fullName);
          else
            applyFormat(pivotField.getSourceName(), null,
                        SelectionFlags.button, selection);
          rowColumn.incCol();
        }
        rowColumn.setCol(firstDataColumn);
      }
    }
    return false;
  }

  /**
   * Walks the column nodes under a row node. Each child's cache index is pushed onto the shared
   * context key around its recursion, and the pushes and pops must stay balanced because the key
   * is shared. At the values field depth a -2 marker is pushed first. Leaves write their values,
   * and inner nodes add their totals after their children.
   */
  private void renderColumnNodeValues(PivotTableNode pivotTableNode,
                                      SubtotalType subtotalType,
                                      int nodeDepth, int dataFieldIndex)
  {
    boolean addToKey =
        isValuesField(nodeDepth);
    PivotTableNodes columnNodes = pivotTableNode.getColumnNodes();
    if (columnNodes != null) {
      if (addToKey) {
        contextKeyHandler.pushIndex(-2);
      }

      for (PivotTableNode columnNode : columnNodes) {
        contextKeyHandler.pushIndex(columnNode.getPivotCacheIndex());
        renderColumnNodeValues(columnNode, subtotalType,
                               nodeDepth + 1, dataFieldIndex);
        contextKeyHandler.popIndex();
      }

      /* render the subtotals of this node, or the grand total at the root */
      if (isSubtotalVisible(nodeDepth - 1)
          || (nodeDepth == 0 && pivotTable.getRowGrand())) {
        renderTotals(pivotTableNode, subtotalType, nodeDepth,
                     dataFieldIndex, false);
      }
      if (addToKey) {
        contextKeyHandler.popIndex();
      }
    }
    else {
      /* a leaf, so render its values */
      renderNodeValues(pivotTableNode, subtotalType, nodeDepth,
                       dataFieldIndex, false, false);
    }
  }

  private boolean isSubtotalVisible(int nodeDepth)
  {
    // The root has no column field, so it has no subtotal of its own.
    if (nodeDepth < 0) {
      return false;
    }
    return pivotTable.getColumnField(nodeDepth).getLayoutSubtotalLocation() !=
           SubtotalLocationType.off;
  }

  private boolean isValuesField(int nodeDepth)
  {
    // Depths past the last column field are not the values field.
    return
      nodeDepth >= 0 && pivotTable.getColumnFields().getCount() > nodeDepth &&
      pivotTable.getColumnField(nodeDepth).isValues();
  }

  /**
   * For data fields calculated as percentages or an index, each column item of that data field
   * gets 0 in the current row when its cell is empty, plus the field's number format if it has
   * one. The cell's column is firstDataColumn plus the column item's position: first data column 2
   * and item 3 give column 5.
   */
  private void renderEmptyValuesForRow()
  {
    int valueColumnSkipCount = firstDataColumn;
    int rowIndex = rowColumn.getRow();

    PivotFieldsImpl dataFields = pivotTable.getDataFields();
    for (int dataFieldIndex = 0; dataFieldIndex < dataFieldsCount; dataFieldIndex++) {
      PivotFieldCalculation calculation =
          dataFields.get(dataFieldIndex).getCalculation();

      if (calculation == PivotFieldCalculation.percentOfTotal
          || calculation == PivotFieldCalculation.percentOfRow
          || calculation == PivotFieldCalculation.percentOfColumn
          || calculation == PivotFieldCalculation.index) {
        for (int columnIndex = 0;
             columnIndex < pivotTableTree.getColumnItemCount();
             columnIndex++) {
          ColumnItem columnItem = pivotTableTree.getColumnItem(columnIndex);
          if (columnItem.getValuesFieldIndex() == dataFieldIndex) {
            int cellColumnIndex = valueColumnSkipCount + columnIndex;
            CellImpl cell =
                (CellImpl) worksheet.getCell(rowIndex, cellColumnIndex);
            if (cell.getValue() == null) {
              cell.setValue(0d);
              if (dataFieldNumberFormats[dataFieldIndex] != null) {
                cell.setNumberFormat(dataFieldNumberFormats[dataFieldIndex]);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Writes each page field as a label cell and a value cell, using moveNextPageField to place the
   * next pair. The value is "(All)" when every item is visible, the visible item's caption when
   * there is exactly one, and "(Multiple Items)" otherwise. A single item with no visible flag
   * leaves the value cell empty.
   */
  private void renderFilterLabels()
  {
    PivotFieldsImpl pageFields = pivotTable.getPageFields();
    int pageFieldsLength = pageFields.getCount();

    if (pageFieldsLength > 0) {
      Range areaForFilters = pivotTable.getPageRange();
      rowColumn.setRow(areaForFilters.getRowIndex());
      rowColumn.setCol(areaForFilters.getColumnIndex());
      for (int nodesIndex = 0; nodesIndex < pageFieldsLength;
           nodesIndex++) {
        PivotFieldImpl pivotField =
            (PivotFieldImpl) pageFields.get(nodesIndex);
        String fieldName = pivotField.getDisplayName();
        setCell(fieldName);

        rowColumn.incCol();
        PivotItemsImpl pivotItems = (PivotItemsImpl) pivotField.getVisibleItems();

        if (pivotField.isAllItemsVisible()) {
          setCell(FILTER_ALL);
        }
        else if (pivotItems.getCount() == 1) {
          // need to find the visible item
          for (Iterator<?> iterator = pivotItems.iterator(); iterator.hasNext();) {
            PivotItemImpl pivotItem = (PivotItemImpl) iterator.next();
            if (pivotItem.isVisible()) {
              setCell(pivotItem.getCaption());
              break;
            }
          }

        }
        else {
          setCell(FILTER_MULTIPLE_ITEMS);
        }
        moveNextPageField();
      }
    }
  }

  /**
   * Writes the grand total values on the last table row, or on the last dataFieldsCount rows when
   * values are on rows. For example, 3 data fields with a last row of 20 use rows 18 to 20, one
   * data field each.
   */
  private void renderGrandTotalValues()
  {
    /* Render grand values in the last row, starting at the first data column */
    rowColumn.setRow(pivotTable.getTableRange1().getLastRowIndex());
    rowColumn.setCol(firstDataColumn);

    final PivotTableNode cNodes = pivotTableTree.getRootNode();
    if (isValuesFieldOnRowAxis) {
      /* each data field has its own grand total row */
      rowColumn.incRow(-(dataFieldsCount - 1));
      for (int dataFieldIndex = 0; dataFieldIndex < dataFieldsCount;
           dataFieldIndex++) {
        renderColumnNodeValues(cNodes, SubtotalType.automatic, 0,
                               dataFieldIndex);
        rowColumn.incRow();
      }
    }
    else {
      renderColumnNodeValues(cNodes, SubtotalType.automatic, 0, ALL_DATA_VALUES);
    }

    /* Do the grand-total column, if necessary */
    PivotTableNodes columnFieldNodes =
        cNodes.getLastColumnFieldNodes();
    if (columnFieldNodes != null)
    {
      for (PivotTableNode child : columnFieldNodes)
      {
        boolean inDataFieldLoop = child.getNodeValues().getCount() > 1;
        if(inDataFieldLoop)
          contextKeyHandler.pushIndex(-2);
        renderTotals(child, SubtotalType.automatic, 0,
                     ALL_DATA_VALUES, true);
        if(inDataFieldLoop)
          contextKeyHandler.popIndex();
      }
    }

    // Root-level row field subtotals are added only when the root carries a cache item and has row
    // nodes.
    if (cNodes.getPivotCacheIndex() > -1 && cNodes.getRowNodes() != null)
      renderRowFieldSubtotals(cNodes, 0, null);
  }

  /**
   * Writes the grand total labels in the first table column. With values on rows there is one
   * label per data field: "Total " plus its display name, or just the name with at most one row
   * field. Otherwise a single label: the grand total name when there are row fields, or the lone
   * data field's name. With neither, nothing is written.
   */
  private void renderGrandTotalLabels()
  {
    rowColumn.setRow(pivotTable.getTableRange1().getLastRowIndex());
    rowColumn.setCol(upperLeft.getColumnIndex());

    if (isValuesFieldOnRowAxis) {
      rowColumn.incRow(-(dataFieldsCount - 1));
      for (PivotFieldImpl dataField : pivotTable.getDataFields()) {
        String gName = "Total ";
        if (rowFieldsCount <= 1) {
          gName = "";
        }
        setCell(gName + dataField.getDisplayName());

        /* each value is a row */
        rowColumn.incRow();
      }
    }
    else {
      String fullName = null;
      if (rowFieldsCount > 0) {
        fullName = pivotTable.getGrandTotalName();
      }
      else if (dataFieldsCount == 1) {
        fullName = ((PivotFieldImpl) pivotTable.getDataField(0)).getDisplayName();
      }
      if (fullName != null) {
        setCell(fullName);
        // Compact row layout left-aligns the label, unless the cell already has an alignment.
        if (pivotTable.getLayoutRowDefault() == LayoutRowType.compactRow)
          setHorzAlignmentLeft();
        rowColumn.incCol();
      }
    }
  }

  /**
   * The single point where the traversals meet the formats. The reference decides whether the
   * field, item and flags at the current cursor position match, and the matching ranges are added
   * to the shared list.
   */
  private void applyFormat(String fieldName, String itemName,
                           SelectionFlags flags, Reference reference)
  {
    if (reference.isMatch(fieldName, itemName, flags)) {
      List<Range> selectedCells = getRangesToFormat(reference, flags);
      this.ranges.addAll(selectedCells);
    }
  }

  /**
   * Turns a match into ranges. Whole-table, origin and top-right areas are fixed. Buttons, a
   * reference whose flags are exactly {grandRow}, and page fields give the single cursor cell. Any
   * other match is expanded by the field's axis into label, data and grand total ranges.
   */
  private List<Range> getRangesToFormat(Reference selection, SelectionFlags selectionType)
  {
    List<Range> areaToFormat = null;
    EnumSet<SelectionFlags> flags = selection.getFlags();
    if (selectionType == SelectionFlags.all) {
      areaToFormat = getEntirePivotTableRanges(flags);
    }
    else if (selectionType == SelectionFlags.origin) {
      int extraRowForOrigin = 2;
      // The origin spans from the upper-left row down to two rows above the first data row, and is
      // at least one row. For example, a top row of 4 with a relative first data row of 3 gives
      // rows 4 to 5.
      int lastRowIndex = Math.max(upperLeft.getRowIndex() + pivotTable.getFirstDataRow() - extraRowForOrigin, upperLeft.getRowIndex());
      int lastColumnIndex = Math.max(firstDataColumn - upperLeft.getColumnIndex(), upperLeft.getColumnIndex());
      Range originRange = worksheet.getRange(upperLeft.getRowIndex(), upperLeft.getColumnIndex(), lastRowIndex, lastColumnIndex);
      areaToFormat = new ArrayList<Range>();
      areaToFormat.add(originRange);
    }
    else if (selectionType == SelectionFlags.topRight) {
      // The top-right area is on the table's top row. It starts past the column field buttons (two
      // columns when the header is compact) and is capped at the last data column. For example,
      // data starting at column 3 with two column fields and ending at 10 gives columns 5 to 10.
      int startColumn = Math.min(dataBodyRange.getColumnIndex() + (useCompactHeader() ? 2 : pivotTable.getColumnFields().getCount()), dataBodyRange.getLastColumnIndex());
      int lastColumnIndex1 = dataBodyRange.getLastColumnIndex();
      Range originRange = worksheet.getRange(upperLeft.getRowIndex(), startColumn, upperLeft.getRowIndex(), lastColumnIndex1);
      areaToFormat = new ArrayList<Range>();
      areaToFormat.add(originRange);
    }
    else if (selectionType == SelectionFlags.button) {
      Range cells = worksheet.getRange(rowColumn.getRow(), rowColumn.getCol(), rowColumn.getRow(), rowColumn.getCol());
      areaToFormat = new ArrayList<Range>();
      areaToFormat.add(cells);
    }
    else if (EnumSet.of(SelectionFlags.grandRow).equals(selection.getFlags())) {
      Range cells = worksheet.getRange(rowColumn.getRow(), rowColumn.getCol(), rowColumn.getRow(), rowColumn.getCol());
      areaToFormat = new ArrayList<Range>();
      areaToFormat.add(cells);
    }
    else {
      PivotFieldOrientation orientation = getOrientation(selection, selectionType);
      switch (orientation) {
      case rowField:
        areaToFormat = getRowRanges(flags);
        break;
      case columnField:
        areaToFormat = getColumnRanges(flags, selectionType);
        break;
      case pageField: {
        Range cgPageCell = worksheet.getRange(rowColumn.row, rowColumn.col, rowColumn.row, rowColumn.col);
        areaToFormat = new ArrayList<Range>();
        areaToFormat.add(cgPageCell);
        break;
      }
      default:
        break;
      }
    }
    return areaToFormat;
  }

  /**
   * Builds the ranges for a row item selection from the cursor cell. Labels run to the column
   * before the data, data rows span every data column, and a grand column selection adds the last
   * data column.
   */
  private List<Range> getRowRanges(EnumSet<SelectionFlags> flags)
  {
    boolean parentOrChild = flags.contains(SelectionFlags.parentAndChildren);
    List<Range> ranges = new ArrayList<Range>();
    int firstRowIndex = rowColumn.getRow();
    int firstColumnIndex = rowColumn.getCol();
    int lastRowIndex = firstRowIndex;
    int lastColumnIndex = firstColumnIndex;
    // The children end on the row before the next non-empty cell in any column from the table's
    // left edge through the cursor column, that is, the next label at this or an outer level. For
    // example, a label at row 8 followed by one in row 12 gives rows 8 to 11. With no later label
    // the range runs to the last data row. This relies on the labels already being written.
    if (parentOrChild) {
      /* the children end before the next label at this or an outer level */
      boolean found = false;
      for (int i = firstRowIndex + 1; i <= dataBodyRange.getLastRowIndex(); i++) {
        for (int j = upperLeft.getColumnIndex(); j <= firstColumnIndex; j++) {
          Cell cell = worksheet.getCell(i, j);
          if (((CellImpl) cell).getValue() != null) {
            found = true;
            lastRowIndex = i - 1;
            i = dataBodyRange.getLastRowIndex() + 1;
            break;
          }
        }
      }
      if (!found) {
        lastRowIndex = dataBodyRange.getLastRowIndex();
      }
    }
    if (flags.contains(SelectionFlags.label) || flags.contains(SelectionFlags.dataAndLabel)) {
      // Without children the label range widens to the column before the data. With children it
      // stays in the cursor column.
      if (!parentOrChild) {
        lastColumnIndex = firstDataColumn - 1;
      }
      ranges.add(worksheet.getRange(firstRowIndex, firstColumnIndex, lastRowIndex, lastColumnIndex));
    }
    if (flags.contains(SelectionFlags.data) || flags.contains(SelectionFlags.dataAndLabel)) {
      firstColumnIndex = firstDataColumn;
      lastColumnIndex = dataBodyRange.getLastColumnIndex();
      ranges.add(worksheet.getRange(firstRowIndex, firstColumnIndex, lastRowIndex, lastColumnIndex));
    }
    if (flags.contains(SelectionFlags.grandColumn)) {
      firstColumnIndex = dataBodyRange.getLastColumnIndex();
      lastColumnIndex = dataBodyRange.getLastColumnIndex();
      ranges.add(worksheet.getRange(firstRowIndex, firstColumnIndex, lastRowIndex, lastColumnIndex));
    }
    return ranges;
  }

  /**
   * Builds the ranges for a column item selection from the cursor cell. A non-normal label
   * selection extends down to the row above the data body. Data covers the cursor column over
   * every data row, and a grand row selection adds the last data row in that column.
   */
  private List<Range> getColumnRanges(EnumSet<SelectionFlags> flags, SelectionFlags selectionType)
  {
    List<Range> ranges = new ArrayList<Range>();
    int firstRowIndex = rowColumn.row;
    int firstColumnIndex = rowColumn.col;
    int lastRowIndex = firstRowIndex;
    int lastColumnIndex = firstColumnIndex;
    if (flags.contains(SelectionFlags.label) || flags.contains(SelectionFlags.dataAndLabel)) {
      if (selectionType != SelectionFlags.normal) {
        lastRowIndex = dataBodyRange.getRowIndex() - 1;
      }
      ranges.add(worksheet.getRange(firstRowIndex, firstColumnIndex, lastRowIndex, lastColumnIndex));
    }
    if (flags.contains(SelectionFlags.data) || flags.contains(SelectionFlags.dataAndLabel)) {
      firstRowIndex = dataBodyRange.getRowIndex();
      lastRowIndex = dataBodyRange.getLastRowIndex();
      ranges.add(worksheet.getRange(firstRowIndex, firstColumnIndex, lastRowIndex, lastColumnIndex));
    }
    if (flags.contains(SelectionFlags.grandRow)) {
      firstRowIndex = dataBodyRange.getLastRowIndex();
      lastRowIndex = dataBodyRange.getLastRowIndex();
      ranges.add(worksheet.getRange(firstRowIndex, firstColumnIndex, lastRowIndex, lastColumnIndex));
    }
    return ranges;
  }

  /**
   * Whole-table ranges by flags. dataAndLabel gives the page area and the full table. data gives
   * only the data body. label gives the page area, the label columns left of the data across all
   * table rows, and the header rows above the data across the full width.
   */
  private List<Range> getEntirePivotTableRanges(EnumSet<SelectionFlags> flags)
  {
    List<Range> areaToFormat = new ArrayList<Range>();
    Range range = pivotTable.getTableRange1();
    if (flags.contains(SelectionFlags.dataAndLabel)) {
      areaToFormat.add(pivotTable.getPageRange());
      areaToFormat.add(range);
    }
    else if (flags.contains(SelectionFlags.data)) {
      areaToFormat.add(dataBodyRange);
    }
    else if (flags.contains(SelectionFlags.label)) {
      areaToFormat.add(pivotTable.getPageRange());
      Range labelRange = worksheet.getRange(range.getRowIndex(), range.getColumnIndex(),
          range.getLastRowIndex(), dataBodyRange.getColumnIndex() - 1);
      areaToFormat.add(labelRange);
      Range columnLabelAndItemsRange = worksheet.getRange(range.getRowIndex(), range.getColumnIndex(), dataBodyRange
          .getRowIndex() - 1, dataBodyRange.getLastColumnIndex());
      areaToFormat.add(columnLabelAndItemsRange);
    }
    return areaToFormat;
  }

  /**
   * Grand row and grand column selections are treated as row and column selections. Other
   * selections use their field's axis, or hidden when there is no field, which selects nothing.
   */
  private PivotFieldOrientation getOrientation(Reference selection, SelectionFlags selectionType)
  {
    PivotFieldOrientation orientation = PivotFieldOrientation.hidden;
    if (selectionType == SelectionFlags.grandRow) {
      orientation = PivotFieldOrientation.rowField;
    }
    else if (selectionType == SelectionFlags.grandColumn) {
      orientation = PivotFieldOrientation.columnField;
    }
    else {
      PivotField pivotField = selection.getPivotField();
      if (pivotField != null) {
        orientation = pivotField.getOrientation();
      }
    }
    return orientation;
  }

  private void setCellFormat(CachedFormat format, Range range)
  {
    // Null entries in the range list are skipped.
    if (range == null) {
      return;
    }
    // Only the parts the cached format marks as applied are changed, so other existing formatting
    // is kept.
    for (Row availableRow : range.getRows()) {
      for (Cell availableCell : availableRow) {
        if (format.isInteriorApplied()) {
          setCellFormatInterior(format, availableCell);
        }
        if (format.isFontApplied()) {
          setCellFormatFont(format, availableCell);
        }
        if (format.isAlignmentApplied()) {
          setCellFormatAlignment(format, availableCell);
        }
        if (format.isProtectionApplied()) {
          setCellProtection(format, availableCell);
        }
        if (format.isNumberFormatApplied()) {
          String formatItemToSet;
          formatItemToSet = format.getNumberFormat();
          availableCell.setNumberFormat(formatItemToSet);
        }
      }
    }
    // Borders are set once on the whole range rather than per cell.
    if (format.isBorderApplied()) {
      setCellFormatBorder(format, range);
    }
  }

  private void setCellFormatInterior(CachedFormat format, Cell availableCell)
  {
    CachedInterior cachedInterior = format.getInterior();
    Interior newInterior = availableCell.getInterior();
    com.obvivio.spreadsheet.impl.output.Pattern patternToSet =
        cachedInterior.getPattern();
    newInterior.setPattern(patternToSet);
    Color newPatternColor = cachedInterior.getPatternColor();
    // A solid pattern uses the pattern color as the fill color. Other patterns keep a separate
    // fill color and pattern color.
    if (patternToSet == com.obvivio.spreadsheet.impl.output.Pattern.solid) {
      newInterior.setColor(newPatternColor);
    }
    else {
      newInterior.setColor(cachedInterior.getColor());
      newInterior.setPatternColor(newPatternColor);
    }
  }

  private void setCellFormatFont(CachedFormat format, Cell availableCell)
  {
    Font newFont = availableCell.getFont();
    CachedFont cachedFont = format.getFont();
    // Bold and italic are set together when either is marked as applied, so both take the cached
    // values.
    if (cachedFont.isBoldApplied() || cachedFont.isItalicApplied()) {
      newFont.setBold(cachedFont.isBold());
      newFont.setItalic(cachedFont.isItalic());
    }
    if (cachedFont.getUnderline() != null) {
      newFont.setUnderline(cachedFont.getUnderline());
    }
    if (cachedFont.isStrikeThroughApplied()) {
      newFont.setStrikeThrough(cachedFont.isStrikeThrough());
    }
    // Subscript and superscript exclude each other: setting one to true clears the other.
    if (cachedFont.isSubscriptApplied()) {
      boolean value = cachedFont.isSubscript();
      newFont.setSubscript(value);
      if ( value)
        newFont.setSuperscript(false);
    }
    if (cachedFont.isSuperscriptApplied()) {
      boolean value = cachedFont.isSuperscript();
      newFont.setSuperscript(value);
      if ( value )
        newFont.setSubscript(false);
    }
    if (cachedFont.isOutlineFontApplied()) {
      newFont.setOutlineFont(cachedFont.isOutlineFont());
    }
    if (cachedFont.isShadowApplied()) {
      newFont.setShadow(cachedFont.isShadow());
    }
    if (cachedFont.getColor() != null) {
      newFont.setColor(cachedFont.getColor());
    }
    if (cachedFont.getName() != null) {
      newFont.setName(cachedFont.getName());
    }
    // Sizes below 1 are treated as unset and leave the cell's font size as it is.
    double value = cachedFont.getSize();
    if (value >= 1) {
      newFont.setSize(value);
    }
  }

  private void setCellFormatBorder(CachedFormat format, Range availableRange)
  {
    Borders borders = availableRange.getBorders();
    CachedBorders cachedBorders = format.getBorders();
    // Each border index is updated independently. A null color or style leaves that part of the
    // border as it is.
    for (BordersIndex bordersIndex : BordersIndex.values()) {
      Border border = borders.get(bordersIndex);
      CachedBorder cachedBorder = cachedBorders.get(bordersIndex);
      if (cachedBorder.getColor() != null) {
        border.setColor(cachedBorder.getColor());
      }
      if (cachedBorder.getStyle() != null) {
        border.setStyle(cachedBorder.getStyle());
      }
    }
  }

  /**
   * Copies only the alignment properties the format marks as applied.
   */
  private void setCellFormatAlignment(CachedFormat format,
                                      Cell availableCell)
  {
    if (format.isHorizontalAlignment()) {
      availableCell.setHorizontalAlignment(format.getHorizontalAlignment());
    }
    if (format.isVerticalAlignment()) {
      availableCell.setVerticalAlignment(format.getVerticalAlignment());
    }
    if (format.isTextDirectionApplied()) {
      availableCell.setTextDirection(format.getTextDirection());
    }
    if (format.isWrapTextApplied()) {
      availableCell.setWrapText(format.getWrapText());
    }
    if (format.isIndentLevelApplied()) {
      availableCell.setIndentLevel(format.getIndentLevel());
    }
    if (format.isOrientationApplied()) {
      availableCell.setOrientation(format.getOrientation());
    }
    if (format.isAddIndentApplied()) {
      availableCell.setAddIndent(format.getAddIndent());
    }
    if (format.isShrinkToFitApplied()) {
      availableCell.setShrinkToFit(format.getShrinkToFit());
    }
  }

  /**
   * Copies the locked and formula-hidden flags only when the format marks them as applied.
   */
  private void setCellProtection(CachedFormat format, Cell availableCell)
  {
    if (format.isLockedApplied()) {
      availableCell.setLocked(format.getLocked());
    }
    if (format.isFormulaHiddenApplied()) {
      availableCell.setFormulaHidden(format.getFormulaHidden());
    }
  }

  /**
   * For each node of the root's last row field, writes one row per subtotal type. The item label
   * is written, read back formatted, and rewritten with the type appended, giving "<item> <type>".
   * That subtotal's values follow across the columns. In selection mode the item string is matched
   * with the subtotal's flags. The row advances in both modes, so the cursor positions agree.
   */
  private void renderLastRowField(PivotTableNodes labelNodeChildren,
                                  Reference selection)
  {
    int rowFieldIndex = rowFieldsCount - 1;

    for (PivotTableNode child : labelNodeChildren) {
      SubtotalType[] subtotals = child.getSubtotalTypes();
      for (SubtotalType subtotal : subtotals) {
        if (selection == null) {
          renderRowLabel(rowFieldIndex, child, selection);
          final Cell cell = worksheet.getCell(rowColumn.getRow(),
              rowColumn.getCol());
          String value =
            ((CellImpl) cell).getFormattedValue(Locale.getDefault(), true);
          if (value != null)
            setCell(value + SPACE + subtotal.toString());
          rowColumn.setCol(firstDataColumn);
          renderColumnNodeValues(child, subtotal, 0, ALL_DATA_VALUES);
          rowColumn.setCol(upperLeft.getColumnIndex());
        }
        else {
          SelectionFlags flags = subtotal.toSelectionFlagsType();
          PivotFieldImpl labelField = (PivotFieldImpl)
              pivotTable.getRowField(rowFieldIndex);
          int pivotCacheItem = child.getPivotCacheIndex();
          PivotCacheItemBase cacheItem =
              labelField.getCacheItem(pivotCacheItem);
          String pivotString = cacheItem.getString();
          applyFormat(labelField.getSourceName(), pivotString, flags, selection);
        }
        rowColumn.incRow();
      }
    }
  }

  /**
   * Adds the subtotal rows after a row item's children. With one row field that is the values
   * field, each data field gets one line of its own. Otherwise the placement comes from the
   * subtotal location and layout form: either automatic total rows or one row per explicit
   * subtotal type. A blank line may follow.
   */
  private void renderRowFieldSubtotals(PivotTableNode pivotTableNode,
                                       int rowFieldIndex, Reference selection)
  {
    if (rowFieldsCount == 1 && isValuesFieldOnRowAxis) {
      renderValuesOnlyRow(pivotTableNode);
      return;
    }

    PivotField pivotField = pivotTable.getRowField(rowFieldIndex);
    SubtotalLocationType subtotalLocation =
        pivotField.getLayoutSubtotalLocation();

    // Subtotals count as at the bottom when asked for explicitly, or in tabular form whenever they
    // are not off.
    boolean atBottom = subtotalLocation == SubtotalLocationType.atBottom
                       || (layoutForms[rowFieldIndex] == LayoutFormType.tabular
                           && subtotalLocation != SubtotalLocationType.off);
    // Only with values on rows: the item is at the bottom or above the values field (the field
    // just above it is excluded unless the values field is last), and its subtotals are not off.
    boolean atBottomOrAlone =
        isValuesFieldOnRowAxis
        && (atBottom
            || rowFieldIndex < valuesFieldRowIndex - (isValuesFieldLastRowField ? 0
                                                      : 1))
        && subtotalLocation != SubtotalLocationType.off;
    boolean autoSubtotal = pivotField.getSubtotal(SubtotalType.automatic);
    // An automatic subtotal outside those cases writes automatic total rows when the values field
    // is last and subtotals are on, or when they are at the bottom. Otherwise nothing is written
    // here.
    if (!atBottomOrAlone && autoSubtotal
        && (!atBottom || isValuesFieldOnRowAxis)) {
      if ((isValuesFieldLastRowField
           && subtotalLocation != SubtotalLocationType.off) || atBottom) {
        renderAutomaticTotals(pivotTableNode, rowFieldIndex);
      }
    }
    else {
      SubtotalType[] subtotals = pivotTableNode.getSubtotalTypes();
      // nodeItemPrefix is empty when the node has one subtotal and is not at bottom or alone, in
      // which case the label has no item prefix.
      String nodeItemPrefix = subtotals.length <= 1 && !atBottomOrAlone ? ""
          : getNodeItem(rowFieldIndex,
                        pivotTableNode.getPivotCacheIndex()).getString() + SPACE;
      // With values on rows, each subtotal type gets one row per data field, labelled with the
      // item prefix followed by the data field's name.
      for (SubtotalType subtotal : subtotals) {
        String subtotalFieldName = nodeItemPrefix + subtotal.toString();
        if (isValuesFieldOnRowAxis) {
          // one subtotal row per data field
          for (int dataFieldIndex = 0; dataFieldIndex < dataFieldsCount;
               dataFieldIndex++) {
            renderSubtotal(pivotTableNode, nodeItemPrefix, subtotal,
                           rowFieldIndex, dataFieldIndex, selection, autoSubtotal);
          }
        }
        else {
          String fullName;
          // Several subtotal types are labelled "<item> <type>". A single one is labelled "<item>
          // Total", for example "East Total".
          if(subtotals.length > 1)
            fullName = subtotalFieldName;
          else
            fullName =
                getNodeItem(rowFieldIndex,
                  pivotTableNode.getPivotCacheIndex()).getString() + SPACE +
                TOTAL;
          renderSubtotal(pivotTableNode, fullName, subtotal,
                         rowFieldIndex, ALL_DATA_VALUES, selection, autoSubtotal);
        }
        skipNextBlankLine = false;
      }
    }
    // Setting skipNextBlankLine stops an enclosing group from adding a second blank row directly
    // after this one. The next values that are written reset it.
    if (!skipNextBlankLine && pivotField.isLayoutBlankLine()) {
      skipNextBlankLine = true;
      rowColumn.setCol(upperLeft.getColumnIndex());
      if (selection != null) {
        SelectionFlags flags = SelectionFlags.blanks;
        applyFormat(pivotField.getSourceName(), null,
                    flags, selection);
      }
      rowColumn.incRow();
    }
  }

  /**
   * Writes one subtotal row: the label in the row field's column, then the values from the first
   * data column, then moves to the next row. In selection mode an automatic field is matched as an
   * automatic subtotal, whatever the row's own type.
   */
  private void renderSubtotal(PivotTableNode pivotTableNode,
                              String fullName, SubtotalType subtotalType,
                              int rowFieldIndex, int dataFieldIndex,
                              Reference selection, boolean autoSubtotal)
  {
    setColumnForRowLabel(rowFieldIndex);
    if (selection != null) {
      if (autoSubtotal)
        subtotalType = SubtotalType.automatic;
      PivotField labelField = pivotTable.getRowField(rowFieldIndex);
      applyFormat(labelField.getSourceName(), null, subtotalType.toSelectionFlagsType(), selection);
    }
    else {
      // The data field name is appended directly, so the label should already end with a space:
      // "East " plus the name gives "East <name>".
      if (dataFieldIndex >= 0) {
        fullName += pivotTable.getDataField(dataFieldIndex).getName();
      }
      /* write the subtotal text + data field name */
      setCell(fullName);
    }
    // The left alignment is applied in both modes, and only where the cell has no alignment set.
    if (pivotTable.getLayoutRowDefault() == LayoutRowType.compactRow)
      setHorzAlignmentLeft();
    //Write values for subtotal row
    rowColumn.setCol(firstDataColumn);
    renderColumnNodeValues(pivotTableNode, subtotalType, 0, dataFieldIndex);
    rowColumn.incRow();
  }

  /**
   * Writes one total row per data field. The label is the item text followed by the data field's
   * name when values are on rows, or by "Total" otherwise. That field's totals and column values
   * follow from the first data column.
   */
  private void renderAutomaticTotals(PivotTableNode pivotTableNode, int rowFieldIndex)
  {
    String labelPrefix = getNodeItem(rowFieldIndex,
                                           pivotTableNode.getPivotCacheIndex()).getString() + ' ';
    for (int dataFieldIndex = 0; dataFieldIndex < dataFieldsCount; dataFieldIndex++) {
      setColumnForRowLabel(rowFieldIndex);
      String nodeText = isValuesFieldOnRowAxis ?
                        labelPrefix + pivotTable.getDataField(dataFieldIndex).getName() :
                        labelPrefix + TOTAL;
      setCell(nodeText);
      rowColumn.setCol(firstDataColumn);
      renderTotals(pivotTableNode, SubtotalType.automatic,
                   rowFieldIndex, dataFieldIndex, false);
      renderColumnValues(pivotTableNode, dataFieldIndex);
      rowColumn.incRow();
    }
  }

  private void setColumnForRowLabel(int rowFieldIndex)
  {
    // The absolute label column for a row field: the table's first column plus the field's offset.
    rowColumn.setCol(upperLeft.getColumnIndex()+rowLabelColumnOffsets[rowFieldIndex]);
  }

  /**
   * Formats as indent of outline form if needed.
   */
  private void setCellIndent(int rowFieldIndex)
  {
    // Only compact outline fields are indented: one level for each directly preceding field that
    // shares the same column. With offsets 0, 0, 0, field 2 gets indent 2. Field 0 gets no indent
    // but is still left-aligned.
    if (layoutForms[rowFieldIndex] == LayoutFormType.outline &&
        isCompactRow[rowFieldIndex]) {
      /* one indent level per preceding field sharing this column */
      int indentLevel = 0;
      for (int i = rowFieldIndex - 1; i >= 0
           && rowLabelColumnOffsets[i] ==
              rowLabelColumnOffsets[rowFieldIndex]; --i)
        indentLevel++;
      if (indentLevel > 0) {
        Cell cell =
            worksheet.getCell(rowColumn.getRow(), rowColumn.getCol());
        cell.setIndentLevel(indentLevel);
      }

      setHorzAlignmentLeft();
    }
  }

  /**
   * Writes the row header labels. With several data fields, one row field and no column fields,
   * only the data field caption is written, on the row above the first data row. Otherwise, with
   * row fields: the lone data field's name goes in the top-left cell, and the header row gets the
   * row field captions.
   */
  private void renderRowHeaders(Reference selection)
  {
    rowColumn.setRow(upperLeft.getRowIndex());
    rowColumn.setCol(upperLeft.getColumnIndex());
    if (dataFieldsCount > 1 && rowFieldsCount == 1
        && pivotTable.getColumnFields().getCount() == 0) {
      rowColumn.setRow(upperLeft.getRowIndex()
                       + pivotTable.getFirstDataRow() - 1);
      PivotField dataPivotField = pivotTable.getDataPivotField();
      if (selection == null)
        setCell(dataPivotField.getCaption());
      else
        applyFormat(dataPivotField.getSourceName(), null,
                    SelectionFlags.button, selection);
    }
    else {
      PivotFieldsImpl rowFields;
      if (rowFieldsCount > 0) {
        if (dataFieldsCount == 1) {
          if (selection == null)
            setCell(pivotTable.getDataField(0).getName());
          else
            applyFormat(pivotTable.getDataField(0).getSourceName(), null,
                        SelectionFlags.button, selection);
        }
        rowColumn.setRow(upperLeft.getRowIndex()
                         + pivotTable.getFirstDataRow() - 1);
        rowColumn.setCol(upperLeft.getColumnIndex());
        boolean uCompactColumnHeader = useCompactHeader();
        // A single row field that is the values field shows the data caption. A compact header
        // shows "Row Labels" and is matched against the first row field.
        if (isValuesFieldOnRowAxis && rowFieldsCount == 1) {
          // with only one row field, the data caption goes on the row header.
          String caption = pivotTable.getDataCaption();
          setCell(caption);
          rowColumn.incCol();
        }
        else if (uCompactColumnHeader) {
          if (selection == null)
            setCell("Row Labels");
          else {
            PivotField firstPivotField = pivotTable.getRowField(0);
            applyFormat(firstPivotField.getSourceName(), null, SelectionFlags.button,
                        selection);
          }
          rowColumn.incCol();
        }
        rowFields = pivotTable.getRowFields();
        for (int i = 0; i < rowFieldsCount; i++) {
          // Field 0 is already covered by a compact "Row Labels" header. Later fields are skipped
          // when they share a column with a compact outline field before them.
          if (i != 0 || !uCompactColumnHeader) {
            // a field following a compact outline field shares its column
            if(i > 0 && layoutForms[i - 1] == LayoutFormType.outline &&
                       isCompactRow[i - 1]) continue;
            PivotFieldImpl pivotField = (PivotFieldImpl) rowFields.get(i);
            final String fullName = pivotField.getDisplayName();
            if (selection == null) setCell(fullName);
            else applyFormat(pivotField.getSourceName(), null,
                      SelectionFlags.button, selection);
            rowColumn.incCol();
          }
        }
      }
    }
  }

  /**
   * Writes one row item label at its field's column. The label is chosen by cache item type: d
   * goes through the date writer and n through the numeric writer. An item with no table index
   * (-1) is labelled from the cache item, and any other item from its pivot item caption. In
   * selection mode the resulting text is matched as a normal item.
   */
  private void renderRowLabel(int rowFieldIndex,
                              PivotTableNode rowNode,
                              Reference selection)
  {
    String labelText = null;
    setColumnForRowLabel(rowFieldIndex);
    setCellIndent(rowFieldIndex);
    PivotFieldImpl pivotField = (PivotFieldImpl) pivotTable
        .getRowField(rowFieldIndex);
    PivotCacheItemBase pivotCacheItem = pivotField.getCacheItem(rowNode
                                                                    .getPivotCacheIndex());
    int pivotTableItemIndex = rowNode.getPivotTableIndex();
    if (pivotCacheItem.getType() == PivotCacheItemType.d) {
      labelText = setDateLabelCell(pivotField, pivotCacheItem, selection);
    }
    else if (pivotCacheItem.getType() == PivotCacheItemType.n) {
      labelText = setNumericLabelCell(pivotField, pivotCacheItem,
                                      selection);
    }
    else if (pivotTableItemIndex == -1) {
      labelText = setLabelCell(pivotCacheItem, selection);
    }
    else {
      labelText = setLabelCell((PivotItemImpl) pivotField
                                                 .getPivotItem(pivotTableItemIndex), selection);
    }
    if (selection != null) {
      SelectionFlags flags = SelectionFlags.normal;
      applyFormat(pivotField.getSourceName(), labelText, flags, selection);
    }
  }

  /*
   * Dates are written as date values with a number format, so the label
   * is the formatted cell value.
   */
  private String setDateLabelCell(PivotFieldImpl pivotFieldItem,
                                PivotCacheItemBase pivotCacheItem, Reference selection)
  {
    String labelText;
    // In selection mode nothing is written, and the label is read from the cell the render pass
    // already filled, so the matching text equals the displayed text.
    Cell cell = worksheet.getCell(rowColumn.getRow(), rowColumn.getCol());
    if (selection == null) {
      // The cache stores dates as spreadsheet serial numbers, so the cell gets a converted
      // calendar value with the field's format or the locale's default date format.
      cell.setValue(ValueConverter.excelDateToCalendar(pivotCacheItem
                                                           .getNumber(), null));
      String cellFormat = pivotFieldItem.getNumberFormat();
      if (cellFormat == null || cellFormat.length() == 0) {
        cellFormat = defaultDateFormat;
      }
      cell.setNumberFormat(cellFormat);
      setHorzAlignmentLeft();
    }
    CellImpl cellImpl = (CellImpl) cell;
    labelText = cellImpl.getFormattedValue(Locale.getDefault(), true);
    // An empty cell reads back as null and is labelled "(blank)".
    if (labelText == null) {
      labelText = BLANK;
    }
    return labelText;
  }

  private String setNumericLabelCell(PivotFieldImpl pivotFieldItem,
                                   PivotCacheItemBase pivotCacheItem, Reference selection)
  {
    // The number is written only when rendering. The label used for matching is the cache item's
    // string, not the formatted cell text.
    Cell cell = worksheet.getCell(rowColumn.getRow(), rowColumn.getCol());
    if (selection == null) {
      double number = pivotCacheItem.getNumber();
      cell.setValue(number);

      String cellFormat = pivotFieldItem.getNumberFormat();
      if (cellFormat != null && cellFormat.length() != 0) {
        cell.setNumberFormat(cellFormat);
      }
    }
    return pivotCacheItem.getString();
  }

  private void renderSheet(Reference selection)
  {
    // Body rows start at the table's first data row.
    rowColumn.setRow(upperLeft.getRowIndex() + pivotTable.getFirstDataRow());
    rowColumn.setCol(upperLeft.getColumnIndex());

    // Clears any key left from an earlier traversal, so value lookups start from the root.
    contextKeyHandler.reset();

    /* start with the root node, which has no label */
    PivotTableNode rootRowNode = pivotTableTree.getRootNode();
    int rowFieldIndex = -1;
    int dataFieldIndex = ALL_DATA_VALUES;
    int labelFieldDepth = 0;
    final boolean insideValuesKey = false;

    renderRows(rootRowNode, dataFieldIndex,
               labelFieldDepth, rowFieldIndex, insideValuesKey, selection);
    // The root's last row field nodes are written after the main walk, starting again at the first
    // column.
    PivotTableNodes labelNodeChildren = rootRowNode.getLastRowFieldNodes();
    if (labelNodeChildren != null) {
      rowColumn.setCol(upperLeft.getColumnIndex());

      renderLastRowField(labelNodeChildren, selection);
    }
  }

  /**
   * Wraps a node's values in a -1 segment, so total columns are looked up under a different key
   * than item columns. Writing totals also ends any pending blank-line skip.
   */
  private void renderTotals(PivotTableNode pivotTableNode, SubtotalType subtotal,
                            int rowFieldIndex, int dataFieldIndex,
                            boolean insideValuesKey)
  {
    /* push 'Totals' id */
    contextKeyHandler.pushIndex(ALL_DATA_VALUES);

    renderNodeValues(pivotTableNode, subtotal, rowFieldIndex, dataFieldIndex
                     , true, insideValuesKey);

    /* pop 'Totals' id */
    contextKeyHandler.popIndex();
    skipNextBlankLine = false;
  }

  /**
   * Finds the value's column from the context key and writes it at the cursor row. An invisible or
   * null accumulator writes nothing. With no column items the value goes in the current column.
   */
  private void renderValueToCell(int pivotCacheIndex, int dataIndex,
                                 AccumulatorBase accumulatorBase, boolean totalKey,
                                 boolean hasValues)
  {
    if (accumulatorBase == null || !accumulatorBase.isVisible()) return;
    int columnOffset;
    String key;
    if (pivotTableTree.getColumnItemCount() == 0) {
      columnOffset = 0;
    }
    else {
      int dataIndex1;
      // With values on rows the columns do not vary by data field, so the key uses data index 0.
      // The number format still follows the real data field.
      if (isValuesFieldOnRowAxis)
        dataIndex1 = 0;
      else
        dataIndex1 = dataIndex;

      /* look up the column including the accumulator type first */
      SubtotalType subtotalType = accumulatorBase.getType();
      // The exact key, including the accumulator type, is tried first, then any entry found
      // without the type. For example, with "3_" pushed, cache index 5 and data index 0, the keys
      // are "3_$5_0_<type>" and then "3_$5_0".
      key = contextKeyHandler.getKey(pivotCacheIndex, dataIndex1, subtotalType, totalKey, hasValues);
      columnOffset = pivotTableTree.getColumnOffset(key);

      /* otherwise use any accumulator type */
      if (columnOffset < 0) {
        key = contextKeyHandler.getKey(pivotCacheIndex, dataIndex1, null, totalKey, hasValues);
        columnOffset = pivotTableTree.findColumnOffset(key);
      }

      assert columnOffset >= 0 : "key not found: " + key;
    }
    setCell(rowColumn.getRow(), rowColumn.getCol() + columnOffset,
            accumulatorBase, dataFieldNumberFormats[dataIndex]);
  }

  private void renderNodeValues(PivotTableNode pivotTableNode,
                                SubtotalType subtotalType, int columnFieldIndex, int dataFieldIndex,
                                boolean totalKey, boolean insideValuesKey)
  {
    // isTotalKey is true for top-level totals outside a values key, which replaces the cache index
    // with -1 in the key. isValuesKey adds the -2 segment for non-total values at the values field
    // depth.
    int pivotCacheIndex = pivotTableNode.getPivotCacheIndex();
    final PivotTableNodeValues values = pivotTableNode.getNodeValues();
    boolean isTotalKey = !insideValuesKey && columnFieldIndex == 0;
    boolean isValuesKey = !totalKey && isValuesField(columnFieldIndex);
    // ALL_DATA_VALUES writes every value set of the node in order, and any other index writes just
    // that data field.
    if (dataFieldIndex == ALL_DATA_VALUES) {
      /* write the values of all data fields one after another */
      for (int i = 0; i < values.getCount(); i++) {
        renderValues(subtotalType, pivotCacheIndex,
                     values, i, isTotalKey, isValuesKey);
      }
    }
    else {
      renderValues(subtotalType, pivotCacheIndex, values, dataFieldIndex,
                   isTotalKey, isValuesKey);
    }
  }

  private void renderValues(SubtotalType subtotalType, int pivotCacheIndex,
                            PivotTableNodeValues values, int dataFieldIndex, boolean totalKey,
                            boolean insideValuesKey)
  {
    AccumulatorBase[] accumulators = values.get(dataFieldIndex);
    // Automatic mode writes each non-null accumulator in order and stops after a displayAs one. An
    // explicit subtotal writes only the accumulator stored at the type's value.
    if (subtotalType == SubtotalType.automatic) {
      for (AccumulatorBase accumulator : accumulators) { // for each subtotal
        if (accumulator == null)
          continue;
        renderValueToCell(pivotCacheIndex, dataFieldIndex,
                          accumulator, totalKey, insideValuesKey);
        if (accumulator.getType() == SubtotalType.displayAs)
          break;
      }
    }
    else { // explicit subtotals
      AccumulatorBase accumulator = accumulators[subtotalType.getValue()];
      renderValueToCell(pivotCacheIndex, dataFieldIndex,
                        accumulator, totalKey, insideValuesKey);
    }
  }

  /**
   * Writes one row per data field: its display name in the table's first column and its single
   * subtotal in the first data column. The node is expected to have exactly one subtotal type, and
   * value sets are read in data field order.
   */
  private void renderValuesOnlyRow(PivotTableNode pivotTableNode)
  {
    final PivotTableNodeValues values = pivotTableNode.getNodeValues();
    final SubtotalType[] subtotalTypes = pivotTableNode.getSubtotalTypes();
    assert subtotalTypes.length == 1;
    int nodeValue = 0;
    PivotFieldsImpl dataFields = pivotTable.getDataFields();
    for (int dataFieldIndex = 0; dataFieldIndex < dataFieldsCount; dataFieldIndex++) {
      AccumulatorBase accumulatorBase =
          values.get(nodeValue++)[subtotalTypes[0].getValue()];
      // write subtotal text
      rowColumn.setCol(upperLeft.getColumnIndex());
      PivotFieldImpl dataPivotField = (PivotFieldImpl) dataFields
          .get(dataFieldIndex);
      String fullName = dataPivotField.getDisplayName();
      setCell(fullName);
      rowColumn.setCol(firstDataColumn);
      setCell(rowColumn.getRow(), rowColumn.getCol(),
              accumulatorBase, dataFieldNumberFormats[dataFieldIndex]);
      rowColumn.incRow();
    }
  }

  private void setCell(int row, int col,
                       AccumulatorBase accumulatorBase, String numberFormat)
  {
    Cell cell = worksheet.getCell(row, col);
    // An error replaces the value, and the number format is applied only to numeric values.
    ErrorType errorType = accumulatorBase.getError();
    if (errorType == null) {
      double subtotal = accumulatorBase.getSubtotal();
      cell.setValue(subtotal);
      if(numberFormat != null)
        cell.setNumberFormat(numberFormat);
    }
    else {
      cell.setError(errorType);
    }
  }

  private void setCell(String label)
  {
    // Writes text at the cursor cell without moving the cursor.
    Cell cell = worksheet.getCell(rowColumn.getRow(), rowColumn.getCol());
    cell.setValue(label);
  }

  /**
   * Labels a cache item: booleans become TRUE or FALSE, missing items "(blank)", and anything else
   * its string. The cell is written only when rendering, but the label is returned in both modes
   * for matching.
   */
  private String setLabelCell(PivotCacheItemBase pivotCacheItem, Reference selection)
  {
    String labelText = null;
    Cell cell = worksheet.getCell(rowColumn.getRow(), rowColumn.getCol());
      switch (pivotCacheItem.getType()) {
      case b:
        labelText = pivotCacheItem.getBoolean() ? TRUE
                    : FALSE;
        break;
      case m: /* this is missing */
        labelText = BLANK;
        break;
      default:
        labelText = pivotCacheItem.getString();
        break;
      }
    if (selection == null) {
      cell.setValue(labelText);
      }
    return labelText;
  }

  private String setLabelCell(PivotItemImpl pivotItem, Reference selection)
  {
    String labelText = null;
    Cell cell = worksheet.getCell(rowColumn.getRow(), rowColumn.getCol());
      // The pivot item's caption is the label. For booleans, the caption "1" becomes TRUE and any
      // other caption FALSE.
      labelText = pivotItem.getCaption();
      switch (pivotItem.getType()) {
      case b:
        labelText = "1".equals(labelText) ? TRUE
                    : FALSE;
        break;
      case m: /* this is missing */
        labelText = BLANK;
        break;
      default:
        break;
      }
    if (selection == null) {
      cell.setValue(labelText);
      }
    return labelText;
  }

  private boolean shouldRenderGrandTotals()
  {
    // Requires column grand totals to be on and the table to have a data or row field. The case of
    // several data fields, one row field and no column fields is excluded.
    return pivotTable.getColumnGrand()
           && !(dataFieldsCount == 0 && rowFieldsCount == 0)
           && !(dataFieldsCount > 1 && rowFieldsCount == 1
                && pivotTable.getColumnFields().getCount() == 0)
        ;
  }

  private boolean useCompactHeader()
  {
    // True as soon as any row or column field is in compact outline form, which switches both
    // headers to a single caption.
    boolean compact = false;
    for (Iterator<?> iterator =
        pivotTable.getPivotFields().iterator(); iterator.hasNext();) {
      PivotField pivotField = (PivotFieldImpl) iterator.next();
      final PivotFieldOrientation orientation = pivotField.getOrientation();
      if ((orientation == PivotFieldOrientation.rowField ||
           orientation == PivotFieldOrientation
          .columnField)
          && pivotField.getLayoutForm() == LayoutFormType.outline
          && pivotField.isLayoutCompactRow()) {
        compact = true;
        break;
      }
    }
    return compact;
  }

  private void setHorzAlignmentLeft()
  {
    CellImpl cell =
        (CellImpl) worksheet.getCell(rowColumn.getRow(), rowColumn.getCol());
    // Left alignment is set only where the cell's cached format has no horizontal alignment, so an
    // explicit alignment is kept.
    if (!cell.getCachedFormat().isHorizontalAlignment()) {
      cell.setHorizontalAlignment(HAlign.left);
    }
  }

  /**
   * Holds the current column context as a string of "<index>_" segments. A stack of earlier
   * lengths lets pops truncate back exactly, so pushes and pops must be balanced across the shared
   * walk.
   */
  private static class ContextKeyHandler {
    // key lengths before each pushed index
    private final Stack<Integer> stack = new Stack<Integer>();
    private final StringBuilder key = new StringBuilder();

    ContextKeyHandler() {
    }

    /**
     * Returns the current prefix plus a tail, then restores the builder. For example, with "3_"
     * pushed, cache index 5 and data index 0 give "3_$5_0". totalKey gives "3_$-1_0",
     * insideValuesKey gives "3_-2_$5_0", and a type adds "_<type value>".
     */
    String getKey(int pivotCacheIndex,
                  int dataIndex,
                  SubtotalType accumulatorType,
                  boolean totalKey,
                  boolean insideValuesKey) {
      int pos = key.length();
      if (totalKey) {
        pivotCacheIndex = -1;
      }
      if (insideValuesKey) {
        key.append(-2);
        key.append("_");
      }
      key.append("$");
      key.append(pivotCacheIndex);
      key.append("_");
      key.append(dataIndex);
      if (accumulatorType != null) {
        key.append("_");
        key.append(accumulatorType.getValue());
      }
      String keyStr = key.toString();
      key.setLength(pos);
      return keyStr;
    }

    void popIndex() {
      // Truncates to the length recorded by the matching push. A pop with nothing pushed throws
      // EmptyStackException.
      Integer pos = stack.pop();
      key.setLength(pos);
    }

    void pushIndex(int index) {
      // Records the current length before appending, so the matching pop removes exactly this
      // segment.
      stack.push(key.length());
      key.append(index);
      key.append("_");
    }

    /**
     * Removes the contents of context key storage so it can be reused.
     */
    void reset() {
      // Empties both the key and the stack, so a new traversal begins with no context.
      key.setLength(0);
      stack.clear();
    }
  }

  //current row and column
  private class RC
  {
    /**
     * A zero-based sheet position. Some range builders read these fields directly instead of using
     * the getters.
     */
    private int row;
    private int col;

    RC(int row, int col)
    {
      this.row = row;
      this.col = col;
    }

    @Override
    public String toString()
    {
      return "row: " + row + " col: " + col;
    }

    int getCol()
    {
      return col;
    }

    int getRow()
    {
      return row;
    }

    /**
     * Both single-step increments return the new value, which lets the column header pass save its
     * first label row in one step.
     */
    int incCol()
    {
      return ++col;
    }

    int incRow()
    {
      return ++row;
    }

    void incRow(int offset)
    {
      row += offset;
    }

    void incCol(int offset) {
      col += offset;
    }

    /**
     * The argument is a row field index. A tabular field other than the last keeps the row, so the
     * next field's label goes beside it on the same row. Any other field moves down one row. The
     * return value tells whether the row moved. For example, with fields (tabular, tabular,
     * outline), only the last field moves the row.
     */
    public boolean incRowIfNeeded(int fieldIndex)
    {
      if (layoutForms[fieldIndex] == LayoutFormType.tabular
          && fieldIndex != rowFieldsCount - 1)
        return false;
      row++;
      return true;
    }

    void setCol(int col)
    {
      this.col = col;
    }

    void setRow(int row)
    {
      this.row = row;
    }
  }
}
