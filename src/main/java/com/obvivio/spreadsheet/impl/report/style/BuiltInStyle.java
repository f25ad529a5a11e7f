package com.obvivio.spreadsheet.impl.report.style;

/**
 * The built-in cell styles.  Each of these values represents a standard style.
 */
public enum BuiltInStyle {
  
  // Cell Styles
  normal,
  comma,
  currency,
  percent,
  comma0,
  currency0,
  hyperlink,
  followedHyperlink,
  note,
  warningText,
  title,
  heading1,
  heading2,
  heading3,
  heading4,
  input,
  output,
  calculation,
  checkCell,
  linkedCell,
  total,
  //
  // Good, Bad and Neutral
  good,
  bad,
  neutral,
  //
  // Themed Cell Styles: Accent 1-6, all in standard, 20%, 40%, and 60% flavors
  accent1,
  accent1_20,
  accent1_40,
  accent1_60,
  accent2,
  accent2_20,
  accent2_40,
  accent2_60,
  accent3,
  accent3_20,
  accent3_40,
  accent3_60,
  accent4,
  accent4_20,
  accent4_40,
  accent4_60,
  accent5,
  accent5_20,
  accent5_40,
  accent5_60,
  accent6,
  accent6_20,
  accent6_40,
  accent6_60,
  /**
   * Added after the accent group rather than with the other cell styles, so code relying on
   * ordinal order sees it last.
   */
  explanatoryText

}
