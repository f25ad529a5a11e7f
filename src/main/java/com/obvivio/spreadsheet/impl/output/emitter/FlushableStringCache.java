package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.emitter.ooxml.RichTextWrapper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements a string table that can be partially flushed out and read back
 * when writing out the XML.
 * 
 * Flushed values are stored in a temp file using DataOutput rather than XML.
 */
public class FlushableStringCache {

	/**
	 * Strings still in memory, in insertion order; flush() moves them to the temp file and empties
	 * this list.
	 */
	private final ArrayList<String> stringTable = new ArrayList<String>();
	private final HashMap<String, Integer> stringToIndex = new HashMap<String, Integer>();
	private final HashMap<Integer, String> indexToString = new HashMap<Integer, String>();
	private final List<List<RichTextWrapper>> wrapperTextTable = new ArrayList<List<RichTextWrapper>>();
	private final List<Integer> wrapperTextInsertIndex = new ArrayList<Integer>();
	private File flushTempFile;
	private DataOutputStream flushOutput;
	private DataInputStream flushInput;
	private Iterator<String> inMemoryStrings;

	private int maxSize = -1;
	private int indexBase = 0;
	private int count = 0;
	private int uniqueCount = 0;

	FlushableStringCache() {
	}

	/** Adds a string and returns its index in the table. */
	public int add(String value) {
		Integer existing = stringToIndex.get(value);
		count++;
		if (existing != null)
			return existing;
		uniqueCount++;
		int index = stringTable.size();
		stringTable.add(index, value);
		// Plain strings and rich texts share one index space, so the index counts the rich texts
		// added so far. Example: indexBase 10, two strings and one rich text in memory gives 10 +
		// 2 + 1 = 13.
		stringToIndex.put(value, indexBase + index + wrapperTextTable.size());
		indexToString.put(indexBase + index + wrapperTextTable.size(), value);
		return indexBase + index + wrapperTextTable.size();
	}

	/** Adds a rich text (wrapper list) and returns its index in the table. */
	public int addRichText(List<RichTextWrapper> wrapperList) {
		// Lookup uses List.equals, so an equal wrapper list reuses the earlier index; the search
		// is linear in the number of rich texts.
		int existing = wrapperTextTable.indexOf(wrapperList);
		count++;
		if (existing > -1)
			return wrapperTextInsertIndex.get(existing);
		uniqueCount++;
		int index = wrapperTextTable.size();
		wrapperTextTable.add(index, wrapperList);
		// Counts the plain strings already in memory, mirroring add(); rich texts are never
		// flushed, so they stay in this table until the end.
		int insertPos = indexBase + index + stringTable.size();
		wrapperTextInsertIndex.add(insertPos);
		return insertPos;
	}

	public List<Integer> getWrapperTextInsertIndex() {
		return wrapperTextInsertIndex;
	}

	/** Used to lookup a string value by index. */
	public String get(int index) throws IndexOutOfBoundsException {
		// Indexes below indexBase were written to the temp file and dropped from the maps, so they
		// cannot be looked up any more.
		if (index < indexBase)
			throw new IndexOutOfBoundsException("Index has been flushed");
		return indexToString.get(index);
	}

	public List<List<RichTextWrapper>> getRichTextTable() {
		return wrapperTextTable;
	}

	public int getCount() {
		return count;
	}

	public int getUniqueCount() {
		return uniqueCount;
	}

	public int getUnflushedSize() {
		return stringTable.size();
	}

	void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	/** Writes the in-memory strings to the temp file once the table exceeds maxSize. */
	void flush() throws IOException {
		// A negative maxSize turns flushing off; otherwise nothing is written until the table
		// holds more than maxSize strings.
		if (maxSize < 0 || stringTable.size() <= maxSize)
			return;

		if (flushTempFile == null) {
			// Create the temp file if needed
			flushTempFile = File.createTempFile(FlushableStringCache.class.getSimpleName(), "strings"); //$NON-NLS-1$ //$NON-NLS-2$
			flushTempFile.deleteOnExit();
			flushOutput = new DataOutputStream(new FileOutputStream(flushTempFile));
		}

		for (String string : stringTable)
			flushOutput.writeUTF(string);

		// Moving indexBase past the flushed strings keeps later indexes continuing from where the
		// flushed ones ended.
		indexBase += stringTable.size();
		stringTable.clear();
		// After clearing, a string that was already flushed gets a new index if it is added again.
		stringToIndex.clear();
		indexToString.clear();
	}

	/**
	 * Prepares for the iteration phase; closes the temporary data file for
	 * writing and opens it for reading.
	 */
	public void beginIterating() throws IOException {
		if (flushTempFile != null) {
			// Convert cache to input mode
			flushOutput.close();
			flushOutput = null;
			flushInput = new DataInputStream(new FileInputStream(flushTempFile));
		}
	}

	/**
	 * Returns the next string in the iteration sequence. Returns null if the
	 * iteration sequence is exhausted.
	 */
	public String getNextString() throws IOException {
		String result = null;
		if (flushInput != null) {
			// available() reaching zero marks the end of the flushed part; the file is then closed
			// and deleted, and reading moves on to the in-memory strings.
			if (flushInput.available() > 0) {
				result = flushInput.readUTF();
			} else {
				flushInput.close();
				flushInput = null;
				flushTempFile.delete();
				flushTempFile = null;
			}
		}
		if (result == null) {
			// The iterator is made lazily, after the file is used up, so flushed strings come
			// first and order matches the indexes.
			if (inMemoryStrings == null)
				inMemoryStrings = stringTable.iterator();
			if (inMemoryStrings.hasNext())
				result = inMemoryStrings.next();
		}
		return result;
	}

	/** Closes and deletes the temporary data file. */
	public void endIterating() throws IOException {
		// Resetting the iterator lets a later iteration start the in-memory strings from the
		// beginning again.
		inMemoryStrings = null;
		if (flushInput != null) {
			try {
				flushInput.close();
			} finally {
				flushInput = null;
				if (flushTempFile != null) {
					flushTempFile.delete();
					flushTempFile = null;
				}
			}
		}
	}
}
