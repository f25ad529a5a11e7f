package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Values for the ZOrder property. 
 * 
 */
public enum ZOrderCmd {
    /** Bring to front. */
    bringToFront,

    /** Send to back. */
    sendToBack,

    /** Bring forward in the z-order. */
    bringForward,

    /** Send backwards in the z-order. */
    sendBackward,

    /** Bring in front of text. */
    bringInFrontOfText,

    /** Send behind text. */
    sendBehindText;
}
