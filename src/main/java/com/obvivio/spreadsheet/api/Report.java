package com.obvivio.spreadsheet.api;

import com.obvivio.spreadsheet.impl.api.PackageFactory;
import com.obvivio.spreadsheet.impl.util.CodeCoverageMarker;

import java.io.File;
import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/** A report. */
public interface Report extends BookGroup {
  /** Initializes this report as a default new report. */
  void initDefaultReport();

  /**
   * Gets a value indicating whether the report can be undone or not.
   *
   * @return true If the report can be undone.
   */
  boolean canUndo();

  /** Undoes last action. */
  void undo();

  /**
   * Gets a value indicating whether the report can be redone or not.
   *
   * @return true If the report can be redone.
   */
  boolean canRedo();

  /** Flushes undo. */
  void flushUndo();

  /** Redoes the last undone action. */
  void redo();

  /**
   * Gets a value indicating whether the report has changes that require to be saved.
   *
   * @return true if the report has changed and needs to be saved.
   */
  boolean needsSaved();

  /**
   * Saves the report at the given location.
   *
   * @param file The file where the report must be saved.
   * @throws IOException Thrown if an I/O error occurs.
   */
  void save(File file) throws IOException;

  /** Factory of report instances. */
  class Factory {
    /**
     * Private so that callers use the static creation methods on the class itself.
     */
    private Factory() {}

    /**
     * Package-private and the only way to get a Factory instance, since the constructor is
     * private; the marker argument is not read.
     */
    static Factory createFactory(CodeCoverageMarker marker) {
      return new Factory();
    }

    /**
     * Creates a new blank report.
     *
     * @return The created report.
     */
    public static Report createReport() {
      // Building the report is handed to the implementation package, so this API interface depends
      // on it.
      return PackageFactory.createReport();
    }

    /**
     * Opens a report from a file.
     *
     * @param src The source file from which the report is deserialized.
     * @return The report opened from the file.
     * @throws IOException Thrown if an I/O error occurs.
     * @throws XMLStreamException Thrown if file cannot be parsed as an XML file.
     */
    public static Report createReport(File src) throws IOException, XMLStreamException {
      // I/O and XML parsing errors pass through unchanged to the caller.
      return PackageFactory.createReport(src);
    }
  }
}
