/*
 * Stores a worksheet's protection settings: an optional password plus one flag per permitted
 * action, each set and read through paired methods. Setting a password is what marks the sheet as
 * protected, whatever the value, and nothing here clears that mark. All permission flags start
 * false except selecting locked and unlocked cells, which start true.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.WorksheetProtection;

public class WorksheetProtectionImpl implements WorksheetProtection 
{
    /**
     * Null until setPassword is called; it is kept exactly as passed.
     */
    private String password;
    /**
     * Becomes true on the first setPassword call, even with a null password, and no method in this
     * class sets it back to false.
     */
    private boolean sheetProtected = false;
    private boolean editObjectsAllowed = false;
    private boolean editScenariosAllowed = false;
    private boolean deleteColumnsAllowed = false;
	private boolean deleteRowsAllowed = false;
	private boolean insertColumnsAllowed = false;
	private boolean insertRowsAllowed = false;
	private boolean insertHyperlinksAllowed = false;
	private boolean formatCellsAllowed = false;
	private boolean formatColumnsAllowed = false;
	private boolean formatRowsAllowed = false;
	private boolean sortAllowed = false;
	private boolean useAutoFilterAllowed = false;
	private boolean usePivotTablesAllowed = false;
	/**
	 * Cell selection is the only permission allowed by default; every action permission above
	 * starts denied.
	 */
	private boolean selectUnlockedCellsAllowed = true;
	private boolean selectLockedCellsAllowed = true;

    /**
     * Package-private, so instances are created inside the emitter package, as WorksheetImpl does
     * in its constructor.
     */
    WorksheetProtectionImpl() { }

    @Override
    public void setPassword(String password) 
    {
        // The password itself is never written to the log
        assert APILogger.logMethod(this, "setPassword", password == null ? null : "********");
        // Protection is switched on before the password is stored, and a null argument still turns
        // it on.
        this.sheetProtected = true;
        this.password = password;
    }

	/**
	 * These setters overwrite the matching flag with no further checks, and calling one does not
	 * by itself turn protection on. Where a setter logs, the call sits inside an assert, so it
	 * runs only when assertions are enabled.
	 */
	@Override public void setAllowEditObjects(boolean allow) { assert APILogger.logMethod(this, "setAllowEditObjects", allow); this.editObjectsAllowed = allow;}
	@Override public void setAllowEditScenarios(boolean allow) { assert APILogger.logMethod(this, "setAllowEditScenarios", allow); this.editScenariosAllowed = allow;}
	@Override public void setAllowDeleteColumns(boolean allow) { assert APILogger.logMethod(this, "setAllowDeleteColumns", allow); this.deleteColumnsAllowed = allow;}
	@Override public void setAllowDeleteRows(boolean allow) { assert APILogger.logMethod(this, "setAllowDeleteRows", allow); this.deleteRowsAllowed = allow;}
	@Override public void setAllowInsertColumns(boolean allow) { this.insertColumnsAllowed = allow;}
	@Override public void setAllowInsertRows(boolean allow) { assert APILogger.logMethod(this, "setAllowInsertRows", allow); this.insertRowsAllowed = allow;}
	@Override public void setAllowInsertHyperlinks(boolean allow) { assert APILogger.logMethod(this, "setAllowInsertHyperlinks", allow); this.insertHyperlinksAllowed = allow;}
	@Override public void setAllowUseAutoFilter(boolean allow) { assert APILogger.logMethod(this, "setAllowUseAutoFilter", allow); this.useAutoFilterAllowed = allow;}
	@Override public void setAllowFormatCells(boolean allow) { assert APILogger.logMethod(this, "setAllowFormatCells", allow); this.formatCellsAllowed = allow;}
	@Override public void setAllowFormatColumns(boolean allow) { assert APILogger.logMethod(this, "setAllowFormatColumns", allow); this.formatColumnsAllowed = allow;}
	@Override public void setAllowFormatRows(boolean allow) { assert APILogger.logMethod(this, "setAllowFormatRows", allow); this.formatRowsAllowed = allow;}
	@Override public void setAllowSort(boolean allow) { assert APILogger.logMethod(this, "setAllowSort", allow); this.sortAllowed = allow;}
	@Override public void setAllowUsePivotTables(boolean allow) { assert APILogger.logMethod(this, "setAllowUsePivotTables", allow); this.usePivotTablesAllowed = allow;}
	@Override public void setAllowSelectUnlockedCells(boolean allow) { assert APILogger.logMethod(this, "setAllowSelectUnlockedCells", allow); this.selectUnlockedCellsAllowed = allow;}
	@Override public void setAllowSelectLockedCells(boolean allow) { assert APILogger.logMethod(this, "setAllowSelectLockedCells", allow); this.selectLockedCellsAllowed = allow;}
	
    /**
     * The getters return the stored values unchanged; the password comes back exactly as set, or
     * null if it was never set.
     */
    public String getPassword() { return this.password;}
	public boolean isSheetProtected() { return this.sheetProtected;}
	public boolean getAllowEditObjects() { return this.editObjectsAllowed;}
	public boolean getAllowEditScenarios() { return this.editScenariosAllowed;}
	public boolean getAllowDeleteColumns() { return this.deleteColumnsAllowed;}
	public boolean getAllowDeleteRows() { return this.deleteRowsAllowed;}
	public boolean getAllowInsertColumns() { return this.insertColumnsAllowed;}
	public boolean getAllowInsertRows() { return this.insertRowsAllowed;}
	public boolean getAllowInsertHyperlinks() { return this.insertHyperlinksAllowed;}
	public boolean getAllowUseAutoFilter() { return this.useAutoFilterAllowed;}
	public boolean getAllowFormatCells() { return this.formatCellsAllowed;}
	public boolean getAllowFormatColumns() { return this.formatColumnsAllowed;}
	public boolean getAllowFormatRows() { return this.formatRowsAllowed;}
	public boolean getAllowSort() { return this.sortAllowed;}
	public boolean getAllowUsePivotTables() { return this.usePivotTablesAllowed;}
	public boolean getAllowSelectUnlockedCells() { return this.selectUnlockedCellsAllowed;}
	public boolean getAllowSelectLockedCells() { return this.selectLockedCellsAllowed;}
}
