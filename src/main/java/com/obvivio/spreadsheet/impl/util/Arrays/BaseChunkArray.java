/*
 * Stores elements in blocks kept in a list, so index i lives at offset i % blockSize of block i /
 * blockSize, and blocks are created lazily through allocBlock. Subclasses supply blocks via
 * createBlock and the per-element operations. Blocks are copied with System.arraycopy, so they
 * must be Java arrays. Shrinking the size or raising the first index drops whole blocks outside
 * the range and clears leftovers in partial blocks. move shifts data run by run, and setChunkSize
 * and truncate re-pack it into another block size.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.ArrayList;

@UnitTestAnnotation(excludePublicClassTest=true)
public abstract class BaseChunkArray extends BaseArray {
	private static final int DEFAULT_BLOCK_SIZE = 1024;

	/**
	 * A null entry is a block with no data; the list itself stays null until the first allocBlock
	 * or setChunkSize.
	 */
	private ArrayList<Object> blocks;
	private int blockSize;

	protected BaseChunkArray() {
		this(DEFAULT_BLOCK_SIZE);
	}

	protected BaseChunkArray(int aBlockSize) {
		super();
		blockSize = aBlockSize;
	}

	@Override
	public void setSize(final int iNewSize) {
		if (size() != iNewSize) {
			if (iNewSize <= 0) {
				if (blocks != null) {
					blocks.clear();
				}
			} else if (size() > iNewSize && blocks != null) {
				// getBlock(iNewSize - 1) might be null - in which case all clears 
				// for it fail. So loop until we actually find an index where getBlock
				// is non-null in case we're resetting to a smaller size
				for (int i = getBlockNumber(iNewSize - 1) + 1; i < blocks.size(); i++) {
					blocks.set(i, null);
				}
				// E.g. blockSize 1024 shrinking 3000 to 1500: block 2 is nulled above, so this
				// clears 1500..2047 and stops at 2048; it must run before super.setSize because it
				// reads the old size().
				for (int i = iNewSize; (i < size()) && (getBlock(i) != null); i++) {
					clear(i);
				}
			}
		}
		super.setSize(iNewSize);
	}

	@Override
	public void setFirstIndex(final int iNewFirstIndex) {
		// E.g. blockSize 1024, first index 100 raised to 2500: blocks 0 and 1 are nulled, then
		// 2499 down to 2048 are cleared.
		if (getFirstIndex() < iNewFirstIndex) {
			for (int i = getBlockNumber(getFirstIndex()); i < Math.min(getBlockNumber(iNewFirstIndex), blocks.size()); i++) {
				blocks.set(i, null);
			}
			for (int i = iNewFirstIndex - 1; (i >= getFirstIndex()) && (getBlock(i) != null); i--) {
				clear(i);
			}
		}
		super.setFirstIndex(iNewFirstIndex);
	}

	/**
	* Given an index into the array, return the number of the block it is in.
	*/
	protected int getBlockNumber(final int index) {
		// E.g. with blockSize 1024, index 2500 is in block 2 at offset 452.
		return index / blockSize;
	}

	/**
	* Given an index into the array, return the offset of that index
	* in its block.
	*/
	protected int getBlockOffset(final int index) {
		return index % blockSize;
	}

	protected abstract Object createBlock(int blockSize);

	/**
	 * Pads the list with nulls up to the index's block, creates that block if missing, then widens
	 * the first index and size to take in index; move calls it before copying into a destination
	 * block.
	 */
	protected Object allocBlock(final int index) {
		if (index < 0) {
			throw new ArrayIndexOutOfBoundsException(index);
		}
		if (blocks == null) {
			blocks = new ArrayList<Object>();
		}
		final int blockNumber = getBlockNumber(index);
		for (int i = blocks.size(); i <= blockNumber; i++) {
			blocks.add(null);
		}
		Object result = blocks.get(blockNumber);
		if (result == null) {
			result = createBlock(blockSize);
			blocks.set(blockNumber, result);
		}
		if (index < getFirstIndex()) {
			setFirstIndex(index);
		}
		if (index > getLastIndex()) {
			setSize(index + 1);
		}
		return result;
	}

	protected Object getBlock(final int index) {
		if (index < 0) {
			throw new ArrayIndexOutOfBoundsException(index);
		}

		if ((blocks == null) || (index < getFirstIndex())) {
			return null; // none are allocated, or index out of bounds
		} 
		final int numBlock = getBlockNumber(index);
		return (numBlock < blocks.size()) ? blocks.get(numBlock) : null;
	}

  /**
   * Release all memory used by this array so that it is available for gc.
   */
	@Override
	public void destroy() {
    if (blocks != null) {
      blocks.clear();
      blocks = null;
    }
	}

	@Override
	public long getMemoryUsed() {
		long result = 0;
		if (blocks != null) {
			for (int i = blocks.size() - 1; i >= 0; i--) {
				if (blocks.get(i) != null) {
					result += blockSize * getElementSize();
				}
			}
		}
		return result;
	}

	@Override
	public void move(final int oldIndex, final int newIndex) {
		if (newIndex > oldIndex) {
			if (oldIndex < getFirstIndex() && getFirstIndex() < size()) {
				// Nothing is stored below the first index, so the stored run moves up from there.
				move(getFirstIndex(), getFirstIndex() + (newIndex - oldIndex));
			} else if (oldIndex < size()) {
				// Copies backward from the last element so that, where ranges overlap, each source
				// element is read before it is overwritten.
				int srcI = size() - 1;
				int dstI = srcI + (newIndex - oldIndex);
				// We're going to add some rows at the end. Make sure the size reflects that so that the
				// blocks end up allocated correctly
				setSize(dstI + 1);
				// copy backwards, one block-aligned run at a time
				while (srcI >= Math.max(oldIndex, getFirstIndex())) {
					// A run ends at srcI/dstI and reaches back to the nearer block start, so it
					// never crosses a block boundary and holds numToCopy + 1 elements. E.g.
					// blockSize 1024, size 1030, move(0, 10): offsets 5 and 15 copy 1024..1029 to
					// 1034..1039.
					int numToCopy = Math.min(getBlockOffset(srcI), getBlockOffset(dstI));
					srcI = srcI - numToCopy;
					dstI = dstI - numToCopy;

					if (srcI < oldIndex) {
						int diff = oldIndex - srcI;
						numToCopy -= diff;
						srcI += diff;
						dstI += diff;
					}

					final Object srcBlock = getBlock(srcI);
					if (srcBlock != null) {
						allocBlock(dstI);
						System.arraycopy(srcBlock, getBlockOffset(srcI), getBlock(dstI), getBlockOffset(dstI), numToCopy + 1);
					} else {
						clear(dstI, dstI + numToCopy);
					}
					srcI--;
					dstI--;
				}
				clear(oldIndex, newIndex - 1);
			}
		} else if (newIndex < oldIndex) {
			final int oldLastToClear = getLastIndex() - (oldIndex - newIndex) + 1;
			final int oldLastIndex = getLastIndex();
			final int newLastIndex = getLastIndex() - (oldIndex - newIndex);
			if ((newIndex < size()) && (oldIndex >= getFirstIndex())) {
				for (int oldI = oldIndex, newI = newIndex; newI <= newLastIndex;) {
					int oldBlockOffset = getBlockOffset(oldI);
					int newBlockOffset = getBlockOffset(newI);
					// Forward runs end where the source or destination block ends, whichever is
					// first; extra trims the final run to newLastIndex. E.g. blockSize 1024, last
					// 2047, move(1030, 1000): 24 elements go to 1000..1023, then 994 go to
					// 1024..2017.
					final int numToCopy = Math.min(blockSize - oldBlockOffset, blockSize - newBlockOffset);
					int extra;
					if ((newI + numToCopy) > newLastIndex) {
						extra = newLastIndex - newI + 1;
					} else {
						extra = numToCopy;
					}
					final Object oldBlock = getBlock(oldI);
					if (oldBlock != null) {
						allocBlock(newI);
						System.arraycopy(oldBlock, getBlockOffset(oldI), getBlock(newI), getBlockOffset(newI), extra);
					} else {
						clear(newI, newI + extra - 1);
					}
					oldI += extra;
					newI += extra;
				}
				// Runs before setSize shrinks, because clear clamps its range to size() - 1.
				clear(oldLastToClear, oldLastIndex);
				if (newIndex < getFirstIndex()) {
					setFirstIndex(newIndex);
				}
				setSize(newLastIndex + 1);
			}
		}
	}

	@Override
	public void clear(final int iStart, final int iEnd) {
		assert(iEnd >= iStart);
		final int iStartIndex = Math.max(iStart,  getFirstIndex());
		final int iEndIndex = Math.min(iEnd,  size() - 1);
		for (int i = iStartIndex; (i <= iEndIndex) && (getBlock(i) != null); i++) {
			clear(i);
		}
	}
	
	/**
	 * Walks from the first to the last index, copying allocated data into a fresh block list at
	 * the same indices; unallocated stretches are stepped over one index at a time and get no new
	 * block.
	 */
	public void setChunkSize(final int iNewChunkSize) {
		if (iNewChunkSize != blockSize) {
			ArrayList<Object> newBlocks = new ArrayList<Object>();

			for (int i = getFirstIndex(); i <= getLastIndex(); ) {
				int numBlock = getBlockNumber(i);
				Object curBlock = ((blocks != null) && (numBlock < blocks.size())) ? blocks.get(numBlock) : null;

				if (curBlock == null) {
					i++;
					continue; // still no data in this block
				}

				int offset = getBlockOffset(i);

				int newNumBlock = i / iNewChunkSize;
				Object newBlock = (newNumBlock < newBlocks.size()) ? newBlocks.get(newNumBlock) : null;

				if (newBlock == null) {
					newBlock = createBlock(iNewChunkSize);
					while (newNumBlock >= newBlocks.size()) {
						newBlocks.add(null);
					}
					newBlocks.set(newNumBlock, newBlock);
				}

				int newOffset = i % iNewChunkSize;
				// E.g. 1024 to 64 at index 100: old offset 100, new block 1 offset 36, so 28
				// elements are copied.
				int numElem = Math.min(blockSize - offset, iNewChunkSize - newOffset);
				System.arraycopy(curBlock, offset, newBlock, newOffset, numElem);
				i += numElem;
			}
			blocks = newBlocks;
			blockSize = iNewChunkSize;
		}
	}

	/**
	 * Unused slots in the last block, e.g. size 1500 with blocks of 1024 leaves 548.
	 */
	private static int getNumExtra(final int size, final int iBlockSize) {
		final int chunkLeftover = size % iBlockSize;
		return (chunkLeftover > 0) ? (iBlockSize - chunkLeftover) : 0;
	}

	@Override
	public void truncate(final boolean bSaveMemory) {
		final int size = size();
		if (size > 0 && size != blockSize) {
			// All elements fit in one block, so the block shrinks to exactly size slots.
			if (bSaveMemory && size < blockSize) {
				setChunkSize(size);
				return;
			} // else we are not saving memory so check the other block size options

			final int extra64 = getNumExtra(size, 64);
			final int extra128 = getNumExtra(size, 128);
			final int extra256 = getNumExtra(size, 256);
			final int extra512 = getNumExtra(size, 512);
			final int extra1024 = getNumExtra(size, 1024);
			final int extra2048 = getNumExtra(size, 2048);
			final int extra4096 = getNumExtra(size, 4096);

			// Takes the smallest candidate where size / candidate is at most 16 and waste is
			// strictly below every larger candidate; ties favour the larger size, with 4096 as the
			// fallback. E.g. size 1500: 64 gives 23; 128 and 256 tie 512 at 36 spare slots; 512
			// beats 548 spare for 1024 and 2048, so 512 wins.
			if (((size / 64) <= 16) && ((extra64 < extra128) // choose size 64
					&& (extra64 < extra256) && (extra64 < extra512) && (extra64 < extra1024) && (extra64 < extra2048) && (extra64 < extra4096))) {
				setChunkSize(64);
			} else if ((size / 128 <= 16) // choose size 128
					&& (extra128 < extra256) && (extra128 < extra512) && (extra128 < extra1024) && (extra128 < extra2048) && (extra128 < extra4096)) {
				setChunkSize(128);
			} else if ((size / 256 <= 16) && (extra256 < extra512) // choose size 256
					&& (extra256 < extra1024) && (extra256 < extra2048) && (extra256 < extra4096)) {
				setChunkSize(256);
			} else if ((size / 512 <= 16) && (extra512 < extra1024) // choose size 512
								&& (extra512 < extra2048) && (extra512 < extra4096)) {
				setChunkSize(512);
			} else if ((size / 1024 <= 16) && (extra1024 < extra2048) // choose size 1024
								&& (extra1024 < extra4096)) {
				setChunkSize(1024);
			} else if ((size / 2048 <= 16) && (extra2048 < extra4096)) { // choose size 2048
				setChunkSize(2048);
			} else { // choose size 4096
				setChunkSize(4096);
			}
		}
	}
}
