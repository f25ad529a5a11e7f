package com.obvivio.spreadsheet.api;

/** Object that represents a row of cells. */
public interface Row extends CellAggregate {}
