/*
 * Describes how a pivot cache field is grouped, in one of three forms: a date range, a numeric
 * range or a discrete mapping. Each public constructor first chains to the private one to record
 * the owning field and base index. It then builds a RangePr or a DiscretePr and derives the
 * matching GroupItems from it. In the range forms, any bound left unset is filled in from
 * shared-item minimums and maximums.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import java.util.Calendar;

public class FieldGroup
{
    /**
     * Stays -1 unless setPar is called; no constructor sets it.
     */
    private int par = -1;
    private int base = -1;
    private DiscretePr discretePr;
    private GroupItems groupItems;
    private RangePr rangePr;
    private final PivotCacheField parent;

    FieldGroup(final PivotCacheField parent)
    {
        this(parent, -1);
    }

    FieldGroup(final PivotCacheField parent, final int base, final Calendar startDate, final Calendar endDate, final int groupInterval,
            final GroupBy groupBy)
    {
        this(parent, base);

        rangePr = new RangePr(groupBy);
        // Default bounds come from the shared items of the base field, found through the parent's
        // own parent, not from this field's items.
        SharedItems si = parent.getParent().getField(base).getSharedItems();

        if (startDate != null)
        {
            rangePr.setAutoStart(false);
            rangePr.setStartDate(startDate);
        }
        else
        {
            rangePr.setStartDate(si.getMinDate());
        }
        if (endDate != null)
        {
            rangePr.setAutoEnd(false);
            rangePr.setEndDate(endDate);
        }
        else
        {
            // The maximum date is cloned before one day is added, so the shared items' own date
            // stays unchanged; a maximum of 10 March becomes an end of 11 March.
            Calendar c = (Calendar) si.getMaxDate().clone();
            c.add(Calendar.DATE, 1);
            rangePr.setEndDate(c);
        }

        // GroupItems gets a copy of the start date, while the end date is passed as the RangePr's
        // own instance.
        Calendar sd = (Calendar) rangePr.getStartDate().clone();

        Calendar ed = rangePr.getEndDate();
        
        // Only day grouping uses the numeric interval; every other GroupBy unit sizes its items by
        // itself.
        if(groupBy == GroupBy.days)
        {
            rangePr.setGroupInterval(groupInterval);
            groupItems = new GroupItems(sd, ed, (int) rangePr.getGroupInterval());
        }
        else
        {
            groupItems = new GroupItems(sd, ed, groupBy);
        }
        

    }

    /**
     * Double.MIN_VALUE and Double.MAX_VALUE mark an unset start and end, and a negative interval
     * asks for one to be computed.
     */
    FieldGroup(final PivotCacheField parent, final int base, final double startValue, final double endValue, final double groupInterval)
    {
        this(parent, base);

        rangePr = new RangePr(GroupBy.range);
        // Unlike the date form, numeric defaults come from this field's own shared items.
        SharedItems si = parent.getSharedItems();

        if (startValue != Double.MIN_VALUE)
        {
            rangePr.setAutoStart(false);
            rangePr.setStartNum(startValue);
        }
        else
        {
            rangePr.setStartNum(si.getMinValue());
        }
        if (endValue != Double.MAX_VALUE)
        {
            rangePr.setAutoEnd(false);
            rangePr.setEndNum(endValue);
        }
        else
        {
            rangePr.setEndNum(si.getMaxValue());
        }

        double sn = rangePr.getStartNum();
        double en = rangePr.getEndNum();
        double gi = groupInterval < 0.0 ? calculateInterval(sn, en) : groupInterval;
        rangePr.setGroupInterval(gi);

        groupItems = new GroupItems(sn, en, gi);
    }

    /**
     * Discrete grouping needs no range: the DiscretePr gets one slot per field item, and the
     * mapping supplies the group names.
     */
    FieldGroup(final PivotCacheField parent, final int base, final int fieldSize, final String[] mapping)
    {
        this(parent, base);

        discretePr = new DiscretePr(fieldSize);
        groupItems = new GroupItems(mapping);
    }

    private FieldGroup(final PivotCacheField parent, final int base)
    {
        this.parent = parent;
        this.base = base;
    }

    public int getBase()
    {
        return base;
    }

    public DiscretePr getDiscretePr()
    {
        return discretePr;
    }

    public GroupItems getGroupItems()
    {
        return groupItems;
    }

    public int getPar()
    {
        return par;
    }

    public PivotCacheField getParent()
    {
        return parent;
    }

    public RangePr getRangePr()
    {
        return rangePr;
    }

    public void setBase(final int base)
    {
        this.base = base;
    }

    public void setPar(final int par)
    {
        this.par = par;
    }

    /**
     * Returns a power of ten chosen from the range: 10^floor(log10(diff)), or one power lower if
     * diff is below 3 times that power. For a diff of 250, log10 is 2.398, d is 0.477 + 2 = 2.477,
     * which is above 2.398, so d drops to 1.477 and the result is 10. For a diff of 500, log10 is
     * 2.699, d stays at 2.477 and the result is 100.
     */
    private double calculateInterval(final double distribution, final double number)
    {
        double diff = number - distribution;
        // Power of ten chosen from the base-10 logarithm of the range
        double d = Math.log(3) / Math.log(10);
        double numberLog = Math.log(diff) / Math.log(10);
        d += Math.floor(numberLog);
        if (d > numberLog)
        {
            d--;
        }
        return Math.pow(10, Math.floor(d));

    }
}
