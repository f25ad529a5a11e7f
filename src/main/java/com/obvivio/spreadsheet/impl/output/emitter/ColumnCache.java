package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.Optimization;
import com.obvivio.spreadsheet.impl.output.emitter.util.ValueFormat;
import com.obvivio.spreadsheet.impl.util.Arrays.ByteArray;
import com.obvivio.spreadsheet.impl.util.Arrays.ByteDiskArray;
import com.obvivio.spreadsheet.impl.util.Arrays.NumberArray;
import com.obvivio.spreadsheet.impl.util.Arrays.ObjectArray;

import java.util.Locale;

/**
 * Caches cell information for a single column.
 */
public class ColumnCache {

	/**
	 * Data type of cached values.
	 */
	private enum EntryType {
		/**
		 * Ordinals are stored as bytes in entryTypes, so reordering or inserting constants changes
		 * how cached data decodes; empty must stay at ordinal 0 because unset bytes read as 0.
		 */
		empty, number, date, text, formula, sharedFormula, arrayFormula, error, booleanTrue, booleanFalse
	}	

	/**
	 * Cached once because values() returns a new array on every call.
	 */
	private static final EntryType[] ENTRY_TYPE_LOOKUP_ARRAY = EntryType.values();

	private final WorksheetImpl worksheet;
	private final int columnIndex;
	private final String standardDateFormat;
	private final String standardDateTimeFormat;

	private ByteArray entryTypes;
	private NumberArray entries;
	private ObjectArray<CachedFormat> formats;

	/**
	 * Constructor.
	 *
	 * @param worksheet   Worksheet this cache is for.
	 * @param columnIndex Index of the column this cache is for.
	 */
	ColumnCache(WorksheetImpl worksheet, int columnIndex) {
		this.worksheet = worksheet;
		this.columnIndex = columnIndex;
		// Both default formats are registered up front so setDate only needs to look them up.
		this.standardDateFormat = worksheet.getWorkbook().getFormatCache().addIfNew("d-mmm-yy");
		this.standardDateTimeFormat = worksheet.getWorkbook().getFormatCache().addIfNew("yyyy-mm-dd h:mm");
	}

	/**
	 * Stores a formula value.
	 *
	 * @param row   Row index.
	 * @param index Index of the formula (the formula string will be in the workbook's string cache).
	 */
	void setFormula(int row, int index) {
		setEntryType(row, EntryType.formula);
		setEntry(row, index);
	}

	/**
	 * Stores a shared formula value.
	 *
	 * @param row   Row index.
	 * @param index Index of the formula (the formula will be in the workbook's shared formula cache).
	 */
	void setSharedFormula(int row, int index) {
		setEntryType(row, EntryType.sharedFormula);
		setEntry(row, index);
	}

	/**
	 * Stores an array formula value.
	 *
	 * @param row   Row index.
	 * @param index Index of the formula (the formula will be in the workbook's shared formula cache).
	 */
	void setFormulaArray(int row, int index) {
		setEntryType(row, EntryType.arrayFormula);
		setEntry(row, index);
	}

	/**
	 * Stores a string.
	 *
	 * @param row   Row index.
	 * @param index The index of the string (the string will be in the workbook's string cache).
	 */
	void setText(int row, int index) {
		setEntryType(row, EntryType.text);
		setEntry(row, index);
	}

	/**
	 * Stores a number.
	 *
	 * @param row   Row index.
	 * @param value The number.
	 */
	void setNumber(int row, double value) {
		setEntryType(row, EntryType.number);
		setEntry(row, value);
	}

	/**
	 * Stores a boolean value.
	 *
	 * @param row   Row index.
	 * @param value The boolean value.
	 */
	void setBoolean(int row, boolean value) {
		// Booleans are kept in the entry type alone, so no entry value is written.
		setEntryType(row, value ? EntryType.booleanTrue : EntryType.booleanFalse);
	}

