/*
 * Seven soft edge presets: none at ordinal 0, so softEdgeN has ordinal N.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum SoftEdgeType
{
    none,

    softEdge1,

    softEdge2,

    softEdge3,

    softEdge4,

    softEdge5,

    softEdge6
}
