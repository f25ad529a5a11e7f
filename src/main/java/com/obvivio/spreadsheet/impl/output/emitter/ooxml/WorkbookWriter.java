/*
 * Writes the main workbook part of a SpreadsheetML package and registers the parts it links to:
 * worksheets, chart sheets, shared strings, styles, external links and pivot cache definitions.
 * needsFlush can register worksheet writers ahead of time and records their relationship ids in a
 * map, which writeSheets then reuses instead of registering them again. The shared-strings part is
 * guarded by a flag so that whichever of needsFlush or write runs first adds it, and only once.
 * Sheet and pivot writers are given this instance and look up style and shared-formula indexes
 * through it, so those indexes come from one table for the whole workbook.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.Name;
import com.obvivio.spreadsheet.impl.output.Sheet;
import com.obvivio.spreadsheet.impl.output.WorkbookView;
import com.obvivio.spreadsheet.impl.output.Worksheet;
import com.obvivio.spreadsheet.impl.output.emitter.CachedFormat;
import com.obvivio.spreadsheet.impl.output.emitter.CellCollectionImpl;
import com.obvivio.spreadsheet.impl.output.emitter.ChartSheetImpl;
import com.obvivio.spreadsheet.impl.output.emitter.WorkbookImpl;
import com.obvivio.spreadsheet.impl.output.emitter.WorksheetImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.ooxml.PackageFactory;
import com.obvivio.spreadsheet.impl.output.pivot.PivotCaches;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class WorkbookWriter implements Writer
{
	private final WorkbookImpl workbook;
	
	/**
	 * Constant names are spelled as the SpreadsheetML element names they stand for.
	 */
	enum Element
	{
		workbook,
		fileVersion,
		workbookPr,
		bookViews,
		workbookView,
		sheets,
		sheet,
		definedNames,
		definedName,
		calcPr,
		fileSharing,
		workbookProtection,
		pivotCache,
		pivotCaches,
		externalReference,
		externalReferences
	}
	
	/**
	 * Underscores in these constant names stand for the colon of a prefixed XML name.
	 */
	enum Attribute
	{
		xmlns,
		xmlns_r,
		appName,
		codeName,
		activeTab,
		autoFilterDateGrouping,
		firstSheet,
		minimized,
		showHorizontalScroll,
		showSheetTabs,
		showVerticalScroll,
		tabRatio,
		visibility,
		windowHeight,
		windowWidth,
		xWindow,
		yWindow,
		name,
		sheetId,
		r_id,
		state,
		function,
		functionGroupId,
		hidden,
		localSheetId,
		vbProcedure,
		calcMode,
		calcOnSave,
		fullPrecision,
		iterate,
		iterateCount,
		iterateDelta,
		reservationPassword,
		userName,
		lockStructure,
		lockWindows,
		workbookPassword,
		cacheId,
		calcId,
		comment;

		/**
		 * Java identifiers cannot contain a colon, so xmlns_r becomes "xmlns:r" and r_id becomes
		 * "r:id".
		 */
		public String toString()
		{
			return name().replace('_', ':');
		}
	}

	/**
	 * Names in this set are written with the "_xlnm." prefix by writeDefinedNames, so a name
	 * "Print_Area" is emitted as "_xlnm.Print_Area".
	 */
	WorkbookWriter(WorkbookImpl workbook)
	{
		this.workbook = workbook;
		this.builtInDefinedNames = new HashSet<String>();
		this.builtInDefinedNames.add("Consolidate_Area");
		this.builtInDefinedNames.add("Auto_Open");
		this.builtInDefinedNames.add("Auto_Close");
		this.builtInDefinedNames.add("Extract");
		this.builtInDefinedNames.add("Database");
		this.builtInDefinedNames.add("Criteria");
		this.builtInDefinedNames.add("Print_Area");
		this.builtInDefinedNames.add("Print_Titles");
		this.builtInDefinedNames.add("Recorder");
		this.builtInDefinedNames.add("Data_Form");
		this.builtInDefinedNames.add("Auto_Activate");
		this.builtInDefinedNames.add("Auto_Deactivate");
		this.builtInDefinedNames.add("Sheet_Title");
		this.builtInDefinedNames.add("_FilterDatabase");
	}

	public void write(Context context) throws IOException
	{
		// Every private write helper uses this field, so they can only run after it is set here.
		this.xml = context.getXmlWriter();
		// The style sheet is filled from the workbook before the StylesWriter that serializes it
		// is registered at the end of this method.
		this.styleSheet.init(this.workbook);
		this.xml.startDocument(Element.workbook);
		this.xml.writeUnescapedAttribute(Attribute.xmlns, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		this.xml.writeUnescapedAttribute(Attribute.xmlns_r, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		this.xml.writeNewline();
		this.xml.startElement(Element.fileVersion);
		this.xml.writeUnescapedAttribute(Attribute.appName, "BIRT Spreadsheet");
		this.xml.finishElement(Element.fileVersion);
		this.xml.writeNewline();
		// These calls follow the child-element order that the SpreadsheetML workbook schema
		// requires; reordering them produces a document that schema-checking readers reject.
		writeFileSharing(context);
		writeWorkbookPr();
		writeWorkbookProtection();
		writeWindowInfo(context);
		writeSheets(context);
		writeExternalReferences(context);
		writeDefinedNames(context);
		writeCalcPr();
		writePivotCaches(context);
		this.xml.writeNewline();
		this.xml.finishDocument();
		this.xml.close();
		// needsFlush may already have registered the shared-strings part; the flag keeps a second
		// copy from being added.
		if (!this.addedSharedStringsRelatedWrite)
		{
			context.addRelatedWrite(new SharedStringsWriter(this.workbook.getStringCache()), Constants.RELATIONSHIP_SHARED_STRINGS, "sharedStrings.xml");
			this.addedSharedStringsRelatedWrite = true;
		}
		context.addRelatedWrite(new StylesWriter(this.styleSheet, this.workbook), Constants.RELATIONSHIP_STYLES, "styles.xml");
	}

	public boolean needsWrite(Context context)
	{
		return true;
	}

	/**
	 * Each worksheet not yet in the map gets a writer and a part name numbered by worksheet
	 * position alone, skipping chart sheets. For example, sheets [worksheet, chart, worksheet]
	 * yield worksheets/sheet1.xml and worksheets/sheet2.xml. The method returns false once
	 * registration is done.
	 */
	public boolean needsFlush(Context context)
	{
		int count = 0;
		for (Sheet sheet : this.workbook.getSheets())
		{
			if (!(sheet instanceof WorksheetImpl))
				continue;
			WorksheetImpl implSheet = (WorksheetImpl) sheet;
			++count;
			// The map check makes repeated calls register each worksheet only once.
			if (!this.relatedWorksheetWrites.containsKey(implSheet))
			{
				String relationshipId = context.addRelatedWrite(new SheetWriter(implSheet, this),
						Constants.RELATIONSHIP_WORKSHEET, "worksheets/" + "sheet" + count + ".xml");
				this.relatedWorksheetWrites.put(implSheet, relationshipId);
			}
		}
		if (!this.addedSharedStringsRelatedWrite)
		{
			context.addRelatedWrite(new SharedStringsWriter(this.workbook.getStringCache()),
					Constants.RELATIONSHIP_SHARED_STRINGS, "sharedStrings.xml");
			this.addedSharedStringsRelatedWrite = true;
		}
		return false;
	}

	public void flush(Context context, boolean finished) throws IOException
	{}

	public String getContentTypeDescription()
	{
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml";
	}

	/**
	 * Delegates to the single style sheet, so every caller gets an index from the same
	 * workbook-wide table.
	 */
	int getFormatIndex(CachedFormat format)
	{
		return this.styleSheet.getFormatIndex(format);
	}

	public int getNumberFormatIndex(String formatCode) {
	    return this.styleSheet.getNumberFormatIndex(formatCode);
	}

	public int getDifferentialFormatIndex(CachedFormat format)
    {
        return this.styleSheet.getDifferentialFormatIndex(format);
    }

    /**
     * Ids come from one shared registry, so a range keeps the same id no matter which caller asks
     * for it.
     */
    int getSharedFormulaRangeId(CellCollectionImpl<?> cellCollection)
	{
		return this.sharedFormulas.getId(cellCollection);
	}

	private void writeWorkbookProtection() throws IOException
	{}

	private void writeFileSharing(Context context) throws IOException
	{}

	private void writeCalcPr() throws IOException
	{
		this.xml.writeNewline();
		this.xml.startProvisionalElement(Element.calcPr);
		// The calculation mode is fixed to auto here, and auto is the schema default, so no
		// calcMode attribute is written.
		Types.ST_CalcMode calcMode = Types.ST_CalcMode.auto;
		this.xml.writeAttribute(Attribute.calcId, Constants.CALC_ID);
		if (calcMode != Types.ST_CalcMode.auto)
			this.xml.writeUnescapedAttribute(Attribute.calcMode, calcMode.toString());
		// fullPrecision is written only when it is false, because true is the default.
		if (workbook.getPrecisionAsDisplayed())
		{
			this.xml.writeAttribute(Attribute.fullPrecision, false);
		}

		this.xml.finishElement(Element.calcPr);
	}

	private void writeWindowInfo(Context context) throws IOException
	{
		this.xml.writeNewline();
		this.xml.startElement(Element.bookViews);
		this.xml.writeNewline();
		this.xml.startElement(Element.workbookView);
		WorkbookView view = this.workbook.getWorkbookView();
		// The ratio is a fraction scaled to thousandths and truncated by the cast, so 0.6 gives
		// 600, which is the default and is omitted, and 0.4567 gives 456.
		int ratio = (int)(view.getTabRatio() * 1000);
		if (!view.isHorizontalScrollBarDisplayed())
			this.xml.writeAttribute(Attribute.showHorizontalScroll, false);
		if (!view.isVerticalScrollBarDisplayed())
			this.xml.writeAttribute(Attribute.showVerticalScroll, false);
		if (!view.areWorkbookTabsDisplayed())
			this.xml.writeAttribute(Attribute.showSheetTabs, false);
		if (ratio != 600)
			this.xml.writeAttribute(Attribute.tabRatio, ratio); 
		Sheet activeSheet = view.getActiveSheet();
		// The index counts all sheets, chart sheets included. Index 0 is the default and is
		// omitted, and so is the -1 that indexOf returns for a sheet missing from the list,
		// because the test is > 0.
		int activeTab = activeSheet == null ? 0 : this.workbook.getSheets().indexOf(activeSheet);
		if (activeTab > 0)
			this.xml.writeAttribute(Attribute.activeTab, activeTab);
		this.xml.finishElement(Element.workbookView);
		this.xml.writeNewline();
		this.xml.finishElement(Element.bookViews);
	}
	
	private void writeWorkbookPr() throws IOException
	{
		this.xml.startProvisionalElement(Element.workbookPr);
		this.xml.finishElement(Element.workbookPr);
	}

	/**
	 * sheetId is the 1-based position among all sheets, while worksheet and chart-sheet part names
	 * are numbered separately. For example, [worksheet, chart, worksheet] gives sheetIds 1, 2, 3
	 * and the parts worksheets/sheet1.xml, chartsheets/sheet1.xml and worksheets/sheet2.xml.
	 */
	private void writeSheets(Context context) throws IOException
	{
		this.xml.writeNewline();
		this.xml.writeNewline();
		this.xml.startElement(Element.sheets);
		this.xml.writeNewline();
		int worksheetCount = 0;
		int chartsheetCount = 0;
		int sheetIndex = 0;
		for (Sheet sheet : this.workbook.getSheets()) {
			++sheetIndex;
			String relationshipId;
			this.xml.startElement(Element.sheet);
			if (sheet instanceof WorksheetImpl) {
				WorksheetImpl wsi = (WorksheetImpl) sheet;
				++worksheetCount;
				relationshipId = this.relatedWorksheetWrites.get(wsi);
				// This handles a worksheet that needsFlush did not register; it is numbered the
				// same way needsFlush would number it.
				if (relationshipId == null) {
					relationshipId = context.addRelatedWrite(
							new SheetWriter(wsi, this), Constants.RELATIONSHIP_WORKSHEET,
							"worksheets/" + "sheet" + worksheetCount + ".xml");
				}
			} else {
				// Any sheet that is not a WorksheetImpl is cast to ChartSheetImpl, so any other
				// sheet type throws ClassCastException.
				relationshipId = context.addRelatedWrite(
						new SheetWriter((ChartSheetImpl)sheet, this), Constants.RELATIONSHIP_CHART_SHEET,
						"chartsheets/" + "sheet" + (++chartsheetCount) + ".xml");
			}
			this.xml.writeAttribute(Attribute.name, sheet.getName());
			this.xml.writeAttribute(Attribute.sheetId, sheetIndex);
			this.xml.writeUnescapedAttribute(Attribute.r_id, relationshipId);
			// Only the hidden state is written, because visible is the default.
			if (!sheet.isVisible())
				this.xml.writeUnescapedAttribute(Attribute.state, Types.ST_SheetState.hidden.toString());
			this.xml.finishElement(Element.sheet);
			this.xml.writeNewline();
		}
		this.xml.finishElement(Element.sheets);
		this.xml.writeNewline();
		
	}

	/**
	 * The map gives each book reference a 1-based index. It is inverted into an array so that
	 * elements and part numbers follow that index. For example, {"a"→2, "b"→1} writes b first as
	 * externalLink1.xml. An empty map writes nothing at all.
	 */
	private void writeExternalReferences(Context context) throws IOException
	{
		Map<String, Integer> externalRefs = this.workbook.getExternalBookReferences();
		if (externalRefs.size() == 0)
			return;
		String[] externalLinks = new String[externalRefs.size()];
		for (String ref : externalRefs.keySet())
		{
			int i = externalRefs.get(ref).intValue() - 1;
			// Indexes must run from 1 to n with no gaps, or the array is left with an empty slot.
			assert(i >= 0 && i < externalLinks.length) : "Invalid external link index";
			externalLinks[i] = ref;
		}
		this.xml.startElement(Element.externalReferences);
		for (int i = 0; i < externalLinks.length; ++i)
		{
			this.xml.startElement(Element.externalReference);
			String relid = context.addRelatedWrite(new ExternalLinkWriter(externalLinks[i]),
					Constants.RELATIONSHIP_EXTERNAL_LINK, "externalLinks/externalLink" + (i + 1) + ".xml");
			this.xml.writeAttribute(Attribute.r_id, relid);
			this.xml.finishElement(Element.externalReference);
		}
		this.xml.finishElement(Element.externalReferences);
	}
	
	/**
	 * Workbook-level names come first, followed by the sheet-level names of each worksheet in
	 * sheet order.
	 */
	private void writeDefinedNames(Context context) throws IOException
	{
		this.xml.writeNewline();
		this.xml.startElement(Element.definedNames);
		ArrayList<Name> allNames = new ArrayList<Name>();
		allNames.addAll(this.workbook.getNames().getNameList());
		for (Sheet sheet : this.workbook.getSheets())
		{
			if (sheet instanceof WorksheetImpl)
			{
				allNames.addAll(((WorksheetImpl)sheet).getNames().getNameList());
			}
		}
		for (Name name : allNames)
		{
			// A name with no formula would produce an empty definition, so it is skipped.
			if (name.getRefersTo() == null)
				continue;
			this.xml.writeNewline();
			this.xml.startElement(Element.definedName);
			if (this.builtInDefinedNames.contains(name.getName()))
				this.xml.writeAttribute(Attribute.name, "_xlnm." + name.getName());
			else
				this.xml.writeAttribute(Attribute.name, name.getName());
			Worksheet worksheet = name.getSheet();
			if (worksheet != null)
			{
				// localSheetId counts all sheets, chart sheets included, the same way activeTab
				// does.
				this.xml.writeAttribute(Attribute.localSheetId, this.workbook.getSheets().indexOf(worksheet));
			}
			if (!name.isVisible())
			{
				this.xml.writeAttribute(Attribute.hidden, true);
			}
			if (name.getComment() != null)
			{
				this.xml.writeAttribute(Attribute.comment, name.getComment());
			}
			// The formula becomes the element text, so it passes through the writer's normal
			// escaping.
			this.xml.writeText(name.getRefersTo());
			this.xml.finishElement(Element.definedName);
		}
		this.xml.writeNewline();
		this.xml.finishElement(Element.definedNames);
	}
	
	/**
	 * Each cache gets a 1-based cacheId equal to its position plus one, and its own definition
	 * part with the same number. The assertion requires each cache's stored index to equal its
	 * position.
	 */
	private void writePivotCaches(Context context) throws IOException
	{
		this.xml.startProvisionalElement(Element.pivotCaches);
		PivotCaches pivotCaches = this.workbook.getPivotCaches();
		for (int i = 0; i < pivotCaches.getCount(); ++i)
		{
			this.xml.startElement(Element.pivotCache);
			PivotCacheImpl pivotCache = (PivotCacheImpl)pivotCaches.get(i);
			assert(pivotCache.getIndex() == i);
			int cacheId = i + 1;
			String relId = context.addRelatedWrite(PackageFactory.createPivotCacheDefinitionWriter(pivotCache, this),
					Constants.RELATIONSHIP_PIVOT_CACHE_DEFINITION, "pivotCache/pivotCacheDefinition" + cacheId + ".xml");
			this.xml.writeAttribute(Attribute.cacheId, cacheId);
			this.xml.writeUnescapedAttribute(Attribute.r_id, relId);
			this.xml.finishElement(Element.pivotCache);
		}
		this.xml.finishElement(Element.pivotCaches);
	}
	
	/**
	 * Shared by every writer that calls back into this instance for format indexes, and serialized
	 * by the StylesWriter registered in write.
	 */
	private final StyleSheet styleSheet = new StyleSheet();
	private final SharedFormulas sharedFormulas = new SharedFormulas();
	private XmlWriter xml;
	/**
	 * Maps each worksheet to the relationship id from its registration in needsFlush, so
	 * writeSheets can reference the same part.
	 */
	private final HashMap<WorksheetImpl, String> relatedWorksheetWrites = new HashMap<WorksheetImpl, String>();
	private final HashSet<String> builtInDefinedNames;
	/**
	 * Set by whichever of needsFlush or write registers the shared-strings part first.
	 */
	private boolean addedSharedStringsRelatedWrite = false;
}
