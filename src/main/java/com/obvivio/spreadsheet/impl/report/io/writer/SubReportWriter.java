package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.IOException;

/**
 * Base for the writers of a report's sub-parts; they share one ReportWriter for IDs and always
 * write on request without flushing.
 */
@UnitTestAnnotation(codeCoveragePercentage = 89)
public abstract class SubReportWriter implements Writer {
  
  private final ReportWriter reportWriter;
  
  SubReportWriter(ReportWriter reportWriter) {
    // A null argument means this object is itself the ReportWriter; the cast throws
    // ClassCastException if a subclass that is not one passes null.
    this.reportWriter = (reportWriter == null) ? (ReportWriter) this : reportWriter;
  }
  
  ReportWriter getReportWriter() {
    return this.reportWriter;
  }

  @Override
  public void flush(Context context, boolean finished) throws IOException {
    // Nothing is needed here.
  }

  @Override
  public boolean needsFlush(Context context) {
    return false;
  }

  @Override
  public boolean needsWrite(Context context) {
    return true;
  }
  
  @Override
  public final void write(Context context) throws IOException {
    // The final write hands the context's XML writer to the subclass and closes it afterwards, so
    // subclasses need not close it.
    write(context, context.getXmlWriter());
    
    context.getXmlWriter().close();
  }
  
  /**
   * Specific to <code>SubReportWriter</code> instances, this method is called to write the output
   * to an <code>XmlWriter</code>.
   * 
   * @param context
   * The context in which the output is being written.
   * 
   * @param xmlWriter
   * The XML writer to use.
   * 
   * @throws IOException
   * An I/O error occurred.
   */
  abstract void write(Context context, XmlWriter xmlWriter) throws IOException;
}
