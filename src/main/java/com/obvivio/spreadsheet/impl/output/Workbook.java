package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.pivot.PivotCaches;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Interface for operating on an entire workbook. A workbook consists of Sheets that can contain
 * any type of data that is supported by Sheets generated from Excel spreadsheets.
 *
 */
public interface Workbook
{
	/**
	 * Gets the default PivotTable style.
	 * @return Default PivotTable style
	 */
	String getDefaultPivotTableStyle();

	/**
	 * Sets the default PivotTable style.
	 * @param style Default PivotTable style
	 */
	void setDefaultPivotTableStyle(String style);

	/**
	 * Gets the default Table style.
	 * @return Default Table style
	 */
	String getDefaultTableStyle();

	/**
	 * Sets the default Table style.
	 * @param style Default Table style
	 */
	void setDefaultTableStyle(String style);

	/**
	 * Sets the active Sheet.
	 *
	 * @param sheet Sheet to set as the active Sheet.
	 */
	void setActiveSheet(Sheet sheet);

	/**
	 * Gets the active sheet.
	 * @return Active sheet
	 */
	Sheet getActiveSheet();

	/**
	 * Sets an option for whether to display drawing objects.
	 * @param option Display option for drawing objects
	 */
	void setDisplayDrawingObjects(DisplayDrawingObjects option);

	/**
	 * Gets the workbook Names collection. Names can include constants, ranges, or formulas.
	 * Default names *.Print_Area and *.Autofilter can be used to determine which
	 * ranges of cells are printed on a page or are included in an AutoFilter.
	 * @return Names in a Sheet
	 */
	Names getNames();

	/**
	 * Gets the collection of cached PivotTable definitions.
	 * @return PivotTable caches
	 */
	PivotCaches getPivotCaches();

	/**
	 * Gets a list of connections used by external data queries.
	 * @return Connections to external data sources
	 */
	Connections getConnections();


	/**
	 * Determines whether to use displayed values when calculating values.
	 * @param precisionAsDisplayed If set to <code>true</code> the precision of the data is truncated to the precision displayed in the cell
	 */
	void setPrecisionAsDisplayed(boolean precisionAsDisplayed);

	/**
	 * Protects elements of a workbook.
	 * @param protectStructure If true, Sheet icons cannot be moved to a new Sheet
	 */
	void setProtectStructure(boolean protectStructure);

	/**
	 * Protects elements of a workbook.
	 * @param protectWindows If true, the Window option is not available in the workbook
	 */
	void setProtectWindows(boolean protectWindows);

	/**
	 * Sets the option of whether the workbook should be opened as read only.
	 * @param readOnlyRecommended Indicates whether the workbook should be opened as read only
	 */
	void setReadOnlyRecommended(boolean readOnlyRecommended);

	/**
	 * Sets whether Excel should save external linked values when saving a new spreadsheet.
	 * @param saveLinkValues If <code>true</code>, save values from linked documents when saved in a new spreadsheet
	 */
	void setSaveLinkValues(boolean saveLinkValues);

	/**
	 * Gets all sheets.
	 * @return All sheets
	 */
	Sheets getSheets();

	/**
	 * Sets whether to update formula references to workbook sheets and defined names.
	 * @param updateLinks Setting for updating links to workbook sheets and defined names
	 */
	void setUpdateLinks(UpdateLinks updateLinks);

	/**
	 * Gets the WorkbookView object, which corresponds to attributes of the <code>workbookView</code>
	 * element in OOXML.
	 * @return Properties of a Workbook that corresponds to the workbookView element in XLSX
	 */
	WorkbookView getWorkbookView();

	/**
	 * Determines if the file is reserved for write access.
	 * @return Name of the user who has reserved the file for write access, or null if the file is not reserved
	 */
	String writeReservedBy();

	/**
	 * Closes the Workbook.
	 * @throws IOException Error closing Workbook
	 */
	void close() throws IOException;

	/**
	 * Saves the workbook to a file.
	 *
	 * @param file Output file location
	 * @param format Format to save the file
	 * @throws IOException Error saving to a file
	 */
	void save(File file, FileFormat format) throws IOException;

	/**
	 * Saves the workbook to a file with the specified properties.
	 * @param file Output file location
	 * @param format Format to save the file
	 * @param props File format properties to use when saving the file
	 * @throws IOException Error saving to a file
	 */
	void save(File file, FileFormat format, Properties props)
		throws IOException;

	/**
	 * Saves the workbook to an output stream.
	 * @param stream Output stream to write to
	 * @param format Format to save the file
	 * @throws IOException Error write to output stream
	 */
	void save(OutputStream stream, FileFormat format) throws IOException;

