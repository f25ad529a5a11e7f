/*
 * Writes the styles part of a spreadsheet package from the shared StyleSheet and the workbook's
 * table styles. write first registers the remaining differential formats and number formats, so
 * that every index is fixed before any output. It then emits the sections in a fixed order: number
 * formats, fonts, fills, borders, cell style formats, cell formats, cell styles, differential
 * formats and table styles. The ids written in each xf, dxf and table style element are positions
 * in the lists written before them. The xml field is set only in write, so the private helpers
 * work only while write runs.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.HAlign;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TextDirection;
import com.obvivio.spreadsheet.impl.output.VAlign;
import com.obvivio.spreadsheet.impl.output.emitter.CachedBorder;
import com.obvivio.spreadsheet.impl.output.emitter.CachedBorders;
import com.obvivio.spreadsheet.impl.output.emitter.CachedFont;
import com.obvivio.spreadsheet.impl.output.emitter.CachedFormat;
import com.obvivio.spreadsheet.impl.output.emitter.CachedInterior;
import com.obvivio.spreadsheet.impl.output.emitter.StyleImpl;
import com.obvivio.spreadsheet.impl.output.emitter.TableStyleElementImpl;
import com.obvivio.spreadsheet.impl.output.emitter.TableStyleImpl;
import com.obvivio.spreadsheet.impl.output.emitter.WorkbookImpl;

import java.io.IOException;
import java.util.List;

/**
 * Writes the styles part from the style sheet that the sheets, pivot tables and drawings filled
 * while they were written, so it is written after them. The lookups of StyleSheet find only
 * what was registered, so every dxf and number format is registered before the first element.
 */
class StylesWriter implements Writer
{

	/**
	 * XML elements usage for the style sheet.
	 */
	static enum Element
	{
		styleSheet, numFmts, numFmt, fonts, fills, fill, patternFill, fgColor, bgColor, borders, border, left, right, top, bottom, diagonal, vertical, horizontal, cellStyleXfs, cellXfs, xf, alignment, protection, cellStyles, cellStyle, dxfs, dxf, tableStyles, tableStyle, tableStyleElement;
	}

	/**
	 * XML attributes usage for the style sheet.
	 */
	static enum Attribute
	{
		xmlns, count, numFmtId, formatCode, patternType, diagonalUp, diagonalDown, fontId, fillId, borderId, xfId, applyNumberFormat, applyFont, applyFill, applyBorder, applyAlignment, applyProtection, horizontal, vertical, textRotation, wrapText, indent, shrinkToFit, readingOrder, locked, hidden, name, builtinId, defaultTableStyle, defaultPivotStyle, pivot, table, type, size, dxfId;
	}

	/**
	 * Holds the font, fill, border, number format, style and format lists; the position of an
	 * entry in its list is the id that other elements refer to.
	 */
	private final StyleSheet styleSheet;

	/**
	 * Source of the custom table styles and of the default table and pivot style names.
	 */
	private final WorkbookImpl workbook;

	/**
	 * The four helper writers are created once and reused for every element of the part.
	 */
	private final FontWriter fontWriter = new FontWriter( );

	private final SingleBorderWriter borderWriter = new SingleBorderWriter( );

	/**
	 * Each color writer is bound to its element name, so the same color can be written as either
	 * fgColor or bgColor.
	 */
	private final ColorSmlWriter fgColorWriter = new ColorSmlWriter( Element.fgColor );

	private final ColorSmlWriter bgColorWriter = new ColorSmlWriter( Element.bgColor );

	/**
	 * Null until write sets it; every private helper writes through it.
	 */
	private XmlWriter xml;

	StylesWriter( StyleSheet styleSheet, WorkbookImpl workbook )
	{
		this.styleSheet = styleSheet;
		this.workbook = workbook;
	}

