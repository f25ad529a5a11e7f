package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.Parentable;
import com.obvivio.spreadsheet.impl.report.style.Format;
import com.obvivio.spreadsheet.impl.report.style.PackageFactory;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents a single cell in a report. A cell object tracks its contents and how it is
 * formatted, together with the row and column it belongs to.
 */
public class Cell implements Copyable<Cell>, Parentable {

    /** A map from type of {@code CellContent} to {@code CellContent} that holds the cell's contents. */
    private final Map<CellContentType, CellContent> contentMap = new HashMap<CellContentType, CellContent>();

    /** The row of this cell. */
    private Row row;

    /** The column of this cell. */
    private Column column;

    /** This cell's format style. */
    private Format format;

    /** Whether this cell is frozen. */
    private boolean isFrozen = false;

    /** Cached effective format. */
    private Format cachedEffectiveFormat = null;

    /**
     * Creates a cell at the crossing of a row and a column.
     *
     * @param row    The row of this cell.
     * @param column The column of this cell.
     */
    Cell(Row row, Column column) {
        // Both parents are required because getParent, getContainer and getPosition dereference
        // them without null checks.
        assert row != null && column != null;
        this.row = row;
        this.column = column;
        this.format = PackageFactory.createFormat();
    }

    /**
     * Internal copy constructor for {@code getCopier}.
     *
     * @param copier The copier object.
     * @param copyInfo Copy information.
     * @param copySource The object to copy.
     */
    private Cell(CellCopier copier, CopyInfo copyInfo, Cell copySource)
    {
        // The copy is registered before its contents are copied so that references back to the
        // source cell found during the deep copy resolve to this copy.
        copier.registerCopy(copyInfo, copySource, this);

        // Copy contents
        for (CellContentType type : copySource.contentMap.keySet()) {
            // Each content is deep-copied through the shared copier, so shared objects are copied
            // once per copy operation.
            contentMap.put(type, copier.deepCopy(copyInfo, copySource.contentMap.get(type)));
        }

        // Copy format
        format = copier.deepCopy(copyInfo, copySource.format);
    }

    @Override
    public String toString() {
        // Only the contents are printed; the format, row and column are left out.
        return contentMap.toString();
    }

    @Override
    public Format getFormat()
    {
        // If frozen, return the actual format so it can be altered directly
        if (isFrozen)
        {
            return format;
        }

        // Return a copy of the format, necessary to set properly
        return format.getCopier().copy();
    }

    @Override
    public void setFormat(Format fmt) throws IllegalStateException
    {
        // After freezing, the stored format is changed in place through getFormat instead of being
        // replaced.
        if (isFrozen)
        {
            throw new IllegalStateException("Cannot set format on a frozen cell.  Contents can be altered directly by modifying the object returned by getFormat.");
        }

        // Must be a copy of the format, since we store it directly
        format = fmt.getCopier().copy();
    }

    @Override
    public Format getEffectiveFormat()
    {
        // The cache is only used once frozen, since until then the format or its parents can still
        // change and a cached result would go stale.
        if (isFrozen)
        {
            // Compute effective format once
            if (cachedEffectiveFormat == null)
            {
                // Keep a standalone copy of the computed effective format.
                cachedEffectiveFormat =
                    PackageFactory.createFormat(PackageFactory.createFormat(this));
            }
            return cachedEffectiveFormat;
        }

        return PackageFactory.createFormat(this);
    }

    /**
     * Cells can have two parents, their row and column.
     */
    @Override
    public int getParentCount() {
        return 2;
    }

    @Override
    public Parentable getParent(int i) {
        // Index 0 is the row and 1 is the column; any other index throws.
        if ((i < 0) || (i >= 2)) {
            throw new IndexOutOfBoundsException("" + i);
        }
        return (i == 0) ? row : column;
    }

    public ContainableContainer getContainer() {
        // The row's container stands for the cell's container; the column's is not consulted.
        return row.getContainer();
    }

