package com.obvivio.spreadsheet.impl.report.style;

/**
 * An enumeration of the border styles.
 */
public enum BorderStyle {
  /**
   * none is an explicit value and differs from a null style, which means the style is unset and
   * may be inherited.
   */
  none,  // no border
  thin,
	medium,
	dashed,
	dotted,
	thick,
	doubleLine,
	hair,
	mediumDashed,
	dashDot,
	mediumDashDot,
	dashDotDot,
	mediumDashDotDot,
	slantDashDot
}
