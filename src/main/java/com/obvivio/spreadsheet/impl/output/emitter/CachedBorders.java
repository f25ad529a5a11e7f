/*
 * Holds the eight border slots of a cell format (four sides, two diagonals, inside horizontal and
 * vertical), each pointing at a CachedBorder, and builds variants through a FormatCache. The
 * factories fill every slot with one shared border and hand the result to cache.addIfNew, whose
 * return value is what callers get. withBorder writes one slot into a surrogate taken from the
 * cache and registers it the same way, so this object's own slots are not written. Equality
 * compares slots by object identity, so it relies on callers reusing the same CachedBorder
 * objects.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;

/**
 * Borders cached for an XLS file.
 * <p>Instances of this class are immutable and cached.</p>
 */
public class CachedBorders
{
	/**
	 * All eight slots get the same object from CachedBorder.newInstance, so the result equals only
	 * sets built on that very border object.
	 */
	static CachedBorders newInstance(final FormatCache cache)
	{
		final CachedBorders result = new CachedBorders(cache);
		final CachedBorder no_border = CachedBorder.newInstance(cache);

		result.top = no_border;
		result.bottom = no_border;
		result.left = no_border;
		result.right = no_border;
		result.diagonalDown = no_border;
		result.diagonalUp = no_border;
		result.insideHorizontal = no_border;
		result.insideVertical = no_border;

		return cache.addIfNew(result);
	}

	/**
	 * Slots stay null and the object is not passed to addIfNew.
	 */
	static CachedBorders newSurrogateInstance(final FormatCache cache)
	{
		return new CachedBorders(cache);
	}

	/**
	 * Like newInstance, but every slot shares one border from CachedBorder.newBlankInstance.
	 */
	static CachedBorders newBlankInstance(final FormatCache cache)
	{
		final CachedBorders result = new CachedBorders(cache);
		final CachedBorder blank_border = CachedBorder.newBlankInstance(cache);

		result.top = blank_border;
		result.bottom = blank_border;
		result.left = blank_border;
		result.right = blank_border;
		result.diagonalDown = blank_border;
		result.diagonalUp = blank_border;
		result.insideHorizontal = blank_border;
		result.insideVertical = blank_border;

		return cache.addIfNew(result);
	}

	private CachedBorders(final FormatCache cache)
	{
		this.cache = cache;
	}

	/**
	 * Kept so that withBorder and copy reach the same cache that built this instance.
	 */
	private final FormatCache cache;

	/** Top line */
	private CachedBorder top;

	/** Bottom line */
	private CachedBorder bottom;

	/** Left line */
	private CachedBorder left;

	/** Right line */
	private CachedBorder right;

	/** Diagonal down line */
	private CachedBorder diagonalDown;

	/** Diagonal up line */
	private CachedBorder diagonalUp;

	/** Horizontal inside line */
	private CachedBorder insideHorizontal;

	/** Vertical inside line */
	private CachedBorder insideVertical;

	/**
	 * Get the requested border.
	 * @param border_index which border
	 * @return the requested border
	 */
	public CachedBorder get(final BordersIndex border_index)
	{
		// Null is rejected before the switch, so any other index not listed below falls to the
		// default and yields insideVertical.
		ArgumentCheck.checkNotNull("BordersIndex", border_index);
		switch (border_index)
		{
			case top:
				return top;
			case bottom:
				return bottom;
			case left:
				return left;
			case right:
				return right;
			case diagonalDown:
				return diagonalDown;
			case diagonalUp:
				return diagonalUp;
			case insideHorizontal:
				return insideHorizontal;
			default:
				return insideVertical;
		}
	}
	
