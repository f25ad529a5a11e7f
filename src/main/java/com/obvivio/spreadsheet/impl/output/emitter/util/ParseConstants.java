package com.obvivio.spreadsheet.impl.output.emitter.util;

/**
 * Defines the constants that affect the parsing of the string representing a value.
 */
interface ParseConstants
{

    // Parse modes.

    int eParseModeUser = 0x00001;

    /**
     * Internal modes sit in the high byte, so they never overlap the user mode in the low byte.
     */
    int eParseModeAPI = 0x00100;

    int eParseModeInit = 0x00200;

    int eParseModeFile = 0x00300;
    
    // Bit masks for the parse type.

    int eParseTypeExternal = 0x0000ff;
    
    /**
     * Masks the high byte, which holds the API, init and file modes.
     */
    int eParseTypeInternal = 0x00ff00;
    
}
