/*
 * Ten dash patterns a LineFormat line can take; solid has ordinal 0.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum LineDashStyle
{
    solid,

    dashDot,

    dot,

    lgDash,

    lgDashDot,

    lgDashDotDot,

    sysDash,

    sysDashDot,

    sysDashDotDot,

    sysDot
}
