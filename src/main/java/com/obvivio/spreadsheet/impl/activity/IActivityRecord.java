package com.obvivio.spreadsheet.impl.activity;

/**
 * One change that the activity stack can execute, undo and redo.
 */
public interface IActivityRecord
{
	/**
	 * Executes the change for the first time.
	 */
	public void execute( );

	/**
	 * Reverses the change.
	 */
	public void undo( );

	/**
	 * Applies the change again after an undo.
	 */
	public void redo( );

	/**
	 * Reverses the change of a record whose transaction is given up.
	 */
	public void rollback( );

	/**
	 * @return true when the record can be undone.
	 */
	public boolean canUndo( );

	/**
	 * @return true when the record can be redone.
	 */
	public boolean canRedo( );

	/**
	 * @return the label that names the change.
	 */
	public String getLabel( );
}
