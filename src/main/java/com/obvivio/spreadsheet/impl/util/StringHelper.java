package com.obvivio.spreadsheet.impl.util;

/**
 * Utility class which helps with comparison of String values, with checks for
 * object reference equality and null. Also provided is a way to easily map an
 * empty string to null, and a null string to the empty string ("").
 */

@UnitTestAnnotation(excludePublicClassTest=true)
public class StringHelper
{
	private StringHelper()
	{
	}

	/**
	 * Compare the Strings.
	 * 
	 * @param str1
	 *            the first string to compare, case-sensitively.
	 * @param str2
	 *            the second string to compare, may be null.
	 * @return return true if str1 and str2 satisfy str1.equals(str2), else
	 *         false.
	 */
	public static boolean equals(String str1, String str2)
	{
		// && binds tighter than ||, so this reads as same reference, or both non-null and equal.
		return (str1 == str2) || (str1 != null) && (str2 != null) && str1.equals(str2);
	}

	/**
	 * Compare the Strings without consideration of case.
	 * 
	 * @param str1
	 *            the first string to compare, case-insensitively.
	 * @param str2
	 *            the second string to compare, may be null.
	 * @return return true if str1 and str2 satisfy
	 *         str1.equalsIgnoreCase(str2), else false.
	 */
	public static boolean equalsIgnoreCase(String str1, String str2)
	{
		return (str1 == str2) || (str1 != null) && (str2 != null) && str1.equalsIgnoreCase(str2);
	}

	/**
	 * Compare the Strings, treating null and empty strings as equal.
	 * 
	 * @param str1
	 *            string to compare. case sensitive comparision.
	 * @param str2
	 *            string to compare. case sensitive comparision.
	 * @return true if strings are the same, false otherwise.
	 */
	public static boolean equalsIgnoreEmptyNull(String str1, String str2)
	{
		// "" and null are mapped to null before comparing. For example, (null, "") gives true,
		// while ("a", "") gives false.
		return (str1 == str2) || equals(toNullIfEmpty(str1), toNullIfEmpty(str2));
	}

	/**
	 * Compare the Strings, treating null and empty strings as equal. Case is
	 * not an issue for this method.
	 * 
	 * @param str1
	 *            string to compare. case insensitive comparision.
	 * @param str2
	 *            string to compare. case insensitive comparision.
	 * @return true if strings are the same, false otherwise.
	 */
	public static boolean equalsIgnoreCaseEmptyNull(String str1, String str2)
	{
		// Same as equalsIgnoreEmptyNull, but compared with equalsIgnoreCase: ("A", "a") and ("",
		// null) are both true.
		return (str1 == str2) || equalsIgnoreCase(toNullIfEmpty(str1), toNullIfEmpty(str2));
	}

	/**
	 * Returns null if the value is null or if the value is an empty string.
	 * Otherwise returns the original value.
	 * 
	 * @param value
	 * @return null or value.
	 */
	public static String toNullIfEmpty(String value)
	{
		return (value == null || value.length() == 0) ? null : value;
	}

	/**
	 * Returns "" if the value is null, else the value.
	 * 
	 * @param value
	 * @return "" or value.
	 */
	public static String toEmptyIfNull(String value)
	{
		return (value == null) ? "" : value;
	}

	/**
	 * 
	 * @return true - if null or empty string
	 */
	public static boolean isEmptyOrNull(String value)
	{
		// "".equals(value) avoids a second null check and is false for whitespace-only strings.
		return (value == null || "".equals(value));
	}
}