	@Override
	public void write( Context context ) throws IOException
	{
		// The dxfs of custom table styles and the number formats of all dxfs are registered
		// first, as their elements come after the lists they add to.
		for ( TableStyleImpl tableStyle : workbook.getTableStyles( ) )
		{
			for ( TableStyleElement element : tableStyle.getTableStyleElements( ) )
			{
				if ( element.hasFormat( ) )
				{
					// The return value is ignored; the call is made so the element's format gets a
					// dxf index before the dxfs list is written. The cast assumes every element
					// that has a format is a TableStyleElementImpl.
					styleSheet.getDifferentialFormatIndex( ( (TableStyleElementImpl) element ).getCachedFormat( ) );
				}
			}
		}
		// Runs after the table style loop so that the dxfs it just added also have their number
		// formats registered; swapping the two loops would leave those formats without an id.
		for ( CachedFormat format : styleSheet.getDifferentialFormatList( ) )
		{
			if ( format.isNumberFormatApplied( ) )
			{
				styleSheet.getNumberFormatIndex( format.getNumberFormat( ) );
			}
		}

		xml = context.getXmlWriter( );
		xml.startDocument( Element.styleSheet );
		// The namespace is a constant with no characters that need escaping, so it is written
		// unescaped.
		xml.writeUnescapedAttribute( Attribute.xmlns, "http://schemas.openxmlformats.org/spreadsheetml/2006/main" );
		xml.writeNewline( );
		// The sections must stay in this order: cell formats refer to the lists written before
		// them, and table styles refer to the dxfs.
		writeNumberFormats( );
		writeFonts( context );
		writeFills( context );
		writeBorders( context );
		writeCellStyleFormats( );
		writeCellFormats( );
		writeCellStyles( );
		writeDifferentialFormats( context );
		writeTableStyles( );
		xml.finishDocument( );
		// The writer is closed here, once the document is finished.
		xml.close( );
	}

	private void writeNumberFormats( ) throws IOException
	{
		// Built-in formats (ids below 164) are known to every reader and are not written.
		List<String> numberFormats = styleSheet.getNumberFormats( );
		// With no custom number formats, the numFmts element is left out entirely rather than
		// written with a count of zero.
		if ( numberFormats.isEmpty( ) )
		{
			return;
		}
		xml.startElement( Element.numFmts );
		xml.writeAttribute( Attribute.count, numberFormats.size( ) );
		for ( String numberFormat : numberFormats )
		{
			writeNumberFormat( numberFormat );
		}
		xml.finishElement( Element.numFmts );
		xml.writeNewline( );
	}

	private void writeNumberFormat( String numberFormat ) throws IOException
	{
		xml.startElement( Element.numFmt );
		// The same lookup gives the id used by xf and dxf elements, so a format and its references
		// always agree.
		xml.writeAttribute( Attribute.numFmtId, styleSheet.getNumberFormatIndex( numberFormat ) );
		xml.writeAttribute( Attribute.formatCode, numberFormat );
		xml.finishElement( Element.numFmt );
	}

	private void writeFonts( Context context ) throws IOException
	{
		xml.startElement( Element.fonts );
		// The count is taken from the same list the loop walks, so it always matches the number of
		// font elements.
		xml.writeAttribute( Attribute.count, styleSheet.getFontList( ).size( ) );
		for ( CachedFont font : styleSheet.getFontList( ) )
		{
			fontWriter.write( context, font );
		}
		xml.finishElement( Element.fonts );
		xml.writeNewline( );
	}

	private void writeFills( Context context ) throws IOException
	{
		// The style sheet puts the none and gray125 fills first, where readers expect them.
		xml.startElement( Element.fills );
		xml.writeAttribute( Attribute.count, styleSheet.getInteriorList( ).size( ) );
		for ( CachedInterior interior : styleSheet.getInteriorList( ) )
		{
			xml.startElement( Element.fill );
			xml.startElement( Element.patternFill );
			Pattern pattern = interior.getPattern( );
			// The Pattern constant name is mapped to the ST_PatternType constant of the same name;
			// a Pattern without a matching constant makes valueOf throw IllegalArgumentException.
			xml.writeUnescapedAttribute( Attribute.patternType, Types.ST_PatternType.valueOf( pattern.name( ) ).toString( ) );
			// A solid fill carries its color in fgColor. Any other pattern except none writes the
			// pattern color as fgColor and the cell color as bgColor. A none fill writes no color.
			if ( pattern == Pattern.solid )
			{
				fgColorWriter.write( context, interior.getColor( ) );
			}
			else if ( pattern != Pattern.none )
			{
				fgColorWriter.write( context, interior.getPatternColor( ) );
				bgColorWriter.write( context, interior.getColor( ) );
			}
			xml.finishElement( Element.patternFill );
			xml.finishElement( Element.fill );
		}
		xml.finishElement( Element.fills );
		xml.writeNewline( );
	}

