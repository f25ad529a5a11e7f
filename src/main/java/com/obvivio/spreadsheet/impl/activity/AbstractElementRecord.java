/*
 * Activity record base that carries a ReportContext, which subclasses set and read; the field
 * stays null until setReportContext is called.
 */
package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.ReportContext;

abstract class AbstractElementRecord extends ActivityRecord
{

    private ReportContext reportContext;
    
    void setReportContext( ReportContext context )
    {
        this.reportContext = context;
    }
    
    ReportContext getReportContext( )
    {
        return reportContext;
    }

}
