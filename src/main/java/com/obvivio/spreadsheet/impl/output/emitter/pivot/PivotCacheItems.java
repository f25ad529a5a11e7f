package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.util.CIStringIndexedMap;

import java.util.Iterator;

/**
 * Maps pivot cache items to keys.
 */
class PivotCacheItems implements Iterable<PivotCacheItemBase>
{
   /**
    * Keys are the type letter followed by the value text, such as "n3" or "sabc". The map is
    * case-insensitive, so "sAbc" and "sabc" are the same key.
    */
   private final CIStringIndexedMap<PivotCacheItemBase> items =
      com.obvivio.spreadsheet.impl.util.PackageFactory.createCIStringIndexedMap( );

   /**
    * Constructs PivotCacheItems.
    */
   protected PivotCacheItems( )
   {
   }

   /**
    * Gets the number of PivotCacheItemBase in this collection.
    * 
    * @return the number of pivot cache items.
    */
   public int getCount( )
   {
      return items.size( );
   }

   /**
    * Gets key at index.
    * 
    * @param index the index of the desired key.
    * @return the key at the passed index.
    */
   public String getKey( int index )
   {
      String keyWithPrefix = items.getKey( index );
      // Drops the one-letter type prefix, e.g. "n3" becomes "3". Every key has this prefix because
      // add always goes through makeKey.
      return keyWithPrefix.substring( 1 );
   }

   /**
    * Gets the full key at index. The full key includes the type prefix (one
    * of the characters b, d, e, m, n, s, x, u) defined by {@link PivotCacheItemType}.
    * 
    * @param index the index of the desired full key.
    * @return the full key at the passed index.
    */
   public String getFullKey( int index )
   {
      return items.getKey( index );
   }

   /**
    * Gets the value at index.
    * 
    * @param index the index of the desired value.
    * @return the value at the passed index.
    */
   public PivotCacheItemBase getValue( int index )
   {
      return items.get( index );
   }

   /**
    * Iterator for the item values.
    * 
    * @return an iterator for the item values.
    */
   @Override
   public Iterator<PivotCacheItemBase> iterator( )
   {
      return items.iterator( );
   }

   /**
    * Gets the index of a {@link PivotCacheItemBase} with the given value. The
    * index values ignore type.
    * 
    * @param value the value (without type prefix as defined by {@link PivotCacheItemType} ).
    * @return the index of the pivot cache item with the given value, or -1
    * if it doesn't exist.
    */
   int getIndex( String value )
   {
      PivotCacheItemBase item = find( value );

      // Scanning the types in priority order makes "3" resolve to a string item before a numeric
      // item with the same text.
      return ( item == null ) ? -1 : items.indexOf( item );
   }

   /**
    * Adds an item to the items collection under its combined (type + value) key.
    * 
    * @param item the item to add.
    * @return the index of the item in the collection.
    */
   protected int add( PivotCacheItemBase item )
   {
      // No-value items always use an empty value in their key.
      String value = ( item instanceof PivotCacheItemNoValue )
         ? "" : item.getString( ); //$NON-NLS-1$
      // The value text comes first from getString, so items of the same type whose text matches
      // map to one key.
      String key = makeKey( value, item.getType( ) );
      // The index comes from the map's own add; what it does with a key already present is left to
      // that map.
      return items.add( key, item );
   }

   /**
    * Gets the items field.
    * 
    * @return the items field.
    */
   protected CIStringIndexedMap<PivotCacheItemBase> getItems( )
   {
      return items;
   }

   /**
    * Makes a combined (type + value) key for the given value of the given type.
    * 
    * @param value the value (without type prefix as defined by {@link PivotCacheItemType} ).
    * @param type the type of the value.
    * @return a combined (type + value) key for the passed value of the given type.
    */
   protected String makeKey( String value, PivotCacheItemType type )
   {
      // Must stay in step with find, which rebuilds keys as type + value through string
      // concatenation.
      return type.toString( ) + value;
   }

   /**
    * Gets the first pivot cache item matching a given value, ignoring type.
    * If multiple items have the same value, but different types, the item
    * whose type comes first in the order of string, number, date/time,
    * boolean, error, no value, referenced value, not used types is returned.
    * 
    * @param value the value (without type prefix as defined by {@link PivotCacheItemType} ).
    * @return first matching pivot cache item with the given value, or null.
    * @throws IllegalArgumentException
    */
   private PivotCacheItemBase find( String value )
      throws IllegalArgumentException
   {
      for ( PivotCacheItemType type : PivotCacheItemType.getOrderedItemTypes( ) )
      {
         // Makes up to eight lookups; the first type with a hit wins.
         PivotCacheItemBase item = items.get( type + value );

         if ( item != null )
         {
            return item;
         }
      }

      return null;
   }
}
