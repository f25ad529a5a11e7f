package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.output.Optimization;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;

/**
 * An array of numbers which picks its storage type dynamically.
 * When the array is resized to zero, it starts over with the
 * default storage type.
 * 
 * It follows the following rules for defining the
 * storage array:
 * 1. In speed mode, start with a double array.
 * 2. Otherwise, use the smallest type that can hold the values
 * set so far (i.e. if a byte can hold the value, use a byte,
 * else if a short can hold the value, use a short, else if an
 * int, use an int, etc.), widening the storage when needed.
 * 
 * @see Array
 * @see ByteArray
 * @see ShortArray
 * @see IntArray
 * @see LongArray
 * @see FloatArray
 * @see DoubleArray
 */
@UnitTestAnnotation(excludePublicClassTest=true)
public class NumberArray extends BaseArray implements Array
{
	/**
	 * m_array always aliases whichever single typed field below is non-null. The is*Array checks
	 * depend on at most one typed field being set at a time.
	 */
	private Array m_array; // the array reference we are using; this is most commonly used for size etc.
	
	// all of the possible arrays (only one of them is set at a time)
	// we need one array for each possible data type
	private ByteArray m_arrByte; // could be BACKED by a chunk or disk array
	private ShortArray m_arrShort; // could be BACKED by a chunk or disk array
	private IntArray m_arrInt; // could be BACKED by a chunk or disk array
	private LongArray m_arrLong; // could be BACKED by a chunk or disk array
	private FloatArray m_arrFloat; // could be BACKED by a chunk or disk array
	private DoubleArray m_arrDouble; // could be BACKED by a chunk or disk array
	
	// we need to keep these values consistent across arrays
	private final Optimization m_eOpt; // optimization for array (optimization for storage or speed)
	private final File m_fTempDir; // a possible temp directory for the array
	private final int m_iChunkSize; // used for chunk (in-memory array) size
	
	/**
	 * Default constructor.
	 */
	public NumberArray()
	{
		this(Optimization.hybrid, null, 1024);
	}
	
	/**
	 * Constructor.
	 * @param eOpt	The optimization used by this array
	 */
	public NumberArray(Optimization eOpt)
	{
		this(eOpt, null, 1024);
	}
	
	/**
	 * Constructor.
	 * @param eOpt	The optimization used by this array
	 * @param fTempDir	A temp directory that can be used to
	 * create temp files for this object
	 */
	public NumberArray(Optimization eOpt, File fTempDir)
	{
		this(eOpt, fTempDir, 1024);
	}
	
	/**
	 * Constructor.
	 * @param eOpt	The optimization used by this array
	 * @param fTempDir	A temp directory that can be used to
	 * create temp files for this object
	 * @param iChunkSize	The chunk size used by this array
	 */
	@UnitTestAnnotation(excludePublicClassTest=true)
	public NumberArray(Optimization eOpt, File fTempDir, int iChunkSize)
	{
		// In speed mode the array starts as double, so values never need widening and no copy
		// between types ever happens. Every other mode starts at byte and widens on demand.
		m_eOpt = eOpt;
		m_fTempDir = fTempDir;
		m_iChunkSize = iChunkSize;
		// create the default storage for the array
		if (m_eOpt == Optimization.speed) {
			// if in speed mode, just go right to the double array by default
			m_arrDouble = DoubleArray.Factory.create(m_eOpt, m_fTempDir, m_iChunkSize);
			m_array = m_arrDouble; // set main reference
		} else {
			// otherwise, go to the smallest value by default
			m_arrByte = ByteArray.Factory.create(m_eOpt, m_fTempDir, m_iChunkSize);
			m_array = m_arrByte; // set main reference
		}
	}
	
	/**
	 * Returns true if it is currently a byte array.
	 * @return true if it is currently a byte array.
	 */
	public boolean isByteArray()
	{
		return (m_arrByte != null);
	}
	
