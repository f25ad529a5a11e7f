package com.obvivio.spreadsheet.impl.output.emitter.util;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.Locale;

/**
 * Provides access to package-private methods.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class PackageFactory
{
    
    /**
     * Holds only static helpers, so no instance is ever created.
     */
    private PackageFactory()
    {
    }
    
    /**
     * Gets a new <code>ValueFormat</code> object.
     *
     * @param pattern format for the value
     * @return the new <code>ValueFormat</code> object
     * @exception NumberFormatException if <code>pattern</code> does not correspond to
     * a recognized number or date format
     */
    public static ValueFormat createValueFormat(String pattern)
    {
        // A fresh instance is created per call, so the result shares no parse state with other
        // callers.
        ValueFormat vf = new ValueFormat();

        if (!vf.parse(pattern))
        {
            throw new NumberFormatException("Bad number format '" + pattern + "'");
        }

        return vf;
    }
    
    /**
     * Delegates to LocaleInfo so callers outside the package can reach the locale defaults.
     */
    public static String getDefaultDateFormat(Locale locale )
    {
        return LocaleInfo.getDefaultDateFormat( locale );
    }

    public static String getDefaultTimeFormat(Locale locale )
    {
        return LocaleInfo.getDefaultTimeFormat( locale );
    }

}
