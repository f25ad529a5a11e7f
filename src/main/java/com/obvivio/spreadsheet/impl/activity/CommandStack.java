package com.obvivio.spreadsheet.impl.activity;

/**
 * The undo and redo history of a report: records are executed through it, and transactions group
 * several records into one step.
 */
public interface CommandStack
{
	public void execute( IActivityRecord record );

	public void undo( );

	public void redo( );

	public boolean canUndo( );

	public boolean canRedo( );

	/**
	 * Discards all history.
	 */
	public void flush( );

	public void setStackLimit( int stackLimit );

	public IActivityRecord getUndoRecord( );

	public IActivityRecord getRedoRecord( );

	public String getUndoLabel( );

	public String getRedoLabel( );

	/**
	 * Starts a transaction; the records executed until the matching commit or rollback become one
	 * step.
	 */
	public void startTransaction( String label );

	/**
	 * Ends the transaction opened by the matching startTransaction, keeping its records as one
	 * step.
	 */
	public void commit( );

	public void rollback( );

	/**
	 * Gives up every open transaction, not only the current one.
	 */
	public void rollbackAll( );

	public int getCurrentTransactionNumber( );
}
