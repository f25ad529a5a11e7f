/*
 * Adds nothing to ViewCellAggregate beyond a constructor that passes the parent container up.
 */
package com.obvivio.spreadsheet.impl.rvg;

class ViewColumn extends ViewCellAggregate
{
    ViewColumn(ViewContainableContainer parent)
    {
        super(parent);
    }
}
