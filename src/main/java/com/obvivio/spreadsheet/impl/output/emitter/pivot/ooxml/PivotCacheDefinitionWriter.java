/*
 * Serializes one pivot cache as a SpreadsheetML pivotCacheDefinition XML part, using the XmlWriter
 * taken from the Context. write() opens the root element and, when the cache holds records,
 * registers a separate records part. It then puts the cache properties on the root and emits
 * cacheSource, cacheFields and, if present, calculatedItems, in that order. Each cache field
 * carries its shared items and an optional field group, whose rangePr, discretePr and groupItems
 * children are built by the helpers below. The writer field is set at the start of write() and
 * shared by every helper, while the WorkbookWriter only turns number format strings into workbook
 * format indexes.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.Range;
import com.obvivio.spreadsheet.impl.output.emitter.ooxml.Constants;
import com.obvivio.spreadsheet.impl.output.emitter.ooxml.WorkbookWriter;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.DateUtil;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.DiscretePr;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.FieldGroup;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.GroupBy;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.GroupItems;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotArea;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotAreaReference;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotAreaType;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheCalculatedItem;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheField;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheItemBase;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotCacheItemType;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.RangePr;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.SharedItems;
import com.obvivio.spreadsheet.impl.output.pivot.MissingItemsLimit;
import com.obvivio.spreadsheet.impl.output.pivot.SourceType;
import com.obvivio.spreadsheet.impl.util.Arrays.IntChunkArray;
import com.obvivio.spreadsheet.impl.util.IndexedMap;
import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.io.IOException;
import java.util.Calendar;

/**
 * One instance handles one pivot cache, and a single write(Context) call produces the whole part.
 */
public class PivotCacheDefinitionWriter implements Writer
{
    /**
     * Marks par and base as unset. A field group with both at -1 and no range, discrete or group
     * items produces no fieldGroup element at all.
     */
    private static final int DEFAULT_INT = -1;

    /**
     * Assigned from the context at the start of write(). Every private helper writes through it,
     * so none of them can run before write().
     */
    private XmlWriter writer;
    private final PivotCacheImpl pivotCache;
    /**
     * Used only to map a cache field's number format string to a workbook number format index.
     */
    private final WorkbookWriter workbookWriter;

    /**
     * XML attribute names, where toString returns the text to write. That text is the constant
     * name except where a namespace prefix with a colon is needed, since a colon cannot appear in
     * a Java identifier.
     */
    enum Attribute
    {
        refreshedBy,
        refreshedDate,
        refreshedVersion,
        minRefreshableVersion,
        createdVersion,
        recordCount,
        enableRefresh,
        missingItemsLimit,
        optimizeMemory,
        refreshOnLoad,
        type,
        name,
        ref,
        sheet,
        count,
        caption,
        propertyName,
        serverField,
        uniqueList,
        numFmtId,
        formula,
        sqlType,
        hierarchy,
        level,
        databaseField,
        mappingCount,
        memberPropertyField,
        containsSemiMixedTypes,
        containsDate,
        containsString,
        containsBlank,
        containsMixedTypes,
        containsNumber,
        containsInteger,
        minValue,
        maxValue,
        minDate,
        maxDate,
        longText,
        v,
        u,
        xmlns,
        xmlns_r("xmlns:r"),
        r_id("r:id"),
        containsNonDate,
        field,
        cacheIndex,
        dataOnly,
        labelOnly,
        grandRow,
        grandCol,
        outline,
        offset,
        collapsedLevelsAreSubtotals,
        axis,
        fieldPosition,
        selected,
        byPosition,
        relative,
        defaultSubtotal,
        sumSubtotal,
        countASubtotal,
        avgSubtotal,
        maxSubtotal,
        minSubtotal,
        productSubtotal,
        countSubtotal,
        stdDevSubtotal,
        stdDevPSubtotal,
        varSubtotal,
        varPSubtotal,
        f,
        par,
        base,
        autoStart,
        autoEnd,
        groupBy,
        startNum,
        endNum,
        startDate,
        endDate,
        groupInterval,
        connectionId;

        /**
         * The default case: the XML name is the constant name itself, e.g. refreshOnLoad.
         */
        private Attribute( )
        {
            realName = name( );
        }

