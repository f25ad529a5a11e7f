/*
 * Entry points that change one book group through the report's activity stack. Each method builds
 * a record and hands it to execute, which runs it and either pushes it onto the undo history or
 * appends it to the open transaction. For additions, the design object the record produced is read
 * back from the record's report context and wrapped in an API object through PackageFactory.
 * Removals return nothing.
 */
package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.api.BookGroupImpl;
import com.obvivio.spreadsheet.impl.api.BookImpl;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

/**
 * Commands for a group of books.
 */

public class BookGroupCommand extends Command
{

    private final BookGroup bookGroup;

    BookGroupCommand( ReportImpl report, BookGroup bookGroup )
    {
        super( report );
        this.bookGroup = bookGroup;
    }
    
    public BookImpl addBook( String name, int index )
    {
        ActivityStack activityStack = getActivityStack( );
        // Named once here, so redo adds the book under the same name.
        name = NameCommand.autoName( name, "Book", NameCommand.getNames( bookGroup, null ) );
        SimpleRecord record = new AddNewBookRecord( bookGroup, name, index );
        activityStack.execute( record );
        
        // Read only after execute, because add sets the report context while the record runs; a
        // later redo replaces it with the newly created book.
        SheetGroup reportContext = (SheetGroup) record.getReportContext( );        
        return com.obvivio.spreadsheet.impl.api.PackageFactory.createBook( getReport( ), reportContext );
    }
    
    public BookGroupImpl addBookGroup( String name, int index )
    {
        ActivityStack activityStack = getActivityStack( );
        // A null or empty name keeps the one the design generates.
        NameCommand.checkUnique( name, NameCommand.getNames( bookGroup, null ) );
        SimpleRecord record = new AddNewBookGroupRecord( bookGroup, name, index );
        activityStack.execute( record );
        
        BookGroup reportContext = (BookGroup) record.getReportContext( );        
        return com.obvivio.spreadsheet.impl.api.PackageFactory.createBookGroup( getReport( ), reportContext );
    }

    public void removeBook( SheetGroup book )
    {
        ActivityStack activityStack = getActivityStack( );
        activityStack.execute( new RemoveBookRecord( book ) );
    }

    public void removeBookGroup( BookGroup bookGroup )
    {
        ActivityStack activityStack = getActivityStack( );
        // The parameter hides the bookGroup field, so the group removed is the one passed in, not
        // the group this command was built for.
        activityStack.execute( new RemoveBookGroupRecord( bookGroup ) );
    }
    
}
