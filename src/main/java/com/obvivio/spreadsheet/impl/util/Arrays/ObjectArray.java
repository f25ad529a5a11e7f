package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.output.Optimization;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;

/**
 * A collection of objects held in chunk arrays.  Depending on
 * the optimization, the objects may be de-duplicated (by identity)
 * into an object table that is referenced through an index array.
 * 
 * @see Array
 * @see IObjectArray
 * @see ChunkArray
 * @see NumberArray
 */
@UnitTestAnnotation(excludePublicClassTest=true)
public class ObjectArray<T> extends BaseArray implements Array, IObjectArray<T>
{
	
	// the optimization for this array
	private Optimization m_eOptimization;
	private final File m_fTempDir;
	private final int m_iChunkSize;
	
	// we only support chunk arrays (everything properly in-memory)
	private ChunkArray<T> m_arrObjs = null;
	/**
	 * When this is non-null the array is indexed. m_arrObjs then holds distinct objects, with slot
	 * 0 reserved for null, and this array maps each position to a slot.
	 */
	private NumberArray m_arrIndices = null; // not null if we are indexed
	
	/**
	 * Default constructor.
	 */
	public ObjectArray()
	{
		this(Optimization.hybrid, null, 1024);
	}
	
	/**
	 * Constructor.
	 * @param eOptimization The optimization scheme used
	 * by this array.
	 */
	public ObjectArray(Optimization eOptimization)
	{
		this(eOptimization, null, 1024);
	}
	
	/**
	 * Constructor.
	 * @param eOptimization	The optimization used by this array
	 * @param fTempDir	A temp directory that can be used to
	 * create temp files for this object
	 */
	public ObjectArray(Optimization eOptimization, File fTempDir)
	{
		this(eOptimization, fTempDir, 1024);
	}
	
	/**
	 * Constructor.
	 * @param eOptimization	The optimization used by this array
	 * @param fTempDir	A temp directory that can be used to
	 * create temp files for this object
	 * @param iChunkSize	The chunk size used by this array
	 */
	public ObjectArray(Optimization eOptimization, File fTempDir, int iChunkSize)
	{
		m_eOptimization = eOptimization;
		m_fTempDir = fTempDir;
		m_iChunkSize = iChunkSize;
	}
	
	/**
	 * Returns the object array, creating it if it
	 * does not yet exist.
	 * @return The array of objects.
	 */
	private ChunkArray<T> getObjectArray()
	{
		if (m_arrObjs == null) {
			// if in memory mode create a small indexed array whose slot zero holds null
			if (m_eOptimization == Optimization.memory) {
				// Memory mode starts indexed right away, with 64-element chunks for the distinct
				// objects. Slot 0 is filled with null so that new objects get slots of 1 and up.
				m_arrObjs = new ChunkArray<T>(64);
				m_arrObjs.set(0, null);
				m_arrIndices = new NumberArray(m_eOptimization, m_fTempDir, m_iChunkSize);
			} else {
				m_arrObjs = new ChunkArray<T>(m_iChunkSize);
			}
		}
		// return array
		return m_arrObjs;
	}
	
	/**
	 * Returns the value at the specified index.
	 * @param iIndex The index of the value to return.
	 * @return The value at the specified index.
	 * @see Array
	 */
	@Override
	public T get(int iIndex)
	{
		// When nothing has been stored yet, any index at or above the minimum reads as null.
		throwMinException(iIndex);
		
		// if nothing was stored yet, just return null
		// otherwise, get it from the object array
		return (m_arrObjs == null) ? null : 
				// if not indexed, just get from the object array
				// otherwise, get from the object array based on the position from the indices array
				((m_arrIndices == null) ? m_arrObjs.get(iIndex) : (m_arrObjs.get(m_arrIndices.getInt(iIndex))));
	}
	
