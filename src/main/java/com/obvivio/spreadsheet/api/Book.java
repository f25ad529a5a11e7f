package com.obvivio.spreadsheet.api;

/** A collection of sheets. */
public interface Book extends SheetGroup {}
