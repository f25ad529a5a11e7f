/*
 * Unchecked exception signalling insufficient space; it carries only a wrapped cause.
 */
package com.obvivio.spreadsheet.api;

public class NotEnoughSpaceException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public NotEnoughSpaceException(Exception cause) {
    super(cause);
  }
}