	/**
	 * Hybrid mode switches to indexing once more than 4096 values lie past the first index. An
	 * indexed array that reaches 64 object slots (slot 0 plus 63 distinct objects) goes back to a
	 * plain array. That step sets speed mode, so the array never re-indexes afterwards.
	 */
	private void checkSize()
	{
		// we only do this in hybrid mode
		// we do NOT check .size() in Speed Mode
		if ((m_arrIndices == null) && (m_eOptimization == Optimization.hybrid) &&
			(((size() - this.getFirstIndex()) > 4096))) {
			// Slot numbers are rebuilt during conversion, so a cached slot from before would point
			// at the wrong object.
			m_lastIndex = -1; // make sure to reset quick-check index
			// free as much memory as possible by de-duping
			convertToIndexedArray();
		}
		// too many distinct objects: switch back to a plain (non-indexed) array
		if ((m_arrIndices != null) && (m_arrObjs.size() >= 64)) {
			// create an object chunk array
			ChunkArray<T> arrObjs = new ChunkArray<T>();
			// make sure it starts at the same place we are
			arrObjs.setFirstIndex(getFirstIndex());
			// for each item in the current array
			int size = size();
			// copy all of the un-indexed values
			for (int i = this.getFirstIndex(); i < size; ++i) {
				// set the value
				// note that this will always use our getter (and be correct) as we are
				// still indexed (we haven't switched yet)
				arrObjs.set(i, this.get(i));
			}
			// make sure we are reset
			m_lastIndex = -1;
			// switch the optimization
			m_eOptimization = Optimization.speed;
			// fix references
			m_arrObjs = arrObjs;
			m_arrIndices = null;
		}
	}
	
	private void convertToIndexedArray()
	{
		// Values are replayed through set(). Each set() calls checkSize, which can switch to speed
		// mode partway through the loop. The loop then stops, and the untouched old object array
		// is restored below.
		ChunkArray<T> arrOldObjs = m_arrObjs;
		int size = size();
		int fi = getFirstIndex();
		m_arrObjs = new ChunkArray<T>(m_iChunkSize);
		m_arrObjs.set(0, null);
		m_arrIndices = new NumberArray(m_eOptimization, m_fTempDir, m_iChunkSize);
		// The indices start at the same first index, so positions below it stay unset just as they
		// were before.
		m_arrIndices.setFirstIndex(fi);
		// we convert in Memory and Hybrid mode (not speed mode)
		// set() switches to Speed mode if too many distinct objects are found
		for (int i = fi; ((i < size) && (m_eOptimization != Optimization.speed)); ++i) {
			// set the value
			set(i, arrOldObjs.get(i));
		}
		if (m_eOptimization == Optimization.speed) {
			// restore old object array
			m_arrObjs = arrOldObjs;
			m_arrIndices = null;
		}
	}
	
	/**
	 * Sets the value at the specified index.  If
	 * setting a string, make sure to intern it
	 * beforehand if your goal is to save memory.
	 * @param iIndex The index of the value to set.
	 * @param oValue The value to set.
	 */
	@Override
	public void set(int iIndex, T oValue)
	{
		throwMinException(iIndex);
		
		// we do a little more work here to dynamically
		// convert to indexed arrays if it is
		// appropriate
		
		// make sure the object array exists
		getObjectArray();
		
		// if not indexed, just set the object
		if (m_arrIndices == null) m_arrObjs.set(iIndex, oValue);
		else {
			// we are indexed, so set from that array
			// see if it exists
			if (oValue == null) {
				// we index null to array zero if we are indexed
				m_arrIndices.set(iIndex, 0);
			} else {
				// find matches by identity, not equals(). Two equal strings that are different
				// instances take separate slots, which is why the set() doc asks for interning.
				int v = find(oValue);
				if (v >= 0) {
					m_arrIndices.set(iIndex, v);
				} else {
					// it does not exist, we need to add it to the
					// object array
					v = m_arrObjs.size();
					m_arrObjs.set(v, oValue);
					m_arrIndices.set(iIndex, v);
					// put into cache
					m_lastIndex = v;
					m_lastOne = oValue;
				}
			}
		}
		
		// see if we need to convert for memory
		checkSize();
	}
	
	private Object m_lastOne = null;
	private int m_lastIndex = -1;
	
