package com.obvivio.spreadsheet.api.charts;

/** Defines a line series. */
public interface LineSeries extends Series {}
