/*
 * Undoable record that adds a book group to a parent BookGroup at an index, or removes one, and
 * reverses that on undo. The constructor used fixes the adding flag, which decides the forward
 * action in perform, and the undo flag swaps it. add stores the new group as the report context
 * and remove takes out the child at the saved index, so both directions act on the same position.
 */
package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.BookGroup;

public class AddNewBookGroupRecord extends SimpleRecord
{

    private final boolean adding;
    private final BookGroup parent;
    private String name;
    private final int index;
    
    AddNewBookGroupRecord( BookGroup parent, String name, int index )
    {
        this.adding = true;
        this.parent = parent;
        this.name = name;
        this.index = index;
    }
    
    /**
     * Removal form: captures the group's parent, name and position before anything changes, so
     * that undoing the removal recreates the group at the same index under the same name.
     */
    protected AddNewBookGroupRecord( BookGroup bookGroup )
    {
        this.adding = false;
        this.parent = bookGroup.getParent( );
        this.name = bookGroup.getName( );
        this.index = parent.indexOf( bookGroup );
        setReportContext( bookGroup );
    }
    
    private void add( )
    {
        BookGroup newGroup = parent.addGroup( index );
        // A null or empty name keeps the generated one, which a redo then sets again.
        if( name == null || name.isEmpty( ) )
        {
            name = newGroup.getName( );
        }
        newGroup.setName( name );
        setReportContext( newGroup );
    }
    
    private void remove( )
    {
        BookGroup reportContext = (BookGroup) getReportContext( );
        parent.removeGroup( index );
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
