/*
 * Twenty-three line style indexes: mixed and none come first, so lineStyleN has ordinal N+1, e.g.
 * lineStyle21 is ordinal 22.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum LineStyleIndex
{
    mixed,

    none,

    lineStyle1,

    lineStyle2,

    lineStyle3,

    lineStyle4,

    lineStyle5,

    lineStyle6,

    lineStyle7,

    lineStyle8,

    lineStyle9,

    lineStyle10,

    lineStyle11,

    lineStyle12,

    lineStyle13,

    lineStyle14,

    lineStyle15,

    lineStyle16,

    lineStyle17,

    lineStyle18,

    lineStyle19,

    lineStyle20,

    lineStyle21
}
