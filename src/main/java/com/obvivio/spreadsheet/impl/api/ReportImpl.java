/*
 * Forms the root of the wrapper tree: the report is its own report and owns the activity stack
 * that undo and redo use. Whether the report has unsaved changes comes from comparing the stack's
 * current transaction number with the number recorded at the last save.
 */
package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.api.Report;
import com.obvivio.spreadsheet.impl.activity.ActivityStack;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.io.writer.DesignWriter;
import com.obvivio.spreadsheet.impl.report.io.writer.WriteCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ReportImpl extends BookGroupImpl implements Report
{
	private final ActivityStack stack = com.obvivio.spreadsheet.impl.activity.PackageFactory.createActivityStack( );
	/**
	 * Holds the transaction number recorded at the last save or at creation, or -1 after a flush
	 * with unsaved changes.
	 */
	private int                 savedState;

	static ReportImpl fromAPI( Report report )
	{
		return (ReportImpl) report;
	}

	ReportImpl( BookGroup core )
	{
		// A null report is passed to the base because getReport is overridden to return this.
		// Recording the state here means a new report starts out as not needing a save.
		super( null, core );
		updateSavedState( );

	}

	@Override
	protected ReportImpl getReport( )
	{
		return this;
	}

	public ActivityStack getActivityStack( )
	{
		return stack;
	}

	@Override
	public boolean canUndo( )
	{
		return getActivityStack( ).canUndo( );
	}

	@Override
	public void undo( )
	{
		getActivityStack( ).undo( );
	}

	@Override
	public boolean canRedo( )
	{
		return getActivityStack( ).canRedo( );
	}

	@Override
	public void redo( )
	{
		getActivityStack( ).redo( );
	}

	@Override
	public void flushUndo( )
	{
		// The transaction number falls back to 0 with the history, so unsaved changes are kept
		// as a state that no transaction number matches.
		boolean unsaved = needsSaved( );
		getActivityStack( ).flush( );
		// For example, if the report was saved at transaction 4 and the stack now stands at 6,
		// savedState becomes -1, and needsSaved stays true until the next save.
		savedState = unsaved ? -1 : getActivityStack( ).getCurrentTransactionNumber( );
	}

	public void updateSavedState( )
	{
		savedState = getActivityStack( ).getCurrentTransactionNumber( );
	}

	@Override
	public boolean needsSaved( )
	{
		// For example, a saved state of 3 with a current number of 5 gives true; after undoing
		// back to 3 it gives false.
		return savedState != getActivityStack( ).getCurrentTransactionNumber( );
	}

	@Override
	public void save( File file ) throws IOException
	{
		save( file, null );
	}

	void save( File file, WriteCallback callback ) throws IOException
	{
		FileOutputStream fos = new FileOutputStream( file );
		BufferedOutputStream out = new BufferedOutputStream( fos );

		try
		{
			DesignWriter writer = com.obvivio.spreadsheet.impl.report.io.writer.PackageFactory.createDesignWriter( out, getCore( ) );
			if( callback != null )
			{
				// The callback can inspect the writer before the output is finished.
				callback.validateWriter( writer );
			}
			writer.finish( );
			// The saved state moves only after finish succeeds, so a failed write leaves the
			// report marked unsaved.
			updateSavedState( );
		}
		finally
		{
			// Closing in finally releases the file even when writing fails.
			out.close( );
		}

	}

	@Override
	public void initDefaultReport( )
	{
		getCore( ).initDefaultReport( );
	}
}
