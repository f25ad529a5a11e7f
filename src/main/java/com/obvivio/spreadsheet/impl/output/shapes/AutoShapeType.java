package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Types of auto shapes.
 */
public enum AutoShapeType {

    /**
     * Callout with accent bar
     */
    accentBorderCallout1,
    /**
     * Callout with accent bar
     */
    accentBorderCallout2,
    /**
     * Callout with accent bar
     */
    accentBorderCallout3,
    /**
     * Callout with accent bar and no border
     */
    accentCallout1,
    /**
     * Callout with accent bar and no border
     */
    accentCallout2,
    /**
     * Callout with accent bar and no border
     */
    accentCallout3,
    /**
     * Backward or previous button
     */
    actionButtonBackPrevious,
    /**
     * Beginning button
     */
    actionButtonBeginning,
    /**
     * Blank button
     */
    actionButtonBlank,
    /**
     * Document button
     */
    actionButtonDocument,
    /**
     * End button
     */
    actionButtonEnd,
    /**
     * Forward or next button
     */
    actionButtonForwardNext,
    /**
     * Help button
     */
    actionButtonHelp,
    /**
     * Home button
     */
    actionButtonHome,
    /**
     * Information button
     */
    actionButtonInformation,
    /**
     * Movie button
     */
    actionButtonMovie,
    /**
     * Return button
     */
    actionButtonReturn,
    /**
     * Sound button
     */
    actionButtonSound,
    /**
     * Arc
     */
    arc,
    /**
     * Bent arrow
     */
    bentArrow,
    /**
     * Bent up arrow
     */
    bentUpArrow,
    /**
     * Bevel
     */
    bevel,
    /**
     * Block arc
     */
    blockArc,
    /**
     * Callout without accent bar
     */
    borderCallout1,
    /**
     * Callout without accent bar
     */
    borderCallout2,
    /**
     * Callout without accent bar
     */
    borderCallout3,
    /**
     * Curly braces; double-sided
     */
    bracePair,
    /**
     * Brackets; double-sided
     */
    bracketPair,
    /**
     * No border callout
     */
    callout1,
    /**
     * No border callout
     */
    callout2,
    /**
     * No border callout
     */
    callout3,
    /**
     * Can shape
     */
    can,
    /**
     * Plus drawing symbol
     */
    chartPlus,
    /**
     * Star drawing symbol
     */
    chartStar,
    /**
     * X drawing symbol
     */
    chartX,
    /**
     * Chevron
     */
    chevron,
    /**
     * Chord
     */
    chord,
    /**
     * Circular-arrow
     */
    circularArrow,
    /**
     * Cloud
     */
    cloud,
    /**
     * Cloud callout
     */
    cloudCallout,
    /**
     * Corner cut
     */
    corner,
    /**
     * Table header cell with diagonal bottom edge
     */
    cornerTabs,
    /**
     * Cube
     */
    cube,
    /**
     * Curved arrow
     */
    curvedDownArrow,
    /**
     * Curved arrow
     */
    curvedLeftArrow,
    /**
     * Curved arrow
     */
    curvedRightArrow,
    /**
     * Curved arrow
     */
    curvedUpArrow,
    /**
     * Decagon
     */
    decagon,
    /**
     * Diagonal stripe
     */
    diagStripe,
    /**
     * Diamond
     */
    diamond,
    /**
     * Dodecagon
     */
    dodecagon,
    /**
     * Concentric shapes are displayed as a solid figure
     */
    donut,
    /**
     * Double wave
     */
    doubleWave,
    /**
     * Downwards arrow
     */
    downArrow,
    /**
     * Downwards arrow callout
     */
    downArrowCallout,
    /**
     * Ellipse
     */
    ellipse,
    /**
     * Ellipse ribbon
     */
    ellipseRibbon,
    /**
     * Ellipse ribbon 2
     */
    ellipseRibbon2,
    /**
     * Flowchart alternate process
     */
    flowChartAlternateProcess,
    /**
     * Flowchart collate
     */
    flowChartCollate,
    /**
     * Flowchart connector
     */
    flowChartConnector,
    /**
     * Flowchart decision
     */
    flowChartDecision,
    /**
     * Flowchart delay
     */
    flowChartDelay,
    /**
     * Flowchart display
     */
    flowChartDisplay,
    /**
     * Flowchart document
     */
    flowChartDocument,
    /**
     * Flowchart extract
     */
    flowChartExtract,
    /**
     * Flowchart data
     */
    flowChartInputOutput,
    /**
     * Flowchart internal storage
     */
    flowChartInternalStorage,
    /**
     * Flowchart magnetic disk
     */
    flowChartMagneticDisk,
    /**
     * Flowchart magnetic drum
     */
    flowChartMagneticDrum,
    /**
     * Flowchart magnetic tape
     */
    flowChartMagneticTape,
    /**
     * Flowchart manual input
     */
    flowChartManualInput,
    /**
     * Flowchart manual operation
     */
    flowChartManualOperation,
    /**
     * Flowchart merge
     */
    flowChartMerge,
    /**
     * Flowchart multi-document
     */
    flowChartMultidocument,
    /**
     * Flowchart offline storage
     */
    flowChartOfflineStorage,
    /**
     * Flowchart off-page connector
     */
    flowChartOffpageConnector,
    /**
     * Flowchart online storage
     */
    flowChartOnlineStorage,
    /**
     * Flowchart or
     */
    flowChartOr,
    /**
     * Flowchart predefined process
     */
    flowChartPredefinedProcess,
    /**
     * Flowchart preparation
     */
    flowChartPreparation,
    /**
     * Flowchart process
     */
    flowChartProcess,
    /**
     * Flowchart punched card
     */
    flowChartPunchedCard,
    /**
     * Flowchart punched tape
     */
    flowChartPunchedTape,
    /**
     * Flowchart sort
     */
    flowChartSort,
    /**
     * Flowchart summing junction
     */
    flowChartSummingJunction,
    /**
     * Flowchart terminator
     */
    flowChartTerminator,
    /**
     * Folded corner
     */
    foldedCorner,
    /**
     * Frame shape
     */
    frame,
    /**
     * Funnel shape
     */
    funnel,
    /**
     * Gear 6 shape
     */
    gear6,
    /**
     * Gear 9 shape
     */
    gear9,
    /**
     * Half frame
     */
    halfFrame,
    /**
     * Heart shape
     */
    heart,
    /**
     * Heptagon shape
     */
    heptagon,
    /**
     * Hexagon
     */
    hexagon,
    /**
     * Home plate
     */
    homePlate,
    /**
     * Horizontal scroll
     */
    horizontalScroll,
    /**
     * Explosion shape 1
     */
    irregularSeal1,
    /**
     * Explosion shape 2
     */
    irregularSeal2,
    /**
     * Left arrow
     */
    leftArrow,
    /**
     * Left arrow callout
     */
    leftArrowCallout,
    /**
     * Left brace
     */
    leftBrace,
    /**
     * Left bracket
     */
    leftBracket,
    /**
     * Left circular arrow
     */
    leftCircularArrow,
    /**
     * Left right arrow
     */
    leftRightArrow,
    /**
     * Left right arrow callout
     */
    leftRightArrowCallout,
    /**
     * Left right circular arrow
     */
    leftRightCircularArrow,
    /**
     * Left right ribbon
     */
    leftRightRibbon,
    /**
     * Left right up arrow
     */
    leftRightUpArrow,
    /**
     * Left up arrow
     */
    leftUpArrow,
    /**
     * Lightning bolt
     */
    lightningBolt,
    /**
     * Divide symbol
     */
    mathDivide,
    /**
     * Equal symbol
     */
    mathEqual,
    /**
     * Minus symbol
     */
    mathMinus,
    /**
     * Multiply symbol
     */
    mathMultiply,
    /**
     * Not equal symbol
     */
    mathNotEqual,
    /**
     * Plus symbol
     */
    mathPlus,
    /**
     * Moon shape
     */
    moon,
    /**
     * Non-isosceles trapezoid
     */
    nonIsoscelesTrapezoid,
    /**
     * No symbol shape
     */
    noSmoking,
    /**
     * Notched right arrow shape
     */
    notchedRightArrow,
    /**
     * Octagon shape
     */
    octagon,
    /**
     * Parallelogram shape
     */
    parallelogram,
    /**
     * Pentagon shape
     */
    pentagon,
    /**
     * Pie shape
     */
    pie,
    /**
     * Pie wedge
     */
    pieWedge,
    /**
     * Plaque
     */
    plaque,
    /**
     * Plaque tabs
     */
    plaqueTabs,
    /**
     * Plus symbol
     */
    plus,
    /**
     * Quad arrows
     */
    quadArrow,
    /**
     * Quad arrows callout
     */
    quadArrowCallout,
    /**
     * Rectangle shape
     */
    rect,
    /**
     * Ribbon with fold
     */
    ribbon,
    /**
     * Ribbon without fold
     */
    ribbon2,
    /**
     * Right arrow shape
     */
    rightArrow,
    /**
     * Right arrow callout shape
     */
    rightArrowCallout,
    /**
     * Right brace
     */
    rightBrace,
    /**
     * Right bracket
     */
    rightBracket,
    /**
     * Round rectangle with single rounded corner
     */
    round1Rect,
    /**
     * Round rectangle with diagonal corners rounded
     */
    round2DiagRect,
    /**
     * Round rectangle with top corners rounded
     */
    round2SameRect,
    /**
     * Round rectangle
     */
    roundRect,
    /**
     * Right triangle
     */
    rtTriangle,
    /**
     * Smiley face
     */
    smileyFace,
    /**
     * Rectangle with a single snipped corner
     */
    snip1Rect,
    /**
     * Rectangle with snipped corners on the diagonal
     */
    snip2DiagRect,
    /**
     * Rectangle with the two corners on the top edge snipped
     */
    snip2SameRect,
    /**
     * Rectangle with one snipped and one rounded corner
     */
    snipRoundRect,
    /**
     * Square tabs
     */
    squareTabs,
    /**
     * 10 point star
     */
    star10,
    /**
     * 12 point star
     */
    star12,
    /**
     * 16 point star
     */
    star16,
    /**
     * 24 point star
     */
    star24,
    /**
     * 32 point star
     */
    star32,
    /**
     * 4 point star
     */
    star4,
    /**
     * 5 point star
     */
    star5,
    /**
     * 6 point star
     */
    star6,
    /**
     * 7 point star
     */
    star7,
    /**
     * 8 point star
     */
    star8,
    /**
     * Striped right arrow
     */
    stripedRightArrow,
    /**
     * Sun shape
     */
    sun,
    /**
     * Swoosh arrow
     */
    swooshArrow,
    /**
     * Teardrop
     */
    teardrop,
    /**
     * Trapezoid
     */
    trapezoid,
    /**
     * Triangle
     */
    triangle,
    /**
     * Arrow pointing up
     */
    upArrow,
    /**
     * Arrow pointing up in a callout
     */
    upArrowCallout,
    /**
     * Up and down arrow
     */
    upDownArrow,
    /**
     * Arrows pointing up and down in a callout
     */
    upDownArrowCallout,
    /**
     * U-Turn arrow shape
     */
    uturnArrow,
    /**
     * Vertical scroll
     */
    verticalScroll,
    /**
     * Wave
     */
    wave,
    /**
     * Wedge Ellipse Callout
     */
    wedgeEllipseCallout,
    /**
     * Wedge Rectangular Callout
     */
    wedgeRectCallout,
    /**
     * Wedge Rounded Rectangular Callout
     */
    wedgeRoundRectCallout,
}
