package com.obvivio.spreadsheet.impl.output.emitter;

/**
 * {@link FormatConditionType} is an enum that defines the available format condition
 * types.
 * 
 */
public enum FormatConditionType
{
	/**
	 * Default placeholder; no create method in FormatConditionImpl produces this type.
	 */
	none,		// No type has been defined.
	equal,
	notEqual,
	greater,
	greaterEqual,
	less,
	lessEqual,
	between,
	notBetween,
	textContains,
	textDoesNotContain,
	textBeginsWith,
	textEndsWith,
	timePeriod,
	blanks,		// There are no paramters for this condition.
	noBlanks,	// There are no paramters for this condition.
	errors,		// There are no paramters for this condition.
	noErrors,	// There are no paramters for this condition.
	unique,		// There are no paramters for this condition.
	duplicate,	// There are no paramters for this condition.
	/**
	 * The formula is passed as the single string parameter.
	 */
	formula,	// Left hand side parameter is a formula.
	/**
	 * Takes an AboveBelow value as its parameter.
	 */
	aboveBelow,
	/**
	 * N is paired with a boolean that says whether it is a percentage; it must not be negative.
	 */
	topN,		// A numeric value for n.
	bottomN,	// A numeric value for n.
	colorScale2,
	colorScale3,
	dataBar,
	iconSet3ArrowsColored,
	iconSet3ArrowsGray,
	iconSet3Flags,
	iconSet3TrafficLightsUnrimmed,
	iconSet3TrafficLightsRimmed,
	iconSet3Signs,
	iconSet3SymbolsCircled,
	iconSet3SymbolsUncircled,
	iconSet4ArrowsColored,
	iconSet4ArrowsGray,
	/**
	 * A four-icon set, although its name has no count in it.
	 */
	iconSetRedToBlack,
	iconSet4Ratings,
	iconSet4TrafficLights,
	iconSet5ArrowsColored,
	iconSet5ArrowsGray,
	iconSet5Ratings,
	iconSet5Quarters
}
