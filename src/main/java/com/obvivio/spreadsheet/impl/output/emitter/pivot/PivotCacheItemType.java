package com.obvivio.spreadsheet.impl.output.emitter.pivot;

/**
 * Pivot cache item types.
 */
public enum PivotCacheItemType
{
   /**
    * PivotCacheItems uses the constant names as one-letter key prefixes, so renaming a constant
    * changes every stored key.
    */
   b, // Boolean
   d, // DateTime
   e, // Error
   m, // Blank
   n, // Numeric
   s, // String
   x, // Referenced Value
   u; // Not used

   /**
    * Lookup priority used by PivotCacheItems.find. This differs from declaration order, so
    * values() cannot replace it.
    */
   private static final PivotCacheItemType[] itemTypes =
   {
      s,
      n,
      d,
      b,
      e,
      m,
      x,
      u
   };

   /**
    * Gets the PivotCacheItemType values as an array in this order:
    * string, numeric, date/time, boolean, error, no value, referenced value
    * (shared index), unused.
    * 
    * @return the PivotCacheItemType values as an array in the order:
    * string, numeric, date/time, boolean, error, no value, referenced value
    * (shared index), unused.
    */
   public static PivotCacheItemType[] getOrderedItemTypes( )
   {
      // The shared array is returned directly, so a caller that writes to it changes the lookup
      // order for everyone.
      return itemTypes;
   }
}
