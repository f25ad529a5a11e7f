/*
 * Forty-four shape style indexes: mixed and none come first, so shapeStyleN has ordinal N+1, e.g.
 * shapeStyle42 is ordinal 43.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum ShapeStyleIndex
{
    /**
     * Keep these two first; inserting a constant before shapeStyle1 shifts every numbered ordinal.
     */
    mixed,

    none,

    shapeStyle1,

    shapeStyle2,

    shapeStyle3,

    shapeStyle4,

    shapeStyle5,

    shapeStyle6,

    shapeStyle7,

    shapeStyle8,

    shapeStyle9,

    shapeStyle10,

    shapeStyle11,

    shapeStyle12,

    shapeStyle13,

    shapeStyle14,

    shapeStyle15,

    shapeStyle16,

    shapeStyle17,

    shapeStyle18,

    shapeStyle19,

    shapeStyle20,

    shapeStyle21,

    shapeStyle22,

    shapeStyle23,

    shapeStyle24,

    shapeStyle25,

    shapeStyle26,

    shapeStyle27,

    shapeStyle28,

    shapeStyle29,

    shapeStyle30,

    shapeStyle31,

    shapeStyle32,

    shapeStyle33,

    shapeStyle34,

    shapeStyle35,

    shapeStyle36,

    shapeStyle37,

    shapeStyle38,

    shapeStyle39,

    shapeStyle40,

    shapeStyle41,

    shapeStyle42
}
