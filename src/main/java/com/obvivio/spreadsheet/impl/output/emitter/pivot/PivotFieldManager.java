package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.ConsolidationFunction;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTable;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalLocationType;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

import java.util.ArrayList;

/**
 * Manages the pivot fields of a pivot table and the areas they are placed in.
 */
public class PivotFieldManager
{
   /**
    * Highest number appended when making a data field name unique.
    */
   static final int MAX_VALUE_FIELDS = 256;

   private final PivotTable parent;
   private final PivotFieldsImpl masterFields;

   /**
    * There is one field collection per orientation, indexed by PivotFieldOrientation.getValue(),
    * so those values must run from 0 to length-1.
    */
   private final PivotFieldsImpl[] pivotAreas =
      new PivotFieldsImpl[PivotFieldOrientation.values( ).length];

   private final CalculatedFieldsImpl calculatedFields;
   /**
    * The Values field goes here when a second data field appears. It follows the axis the Values
    * field was last placed on.
    */
   private PivotFieldOrientation defaultValuesAxis = PivotFieldOrientation.columnField;
   private static final String SUM_OF = "Sum of "; //$NON-NLS-1$
   private static final String COUNT_OF = "Count of "; //$NON-NLS-1$

   /**
    * Creates a pivot field manager for a pivot table without
    * a pivot cache.
    * 
    * @param pivotTable the pivot table of this pivot field manager.
    */
   PivotFieldManager( PivotTable pivotTable )
   {
      this( pivotTable, null );
   }

   /**
    * Creates a pivot field manager for a pivot table with
    * a pivot cache.
    * 
    * @param pivotTable the pivot table of this pivot field manager.
    * @param cache the pivot cache.
    */
   PivotFieldManager( PivotTable pivotTable, PivotCacheImpl cache )
   {
      parent = pivotTable;
      masterFields = new PivotFieldsImpl( this, cache );
      calculatedFields = new CalculatedFieldsImpl( this );

      for(int i = 0; i < pivotAreas.length; i++)
      {
         pivotAreas[i] = new PivotFieldsImpl( this );
      }
   }

   /**
    * Adds a pivot field to a pivot table.
    * 
    * @param cacheField the new pivot cache field.
    * @param fieldType the field type (data field, computed field, or
    *                  grouping field) of the added field.
    */
   public void addField( PivotCacheField cacheField, PivotFieldType fieldType )
   {
      String fieldName = cacheField.getName( );

      switch( fieldType )
      {
         case calculated:
            PivotFieldImpl newField = getCalculatedFields( ).add( cacheField );
            getPivotFields( ).add( newField );
            break;
         case grouping:
            getPivotFields( ).createAndAdd( cacheField );
            // The group field takes the orientation of its base field, which must already be in
            // the master field list.
            int base = cacheField.getFieldGroup( ).getBase( );
            PivotFieldOrientation axis = getPivotFields( ).get( base ).
               getOrientation( );
            // Throws IllegalArgumentException if the master fields have no field with this name.
            PivotField baseField = add( fieldName, axis );

            // Group fields have their subtotals off.
            baseField.setLayoutSubtotalLocation( SubtotalLocationType.off );

            // The area is looked up after add, so it already contains the group field when the
            // loop runs.
            PivotFieldsImpl area = pivotAreas[axis.getValue( )];

            // Place the group field at the position of the first field with the same base.
            for ( PivotFieldImpl field : area )
            {
               // The Values field has no cache field and is skipped.
               if ( field.getPivotCacheField( ) != null
                  && field.getPivotCacheField( ).getFieldGroup( ).getBase( ) == base )
               {
                  area.setPosition( baseField, area.getPosition( field ) );
                  break;
               }
            }
            break;
         case data:
            assert ( false ) : "I don't think this should happen"; //$NON-NLS-1$
            add( fieldName, PivotFieldOrientation.hidden );
            break;
         default:
            break;
      }
   }

   /**
    * Removes a pivot field from a pivot table.
    * 
    * @param cacheField the pivot cache field which to remove from the pivot table.
    * @param fieldType the field type (data field, computed field, or
    *                  grouping field) of the removed field.
    */
   public void removeField( PivotCacheField cacheField, PivotFieldType fieldType )
   {
      String fieldName = cacheField.getName( );

      if ( fieldType == PivotFieldType.calculated )
      {
         getCalculatedFields( ).remove( fieldName );
      }

      // A calculated field is removed from both the calculated list and the master list, in that
      // order. The Values field is then checked again because the number of data fields may have
      // changed.
      getPivotFields( ).remove( fieldName );
      adjustValuesField( );
   }

