/*
 * Keeps defined names in a map keyed by their lower-cased text, so lookups and repeated adds
 * ignore case. Each Name is built with the worksheet given at construction, which is null when the
 * no-argument constructor is used.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Name;
import com.obvivio.spreadsheet.impl.output.Names;

import java.util.Collection;
import java.util.HashMap;

public class NamesImpl implements Names
{
	private final WorksheetImpl	sheet;

	private final HashMap<String, Name>	names	= new HashMap<String, Name>();

	NamesImpl()
	{
		this(null);
	}

	NamesImpl(WorksheetImpl sheet)
	{
		this.sheet = sheet;
	}

	@Override
	public Name add(String name, String refersTo)
	{
		assert APILogger.logMethod(this, "add", name, refersTo);

		// An existing entry is reused and only its formula is replaced. For example, add("Total",
		// "=A1") then add("TOTAL", "=B1") leaves one entry, keeping the first casing, that refers
		// to =B1.
		Name result = names.get(name.toLowerCase());
		if (result == null)
		{
			result = new NameImpl(sheet, name);
			names.put(name.toLowerCase(), result);
		}

		result.setRefersTo(refersTo);
		return result;
	}

	@Override
	public Name get(String name)
	{
		assert APILogger.logMethod(this, "get", name);

		return names.get(name.toLowerCase());
	}

	public Collection<Name> getNameList()
	{
		// HashMap.values() is a live view, so names added later show up in a collection obtained
		// earlier.
		return names.values();
	}
}
