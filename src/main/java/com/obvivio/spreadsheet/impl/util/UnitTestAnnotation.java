package com.obvivio.spreadsheet.impl.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Optional annotation through which a class indicates how the unit tests
 * should treat it.
 * 
 * <p>See also {@link CodeCoverageMarker}.
 */

@Retention(RetentionPolicy.RUNTIME)
public	@interface UnitTestAnnotation
{
	/**
	 * Set to true to exclude the class from the public class test.
	 */
	public	boolean	excludePublicClassTest()	default false;

	/**
	 * Set to true to exclude the private inner classes of the class
	 * from the test.
	 */
	public boolean	excludePrivateInnerClassTest()	default false;

	/**
	 * The expected code coverage percentage for the class.
	 */
	public int		codeCoveragePercentage() default 95;

	/**
	 * Set to true to exclude the class from the API test.
	 */
	public	boolean	excludeAPITest()		default false;
}