	private void writeBorders( Context context ) throws IOException
	{
		xml.startElement( Element.borders );
		xml.writeAttribute( Attribute.count, styleSheet.getBordersList( ).size( ) );
		for ( CachedBorders borders : styleSheet.getBordersList( ) )
		{
			writeBorder( context, borders, false );
		}
		xml.finishElement( Element.borders );
		xml.writeNewline( );
	}

	/**
	 * A cell border has all five sides; a differential border only the sides it sets, plus the
	 * inside lines that table styles use.
	 */
	private void writeBorder( Context context, CachedBorders borders, boolean differential ) throws IOException
	{
		// Both diagonals are read first, because cell borders turn them into two flags plus a
		// single shared diagonal element.
		CachedBorder down = borders.get( BordersIndex.diagonalDown );
		CachedBorder up = borders.get( BordersIndex.diagonalUp );
		xml.startElement( Element.border );
		// The diagonal flags go only on cell borders; differential borders write no diagonal flags
		// and no diagonal element.
		if ( !differential )
		{
			if ( up.getStyle( ) != BorderStyle.none )
			{
				xml.writeAttribute( Attribute.diagonalUp, true );
			}
			if ( down.getStyle( ) != BorderStyle.none )
			{
				xml.writeAttribute( Attribute.diagonalDown, true );
			}
		}
		writeBorderSide( context, Element.left, borders.get( BordersIndex.left ), differential );
		writeBorderSide( context, Element.right, borders.get( BordersIndex.right ), differential );
		writeBorderSide( context, Element.top, borders.get( BordersIndex.top ), differential );
		writeBorderSide( context, Element.bottom, borders.get( BordersIndex.bottom ), differential );
		if ( differential )
		{
			writeBorderSide( context, Element.vertical, borders.get( BordersIndex.insideVertical ), true );
			writeBorderSide( context, Element.horizontal, borders.get( BordersIndex.insideHorizontal ), true );
		}
		else
		{
			// One diagonal line style serves both directions.
			writeBorderSide( context, Element.diagonal, down.getStyle( ) != BorderStyle.none ? down : up, false );
		}
		xml.finishElement( Element.border );
	}

	private void writeBorderSide( Context context, Element side, CachedBorder border, boolean differential ) throws IOException
	{
		// A null style marks a side the differential border does not set, so it is skipped. Cell
		// borders make no such check and write every side.
		if ( differential && border.getStyle( ) == null )
		{
			return;
		}
		xml.startElement( side );
		borderWriter.write( context, border );
		xml.finishElement( side );
	}

	private void writeCellStyleFormats( ) throws IOException
	{
		xml.startElement( Element.cellStyleXfs );
		xml.writeAttribute( Attribute.count, styleSheet.getStyleList( ).size( ) );
		for ( StyleImpl style : styleSheet.getStyleList( ) )
		{
			// No xfId is passed, as the entries of cellStyleXfs have no parent style.
			writeFormat( style.getCachedFormat( ), null, style.isNumberFormatApplied( ), style.isFontApplied( ), style.isInteriorApplied( ),
					style.isBorderApplied( ), style.isAlignmentApplied( ), style.isProtectionApplied( ) );
		}
		xml.finishElement( Element.cellStyleXfs );
		xml.writeNewline( );
	}

	private void writeCellFormats( ) throws IOException
	{
		// SheetWriter's style indexes are positions in this list.
		xml.startElement( Element.cellXfs );
		xml.writeAttribute( Attribute.count, styleSheet.getCellFormatList( ).size( ) );
		for ( CachedFormat format : styleSheet.getCellFormatList( ) )
		{
			// xfId is the position of the format's style in the style list, which is also its
			// position in cellStyleXfs.
			writeFormat( format, styleSheet.getStyleIndex( format.getStyle( ) ), format.isNumberFormatApplied( ), format.isFontApplied( ),
					format.isInteriorApplied( ), format.isBorderApplied( ), format.isAlignmentApplied( ), format.isProtectionApplied( ) );
		}
		xml.finishElement( Element.cellXfs );
		xml.writeNewline( );
	}

