package com.obvivio.spreadsheet.impl.report.io;

/**
 * Lists the elements and attributes of the parts of a design file. The reader maps each XML
 * name onto the constant of the same name, and the writer writes each constant's toString().
 */
public interface ReportConstants
{
	/**
	 * The elements of the design parts.
	 */
	enum Elements
	{
		/**
		 * Constant names must match the XML names exactly, case included, so renaming one changes
		 * what is read and written.
		 */
		report,
		bookGroup,
		books,
		book,
		sheets,
		sheetGroup,
		sheet,
		rootRange,
		ranges,
		range,
		query,
		hierarchy,
		where,
		having,
		groupBys,
		groupBy,
		orderBys,
		orderBy,
		rowSections,
		columnSections,
		section,
		rows,
		row,
		cell,
		content,
		javaScriptExpression,
		referenceExpression,
		sqlExpression,
		textExpression
	}

	/**
	 * The attributes of the design parts. A prefixed name is written with ':' in place of
	 * '_', so r_id is the attribute r:id.
	 */
	enum Attributes
	{
		xmlns,
		xmlns_r,
		r_id,
		name,
		reportContextID,
		rowParent,
		columnParent,
		height,
		width,
		id,
		isInherited,
		dataObject,
		position,
		length,
		row,
		column,
		cellContentType,
		sheet,
		row1,
		column1,
		row2,
		column2,
		absoluteRow1,
		absoluteColumn1,
		absoluteRow2,
		absoluteColumn2,
		rowBurstModifier,
		columnBurstModifier;

		@Override
		public String toString()
		{
			// Every '_' becomes ':', so xmlns_r is written as xmlns:r. An attribute whose name has
			// a real underscore cannot be listed here.
			return name().replace('_', ':');
		}
	}
}
