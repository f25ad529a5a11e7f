/*
 * Gives each distinct cell collection a shared-formula id and reuses that id on later lookups.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.output.emitter.CellCollectionImpl;

import java.util.HashMap;

class SharedFormulas
{
	// id is a sequential number starting from 0
	private final HashMap<CellCollectionImpl<?>, Integer> map = new HashMap<CellCollectionImpl<?>, Integer>( 1000 );

	/**
	 * Keyed by the collection's equals and hashCode, so an equal collection gets back its earlier
	 * id.
	 */
	int getId( CellCollectionImpl<?> cells)
	{
		int id;
		if( map.containsKey( cells))
		{
			// never returns null
			id = map.get( cells).intValue();
		}
		else
		{
			id = map.size();
			map.put( cells, id);
		}
		return id;
	}
}
