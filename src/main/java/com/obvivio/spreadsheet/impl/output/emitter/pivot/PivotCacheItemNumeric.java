package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.util.ValueConverter;

/**
 * Represents a unique numeric item of a {@link PivotCacheField}.
 */
public class PivotCacheItemNumeric extends PivotCacheItemBase
{
   private double value;

   /**
    * Constructs a PivotCacheItemNumeric.
    * 
    * @param value the value of this item.
    */
   PivotCacheItemNumeric( double value )
   {
      this.value = value;
   }

   @Override
   public double getNumber( )
   {
      return value;
   }

   @Override
   public String getString( )
   {
      // The key text comes from doubleToCleanString, so numbers that render the same share a key
      // in PivotCacheItems.
      return ValueConverter.doubleToCleanString( value );
   }

   @Override
   public PivotCacheItemType getType( )
   {
      return PivotCacheItemType.n;
   }
}
