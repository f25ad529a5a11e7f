package com.obvivio.spreadsheet.impl.output.emitter.pivot;

/**
 * Receives notifications about changes to a pivot cache.
 */
interface PivotCacheListener
{
   /**
    * Notify updated state.
    * 
    * @param refreshCache true to update now; false only marks an update as required.
    */
   void update( boolean refreshCache );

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
    * @param fieldName the name of the field the calculated item is added to.
    * @param calculatedItem the calculated item to add.
    */
   void calculatedItemAdded( String fieldName,
      PivotCacheCalculatedItem calculatedItem );
}
