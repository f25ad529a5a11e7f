/*
 * Provides static factory methods that build the writer for a pivot cache definition part and the
 * writer for a pivot table part, each bound to the workbook writer. The class cannot be
 * instantiated, and the cache writer's constructor is package-private, so outside code creates it
 * through here.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot.ooxml;

import com.obvivio.spreadsheet.impl.output.emitter.ooxml.WorkbookWriter;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotTableImpl;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation(excludePublicClassTest = true)
public class PackageFactory
{
    // Hidden default constructor
    private PackageFactory( )
    {
    }

    public static PivotCacheDefinitionWriter createPivotCacheDefinitionWriter(
            PivotCacheImpl pivotCache, WorkbookWriter workbookWriter )
    {
        return new PivotCacheDefinitionWriter( pivotCache, workbookWriter );
    }
    
    public static PivotTableWriter createPivotTableWriter(
            PivotTableImpl pivotTable, WorkbookWriter workbookWriter )
    {
        return new PivotTableWriter( pivotTable, workbookWriter );
    }
}