	/**
	 * Returns true if it is currently a short array.
	 * @return true if it is currently a short array.
	 */
	public boolean isShortArray()
	{
		return (m_arrShort != null);
	}
	
	/**
	 * Returns true if it is currently an int array.
	 * @return true if it is currently an int array.
	 */
	public boolean isIntArray()
	{
		return (m_arrInt != null);
	}
	
	/**
	 * Returns true if it is currently a long array.
	 * @return true if it is currently a long array.
	 */
	public boolean isLongArray()
	{
		return (m_arrLong != null);
	}
	
	/**
	 * Returns true if it is currently a float array.
	 * @return true if it is currently a float array.
	 */
	public boolean isFloatArray()
	{
		return (m_arrFloat != null);
	}
	
	/**
	 * Returns true if it is currently a double array.
	 * @return true if it is currently a double array.
	 */
	public boolean isDoubleArray()
	{
		return (m_arrDouble != null);
	}

	/**
	 * Returns the byte value at index i (the value will be
	 * converted to byte no matter which type is stored by this collection).
	 * @param index The index of the element to return.
	 * @return The byte value at index i.
	 * @see #get(int)
	 */
	public byte getByte(int index)
	{
		return get(index).byteValue();
	}
	
	/**
	 * Returns the short value at index i (the value will be
	 * converted to short no matter which type is stored by this collection).
	 * @param index The index of the element to return.
	 * @return The short value at index i.
	 * @see #get(int)
	 */
	public short getShort(int index)
	{
		return get(index).shortValue();
	}
	
	/**
	 * Returns the int value at index i (the value will be
	 * converted to int no matter which type is stored by this collection).
	 * @param index The index of the element to return.
	 * @return The int value at index i.
	 * @see #get(int)
	 */
	public int getInt(int index)
	{
		return get(index).intValue();
	}
	
	/**
	 * Returns the long value at index i (the value will be
	 * converted to long no matter which type is stored by this collection).
	 * @param index The index of the element to return.
	 * @return The long value at index i.
	 * @see #get(int)
	 */
	public long getLong(int index)
	{
		return get(index).longValue();
	}
	
	/**
	 * Returns the float value at index i (the value will be
	 * converted to float no matter which type is stored by this collection).
	 * @param index The index of the element to return.
	 * @return The float value at index i.
	 * @see #get(int)
	 */
	public float getFloat(int index)
	{
		return get(index).floatValue();
	}
	
	/**
	 * Returns the double value at index i (the value will be
	 * converted to double no matter which type is stored by this collection).
	 * @param index The index of the element to return.
	 * @return The double value at index i.
	 * @see #get(int)
	 */
	public double getDouble(int index)
	{
		return get(index).doubleValue();
	}

	/**
	 * Returns the Number instance of the value at index i.
	 * @param index The index of the element to return.
	 * @return The Number instance of the value at index i.
	 */
	public Number get(int index)
	{
		// The checks follow the order of the typed fields, and exactly one of them is non-null.
		// When none of the first five is set, the double array is the live one.
		if (isByteArray())   return m_arrByte.get(index);
		if (isShortArray())  return m_arrShort.get(index);
		if (isIntArray())    return m_arrInt.get(index);
		if (isLongArray())   return m_arrLong.get(index);
		if (isFloatArray())  return m_arrFloat.get(index);
		else                 return m_arrDouble.get(index);
	}
	
	/**
	 * Sets a value at the given index.  The value passes in
	 * may be of any valid Number type.
	 * @param index The index at which to set the value.
	 * @param value The value to set (may be any Number type).
	 * @see #set(int, double)
	 */
	public void set(int index, Number value)
	{
		// we have to call double as it stores the most-upper-range of data
		set(index, value.doubleValue());
	}
	
