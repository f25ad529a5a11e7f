package com.obvivio.spreadsheet.api;

/** Object that represents a column of cells. */
public interface Column extends CellAggregate {}
