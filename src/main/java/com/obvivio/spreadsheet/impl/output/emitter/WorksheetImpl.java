/*
 * Holds the state of one worksheet in the output model and hands out the objects that read and
 * change it. Cell, row, column and range accessors build a fresh view over this sheet on each
 * call. Shared stores such as the cell cache, row and column info, merges, hyperlinks, comments
 * and string cache live here for the sheet's lifetime. The memory methods cache the cell cache's
 * size and set flags so that repeated truncate or flush calls do nothing until dataModified resets
 * them. Pivot tables and the optimization choice are built lazily on first request.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Comment;
import com.obvivio.spreadsheet.impl.output.Optimization;
import com.obvivio.spreadsheet.impl.output.Outline;
import com.obvivio.spreadsheet.impl.output.Range;
import com.obvivio.spreadsheet.impl.output.Worksheet;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PackageFactory;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTables;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.Shapes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WorksheetImpl extends SheetImpl implements Worksheet 
{
	private final WorksheetViewImpl worksheetWindowInfo;
	private final PageBreaks hPageBreaks;
	private final PageBreaks vPageBreaks;
	private final Outline outline;
	private final CellCache cellCache;
	private final RowColumnInfo rowInfo;
	private final RowColumnInfo columnInfo;
	private final FormatConditionCache formatConditionCache;
	private final ValidationCache validationCache;
	private final Shapes shapes;
	private final ArrayList<HyperlinkImpl> hyperlinks;
	private final HashMap<Long, Comment> comments;
	private final Merges merges;
	private final NamesImpl names;
	private final StringCache stringCache;
	private final WorksheetProtectionImpl protection;

	private boolean isTransitionExpEval;
	private boolean showPageBreaks;
	private PivotTables pivotTables;
	/**
	 * -1 means no finished row has been set; setFinishedRow only lets this value stay the same or
	 * grow.
	 */
	private int finishedRow = -1;
	/**
	 * Stays null until setDimension is called; it is not derived from the cell cache.
	 */
	private Range dimension;
	
	WorksheetImpl(WorkbookImpl workbook, String name)
	{
		super(workbook, name);
		this.worksheetWindowInfo = new WorksheetViewImpl(this);
		this.hPageBreaks = new PageBreaks();
		this.vPageBreaks = new PageBreaks();
		this.outline = new OutlineImpl();
		this.cellCache = new CellCache(this);
		this.formatConditionCache = new FormatConditionCache();
		this.validationCache = new ValidationCache();
		this.shapes = Factory.createShapes();
		this.hyperlinks = new ArrayList<HyperlinkImpl>();
		this.comments = new HashMap<Long, Comment>();
		this.merges = new Merges();
		this.names = new NamesImpl(this);
		this.stringCache = new StringCache();
		this.protection = new WorksheetProtectionImpl();
		// Rows start at a default height of 15.0 and columns at 8.43. Auto-fit is then switched on
		// for the whole row span from 0 to Integer.MAX_VALUE, so every row starts auto-fitted.
		this.rowInfo = new RowColumnInfo(this, 15.0);
		this.rowInfo.setAutoFit(0, Integer.MAX_VALUE, true);
		this.columnInfo = new RowColumnInfo(this, 8.43);
	}

	/**
	 * Each accessor builds a new view object on every call instead of caching one.
	 * Integer.MAX_VALUE is the end index when a range should reach the end of the sheet in that
	 * direction.
	 */
	@Override public CellImpl getCell(int row, int column) { return new CellImpl(this, row, column);}
	@Override public CellsImpl getCells() { return new CellsImpl(this, 0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);}
	@Override public CellsImpl getCells(int rowStart, int columnStart, int rowEnd, int columnEnd) { return new CellsImpl(this, rowStart, columnStart, rowEnd, columnEnd);}
	@Override public ColumnImpl getColumn(int column) { return new ColumnImpl(this, column, 0, Integer.MAX_VALUE);}
	@Override public ColumnsImpl getColumns() { return new ColumnsImpl(this, 0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);}
	@Override public ColumnsImpl getColumns(int columnStart, int columnEnd) { return new ColumnsImpl(this, 0, columnStart, Integer.MAX_VALUE, columnEnd);}
	@Override public RangeImpl getRange() { return new RangeImpl(this, 0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);}
	@Override public RangeImpl getRange(String name) { return null; }
	@Override public RangeImpl getRange(int rowStart, int columnStart, int rowEnd, int columnEnd) { return new RangeImpl(this, rowStart, columnStart, rowEnd, columnEnd);}
	@Override public RowImpl getRow(int row) { return new RowImpl(this, row, 0, Integer.MAX_VALUE);}
	@Override public RowsImpl getRows() { return new RowsImpl(this, 0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);}
	@Override public RowsImpl getRows(int rowStart, int rowEnd) { return new RowsImpl(this, rowStart, 0, rowEnd, Integer.MAX_VALUE);}
	/**
	 * Delegates to the cell cache, so the result reflects the cells actually stored rather than
	 * the value set through setDimension.
	 */
	@Override public RangeImpl getUsedRange() { return this.cellCache.getUsedRange();}

	@Override
	public void setDimension(Range dimension) throws IllegalStateException 
	{
        // The check runs before logging, so a rejected dimension keeps the old one in place and is
        // not logged. The log call itself sits inside an assert, so it runs only when assertions
        // are enabled.
        if (!dimension.contains(this.cellCache.getUsedRange())) 
        	throw new IllegalStateException("Cannot set used range smaller than actual used cells");
        assert APILogger.logMethod(this, "setDimension", dimension);
		this.dimension = dimension;
	}

	@Override public Range getDimension() { return dimension;}
	@Override public Outline getOutline() { return this.outline;}
	@Override public NamesImpl getNames() { return this.names;}
	@Override public Shapes getShapes() { return this.shapes;}

	@Override
	public PivotTables getPivotTables() 
	{
		// Created on first request through the pivot package factory and reused after that.
		if(this.pivotTables == null)
			this.pivotTables = PackageFactory.createPivotTables(this);
		return this.pivotTables;
	}

	@Override public WorksheetProtectionImpl getProtection() { return this.protection;}
	@Override public WorksheetViewImpl getWorksheetView() { return this.worksheetWindowInfo;}
	
	@Override
	public void setDisplayAutomaticPageBreaks(boolean showPageBreaks) 
	{
        assert APILogger.logMethod(this, "setDisplayAutomaticPageBreaks", showPageBreaks);
		this.showPageBreaks = showPageBreaks;
	}

	@Override public boolean getDisplayAutomaticPageBreaks() { return this.showPageBreaks;}
	@Override
	public void setTransitionExpEval(boolean isTransitionExpEval) 
	{ 
        assert APILogger.logMethod(this, "setTransitionExpEval", isTransitionExpEval);
        this.isTransitionExpEval = isTransitionExpEval;
	}

	@Override public boolean isTransitionExpEval() { return this.isTransitionExpEval;}
	@Override public void setTransitionFormEntry(boolean transitionFormEntry) { assert APILogger.logMethod(this, "setTransitionFormEntry", transitionFormEntry);}

	@Override
	public void setFinishedRow(int finishedRow) throws IllegalArgumentException
	{
        // Rows may only be finished in order: after 10, a call with 10 or 12 is accepted, while 9
        // or any negative value throws and leaves the field unchanged.
        if (finishedRow < 0 || finishedRow < this.finishedRow) 
        	throw new IllegalArgumentException("Bad finished row index: " + finishedRow);
        assert APILogger.logMethod(this, "setFinishedRow", finishedRow);
		this.finishedRow = finishedRow;
	}

	public int getFinishedRow() { return this.finishedRow;}
	public PageBreaks getHPageBreaks() { return this.hPageBreaks;}
	public PageBreaks getVPageBreaks() { return this.vPageBreaks;}
	public CellCache getCellCache() { return this.cellCache;}
	public RowColumnInfo getRowInfo() { return this.rowInfo;}
	public RowColumnInfo getColumnInfo() { return this.columnInfo;}
	
	/**
	 * Resets row and column info, truncates the cell cache fully and empties the format-condition,
	 * validation, comment and string caches. Hyperlinks, merges, page breaks, names, shapes and
	 * protection are left as they are.
	 */
	public void clear()
	{
		this.rowInfo.clear();
		this.columnInfo.clear();
		this.cellCache.truncate(true);
		this.formatConditionCache.clear();
		this.validationCache.clear();
		this.comments.clear();
		this.stringCache.clear();
	}

	public List<RangeImpl> getMergedAreas() { return this.merges.getList();}
	public FormatConditionCache getFormatConditionCache() { return this.formatConditionCache;}
	public ValidationCache getValidationCache() { return this.validationCache;}
	public List<HyperlinkImpl> getHyperlinks() { return this.hyperlinks;}
	void addComment(int row, int column, Comment comment)
	{
		// Row in the upper 32 bits, column in the lower 32 bits
		long key = ((long)row << 32) | column;
        // A null comment removes any comment stored at that cell, so callers clear a comment by
        // passing null.
        if(comment == null)
        	this.comments.remove(key);
        else this.comments.put(key, comment);
	}
	
	Comment getComment(int row, int column) 
	{ 
		// Uses the same key packing as addComment. For row 3, column 5, the key is 3 shifted left
		// 32 bits (12884901888) plus 5, giving 12884901893.
		return this.comments.get(((long)row << 32) | column);
	}
		
	Merges getMerges() { return this.merges;}
	StringCache getStringCache() { return this.stringCache;}
	
	@Override
	public void destroy()
	{
		this.cellCache.truncate(true);
	}
	

	// Memory optimization methods
	private long m_lMemoryUsed = -1;
	/**
	 * Set once a values-only truncation has run. Together with m_bFlushed, it makes later truncate
	 * or flush calls return 0 until dataModified clears both; a cached size of -1 means it must be
	 * measured again.
	 */
	private boolean m_bTruncated = false;
	private boolean m_bFlushed = false;
	
	void dataModified()
	{
		// Any change to the data invalidates the cached size and re-enables truncating and
		// flushing.
		m_lMemoryUsed = -1;
		m_bTruncated = false;
		m_bFlushed = false;
	}
	
	@Override
	long getMemoryUsed()
	{
		if(m_lMemoryUsed < 0)
			m_lMemoryUsed = getCellCache().getMemoryUsed();
		
		return m_lMemoryUsed;
	}
	
	@Override
	long truncateData(boolean bValuesOnly)
	{
		// Returns 0 without doing any work when a values-only truncation already ran and no data
		// has changed since.
		if(m_bTruncated)
			return 0;
		
		long lSizeBefore = getMemoryUsed();
		// Clearing the cached size forces getMemoryUsed to measure the cell cache again after
		// truncation, so the returned saving is the real before-minus-after difference.
		m_lMemoryUsed = -1;

		// Timing and the before and after sizes are measured and logged only when FINEST logging
		// is enabled; otherwise the cell cache is truncated directly.
		if(s_logger.isLoggable(Level.FINEST))
		{
			// Track timing
			long lMs = System.currentTimeMillis();
			getCellCache().truncateData(bValuesOnly);
			s_logger.finest("Truncating WorkSheet (" + getName() + ") took " + (System.currentTimeMillis() - lMs) + " ms  OldSize: " + lSizeBefore + " NewSize: " + getMemoryUsed() + " saving " + (lSizeBefore - getMemoryUsed()) + " bytes.");
		}
		else getCellCache().truncateData(bValuesOnly);
		
		// Only a values-only truncation marks the sheet as truncated. After a call with false, the
		// flag stays false and a later call truncates again.
		m_bTruncated = bValuesOnly;
		
		return lSizeBefore - getMemoryUsed();
	}

	@Override
	long flushData()
	{
		if(m_bFlushed)
			return 0;
		
		long lSizeBefore = getMemoryUsed();
		// Setting the cached size to 0 before flushing makes getMemoryUsed report 0 afterwards.
		// The return value is therefore the whole size measured before the flush: for example,
		// 5000 bytes saved when 5000 were in use.
		m_lMemoryUsed = 0;

		if(s_logger.isLoggable(Level.FINEST))
		{
			// Track timing
			long lMs = System.currentTimeMillis();
			getCellCache().flushData();
			s_logger.finest("Flushing WorkSheet (" + getName() + ") took " + (System.currentTimeMillis() - lMs) + " ms  OldSize: " + lSizeBefore + " NewSize: " + getMemoryUsed() + " saving " + (lSizeBefore - getMemoryUsed()) + " bytes.");
		}
		else getCellCache().flushData();
		
		m_bFlushed = true;
		
		return lSizeBefore - getMemoryUsed();
	}
	
	private static final Logger s_logger = Logger.getLogger("com.obvivio.spreadsheet.impl.output.emitter.WorkSheet");
	
	
	
	// Optimization methods
	private Optimization m_eOpt = null;
	/**
	 * Asks the workbook once and caches the answer. dataModified does not reset it, so later data
	 * changes do not cause a recalculation.
	 */
	public Optimization getOptimization()
	{
		if(m_eOpt == null)
			m_eOpt = getWorkbook().calculateOptimization(this);
		return m_eOpt;
	}
	
}
