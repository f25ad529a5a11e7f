package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.util.Calendar;

/**
 * Represents a unique date/time item of a {@link PivotCacheField}.
 */
public class PivotCacheItemDateTime extends PivotCacheItemBase
{
   private Calendar value;

   /**
    * Constructs a PivotCacheItemDateTime.
    * 
    * @param value the value of this item.
    */
   PivotCacheItemDateTime( Calendar value )
   {
      assert ( value != null );
      // The stored Calendar is the result of checkExcelDate, which may differ from the argument
      // passed in.
      this.value = DateUtil.getInstance( ).checkExcelDate( value );
   }

   @Override
   public Calendar getDateTime( )
   {
      return value;
   }

   @Override
   public double getNumber( )
   {
      // Converts the stored date to an Excel day count on every call rather than caching it.
      return DateUtil.getInstance( ).toExcelDays( value );
   }

   @Override
   public String getString( )
   {
      // The key that PivotCacheItems builds for this item uses this string, so two dates share a
      // key when their text forms match.
      return ValueConverter.calendarToXsdDateTime( value );
   }

   @Override
   public PivotCacheItemType getType( )
   {
      return PivotCacheItemType.d;
   }
}