	/**
	 * Saves the workbook to an output stream with the specified properties.
	 * @param stream Output stream to write to
	 * @param format Format to save the file
	 * @param props File format properties to use when saving the file
	 * @throws IOException Error write to output stream
	 */
	void save(OutputStream stream, FileFormat format, Properties props)
		throws IOException;

	/**
	 * Saves the current workbook and all the data subsequently added from
	 * the time this method is called. The method also flushes the data
	 * written to the disk so as to minimize memory consumption.
	 *
	 * @param file Output file location
	 * @param format Format to save the file
	 * @param props File format properties to use when saving the file
	 * @param interval Interval in number of rows of data written between each flush to
	 *        disk should occur.
	 * @throws IOException If it writes/flushes any I/O error.
	 *
	 */
	void activateIncrementalSave( File file, FileFormat format, Properties props, int interval ) throws IOException;

	/**
	 * Saves the current workbook and all the data subsequently added from
	 * the time this method is called. The method also flushes the data
	 * written to the disk so as to minimize memory consumption.
	 *
	 * @param stream Output stream to write to
	 * @param format Format to save the file
	 * @param props File format properties to use when saving the file
	 * @param interval Interval in number of rows of data written between each flush to
	 *        disk should occur.
	 * @throws IOException If it writes/flushes any I/O error.
	 *
	 */
	void activateIncrementalSave( OutputStream stream, FileFormat format, Properties props, int interval ) throws IOException;

	/**
	 * If the workbook is also generated in the specified format,
	 * This method returns true. For example if you are generating
	 * the output in excel 97 format, this method will return
	 * true is Excel97 was passed as value of the argument
	 * @param format File format to check
	 * @return True if chunk of data can be pushed out to output stream
	 */
	boolean canIncrementalSave(FileFormat format);

	/**
	 * Flushes the content to disk.
	 * @throws IOException Error calling flush on output stream
	 */
	void flush() throws IOException;


	/**
	 * Constructs the properties corresponding to the FileFormat provided.
	 *
	 * Users of the API can programmatically wire the properties about IO
	 * operation.
	 * @param format File format whose properties are constructed
	 * @return Properties corresponding to the FileFormat provided.
	 */
	Properties getFileFormatProperties( FileFormat format );

	/**
	 * Applies a theme to the workbook.
	 * @param themeFile A fully qualified path to a theme file
	 */
	void applyTheme( String themeFile );

	/**
	 * Gets the Styles object, which corresponds to attributes of the <code>styleSheet</code>
	 * element in OOXML.
	 * @return Styles defined in XLSX
	 */
	Styles getStyles();

	/**
	 * Gets the TableStyles.
	 * @return Collection TableStyles
	 */
	TableStyles getTableStyles();

	/**
	 * Gets the document properties of the Workbook.
	 * @return Workbook document properties
	 */
	DocumentProperties getDocumentProperties();

	/**
	 * Sets the optimization option, which can be used to configure file output.
	 * @param optimization Optimization option
	 */
	void setOptimization(Optimization optimization);

	/**
	 * If Optimization is APPLICATION_CONTROLLED then
	 * when Emitter finishes writing the workbook to disk,
	 * it destroys all the resources by calling destory method
	 * on this object. For all other optimization modes of
	 * Emitter, this method is a no op.
	 * @param destroyDataOnWrite Flush the content to disk when data is complete
	 */
	void setDestroyDataOnWrite(boolean destroyDataOnWrite);

	/**
	 * Gets the optimization strategy for this workbook.
	 * @return Optimization strategy for this workbook
	 */
	Optimization getOptimization();

	/**
	 * Indicates whether the data is destroyed once the Emitter has
	 * finished writing the workbook to disk.
	 * @return Flag indicating whether to destroy data written to disk
	 */
	boolean isDestroyDataOnWrite();

	/**
	 *
	 * @param temporaryFileLocation File location of temporary objects, file based optimization option
	 */
	void setTemporaryFileLocation(File temporaryFileLocation);

	/**
	 * @return File location used for temporary objects, file based optimization option
	 */
	File getTemporaryFileLocation();

	/**
	 * When optimization is set to APPLICATION_CONTROLLED, this method can be
	 * called to destroy all the resources allocated by the workbook.
	 */
	void destroy();

	/**
	 * This method is used to set the maximum threshold of bytes of memory a workbook can
	 * allocate actively. It is during writing workbook to a Disk, this threshold is
	 * enforced to obtain maximum memory optimization. Users of this API can for example
	 * make application specific estimates of the content, number and size style of
	 * different objects, formulas etc and specify an optimum value of memory.
	 * @param size Memory threshold to set
	 */
	void setMemoryThreshhold( long size );
}
