package com.obvivio.spreadsheet.impl.output.emitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Component that handles merged area issues. 
 * Merged areas are kept together in a list, but upon adding it checks to see if the new area
 * is contained within an existing range; if it is contained, it returns.  If it contains existing
 * ranges, it replaces those.  If the range partially overlaps, throws an UnsupportedOperationException.
 */
class Merges
{
	private final ArrayList<RangeImpl> merges = new ArrayList<RangeImpl>(100);

	/**
	 * Single cells are never recorded as merges.
	 */
	void add(RangeImpl range)
	{
		if (range.getCount() < 2)
			return;

		ArrayList<RangeImpl> envelopedRanges = null;
		for (RangeImpl r : merges)
		{
			if (r.intersects(range))
			{
				if (r.contains(range))
				{
					// already covered by an existing merged area
					return;
				}
				if (range.contains(r))
				{
					// store this locally while we iterate on merges
					if (envelopedRanges == null)
						envelopedRanges = new ArrayList<RangeImpl>();
					envelopedRanges.add(r);
				}
				else
					throw new UnsupportedOperationException("Merged area " + range.toString() + " overlaps existing merged area " + r.toString() + ", but doesn't contain it.");
			}
		}

		// keep only the biggest ranges
		if (envelopedRanges != null)
			merges.removeAll(envelopedRanges);
		merges.add(range);
	}
	
	/**
	 * Returns the live list; changes by the caller alter the stored merges.
	 */
	List<RangeImpl> getList()
	{
		return merges;
	}
}
