package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Range;
import com.obvivio.spreadsheet.impl.output.Workbook;
import com.obvivio.spreadsheet.impl.output.pivot.PivotCache;
import com.obvivio.spreadsheet.impl.output.pivot.PivotCaches;

import java.util.ArrayList;

/**
 * Represents the collection of
 * {@link com.obvivio.spreadsheet.impl.output.pivot.PivotCache}s of a workbook.
 */
class PivotCachesImpl implements PivotCaches
{
   /**
    * Ids start at 1 and only grow; creating a cache takes the next id, and none is reused.
    */
   private int pivotCacheId = 0;
   private final Workbook workbook;
   private ArrayList<PivotCache> pivotCaches = new ArrayList<PivotCache>( );

   /**
    * Constructs a workbook's PivotCaches.
    * 
    * @param workbook the workbook containing this collection.
    */
   PivotCachesImpl( Workbook workbook )
   {
      this.workbook = workbook;
   }

   /**
    * Creates a new PivotCache without a source range.
    * 
    * @return the new PivotCache.
    */
   @Override
   public PivotCache create( )
   {
      return create( null );
   }

   /**
    * Creates a PivotCache from the range.
    * 
    * @param range cache source range.
    * @return the new PivotCache.
    */
   @Override
   public PivotCache create( Range range )
   {
      // Logging runs inside assert, so it happens only when assertions are enabled.
      assert APILogger.logMethod( this, "create", range ); //$NON-NLS-1$
      ++pivotCacheId;
      PivotCacheImpl pivotCache = new PivotCacheImpl( this, range, pivotCacheId );
      pivotCaches.add( pivotCache );
      return pivotCache;
   }
   
   @Override
   public PivotCache get( int index )
      throws IndexOutOfBoundsException
   {
      // An index outside 0 to count-1 throws IndexOutOfBoundsException, as ArrayList does.
      return pivotCaches.get( index );
   }
   
   @Override
   public long getCount( )
   {
      return pivotCaches.size( );
   }
   
   @Override
   public Workbook getParent( )
   {
      return workbook;
   }
   
   @Override
   public long indexOf( PivotCache pivotCache )
   {
      // Returns -1 if the cache is not in this collection; equality follows the cache's equals
      // method.
      return pivotCaches.indexOf( pivotCache );
   }
}
