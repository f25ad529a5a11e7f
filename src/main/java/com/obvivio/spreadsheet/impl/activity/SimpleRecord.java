package com.obvivio.spreadsheet.impl.activity;

/**
 * An abstract implementation of the record, where execute, undo and redo all delegate to a
 * single perform method that is told whether it is undoing.
 *
 */
public abstract class SimpleRecord extends AbstractElementRecord
{

	/**
	 * Only subclasses may call this constructor.
	 */
	protected SimpleRecord( ){ }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void execute( )
	{
		perform( false );
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void undo( )
	{
		perform( true );
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void redo( )
	{
		perform( false );
	}
	
	/**
	 * Performs either the command or its undo.
	 *  
	 * @param undo <code>true</code> if this is an undo, <code>false</code> otherwise.
	 */
	protected abstract void perform( boolean undo );
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void rollback( )
	{
		// Rollback reverses the change through undo, then sets the record's state to UNDONE_STATE.
		undo( );
		setState( UNDONE_STATE );
	}
}
