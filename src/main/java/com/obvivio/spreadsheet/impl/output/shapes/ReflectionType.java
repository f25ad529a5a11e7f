/*
 * Ten reflection presets: none, then tight, half and full, repeated with the suffixes 4 and 8.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum ReflectionType
{
    none,

    tight,

    half,

    full,

    tight4,

    half4,

    full4,

    tight8,

    half8,

    full8
}
