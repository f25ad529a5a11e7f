package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Types of connectors (lines with optional arrow endpoints).
 */
public enum ConnectorType {
    /**
     * Bent connector 2.
     */
    bentConnector2,
    /**
     * Bent connector 3.
     */
    bentConnector3,
    /**
     * Bent connector 4.
     */
    bentConnector4,
    /**
     * Bent connector 5.
     */
    bentConnector5,
    /**
     * Curved connector 2.
     */
    curvedConnector2,
    /**
     * Curved connector 3.
     */
    curvedConnector3,
    /**
     * Curved connector 4.
     */
    curvedConnector4,
    /**
     * Curved connector 5.
     */
    curvedConnector5,
    /**
     * Straight connector 1.
     */
    straightConnector1,
    /**
     * Line.
     */
    line,
    /**
     * Line inverse.
     */
    lineInv,
}
