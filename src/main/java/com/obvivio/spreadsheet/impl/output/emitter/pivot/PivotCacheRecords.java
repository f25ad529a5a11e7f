package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.emitter.FlushableStringCache;
import com.obvivio.spreadsheet.impl.output.emitter.Value;
import com.obvivio.spreadsheet.impl.util.Arrays.ChunkArray;
import com.obvivio.spreadsheet.impl.util.Arrays.DoubleChunkArray;
import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.util.Calendar;

/**
 * Represents data records associated with
 * a field at an index.
 */
class PivotCacheRecords
{
   /**
    * These two arrays are parallel: a row holds a type here and a double there. Strings and errors
    * store a string-cache index as the double.
    */
   private final ChunkArray<PivotCacheItemType> entryTypes = new ChunkArray<PivotCacheItemType>( );
   private final DoubleChunkArray entries = new DoubleChunkArray( );
   private int currentRow;
   private final PivotCacheField pivotCacheField;
   private final FlushableStringCache stringCache;

   PivotCacheRecords( PivotCacheField parent )
   {
      this.pivotCacheField = parent;
      // The string cache belongs to the grandparent, so records of every field share one string
      // index space.
      stringCache = getParent( ).getParent( ).getStringCache( );
   }

   /**
    * Adds a missing record.
    */
   void add( )
   {
      // The 0 stored for a missing record is never read back, because getValue ignores the double
      // for type m.
      add( 0, PivotCacheItemType.m );
   }

   /**
    * Adds a boolean record.
    * 
    * @param value the boolean value.
    */
   void add( boolean value )
   {
      // Booleans are stored as 1 or 0; getValue treats any non-zero value as true.
      add( value ? 1 : 0, PivotCacheItemType.b );
   }

   /**
    * Adds a date record.
    * 
    * @param value the date value.
    */
   void add( Calendar value )
   {
      // Written without the date adjustment, but getValue reads it back with excelDateToCalendar,
      // which does adjust. Keep the two in mind together when changing either.
      add( ValueConverter.calendarToExcelDateNoAdjustment( value ), PivotCacheItemType.d );
   }

   /**
    * Adds a numeric record.
    * 
    * @param value the numeric value.
    */
   void add( double value )
   {
      add( value, PivotCacheItemType.n );
   }

   /**
    * Adds a text record.
    * 
    * @param value the text value.
    */
   void add( String value )
   {
      add( stringCache.add( value ), PivotCacheItemType.s );
   }

   /**
    * Adds a record using the appropriate <code>add( ... )</code>
    * method for the value's type.
    * 
    * @param value the value to use for the <code>add( ... )</code> call.
    */
   void add( Value value )
   {
      // A null value counts as a missing record, so the row count still advances.
      if ( value == null )
      {
         add( );
         return;
      }

      String text = value.getText( );

      switch( value.getType( ) )
      {
         case logical:
            // Only the exact text "1" means true; "TRUE" and "0" both give false.
            add( "1".equals( text ) ); //$NON-NLS-1$
            break;
         case date:
            // Date text holds an Excel serial number, e.g. "45000.5", which is parsed back into a
            // Calendar.
            Calendar cal = ValueConverter.excelDateToCalendarNoAdjustment( Double.parseDouble( text ), null );
            add( cal );
            break;
         case error:
            addError( text );
            break;
         case number:
            // Text that is not a number throws NumberFormatException here, and no record is added.
            add( Double.parseDouble( text ) );
            break;
         case text:
            add( text );
            break;
         // Formula cells store no cached result in the pivot records; they are recorded as
         // missing.
         case formula:
         case sharedFormula:
         case arrayFormula:
            add( );
            break;
         default:
            // With assertions off an unknown type adds no record, so later rows shift up by one.
            assert ( false ) : "Unknown type"; //$NON-NLS-1$
      }
   }

   /**
    * Adds a error record.
    * 
    * @param value the error record.
    */
   void addError( String value )
   {
      add( stringCache.add( value ), PivotCacheItemType.e );
   }

   void clear( )
   {
      // Clears before currentRow resets; getCount must still report the old size at this point.
      entries.clear( 0, getCount( ) );
      entryTypes.clear( 0, getCount() );
      currentRow = 0;
   }

   /**
    * Sets a record at a given row.
    * 
    * @param row the row number.
    * @param value the field value of this row and field.
    * @param itemType the field type of this row and field.
    */
   void set( int row, double value, PivotCacheItemType itemType )
   {
      // The value and the type are written as a pair; write them together so the two arrays stay
      // aligned.
      entries.set( row, value );
      entryTypes.set( row, itemType );
   }

   /**
    * Gets the entry type in the given row.
    * 
    * @param row the row number.
    * @return the entry type in the given row.
    */
   private PivotCacheItemType getType( int row )
   {
      return entryTypes.get( row );
   }

   /**
    * Gets the number of records.
    * 
    * @return the number of records.
    */
   int getCount( )
   {
      return entries.size( );
   }

   /**
    * Gets the PivotCacheField associated with this object.
    * 
    * @return the PivotCacheField associated with this object.
    */
   PivotCacheField getParent( )
   {
      return pivotCacheField;
   }

   /**
    * Gets the PivotCacheItemBase located at row in this collection.
    * 
    * @param row the row number.
    * @return the PivotCacheItemBase located at index in this collection.
    */
   PivotCacheItemBase getValue( int row )
   {
      PivotCacheItemType type = getType( row );
      double value = entries.get( row );
      // Rows that were never typed are read as missing values.
      type = ( type != null ) ? type : PivotCacheItemType.m;
      PivotCacheItemBase item;
      switch ( type )
      {
         case s:
         {
            // For s and e entries the double is a string-cache index, cast back to int.
            String temp = stringCache.get( ( int ) value );
            item = new PivotCacheItemString(temp);
            break;
         }
         case n:
            item = new PivotCacheItemNumeric( value );
            break;
         case b:
            item = new PivotCacheItemBoolean( value != 0 );
            break;
         case d:
         {
            Calendar calendar = ValueConverter.excelDateToCalendar( value, null );
            item = new PivotCacheItemDateTime( calendar );
            break;
         }
         case e:
         {
            String temp = stringCache.get( ( int ) value );
            item = new PivotCacheItemError(temp);
            break;
         }
         case x:
            item = new PivotCacheItemSharedIndex( ( int ) value );
            break;
         case m:
            item = new PivotCacheItemNoValue( );
            break;
         default:
            item = null;
            assert ( false ) : "Unknown type!"; //$NON-NLS-1$
            break;
      }
      return item;
   }

   private void add( double value, PivotCacheItemType type )
   {
      set( currentRow, value, type );
      // Records are only appended; set can overwrite a row but never moves currentRow.
      ++currentRow;
   }
}
