package com.obvivio.spreadsheet.impl.report.style;

/**
 * Holds no state. Its constructor is package-private, so other packages obtain instances from
 * PackageFactory.
 */
public class UnderlineStyle
{
  
  UnderlineStyle()
  {
    // nothing to do
  }
}
