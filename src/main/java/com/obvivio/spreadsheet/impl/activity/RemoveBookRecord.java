package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

/**
 * Removes a book from its book group: the removal form of AddNewBookRecord, whose undo adds
 * a new one of the same name back at the same index.
 */
class RemoveBookRecord extends AddNewBookRecord
{

    /**
     * The parent's one-argument constructor is its removal form.
     */
    RemoveBookRecord( SheetGroup book )
    {
        super( book );
    }

}
