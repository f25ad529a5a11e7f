package com.obvivio.spreadsheet.impl.activity;

/**
 * One undoable change, with a lifecycle state that ActivityStack moves forward as the change is
 * executed, undone, redone or dropped.
 */
abstract class ActivityRecord implements IActivityRecord
{
    /**
     * Specifies the record is never executed.
     */
    public static final int INITIAL_STATE = 0;
    
    /**
     * Specifies the record has been executed (forward).
     */
    public static final int DONE_STATE = 1;
    
    /**
     * Specifies the record has been undone (backward).
     */
    public static final int UNDONE_STATE = 2;
    
    /**
     * Specifies the record has been redone (forward).
     */
    public static final int REDONE_STATE = 3;
    
    /**
     * Specifies the model has been discarded.
     */
    public static final int DISCARD_STATE = 4;
    
    /**
     * Every new record starts here; ActivityStack.execute rejects a record in any other state.
     */
    private int state = INITIAL_STATE;
    
    // label that presents the command recorded in this activity record
    private String label;
    
    /**
     * Stays 0 for records appended inside a transaction; only records pushed directly on the undo
     * stack are numbered.
     */
    private int transactionNumber = 0;

    int getState()
    {
        return state;
    }

    /**
     * Moves the record to the given state. Only the transitions
     * initial to done, done to undone, undone to redone, redone to undone
     * and any state to discarded are allowed.
     */
    void setState( int state )
    {
        // DISCARD_STATE is accepted from any state, including itself; every other move not listed
        // throws.
        if ( ( this.state == INITIAL_STATE && state == DONE_STATE )
                || ( this.state == DONE_STATE && state == UNDONE_STATE )
                || ( this.state == UNDONE_STATE && state == REDONE_STATE )
                || ( this.state == REDONE_STATE && state == UNDONE_STATE )
                || state == DISCARD_STATE )
        {
            this.state = state;
            return;
        }
        throw new IllegalStateException( "The state is invalid." ); //$NON-NLS-1$
    }
    
    /**
     * Called by ActivityStack just before a record is marked discarded; does nothing here.
     */
    void destroy()
    {
    }
    
    /**
     * @return the label.
     */
    public final String getLabel( )
    {
        return label;
    }
    
    /**
     * @param label
     *            the label to set
     */
    final void setLabel( String label )
    {
        this.label = label;
    }

    /**
     * The implementers need to execute the command's action here.
     */
    public abstract void execute();

    /**
     * The implementers need to execute the command's undo action here.
     */
    public abstract void undo();
    
    /**
     * The implementers need to execute the command's redo action here.
     */
    public abstract void redo();
    
    /**
     *Return when the record can be undone.
     */
    public boolean canUndo()
    {
        // Default allows undo; ActivityStack.canUndo asks only the top record.
        return true;
    }
    
    /**
     *Return when the record can be redone.
     */
    public boolean canRedo()
    {
        return true;
    }

    /**
     * Set the transaction number of current record. Every
     * <code>commit()</code> method will increase the stack's transaction
     * number.
     */
    void setTransactionNumber( int transactionNumber )
    {
        this.transactionNumber = transactionNumber;
    }

    /**
     * Return the associated transaction number of current Record.
     */
    int getTransactionNumber( )
    {
        return transactionNumber;
    }

    /**
     * Rolls back the changes recorded by this record.
     */
    public abstract void rollback( );

}
