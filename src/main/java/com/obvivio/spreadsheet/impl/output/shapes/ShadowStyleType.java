/*
 * Three shadow styles: mixed first, then innerShadow and outerShadow.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum ShadowStyleType
{
    mixed,

    innerShadow,

    outerShadow
}
