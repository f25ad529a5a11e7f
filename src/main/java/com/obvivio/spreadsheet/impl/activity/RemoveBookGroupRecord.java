package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.BookGroup;

/**
 * Removes a book group from its parent: the removal form of AddNewBookGroupRecord, whose undo adds
 * a new one of the same name back at the same index.
 */
class RemoveBookGroupRecord extends AddNewBookGroupRecord
{

    /**
     * The parent's one-argument constructor is its removal form.
     */
    RemoveBookGroupRecord( BookGroup bookGroup )
    {
        super( bookGroup );
    }

}
