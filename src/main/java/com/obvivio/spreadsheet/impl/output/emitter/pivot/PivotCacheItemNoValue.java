package com.obvivio.spreadsheet.impl.output.emitter.pivot;

/**
 * Represents a unique no-value item of a {@link PivotCacheField}.
 */
public class PivotCacheItemNoValue extends PivotCacheItemBase
{
   /**
    * Constructs a PivotCacheItemNoValue.
    */
   PivotCacheItemNoValue( )
   {
   }

   @Override
   public String getString( )
   {
      // Every no-value item yields the same empty string, so they all collapse to the one key "m"
      // in PivotCacheItems.
      return ""; //$NON-NLS-1$
   }

   @Override
   public PivotCacheItemType getType( )
   {
      return PivotCacheItemType.m;
   }
}