	/**
	 * Stores a date and time value and sets a default date and/or time format if needed.
	 *
	 * @param row   Row index.
	 * @param value The date as a serial number.
	 */
	void setDate(int row, double value) {
		setEntryType(row, EntryType.date);
		setEntry(row, value);

		// Check if a date format has been applied to the cell.
		CachedFormat format = getFormat(row);
		// A number format the user already applied is kept; only unformatted dates get a default.
		if (!format.isNumberFormatApplied()) {
			// Apply the standard date (+time) format.
			CachedFormat newFormat;
			// A whole serial number has no time part and gets the date-only format; e.g. 43831.5
			// carries half a day and gets the date-time format.
			if (Math.round(value) == value)
				newFormat = format.withNumberFormat(standardDateFormat);
			else
				newFormat = format.withNumberFormat(standardDateTimeFormat);
			setFormat(row, newFormat);
		}
	}

	/**
	 * Stores an error value.
	 *
	 * @param row   Row index.
	 * @param index The index of the string (the string will be in the workbook's string cache).
	 */
	void setError(int row, int index) {
		setEntryType(row, EntryType.error);
		setEntry(row, index);
	}

	/**
	 * Removes any value for this row.
	 * Note that this does not remove the cell format.
	 *
	 * @param row Row index.
	 */
	void setEmpty(int row) {
		// Rows past the stored size are already empty, so nothing is written and the arrays do not
		// grow.
		if (entryTypes != null && row < entryTypes.size()) {
			setEntryType(row, EntryType.empty);
		}
	}

	/**
	 * Returns the index of the first row that has a non empty value or a cell format set.
	 *
	 * @return The index or Integer.MAX_VALUE if the column has no values or formats.
	 */
	int getFirstUsedRow() {
		// Each array contributes its first index only when non-empty; an empty column yields
		// Integer.MAX_VALUE.
		return Math.min(entryTypes == null || entryTypes.size() == 0 ? Integer.MAX_VALUE : entryTypes.getFirstIndex(),
			formats == null || formats.size() == 0 ? Integer.MAX_VALUE : formats.getFirstIndex());
	}

	/**
	 * Returns the number of rows (including leading and trailing empty rows) in this cache.
	 * Note that this method returns the next EMPTY (not last USED) row.
	 *
	 * @return Row count.
	 */
	int getRowCount() {
		// This is one past the last used row in either array.
		return Math.max(entryTypes == null ? 0 : entryTypes.size(), formats == null ? 0 : formats.size());
	}

	/**
	 * Returns the cached {@link Value} at a given row.
	 *
	 * @param row Row index.
	 * @return The cached value or <code>null</code> if the cell is empty.
	 */
	Value getValue(int row) {
		// Get the entry type.
		EntryType entryType = getEntryType(row);

		// Get the actual entry.
		double valueBits = getValueBits(row);

		// Process the entry.
		switch (entryType) {
		case empty:
			return null;
		case number:
			return Value.createNumberValue(valueBits);
		case date:
			return Value.createDateValue(valueBits);
		case text:
			return Value.createTextValue((int) valueBits, worksheet.getWorkbook().getStringCache());
		case formula:
			return Value.createFormulaValue((int) valueBits, worksheet.getWorkbook().getStringCache());
		case sharedFormula:
			return Value.createSharedFormulaValue((int) valueBits, worksheet.getWorkbook().getSharedFormulaCache());
		case arrayFormula:
			return Value.createArrayFormulaValue((int) valueBits, worksheet.getWorkbook().getSharedFormulaCache());
		case booleanTrue:
			return Value.createLogicalValue(true);
		case booleanFalse:
			return Value.createLogicalValue(false);
		case error:
			return Value.createErrorValue((int) valueBits, worksheet.getWorkbook().getStringCache());
		}
		// Reached only if a new EntryType constant is added without a case here.
		throw new IllegalStateException("Unknown EntryType '" + entryType + "' encountered");
	}

