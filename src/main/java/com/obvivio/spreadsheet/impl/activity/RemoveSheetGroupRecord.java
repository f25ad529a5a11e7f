package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

/**
 * Removes a sheet group from its parent: the removal form of AddNewSheetGroupRecord, whose undo adds
 * a new one of the same name back at the same index.
 */
class RemoveSheetGroupRecord extends AddNewSheetGroupRecord
{

    /**
     * The parent's one-argument constructor is its removal form.
     */
    RemoveSheetGroupRecord( SheetGroup sheetGroup )
    {
        super( sheetGroup );
    }

}
