package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.ErrorType;

/**
 * Represents a unique error item of a {@link PivotCacheField}.
 */
public class PivotCacheItemError extends PivotCacheItemBase
{
   private String value;

   /**
    * Constructs a PivotCacheItemError.
    * 
    * @param value the value of this item.
    */
   PivotCacheItemError( String value )
   {
      assert ( value != null );
      this.value = value;
   }

   @Override
   public ErrorType getError( )
   {
      // The error type is parsed from the stored text on each call; getString returns that text
      // unchanged.
      return ErrorType.getValueOf( value );
   }

   @Override
   public String getString( )
   {
      return value;
   }

   @Override
   public PivotCacheItemType getType( )
   {
      return PivotCacheItemType.e;
   }
}
