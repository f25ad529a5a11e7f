package com.obvivio.spreadsheet.impl.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Undo/redo history. Executed records go on the undo stack and undone ones move to the redo stack.
 * While a transaction is open, records collect in its CompoundRecord instead, and undo/redo is
 * refused.
 */
public class ActivityStack implements CommandStack
{

    /**
     * Number of top-level records kept on the undo stack; older ones are discarded beyond it.
     */
    public static final int DEFAULT_STACK_LIMIT = 500;
    
    private Stack<ActivityRecord> undoStack = new Stack<ActivityRecord>();
      
    private Stack<ActivityRecord> redoStack = new Stack<ActivityRecord>();
    
    // A stack of composite records, each of which represents a 
    // transaction
    private Stack<CompoundRecord> transactionStack = new Stack<CompoundRecord>();
    
    // the maximum number of records that the stack can support.
    private int stackLimit = DEFAULT_STACK_LIMIT;

    // current transaction number. This number will only increase. 
    // It means the number won't reduce when performing undo operations.
    // All currently present records' transaction numbers
    // are not greater than it.
    private int transactionCount = 0;

    ActivityStack( )
    {
    }
    
    /**
     * Executes the record and records it on the undo stack or in the
     * current transaction.
     * 
     * @param record
     *            record to be executed.
     */
    public void execute( IActivityRecord record )
    {
    	// Throws ClassCastException for IActivityRecord implementations that do not extend
    	// ActivityRecord.
    	ActivityRecord activityRecord = (ActivityRecord) record;
        assert activityRecord != null;
        
        // A record passes through execute only once; later runs go through undo and redo.
        if( activityRecord.getState() != ActivityRecord.INITIAL_STATE )
        {
            throw new IllegalStateException( "The state must be INITIAL_STATE" ); //$NON-NLS-1$
        }

        // Runs before the state change, so a record whose execute throws stays INITIAL and is
        // never recorded.
        activityRecord.execute();

        // update current state
        activityRecord.setState( ActivityRecord.DONE_STATE);
        
        // CompoundRecords enter the history only through commit(), never through execute.
        assert !(activityRecord instanceof CompoundRecord);
        // now judge whether there is transaction in execution
        if ( transactionStack.isEmpty()  )
        {
            // clear the redo stack
            destroyRecords( redoStack );

            // set transaction number in current step
            activityRecord.setTransactionNumber( increaseTransCount() );
            
            // no transaction, so push current record into queue
            undoStack.push( activityRecord);
            
            // keep the undo stack within its limit
            trimUndoStack( );
        }
        else
        {
            // Goes to the innermost open transaction; the record gets no transaction number and
            // the redo stack is kept.
            transactionStack.lastElement( ).append( activityRecord );
        }
        
    }

    /**
     * Undoes the record on top of the undo stack.
     */
    public void undo( )
    {
        // With assertions off, an empty undo stack makes pop throw EmptyStackException.
        assert canUndo( );

        // get the record from undo stack
        ActivityRecord record = undoStack.pop();
        
        // first validate the record's state
        if ( !( ( record.getState( ) == ActivityRecord.DONE_STATE ) || ( record.getState( ) == ActivityRecord.REDONE_STATE ) ) )
        {
            throw new IllegalStateException( "The state must be DONE_STATE || REDONE_STATE" ); //$NON-NLS-1$
        }

        // now undo the change
        record.undo();

        // now update the record's state
        record.setState( ActivityRecord.UNDONE_STATE );
        
        // Put the record into redo stack
        redoStack.push( record );
    }
    
    /**
     * Redoes the record on top of the redo stack.
     */
    public void redo( )
    {
        // With assertions off, an empty redo stack makes pop throw EmptyStackException.
        assert canRedo( );

        // get the record from redo stack
        ActivityRecord record = redoStack.pop();

        // first validate the record's state
        if ( !( record.getState( ) == ActivityRecord.UNDONE_STATE ) )
        {
            throw new IllegalStateException( "The state must not be UNDONE_STATE" ); //$NON-NLS-1$
        }

        // now redo the change
        record.redo();

        // now update the record's state
        record.setState( ActivityRecord.REDONE_STATE );
        
        // Put the record into undo stack
        undoStack.push( record );
    }
    
    /**
     * Refused while any transaction is open, because its records are not on the undo stack yet.
     */
    public boolean canUndo()
    {
        if( ! transactionStack.isEmpty())
        {
            return false;
        }
        
        if ( undoStack.isEmpty() )
        {
            return false;
        }
        return undoStack.lastElement ().canUndo();
    }

    public boolean canRedo()
    {
        if( ! transactionStack.isEmpty())
        {
            return false;
        }
        
        if ( redoStack.isEmpty() )
        {
            return false;
        }
        return redoStack.lastElement ().canRedo();
    }

    /*
     * Taken care of the undo stack limit size.
     */
    private void trimUndoStack( )
    {
        // Removes from index 0, the oldest end, so the newest records survive. Example: limit 500
        // and 502 records drops the two oldest.
        if ( undoStack.size( ) <= stackLimit )
        {
            return;
        }
        // begin trimming...
        while ( undoStack.size( ) > stackLimit )
        {
            ActivityRecord record = undoStack.remove( 0 );
            if ( record.getState( ) == ActivityRecord.DISCARD_STATE )
            {
                throw new IllegalStateException( "The state must not be DISCARD_STATE" ); //$NON-NLS-1$
            }

            // destroy runs before the state change, the same order as in destroyRecords.
            record.destroy( );
            record.setState( ActivityRecord.DISCARD_STATE );
        }
    }

