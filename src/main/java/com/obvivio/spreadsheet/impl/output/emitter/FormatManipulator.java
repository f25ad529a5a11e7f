/*
 * Single-method callback that maps a CachedFormat to its replacement.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

abstract class FormatManipulator {
    abstract CachedFormat modify(CachedFormat format);
}