	private void writeFormat( CachedFormat format, Integer styleIndex, boolean numberFormat, boolean font, boolean fill, boolean border,
			boolean alignment, boolean protection ) throws IOException
	{
		xml.startElement( Element.xf );
		// The four ids are positions in the lists already written; each part must have been
		// registered in the style sheet.
		xml.writeAttribute( Attribute.numFmtId, styleSheet.getNumberFormatIndex( format.getNumberFormat( ) ) );
		xml.writeAttribute( Attribute.fontId, styleSheet.getFontIndex( format.getFont( ) ) );
		xml.writeAttribute( Attribute.fillId, styleSheet.getInteriorIndex( format.getInterior( ) ) );
		xml.writeAttribute( Attribute.borderId, styleSheet.getBordersIndex( format.getBorders( ) ) );
		if ( styleIndex != null )
		{
			xml.writeAttribute( Attribute.xfId, styleIndex.intValue( ) );
		}
		writeApply( Attribute.applyNumberFormat, numberFormat );
		writeApply( Attribute.applyFont, font );
		writeApply( Attribute.applyFill, fill );
		writeApply( Attribute.applyBorder, border );
		writeApply( Attribute.applyAlignment, alignment );
		writeApply( Attribute.applyProtection, protection );

		HAlign horizontal = format.getHorizontalAlignment( );
		VAlign vertical = format.getVerticalAlignment( );
		int orientation = format.getOrientation( );
		TextDirection direction = format.getTextDirection( );
		// The alignment element is written only when some value differs from its default: general,
		// bottom, no rotation, no wrap, indent 0, no shrink and context direction. A format with
		// only wrap text set gives an alignment element with wrapText alone.
		if ( horizontal != HAlign.general || vertical != VAlign.bottom || orientation != 0 || format.getWrapText( )
				|| format.getIndentLevel( ) > 0 || format.getShrinkToFit( ) || direction != TextDirection.context )
		{
			xml.startElement( Element.alignment );
			if ( horizontal != HAlign.general )
			{
				writeHorizontal( horizontal );
			}
			if ( vertical != VAlign.bottom )
			{
				writeVertical( vertical );
			}
			if ( orientation != 0 )
			{
				writeTextRotation( orientation );
			}
			if ( format.getWrapText( ) )
			{
				xml.writeAttribute( Attribute.wrapText, true );
			}
			if ( format.getIndentLevel( ) > 0 )
			{
				xml.writeAttribute( Attribute.indent, format.getIndentLevel( ) );
			}
			if ( format.getShrinkToFit( ) )
			{
				xml.writeAttribute( Attribute.shrinkToFit, true );
			}
			if ( direction != TextDirection.context )
			{
				// The number written is the constant's position in TextDirection, so reordering
				// that enum changes the output.
				xml.writeAttribute( Attribute.readingOrder, direction.ordinal( ) );
			}
			xml.finishElement( Element.alignment );
		}
		// Locked and not hidden are the defaults, so the element appears only when a format
		// unlocks the cell or hides its formula.
		if ( !format.getLocked( ) || format.getFormulaHidden( ) )
		{
			xml.startElement( Element.protection );
			if ( !format.getLocked( ) )
			{
				xml.writeAttribute( Attribute.locked, false );
			}
			if ( format.getFormulaHidden( ) )
			{
				xml.writeAttribute( Attribute.hidden, true );
			}
			xml.finishElement( Element.protection );
		}
		xml.finishElement( Element.xf );
	}

	/**
	 * A false flag is left out rather than written as false.
	 */
	private void writeApply( Attribute attribute, boolean applied ) throws IOException
	{
		if ( applied )
		{
			xml.writeAttribute( attribute, true );
		}
	}

	private void writeHorizontal( HAlign horizontal ) throws IOException
	{
		xml.writeUnescapedAttribute( Attribute.horizontal, Types.ST_HorizontalAlignment.valueOf( horizontal.name( ) ).toString( ) );
	}

	private void writeVertical( VAlign vertical ) throws IOException
	{
		xml.writeUnescapedAttribute( Attribute.vertical, Types.ST_VerticalAlignment.valueOf( vertical.name( ) ).toString( ) );
	}

	/**
	 * The model's orientation runs from -90 to 90; the file counts downward angles from 91 to 180.
	 */
	private void writeTextRotation( int orientation ) throws IOException
	{
		// Positive angles and zero pass through unchanged. A negative angle becomes 90 minus it:
		// -45 gives 135 and -90 gives 180, while 30 stays 30.
		xml.writeAttribute( Attribute.textRotation, orientation >= 0 ? orientation : 90 - orientation );
	}