    /**
     * Discards all history; open transactions are left untouched.
     */
    public void flush( )
    {
        // destroy the records in redo stack
        destroyRecords( redoStack );
        
        // destroy the records in undo stack
        destroyRecords( undoStack );
    }
    
    /*
     * Destroys all records of the given stack and empties it
     */
    private void destroyRecords( Stack<ActivityRecord> stack )
    {
        for ( ActivityRecord record : stack )
        {
            if ( record.getState( ) == ActivityRecord.DISCARD_STATE )
            {
                throw new IllegalStateException( "The state may not be DISCARD_STATE" ); //$NON-NLS-1$
            }

            record.destroy( );
            // update the record's state
            record.setState( ActivityRecord.DISCARD_STATE );
        }
        // Elements are removed only after the loop finishes; an exception part way leaves all of
        // them in the stack.
        stack.removeAllElements(  );
    }

    public void setStackLimit( int stackLimit )
    {
        // A limit of 0 empties the undo stack at once.
        assert stackLimit >= 0;
        this.stackLimit = stackLimit;
        trimUndoStack( );
    }
    
    /**
     * Returns records in execution order: undo stack bottom to top, then redo stack top to bottom.
     * Example: undo [A,B] and redo [D,C] with C on top give A,B,C,D.
     */
    Object[] getRecords( )
    {
        List<ActivityRecord> allRecords = new ArrayList<ActivityRecord>( undoStack );
        for ( int i = redoStack.size( ) - 1; i >= 0; i-- )
        {
            allRecords.add( redoStack.get( i ) );
        }
        return allRecords.toArray( );
    }
    
    public IActivityRecord getRedoRecord()
    {
        return redoStack.isEmpty () ? null : redoStack.peek ();
    }

    public IActivityRecord getUndoRecord()
    {
        return undoStack.isEmpty () ? null : undoStack.peek ();
    }
    
    /**
     * @return the label of current undo record. If no undo record exists,
     *         <code>null</code> will be returned.
     */
    public String getUndoLabel( )
    {
        IActivityRecord undoRecord = getUndoRecord( );
        if ( undoRecord == null )
        {
            return null;
        }
        String undoRecordLabel = undoRecord.getLabel( );
        assert undoRecordLabel != null;
        return undoRecordLabel;
    }

    /**
     * @return the label of current redo record. If no redo record exists,
     *         <code>null</code> will be returned.
     */
    public String getRedoLabel( )
    {
        IActivityRecord redoRecord = getRedoRecord( );
        if ( redoRecord == null )
        {
            return null;
        }
        String redoRecordLabel = redoRecord.getLabel( );
        assert redoRecordLabel != null;
        return redoRecordLabel;
    }

    /**
     * Start transaction. Once the transaction starts, all changes during the
     * period is treated as a composite record and they are added to stack at
     * the point of transaction commit
     * 
     * @param label
     *            the specified label for the transaction
     */
    public void startTransaction( String label )
    {
        // Transactions nest; each start must be matched by exactly one commit or rollback.
        transactionStack.push( new CompoundRecord( label ) );
    }

    /**
     * Commit current transaction
     */
    public void commit ()
    {
        assert !transactionStack.empty();
        
        CompoundRecord topRecord = transactionStack.pop();
        
        // if the top record is empty, don't add to record stack
        if ( topRecord.isEmpty( ) )
        {
            // Nothing changed, so the redo stack and the transaction count stay as they were.
            topRecord.destroy();
            return;
        }

        // set the state as finished after commit.
        // could add to main stack directly
        topRecord.setState( ActivityRecord.DONE_STATE );
        
        // All changes have been recorded by the topRecord. So add the record
        // to the stack.
        if( transactionStack.empty( ) )
        {
            // clear the redo stack
            destroyRecords( redoStack );

            // set transaction number in current step
            topRecord.setTransactionNumber( increaseTransCount() );
            
            // no pending transaction, so push current record into queue
            undoStack.push( topRecord );
        }
        else 
        {
            // Still has a transaction pending, so append the committed record
            // to the waiting record.
            transactionStack.lastElement( ).append( topRecord );
        }
    }
    
    /**
     * Rolls back the innermost pending transaction.
     */
    public void rollback()
    {
        // Only the innermost transaction is undone. Its records never reached the undo stack, so
        // history and redo stack are unchanged.
        assert transactionStack.size( ) > 0;
        
        CompoundRecord topRecord = transactionStack.pop();
        
        topRecord.rollback();
        topRecord.destroy();
    }
    
    /**
     * Rolls back all pending transactions.
     */
    public void rollbackAll()
    {
        // Unwinds from innermost to outermost, so nested changes are reverted before their
        // enclosing ones.
        while(!transactionStack.isEmpty())
        {
            rollback();
        }
    }

    public int getCurrentTransactionNumber( )
    {
        // 0 when nothing is undoable. Otherwise it is the top undo record's number, which drops
        // after undo although transactionCount does not.
        if ( undoStack.isEmpty( ) )
        {
            return 0;
        }
        return undoStack.lastElement( ).getTransactionNumber( );
    }

    public int increaseTransCount( )
    {
        // Pre-increment, so the first number handed out is 1 and 0 never names a record.
        return ++transactionCount;
    }
    
    CompoundRecord getTopTransaction( )
    {
        // Throws NoSuchElementException when no transaction is open.
        return transactionStack.lastElement( );
    }
}
