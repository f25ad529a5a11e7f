/*
 * Static entry point for a report run: it hands the root book group to a new RunConverter, which
 * runs and converts it. The private constructor keeps callers from creating instances.
 */
package com.obvivio.spreadsheet.impl.run;

import com.obvivio.spreadsheet.impl.report.data.ParseException;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;

import java.io.IOException;
import java.sql.SQLException;

public class PackageFactory {
    private PackageFactory() {}
    
    static {
        new PackageFactory();
    }
    
    public static void runAndConvert(BookGroup rootBookGroup) throws SQLException, ClassNotFoundException, IOException, IllegalStateException, ParseException {
        RunConverter converter = new RunConverter();
        converter.runAndConvert(rootBookGroup);
    }
}
