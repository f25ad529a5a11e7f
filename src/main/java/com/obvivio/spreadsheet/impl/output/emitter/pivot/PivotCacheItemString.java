package com.obvivio.spreadsheet.impl.output.emitter.pivot;

/**
 * Represents a unique string item of a {@link PivotCacheField}.
 */
public class PivotCacheItemString extends PivotCacheItemBase
{
   private String value;

   /**
    * Constructs a PivotCacheItemString.
    * 
    * @param value the value of this item.
    */
   PivotCacheItemString( String value )
   {
      // A null check runs only with assertions enabled; an empty string is accepted and keys as
      // "s".
      assert ( value != null );
      this.value = value;
   }

   @Override
   public String getString( )
   {
      return value;
   }

   @Override
   public PivotCacheItemType getType( )
   {
      return PivotCacheItemType.s;
   }
}
