/*
 * Unchecked exception signalling content loss; it carries only a wrapped cause.
 */
package com.obvivio.spreadsheet.api;

public class ContentLossException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public ContentLossException(Exception cause) {
    super(cause);
  }
}
