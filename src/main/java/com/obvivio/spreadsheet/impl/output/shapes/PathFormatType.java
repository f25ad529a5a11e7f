/*
 * Eleven constants: after mixed and none, typeN has ordinal N+1.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum PathFormatType
{
    mixed,

    none,

    type1,

    type2,

    type3,

    type4,

    type5,

    type6,

    type7,

    type8,

    type9
}
