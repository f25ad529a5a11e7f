package com.obvivio.spreadsheet.impl.util;

/**
 * Holds exactly one of two values: one of them is non-null and the other is
 * null. The two values' classes may be the same or different classes.
 * 
 * @param <OneType>
 *            the type of the one value.
 * @param <OtherType>
 *            the type of the other value.
 */
public final class OneOrOther<OneType, OtherType>
{
	private final OneType	one;
	private final OtherType	other;

	/**
	 * Package-private constructor; instances are created through
	 * {@link PackageFactory#createOneOrOther}.
	 * 
	 * @param one
	 *            the value for the one-type.
	 * @param other
	 *            the value of the other-type.
	 */
	OneOrOther(OneType one, OtherType other)
	{
		// Make sure one and only one value is non-null
		assert ((one == null) != (other == null));
		// The check runs only with assertions enabled. Otherwise both-null or both-set pairs are
		// accepted, and isOne looks only at the one value.
		this.one = one;
		this.other = other;
	}

	/**
	 * @return the one value
	 */
	public	OneType		getOne()
	{
		return (one);
	}

	/**
	 * @return the other value
	 */
	public	OtherType	getOther()
	{
		return (other);
	}

	/**
	 * @return true precisely when the "one" value is non-null
	 */
	public boolean isOne()
	{
		return one != null;
	}

}
