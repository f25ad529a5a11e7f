package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Helper class used to build list of shared strings
 */

@UnitTestAnnotation(codeCoveragePercentage=94)
class SharedStrings
{
	/**
	 * M_map and m_list stay in step: m_list.get(m_map.get(s)) equals s.
	 */
	private HashMap<String, Integer> m_map;	// string/id pairs
	private ArrayList<String> m_list;		// id/string pairs
	private int m_count;						// number of put() calls so far

	public SharedStrings()
	{
		m_map = new HashMap<String, Integer>();
		m_list = new ArrayList<String>();
		m_count = 0;
	}

	// Return id of the string, may be new or already present
	//
	public int put( String str )
	{
		// Every call is counted, duplicates included, so getCount() is never less than
		// getUniqueCount().
		m_count++;
		int id = 0;
		if( m_map.containsKey(str) ){
			id = m_map.get(str);
		}
		else
		{
			// The new id is the list index, so ids run 0, 1, 2 in insertion order.
			id = m_list.size();
			m_map.put( str, id );
			m_list.add( str );
		}
		return id;
	}

	// Return string for id, id is assumed to be correct
	//
	public String get( int id )
	{
		assert id < m_list.size() : "assertion: string id out of range";
		return m_list.get( id );
	}

	// Return total number of put()s
	//
	public int getCount()
	{
		return m_count;
	}

	// Return total number of unique strings
	//
	public int getUniqueCount()
	{
		return m_list.size();
	}

	// Return all unique strings in id order
	//
	public ArrayList<String> getUniqueStrings()
	{
		// Returns the live list rather than a copy, so changes made by the caller alter the ids.
		return m_list;
	}
}