	private void writeCellStyles( ) throws IOException
	{
		xml.startElement( Element.cellStyles );
		xml.writeAttribute( Attribute.count, styleSheet.getStyleList( ).size( ) );
		// index counts the styles in the same order writeCellStyleFormats wrote them, so each
		// cellStyle points at its own cellStyleXfs entry.
		int index = 0;
		for ( StyleImpl style : styleSheet.getStyleList( ) )
		{
			xml.startElement( Element.cellStyle );
			if ( style.isBuiltInStyle( ) )
			{
				// Built-in styles also write the builtinId, while custom styles carry only their
				// name and xfId.
				xml.writeAttribute( Attribute.name, style.getBuiltInId( ).getDisplayName( ) );
				xml.writeAttribute( Attribute.xfId, index );
				xml.writeAttribute( Attribute.builtinId, style.getBuiltInId( ).getBuiltinId( ) );
			}
			else
			{
				xml.writeAttribute( Attribute.name, style.getCustomName( ) );
				xml.writeAttribute( Attribute.xfId, index );
			}
			xml.finishElement( Element.cellStyle );
			index++;
		}
		xml.finishElement( Element.cellStyles );
		xml.writeNewline( );
	}

	/**
	 * Differential formats have no parent style, so only the parts they apply are read.
	 */
	private void writeDifferentialFormats( Context context ) throws IOException
	{
		xml.startElement( Element.dxfs );
		xml.writeAttribute( Attribute.count, styleSheet.getDifferentialFormatList( ).size( ) );
		for ( CachedFormat format : styleSheet.getDifferentialFormatList( ) )
		{
			xml.startElement( Element.dxf );
			// Each part is written only when the format applies it, and the parts are always
			// written in this order.
			if ( format.isFontApplied( ) )
			{
				fontWriter.write( context, format.getFont( ) );
			}
			if ( format.isNumberFormatApplied( ) )
			{
				// The id comes from the registration that write makes before the numFmts list is
				// written.
				writeNumberFormat( format.getNumberFormat( ) );
			}
			if ( format.isInteriorApplied( ) )
			{
				writeDifferentialFill( context, format.getInterior( ) );
			}
			if ( format.isHorizontalAlignment( ) || format.isVerticalAlignment( ) || format.isOrientationApplied( ) || format.isWrapTextApplied( )
					|| format.isIndentLevelApplied( ) || format.isShrinkToFitApplied( ) || format.isTextDirectionApplied( ) )
			{
				xml.startElement( Element.alignment );
				if ( format.isHorizontalAlignment( ) )
				{
					writeHorizontal( format.getHorizontalAlignment( ) );
				}
				if ( format.isVerticalAlignment( ) )
				{
					writeVertical( format.getVerticalAlignment( ) );
				}
				if ( format.isOrientationApplied( ) )
				{
					writeTextRotation( format.getOrientation( ) );
				}
				if ( format.isWrapTextApplied( ) )
				{
					// Unlike cell formats, an applied false is written here as well, so a
					// differential format can turn wrap, shrink, locked or hidden off.
					xml.writeAttribute( Attribute.wrapText, format.getWrapText( ) );
				}
				if ( format.isIndentLevelApplied( ) )
				{
					xml.writeAttribute( Attribute.indent, format.getIndentLevel( ) );
				}
				if ( format.isShrinkToFitApplied( ) )
				{
					xml.writeAttribute( Attribute.shrinkToFit, format.getShrinkToFit( ) );
				}
				if ( format.isTextDirectionApplied( ) )
				{
					xml.writeAttribute( Attribute.readingOrder, format.getTextDirection( ).ordinal( ) );
				}
				xml.finishElement( Element.alignment );
			}
			if ( format.isBorderApplied( ) )
			{
				writeBorder( context, format.getBorders( ), true );
			}
			if ( format.isLockedApplied( ) || format.isFormulaHiddenApplied( ) )
			{
				xml.startElement( Element.protection );
				if ( format.isLockedApplied( ) )
				{
					xml.writeAttribute( Attribute.locked, format.getLocked( ) );
				}
				if ( format.isFormulaHiddenApplied( ) )
				{
					xml.writeAttribute( Attribute.hidden, format.getFormulaHidden( ) );
				}
				xml.finishElement( Element.protection );
			}
			xml.finishElement( Element.dxf );
		}
		xml.finishElement( Element.dxfs );
		xml.writeNewline( );
	}

