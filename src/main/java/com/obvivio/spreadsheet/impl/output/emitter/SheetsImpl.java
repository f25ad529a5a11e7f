/*
 * Keeps a workbook's sheets, worksheets and chart sheets alike, in one ordered list whose order is
 * the sheet order, and builds new sheets against the shared WorkbookImpl. Additions append at the
 * end, move reorders in place and remove drops an entry. Lookups by position are zero-based and
 * lookups by name scan the list ignoring case. destroy passes through to every sheet in turn.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Sheet;
import com.obvivio.spreadsheet.impl.output.Sheets;
import com.obvivio.spreadsheet.impl.output.charts.Chart2D;
import com.obvivio.spreadsheet.impl.output.charts.Chart3D;
import com.obvivio.spreadsheet.impl.output.charts.Factory;

import java.util.ArrayList;
import java.util.Iterator;

public class SheetsImpl implements Sheets
{
    private final WorkbookImpl workbook;
    /**
     * Both get overloads cast elements to SheetImpl, so everything added here must be one.
     */
    private ArrayList<Sheet> sheets = new ArrayList<Sheet>();

    SheetsImpl( WorkbookImpl workbook )
    {
        this.workbook = workbook;
    }
    
    /**
     * Zero-based; an idx outside 0..getCount()-1 throws the list's IndexOutOfBoundsException.
     */
    public SheetImpl get( int idx )
    {
        return (SheetImpl)sheets.get( idx );
    }
    
    /**
     * Linear search, ignoring case as spreadsheet programs compare sheet names; the first sheet
     * with that name wins and null means no match. A sheet with a null name would throw here.
     */
    public SheetImpl get( String name )
    {
        for( Sheet sheet : sheets )
        {
            if( sheet.getName().equalsIgnoreCase( name ) )
                return (SheetImpl)sheet;
        }
        return null;
    }
    
    public int getCount()
    {
        return sheets.size();
    }
    
    public WorksheetImpl addWorksheet( String sheetName )
    {
        // A null or empty name takes the first free "SheetN" counting from 1: with Sheet1 and
        // Sheet2 present the loop tries Sheet2, then Sheet3, and uses Sheet3. Because get ignores
        // case, an existing "sheet1" also counts as taken. A non-empty name is not checked against
        // existing sheets, so duplicates can be added.
        if( sheetName == null || sheetName.length()==0 )
        {
            sheetName = "Sheet1";
            for( int i=2; get( sheetName )!=null; i++ )
                sheetName = "Sheet"+i;
        }
        // Logging sits inside assert, so it runs only when assertions are enabled.
        assert( APILogger.logMethod(this,"addWorksheet", sheetName) );
        WorksheetImpl worksheet = new WorksheetImpl( workbook, sheetName );
        sheets.add( worksheet );
        return worksheet;
    }
    
    public WorksheetImpl addWorksheet()
    {
        return addWorksheet( null );
    }
    
    public ChartSheetImpl addChart2D( String sheetName )
    {
        // Unlike addWorksheet, the name is not defaulted; the chart is given the same name as its
        // sheet, null included.
        assert( APILogger.logMethod(this,"addChart2D", sheetName) );
        ChartSheetImpl chartSheet = new ChartSheetImpl( workbook, sheetName );
        Chart2D chart2D = Factory.createChart2D(chartSheet);
        chart2D.setName( sheetName );
        chartSheet.setChart( chart2D );
        sheets.add( chartSheet );
        return chartSheet;
    }

    public ChartSheetImpl addChart3D( String sheetName )
    {
        assert( APILogger.logMethod(this,"addChart3D", sheetName) );
        ChartSheetImpl chartSheet = new ChartSheetImpl( workbook, sheetName );
        Chart3D chart3D = Factory.createChart3D(chartSheet);
        chart3D.setName( sheetName );
        chartSheet.setChart( chart3D );
        sheets.add( chartSheet );
        return chartSheet;
    }

    public int indexOf( Sheet sheet )
    {
        return sheets.indexOf( sheet );
    }
    
    public void move( Sheet sheet, int destIdx )
    {
        // destIdx is checked against the current range before the sheet is taken out, then
        // inserted into the shorter list. Example: [A,B,C], move(A,2) removes A to give [B,C],
        // then adds at 2 to give [B,C,A].
        ArgumentCheck.checkMinMax( "newIndex", destIdx, 0, sheets.size()-1 );
        int idx = indexOf( sheet );
        if( idx < 0 )
        {
            throw new IllegalArgumentException("The specified sheet does not exist in the collection");
        }
        sheets.remove( idx );
        sheets.add( destIdx, sheet );
    }
    
    /**
     * Matches with equals; a sheet that is not in the list is ignored, and the removed sheet is
     * not destroyed here.
     */
    public void remove( Sheet sheet )
    {
        sheets.remove( sheet );
    }
    
    public Iterator<Sheet> iterator()
    {
        // The list's own iterator, so its remove changes this collection.
        return sheets.iterator();
    }
    

    /**
     * Sheets stay in the list after being destroyed.
     */
    public void destroy()
    {
        for( Sheet worksheet : sheets )
        {
            worksheet.destroy();
        }
    }
}
