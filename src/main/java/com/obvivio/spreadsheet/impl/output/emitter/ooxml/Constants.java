/*
 * Shared constants for OOXML output: namespace URIs, part content types, relationship types, a
 * calculation id and sheet size limits. The relationship types are built once, through the ooxml
 * PackageFactory, when the interface is first initialized. All the other fields are compile-time
 * constants.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.RelationshipType;

/**
 * Fields declared in an interface are implicitly public, static and final. Classes that implement
 * it can therefore use these names without qualification.
 */
@SuppressWarnings("nls")
public interface Constants
{
	// Namespaces
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships */
	public static final String NAMESPACE_RELATIONSHIPS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
	/** http://schemas.openxmlformats.org/spreadsheetml/2006/main */
	public static final String NAMESPACE_SML_MAIN = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
	/** http://schemas.openxmlformats.org/drawingml/2006/main */
	public static final String NAMESPACE_DML_MAIN = "http://schemas.openxmlformats.org/drawingml/2006/main";
	/** http://schemas.openxmlformats.org/drawingml/2006/chart */
	public static final String NAMESPACE_DML_CHART = "http://schemas.openxmlformats.org/drawingml/2006/chart";
	/** http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing */
	public static final String NAMESPACE_DML_SPREADSHEET = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
	/** http://schemas.openxmlformats.org/package/2006/metadata/core-properties */
	public static final String NAMESPACE_DOCPROPS_CORE = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
	/** http://purl.org/dc/elements/1.1/ */
	public static final String NAMESPACE_PURL_ELEMENTS = "http://purl.org/dc/elements/1.1/";
	/** http://purl.org/dc/terms/ */
	public static final String NAMESPACE_PURL_TERMS = "http://purl.org/dc/terms/";
	/** http://purl.org/dc/dcmitype/ */
	public static final String NAMESPACE_PURL_TYPES = "http://purl.org/dc/dcmitype/";
	/** http://www.w3.org/2001/XMLSchema-instance */
	public static final String NAMESPACE_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema-instance";
	/** http://schemas.openxmlformats.org/officeDocument/2006/extended-properties */
	public static final String NAMESPACE_DOCPROPS_APP = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";
	/** http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes */
	public static final String NAMESPACE_DOCPROPS_VTYPES = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";

	// Content Types
	/** application/xml */
	public static final String CONTENT_XML = "application/xml";
	/** application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml */
	public static final String CONTENT_SML_CHART_SHEET_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml";
	/** application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml */
	public static final String CONTENT_SML_EXTERNAL_LINK_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml";
	/** application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml */
	public static final String CONTENT_SML_PIVOT_CACHE_DEFINITION_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml";
	/** application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml */
	public static final String CONTENT_SML_PIVOT_CACHE_RECORDS_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml";
	/** application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml */
	public static final String CONTENT_SML_PIVOT_TABLE_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml";
	/** application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml */
	public static final String CONTENT_SML_SHARED_STRINGS_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml";
	/** application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml */
	public static final String CONTENT_SML_SHEET_MAIN_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml";
	/** application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml */
	public static final String CONTENT_SML_STYLES_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml";
	/** application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml */
	public static final String CONTENT_SML_CONNECTIONS_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml";
	/** application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml */
	public static final String CONTENT_SML_WORKSHEET_XML = "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml";
	/** application/vnd.ms-office.vbaProject */
	public static final String CONTENT_VBA_PROJECT = "application/vnd.ms-office.vbaProject";
	/** application/vnd.ms-excel.sheet.macroEnabled.main+xml */
	public static final String CONTENT_SML_SHEET_MACRO_ENABLED_XML = "application/vnd.ms-excel.sheet.macroEnabled.main+xml";
	/** application/vnd.openxmlformats-officedocument.drawing+xml */
	public static final String CONTENT_DRAWING_XML = "application/vnd.openxmlformats-officedocument.drawing+xml";
	/** application/vnd.openxmlformats-officedocument.drawingml.chart+xml */
	public static final String CONTENT_DML_CHART_XML = "application/vnd.openxmlformats-officedocument.drawingml.chart+xml";
	/** application/vnd.openxmlformats-package.core-properties+xml */
	public static final String CONTENT_DOCPROPS_CORE_XML = "application/vnd.openxmlformats-package.core-properties+xml";
	/** application/vnd.openxmlformats-officedocument.extended-properties+xml */
	public static final String CONTENT_DOCPROPS_APP_XML = "application/vnd.openxmlformats-officedocument.extended-properties+xml";

	// Relationships
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink */
	public static final RelationshipType RELATIONSHIP_EXTERNAL_LINK = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLinkPath */
	public static final RelationshipType RELATIONSHIP_EXTERNAL_LINK_PATH = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLinkPath");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink */
	public static final RelationshipType RELATIONSHIP_HYPERLINK = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument */
	public static final RelationshipType RELATIONSHIP_OFFICE_DOCUMENT = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/printerSettings */
	public static final RelationshipType RELATIONSHIP_PRINTER_SETTINGS = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/printerSettings");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections */
	public static final RelationshipType RELATIONSHIP_CONNECTIONS = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles */
	public static final RelationshipType RELATIONSHIP_STYLES = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles");
	/** http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail */
	public static final RelationshipType RELATIONSHIP_THUMBNAIL = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet */
	public static final RelationshipType RELATIONSHIP_CHART_SHEET = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing */
	public static final RelationshipType RELATIONSHIP_DRAWING = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart */
	public static final RelationshipType RELATIONSHIP_CHART_DRAWING = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition */
	public static final RelationshipType RELATIONSHIP_PIVOT_CACHE_DEFINITION = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords */
	public static final RelationshipType RELATIONSHIP_PIVOT_CACHE_RECORDS = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable */
	public static final RelationshipType RELATIONSHIP_PIVOT_TABLE = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings */
	public static final RelationshipType RELATIONSHIP_SHARED_STRINGS = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet */
	public static final RelationshipType RELATIONSHIP_WORKSHEET = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");
	/** http://schemas.microsoft.com/office/2006/relationships/vbaProject */
	public static final RelationshipType RELATIONSHIP_VBA_PROJECT = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.microsoft.com/office/2006/relationships/vbaProject");
	/** http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties */
	public static final RelationshipType RELATIONSHIP_DOCPROPS_CORE = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties */
	public static final RelationshipType RELATIONSHIP_DOCPROPS_APP = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties");
	/** http://schemas.openxmlformats.org/officeDocument/2006/relationships/image */
	public static final RelationshipType RELATIONSHIP_IMAGE = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");

	/** Excel internal version number. */
	public static final int CALC_ID = 125725;

	/**
	 * 1 << 14 = 16384 columns, counted from 1.
	 */
	public static final int MAX_COLS = 1 << 14;
	/**
	 * 1 << 20 = 1048576 rows, counted from 1.
	 */
	public static final int MAX_ROWS = 1 << 20;
	/**
	 * The highest zero-based column index, 16383. A valid column index lies in 0..MAX_COL.
	 */
	public static final int MAX_COL = MAX_COLS - 1;
	/**
	 * The highest zero-based row index, 1048575. A valid row index lies in 0..MAX_ROW.
	 */
	public static final int MAX_ROW = MAX_ROWS - 1;
}
