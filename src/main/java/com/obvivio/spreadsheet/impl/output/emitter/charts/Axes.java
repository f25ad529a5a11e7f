/*
 * Groups the axes of one plot: a category axis and up to two value axes, where the three
 * constructors cover category plus value axis, category plus series axis, and two value axes with
 * no categories. Two sets built apart can be equal, because equality compares layout rather than
 * identity.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.charts.Values;

import java.util.Arrays;

class Axes
{
	private final CategoryAxis cat;
	private final ValueAxis val1;
	private final ValueAxis val2;

	Axes( CategoryAxis cat, ValueAxis val1)
	{
		this.cat = cat;
		this.val1 = val1;
		this.val2 = null;
	}

	Axes( CategoryAxis cat, ValueAxis val1, SeriesAxis val2)
	{
		this.cat = cat;
		this.val1 = val1;
		this.val2 = val2;
	}

	Axes( ValueAxis val1, ValueAxis val2)
	{
		this.cat = null;
		this.val1 = val1;
		this.val2 = val2;
	}

	@Override
	public boolean equals( Object obj)
	{
		if ( this == obj)
		{
			return true;
		}
		if ( !( obj instanceof Axes))
		{
			return false;
		}
		Axes other = (Axes) obj;
		// Slots must be filled alike, so a set with a category axis never equals one without.
		if ( ( this.cat == null) != ( other.cat == null))
		{
			return false;
		}
		if ( ( this.val1 == null) != ( other.val1 == null))
		{
			return false;
		}
		if ( ( this.val2 == null) != ( other.val2 == null))
		{
			return false;
		}

		// Categories match only when both are formulas with equal text or neither is a formula,
		// their value arrays are equal under Arrays.equals, and their positions match.
		if ( this.cat != null)
		{
			Values category = this.cat.getCategoryValues();
			Values otherCategory = other.cat.getCategoryValues();
			if ( category.isFormula() != otherCategory.isFormula())
			{
				return false;
			}
			if ( category.isFormula() && !category.getFormula().equals( otherCategory.getFormula()))
			{
				return false;
			}
			if ( !Arrays.equals( category.getValues(), otherCategory.getValues()))
			{
				return false;
			}
			if ( this.cat.getPosition() != other.cat.getPosition())
			{
				return false;
			}
		}
		// Value axes compare by position alone; for example, two sets with bottom categories
		// holding the same values and a left value axis are equal even though every axis object
		// differs.
		if ( this.val1 != null)
		{
			if ( this.val1.getPosition() != other.val1.getPosition())
			{
				return false;
			}
		}
		if ( this.val2 != null)
		{
			if ( this.val2.getPosition() != other.val2.getPosition())
			{
				return false;
			}
		}

		return true;
	}

	CategoryAxis getCategoryAxis()
	{
		return this.cat;
	}

	ValueAxis getFirstValueAxis()
	{
		return this.val1;
	}

	ValueAxis getSecondValueAxis()
	{
		return this.val2;
	}
}