	/**
	 * The integer overloads only check the range. The float and double overloads also require the
	 * value to survive a cast round trip, so 3.5 is rejected because (byte)3.5 is 3. NaN fails
	 * every range comparison and is rejected too.
	 */
	private static boolean isByteNumber(short iValue)
	{	return (iValue >= Byte.MIN_VALUE) && (iValue <= Byte.MAX_VALUE); }
	
	private static boolean isByteNumber(int iValue)
	{	return (iValue >= Byte.MIN_VALUE) && (iValue <= Byte.MAX_VALUE); }

	private static boolean isByteNumber(long lValue)
	{	return (lValue >= Byte.MIN_VALUE) && (lValue <= Byte.MAX_VALUE); }

	private static boolean isByteNumber(float fValue)
	{	return (fValue >= Byte.MIN_VALUE) && (fValue <= Byte.MAX_VALUE) && (Float.compare(fValue,(float)((byte)fValue)) == 0); }

	private static boolean isByteNumber(double dValue)
	{	return (dValue >= Byte.MIN_VALUE) && (dValue <= Byte.MAX_VALUE) && (Double.compare(dValue,(double)((byte)dValue)) == 0); }
	
	private static boolean isShortNumber(int iValue)
	{	return (iValue >= Short.MIN_VALUE) && (iValue <= Short.MAX_VALUE); }

	private static boolean isShortNumber(long lValue)
	{	return (lValue >= Short.MIN_VALUE) && (lValue <= Short.MAX_VALUE); }

	private static boolean isShortNumber(float fValue)
	{	return (fValue >= Short.MIN_VALUE) && (fValue <= Short.MAX_VALUE) && (Float.compare(fValue,(float)((short)fValue)) == 0); }

	private static boolean isShortNumber(double dValue)
	{	return (dValue >= Short.MIN_VALUE) && (dValue <= Short.MAX_VALUE) && (Double.compare(dValue,(double)((short)dValue)) == 0); }
	
	private static boolean isIntNumber(long lValue)
	{	return (lValue >= Integer.MIN_VALUE) && (lValue <= Integer.MAX_VALUE); }

	private static boolean isIntNumber(float fValue)
	{	return (fValue >= Integer.MIN_VALUE) && (fValue <= Integer.MAX_VALUE) && (Float.compare(fValue,(float)((int)fValue)) == 0); }

	private static boolean isIntNumber(double dValue)
	{	return (dValue >= Integer.MIN_VALUE) && (dValue <= Integer.MAX_VALUE) && (Double.compare(dValue,(double)((int)dValue)) == 0); }
	
	private static boolean isLongNumber(float fValue)
	{	return (fValue >= Long.MIN_VALUE) && (fValue <= Long.MAX_VALUE) && (Float.compare(fValue,(float)((long)fValue)) == 0); }
	
	private static boolean isLongNumber(double dValue)
	{	return (dValue >= Long.MIN_VALUE) && (dValue <= Long.MAX_VALUE) && (Double.compare(dValue,(double)((long)dValue)) == 0); }
	
	private static boolean isFloatNumber(int iValue)
	{	return (iValue >= Float.MIN_VALUE) && (iValue <= Float.MAX_VALUE) && ((long)((float)iValue) == iValue); }

	private static boolean isFloatNumber(long lValue)
	{	return (lValue >= -Float.MAX_VALUE) && ((float)lValue < Long.MAX_VALUE) && (lValue == (long)((float)lValue)); }
	
	/**
	 * This accepts only doubles that a float represents exactly. For example, 0.5 passes, but 0.1
	 * fails because (float)0.1 widened back to double is not 0.1.
	 */
	private static boolean isFloatNumber(double dValue)
	{	return (dValue >= -Float.MAX_VALUE) && (dValue <= Float.MAX_VALUE) && (Double.compare(dValue,(double)((float)dValue)) == 0); }

