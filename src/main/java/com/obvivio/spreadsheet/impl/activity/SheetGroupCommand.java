/*
 * Edits a sheet group's children as undoable records: each method builds a record for the group or
 * the given element and runs it on the report's activity stack. The add methods then read the new
 * design element from the record's report context and wrap it for the API layer.
 */
package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.api.SheetGroupImpl;
import com.obvivio.spreadsheet.impl.api.SheetImpl;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

public class SheetGroupCommand extends Command
{

	SheetGroupCommand( ReportImpl report, SheetGroup sheetGroup )
	{
		super( report );
		this.sheetGroup = sheetGroup;
	}
	
	public SheetImpl addSheet( String name, int idx )
	{
		ActivityStack stack = getActivityStack( );
		// Named once here, so redo adds the sheet under the same name.
		name = NameCommand.autoName( name, "Sheet", NameCommand.getNames( sheetGroup, null ) );
		SimpleRecord record = new AddNewSheetRecord( sheetGroup, name, idx );
		stack.execute( record );
		// After execute, the record's report context holds the design sheet it created, which is
		// then wrapped for the caller.
		Sheet sheet = (Sheet)record.getReportContext();
		SheetImpl sheetImpl = com.obvivio.spreadsheet.impl.api.PackageFactory.createSheet( getReport(), sheet );
		return sheetImpl;
	}
	
	public SheetGroupImpl addSheetGroup( String name, int idx )
	{
		ActivityStack stack = getActivityStack( );
		// A null or empty name keeps the one the design generates.
		NameCommand.checkUnique( name, NameCommand.getNames( sheetGroup, null ) );
		// The field is the parent here, because the local declared below shadows it; that is why
		// the explicit this is needed.
		SimpleRecord record = new AddNewSheetGroupRecord( this.sheetGroup, name, idx );
		stack.execute( record );
		SheetGroup sheetGroup = (SheetGroup)record.getReportContext();
		SheetGroupImpl sheetGroupImpl = com.obvivio.spreadsheet.impl.api.PackageFactory.createSheetGroup( getReport(), sheetGroup );
		return sheetGroupImpl;
	}
	
	public void removeSheet( Sheet sheet )
	{
		ActivityStack stack = getActivityStack( );
		// Removal acts on the given sheet alone; the group held by this command plays no part.
		SimpleRecord record = new RemoveSheetRecord( sheet );
		stack.execute( record );
	}
	
	public void removeSheetGroup( SheetGroup sheetGroup )
	{
		ActivityStack stack = getActivityStack( );
		SimpleRecord record = new RemoveSheetGroupRecord( sheetGroup );
		stack.execute( record );
	}
	
	/**
	 * Parent group: it supplies the existing names that new names are checked against, and it
	 * receives both kinds of add.
	 */
	private final SheetGroup sheetGroup;
}