   /**
    * Gets the pivot field object for the specified name and axis,
    * adding it to the axis if necessary.
    * 
    * @param name the name of the pivot field to manage.
    * @param axis the target axis.
    * @return the pivot field for the name.
    * @throws IllegalArgumentException if no field has the name.
    */
   PivotField add( String name, PivotFieldOrientation axis )
      throws IllegalArgumentException
   {
      PivotFieldsImpl unmanagedFields = getPivotFields( );
      PivotFieldImpl pivotField = ( PivotFieldImpl ) unmanagedFields.get( name );

      if ( pivotField == null )
      {
         throw new IllegalArgumentException( "Field \"" + name + "\" not found" ); //$NON-NLS-1$ //$NON-NLS-2$
      }

      return add( pivotField, axis );
   }

   /**
    * Gets the calculated fields.
    * 
    * @return the calculated fields.
    */
   CalculatedFieldsImpl getCalculatedFields( )
   {
      return calculatedFields;
   }

   /**
    * Gets the column header fields. If the data is on the column axis, a values
    * field will exist.
    * 
    * @return the column header fields.
    */
   PivotFieldsImpl getColumnFields( )
   {
      return getFields( PivotFieldOrientation.columnField );
   }

   /**
    * Gets the data fields. If there are multiple data fields, a values field
    * will exist on the row or column axis.
    * 
    * @return the data fields.
    */
   PivotFieldsImpl getDataFields( )
   {
      return getFields( PivotFieldOrientation.dataField );
   }

   /**
    * Gets the values PivotField from the column or row axis.
    * 
    * @return the values PivotField, or null if neither axis has one.
    */
   PivotField getDataPivotField( )
   {
      PivotField result = null;
      // Looks for the field named exactly "Values", on the column axis first and then the row
      // axis.
      result = getColumnFields( ).get( "Values" ); //$NON-NLS-1$

      if ( result == null )
      {
         result = getRowFields( ).get( "Values" ); //$NON-NLS-1$
      }

      return result;
   }

   /**
    * Gets the orientation associated with the values field when
    * the number of data field changes from one to two.
    * 
    * @return the axis of the values field.
    */
   PivotFieldOrientation getDefaultValuesAxis( )
   {
      return defaultValuesAxis;
   }

   /**
    * Gets the number of fields in the specified orientation.
    * 
    * @param orientation the orientation of the axis.
    * @return the number of fields in the specified orientation.
    */
   int getFieldCount( PivotFieldOrientation orientation )
   {
      return getFields( orientation ).getCount( );
   }

   /**
    * Gets the fields with the specified orientation.
    * 
    * @param orientation the orientation of the axis.
    * @return the specified fields.
    */
   PivotFieldsImpl getFields( PivotFieldOrientation orientation )
   {
      return pivotAreas[orientation.getValue( )];
   }

   /**
    * Gets the column fields other than the values field.
    * 
    * @return the column fields without the values field.
    */
   ArrayList<PivotFieldImpl> getFilteredColumnFields( )
   {
      PivotFieldsImpl columnFields = getColumnFields( );
      ArrayList<PivotFieldImpl> fields =
         new ArrayList<PivotFieldImpl>( columnFields.getCount( ) );

      for ( PivotFieldImpl field : columnFields )
      {
         if ( !field.isValues( ) )
         {
            fields.add( field );
         }
      }

      return fields;
   }

   /**
    * Gets all hidden PivotFields.
    * 
    * @return the fields.
    */
   PivotFieldsImpl getHiddenFields( )
   {
      // The contains check on source name keeps one entry per source field even if copies share
      // it.
      PivotFieldsImpl hiddenFields = new PivotFieldsImpl( this );

      for ( PivotFieldImpl field : getPivotFields( ) )
      {
         if ( (field.getOrientation( ) == PivotFieldOrientation.hidden)
            && !hiddenFields.contains( field.getSourceName( ) ) )
         {
            hiddenFields.add( field );
         }
      }

      return hiddenFields;
   }

   /**
    * Gets the fields for the page switch fields. If the data is on the page
    * switch axis, a values field will exist.
    * 
    * @return the page switch fields.
    */
   PivotFieldsImpl getPageFields( )
   {
      return getFields( PivotFieldOrientation.pageField );
   }

