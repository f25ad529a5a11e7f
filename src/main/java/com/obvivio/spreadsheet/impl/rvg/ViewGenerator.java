package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.output.FileFormat;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;

import java.io.File;

/**
 * Report view generator which takes report information and produces 
 * spreadsheet documents.
 */
public interface ViewGenerator {

    /**
     * Writes each book in the book group as a workbook file under the given directory, in the
     * given format.
     */
    public void viewReport(BookGroup bookGroup, File file, FileFormat format) throws Exception;

}