	/**
	 * Returns the given cells value as a properly formatted string.
	 *
	 * @param row           Row index.
	 * @param locale        The Locale object for localized formatting.
	 * @param isScreenOutput true to leave out the characters of _ codes.
	 * @return The formatted value.
	 */
	String getFormattedValue(int row, Locale locale, boolean isScreenOutput) {
		// Get the entry type.
		EntryType entryType = getEntryType(row);

		// Get the actual entry.
		double valueBits = getValueBits(row);

		// Get the number format of the cell.
		String numberFormat = getFormat(row).getNumberFormat();

		// Process the entry.
		ValueFormat valueFormatter = worksheet.getWorkbook().getValueFormatter(numberFormat);
		switch (entryType) {
		case empty:
			return null;
		case number:
		case date:
			try {
				return valueFormatter.format(locale, valueBits, isScreenOutput);
			} catch (Throwable e) {
				// Any failure, including Errors, is rethrown as NumberFormatException naming the
				// format, and the cause is dropped.
				throw new NumberFormatException("Failed to format number value using format '" + numberFormat + "'");
			}
		case text:
			String s = worksheet.getWorkbook().getStringCache().get((int) valueBits);
			try {
				return valueFormatter.format(locale, s, isScreenOutput);
			} catch (Throwable e) {
				throw new NumberFormatException("Failed to format text value using format '" + numberFormat + "'");
			}
		// Formulas have no computed result in this cache, so there is nothing to format.
		case formula:
			return null;
		case sharedFormula:
			return null;
		case arrayFormula:
			return null;
		case booleanTrue:
		case booleanFalse:
			// Booleans pass through the formatter as the literal text TRUE or FALSE.
			String b = entryType == EntryType.booleanTrue ? "TRUE" : "FALSE";
			try {
				return valueFormatter.format(locale, b, isScreenOutput);
			} catch (Throwable e) {
				throw new NumberFormatException("Failed to format boolean value using format '" + numberFormat + "'");
			}
		case error:
			// Error text is returned as stored, without applying the number format.
			return worksheet.getWorkbook().getStringCache().get((int) valueBits);
		default:
			return null;
		}
	}

	/**
	 * Retrieves a properly formatted_value at a given row.
	 *
	 * @param row Row index.
	 * @return the preformatted value.
	 */
	Value getFormattedValue(int row) {
		// Get the entry type.
		EntryType entryType = getEntryType(row);

		// Get the actual entry.
		double valueBits = getValueBits(row);

		// Process the entry.
		switch (entryType) {
		case empty:
			return null;
		case number:
			// Formatting always uses the JVM default locale with localisation enabled.
			return Value.createNumberValue(getFormattedValue(row, Locale.getDefault(), true));
		case date:
			return Value.createDateValue(getFormattedValue(row, Locale.getDefault(), true));
		case text:
			return Value.createTextValue(getFormattedValue(row, Locale.getDefault(), true));
		case formula:
			return Value.createFormulaValue((int) valueBits, worksheet.getWorkbook().getStringCache());
		case sharedFormula:
			return Value.createSharedFormulaValue((int) valueBits, worksheet.getWorkbook().getSharedFormulaCache());
		case arrayFormula:
			return Value.createArrayFormulaValue((int) valueBits, worksheet.getWorkbook().getSharedFormulaCache());
		case booleanTrue:
			return Value.createLogicalValue(getFormattedValue(row, Locale.getDefault(), true));
		case booleanFalse:
			return Value.createLogicalValue(getFormattedValue(row, Locale.getDefault(), true));
		case error:
			return Value.createErrorValue((int) valueBits, worksheet.getWorkbook().getStringCache());
		}
		throw new IllegalStateException("Unknown EntryType '" + entryType + "' encountered");
	}

	private Optimization getOptimization() {
		return worksheet.getOptimization();
	}

	/**
	 * Stores a {@link CachedFormat} for a given row.
	 * Note that this method does not verify that <code>format</code> exists in the formats cache.
	 *
	 * @param row    Row index.
	 * @param format CachedFormat.
	 */
	void setFormat(int row, CachedFormat format) {
		if (formats == null)
			formats = new ObjectArray<CachedFormat>(getOptimization(), worksheet.getWorkbook().getTemporaryFileLocation(), getChunkSize());

		formats.set(row, format);

		// Clearing a format can shrink the used range, so the first and last bounds are
		// recomputed.
		if (format == null) {
			if (row <= getFirstUsedRow())
				findNewFirstRow();
			if (row >= getRowCount() - 1)
				findNewLastRow();
		}
	}

