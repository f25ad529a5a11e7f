package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.report.design.DataRange;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.io.Constants;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;

import java.io.IOException;
import java.util.List;

/**
 * Writes one sheet part: the root data range, then a ranges list naming every data range with its
 * row and column parents.
 */
public class SheetWriter extends SubReportWriter {
  
  private final Sheet sheet;
  
  SheetWriter(Sheet sheet, ReportWriter reportWriter) {
    super(reportWriter);
    this.sheet = sheet;
  }

  @Override
  public String getContentTypeDescription() {
    return "application/fartml.sheet+xml"; 
  }
  
  @Override
  public void write(Context context, XmlWriter xmlWriter) throws IOException {
    xmlWriter.startDocument(Elements.sheet);
  
    //
    // Root element namespace declarations for FartML main namespace and relationships namespace.
    //
    xmlWriter.writeAttribute( Attributes.xmlns, "http://schemas.example/fart/2010/main" );
    xmlWriter.writeAttribute( Attributes.xmlns_r, "http://schemas.example/fart/2010/relationships" );
  
    xmlWriter.writeNewline();
   
    // Checked only when assertions are enabled; the constructor accepts null.
    assert sheet != null;
    
    //
    // Add the individual root elements for the sheet in question.
    //
    writeRootRange(context, xmlWriter);
    
    List<DataRange> dataRanges = sheet.getAllDataRanges();
    // With no data ranges the ranges element is left out entirely, unlike the always-present
    // sheets element of a group.
    if (!dataRanges.isEmpty()) {
      xmlWriter.startElement(ReportConstants.Elements.ranges);
      xmlWriter.writeNewline();
      
      for (DataRange range : dataRanges) {
        xmlWriter.startElement(ReportConstants.Elements.range);
        
        // Each range gets its own part under ranges/, named from its context id.
        String relationshipID = context.addRelatedWrite(new DataRangeWriter(range, this.getReportWriter()),
        		Constants.RELATIONSHIP_RANGE, "ranges/range" + this.getReportWriter().getID(range) + ".xml");
        
        xmlWriter.writeAttribute(Attributes.r_id, relationshipID);
        xmlWriter.writeAttribute(Attributes.name, range.getName());
        
        int id = this.getReportWriter().getID(range);
        xmlWriter.writeAttribute(Attributes.reportContextID, id);
        
        // Parent IDs come from the same shared ReportWriter, so they match the reportContextID
        // written for the parent range.
        int rowParentID = this.getReportWriter().getID(range.getParent(Direction.row));
        int colParentID = this.getReportWriter().getID(range.getParent(Direction.column));
        xmlWriter.writeAttribute(Attributes.rowParent, rowParentID);
        xmlWriter.writeAttribute(Attributes.columnParent, colParentID);
  
        
        xmlWriter.finishElement(ReportConstants.Elements.range);
        xmlWriter.writeNewline();
      }
      
      xmlWriter.finishElement(ReportConstants.Elements.ranges);
      xmlWriter.writeNewline();
    }

    xmlWriter.finishDocument();
  }
  
  
  /**
   * Writes the root range of the sheet.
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
  private void writeRootRange(Context context, XmlWriter xmlWriter) throws IOException {
    xmlWriter.startElement(ReportConstants.Elements.rootRange);
    
    DataRange range = this.sheet.getDataRange();
    
    // The root range is also written as its own part, named from its context id like the other
    // ranges.
    String relationshipID = context.addRelatedWrite(
        new DataRangeWriter(range, this.getReportWriter()),
        Constants.RELATIONSHIP_RANGE, "ranges/range" + this.getReportWriter().getID(range) + ".xml");
    
    xmlWriter.writeAttribute(Attributes.r_id, relationshipID);
    xmlWriter.writeAttribute(Attributes.name, range.getName());
    
    int id = this.getReportWriter().getID(range);
    xmlWriter.writeAttribute(Attributes.reportContextID, id);
    
    // The size is written so that the reader can bring its new, default-sized sheet to it.
    xmlWriter.writeAttribute(Attributes.height, this.sheet.getLength(Direction.row));
    xmlWriter.writeAttribute(Attributes.width, this.sheet.getLength(Direction.column));
    
    xmlWriter.finishElement(ReportConstants.Elements.rootRange);
    xmlWriter.writeNewline();
  }
}
