package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.Sheet;

/**
 * Removes a sheet from its group: the removal form of AddNewSheetRecord, whose undo adds
 * a new one of the same name back at the same index.
 */
class RemoveSheetRecord extends AddNewSheetRecord
{

    /**
     * Package-private, so only code in the activity package builds this record.
     */
    RemoveSheetRecord( Sheet sheet )
    {
        super( sheet );
    }

}
