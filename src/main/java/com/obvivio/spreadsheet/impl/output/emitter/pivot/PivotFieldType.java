package com.obvivio.spreadsheet.impl.output.emitter.pivot;

/**
 * Supported PivotCacheField types.
 */
public enum PivotFieldType
{
   /**
    * A regular pivot field.
    */
   data,

   /**
    * A calculated pivot field (formula based on other fields).
    */
   calculated,

   /**
    * A grouping pivot field.
    */
   grouping; 
}
