package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.design.Cell;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Sheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a sheet rectangle into non-overlapping ranges, each covering cells of one container, in
 * row-then-column order.
 */
class DesignRanges
{
    private final List<DesignRange> designRanges = new ArrayList<DesignRange>();
    private final Sheet /* NOT NULL */ sheet;
    private final int sheetRow1;
    private final int sheetColumn1;
    private final int sheetRow2;
    private final int sheetColumn2;

    private int currentRow;
    private int currentColumn;

    DesignRanges(Sheet /* NOT NULL */ sheet, int sheetRow1, int sheetColumn1, int sheetRow2, int sheetColumn2)
    {
        assert(sheet != null);
        assert(sheetRow1 >= 0 && sheetRow2 >= sheetRow1);
        assert(sheetColumn1 >= 0 && sheetColumn2 >= sheetColumn1);
        this.sheet = sheet;
        this.sheetRow1 = sheetRow1;
        this.sheetColumn1 = sheetColumn1;
        this.sheetRow2 = sheetRow2;
        this.sheetColumn2 = sheetColumn2;
        init();
    }

    List<DesignRange> getDesignRanges()
    {
        return designRanges;
    }

    private void init()
    {
        // Ends once every cell in the bounds is covered; each pass adds one range.
        while (findUncoveredTopLeft())
        {
            DesignRange designRange = createNextRange();
            designRanges.add(designRange);
        }
    }

    // find the "top left" position that is not covered by a design range
    private boolean findUncoveredTopLeft()
    {
        // basically we scan for upper-most, then left-most that is not covered by a design rectangle
        for (int i = sheetRow1; i <= sheetRow2; i++)
        {
            columns:
            for (int j = sheetColumn1; j <= sheetColumn2; j++)
            {
                for (DesignRange designRange : designRanges)
                {
                    if (designRange.contains(i, j))
                    {
                        // ok this is covered, try next square
                        // the column is at next square
                        j = designRange.getColumn2();
                        // re-run the inner loop
                        continue columns;
                    }
                }

                // if we made it this far, here is the top left of next design rectangle
                currentRow = i;
                currentColumn = j;
                return true;
            }
        }
        return false;
    }

    // given an "uncovered" top left and using "currentColumn" and "currentRow" as
    // control points, expand as far right as possible over cells sharing the top left's container
    // and then expand down as far as possible over all the containers.
    private DesignRange createNextRange()
    {
        // Grows right along the top row while the container matches, then down while every cell in
        // that column span matches. A 2x3 block of one container becomes a single range.
        Cell topLeft = sheet.getCell(currentRow, currentColumn);
        ContainableContainer topLeftContainer = topLeft.getContainer();
        // we need to expand right to all cells that are in the same group as the top left cell
        int bottomRightColumn = currentColumn + 1;
        // Identity comparison of containers; cells with equal but distinct containers end the
        // range.
        while (bottomRightColumn <= sheetColumn2 &&
                !isCovered(currentRow, bottomRightColumn) &&
                topLeftContainer == sheet.getCell(currentRow, bottomRightColumn).getContainer())
        {
            bottomRightColumn++;
        }

        // back up one cell
        bottomRightColumn--;

        // now we compute how far down we can go
        int bottomRightRow = currentRow + 1;
        outer:
        while (bottomRightRow <= sheetRow2)
        {
            for (int i = currentColumn; i <= bottomRightColumn; i++)
            {
                // Any mismatch in a row stops the range one row above it.
                if (topLeftContainer != sheet.getCell(bottomRightRow, i).getContainer())
                {
                    // the "bottomRight" is the previous row
                    break outer;
                }
            }
            bottomRightRow++;
        }

        // back row up one
        bottomRightRow--;

        DesignRange designRange = new DesignRange(topLeft, sheet.getCell(bottomRightRow, bottomRightColumn),
                currentRow, currentColumn, bottomRightRow, bottomRightColumn);

        return designRange;
    }

    private boolean isCovered(int row, int column)
    {
        for (DesignRange designRange : designRanges)
        {
            if (designRange.contains(row, column))
            {
                return true;
            }
        }
        return false;
    }
}
