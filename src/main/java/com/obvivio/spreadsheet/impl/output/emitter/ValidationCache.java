/*
 * Groups cell ranges by the validation rule applied to them, so ranges whose rules have equal
 * settings share one set.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ValidationCache
{
    private HashMap<CachedValidation, HashSet<CellCollectionImpl<?>>> rangeConditions = new HashMap<CachedValidation, HashSet<CellCollectionImpl<?>>>();

    ValidationCache()
    {
    }

    public Set<CachedValidation> getCachedValidations()
    {
        return this.rangeConditions.keySet();
    }
    
    public Set<CellCollectionImpl<?>> getApplicableRanges(CachedValidation cond)
    {
        // Returns null for a rule with no ranges, including one whose last range has been removed.
        return this.rangeConditions.get(cond);
    }
    
    void add(CellCollectionImpl<?> range, CachedValidation cond)
    {
        HashSet<CellCollectionImpl<?>> set = rangeConditions.get(cond);
        if (set == null)
        {
            set = new HashSet<CellCollectionImpl<?>>();
            set.add(range);
            // The map key is cond.copy() rather than the caller's object, which ValidationImpl
            // changes in place between its remove and add calls.
            this.rangeConditions.put(cond.copy(), set);
        }
        else
        {
            set.add(range);
        }
    }

    void remove(CellCollectionImpl<?> range, CachedValidation cond)
    {
        HashSet<CellCollectionImpl<?>> set = rangeConditions.get(cond);
        if (set == null)
        {
            return;
        }
        set.remove(range);
        if (set.size() == 0)
        {
            // Empty sets are dropped, so getCachedValidations lists only rules that still apply to
            // at least one range.
            rangeConditions.remove(cond);
        }
    }

    void clear()
    {
        rangeConditions.clear();
    }
}
