package com.obvivio.spreadsheet.impl.output.emitter.pivot;

/**
 * Represents a unique boolean item of a {@link PivotCacheField}.
 */
public class PivotCacheItemBoolean extends PivotCacheItemBase
{
   /**
    * Fixed at construction; there is no setter.
    */
   private boolean value;

   /**
    * Constructs a PivotCacheItemBoolean.
    * 
    * @param value the value of this item.
    */
   PivotCacheItemBoolean( boolean value )
   {
      this.value = value;
   }

   @Override
   public boolean getBoolean( )
   {
      return value;
   }

   @Override
   public String getString( )
   {
      // "1" and "0", as the cache records write them and the renderer reads them back.
      return value ? "1" : "0";
   }

   @Override
   public PivotCacheItemType getType( )
   {
      // ExcelSort ranks this type after numbers, dates and text, looking it up by this constant's
      // ordinal.
      return PivotCacheItemType.b;
   }
}
