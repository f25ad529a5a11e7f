package com.obvivio.spreadsheet.impl.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * One transaction: the records executed while it was open, kept in execution order. Undo runs them
 * backwards and redo forwards, so the transaction is one step on the undo stack.
 */
class CompoundRecord extends ActivityRecord
{

    /**
     * Children in execution order; each was executed when it was appended.
     */
    private final List<ActivityRecord> records = new ArrayList<ActivityRecord>( );

    CompoundRecord( String label )
    {
        setLabel( label );
    }

    void append( ActivityRecord record )
    {
        records.add( record );
    }

    boolean isEmpty( )
    {
        return records.isEmpty( );
    }

    /**
     * Never called: the children were executed when they were appended, and ActivityStack takes a
     * compound record only through commit.
     */
    @Override
    public void execute( )
    {
        throw new IllegalStateException( "A compound record is not executed." ); //$NON-NLS-1$
    }

    @Override
    public void undo( )
    {
        // Children are undone from last to first, so each one sees the state it left when it was
        // executed.
        for ( int i = records.size( ) - 1; i >= 0; i-- )
        {
            ActivityRecord record = records.get( i );
            record.undo( );
            record.setState( UNDONE_STATE );
        }
    }

    @Override
    public void redo( )
    {
        // Redo replays the children in their original execution order.
        for ( ActivityRecord record : records )
        {
            record.redo( );
            record.setState( REDONE_STATE );
        }
    }

    /**
     * Reverses the children backwards; this record's own state stays as it is, because a rolled
     * back transaction never reaches the undo stack.
     */
    @Override
    public void rollback( )
    {
        for ( int i = records.size( ) - 1; i >= 0; i-- )
        {
            records.get( i ).rollback( );
        }
    }

    @Override
    void destroy( )
    {
        // Every child is destroyed and then marked discarded.
        for ( ActivityRecord record : records )
        {
            record.destroy( );
            record.setState( DISCARD_STATE );
        }
    }

    @Override
    public boolean canUndo( )
    {
        // A transaction can be undone only if every child can be. An empty one always can.
        for ( ActivityRecord record : records )
        {
            if ( !record.canUndo( ) )
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean canRedo( )
    {
        // As with undo, every child must allow redo, and an empty transaction always can.
        for ( ActivityRecord record : records )
        {
            if ( !record.canRedo( ) )
            {
                return false;
            }
        }
        return true;
    }
}