   /**
    * Gets the PivotTable managed by this PivotFieldManager object.
    * 
    * @return the PivotTable managed by this PivotFieldManager object.
    */
   PivotTable getParent( )
   {
      return parent;
   }

   /**
    * Gets all PivotFields, including the hidden ones.
    * 
    * @return the fields.
    */
   PivotFieldsImpl getPivotFields( )
   {
      return this.masterFields;
   }

   /**
    * Gets the position of the specified PivotField
    * in a pivot area.
    * 
    * @param pivotField the PivotField for which the position is needed.
    * @return the position of the PivotField
    * when it exists in a pivot area, else -1.
    */
   int getPosition( PivotField pivotField )
   {
      int index;
      String name = pivotField.getName( );

      // Areas are scanned in orientation order and the first hit wins; the index is relative to
      // that area.
      for ( PivotFieldsImpl area : pivotAreas )
      {
         index = area.getIndex( name );

         if ( index >= 0 )
         {
            return index;
         }
      }

      return -1;
   }

   /**
    * Gets the row header fields. If the data is on the row axis, a values field
    * will exist.
    * 
    * @return the row header fields.
    */
   PivotFieldsImpl getRowFields( )
   {
      return getFields( PivotFieldOrientation.rowField );
   }

   /**
    * Gets the PivotFields of all pivot areas.
    * 
    * @return the fields.
    */
   PivotFieldsImpl getVisibleFields( )
   {
      // Fields come out grouped by orientation order, in the order they sit within each area.
      PivotFieldsImpl visibleFields = new PivotFieldsImpl( this );

      for ( PivotFieldsImpl fields : pivotAreas )
      {
         for ( PivotFieldImpl field : fields )
         {
            visibleFields.add( field );
         }
      }

      return visibleFields;
   }

   /**
    * Moves a field to a new axis.
    * 
    * @param field pivot field to move.
    * @param axis the target axis for the specified field.
    */
   void moveField( PivotFieldImpl field, PivotFieldOrientation axis )
   {
      add( field, axis );
   }

   /**
    * Adds the specified field to the specified axis. A field on a row,
    * column or page axis is removed from that axis first, unless the target
    * is the data axis.
    * 
    * @param field the field to add.
    * @param axis the target axis.
    * @return the PivotField associated with the added field object.
    * @throws IllegalArgumentException
    */
   private PivotField add( PivotFieldImpl field, PivotFieldOrientation axis )
      throws IllegalArgumentException
   {
      PivotFieldOrientation oldAxis = field.getOrientation( );
      String sourceName = field.getSourceName( );

      // Data fields are copies, so adding to the data axis leaves the original where it is. A
      // field already on the data axis is not removed either; the new axis gets it as well.
      if ( (oldAxis != PivotFieldOrientation.hidden)
         && (oldAxis != PivotFieldOrientation.dataField)
         && (axis != PivotFieldOrientation.dataField) )
      {
         removeFieldFromArea( field, oldAxis );
      }

      PivotFieldImpl newField = addFieldToArea( field, axis, sourceName );
      // Runs after every move, so the Values field appears or disappears as the number of data
      // fields crosses two.
      adjustValuesField( );
      return newField;
   }

   /**
    * Adds a field to the specified orientation. For the data orientation a
    * copy of the field is added.
    * 
    * @param field the field to add.
    * @param orientation the orientation of the field being added.
    * @param sourceName the source name of the field being added.
    * @return the added field: the new copy for the data orientation,
    * otherwise the passed field with its new orientation.
    */
   private PivotFieldImpl addFieldToArea( PivotFieldImpl field,
      PivotFieldOrientation orientation, String sourceName )
   {
      PivotFieldImpl newField = field;

      PivotFieldsImpl fields = pivotAreas[orientation.getValue( )];

      if ( orientation == PivotFieldOrientation.dataField )
      {
         // The copy has its own name, e.g. "Sum of Price", while the original keeps its place on
         // its row or column axis.
         newField = new PivotFieldImpl( field );
         newField.setAxis( orientation );
         setValuesName( fields, sourceName, newField );
         fields.add( newField );

         // A hidden source field takes the data orientation, so later moves of it skip the removal
         // step.
         if ( field.getOrientation( ) == PivotFieldOrientation.hidden )
         {
            field.setAxis( orientation );
         }
      }
      else
      {
         field.setAxis( orientation );
         fields.add( field );

         if ( field.isValues( ) )
         {
            // Remembers where the user placed Values, so it comes back on that axis after being
            // removed and added again.
            defaultValuesAxis = orientation;
         }
      }

      return newField;
   }

