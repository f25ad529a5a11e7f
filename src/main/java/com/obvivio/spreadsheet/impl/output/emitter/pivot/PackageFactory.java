package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.Workbook;
import com.obvivio.spreadsheet.impl.output.Worksheet;
import com.obvivio.spreadsheet.impl.output.pivot.PivotCaches;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTables;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Creates pivot table sub-elements.
 * <p>
 * Intended for use by classes inside the package. Methods created should return the most
 * abstract interface type possible that provides full access to use the class in context.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class PackageFactory
{
    /**
     * hidden constructor
     */
    private PackageFactory()
    {
    }
    /**
     * Creates a new PivotCaches object for a workbook.
     * @param workbook A ExcelWriter Workbook object.
     * @return A PivotCaches interface that contains all PivotCache objects for the workbook. 
     */
    public static PivotCaches createPivotCaches(Workbook workbook)
    {
        // Returns only the PivotCaches interface so callers do not rely on the class behind it.
        return new PivotCachesImpl(workbook);
    }
    
    /**
     * Creates a new PivotTables object containing all the pivot tables for a worksheet.
     * @param worksheet A ExcelWriter Worksheet containing data for the pivot tables. 
     * @return A PivotTables object whose pivot tables are created from the data in worksheet. 
     */
    public static PivotTables createPivotTables(Worksheet worksheet)
    {
        // Returns only the PivotTables interface, built from the given worksheet's data.
        return new PivotTablesImpl(worksheet);
    }
}
