package com.obvivio.spreadsheet.api;

/**
 * Interface implemented by objects that represent an aggregation of cell such as row and column of
 * cells.
 */
public interface CellAggregate {}
