package com.obvivio.spreadsheet.impl.util;

/**
 * Marker interface to have the unit test force the class to be included in the
 * method coverage test.
 * 
 * <p>See the definition of {@link UnitTestAnnotation} for an annotation that
 * controls the unit tests for a class.
 */
public interface CodeCoverageMarker
{
}
