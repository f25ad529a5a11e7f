package com.obvivio.spreadsheet.impl.output.emitter.pivot;

/**
 * Represents a shared item of a {@link PivotCacheField}.
 */
public class PivotCacheItemSharedIndex extends PivotCacheItemBase
{
   private int value;

   /**
    * Constructs a PivotCacheItemSharedIndex.
    * 
    * @param value the value of this item.
    */
   PivotCacheItemSharedIndex( int value )
   {
      // Negative indexes are checked only when assertions are enabled; otherwise they are stored
      // as given.
      assert ( value >= 0 );
      this.value = value;
   }

   @Override
   public int getSharedIndex( )
   {
      return value;
   }

   @Override
   public String getString( )
   {
      // The decimal form of the index doubles as its key text in PivotCacheItems.
      return ( ( Integer ) value ).toString( );
   }

   @Override
   public PivotCacheItemType getType( )
   {
      return PivotCacheItemType.x;
   }
}