	/**
	 * Returns the {@link CachedFormat} for a given row.
	 *
	 * @param row Row index.
	 * @return The cell's own format, otherwise the row's format, otherwise the column's format.
	 */
	CachedFormat getFormat(int row) {
		// If the row has it's own format set, return it.
		CachedFormat format = formats == null ? null : formats.get(row);
		if (format == null) {
			format = worksheet.getRowInfo().getFormat(row + worksheet.getCellCache().getRowIndexAdjustment());
			// Identity comparison: only the exact default row format instance falls through to the
			// column format.
			if (format == worksheet.getRowInfo().getDefaultFormat()) {
				// If the row has only the default format, return the column's format.
				format = worksheet.getColumnInfo().getFormat(columnIndex);
			}
		}
		return format;
	}

	/**
	 * Returns a new ColumnCache that contains all entries after (and including) a given row.
	 *
	 * @param fromRow Row to get the cache from.
	 * @return A new ColumnCache containing all the values after <code>fromRow</code>.
	 */
	ColumnCache getAdjustedCache(int fromRow) {
		ColumnCache cache = new ColumnCache(worksheet, columnIndex);
		int rowCount = getRowCount();

		// Get entry types.
		if (entryTypes != null) {
			// Zero type bytes mean empty and are skipped, leaving the new sparse array unallocated
			// if nothing remains.
			for (int row = fromRow; row < rowCount; row++) {
				byte type = entryTypes.get(row);
				if (type != 0) {
					if (cache.entryTypes == null)
						cache.entryTypes = ByteArray.Factory.create(getOptimization(), worksheet.getWorkbook().getTemporaryFileLocation(), getChunkSize());
					// Rows are shifted down so fromRow becomes row 0 in the new cache.
					cache.entryTypes.set(row - fromRow, type);
				}
			}
		}

		// Get entries.
		if (entries != null) {
			for (int row = fromRow; row < rowCount; row++) {
				double value = entries.getDouble(row);
				// Zero entries are skipped since unset slots already read as 0.
				if (value != 0) {
					if (cache.entries == null)
						cache.entries = new NumberArray(getOptimization(), worksheet.getWorkbook().getTemporaryFileLocation(), getChunkSize());
					cache.entries.set(row - fromRow, value);
				}
			}
		}

		// Get formats.
		if (formats != null) {
			for (int row = fromRow; row < rowCount; row++) {
				CachedFormat format = formats.get(row);
				if (format != null) {
					if (cache.formats == null)
						cache.formats = new ObjectArray<CachedFormat>(getOptimization(), worksheet.getWorkbook().getTemporaryFileLocation(), getChunkSize());
					cache.formats.set(row - fromRow, format);
				}
			}
		}

		return cache;
	}

	/**
	 * Stores an entry.
	 *
	 * @param row   Row index.
	 * @param value The entry value to store.
	 */
	private void setEntry(int row, double value) {
		if (entries == null)
			entries = new NumberArray(getOptimization(), worksheet.getWorkbook().getTemporaryFileLocation(), getChunkSize());
		entries.set(row, value);
	}

	/**
	 * Returns the actual entry value for a given row.
	 *
	 * @param row Row index.
	 * @return Entry value.
	 */
	private double getValueBits(int row) {
		return entries == null ? 0 : entries.getDouble(row);
	}

	/**
	 * Stores an entry type.
	 *
	 * @param row  Row index.
	 * @param type Type of the entry.
	 */
	private void setEntryType(int row, EntryType type) {
		// Invalidates cached memory, truncate and flush state before any write.
		dataModified();

		if (entryTypes == null)
			entryTypes = ByteArray.Factory.create(getOptimization(), worksheet.getWorkbook().getTemporaryFileLocation(), getChunkSize());
		// The ordinal fits a byte because there are only ten entry types.
		entryTypes.set(row, (byte) type.ordinal());

		// Update the first/last row with data if needed.
		if (type == EntryType.empty) {
			if (row <= getFirstUsedRow())
				findNewFirstRow();
			if (row >= getRowCount() - 1)
				findNewLastRow();
		}
	}

	/**
	 * Returns the entry type for a given row.
	 *
	 * @param row Row index.
	 * @return The type of the entry.
	 */
	private EntryType getEntryType(int row) {
		// Stored bytes index straight into the enum values, so bytes must come from ordinal().
		return entryTypes == null ? EntryType.empty : ENTRY_TYPE_LOOKUP_ARRAY[entryTypes.get(row)];
	}

