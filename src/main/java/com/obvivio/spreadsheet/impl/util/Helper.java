package com.obvivio.spreadsheet.impl.util;

/**
 * Basic equals() functionality with null checks.
 */
public class Helper
{
	private Helper()
	{
	}

	/**
	 * Compare the objects.
	 * 
	 * @param obj1
	 *            Object to compare.
	 * @param obj2
	 *            Object to compare.
	 * @return return true if obj1 and obj2 satisfy the equals method with null
	 *         checks.
	 */
	public static boolean equals(Object obj1, Object obj2)
	{
		// The same reference, including both null, is equal; otherwise the result is
		// obj1.equals(obj2).
		if (obj1 == obj2)
			return (true);
		else if ((obj1 == null) || (obj2 == null))
			return (false);
		else
			return (obj1.equals(obj2));
	}
}