	@Override
	public boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj instanceof CachedBorders)
		{
			final CachedBorders other = (CachedBorders)obj;
			// Slots are compared with ==, so two sets holding distinct but equal CachedBorder
			// objects are not equal.
			return top == other.top && bottom == other.bottom && left == other.left && right == other.right
					&& diagonalDown == other.diagonalDown && diagonalUp == other.diagonalUp
					&& insideHorizontal == other.insideHorizontal && insideVertical == other.insideVertical;
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// A plain sum of the slot hashes, with null slots counting 0; because a sum ignores order,
		// swapping the top and bottom borders gives the same hash.
		return (top != null ? top.hashCode() : 0) + (bottom != null ? bottom.hashCode() : 0) + (left != null ? left.hashCode() : 0)
				+ (right != null ? right.hashCode() : 0) + (diagonalUp != null ? diagonalUp.hashCode() : 0)
				+ (diagonalDown != null ? diagonalDown.hashCode() : 0) + (insideHorizontal != null ? insideHorizontal.hashCode() : 0)
				+ (insideVertical != null ? insideVertical.hashCode() : 0);
	}

	@Override
	public String toString()
	{
		final StringBuilder result = new StringBuilder("Borders[");
		// Slots whose style is none add nothing, so a set whose only styled slot is top prints as
		// "Borders[ top:" followed by that style and "]".
		result.append(this.top.getStyle() == BorderStyle.none ? "" : " top:" + this.top.getStyle());
		result.append(this.bottom.getStyle() == BorderStyle.none ? "" : " bottom:" + this.bottom.getStyle());
		result.append(this.left.getStyle() == BorderStyle.none ? "" : " left:" + this.left.getStyle());
		result.append(this.right.getStyle() == BorderStyle.none ? "" : " right:" + this.right.getStyle());
		result.append(this.diagonalDown.getStyle() == BorderStyle.none ? "" : " diagonalDown:" + this.diagonalDown.getStyle());
		result.append(this.diagonalUp.getStyle() == BorderStyle.none ? "" : " diagonalUp:" + this.diagonalUp.getStyle());
		result.append(this.insideHorizontal.getStyle() == BorderStyle.none ? "" : " insideHorizontal:" + this.insideHorizontal.getStyle());
		result.append(this.insideVertical.getStyle() == BorderStyle.none ? "" : " insideVertical:" + this.insideVertical.getStyle());
		result.append(']');
		return result.toString();
	}

	/**
	 * Create a new CachedBorders with the given border.
	 * <p>The new instance is added to the cache if it is new.</p> 
	 * @param border_index which border
	 * @param border what border
	 * @return the new CachedBorders
	 */
	CachedBorders withBorder(final BordersIndex border_index, CachedBorder border)
	{
		// A null border is replaced with a new CachedBorder.newInstance border, the same kind
		// newInstance puts in every slot.
		ArgumentCheck.checkNotNull("BordersIndex", border_index);
		// if we remove a border, the caller may pass null
		if (border == null)
		{
			// and we need a instance so here's a "do-nothing"
			border = CachedBorder.newInstance(this.cache);
		}
		// The new border goes into the surrogate rather than into this, so this instance keeps its
		// slots.
		final CachedBorders surrogate = this.cache.getSurrogate(this);
		switch (border_index)
		{
			case top:
				surrogate.top = border;
				break;
			case bottom:
				surrogate.bottom = border;
				break;
			case left:
				surrogate.left = border;
				break;
			case right:
				surrogate.right = border;
				break;
			case diagonalDown:
				surrogate.diagonalDown = border;
				break;
			case diagonalUp:
				surrogate.diagonalUp = border;
				break;
			case insideHorizontal:
				surrogate.insideHorizontal = border;
				break;
			case insideVertical:
				surrogate.insideVertical = border;
				break;
		}
		// The caller gets back whatever addIfNew returns, not necessarily the surrogate that was
		// filled here.
		return this.cache.addIfNew(surrogate);
	}

	void copyInto(final CachedBorders target)
	{
		// Copies the eight slot references only; the target keeps its own cache, and both objects
		// then share the same CachedBorder objects.
		target.top = this.top;
		target.bottom = this.bottom;
		target.left = this.left;
		target.right = this.right;
		target.diagonalDown = this.diagonalDown;
		target.diagonalUp = this.diagonalUp;
		target.insideHorizontal = this.insideHorizontal;
		target.insideVertical = this.insideVertical;
	}

	CachedBorders copy()
	{
		// The copy uses the same cache but is not passed to addIfNew here.
		final CachedBorders result = new CachedBorders(this.cache);
		this.copyInto(result);
		return result;
	}
}
