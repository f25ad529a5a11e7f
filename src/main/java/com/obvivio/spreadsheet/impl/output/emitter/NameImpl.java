/*
 * Mutable defined name, either workbook-level when the sheet is null or bound to a worksheet,
 * holding a formula, a comment and a visibility flag that starts out true. The constructor
 * requires a non-null name, and setRefersTo rejects a null or empty formula; the comment is stored
 * unchecked. getFullName prefixes sheet-level names with their sheet.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Name;
import com.obvivio.spreadsheet.impl.output.Worksheet;

/**
 * In the internal api, Names represent a generic concept... includes Sheet-level and Workbook names.  Formulas only.
 */
class NameImpl implements Name
{
	private String name;
	private Worksheet sheet;
	private String formula;
	private String comment;
	private boolean visible = true;
	
	NameImpl(Worksheet sheet, String name)
	{
		ArgumentCheck.checkNotNull("name key", name);
		this.sheet = sheet;
		this.name = name;
	}
	
	public void setComment(String comment)
	{
		assert APILogger.logMethod(this, "setComment", comment);
		this.comment = comment;
	}
	
	public void setRefersTo(String formula)
	{
		ArgumentCheck.checkNotNull("formula reference", formula);
		ArgumentCheck.checkNotEmpty("formula reference", formula);
		assert APILogger.logMethod(this, "setRefersTo", formula);
		this.formula = formula;
	}

	public void setVisible(boolean visible)
	{
		assert APILogger.logMethod(this, "setVisible", visible);
		this.visible = visible;
	}

	public String getComment() {
		return comment;
	}

	public String getName() {
		return name;
	}

	public String getFullName()
	{
		// Workbook-level names are returned bare.
		if (sheet == null)
			return getName();
		
		String sheetName = sheet.getName();
		boolean hasSpecialChar = false;
		// Any character other than a letter, digit or underscore forces quoting;
		// Character.isLetterOrDigit also accepts non-ASCII letters. For example sheet "Q1 Data"
		// with name Total gives 'Q1 Data'!Total, while sheet Sales gives Sales!Total.
		for (char c : sheetName.toCharArray()) {
			if (!Character.isLetterOrDigit(c) && c != '_') {
				hasSpecialChar = true;
				break;
			}
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append(hasSpecialChar ? "'" : "");
		// A quote in the sheet name is itself a special character, so whenever quotes are doubled
		// the name is also wrapped in quotes.
		sb.append(sheetName.replace("'", "''"));
		sb.append(hasSpecialChar ? "'" : "");
		sb.append('!');
		sb.append(getName());
		
		return sb.toString();
	}

	public Worksheet getSheet() {
		return sheet;
	}

	public String getRefersTo() {
		return formula;
	}

	public boolean isVisible() {
		return visible;
	}
}
