/*
 * Two segment kinds: curve at ordinal 0 and line at ordinal 1.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum SegmentType
{
    curve,

    line
}
