package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.report.io.Constants;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;

import java.io.IOException;

/**
 * Writes one sheet-group part: a sheets list with one entry per child, each linked by relationship
 * ID to its own sheet or nested group part.
 */
public class SheetGroupWriter extends SubReportWriter {
  
  private final SheetGroup sheetGroup;
  
  SheetGroupWriter(SheetGroup sheetGroup, ReportWriter reportWriter) {
    super(reportWriter);
    this.sheetGroup = sheetGroup;
  }

  @Override
  public String getContentTypeDescription() {
    return "application/fartml.sheetGroup+xml"; 
  }
  
  @Override
  public void write(Context context, XmlWriter xmlWriter) throws IOException {
    // The root element and the namespace attributes must be written before any child element, so
    // these calls come first.
    xmlWriter.startDocument(Elements.sheetGroup);
  
    //
    // Root element namespace declarations for FartML main namespace and relationships namespace.
    //
    xmlWriter.writeAttribute( Attributes.xmlns, "http://schemas.example/fart/2010/main" );
    xmlWriter.writeAttribute( Attributes.xmlns_r, "http://schemas.example/fart/2010/relationships" );
  
    //
    // Add the individual root elements for the sheet group.
    //
    writeSheets(context, xmlWriter);

    xmlWriter.writeNewline();
  
    // SubReportWriter.write(Context) closes the context's XML writer again after this returns, so
    // this close is not the last one.
    xmlWriter.finishDocument();
  
    xmlWriter.close();
  }
  
  /**
   * Writes the spreadsheets inside of this sheet group.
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
  void writeSheets(Context context, XmlWriter xmlWriter) throws IOException {
    // The sheets element is written even when the group is empty, giving an empty list rather than
    // no element.
    xmlWriter.startElement(ReportConstants.Elements.sheets);
    xmlWriter.writeNewline();
    
    int count = this.sheetGroup.size();
    for (int index=0; index < count; ++index) {
      
      Elements elm;
      ReportContext objForID;
      String relationshipID;
      String sheetName;
      // Children are written in index order, which is the order they appear in the output; nested
      // groups recurse through a new SheetGroupWriter.
      if (this.sheetGroup.isGroup(index)) {
        elm = Elements.sheetGroup;
        xmlWriter.startElement(elm);
        SheetGroup childGroup = this.sheetGroup.getGroup(index);
        objForID = childGroup;
        sheetName = childGroup.getName();
        // The part name is built from the child's context id, which no other part shares.
        relationshipID = context.addRelatedWrite(new SheetGroupWriter(childGroup, this.getReportWriter()),
            Constants.RELATIONSHIP_SHEETGROUP, "sheetGroups/sheetGroup" + this.getReportWriter().getID(childGroup) + ".xml");
      } else {
        elm = Elements.sheet;
        xmlWriter.startElement(elm);
        Sheet sheet = this.sheetGroup.getItem(index);
        objForID = sheet;
        sheetName = sheet.getName();
        relationshipID = context.addRelatedWrite(new SheetWriter(sheet, this.getReportWriter()),
            Constants.RELATIONSHIP_SHEET, "sheets/sheet" + this.getReportWriter().getID(sheet) + ".xml");
      }
      xmlWriter.writeAttribute(Attributes.r_id, relationshipID);
      xmlWriter.writeAttribute(Attributes.name, sheetName);
      // The ID comes from the shared ReportWriter, so IDs stay consistent across every part
      // written for one report.
      int id = this.getReportWriter().getID(objForID);
      xmlWriter.writeAttribute(Attributes.reportContextID, id);
      xmlWriter.finishElement(elm);
      xmlWriter.writeNewline();
    }
        
    xmlWriter.finishElement(ReportConstants.Elements.sheets);
    xmlWriter.writeNewline();
  }
}
