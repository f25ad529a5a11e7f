/*
 * Declares a line's fill, shadow, width, compound, dash, cap and join styles, and its begin and
 * end arrowheads; each arrowhead is set as one type-length-width triple but read back through
 * three separate getters.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public abstract interface LineFormat
{
    Fill getFill();

    Shadow getShadow();

    void setWidth(double width);

    void setCompoundType(LineStyleType compoundType);

    void setDashType(LineDashStyle dType);

    void setCapType(CapType cType);

    void setJoinType(LineJoinStyle jType);

    void setBeginArrow(ArrowheadStyleType type, ArrowheadLengthType length, ArrowheadWidthType width);

    void setEndArrow(ArrowheadStyleType type, ArrowheadLengthType length, ArrowheadWidthType width);

    ArrowheadStyleType getBeginArrowType();

    ArrowheadLengthType getBeginArrowLength();

    ArrowheadWidthType getBeginArrowWidth();

    ArrowheadStyleType getEndArrowType();

    ArrowheadLengthType getEndArrowLength();

    ArrowheadWidthType getEndArrowWidth();

    CapType getCapType();

    LineStyleType getLineStyleType();

    LineDashStyle getDashStyle();

    LineJoinStyle getJoinStyle();

    /**
     * Boxed Double, so it can carry null, unlike the primitive setWidth argument.
     */
    Double getWidth();
}
