package com.obvivio.spreadsheet.impl.api.style;

import com.obvivio.spreadsheet.impl.report.style.Format;
import com.obvivio.spreadsheet.impl.util.CodeCoverageMarker;

/**
 * Factory for the style API wrapper objects.
 */
public class PackageFactory
{

  /**
   * The default constructor declared as private.
   */
  private PackageFactory()
  {
  }

  /**
   * Creates a package factory; requires a CodeCoverageMarker.
   *
   * @param codeCoverageMarker
   *          marker object; not otherwise used
   */
  @SuppressWarnings("unused")
  static PackageFactory createPackageFactory(
      CodeCoverageMarker codeCoverageMarker)
  {
    return new PackageFactory();
  }

  /**
   * Creates the format impl from the core format.
   *
   * @param format
   * @return FormatImpl
   */
  public static FormatImpl createFormat(
      Format format)
  {
    return new FormatImpl(format);
  }

}
