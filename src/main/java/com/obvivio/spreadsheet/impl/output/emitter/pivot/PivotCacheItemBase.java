package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.ErrorType;

import java.util.Calendar;

/**
 * Represents a unique item of a {@link PivotCacheField}, such as
 * a numeric value or a string.
 */
public abstract class PivotCacheItemBase
{
   /**
    * Defaults are all false, null and zero; only package-level setters change them, so code
    * outside this package sees these flags read-only.
    */
   private boolean unusedItem;
   private boolean calculatedItem;
   private String caption;
   private int memberPropertyCount;

   /**
    * Constructs an empty PivotCacheItemBase.
    */
   protected PivotCacheItemBase( )
   {
   }

   /**
    * Gets the boolean value represented by this PivotCacheItem.
    * 
    * @return the boolean value represented by this PivotCacheItem.
    * @throws UnsupportedOperationException
    *            if this method is not valid or must be overridden.
    */
   public boolean getBoolean( )
   {
      // Each subclass overrides only the getters that match its own type, so calling the wrong
      // getter for an item's type fails here.
      throw new UnsupportedOperationException(
         "method not valid and must be overridden" ); //$NON-NLS-1$
   }

   /**
    * Gets the caption associated with this pivot cache item.
    * 
    * @return the caption associated with this pivot cache item.
    */
   public String getCaption( )
   {
      return caption;
   }

   /**
    * Gets the Calendar value represented by this PivotCacheItem.
    * 
    * @return the Calendar value represented by this PivotCacheItem.
    * @throws UnsupportedOperationException
    *            if this method is not valid or must be overridden.
    */
   public Calendar getDateTime( )
   {
      throw new UnsupportedOperationException(
         "method not valid and must be overridden" ); //$NON-NLS-1$
   }
   
   /**
    * Gets the ErrorType representing this item.
    * 
    * @return the error value represented by this PivotCacheItem.
    * @throws UnsupportedOperationException
    *            if this method is not valid or must be overridden.
    */
   public ErrorType getError( )
   {
      throw new UnsupportedOperationException(
         "method not valid and must be overridden" ); //$NON-NLS-1$
   }
   
   /**
    * Gets the number of member property fields.
    * 
    * @return the number of member property fields.
    */
   public int getMemberPropertyCount( )
   {
      return memberPropertyCount;
   }

   /**
    * Gets the numeric value represented by this PivotCacheItem.
    * 
    * @return the numeric value represented by this PivotCacheItem.
    * @throws UnsupportedOperationException
    *            if this method is not valid or must be overridden.
    */
   public double getNumber( )
   {
      throw new UnsupportedOperationException(
         "method not valid and must be overridden" ); //$NON-NLS-1$
   }
   
   /**
    * Gets the index of the shared pivot cache item.
    * 
    * @return the index of the shared pivot cache item.
    * @throws UnsupportedOperationException
    *            if this method is not valid or must be overridden.
    */
   public int getSharedIndex( )
   {
      // Only PivotCacheItemSharedIndex overrides this; every other item type throws.
      throw new UnsupportedOperationException(
         "method not valid and must be overridden" ); //$NON-NLS-1$
   }

   /**
    * Gets the string value represented by this PivotCacheItem.
    * 
    * @return the string value represented by this PivotCacheItem.
    */
   public abstract String getString( );

   /**
    * Gets the type of an item in a pivot cache.
    * 
    * @return the type of the item in the pivot cache.
    */
   public abstract PivotCacheItemType getType( );
   
   /**
    * Returns whether this pivot cache item is unused.
    * 
    * @return whether this pivot cache item is unused.
    */
   public boolean isUnusedItem( )
   {
      return unusedItem;
   }
   
   /**
    * Returns whether this pivot cache item represents a calculated field.
    * 
    * @return whether this pivot cache item represents a calculated field.
    */
   public boolean isCalculatedItem( )
   {
      return calculatedItem;
   }

   /**
    * Relies on the abstract getType and getString, so every concrete subclass prints as "type:
    * <letter>, value: <text>".
    */
   @Override
   public String toString( )
   {
      // The capacity of 100 only sizes the first buffer; longer values still fit.
      StringBuilder s = new StringBuilder( 100 );
      s.append( "type: " ); //$NON-NLS-1$
      s.append( getType( ) );
      s.append( ", value: " ); //$NON-NLS-1$
      s.append( getString( ) );
      return s.toString( );
   }
   
   /**
    * Sets whether this pivot cache item represents a calculated field.
    * 
    * @param calculatedItem true if this pivot cache item represents a
    *                       calculated field.
    */
   void setCalculatedItem( boolean calculatedItem )
   {
      this.calculatedItem = calculatedItem;
   }

   /**
    * Sets the caption associated with this pivot cache item.
    * 
    * @param caption the caption associated with this pivot cache item.
    */
   void setCaption( String caption )
   {
      this.caption = caption;
   }

   /**
    * Sets the number of member property fields.
    * 
    * @param memberPropertyCount the number of member property fields.
    */
   void setMemberPropertyCount( int memberPropertyCount )
   {
      this.memberPropertyCount = memberPropertyCount;
   }

   /**
    * Sets whether this pivot cache item is unused.
    * 
    * @param unusedItem true if this pivot cache item is unused.
    */
   void setUnusedItem( boolean unusedItem )
   {
      this.unusedItem = unusedItem;
   }
}
