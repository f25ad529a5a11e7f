package com.obvivio.spreadsheet.api.charts;

import com.obvivio.spreadsheet.api.expression.CompositeExpression;

/** Defines a list expression. */
public interface ListExpression extends CompositeExpression {}