	/**
	 * Sets a byte value at the specified index.
	 * @param index The index of the value to set.
	 * @param value The byte value to set.
	 */
	public void set(int index, byte value)
	{
		// A byte fits every storage type, so it is widened into whatever array is current and
		// never triggers a conversion.
		if (isByteArray())       m_arrByte.set(index, value);
		else if (isShortArray()) m_arrShort.set(index, (short)value);
		else if (isIntArray())   m_arrInt.set(index, (int)value);
		else if (isLongArray())  m_arrLong.set(index, (long)value);
		else if (isFloatArray()) m_arrFloat.set(index, (float)value);
		else if (isDoubleArray())m_arrDouble.set(index, (double)value);
	}
	
	/**
	 * Sets a short value at the specified index.
	 * @param index The index of the value to set.
	 * @param value The short value to set.
	 */
	public void set(int index, short value)
	{
		// Wider storage takes the value directly. With byte storage, a value that fits in a byte
		// is narrowed and the array stays byte. Otherwise the array is converted to short, copying
		// the existing values.
		if (isShortArray())       m_arrShort.set(index, value);
		else if (isIntArray())    m_arrInt.set(index, (int)value);
		else if (isLongArray())   m_arrLong.set(index, (long)value);
		else if (isFloatArray())  m_arrFloat.set(index, (float)value);
		else if (isDoubleArray()) m_arrDouble.set(index, (double)value);
		else if (isByteNumber(value)) set(index, (byte)value);
		else createShortArray().set(index, value);
	}
	
	/**
	 * Sets a int value at the specified index.
	 * @param index The index of the value to set.
	 * @param value The int value to set.
	 */
	public void set(int index, int value)
	{
		// The int overload follows the same ladder as the short one, with one extra step: float
		// storage moves to double when isFloatNumber rejects the value.
		if (isIntArray())         m_arrInt.set(index, value);
		else if (isLongArray())   m_arrLong.set(index, (long)value);
		else if (isFloatArray())  {
			// Once the array is float, it can only widen to double, never to int or long.
			if (isFloatNumber(value))  m_arrFloat.set(index, (float)value);
			else  createDoubleArray().set(index, (double)value);
		} else if (isDoubleArray()) m_arrDouble.set(index, (double)value);
		else if (isByteNumber(value)) set(index, (byte)value);
		else if (isShortNumber(value)) set(index, (short)value);
		else createIntArray().set(index, value);
	}

	/**
	 * Sets a long value at the specified index.
	 * @param index The index of the value to set.
	 * @param value The long value to set.
	 */
	public void set(int index, long value)
	{
		// Integer-valued longs are narrowed to the smallest type that holds them. For example,
		// 300L stays short if the array is short, and becomes short from byte.
		if (isLongArray())         m_arrLong.set(index, value);
		else if (isFloatArray())   {
			if (isFloatNumber(value))  m_arrFloat.set(index, (float)value);
			else  createDoubleArray().set(index, (double)value);
		} else if (isDoubleArray()) m_arrDouble.set(index, (double)value);
		else if (isByteNumber(value)) set(index, (byte)value);
		else if (isShortNumber(value)) set(index, (short)value);
		else if (isIntNumber(value)) set(index, (int)value);
		else createLongArray().set(index, value);
	}
	
	/**
	 * Sets a float value at the specified index.
	 * @param index The index of the value to set.
	 * @param value The float value to set.
	 */
	public void set(int index, float value)
	{
		// A float with a fraction skips all integer types. canUseFloatArray then decides between
		// float and double storage based on what is already stored.
		if (isFloatArray())          m_arrFloat.set(index, value);
		else if (isDoubleArray())    m_arrDouble.set(index, (double)value);
		else if (isByteNumber(value))  set(index, (byte)value);
		else if (isShortNumber(value)) set(index, (short)value);
		else if (isIntNumber(value))   set(index, (int)value);
		else if (isLongNumber(value))  set(index, (long)value);
		else if (canUseFloatArray()) createFloatArray().set(index, value);
		else createDoubleArray().set(index, (double)value);
	}
	