   /**
    * Ensures that the Values field is on the correct axis. The values PivotField
    * belongs on the row or column field when the pivot table has two or more data
    * fields, and nowhere if there is only one or no data fields.
    */
   private void adjustValuesField( )
   {
      PivotFieldsImpl dataFields = getDataFields( );
      PivotFieldImpl values = findValuesField( );

      // With zero or one data field there must be no Values field.
      if ( dataFields.getCount( ) < 2 )
      {
         if ( values == null )
         {
            return;
         }
         else
         {
            removeFieldFromArea( values,
               values.getOrientation( ) );
         }
      }
      else if ( values == null )
      {
         // Two data fields, but no values field.
         values = PivotFieldImpl.createValuesType( dataFields );
         // The sourceName argument only matters on the data axis; this call goes to the row or
         // column axis.
         addFieldToArea( values, defaultValuesAxis, "Values" ); //$NON-NLS-1$
      }
   }

   /**
    * Checks to see if the ValuesField exists and return it if it does.
    * 
    * @return the ValuesField or null if we don't have it.
    */
   private PivotFieldImpl findValuesField( )
   {
      PivotFieldImpl valuesField =
         ( PivotFieldImpl ) getColumnFields( ).get( "Values" ); //$NON-NLS-1$

      if ( valuesField == null )
      {
         valuesField = ( PivotFieldImpl ) getRowFields( ).get( "Values" ); //$NON-NLS-1$
      }

      return valuesField;
   }

   private boolean isCountOf( String name )
   {
      // Expects the parent table's cache to be a PivotCacheImpl that holds a field with this name.
      // If none exists, getField's result is dereferenced here.
      SharedItems cacheFirstItems =
         ( ( PivotCacheImpl ) parent.getPivotCache( ) ).getField( name ).getSharedItems( );

      // Fields holding any text or date values are counted rather than summed.
      return cacheFirstItems.getContainsString( )
         || cacheFirstItems.getContainsDate( );
   }

   private void removeFieldFromArea( PivotFieldImpl field, PivotFieldOrientation oldOrientation )
   {
      String sourceName = field.getSourceName( );
      PivotFieldsImpl oldFields = pivotAreas[oldOrientation.getValue( )];
      oldFields.remove( sourceName );
   }

   private void setValuesName( PivotFieldsImpl dataAxisFields, String sourceName, PivotFieldImpl newField )
   {
      StringBuilder valuesName = new StringBuilder( );

      if ( isCountOf( sourceName ) )
      {
         newField.setSubtotal( SubtotalType.count, true );
         newField.setFunction( ConsolidationFunction.count );
         valuesName.append( COUNT_OF );
      }
      else
      {
         valuesName.append( SUM_OF );
      }

      valuesName.append( sourceName );
      int baseNameLength = valuesName.length( );

      // Example: "Sum of Qty" is taken, so the name becomes "Sum of Qty2", then "Sum of Qty3". For
      // "Sum of Q1" it becomes "Sum of Q1_2", so the new digit does not run into the old one. If
      // names up to 256 are all taken, the last name tried is used without checking it again.
      for ( int i = 2; i <= MAX_VALUE_FIELDS; i++ )
      {
         if ( dataAxisFields.get( valuesName.toString( ) ) == null )
         {
            // Found non-duplicate name within range.
            break;
         }

         if ( i == 2 )
         {
            // Found first duplicate with this name, so append one underscore
            // if the name ends in a digit. Subsequent duplicates overwrite the
            // number by truncating to the baseNameLength.
            if ( Character.isDigit( valuesName.charAt ( valuesName.length( ) - 1 )) )
            {
               valuesName.append( '_' );
               ++baseNameLength;
            }
         }

         // Cuts off the previous attempt's number before adding the next, so "Sum of Qty2" becomes
         // "Sum of Qty3", not "Sum of Qty23".
         valuesName.setLength( baseNameLength );
         valuesName.append( Integer.toString( i ) );
      }
      
      newField.setValue( valuesName.toString( ) );
   }
}
