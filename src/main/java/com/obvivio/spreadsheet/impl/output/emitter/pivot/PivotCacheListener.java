package com.obvivio.spreadsheet.impl.output.emitter.pivot;

/**
 * Receives notifications about changes to a pivot cache.
 */
interface PivotCacheListener
{
   /**
    * Notify updated state.
    * 
    * @param refreshOnLoad the updated refresh on load state.
    */
   void update( boolean refreshOnLoad );

   /**
    * Notify an added field.
    * 
    * @param field the new field.
    * @param type the field type of the new field.
    */
   void fieldAdded( PivotCacheField field, PivotFieldType type );

   /**
    * Notify a removed field.
    * 
    * @param field the field removed.
    * @param type the field type of the removed field.
    */
   void fieldRemoved( PivotCacheField field, PivotFieldType type );

   /**
    * Notify an added calculated item.
    * 
    * @param name the name of the calculated item to add.
    * @param formula the calculated item to add.
    */
   void calculatedItemAdded( String name,
      PivotCacheCalculatedItem formula );
}
