/*
 * Undoable record that inserts a named sheet at an index in a SheetGroup or takes one out,
 * depending on which constructor built it. perform picks add or remove from the adding flag and
 * inverts that choice when undoing. add keeps the Sheet returned by addItem as the report context,
 * so the latest sheet created is the one the record refers to.
 */
package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

/**
 * Adds a new sheet into a given group. Used in the activity stack.
 */

class AddNewSheetRecord extends SimpleRecord
{
    
    private final boolean adding;
    private final SheetGroup parent;
    private final String name;
    private final int index;
    
    AddNewSheetRecord( SheetGroup parent, String name, int index )
    {
        this.adding = true;
        this.parent = parent;
        this.name = name;
        this.index = index;
    }
    
    /**
     * Removal form: the sheet's parent group, name and index are read before removal so that an
     * undo reinserts the sheet at its old position.
     */
    protected AddNewSheetRecord( Sheet sheet )
    {
        this.adding = false;
        this.parent = sheet.getParentGroup( );
        this.name = sheet.getName( );
        this.index = parent.indexOf( sheet );
        setReportContext( sheet );
    }
    
    private void add( )
    {
        Sheet newSheet = parent.addItem( name, index );
        setReportContext( newSheet );
    }
    
    private void remove( )
    {
        Sheet reportContext = (Sheet) getReportContext( );
        parent.removeItem( index );
    }

    protected void perform( boolean undo )
    {
        if( undo )
        {
            if( adding )
            {
                remove( );
            }
            else
            {
                add( );
            }
        }
        else
        {
            if( adding )
            {
                add( );
            }
            else
            {
                remove( );
            }
        }
    }
    
}
