/*
 * Twenty-two shape kinds in alphabetical order, so shapeTypeMixed sits at ordinal 18 rather than
 * first.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum ShapeType
{
    autoShape,

    callout,

    canvas,

    chart,

    comment,

    diagram,

    embeddedOLEObject,

    formControl,

    freeForm,

    group,

    line,

    linkedOLEObject,

    linkedPicture,

    media,

    oleControlObject,

    picture,

    placeholder,

    scriptAnchor,

    shapeTypeMixed,

    table,

    textBox,

    textEffect
}