    /**
     * Get a cell's position from the container upper-left for a given direction.
     *
     * @param dir The direction.
     * @return The cell's position from the container upper-left for the given direction.
     */
    public int getPosition(Direction dir)
    {
        // Rows give the position in the row direction and columns in the column direction, so each
        // direction asks the matching parent.
        return dir.isRow() ? row.getPosition(dir) : column.getPosition(dir);
    }

    @Override
    public void freeze()
    {
        // The flag is set first, so from here on the content getters return the live objects and
        // setters throw.
        isFrozen = true;

        // Update the context of every cell content to this cell's container
        for (CellContent content : contentMap.values())
        {
            // After freezing, every content takes the row's container as its context.
            content.updateContext(null, row.getContainer());
        }
    }

    @Override
    public Copier<Cell> getCopier() {
        return new CellCopier();
    }

    /**
     * Get the cell's {@code center} content.  Unless the cell is frozen, the returned content is a copy
     * of this object's cell content so this object will not be changed if the returned object is altered.
     */
    CellContent getContent() {
        return getContent(CellContentType.center);
    }

    /**
     * Set the cell's {@code center} content.  The {@code contents} object is copied so if it is
     * used again it will not change the cells contents.
     */
    void setContent(CellContent contents) throws IllegalStateException {
        setContent(CellContentType.center, contents);
    }

    /**
     * Get the cell's content for a particular content type.  Unless the cell is frozen, the returned content
     * is a copy of this object's cell content so this object will not be changed if the returned object is altered.
     */
    CellContent getContent(CellContentType cellContentType) {
        if (isFrozen) {
            // A missing type yields a fresh empty content that is not stored, so changing it has
            // no effect on the cell.
            return contentMap.containsKey(cellContentType) ? contentMap.get(cellContentType) : new CellContent();
        } else {
            // An unfrozen cell hands out copies so callers cannot change stored content without
            // setContent.
            return contentMap.containsKey(cellContentType)
                ? contentMap.get(cellContentType).getCopier().copy()
                : new CellContent();
        }
    }

    /**
     * Set the cell's content for a particular content type.  The {@code contents} object is copied so if it is
     * used again it will not change the cells contents.
     */
    void setContent(CellContentType cellContentType, CellContent contents)
        throws IllegalStateException {
        if (isFrozen) {
            throw new IllegalStateException(
                "Cannot set content on a frozen cell.  Contents can be altered directly by modifying the "
                    + "object returned by getContent.");
        }

        // Must be a copy of the content, since we store it directly
        contentMap.put(cellContentType, contents.getCopier().copy());
    }

    /**
     * Clears the content for a particular content type.
     */
    void clearContent(CellContentType cellContentType) {
        contentMap.remove(cellContentType);
    }

    void clearFormat()
    {
        // The format object is cleared in place rather than replaced.
        format.clear();
    }

    /**
     * Returns <code>true</code> if all of this cell's contents and its format are empty.
     */
    public boolean isEmpty()
    {
        // A content counts as empty when it has no parts; the cell is empty only when every
        // content and the format are empty.
        for (CellContent content : contentMap.values())
        {
            if (content.size() > 0)
            {
                return false;
            }
        }

        return format.isEmpty();
    }

    /**
     * Get the row which contains the cell.
     *
     * @return The row which contains the cell.
     */
    Row getRow() {
        return row;
    }

    /**
     * Set the row which contains the cell.
     *
     * @param row The row which contains the cell.
     */
    void setRow(Row row) {
        // A cell always keeps a non-null row and column, which the accessors rely on.
        assert row != null;
        this.row = row;
    }

    /**
     * Get the column which contains the cell.
     *
     * @return The column which contains the cell.
     */
    Column getColumn() {
        return column;
    }

    /**
     * Set the column which contains the cell.
     *
     * @param column The column which contains the cell.
     */
    void setColumn(Column column) {
        assert column != null;
        this.column = column;
    }

    /**
     * Copier for Cell class.
     */
    private class CellCopier extends Copier<Cell>
    {
        @Override
        protected Cell makeDeepCopy(CopyInfo copyInfo)
        {
            // Cell.this is the source being copied, and this copier registers the new cell.
            return new Cell(this, copyInfo, Cell.this);
        }
    }
}