	private int find(T oValue)
	{
		// This is a one-entry cache for consecutive sets of the same instance. Any change that
		// renumbers slots resets m_lastIndex to -1.
		if ((m_lastIndex >= 0) && (oValue == m_lastOne)) return m_lastIndex;
		
		// see if the object exists, because if it does re-use it
		// NOTE that we always check backwards, because similar values
		// are usually set in nearly the same sequence...so the last value
		// may be the same as the current
		for (int i = m_arrObjs.size() - 1; i > 0; --i) { // skip position zero, it is null
			T o = m_arrObjs.get(i);
			if (oValue == o) {
				// cache latest
				m_lastIndex = i;
				m_lastOne = oValue;
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Destroys any in-memory or on-disk files.
	 */
	@Override
	public void destroy()
	{
		// The object slots are only dropped. Only the indices array, which may hold disk storage,
		// needs an explicit destroy.
		m_arrObjs = null;
		if (m_arrIndices != null) {
			m_lastIndex = -1;
			m_arrIndices.destroy();
			m_arrIndices = null;
		}
	}
	
	/**
	 * Returns the memory used by this collection in bytes.
	 * This is for memory used and not disk space used
	 * (junk-files, etc.).
	 * @return The amount of memory used in bytes
	 * (this doesn't include junk files, indexing, etc.).
	 */
	@Override
	public long getMemoryUsed()
	{
		// this always returns the object array size + indices array size
		return (m_arrObjs == null) ? 0L :
			(m_arrObjs.getMemoryUsed() +
			((m_arrIndices == null) ? 0L : m_arrIndices.getMemoryUsed()));
	}
	
	/**
	 * Returns the size (in bytes) of an element in this collection.
	 * @return The size (in bytes) of an element in this collection.
	 */
	@Override
	public int getElementSize()
	{
		return 4; // a fixed 4-byte reference size is reported
	}
	
	/**
	 * Removes a value from the array.
	 * @param iIndex The index of the value to remove.
	 */
	@Override
	public void remove(int iIndex)
	{
		// In indexed mode only the position mapping shifts. The object's slot stays in m_arrObjs
		// even if nothing references it any more.
		if (m_arrIndices == null) {
			if (m_arrObjs != null) m_arrObjs.remove(iIndex);
		} else m_arrIndices.remove(iIndex);
	}
	
	/**
	 * Inserts a value at the specified index.  The position
	 * of the following values will be shifted right.
	 * @param iIndex The index at which to insert
	 * the value.
	 */
	@Override
	public void insert(int iIndex)
	{
		if (m_arrIndices == null) {
			if (m_arrObjs != null) m_arrObjs.insert(iIndex);
		} else m_arrIndices.insert(iIndex);
	}
	
	/**
	 * Moves a value from one index to another.
	 * @param iFrom The index of the value to move.
	 * @param iTo The new position for the value.
	 */
	@Override
	public void move(int iFrom, int iTo)
	{
		if (m_arrIndices == null) {
			if (m_arrObjs != null) m_arrObjs.move(iFrom, iTo);
		} else m_arrIndices.move(iFrom, iTo);
	}
	
	/**
	 * Returns the size of the array.
	 * @return The size of the array.
	 */
	@Override
	public int size()
	{
		return (m_arrObjs == null) ? 0 : ((m_arrIndices == null) ? m_arrObjs.size() : m_arrIndices.size());
	}
	
	/**
	 * Sets the size of the array.
	 * @param iSize The size of the array.
	 */
	@Override
	public void setSize(int iSize)
	{
		// if not indexed, just set the size of the object array
		// otherwise, set the size of the indices array
		// make sure the object array exists
		getObjectArray();
		if (m_arrIndices == null) {
			if (m_arrObjs != null) m_arrObjs.setSize(iSize);
		} else m_arrIndices.setSize(iSize);
	}
	
	/**
	 * Returns the index of the first real value.
	 * @return The index of the first real value.
	 */
	@Override
	public int getFirstIndex()
	{
		// Integer.MAX_VALUE before the first store makes any loop from the first index up to
		// size() run zero times.
		return (m_arrObjs == null) ? Integer.MAX_VALUE :
				// if not indexed, just get from the object array
				// otherwise, get from the indices array
				((m_arrIndices == null) ? m_arrObjs.getFirstIndex() : m_arrIndices.getFirstIndex());
	}
	
	/**
	 * Sets the index of the first real value.
	 * @param iFirstIndex The index of the first real value.
	 */
	@Override
	public void setFirstIndex(int iFirstIndex)
	{
		// If not indexed, just set the first index of the object array.
		// Otherwise, set it on the indices array.
		// Make sure the object array exists.
		getObjectArray();
		if (m_arrIndices == null) {
			if (m_arrObjs != null) m_arrObjs.setFirstIndex(iFirstIndex);
		} else m_arrIndices.setFirstIndex(iFirstIndex);
	}
	
	/**
	 * Inserts the specified value at the specified index
	 * @param iIndex The index at which to insert the value.
	 * @param oValue The value to insert
	 */
	@Override
	public void insert(int iIndex, T oValue)
	{
		// insert the value and set it
		insert(iIndex);
		set(iIndex, oValue);
	}
	
	/**
	 * Adds the value to the end of the list
	 * @param oValue The value to add
	 */
	@Override
	public void add(T oValue)
	{
		set(size(), oValue);
	}
	
	/**
	 * Compares the elements at 2 indices, and returns
	 * 0 if they are equal, &lt; 0 if the first is less than
	 * the second, or &gt; 0 if the first index is greater than
	 * the second.
	 * @param i1 The first index.
	 * @param i2 The second index.
	 * @return 0 if equal, &lt; 0 if i1 &lt; i2, and &gt;0 if i1 &gt; i2.
	 */
	@Override
	public int compare(int i1, int i2)
	{
		Object o1 = get(i1);
		Object o2 = get(i2);
		if (o1 == null) return (o2 == null) ? 0 : -1;
		if (o2 == null) return 1;
		// Non-comparable values fall back to equals, then to comparing their toString results.
		if (o1 instanceof Comparable) {
			Comparable<Object> oo1 = (Comparable<Object>)o1;
			return oo1.compareTo(o2);
		}
		return o1.equals(o2) ? 0 : (o1.toString().compareTo(o2.toString()));
	}
	
	/**
	 * Swaps two values in the collection.
	 * @param i1 The first index to swap
	 * @param i2 The second index to swap
	 */
	@Override
	public void swap(int i1, int i2)
	{
		// Swapping goes through get and set so that indexed storage keeps its de-duplicated slots
		// and its cache consistent.
		Object o1 = get(i1);
		set(i1, get(i2));
		set(i2, (T)o1);
	}
	
	/**
	 * Clears or nulls out the value at
	 * the given index.
	 * @param index The index to null out.
	 */
	@Override
	public void clear(int index)
	{
		set(index, null);
	}
	
	/**
	 * Performs a truncate operation on the
	 * underlying arrays.
	 * 
	 * @see Array#truncate(boolean)
	 * @param bActualResize	true if the array should actually
	 * shrink rather than just having a smaller index and size
	 */
	@Override
	public void truncate(boolean bActualResize)
	{
		// nothing stored yet, so there is nothing to truncate
		if (m_arrObjs == null) return;
		// truncate both arrays
		m_arrObjs.truncate(bActualResize);
		// A plain hybrid array that is really being shrunk tries to become indexed. The conversion
		// may revert itself, which is why the indices array is checked for null again.
		if (m_arrIndices == null) {
			// if it is NOT indexed and we are resizing and we are in
			// Hybrid Mode then it can be converted to indexed to
			// keep memory stable
			if ((bActualResize) && (m_eOptimization == Optimization.hybrid)) {
				convertToIndexedArray();
				m_arrObjs.truncate(bActualResize);
				if (m_arrIndices != null) m_arrIndices.truncate(bActualResize);
			}
		} else m_arrIndices.truncate(bActualResize);
	}
	
	/**
	 * Converts to an indexed array if not indexed yet;
	 * otherwise flushes the indices array.
	 */
	public void flushData()
	{
		// Switching to memory mode lets the conversion index without the 4096 threshold. An array
		// that is already indexed only flushes its position numbers.
		if (m_arrIndices == null) {
			// switch to memory mode and convert to an indexed array
			m_eOptimization = Optimization.memory;
			convertToIndexedArray();
			truncate(true);
		} else m_arrIndices.flushData();
	}
	
}