        /**
         * Used for prefixed names such as xmlns:r and r:id.
         */
        private Attribute( String realName )
        {
            this.realName = realName;
        }

        @Override
        public String toString( )
        {
            return realName;
        }
        private final String realName;
    }
    
    /**
     * XML element names written by this class, one constant per element.
     */
    enum Element
    {
        pivotCacheDefinition,
        cacheSource,
        cacheFields,
        calculatedItems,
        worksheetSource,
        cacheField,
        sharedItems,
        calculatedItem,
        pivotArea,
        references,
        reference,
        x,
        fieldGroup,
        rangePr,
        discretePr,
        groupItems,
        /**
         * Element used for each group item string and for the begin and end date entries.
         */
        s,
    }

    /**
     * Only stores the cache and workbook writer; no XML is produced until write() is called with a
     * context.
     */
    PivotCacheDefinitionWriter( PivotCacheImpl pivotCache,
            WorkbookWriter workbookWriter )
    {
        this.pivotCache = pivotCache;
        this.workbookWriter = workbookWriter;
    }

    /**
     * Does nothing, because the whole part is produced in write() and needsFlush always returns
     * false.
     */
    @Override
    public void flush( Context context, boolean finished ) throws IOException
    {
    }

    @Override
    public String getContentTypeDescription( )
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml";
    }

    @Override
    public boolean needsFlush( Context context )
    {
        return false;
    }

    @Override
    public boolean needsWrite( Context context )
    {
        // The definition part is always written, even for a cache with no records.
        return true;
    }

    @Override
    public void write( Context context ) throws IOException
    {
        // Capture the context's writer so that all helpers share the same output stream.
        writer = context.getXmlWriter( );
        writer.startDocument( Element.pivotCacheDefinition );
        
        // Namespace attributes
        writer.writeAttribute( Attribute.xmlns, "http://schemas.openxmlformats.org/spreadsheetml/2006/main" );

        // Assign Relationship attribute if there are Cache Records
        writer.writeAttribute( Attribute.xmlns_r, "http://schemas.openxmlformats.org/officeDocument/2006/relationships" );
        // The records part and its r:id are added only when there are records. The part name uses
        // the one-based cache index, so cache index 0 gives pivotCacheRecords1.xml.
        if( pivotCache.getRecordCount( ) > 0 )
        {
            // The id string returned for the registered records writer is written as the r:id
            // attribute of the root element.
            String refId = context.addRelatedWrite( new PivotCacheRecordsWriter( pivotCache ),
                    Constants.RELATIONSHIP_PIVOT_CACHE_RECORDS,
                    "pivotCacheRecords"
                    + ( pivotCache.getIndex( ) + 1 ) + ".xml" );
            writer.writeAttribute( Attribute.r_id, refId );
        }

        // Pivot Cache Properties
        writePivotCacheProperties( );

        // Cache Source
        writeCacheSource( );

        // Cache Fields
        writeCacheFields( );

        // Calculated Items
        writeCalculatedItems( );

        // Finish the root element, then close the writer once the whole part has been emitted.
        writer.finishDocument( );
        writer.close( );
    }

    /**
     * Always emits cacheFields with a count equal to the field count, even when it is 0, and
     * writes the fields in index order.
     */
    private void writeCacheFields( ) throws IOException
    {
        writer.startElement( Element.cacheFields );

        // Individual Cache Field elements.
        int count = pivotCache.getFieldCount( );
        writer.writeAttribute( Attribute.count, count );

        for( int i = 0; i < count; i++ )
        {
            writePivotCacheField( pivotCache.getField( i ) );
        }

        writer.finishElement( Element.cacheFields );
    }

    private void writeCacheSource( ) throws IOException
    {
        writer.startElement( Element.cacheSource );

        SourceType sourceType = pivotCache.getSourceType( );
        // The type attribute is the source type's toString; only the worksheet type goes on to get
        // a child element.
        writer.writeAttribute( Attribute.type, sourceType.toString( ) );

        switch( sourceType )
        {
            case worksheet:
                writer.startElement( Element.worksheetSource );

                Range range = pivotCache.getWorksheetSource( );

                // A concrete range gives ref and sheet attributes, taken from the range text and
                // its worksheet name; otherwise the source is identified by
                // getWorksheetSourceName.
                if( range != null )
                {
                    writer.writeAttribute( Attribute.ref, range.toString( ) );
                    writer.writeAttribute( Attribute.sheet,
                            range.getWorksheet( ).getName( ) );
                }
                else
                {
                    writer.writeAttribute( Attribute.name,
                            pivotCache.getWorksheetSourceName( ) );
                }

                writer.finishElement( Element.worksheetSource );
                break;
            case external:
                assert false : "to be implemented";
                // TODO - to be implemented.
                break;
            case pivotTable:
                assert false : "to be implemented";
                // TODO - to be implemented.
                break;
        }

        writer.finishElement( Element.cacheSource );
    }

    /**
     * A calculated item is written as its formula followed by the pivot area it applies to.
     */
    private void writeCalculatedItem( PivotCacheCalculatedItem calculatedItem )
            throws IOException
    {
        writer.startElement( Element.calculatedItem );

        // Calculated item attributes
        writer.writeAttribute( Attribute.formula, calculatedItem.getFormula( ) );

        // Calculated item pivot area
        writePivotArea( calculatedItem.getPivotArea( ) );

        writer.finishElement( Element.calculatedItem );
    }

    private void writeCalculatedItems( ) throws IOException
    {
        int count = pivotCache.getCalculatedItemCount( );

        // calculatedItems is left out entirely when the cache has no calculated items.
        if( count > 0 )
        {
            writer.startElement( Element.calculatedItems );

            // Attributes
            writer.writeAttribute( Attribute.count, count );

            // Individual Calculated Item elements.
            for( int i = 0; i < count; i++ )
            {
                writeCalculatedItem( pivotCache.getCalculatedItem( i ) );
            }

            writer.finishElement( Element.calculatedItems );
        }

    }

    /**
     * Writes only the indexes between the first and the last, because writeBeginEndDate supplies
     * the '<' and '>' entries around them. With a count of 5, indexes 1 to 3 are written here and
     * the s elements still total 5, matching the count attribute.
     */
    private void writeDateGroupItems( GroupItems groupItems ) throws IOException
    {
        // Individual Shared Item elements.
        for( int i = 1; i < groupItems.getCount( ) - 1; i++ )
        {
            writer.startElement( Element.s );
            // The date text comes from the group items' own conversion of index i.
            String value = groupItems.convertDateForWrite( i );
            // Value attribute
            writer.writeAttribute( Attribute.v, value );
            writer.finishElement( Element.s );
        }
    }

    /**
     * The count attribute and the number of x elements both follow getCount, so they always agree;
     * each x holds getValue(i).
     */
    private void writeDiscretePr( DiscretePr discretePr ) throws IOException
    {
        writer.startElement( Element.discretePr );

        // Attributes.
        int count = discretePr.getCount( );
        writer.writeAttribute( Attribute.count, count );

        // x elements.
        for( int i = 0; i < count; i++ )
        {
            writer.startElement( Element.x );
            writer.writeAttribute( Attribute.v, discretePr.getValue( i ) );
            writer.finishElement( Element.x );
        }

        writer.finishElement( Element.discretePr );
    }

    /**
     * Emits fieldGroup only when something differs from its unset state: a rangePr, a discretePr,
     * group items, or a par or base other than -1.
     */
    private void writeFieldGroup( FieldGroup fieldGroup, int fieldIndex )
            throws IOException
    {
        RangePr rangePr = fieldGroup.getRangePr( );
        DiscretePr discretePr = fieldGroup.getDiscretePr( );
        GroupItems groupItems = fieldGroup.getGroupItems( );
        int par = fieldGroup.getPar( );
        int base = fieldGroup.getBase( );

        if( rangePr != null || discretePr != null || groupItems != null
                || par != DEFAULT_INT || base != DEFAULT_INT )
        {
            writer.startElement( Element.fieldGroup );

            // Attributes
            writer.writeAttribute( Attribute.par, par, DEFAULT_INT );
            writer.writeAttribute( Attribute.base, base, DEFAULT_INT );

            if( rangePr != null )
            {
                writeRangePr( rangePr );
            }

            // An empty discretePr is skipped even though the fieldGroup itself is still written.
            if( discretePr != null && discretePr.getCount( ) > 0 )
            {
                writeDiscretePr( discretePr );
            }

            if( groupItems != null )
            {
                // rangePr, which may be null, decides how the group items are formatted.
                writeGroupItems( groupItems, rangePr );
            }

            writer.finishElement( Element.fieldGroup );
        }
    }

    /**
     * Used for grouping without a rangePr: every item is written as an s element with its string
     * value, in iteration order.
     */
    private void writeGroupItems( GroupItems groupItems ) throws IOException
    {
        // Individual s elements.
        for( PivotCacheItemBase item : groupItems )
        {
            writer.startElement( Element.s );

            // Value attribute
            writer.writeAttribute( Attribute.v, item.getString( ) );
            writer.finishElement( Element.s );
        }
    }

    /**
     * Writes groupItems only when it is non-empty and picks a format. With no rangePr the raw
     * strings are written, range grouping writes numeric bands, and any other groupBy is a date
     * grouping framed by '<' start and '>' end entries.
     */
    private void writeGroupItems( GroupItems groupItems, RangePr rangePr )
            throws IOException
    {
        int count = groupItems.getCount( );

        if( count > 0 )
        {
            writer.startElement( Element.groupItems );
            writer.writeAttribute( Attribute.count, count );

            if( rangePr == null )
            {
                writeGroupItems( groupItems );
            }
            else
            {
                GroupBy groupBy = rangePr.getGroupBy( );

                if( groupBy == GroupBy.range )
                {
                    writeRangeGroupItems( groupItems,
                            rangePr.isDecimalRangeValues( ) );
                }
                else
                {
                    // Beginning and end group items.

                    writeBeginEndDate( rangePr, true );
                    // Day grouping with an interval other than 1 writes the stored keys instead of
                    // converted dates. For example, an interval of 7 takes this path and an
                    // interval of 1 does not.
                    if( groupBy == GroupBy.days
                            && rangePr.getGroupInterval( ) != 1.0 )
                    {
                        writeSpecialDaysGroupItems( groupItems, rangePr );
                    }
                    else
                    {
                        writeDateGroupItems( groupItems );
                    }
                    writeBeginEndDate( rangePr, false );
                }
            }

            writer.finishElement( Element.groupItems );
        }
    }

    /**
     * Writes one s element holding a boundary date, prefixed by '<' for the start or '>' for the
     * end, followed by the calendar text from ValueConverter.
     */
    private void writeBeginEndDate( RangePr rangePr, boolean isBegin )
            throws IOException
    {
        writer.startElement( Element.s );

        Calendar date;
        String caption;

        if( isBegin )
        {
            date = rangePr.getStartDate( );
            caption = "<";

            // With autoStart set, the start date may be moved up by DateUtil before it is written;
            // the end date is always written unchanged.
            if( rangePr.getAutoStart( ) )
            {
                date = DateUtil.adjustDateUpIfNeeded( date );
            }
        }
        else
        {
            date = rangePr.getEndDate( );
            caption = ">";
        }

        writer.writeAttribute( Attribute.v, caption + ValueConverter.calendarToString( date ) );
        writer.finishElement( Element.s );
    }

    /**
     * Writes the pivotArea attributes, each passed together with its default value, and then the
     * area's references.
     */
    private void writePivotArea( PivotArea pivotArea ) throws IOException
    {
        writer.startElement( Element.pivotArea );

        // Pivot Area attributes
        writer.writeAttribute( Attribute.type, pivotArea.getType( ).toString( ),
                PivotAreaType.normal.toString( ) );
        writer.writeAttribute( Attribute.dataOnly, pivotArea.isDataOnly( ), true );
        writer.writeAttribute( Attribute.labelOnly, pivotArea.isLabelOnly( ), false );
        writer.writeAttribute( Attribute.grandRow, pivotArea.isGrandRow( ), false );
        writer.writeAttribute( Attribute.grandCol, pivotArea.isGrandCol( ), false );
        writer.writeAttribute( Attribute.cacheIndex,
                pivotArea.getCacheIndex( ), false );
        writer.writeAttribute( Attribute.outline, pivotArea.isOutline( ), true );
        writer.writeAttribute( Attribute.offset, pivotArea.getOffset( ) );
        writer.writeAttribute( Attribute.collapsedLevelsAreSubtotals,
                pivotArea.isCollapsedLevelsAreSubtotals( ), false );
        writer.writeAttribute( Attribute.fieldPosition,
                pivotArea.getFieldPosition( ) );

        // References
        writeReferences( pivotArea.getReferences( ) );

        writer.finishElement( Element.pivotArea );
    }

    /**
     * Writes the reference attributes with their defaults, then x children. The loop runs to
     * getCount, the same value written as count, and reads that many entries from the shared item
     * indexes.
     */
    private void writePivotAreaReference( PivotAreaReference reference )
            throws IOException
    {
        writer.startElement( Element.reference );

        // 'reference' attributes
        writer.writeAttribute( Attribute.field, reference.getField( ) );
        writer.writeAttribute( Attribute.count, reference.getCount( ) );
        writer.writeAttribute( Attribute.selected, reference.isSelected( ), true );
        writer.writeAttribute( Attribute.byPosition, reference.isByPosition( ), false );
        writer.writeAttribute( Attribute.relative, reference.isRelative( ), false );
        writer.writeAttribute( Attribute.defaultSubtotal,
                reference.isDefaultSubtotal( ), false );
        writer.writeAttribute( Attribute.sumSubtotal, reference.isSumSubtotal( ), false );
        writer.writeAttribute( Attribute.countASubtotal,
                reference.isCountASubtotal( ), false );
        writer.writeAttribute( Attribute.avgSubtotal, reference.isAvgSubtotal( ), false );
        writer.writeAttribute( Attribute.maxSubtotal, reference.isMaxSubtotal( ), false );
        writer.writeAttribute( Attribute.minSubtotal, reference.isMinSubtotal( ), false );
        writer.writeAttribute( Attribute.productSubtotal,
                reference.isProductSubtotal( ), false );
        writer.writeAttribute( Attribute.countSubtotal,
                reference.isCountSubtotal( ), false );
        writer.writeAttribute( Attribute.stdDevSubtotal,
                reference.isStdDevSubtotal( ), false );
        writer.writeAttribute( Attribute.stdDevPSubtotal,
                reference.isStdDevPSubtotal( ), false );
        writer.writeAttribute( Attribute.varSubtotal, reference.isVarSubtotal( ), false );
        writer.writeAttribute( Attribute.varPSubtotal, reference.isVarPSubtotal( ), false );

        // Shared Items [i] elements
        IntChunkArray sharedItems = reference.getSharedItems( );

        for( int i = 0; i < reference.getCount( ); i++ )
        {
            writer.startElement( Element.x );
            writer.writeAttribute( Attribute.v, sharedItems.get( i ) );
            writer.finishElement( Element.x );
        }

        writer.finishElement( Element.reference );
    }

    /**
     * Writes one cacheField in this order: its attributes, then sharedItems when there is anything
     * to describe, then fieldGroup.
     */
    private void writePivotCacheField( PivotCacheField field ) throws IOException
    {
        writer.startElement( Element.cacheField );

        // Attributes
        writer.writeAttribute( Attribute.name, field.getName( ) );
        writer.writeAttribute( Attribute.caption, field.getCaption( ) );
        writer.writeAttribute( Attribute.propertyName,
                field.getPropertyName( ) );
        writer.writeAttribute( Attribute.serverField,
                field.isServerField( ), false );
        writer.writeAttribute( Attribute.uniqueList,
                field.isUniqueList( ), true );
        // Number of the format of the cache field
        String numFmt = field.getNumberFormat( );
        // A non-empty format string is looked up in the workbook's number format table, while a
        // null or empty one falls back to format id 0.
        if( numFmt != null && numFmt.length( ) > 0 )
        {
            writer.writeAttribute( Attribute.numFmtId,
                    workbookWriter.getNumberFormatIndex( numFmt ) );
        }
        else
        {
            // custom number formats should start with 164
            writer.writeAttribute( Attribute.numFmtId, 0 );
        }
        writer.writeAttribute( Attribute.formula, field.getFormula( ) );
        // SQL Type of field
        writer.writeAttribute( Attribute.sqlType, field.getSqlType( ), 0 );
        writer.writeAttribute( Attribute.hierarchy, field.getHierarchy( ), 0 );
        writer.writeAttribute( Attribute.level, field.getLevel( ), 0 );
        writer.writeAttribute( Attribute.databaseField,
                field.isDatabaseField( ), true );

        // Mapping count.
        writer.writeAttribute( Attribute.mappingCount,
                field.getMappingCount( ), 0 );
        writer.writeAttribute( Attribute.memberPropertyField,
                field.isMemberPropertyField( ), false );

        // sharedItems elements.
        SharedItems sharedItems = field.getSharedItems( );
        // Shared items are written whenever any items were analyzed; otherwise only the
        // single-blank-item case below still qualifies.
        Boolean hasSharedItems = sharedItems.getItemsAnalyzed( ) > 0;

        if( !hasSharedItems )
        {
            // A single blank item still gets a sharedItems element
            hasSharedItems = sharedItems.getContainsBlank( )
                    && sharedItems.getCount( ) == 1;
        }

        if( hasSharedItems )
        {
            writeSharedItems( sharedItems );
        }

        // fieldGroup element
        FieldGroup fieldGroup = field.getFieldGroup( );

        if( fieldGroup != null )
        {
            // The field group receives the field's index, found by looking up the field's name in
            // the cache.
            writeFieldGroup( fieldGroup,
                    pivotCache.getFieldIndex( field.getName( ) ) );
        }

        writer.finishElement( Element.cacheField );
    }

    /**
     * Writes attributes only, no elements, so it must run while the root element is still open and
     * before writeCacheSource starts the first child. Otherwise these attributes would not belong
     * to pivotCacheDefinition.
     */
    private void writePivotCacheProperties( ) throws IOException
    {
        // Pivot Cache properties
        writer.writeAttribute( Attribute.refreshOnLoad,
                pivotCache.getRefreshOnFileOpen( ), false );
        writer.writeAttribute( Attribute.optimizeMemory,
                pivotCache.getOptimizeCache( ), false );
        writer.writeAttribute( Attribute.enableRefresh,
                pivotCache.getEnableRefresh( ), true );
        writer.writeAttribute( Attribute.refreshedBy,
                pivotCache.getRefreshName( ) );
        writer.writeAttribute( Attribute.refreshedDate,
                ValueConverter.dateToExcelDate( pivotCache.getRefreshDate( ) ) );
        writer.writeAttribute( Attribute.missingItemsLimit,
                pivotCache.getMissingItemsLimit( ).getValue( ),
                MissingItemsLimit.defaultLimit.getValue( ) );
        // Each version attribute is the numeric getValue() of the corresponding version object.
        writer.writeAttribute( Attribute.createdVersion,
                pivotCache.getVersion( ).getValue( ) );
        writer.writeAttribute( Attribute.refreshedVersion, pivotCache.getRefreshedVersion( )
                .getValue( ) );
        writer.writeAttribute( Attribute.minRefreshableVersion,
                pivotCache.getMinRefreshableVersion( ).getValue( ) );
        writer.writeAttribute( Attribute.recordCount,
                pivotCache.getRecordCount( ) );
    }

    /**
     * Writes numeric range bands: the first item becomes '<v', the last '>v', and each middle item
     * a 'low-high' band whose low comes from the previous item. Without decimal values, each next
     * low is the previous number plus 1, so items 0, 10, 20, 30 give <0, 0-10, 11-20, >30 if the
     * numbers print without decimals. With decimal values nothing is added, and the last entry
     * reuses the previous low, giving <0, 0-10, 10-20, >20.
     */
    private void writeRangeGroupItems( GroupItems groupItems,
            boolean decimalRangeValues ) throws IOException
    {
        String last = null;
        Boolean first = true;
        double adjustEnd = 1.0;

        if( decimalRangeValues )
        {
            adjustEnd = 0.0;
        }

        int count = groupItems.getCount( );

        for( int i = 0; i < count; i++ )
        {
            // Group item.
            PivotCacheItemBase item = groupItems.getValue( i );
            writer.startElement( Element.s );
            String stringVal = item.getString( );

            // Only the first pass takes this branch, so a single item is written as '<v' and never
            // as '>v'.
            if( first )
            {
                first = false;
                last = stringVal;
                writer.writeAttribute( Attribute.v, "<" + stringVal );
            }
            else if( i + 1 == count )
            {
                String beginning = stringVal;

                if( decimalRangeValues )
                {
                    beginning = last;
                }

                writer.writeAttribute( Attribute.v, ">" + beginning );
            }
            else
            {
                String ending = stringVal;
                String value = last + "-" + ending;
                writer.writeAttribute( Attribute.v, value );
                // The next band starts at this item's number plus adjustEnd, which is 1 for
                // whole-number ranges and 0 for decimal ones.
                last = ValueConverter.doubleToCleanString( item.getNumber( )
                        + adjustEnd );
            }

            writer.finishElement( Element.s );
        }
    }

    /**
     * Writes rangePr. Each date is moved down by DateUtil unless its matching auto flag is set,
     * the reverse of writeBeginEndDate, where autoStart leads to an upward move.
     */
    private void writeRangePr( RangePr rangePr ) throws IOException
    {
        writer.startElement( Element.rangePr );

        // RangePr attributes
        Boolean autoStart = rangePr.getAutoStart( );
        Boolean autoEnd = rangePr.getAutoEnd( );
        // autoStart and autoEnd are passed with true as their default, and groupBy by enum name
        // with range as its default.
        writer.writeAttribute( Attribute.autoStart, autoStart, true );
        writer.writeAttribute( Attribute.autoEnd, autoEnd, true );
        writer.writeAttribute( Attribute.groupBy,
                rangePr.getGroupBy( ).name( ), GroupBy.range.name( ) );
        writer.writeAttribute( Attribute.startNum, rangePr.getStartNum( ),
                Double.MIN_VALUE );
        writer.writeAttribute( Attribute.endNum, rangePr.getEndNum( ),
                Double.MAX_VALUE );

        // Start Date. (Calendar)
        Calendar start = rangePr.getStartDate( );

        if( start != null )
        {
            Calendar startFinal = ( autoStart ) ? start
                    : DateUtil.adjustDateDownIfNeeded( start );
            writer.writeAttribute( Attribute.startDate, startFinal );
        }

        // End Date.
        Calendar end = rangePr.getEndDate( );

        if( end != null )
        {
            Calendar endFinal = ( autoEnd ) ? end
                    : DateUtil.adjustDateDownIfNeeded( end );
            writer.writeAttribute( Attribute.endDate, endFinal );
        }

        writer.writeAttribute( Attribute.groupInterval,
                rangePr.getGroupInterval( ), 1.0 );
        writer.finishElement( Element.rangePr );
    }

    /**
     * The references element is written only when the map is non-empty, with count equal to the
     * map size.
     */
    private void writeReferences( IndexedMap<Integer, PivotAreaReference> references )
            throws IOException
    {
        if( references.size( ) > 0 )
        {
            writer.startElement( Element.references );
            writer.writeAttribute( Attribute.count, references.size( ) );

            for( PivotAreaReference reference : references )
            {
                writePivotAreaReference( reference );
            }

            writer.finishElement( Element.references );
        }
    }

    /**
     * Writes a field's sharedItems in this order: type flags, numeric and date bounds, count and
     * longText, then one child element per item named after the item's type.
     */
    private void writeSharedItems( SharedItems sharedItems ) throws IOException
    {
        writer.startElement( Element.sharedItems );

        // sharedItems attributes
        int count = sharedItems.getCount( );
        Boolean containsBlank = sharedItems.getContainsBlank( );
        // A field whose only item is blank is flagged as semi-mixed, regardless of what the shared
        // items report.
        Boolean containsSemiMixedTypes = ( count == 1 && containsBlank ) ? true
                : sharedItems.getContainsSemiMixedTypes( );
        writer.writeAttribute( Attribute.containsSemiMixedTypes,
                containsSemiMixedTypes, true );
        writer.writeAttribute( Attribute.containsNonDate,
                sharedItems.getContainsNonDate( ), true );
        writer.writeAttribute( Attribute.containsDate,
                sharedItems.getContainsDate( ), false );
        writer.writeAttribute( Attribute.containsString,
                sharedItems.getContainsString( ), true );
        writer.writeAttribute( Attribute.containsBlank, containsBlank, false );
        writer.writeAttribute( Attribute.containsMixedTypes,
                sharedItems.getContainsMixedTypes( ), false );

        // Numeric flags and bounds are written only when numbers are present and dates are not.
        if( sharedItems.getContainsNumber( ) && !sharedItems.getContainsDate( ) )
        {
            double minValue = sharedItems.getMinValue( );
            double maxValue = sharedItems.getMaxValue( );

            writer.writeAttribute( Attribute.containsNumber,
                    sharedItems.getContainsNumber( ), false );

            writer.writeAttribute( Attribute.containsInteger,
                    sharedItems.getContainsInteger( ), false );

            writer.writeAttribute( Attribute.minValue, minValue,
                    Double.MAX_VALUE );

            // When the max equals Double.MIN_VALUE, the min is also written as the max, so both
            // bounds match.
            if( maxValue == Double.MIN_VALUE )
            {
                maxValue = minValue;
            }

            writer.writeAttribute( Attribute.maxValue, maxValue, Double.MAX_VALUE );
        }

        Calendar minDate = sharedItems.getMinDate( );

        if( minDate != null )
        {
            // The minimum date may be moved down by DateUtil before it is written.
            minDate = DateUtil.adjustDateDownIfNeeded( minDate );
            writer.writeAttribute( Attribute.minDate, minDate );
        }

        Calendar maxDate = sharedItems.getMaxDate( );

        if( maxDate != null )
        {
            // Cloned so that adding a day does not change the calendar held by the shared items;
            // the written max is one day past the latest date.
            maxDate = (Calendar)maxDate.clone( );
            
            // add a day to the end time
            maxDate.add( Calendar.DAY_OF_MONTH, 1 );
        }

        // checkExcelDate runs on the max date even when there is none, and its result is what gets
        // written.
        maxDate = DateUtil.getInstance( ).checkExcelDate( maxDate );
        writer.writeAttribute( Attribute.maxDate, maxDate );
        
        // count is written only when it is positive.
        if( count > 0 )
        {
            writer.writeAttribute( Attribute.count, count, 0 );
        }

        writer.writeAttribute( Attribute.longText,
                sharedItems.isLongText( ), false );

        if( count > 0 )
        {
            // Individual Shared Item elements.
            for( PivotCacheItemBase item : sharedItems )
            {
                // The item type names the child element and decides which attributes it gets; type
                // d is treated as a date.
                PivotCacheItemType type = item.getType( );

                // Element type
                writer.startElement( type );

                // Value attribute
                String value = item.getString( );

                // Items of type m get no v or f attribute. A d item replaces its string with an
                // XSD dateTime of its date, after a possible downward adjustment.
                if( type != PivotCacheItemType.m )
                {
                    if( type == PivotCacheItemType.d )
                    {
                        Calendar date = item.getDateTime( );
                        date = DateUtil.adjustDateDownIfNeeded( date );
                        value = ValueConverter.calendarToXsdDateTime( date );
                    }

                    writer.writeAttribute( Attribute.v, value );
                    writer.writeAttribute( Attribute.f,
                            item.isCalculatedItem( ), false );
                }

                if( item.isUnusedItem( ) )
                {
                    // Unused items are flagged with the boolean 'u' attribute
                    writer.writeAttribute( Attribute.u, item.isUnusedItem( ), false );
                }

                // Element close
                writer.finishElement( type );
            }
        }

        writer.finishElement( Element.sharedItems );
    }

    /**
     * Skips the first and last index like writeDateGroupItems, but writes the stored key strings
     * instead of converted dates.
     */
    private void writeSpecialDaysGroupItems( GroupItems groupItems,
            RangePr rangePr ) throws IOException
    {
        for( int i = 1; i < groupItems.getCount( ) - 1; i++ )
        {
            writer.startElement( Element.s );
            String value = groupItems.getKey( i );
            // Value attribute
            writer.writeAttribute( Attribute.v, value );
            writer.finishElement( Element.s );
        }
    }
}
