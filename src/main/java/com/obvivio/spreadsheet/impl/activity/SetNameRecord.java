/*
 * Holds the new name and, once performed, the name it replaced.
 */
package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.NamedItem;

/**
 * Renames an item; undo gives it back its old name.
 */
class SetNameRecord extends SimpleRecord
{
    private final NamedItem item;
    private final String name;
    private String oldName;
    
    SetNameRecord( NamedItem item, String name )
    {
        this.item = item;
        this.name = name;
    }

    protected void perform( boolean undo )
    {
        if( undo )
        {
            item.setName( oldName );
        }
        else
        {
            // Read on each forward pass rather than in the constructor, so undo restores whatever
            // name the item held just before this step ran.
            oldName = item.getName( );
            item.setName( name );
        }
    }
    
}
