package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.design.Cell;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;

// a Rectangle with the underlying design Cells
class DesignRange extends Rectangle
{
    private final Cell /* NOT NULL */ cell1;
    private final Cell /* NOT NULL */ cell2;

    // cells must share the same container
    DesignRange(Cell /* NOT NULL */ cell1, Cell /* NOT NULL */ cell2, int row1, int column1, int row2, int column2)
    {
        super(row1, column1, row2, column2);
        assert(cell1 != null && cell2 != null);
        assert(cell1.getContainer() == cell2.getContainer());
        this.cell1 = cell1;
        this.cell2 = cell2;
    }

    // NOT NULL
    Cell getCell1()
    {
        return cell1;
    }

    // NOT NULL
    Cell getCell2()
    {
        return cell2;
    }

    // NOT NULL
    ContainableContainer getContainer()
    {
        return cell1.getContainer();
    }
}