	/**
	 * Sets a double value at the specified index.
	 * @param index The index of the value to set.
	 * @param value The double value to set.
	 */
	public void set(int index, double value)
	{
		// Integer-valued doubles are routed to integer storage first, so set(i, 5.0) on a byte
		// array keeps it byte. Only non-integral values reach float or double.
		if (isDoubleArray())          m_arrDouble.set(index, value);
		else if (isByteNumber(value)) set(index, (byte)value);
		else if (isShortNumber(value))set(index, (short)value);
		else if (isIntNumber(value))  set(index, (int)value);
		else if (isLongNumber(value)) set(index, (long)value);
		else if ((canUseFloatArray()) && (isFloatNumber(value))) createFloatArray().set(index, (float)value);
		else createDoubleArray().set(index, value);
	}
	
	/**
	 * Creates the short array, copying values from the existing
	 * array (if the existing array is not already a short array).
	 * @return The short array
	 */
	private ShortArray createShortArray()
	{
		// Values are copied before destroy() because destroy nulls every typed field and get()
		// reads through them. After destroy, size() would also report 0.
		if (m_arrShort == null) {
			// time to convert to a bigger index type
			ShortArray arr = ShortArray.Factory.create(m_eOpt, m_fTempDir, m_iChunkSize);
			// copy all values
			int size = size();
			// An empty array skips the copy, so the new array keeps its own default first index.
			if (size > 0) {
				int start = getFirstIndex();
				for (int i = start; i < size; ++i) {
					// set the value
					arr.set(i, get(i).shortValue());
				}
			}
			// destroy the source array
			destroy();
			// set return values
			m_arrShort = arr; // link main array
			m_array = arr; // set main reference
		}
		// return array
		return m_arrShort;
	}
	
	/**
	 * Creates the int array, copying values from the existing
	 * array (if the existing array is not already an int array).
	 * @return The int array
	 */
	private IntArray createIntArray()
	{
		// The copy runs from the old first index to size and reads values as Number, then converts
		// them with intValue.
		if (m_arrInt == null) {
			// time to convert to a bigger index type
			IntArray arr = IntArray.Factory.create(m_eOpt, m_fTempDir, m_iChunkSize);
			// copy all values
			int size = size();
			if (size > 0) {
				int start = getFirstIndex();
				for (int i = start; i < size; ++i) {
					// set the value
					arr.set(i, get(i).intValue());
				}
			}
			// destroy the source array
			destroy();
			// set return values
			m_arrInt = arr; // link main array
			m_array = arr; // set main reference
		}
		// return array
		return m_arrInt;
	}
	
	/**
	 * Creates the long array, copying values from the existing
	 * array (if the existing array is not already a long array).
	 * @return The long array
	 */
	private LongArray createLongArray()
	{
		if (m_arrLong == null) {
			// time to convert to a bigger index type
			LongArray arr = LongArray.Factory.create(m_eOpt, m_fTempDir, m_iChunkSize);
			// copy all values
			int size = size();
			if (size > 0) {
				int start = getFirstIndex();
				for (int i = start; i < size; ++i) {
					// set the value
					arr.set(i, get(i).longValue());
				}
			}
			// destroy the source array
			destroy();
			// set return values
			m_arrLong = arr; // link main array
			m_array = arr; // set main reference
		}
		// return array
		return m_arrLong;
	}
	
	// a float array can only hold the current values losslessly if they are small enough
	private boolean canUseFloatArray()
	{
		// Float only stays exact for the small integer types. An int such as 16777217 would be
		// stored as 16777216, so int and long storage go to double instead.
		return ((size() == 0) || isByteArray() || isShortArray() ||
				isFloatArray());
	}
	