	/**
	 * Finds the last row with data or a format set.
	 */
	private void findNewLastRow() {
		// Scans backwards from the last stored row and stops at the first used row.
		int row = getRowCount() - 1;
		while (row >= getFirstUsedRow()) {
			// Only rows with neither a value nor a format of their own count as unused.
			if (getEntryType(row) == EntryType.empty && (formats == null || formats.get(row) == null))
				row--;
			else {
				// Found a row!
				if (formats != null && formats.size() > row + 1)
					formats.setSize(row + 1);
				if (entryTypes != null && entryTypes.size() > row + 1)
					entryTypes.setSize(row + 1);
				if (entries != null && entries.size() > row + 1)
					entries.setSize(row + 1);
				return;
			}
		}

		// If we get here, the whole column is empty, so destroy the cache.
		destroy();
	}

	/**
	 * Finds the first row with data or a format set.
	 */
	private void findNewFirstRow() {
		// Scans forward from the current first row and trims each array's leading range to the
		// first row found.
		int row = getFirstUsedRow();
		while (row < getRowCount()) {
			if (getEntryType(row) == EntryType.empty && getFormat(row) == null)
				row++;
			else {
				// Found a row!
				if (formats != null && formats.getFirstIndex() < row)
					formats.setFirstIndex(row);
				if (entryTypes != null && entryTypes.getFirstIndex() < row)
					entryTypes.setFirstIndex(row);
				if (entries != null && entries.getFirstIndex() < row)
					entries.setFirstIndex(row);
				return;
			}
		}

		// If we get here, the whole column is empty, so destroy the cache.
		destroy();
	}

	/**
	 * Frees resources.
	 */
	void destroy() {
		if (formats != null) {
			formats.destroy();
			formats = null;
		}
		if (entryTypes != null) {
			entryTypes.destroy();
			entryTypes = null;
		}
		if (entries != null) {
			entries.destroy();
			entries = null;
		}
	}

	private long m_lMemoryUsed = -1;
	private boolean m_bTruncated = false;
	private boolean m_bFlushed = false;

	private void dataModified() {
		m_lMemoryUsed = -1L;
		m_bTruncated = false;
		m_bFlushed = false;
		worksheet.dataModified();
	}

	/**
	 * Returns an estimate of the number of bytes this object is using.
	 *
	 * @return The number of bytes this object is using, roughly.
	 */
	public long getMemoryUsed() {
		// Negative marks the cached estimate stale; it is recomputed lazily.
		if (m_lMemoryUsed < 0) {
			m_lMemoryUsed = 0;
			if (formats != null) m_lMemoryUsed += formats.getMemoryUsed();
			if (entryTypes != null) m_lMemoryUsed += entryTypes.getMemoryUsed();
			if (entries != null) m_lMemoryUsed += entries.getMemoryUsed();
		}

		return m_lMemoryUsed;
	}

	private int getChunkSize() {
		// Returns a suitable chunk size for this object.
		return 16 * 256;
	}

	public void truncateData(boolean finalTruncate) {
		// Once a final truncate has run, later calls do nothing until the data is modified again.
		if (m_bTruncated) return;

		if (formats != null) formats.truncate(finalTruncate);
		if (entryTypes != null) entryTypes.truncate(finalTruncate);
		if (entries != null) entries.truncate(finalTruncate);

		m_lMemoryUsed = -1;
		// Only a final truncate sets the flag, so non-final truncates can repeat.
		m_bTruncated = finalTruncate;
	}

	/**
	 * Any pending data in memory should be flushed to disk right away so any array reads
	 * start from a pre-existing disk file.
	 */
	public void flushData() {
		// Repeat flushes are skipped until data is modified again.
		if (m_bFlushed) return;
		if (formats != null) formats.flushData();
		// Entry types are moved to a disk-backed array by copying rather than flushed in place,
		// unless they are already on disk.
		if (entryTypes != null && !(entryTypes instanceof ByteDiskArray)) {
			// Copy the entry types into a disk-backed array.
			ByteDiskArray array = new ByteDiskArray(worksheet.getWorkbook().getTemporaryFileLocation());
			array.copy(entryTypes);
			entryTypes = array;
		}
		if (entries != null) entries.flushData();

		m_lMemoryUsed = -1L;
		m_bFlushed = true;
	}
}
