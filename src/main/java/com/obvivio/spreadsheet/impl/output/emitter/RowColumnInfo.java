/*
 * Keeps per-index layout state for one axis of a worksheet (sizes, cached formats, outline levels,
 * and hidden, auto-fit and collapsed flags) in sparse arrays and bit sets. Any index past the end
 * of an array falls back to a per-axis default. A range ending at Integer.MAX_VALUE is handled by
 * cutting the array to the range start and changing the default, so every later index reads the
 * new value. Row and range wrappers call the setters and getters by index, and getFirstUsed and
 * getLastUsed scan the stores for the span that differs from the defaults. clear drops all entries
 * but keeps the current default size and format.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import java.util.BitSet;

public class RowColumnInfo
{
	/**
	 * A slot may be null, and getFormat treats a null slot the same as defaultFormat.
	 */
	private CachedFormat[] formats;
	/**
	 * Levels from 0 to 255 are stored as shorts, and any index past the array reads as level 0.
	 */
	private short[] outlineLevels;
	/**
	 * Explicit sizes; when this is null or shorter than an index, that index uses defaultSize.
	 */
	private double[] sizes;
	private BitFlags hiddenFlags, autoFitFlags;
	private BitFlags collapsedFlags;
	/**
	 * Changes when a size is set on an open-ended range, after which stored entries equal to the
	 * old default count as used.
	 */
	private double defaultSize;
	private CachedFormat defaultFormat;

	/**
	 * Starts with no explicit entries: the default format comes from the workbook and defaultSize
	 * from the caller.
	 */
	RowColumnInfo(WorksheetImpl worksheet, double defaultSize)
	{
		hiddenFlags = new BitFlags();
		autoFitFlags = new BitFlags();
		collapsedFlags = new BitFlags();
		defaultFormat = worksheet.getWorkbook().getDefaultFormat();
		this.defaultSize = defaultSize;
	}

	void clear()
	{
		sizes = null;
		outlineLevels = null;
		formats = null;
		hiddenFlags = new BitFlags();
		autoFitFlags = new BitFlags();
		collapsedFlags = new BitFlags();
	}

	/**
	 * Returns the lowest index whose size, format, outline level, hidden flag or auto-fit flag
	 * differs from its default, or Integer.MAX_VALUE when none does; collapsed flags are not
	 * consulted. Each later scan stops at the best index found so far. Example: sizes [d, d, 12.0]
	 * and formats [default, X] give 1.
	 */
	int getFirstUsed()
	{
		int firstUsed = Integer.MAX_VALUE;
		if (sizes != null)
		{
			for (int i = 0; i < sizes.length; ++i)
			{
				if (sizes[i] != defaultSize)
				{
					firstUsed = i;
					break;
				}
			}
		}
		if (formats != null)
		{
			for (int i = 0; i < firstUsed && i < formats.length; ++i)
			{
				if (formats[i] != defaultFormat)
				{
					firstUsed = i;
					break;
				}
			}
		}
		if (outlineLevels != null)
		{
			for (int i = 0; i < firstUsed && i < outlineLevels.length; ++i)
			{
				if (outlineLevels[i] != 0)
				{
					firstUsed = i;
					break;
				}
			}
		}
		// BitFlags.getFirstUsed returns -1 for an empty set, which is why the result is tested for
		// >= 0.
		int firstBitUsed = hiddenFlags.getFirstUsed();
		if (firstBitUsed >= 0 && firstBitUsed < firstUsed)
		{
			firstUsed = firstBitUsed;
		}
		firstBitUsed = autoFitFlags.getFirstUsed();
		if (firstBitUsed >= 0 && firstBitUsed < firstUsed)
		{
			firstUsed = firstBitUsed;
		}
		return firstUsed;
	}

	/**
	 * Mirrors getFirstUsed, scanning from the end. It returns 0 both when index 0 is the last one
	 * used and when nothing is used. Each loop runs only while i > lastUsed, so later stores are
	 * searched only above the current result.
	 */
	int getLastUsed()
	{
		int lastUsed = 0;
		if (sizes != null)
		{
			for (int i = sizes.length - 1; i > lastUsed; --i)
			{
				if (sizes[i] != defaultSize)
				{
					lastUsed = i;
					break;
				}
			}
		}
		if (formats != null)
		{
			for (int i = formats.length - 1; i > lastUsed; --i)
			{
				if (formats[i] != defaultFormat)
				{
					lastUsed = i;
					break;
				}
			}
		}
		if (outlineLevels != null)
		{
			for (int i = outlineLevels.length - 1; i > lastUsed; --i)
			{
				if (outlineLevels[i] != 0)
				{
					lastUsed = i;
					break;
				}
			}
		}
		// BitFlags.getLastUsed is -1 when no bit is set, which never exceeds lastUsed.
		int lastBitUsed = hiddenFlags.getLastUsed();
		if (lastBitUsed > lastUsed)
		{
			lastUsed = lastBitUsed;
		}
		lastBitUsed = autoFitFlags.getLastUsed();
		if (lastBitUsed > lastUsed)
		{
			lastUsed = lastBitUsed;
		}
		return lastUsed;
	}

	public double getDefaultSize()
	{
		return defaultSize;
	}

	public double getSize(int index)
	{
		ArgumentCheck.checkMin("index", index, 0);
		if (sizes != null && index < sizes.length)
		{
			return sizes[index];
		}
		return defaultSize;
	}

	void setSize(int index, double size)
	{
		setSize(index, index, size);
	}

	/**
	 * A size of 0 hides the range and leaves stored sizes unchanged. For an open-ended range, the
	 * array is cut or padded to minIndex entries and defaultSize becomes size. Example: default
	 * 15, sizes null, setSize(5, MAX_VALUE, 20) leaves five 15s, so getSize(3) is 15 and
	 * getSize(9) is 20. Otherwise the array grows to maxIndex + 1, and any gap before minIndex is
	 * filled with the old default.
	 */
	void setSize(int minIndex, int maxIndex, double size)
	{
		ArgumentCheck.checkFromTo(minIndex, maxIndex);
		ArgumentCheck.checkMin("size", size, 0.);
		if (size == 0.)
		{
			setHidden(minIndex, maxIndex, true);
		}
		else if (maxIndex == Integer.MAX_VALUE)
		{
			if (minIndex == 0)
			{
				// For the whole axis, all explicit sizes are dropped, because the new default
				// covers every index.
				sizes = null;
			}
			else if (sizes == null)
			{
				sizes = new double[minIndex];
				for (int i = 0; i < minIndex; ++i)
				{
					sizes[i] = defaultSize;
				}
			}
			else
			{
				double[] newSizes = new double[minIndex];
				int numRows = Math.min(minIndex, sizes.length);
				for (int i = 0; i < numRows; ++i)
				{
					newSizes[i] = sizes[i];
				}
				for (int i = numRows; i < minIndex; ++i)
				{
					newSizes[i] = defaultSize;
				}
				sizes = newSizes;
			}
			defaultSize = size;
		}
		else
		{
			if (sizes == null)
			{
				sizes = new double[maxIndex + 1];
				for (int i = 0; i < minIndex; ++i)
				{
					sizes[i] = defaultSize;
				}
			}
			else if (maxIndex >= sizes.length)
			{
				// Only the gap before minIndex gets the default here; the loop below overwrites
				// minIndex..maxIndex.
				double[] newSizes = new double[maxIndex + 1];
				System.arraycopy(sizes, 0, newSizes, 0,
						sizes.length);
				for (int i = sizes.length; i < minIndex; ++i)
				{
					newSizes[i] = defaultSize;
				}
				sizes = newSizes;
			}
			for (int i = minIndex; i <= maxIndex; ++i)
			{
				sizes[i] = size;
			}
		}
	}

	public CachedFormat getFormat(int index)
	{
		ArgumentCheck.checkMin("index", index, 0);
		if (formats != null && index < formats.length && index >= 0
				&& formats[index] != null)
		{
			return formats[index];
		}
		return defaultFormat;
	}

	public CachedFormat getDefaultFormat()
	{
		return defaultFormat;
	}

	/**
	 * Uses the same open-ended and growth scheme as setSize, but passes each affected format
	 * through manip instead of replacing it, so the manipulator sees the current format. In the
	 * open-ended case, manip runs once on the default, and the result then applies to every index
	 * from minIndex on.
	 */
	void changeFormat(int minIndex, int maxIndex, FormatManipulator manip)
	{
		ArgumentCheck.checkFromTo(minIndex, maxIndex);
		ArgumentCheck.checkNotNull("FormatManipulator", manip);
		if (maxIndex == Integer.MAX_VALUE)
		{
			if (minIndex == 0)
			{
				formats = null;
			}
			else if (formats == null)
			{
				formats = new CachedFormat[minIndex];
				for (int i = 0; i < minIndex; ++i)
				{
					formats[i] = defaultFormat;
				}
			}
			else
			{
				CachedFormat[] newFormats = new CachedFormat[minIndex];
				int numRows = Math.min(minIndex, formats.length);
				System.arraycopy(formats, 0, newFormats, 0, numRows);
				for (int i = numRows; i < minIndex; ++i)
				{
					newFormats[i] = defaultFormat;
				}
				formats = newFormats;
			}
			defaultFormat = manip.modify(defaultFormat);
		}
		else
		{
			if (formats == null)
			{
				formats = new CachedFormat[maxIndex + 1];
				for (int i = 0; i <= maxIndex; ++i)
				{
					formats[i] = defaultFormat;
				}
			}
			else if (maxIndex >= formats.length)
			{
				CachedFormat[] newFormats = new CachedFormat[maxIndex + 1];
				System.arraycopy(formats, 0, newFormats, 0, formats.length);
				for (int i = formats.length; i <= maxIndex; ++i)
				{
					newFormats[i] = defaultFormat;
				}
				formats = newFormats;
			}
			for (int i = minIndex; i <= maxIndex; ++i)
			{
				formats[i] = manip.modify(formats[i]);
			}
		}
	}

	public int getOutlineLevel(int index)
	{
		ArgumentCheck.checkMin("index", index, 0);
		if (outlineLevels == null || index >= outlineLevels.length)
		{
			return 0;
		}
		return (int)outlineLevels[index];
	}

	void setOutlineLevel(int index, int level)
	{
		setOutlineLevel(index, index, level);
	}

	void setOutlineLevel(int minIndex, int maxIndex, int level)
	{
		ArgumentCheck.checkFromTo(minIndex, maxIndex);
		ArgumentCheck.checkMinMax("level", level, 0, 255);
		if (maxIndex == Integer.MAX_VALUE)
		{
			throw new OutOfMemoryError();
		}
		else
		{
			if (outlineLevels == null)
			{
				// Allocates 20 spare slots past maxIndex, so neighbouring indices set later need
				// no further copy.
				outlineLevels = new short[maxIndex + 20];
			}
			else if (maxIndex >= outlineLevels.length)
			{
				short[] newLevels = new short[maxIndex + 20];
				System.arraycopy(outlineLevels, 0, newLevels, 0,
						outlineLevels.length);
				outlineLevels = newLevels;
			}
			short shortLevel = (short)level;
			for (int i = minIndex; i <= maxIndex; ++i)
			{
				outlineLevels[i] = shortLevel;
			}
		}
	}

	void setHidden(int first, int last, boolean value)
	{
		hiddenFlags.set(first, last, value);
	}

	void setHidden(int index, boolean value)
	{
		hiddenFlags.set(index, value);
	}

	public boolean getHidden(int first, int last)
	{
		return hiddenFlags.get(first, last);
	}

	public boolean getHidden(int index)
	{
		return hiddenFlags.get(index);
	}

	public boolean getDefaultHide()
	{
		return hiddenFlags.defaultState;
	}

	void setAutoFit(int first, int last, boolean value)
	{
		autoFitFlags.set(first, last, value);
	}

	void setAutoFit(int index, boolean value)
	{
		autoFitFlags.set(index, value);
	}

	public boolean getAutoFit(int first, int last)
	{
		return autoFitFlags.get(first, last);
	}

	public boolean getAutoFit(int index)
	{
		return autoFitFlags.get(index);
	}

	/**
	 * Collapsed flags store the inverse of show-detail, so the false default of BitFlags means
	 * details are shown.
	 */
	void setShowDetail(int first, int last, boolean value)
	{
		collapsedFlags.set(first, last, value == false);
	}

	void setShowDetail(int index, boolean value)
	{
		collapsedFlags.set(index, value == false);
	}

	public boolean getShowDetail(int first, int last)
	{
		return collapsedFlags.get(first, last) == false;
	}

	public boolean getShowDetail(int index)
	{
		return collapsedFlags.get(index) == false;
	}

	/**
	 * Stores flags relative to a default: a set bit means that index holds the opposite of
	 * defaultState. This lets a value that covers every index from some start onward be applied by
	 * changing defaultState and clearing bits, with no unbounded range stored.
	 */
	private class BitFlags
	{
		private boolean defaultState;
		private BitSet bits;

		private BitFlags()
		{
			defaultState = false;
			bits = new BitSet();
		}

		/**
		 * For an open-ended range, bits from minIndex on are cleared. If the value differs from
		 * the default, the default flips and bits below minIndex flip too, so those indices keep
		 * their values. Example: default false with bit 2 set; set(4, MAX_VALUE, true) makes the
		 * default true and sets bits 0, 1 and 3, so index 2 still reads true and indices 0, 1 and
		 * 3 still read false.
		 */
		void set(int minIndex, int maxIndex, boolean value)
		{
			ArgumentCheck.checkFromTo(minIndex, maxIndex);
			if (maxIndex == Integer.MAX_VALUE)
			{
				bits.clear(minIndex, maxIndex);
				if (value != defaultState)
				{
					defaultState = value;
					if (minIndex > 0)
					{
						bits.flip(0, minIndex);
					}
				}
			}
			else
			{
				bits.set(minIndex, maxIndex + 1, value != defaultState);
			}
		}

		void set(int index, boolean value)
		{
			ArgumentCheck.checkMin("index", index, 0);
			bits.set(index, value != defaultState);
		}

		/**
		 * True only when every index in first..last is true. With default true, that means no bit
		 * in the range is set; with default false, it means every bit is set. For an open-ended
		 * range, defaultState alone is returned.
		 */
		boolean get(int first, int last)
		{
			ArgumentCheck.checkFromTo(first, last);
			if (last == Integer.MAX_VALUE)
			{
				return defaultState;
			}
			if (first == last)
			{
				return bits.get(first) ^ defaultState;
			}
			else
			{
				BitSet subset = bits.get(first, last + 1);
				if (defaultState)
				{
					return subset.cardinality() == 0;
				}
				else
				{
					return subset.cardinality() == last - first + 1;
				}
			}
		}

		boolean get(int index)
		{
			ArgumentCheck.checkMin("index", index, 0);
			return bits.get(index) ^ defaultState;
		}

		int getFirstUsed()
		{
			return bits.nextSetBit(0);
		}

		/**
		 * BitSet.length is one past the highest set bit, so this is -1 when no bit is set.
		 */
		int getLastUsed()
		{
			return bits.length() - 1;
		}
	}
}