	/**
	 * Creates the float array, copying values from the existing
	 * array (if the existing array is not already a float array).
	 * @return The float array
	 */
	private FloatArray createFloatArray()
	{
		// This is reached only when canUseFloatArray is true, so the values being copied are byte,
		// short or empty, and floatValue is exact for them.
		if (m_arrFloat == null) {
			// time to convert to a bigger index type
			FloatArray arr = FloatArray.Factory.create(m_eOpt, m_fTempDir, m_iChunkSize);
			// copy all values
			int size = size();
			if (size > 0) {
				int start = getFirstIndex();
				for (int i = start; i < size; ++i) {
					// set the value
					arr.set(i, get(i).floatValue());
				}
			}
			// destroy the source array
			destroy();
			// set return values
			m_arrFloat = arr; // link main array
			m_array = arr; // set main reference
		}
		// return array
		return m_arrFloat;
	}
	
	/**
	 * Creates the double array, copying values from the existing
	 * array (if the existing array is not already a double array).
	 * @return The double array
	 */
	private DoubleArray createDoubleArray()
	{
		// Double is the widest type, so this conversion is the final one. Nothing converts away
		// from double except setSize(0).
		if (m_arrDouble == null) {
			// time to convert to a bigger index type
			DoubleArray arr = DoubleArray.Factory.create(m_eOpt, m_fTempDir, m_iChunkSize);
			// copy all values
			int size = size();
			if (size > 0) {
				int start = getFirstIndex();
				for (int i = start; i < size; ++i) {
					// set the value
					arr.set(i, get(i).doubleValue());
				}
			}
			// destroy the source array
			destroy();
			// set return values
			m_arrDouble = arr; // link main array
			m_array = arr; // set main reference
		}
		// return array
		return m_arrDouble;
	}
	
