/*
 * Exposes a piece of text as a plain String through its single getter.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public interface RichText
{
    String getText();
}
