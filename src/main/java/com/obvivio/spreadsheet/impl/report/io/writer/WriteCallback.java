package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.writer.DocumentWriter;

import java.io.IOException;

/**
 * This interface provides a way to verify that a <code>DocumentWriter</code> has been created correctly.
 */
public interface WriteCallback {
  
  /**
   * Verifies whether the provided <code>DocumentWriter</code> is configured correctly.
   * 
   * @param writer
   * The <code>DocumentWriter</code> to verify.
   * 
   * @throws IOException
   * An I/O error occurred.
   */
  void validateWriter(DocumentWriter writer) throws IOException;


}