	/**
	 * Destroys any in-memory or on-disk files.
	 */
	@Override
	public void destroy()
	{
		// if it is already null assume we just destroyed it
		if (m_array != null) {
			// destroy our "available" array
			m_array.destroy();
			// null out the array
			m_array = null;
			// all arrays are already destroyed so just null it all out
			m_arrByte = null;
			// The other typed fields only alias m_array, so destroying m_array once releases the
			// storage. The remaining fields are just cleared.
			m_arrShort = null;
			m_arrInt = null;
			m_arrLong = null;
			m_arrFloat = null;
			m_arrDouble = null;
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
		return m_array.getMemoryUsed();
	}
	/**
	 * Returns the size (in bytes) of an element in this collection.
	 * @return The size (in bytes) of an element in this collection.
	 */
	@Override
	public int getElementSize()
	{
		return m_array.getElementSize();
	}
	
	/**
	 * Clears the value (sets it to null or its default value)
	 * at the specified index.
	 * @param index The index of the value to clear.
	 */
	@Override
	public void clear(int index)
	{
		m_array.clear(index);
	}
	
	/**
	 * Moves a value from one index to another.
	 * @param iFrom The index of the value to move.
	 * @param iTo The new position for the value.
	 */
	@Override
	public void move(int iFrom, int iTo)
	{
		m_array.move(iFrom, iTo);
	}
	
	/**
	 * Compares the elements at 2 indices, and returns
	 * 0 if they are equal, &lt; 0 if the first is less than
	 * the second, or &gt; 0 if the first is greater than
	 * the second index.
	 * @param i1 The first index.
	 * @param i2 The second index.
	 * @return 0 if equal, &lt; 0 if i1 &lt; i2, and &gt;0 if i1 &gt; i2.
	 */
	@Override
	public int compare(int i1, int i2)
	{
		return m_array.compare(i1, i2);
	}
	
	/**
	 * Swaps two values in the collection.
	 * @param i1 The first index to swap
	 * @param i2 The second index to swap
	 */
	@Override
	public void swap(int i1, int i2)
	{
		m_array.swap(i1, i2);
	}
	
	/**
	 * Returns the size of the array.
	 * @return The size of the array.
	 */
	@Override
	public int size()
	{
		// m_array is null only between destroy() and the next create*, so size() reports 0 there
		// instead of failing.
		return (m_array == null) ? 0 : m_array.size();
	}
	
	/**
	 * Sets the size of the array.
	 * @param size The size of the array.
	 */
	@Override
	public void setSize(int size)
	{
		// if the size is zero and we are NOT a byte array, start over with the
		// default storage (this allows the same dynamic typing as before, where
		// we can start over any time the array is zeroed out)
		if ((size == 0) && (!isByteArray())) {
			// clear the current array
			destroy();
			// Resizing to zero rebuilds the default storage, so an emptied array can start again
			// from byte. A byte array is already the default and is only resized. In speed mode
			// this rebuilds a fresh double array.
			if (m_eOpt == Optimization.speed) {
				// if in speed mode, just go right to the double array by default
				m_arrDouble = DoubleArray.Factory.create(m_eOpt, m_fTempDir, m_iChunkSize);
				m_array = m_arrDouble; // set main reference
			} else {
				// otherwise, go to the smallest value by default
				m_arrByte = ByteArray.Factory.create(m_eOpt, m_fTempDir, m_iChunkSize);
				m_array = m_arrByte; // set main reference
			}
		}
		// also, fall through to set the size (it might be zero, or it may be some change in
		// size on an existing array)
		m_array.setSize(size);
	}
	
	/**
	 * Returns the index of the first real value.
	 * @return The index of the first real value.
	 */
	@Override
	public int getFirstIndex()
	{
		return m_array.getFirstIndex();
	}
	
	/**
	 * Gets the last index set (inclusive).
	 * @return The last index set (inclusive).
	 */
	@Override
	public int getLastIndex()
	{
		// The last index is derived from size alone. For example, a size of 10 gives 9, and an
		// empty array gives -1.
		return size() - 1;
	}
	
	/**
	 * Sets the index of the first real value.
	 * @param index The index of the first real value.
	 */
	@Override
	public void setFirstIndex(int index)
	{
		m_array.setFirstIndex(index);
	}
	
	/**
	 * Truncates the underlying array.
	 * @param bActualResize If true, the array will
	 * actually shrink in addition to resetting its size and
	 * first index.
	 */
	@Override
	public void truncate(boolean bActualResize)
	{
		m_array.truncate(bActualResize);
	}
	
	/**
	 * Moves the data into a disk array if it is not
	 * already stored in one.
	 */
	public void flushData()
	{
		// Each branch replaces the typed field and m_array together, so the aliasing between them
		// stays intact. An array that is already on disk is left alone.
		if (!(m_array instanceof BaseDiskArray)) {
			if (m_arrByte != null) {
				ByteDiskArray arr = new ByteDiskArray(m_fTempDir);
				arr.copy(m_arrByte);
				m_arrByte = arr;
				m_array = arr;
			}
			else if (m_arrShort != null) {
				ShortDiskArray arr = new ShortDiskArray(m_fTempDir);
				arr.copy(m_arrShort);
				m_arrShort = arr;
				m_array = arr;
			}
			else if (m_arrInt != null) {
				IntDiskArray arr = new IntDiskArray(m_fTempDir);
				arr.copy(m_arrInt);
				m_arrInt = arr;
				m_array = arr;
			}
			else if (m_arrLong != null) {
				LongDiskArray arr = new LongDiskArray(m_fTempDir);
				arr.copy(m_arrLong);
				m_arrLong = arr;
				m_array = arr;
			}
			else if (m_arrFloat != null) {
				FloatDiskArray arr = new FloatDiskArray(m_fTempDir);
				arr.copy(m_arrFloat);
				m_arrFloat = arr;
				m_array = arr;
			}
			else if (m_arrDouble != null) {
				DoubleDiskArray arr = new DoubleDiskArray(m_fTempDir);
				arr.copy(m_arrDouble);
				m_arrDouble = arr;
				m_array = arr;
			}
		}
	}
	
}
