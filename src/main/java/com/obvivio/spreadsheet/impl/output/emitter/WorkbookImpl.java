/*
 * Holds one workbook's sheets, styles, names, caches and settings, and writes them out as an
 * Office Open XML package or as CSV files through format-specific package writers. Saving works in
 * one of two ways: a one-shot save that builds a writer, finishes it and optionally destroys sheet
 * data, or an incremental save where activateIncrementalSave keeps a writer that flush and close
 * later drive. The two cannot be mixed, since a normal save is refused once a writer is held.
 * calculateOptimization lets sheets release memory by truncating or flushing their data once their
 * combined usage passes a threshold.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.ooxml.writer.DocumentWriter;
import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BuiltInStyle;
import com.obvivio.spreadsheet.impl.output.Connections;
import com.obvivio.spreadsheet.impl.output.DisplayDrawingObjects;
import com.obvivio.spreadsheet.impl.output.DocumentProperties;
import com.obvivio.spreadsheet.impl.output.FileFormat;
import com.obvivio.spreadsheet.impl.output.Optimization;
import com.obvivio.spreadsheet.impl.output.Sheet;
import com.obvivio.spreadsheet.impl.output.UpdateLinks;
import com.obvivio.spreadsheet.impl.output.Workbook;
import com.obvivio.spreadsheet.impl.output.emitter.util.ValueFormat;
import com.obvivio.spreadsheet.impl.output.pivot.PivotCaches;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WorkbookImpl implements Workbook
{
	
	private final SheetsImpl			 sheets;
	private final WorkbookViewImpl		 workbookView;
	private final StylesImpl			 styles;
	private final TableStylesImpl		 tableStyles;
	private final CachedFormat			 defaultFormat;
	/**
	 * Passed with the normal style to build defaultFormat in the constructor.
	 */
	private final FormatCache			 formatCache		  = new FormatCache();
	private final NamesImpl				 names				  = new NamesImpl();
	/**
	 * Declared before sharedFormulaCache because that field's initializer takes this cache, and
	 * Java runs field initializers in declaration order.
	 */
	private final FlushableStringCache	 stringCache		  = new FlushableStringCache();
	private final SharedFormulaCache	 sharedFormulaCache	  = new SharedFormulaCache( stringCache );
	private final DocumentProperties	 documentProperties	  = new DocumentPropertiesImpl();
	/**
	 * Maps a format code to its compiled formatter, so each distinct code is compiled once per
	 * workbook.
	 */
	private final HashMap<String, ValueFormat> formatMap    = new HashMap<String, ValueFormat>();
	/**
	 * Book name to 1-based id, filled by addExternalBookReference.
	 */
	private final HashMap<String, Integer>	 externalBookReferences = new HashMap<String, Integer>();

	private PivotCaches					pivotCaches;
	private Connections					connections;
	/**
	 * Non-null only after activateIncrementalSave with the Open XML format; its presence blocks a
	 * normal save.
	 */
	private DocumentWriter				flushableWriter;
	/**
	 * Set only by the File overload of activateIncrementalSave, so close closes streams this class
	 * opened itself and leaves caller-supplied streams open.
	 */
	private OutputStream				flushingOutputStream;
	/**
	 * Defaults to false until setPrecisionAsDisplayed is called.
	 */
	private boolean						precisionAsDisplayed = false;
	private String						defaultTableStyle	 = "TableStyleMedium9";
	private String						defaultPivotTableStyle = "PivotStyleLight16";
	private TextWidthCalculator			textWidthCalculator;
	private boolean						bDestroyOnWrite = false;
	private Optimization				eOptimization = null;
	private File						m_fTempDir = null;
	/**
	 * Bytes in use before construction as measured by logMemory, or -1 when FINEST logging was
	 * off; save subtracts it to report workbook memory.
	 */
	private final long					lStartMemory;
	
	WorkbookImpl( )
	{
		// Measured first so the baseline excludes the objects built below.
		lStartMemory = logMemory("Before Workbook Creation");
		this.workbookView = new WorkbookViewImpl( this );
		this.sheets = new SheetsImpl( this );
		this.styles = new StylesImpl( this );
		this.tableStyles = new TableStylesImpl( this );
		// Styles must exist before this lookup, and the default format depends on the normal style
		// found here.
		StyleImpl normalStyle = styles.getBuiltInStyle( BuiltInStyle.normal );
		assert normalStyle != null : "Normal style not defined";
		this.defaultFormat = CachedFormat.newInstance( formatCache, normalStyle );
	}
	
	public void applyTheme( String filename )
	{
		ArgumentCheck.checkNotNull(  "File name", filename );
	}
	
	public void close( ) throws IOException
	{
		// Finishes the incremental package before its stream is closed, so the writer's remaining
		// output reaches the file.
		if( flushableWriter != null )
		{
			flushableWriter.finish( );
		}
		if ( flushingOutputStream != null )
		{
			flushingOutputStream.close( );
			flushingOutputStream = null;
		}
		if(isDestroyDataOnWrite())
		{
			destroy();
		}
	}

	public SheetImpl getActiveSheet( )
	{
		return workbookView.getActiveSheet( );
	}
	
	public void setActiveSheet( Sheet sheet )
	{
		assert APILogger.logMethod( this, "setActiveSheet", sheet );
		workbookView.setActiveSheet( sheet );
	}

	public NamesImpl getNames( )
	{
		return names;
	}
	
	public PivotCaches getPivotCaches( )
	{
		if ( pivotCaches == null )
		{
			pivotCaches = com.obvivio.spreadsheet.impl.output.emitter.pivot.PackageFactory.createPivotCaches( this );
		}
		return pivotCaches;
	}

	public Connections getConnections( )
	{
		if ( connections == null )
		{
			connections = new ConnectionsImpl( this );
		}
		return connections;
	}
	
	public SheetsImpl getSheets( )
	{
		return sheets;
	}
	
	public WorkbookViewImpl getWorkbookView( )
	{
		return workbookView;
	}

	public void save( File file, FileFormat fileFormat ) throws IOException
	{
		save( file, fileFormat, null );
	}
	
	public void save( File file, FileFormat fileFormat, Properties properties )
			throws IOException
	{
		ArgumentCheck.checkNotNull( "File", file );
		checkFileFormatForSave( fileFormat );

		// CSV writes one file per sheet, each named from the target name with the sheet name
		// inserted before the extension.
		if ( fileFormat == FileFormat.commaSeparatedValues )
		{
			Properties props = new Properties( );
			props.put( "textDelimiter", "\"" );
			
			SheetImpl activeSheet = getActiveSheet();
			SheetsImpl sheets = getSheets();
			// Sheet data is released only once all sheet files are written.
			boolean bDestroy = isDestroyDataOnWrite();
			for ( Sheet sheet : sheets )
			{
				String fileName = file.getName( );
				int position = fileName.lastIndexOf( '.' );
				String fileBaseName = sheet.getName();
				// With no dot the sheet name is appended, so "report" and sheet "Data" give
				// "report.Data"; "report.csv" gives "report.Data.csv".
				if (position == -1)
				{
					fileName = fileName + "." + fileBaseName ;
				}
				else
				{
					fileName = fileName.substring( 0, position ) + "." + fileBaseName + fileName.substring( position );
				}
				// Placed in the same directory as the requested file.
				File sheetFile = new File( file.getParentFile(), fileName );
				FileOutputStream fos = new FileOutputStream( sheetFile );
				BufferedOutputStream outputStream = new BufferedOutputStream( fos );
				setActiveSheet(sheet);
				// Cleared so the nested save does not destroy sheet data while later sheets still
				// need writing; the finally block restores the caller's setting.
				bDestroyOnWrite = false;
				try
				{
					save( outputStream, fileFormat, props );
				}
				finally
				{
					bDestroyOnWrite = bDestroy;
				}
				outputStream.close( );
			}
			// Restores the sheet that was active before the loop.
			setActiveSheet(activeSheet);
			if(isDestroyDataOnWrite())
			{
				destroy();
			}
		}
		else
		{
			FileOutputStream fos = new FileOutputStream( file );
			BufferedOutputStream outputStream = new BufferedOutputStream( fos );
			save( outputStream, fileFormat, properties );
			outputStream.close( );
		}
	}
	
	public void save( OutputStream os, FileFormat fileFormat ) throws IOException
	{
		save( os, fileFormat, null );
	}
	
	public void save( OutputStream os, FileFormat fileFormat,
			Properties properties )
			throws IOException
	{
		ArgumentCheck.checkNotNull( "OutputStream", os );
		long lMemory = logMemory("Before Writing");

		// Positive only when FINEST logging measured memory, since logMemory returns -1 otherwise.
		if (lMemory > 0)
		{
			s_logger.finest( "Memory used storing workbook : " + formatSize( lMemory - lStartMemory ) );
		}
		checkFileFormatForSave( fileFormat );
		// The incremental writer already owns the output, so a second package cannot be written
		// alongside it.
		if ( flushableWriter != null )
		{
			throw new IllegalStateException( "Incremental save has been activated.  Normal save not possible." );
		}
		if ( fileFormat == FileFormat.openXMLWorkbook )
		{
			// The writer is created and finished at once; the stream is left open for the caller.
			DocumentWriter writer = com.obvivio.spreadsheet.impl.output.emitter.ooxml.PackageFactory.createPackageWriter( os, this, properties );
			writer.finish( );
		}
		else if ( fileFormat == FileFormat.commaSeparatedValues )
		{
			com.obvivio.spreadsheet.impl.output.emitter.csv.PackageFactory.createPackageWriter( os, this, properties ).finish( );
		}
		
		lMemory = logMemory("After Writing");

		if (lMemory > 0)
		{
			s_logger.finest( "Memory used storing workbook and writing : " + formatSize( lMemory - lStartMemory ) );
		}
		
		// Frees sheet data after writing when destroy-on-write is set.
		if(isDestroyDataOnWrite())
		{
			destroy();
		}
	}
	
	public void activateIncrementalSave(File file, FileFormat fileFormat,
			Properties properties, int cacheSize)
			throws IOException
	{
		ArgumentCheck.checkNotNull( "File", file );
		checkFileFormatForIncrementalSave( fileFormat );
		// Opened here and kept in flushingOutputStream so close can close it.
		flushingOutputStream = new BufferedOutputStream( new FileOutputStream( file ) );
		activateIncrementalSave(flushingOutputStream, fileFormat,
				properties, cacheSize);
	}

	public void activateIncrementalSave( OutputStream os,
			FileFormat fileFormat, Properties properties, int cacheSize )
			throws IOException
	{
		ArgumentCheck.checkNotNull( "OutputStream", os );
		checkFileFormatForIncrementalSave( fileFormat );
		// The check above admits only Open XML, so this branch always runs.
		if ( fileFormat == FileFormat.openXMLWorkbook )
		{
			flushableWriter = com.obvivio.spreadsheet.impl.output.emitter.ooxml.PackageFactory.createPackageWriter( os, this, properties );
			// Caps the shared string cache at the caller's size.
			stringCache.setMaxSize( cacheSize );
		}
	}
	
	private void checkFileFormatForIncrementalSave( FileFormat fileFormat )
	{
		ArgumentCheck.checkNotNull( "FileFormat", fileFormat );
		if ( !canIncrementalSave( fileFormat ) )
		{
			throw new IllegalArgumentException(
					"The file format ("
							+ fileFormat
							+ ") "
							+ "does not support incremental saving." );
		}
	}
	
	private void checkFileFormatForSave( FileFormat fileFormat )
	{
		ArgumentCheck.checkNotNull( "FileFormat", fileFormat );
		if ( fileFormat != FileFormat.openXMLWorkbook && fileFormat != FileFormat.commaSeparatedValues )
		{
			throw new IllegalArgumentException(
					"The file format ("
							+ fileFormat
							+ ") "
							+ "is not supported." );
		}
	}

	/**
	 * Only Open XML supports incremental saving.
	 */
	public boolean canIncrementalSave( FileFormat fileFormat )
	{
		if ( fileFormat == FileFormat.openXMLWorkbook )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void flush( ) throws IOException
	{
		if ( flushableWriter == null )
		{
			throw new IllegalStateException( "Not flushable.  " + "Incremental save has not been activated." );
		}
		// The writer flushes before the string cache, in that order.
		flushableWriter.flush();
		stringCache.flush();
	}

	public Properties getFileFormatProperties( FileFormat fileFormat )
	{
		checkFileFormatForSave( fileFormat );
		// Each supported format supplies its own default property set for the writer.
		if ( fileFormat == FileFormat.openXMLWorkbook )
		{
			return com.obvivio.spreadsheet.impl.output.emitter.ooxml.PackageFactory.createDocumentProperties();
		}
		else if ( fileFormat == FileFormat.commaSeparatedValues )
		{
			return com.obvivio.spreadsheet.impl.output.emitter.csv.PackageFactory.createDocumentProperties();
		}

		return null;
	}
	
	public void setDisplayDrawingObjects(
			DisplayDrawingObjects displayDrawingObjects )
	{
		ArgumentCheck.checkNotNull( "DisplayDrawingObjects", displayDrawingObjects );
		assert APILogger.logMethod( this,
				"setDisplayDrawingObjects",
				displayDrawingObjects );
	}
	
	public void setPrecisionAsDisplayed( boolean precisionAsDisplayed )
	{
		assert APILogger.logMethod( this,
				"setPrecisionAsDisplayed",
				precisionAsDisplayed );
		this.precisionAsDisplayed = precisionAsDisplayed;
	}
	
	public void setProtectStructure( boolean structure )
	{
		assert APILogger.logMethod( this,
				"setProtectStructure",
				structure );
	}
	
	public void setProtectWindows( boolean windows )
	{
		assert APILogger.logMethod( this,
				"setProtectWindows",
				windows );
	}
	
	public void setReadOnlyRecommended( boolean readOnlyRecommended )
	{
		assert APILogger.logMethod( this,
				"setReadOnlyRecommended",
				readOnlyRecommended );
	}
	
	public void setSaveLinkValues( boolean saveLinkValues )
	{
		assert APILogger.logMethod( this,
				"setSaveLinkValues",
				saveLinkValues );
	}
	
	public void setUpdateLinks( UpdateLinks updateLinks )
	{
		ArgumentCheck.checkNotNull( "UpdateLinks", updateLinks );
		assert APILogger.logMethod( this, "setUpdateLinks", updateLinks );
	}

	public String writeReservedBy( )
	{
		return null;
	}

	public StylesImpl getStyles( )
	{
		return styles;
	}
	
	public TableStylesImpl getTableStyles( )
	{
		return tableStyles;
	}

	public String getDefaultPivotTableStyle( )
	{
		return defaultPivotTableStyle;
	}
	
	public String getDefaultTableStyle( )
	{
		return defaultTableStyle;
	}
	
	public void setDefaultPivotTableStyle(String defaultPivotTableStyle)
	{
		ArgumentCheck.checkNotNull("DefaultPivotTableStyle",
				defaultPivotTableStyle);
		assert APILogger
				.logMethod(this, "setDefaultPivotTableStyle", defaultPivotTableStyle);
		// A name not registered in the table styles clears the default to null instead of
		// throwing.
		if (tableStyles.get(defaultPivotTableStyle) != null) {
			this.defaultPivotTableStyle = defaultPivotTableStyle;
		} else {
			this.defaultPivotTableStyle = null;
		}
	}
	
	public void setDefaultTableStyle( String defaultTableStyle )
	{
		ArgumentCheck.checkNotNull( "DefaultTableStyle", defaultTableStyle );
		assert APILogger.logMethod( this, "setDefaultTableStyle", defaultTableStyle );
		// As for pivot styles, an unknown name clears the default to null.
		if ( tableStyles.get( defaultTableStyle ) != null )
		{
			this.defaultTableStyle = defaultTableStyle;
		}
		else
		{
			this.defaultTableStyle = null;
		}
	}

	public DocumentProperties getDocumentProperties( )
	{
		return documentProperties;
	}
	
	public void setOptimization(Optimization eValue)
	{
		ArgumentCheck.checkNotNull("Optimization", eValue);
		if(s_logger.isLoggable(Level.CONFIG))
		{
			s_logger.config( "setOptimization(" + eValue + ")" );
		}
		eOptimization = eValue;
	}

	public void setDestroyDataOnWrite(boolean bValue)
	{
		if(s_logger.isLoggable(Level.CONFIG))
		{
			s_logger.config( "setDestroyDataOnWrite(" + bValue + ")" );
		}
		bDestroyOnWrite = bValue;
	}

	/**
	 * Falls back on the first call to the JVM-wide default from the system property and keeps that
	 * value for this workbook.
	 */
	public Optimization getOptimization()
	{
		if(eOptimization == null)
		{
			eOptimization = getDefaultOptimization();
		}
		return eOptimization;
	}
	
	/**
	 * Determine whether any sheets should be truncated or flushed based on the current optimization level
	 * @param sheet the sheet to be excluded from the determination.
	 * @return the current optimization level.
	 */
	public Optimization calculateOptimization(SheetImpl sheet)
	{
		// Memory optimization skips all reclaiming here and just reports the level.
		if(getOptimization() != Optimization.memory)
		{
			int count = getSheets().getCount();
			long memory = 0;
			for(int i = 0; i < count; i++)
			{
				// Total memory reported by every sheet, including the excluded one.
				memory += getSheets().get(i).getMemoryUsed();
			}
			if(memory >= m_lMemoryThreshold)
			{
				// Every sheet except the excluded one truncates its data, and the bytes each
				// returns are subtracted from the running total.
				for(int i = 0; i < count; i++)
				{
					SheetImpl currentSheet = getSheets().get(i);
					if(sheet != currentSheet)
					{
						memory -= currentSheet.truncateData(true);
					}
				}
			}
			// Hybrid mode also flushes sheet data when the total, after truncation, is still at
			// least twice the threshold.
			if(memory >= m_lMemoryThreshold * 2 && getOptimization() == Optimization.hybrid)
			{
				int fileCount = 0;
				// Flushing goes in sheet order and stops below the threshold, or, after ten sheets
				// flushed something, once under twice the threshold. With the 5 MB default and 30
				// MB remaining, sheets flush until the total drops below 5 MB, or, after ten
				// successful flushes, below 10 MB.
				for(int i = 0; i < count && memory >= m_lMemoryThreshold && (fileCount < 10 || memory >= m_lMemoryThreshold * 2); i++)
				{
					SheetImpl currentSheet = getSheets().get(i);
					if(sheet != currentSheet)
					{
						long lFlushsize = currentSheet.flushData();
						// Only flushes that released bytes count toward the ten.
						if(lFlushsize > 0)
						{
							fileCount++;
							memory -= lFlushsize;
						}
					}
				}
			}
		}
		return getOptimization();
	}

	public boolean isDestroyDataOnWrite()
	{
		return bDestroyOnWrite;
	}
	
	/**
	 * Defaults to 5 MB; calculateOptimization compares the summed sheet memory against this value
	 * and against twice this value.
	 */
	private long m_lMemoryThreshold = 5 * s_lMegaByte;

	public void setMemoryThreshhold(	long lThreshhold)
	{
		if(s_logger.isLoggable(Level.CONFIG))
		{
			s_logger.config( "setMemoryThreshhold(" + lThreshhold + ")" );
		}
		m_lMemoryThreshold = lThreshhold;
	}

	public void setTemporaryFileLocation(File fTempDir)
	{
		if(s_logger.isLoggable(Level.CONFIG))
		{
			s_logger.config( "setTemporaryFileLocation(" + fTempDir.getAbsolutePath() + ")" );
		}
		m_fTempDir = fTempDir;
	}
	
	public File getTemporaryFileLocation()
	{
		return m_fTempDir;
	}
	
	public void destroy()
	{
		getSheets().destroy();
	}
	
	public boolean getPrecisionAsDisplayed( )
	{
		return precisionAsDisplayed;		
	}
	
	public CachedFormat getDefaultFormat(  )
	{
		return defaultFormat;
	}

	public FlushableStringCache getStringCache( )
	{
		return stringCache;
	}
	
	public Map<String, Integer> getExternalBookReferences( )
	{
		return externalBookReferences;
	}

	SharedFormulaCache getSharedFormulaCache( )
	{
		return sharedFormulaCache;
	}

	FormatCache getFormatCache( )
	{
		return formatCache;
	}
	
	ValueFormat getValueFormatter( String format_code )
	{
		// Maintain a cache, so that we don't recompile the same pattern multiple times.
		if ( formatMap.containsKey( format_code ) )
		{
			// Returns the formatter compiled on the first request for this code.
			return formatMap.get( format_code );
		}
		else
		{
			ValueFormat formatter = com.obvivio.spreadsheet.impl.output.emitter.util.PackageFactory.createValueFormat( format_code );
			formatMap.put( format_code, formatter );
			return formatter;
		}
	}
	
	int addExternalBookReference( String bookName )
	{
		Integer bookId = externalBookReferences.get( bookName );
		if ( bookId == null )
		{
			// Ids are 1-based in first-use order: "a" then "b" get 1 and 2, and asking for "a"
			// again returns 1. This holds while entries are only added here.
			bookId = externalBookReferences.size( ) + 1;
			externalBookReferences.put( bookName, bookId );
		}
		return bookId;
	}	
	
	TextWidthCalculator getTextWidthCalculator( )
	{
		if ( textWidthCalculator == null )
		{
			// Built lazily from the normal style's font, so it reflects that font as it was on the
			// first call.
			FontImpl font = getStyles( ).getBuiltInStyle( BuiltInStyle.normal ).getFont( );
			textWidthCalculator = new TextWidthCalculator( font );
		}
		return textWidthCalculator;
	}

	
	
	private static final Logger s_logger = Logger.getLogger("com.obvivio.spreadsheet.impl.output.emitter.Workbook");
	private static final long s_lKiloByte = 1024;
	private static final long s_lMegaByte = s_lKiloByte * 1024;
	private static final long s_lGigaByte = s_lMegaByte * 1024;
	
	/**
	 * Measures heap only when FINEST is enabled, then forces repeated garbage collection and
	 * sleeps six seconds in total so the figure reflects live objects. It returns total minus free
	 * heap bytes, or -1 when FINEST is off.
	 */
	private static long logMemory(String sDescription)
	{
		if(s_logger.isLoggable(Level.FINEST))
		{
			System.gc();
			System.gc();
			System.gc();
			
			try
			{
				Thread.sleep(2000);
			}
			catch (InterruptedException e)
			{
				s_logger.log(Level.FINEST, "Logging memory", e);
			}

			System.gc();
			System.gc();

			try
			{
				Thread.sleep(4000);
			}
			catch (InterruptedException e)
			{
				s_logger.log(Level.FINEST, "Logging memory", e);
			}
			
			long lMax = Runtime.getRuntime().maxMemory();
			long lFree = Runtime.getRuntime().freeMemory();
			long lTotal = Runtime.getRuntime().totalMemory();
			
			String sLineBreak = System.getProperty("line.separator");
			String sDisplay = "** MEMORY - " + sDescription + " ***************************************************" + sLineBreak;
			sDisplay += "\tMaximum : " + formatSize(lMax) + sLineBreak;
			sDisplay += "\t  Total : " + formatSize(lTotal) + sLineBreak;
			sDisplay += "\t   Free : " + formatSize(lFree) + sLineBreak;
			sDisplay += "\t   Used : " + formatSize(lTotal - lFree);
			s_logger.finest(sDisplay);
			return (lTotal - lFree);
		}
		else
		{
			return -1;
		}
	}
	
	/**
	 * Uses the largest unit the size reaches and rounds to two decimals, so 1536 gives "1.5 KB"
	 * and 1000 gives "1000 bytes". Negative sizes fall through to bytes.
	 */
	private static String formatSize(long lSize)
	{
		if(lSize >= s_lGigaByte)
		{
			return (Math.round(lSize / (double)s_lGigaByte * 100) / 100.0d) + " GB";
		}
		if(lSize >= s_lMegaByte)
		{
			return (Math.round(lSize / (double)s_lMegaByte * 100) / 100.0d) + " MB";
		}
		if(lSize >= s_lKiloByte)
		{
			return (Math.round(lSize / (double)s_lKiloByte * 100) / 100.0d) + " KB";
		}
		return lSize + " bytes";
	}
	
	/**
	 * Shared by all workbooks and fixed by the first getDefaultOptimization call, so later changes
	 * to the system property have no effect.
	 */
	private static Optimization s_eDefaultOptimization = null;
	
	private static Optimization getDefaultOptimization()
	{
		if(s_eDefaultOptimization == null)
		{
			// The XLSX.Optimization property is trimmed and matched case-insensitively;
			// unrecognized values fall back to speed.
			String sVal = System.getProperty("XLSX.Optimization", "speed").trim();	// Speed is the default.
			if(sVal.equalsIgnoreCase("speed"))
			{				
				s_eDefaultOptimization = Optimization.speed;
			}
			else if(sVal.equalsIgnoreCase("hybrid"))
			{				
				s_eDefaultOptimization = Optimization.hybrid;
			}
			else if(sVal.equalsIgnoreCase("memory"))
			{				
				s_eDefaultOptimization = Optimization.memory;
			}
			else
			{
				if(s_logger.isLoggable(Level.CONFIG))
				{
					s_logger.config( "Unregonized XLSX optimization " + sVal  );
				}
				s_eDefaultOptimization = Optimization.speed;
			}
			if(s_logger.isLoggable(Level.CONFIG))
			{
				s_logger.config( "Setting default optimization to " + s_eDefaultOptimization );
			}
		}
		return s_eDefaultOptimization;
	}
}