	/**
	 * A solid differential fill keeps its color in bgColor, as spreadsheet programs read it.
	 */
	private void writeDifferentialFill( Context context, CachedInterior interior ) throws IOException
	{
		Pattern pattern = interior.getPattern( );
		xml.startElement( Element.fill );
		xml.startElement( Element.patternFill );
		// A null pattern is written like solid, but with no patternType attribute and only the
		// bgColor.
		if ( pattern == null || pattern == Pattern.solid )
		{
			bgColorWriter.write( context, interior.getColor( ) );
		}
		else
		{
			// A none pattern writes its type and no colors.
			xml.writeUnescapedAttribute( Attribute.patternType, Types.ST_PatternType.valueOf( pattern.name( ) ).toString( ) );
			if ( pattern != Pattern.none )
			{
				fgColorWriter.write( context, interior.getPatternColor( ) );
				bgColorWriter.write( context, interior.getColor( ) );
			}
		}
		xml.finishElement( Element.patternFill );
		xml.finishElement( Element.fill );
	}

	/**
	 * Built-in table styles are known to every reader; only custom ones are written.
	 */
	private void writeTableStyles( ) throws IOException
	{
		xml.startElement( Element.tableStyles );
		xml.writeAttribute( Attribute.count, workbook.getTableStyles( ).getCustomStylesCount( ) );
		if ( workbook.getDefaultTableStyle( ) != null )
		{
			xml.writeAttribute( Attribute.defaultTableStyle, workbook.getDefaultTableStyle( ) );
		}
		if ( workbook.getDefaultPivotTableStyle( ) != null )
		{
			xml.writeAttribute( Attribute.defaultPivotStyle, workbook.getDefaultPivotTableStyle( ) );
		}
		for ( TableStyleImpl tableStyle : workbook.getTableStyles( ) )
		{
			// Elements are counted before the tableStyle element starts, because the count
			// attribute has to be written before its children.
			int count = 0;
			for ( TableStyleElement element : tableStyle.getTableStyleElements( ) )
			{
				count += element.hasFormat( ) ? 1 : 0;
			}
			xml.startElement( Element.tableStyle );
			xml.writeAttribute( Attribute.name, tableStyle.getName( ) );
			if ( !tableStyle.getShowAsAvailablePivotTableStyle( ) )
			{
				xml.writeAttribute( Attribute.pivot, false );
			}
			if ( !tableStyle.getShowAsAvailableTableStyle( ) )
			{
				xml.writeAttribute( Attribute.table, false );
			}
			xml.writeAttribute( Attribute.count, count );
			for ( TableStyleElement element : tableStyle.getTableStyleElements( ) )
			{
				if ( element.hasFormat( ) )
				{
					xml.startElement( Element.tableStyleElement );
					xml.writeAttribute( Attribute.type, element.getType( ).getST_TableStyleType( ) );
					// A stripe size of 1 is left out, so the size attribute appears only for wider
					// stripes.
					if ( element.getStripeSize( ) > 1 )
					{
						xml.writeAttribute( Attribute.size, element.getStripeSize( ) );
					}
					// This lookup finds the dxf that write registered before the dxfs list was
					// written, so the id points at an entry in that list.
					xml.writeAttribute( Attribute.dxfId, styleSheet.getDifferentialFormatIndex( ( (TableStyleElementImpl) element ).getCachedFormat( ) ) );
					xml.finishElement( Element.tableStyleElement );
				}
			}
			xml.finishElement( Element.tableStyle );
		}
		xml.finishElement( Element.tableStyles );
		xml.writeNewline( );
	}

	@Override
	public boolean needsWrite( Context context )
	{
		// The part is written for every workbook.
		return true;
	}

	@Override
	public boolean needsFlush( Context context )
	{
		// The part is written once, after the parts that fill the style sheet.
		return false;
	}

	/**
	 * Nothing is buffered, since write emits the whole part at once.
	 */
	@Override
	public void flush( Context context, boolean finished ) throws IOException
	{}

	@Override
	public String getContentTypeDescription( )
	{
		// The content type registered for the styles part.
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml";
	}
}
