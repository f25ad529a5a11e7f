/*
 * Holds the sheet state that subclasses share: owning workbook, name, code name, tab, selection,
 * visibility and page setup. setName makes the requested name unique within the workbook by adding
 * a counter, then validates the result. The first time, it also sets the code name from the
 * requested name. The memory and flush hooks return zero at this level.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Sheet;
import com.obvivio.spreadsheet.impl.output.Tab;

public abstract class SheetImpl implements Sheet
{
	private final WorkbookImpl workbook;
	private String name;
	private String codeName;
	private Tab tab;

	private boolean isSelected;
	private boolean visible = true;

	private final PageSetupImpl pageSetup = new PageSetupImpl();

	/**
	 * workbook is assigned before setName, because the uniqueness search looks up sheets through
	 * it.
	 */
	protected SheetImpl(WorkbookImpl workbook, String name)
	{
		tab = new TabImpl();
		this.workbook = workbook;
		setName(name);
	}

	@Override
	public WorkbookImpl getWorkbook()
	{
		return workbook;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String getCodeName()
	{
		return codeName;
	}

	@Override
	public Tab getTab()
	{
		return tab;
	}

	@Override
	public void setSelected(boolean value)
	{
		assert APILogger.logMethod(this, "setSelected", value);
		this.isSelected = value;
	}

	@Override
	public boolean isSelected()
	{
		return isSelected;
	}

	@Override
	public void setName(String name)
	{
		if (name == null || name.length() == 0)
		{
			throw new IllegalArgumentException("Null or Empty sheet name");
		}
		assert APILogger.logMethod(this, "setName", name);
		// The name is blanked while the unique name is generated and restored before validation,
		// so a rejected name leaves the previous name in place.
		String oldName = this.name;
		this.name = "";
		String newName = generateUniqueSheetName(name);
		this.name = oldName;
		checkNameValidity(newName);
		this.name = newName;
		// The code name is taken from the requested name rather than the suffixed one, and only
		// when none is set yet.
		if (codeName == null)
		{
			setCodeName(name);
		}
	}

	@Override
	public void setCodeName(String name)
	{
		checkNameValidity(name);
		assert APILogger.logMethod(this, "setCodeName", name);
		codeName = name;
	}

	@Override
	public void setVisible(boolean isVisible)
	{
		this.visible = isVisible;
	}

	@Override
	public boolean isVisible()
	{
		return visible;
	}

	@Override
	public PageSetupImpl getPageSetup()
	{
		return pageSetup;
	}

	/**
	 * Requires a non-empty name of at most 31 characters containing none of / \ * ? [ ]. A suffix
	 * can push a name over the limit: a taken 29-character name plus " (2)" makes 33 characters
	 * and is rejected.
	 */
	private void checkNameValidity(String name)
	{
		if (name == null || name.length() == 0)
		{
			throw new IllegalArgumentException("Null or Empty name");
		}
		if (name.length() > 31)
		{
			throw new IllegalArgumentException(
					"Name length can not exceed 31 characters");
		}
		if (name.contains("/") || name.contains("\\") || name.contains("*")
				|| name.contains("?") || name.contains("[")
				|| name.contains("]"))
		{
			throw new IllegalArgumentException(
					"Name can not contain the characters /\\*?[]");
		}
	}

	/**
	 * Tries the base name, then "base (2)", "base (3)" and so on, until the workbook has no sheet
	 * with that name. For example, with "Data" and "Data (2)" taken, it returns "Data (3)".
	 */
	private String generateUniqueSheetName(String baseName)
	{
		String newName = baseName;
		int i = 2;
		while (workbook.getSheets().get(newName) != null)
		{
			newName = baseName + " (" + i + ")";
			i++;
		}
		return newName;
	}

	/**
	 * These hooks return zero here; because they are not final, subclasses can override them.
	 */
	long getMemoryUsed()
	{
		return 0;
	}

	long truncateData(@SuppressWarnings("unused") boolean saving)
	{
		return 0;
	}

	long flushData()
	{
		return 0;
	}
}
