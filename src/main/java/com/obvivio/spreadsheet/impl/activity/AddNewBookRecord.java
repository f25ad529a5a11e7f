/*
 * Undoable record that inserts a named book at an index in a BookGroup or takes one out, depending
 * on which constructor built it. perform picks add or remove from the adding flag and inverts that
 * choice when undoing. add keeps the SheetGroup returned by addItem as the report context, which
 * BookGroupCommand reads after execution to wrap the new book.
 */
package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

/**
 * Adds a new book into a given book group. Used in the activity stack.
 */

class AddNewBookRecord extends SimpleRecord
{
    
    private final boolean adding;
    private final BookGroup parent;
    private final String name;
    private final int index;
    
    AddNewBookRecord( BookGroup parent, String name, int index )
    {
        this.adding = true;
        this.parent = parent;
        this.name = name;
        this.index = index;
    }
    
    /**
     * Removal form: the assert requires a book, and its parent, name and index are captured first
     * so that an undo reinserts it in place.
     */
    protected AddNewBookRecord( SheetGroup book )
    {
        assert book.isBook( );
        
        this.adding = false;
        this.parent = book.getParentBookGroup( );
        this.name = book.getName( );
        this.index = parent.indexOf( book );
        setReportContext( book );
    }
    
    private void add( )
    {
        setReportContext( parent.addItem( name, index ) );
    }
    
    private void remove( )
    {
        SheetGroup reportContext = (SheetGroup) getReportContext( );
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
