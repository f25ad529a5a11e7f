/*
 * Holds the protection settings of a chart sheet: the public setters record them and the getters
 * hand them back, and each setter call is logged only when assertions are enabled.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.ChartSheetProtection;

/**
 * Handles protection related setting of a {@link ChartSheet}.
 */
public class ChartSheetProtectionImpl implements ChartSheetProtection {
	private String password;
	private boolean sheetProtected = false;
	private boolean editObjectsAllowed = false;
	
	ChartSheetProtectionImpl() {}
	
	@Override
	public void setPassword(String password) {
		assert APILogger.logMethod(this, "setPassword", password);
		// Any call, even with a null password, marks the sheet protected, and no method here
		// clears that flag again.
		this.sheetProtected = true;
		this.password = password;
	}
	
	@Override
	public void setAllowEditObjects(boolean editObjectsAllowed) {
		assert APILogger.logMethod(this, "setAllowEditObjects", editObjectsAllowed);
		this.editObjectsAllowed = editObjectsAllowed;
	}
	
	public String getPassword() {
		return password;
	}
	
	public boolean isSheetProtected() {
		return sheetProtected;
	}

	public boolean getAllowEditObjects() {
		return editObjectsAllowed;
	}
}
