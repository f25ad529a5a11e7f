package com.obvivio.spreadsheet.impl.report.io;

import com.obvivio.spreadsheet.impl.ooxml.RelationshipType;

/**
 * The relationship types between the parts of a design file. The reader follows the
 * relationship IDs only, so these URIs name the parts but are never checked.
 */
@SuppressWarnings("nls")
public interface Constants
{
	/** From the package to the report part. */
	public static final RelationshipType RELATIONSHIP_REPORT_DESIGN = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://www.vendor.example/schemas/fart/2010/relationships/reportDesign");
	/** From a report or book group to a book group part. */
	public static final RelationshipType RELATIONSHIP_BOOKGROUP = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://www.vendor.example/schemas/fart/2010/relationships/bookGroup");
	/** From a report or book group to a book part. */
	public static final RelationshipType RELATIONSHIP_BOOK = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://www.vendor.example/schemas/fart/2010/relationships/book");
	/** From a book or sheet group to a sheet group part. */
	public static final RelationshipType RELATIONSHIP_SHEETGROUP = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://www.vendor.example/schemas/fart/2010/relationships/sheetGroup");
	/** From a book or sheet group to a sheet part. */
	public static final RelationshipType RELATIONSHIP_SHEET = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://www.vendor.example/schemas/fart/2010/relationships/sheet");
	/** From a sheet to a data range part, the root range included. */
	public static final RelationshipType RELATIONSHIP_RANGE = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://www.vendor.example/schemas/fart/2010/relationships/dataRange");
	/** From a data range or section to a section part. */
	public static final RelationshipType RELATIONSHIP_SECTION = com.obvivio.spreadsheet.impl.ooxml.PackageFactory
			.createRelationshipType("http://www.vendor.example/schemas/fart/2010/relationships/section");
}
