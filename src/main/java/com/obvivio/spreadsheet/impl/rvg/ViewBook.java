package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

import java.util.HashMap;

/**
 * Book based generation of view data.
 * <br/>ViewBooks are 'bindable' elements as opposed to ViewSheets and thus get their own name.
 */
final class ViewBook extends SheetGroupBurstHolder {

    private final HashMap<Sheet,Integer> sheetNameMap = new HashMap<Sheet,Integer>();
    private final String name;
    private final BookGroupBurst containingBurst;

    /**
     * Construct a ViewBook.
     * 
     * @param containingBurst the parent BookGroupBurst.
     * @param group the design sheet group for this ViewBook.
     * @param name the name of this ViewBook.
     * @param query the query of this ViewBook.
     */
    ViewBook(BookGroupBurst containingBurst, SheetGroup group, String name, ViewQuery query)
        throws ClassNotFoundException {
        // A book has no enclosing view book of its own; passing null here is offset by overriding
        // getViewBook to return this.
        super(null, containingBurst, group, query);
        assert group.isBook();
        this.name = name;
        this.containingBurst = containingBurst;
    }

    String getName() {
        return name;
    }

    /**
     * Numbers start at 1 per design sheet: a sheet named "Data" yields "Data1", then "Data2".
     * Counters are per book.
     */
    String getNextSheetName(Sheet designSheet) {
        Integer number = sheetNameMap.get(designSheet);
        if (number == null) {
            number = 1;
        }
        sheetNameMap.put(designSheet, number + 1);
        return designSheet.getName() + number;
    }

    @Override
    ViewBook getViewBook() {
        return this;
    }

    BookGroupBurst getContainingBurst() {
        return containingBurst;
    }

}
