/*
 * Creates conditional-format rules for a single cell range by passing validated arguments to
 * static factory methods on FormatConditionImpl. Each public method follows the same three steps:
 * it rejects null object arguments through ArgumentCheck, records the call through APILogger
 * inside an assert, and then calls the matching factory with the stored range. Comparison, text,
 * period, blank, error, uniqueness, formula, average and top/bottom rules return the
 * FormatCondition the factory builds. Color scales, data bars and icon sets return nothing. For
 * the data bar and every icon set, the caller's showValue flag is inverted before it reaches the
 * factory.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.AboveBelow;
import com.obvivio.spreadsheet.impl.output.ColorScaleCriterion;
import com.obvivio.spreadsheet.impl.output.DataBarCriterion;
import com.obvivio.spreadsheet.impl.output.FormatCondition;
import com.obvivio.spreadsheet.impl.output.FormatConditions;
import com.obvivio.spreadsheet.impl.output.IconSetCriterion;
import com.obvivio.spreadsheet.impl.output.TimePeriods;
import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * The class is package-private, so only code in the emitter package can create it. Outside callers
 * reach it through the FormatConditions interface.
 */
class FormatConditionsImpl implements FormatConditions {

  /**
   * Every condition built by this object is tied to this one range, and the field is final, so it
   * cannot be pointed at another range later. The wildcard type means any CellCollectionImpl can
   * be used.
   */
  private final CellCollectionImpl<?> range;

  /**
   * Stores the range as given, without a null check. A null range would only be noticed by a
   * factory method when a condition is added.
   */
  FormatConditionsImpl(CellCollectionImpl<?> range) {
    super();
    this.range = range;
  }

  /**
   * Template for the value comparisons that follow: the formula text goes unchanged to the factory
   * together with the range. Only null is rejected here, so an empty or malformed formula reaches
   * FormatConditionImpl as it is.
   */
  public FormatCondition addValueIsEqual(String formula) {
    // The argument check runs before the logging assert, so a null formula fails before anything
    // is logged.
    ArgumentCheck.checkNotNull("formula", formula);
    // Because the logging call is the assert expression, it runs only when assertions are enabled
    // (for example with -ea). When they are disabled the call is never evaluated and costs
    // nothing.
    assert APILogger.logMethod(this, "addValueIsEqual", formula);
    // The returned object is whatever createEqual builds. This class keeps no reference to it, so
    // any further setup goes through the caller's copy.
    return FormatConditionImpl.createEqual(range, formula);
  }
  
  public FormatCondition addValueIsNotEqual(String formula) {
    ArgumentCheck.checkNotNull("formula", formula);
    assert APILogger.logMethod(this, "addValueIsNotEqual", formula);
    return FormatConditionImpl.createNotEqual(range, formula);
  }
  
  /**
   * The factory name is shortened from the method name (Greater rather than IsGreater). The same
   * pattern holds for the other comparison methods, so when adding a rule, match the method to its
   * factory by name.
   */
  public FormatCondition addValueIsGreater(String formula) {
    ArgumentCheck.checkNotNull("formula", formula);
    assert APILogger.logMethod(this, "addValueIsGreater", formula);
    return FormatConditionImpl.createGreater(range, formula);
  }
  
  /**
   * Maps to createGreaterEqual. Only the words OrEqual are dropped from the factory name.
   */
  public FormatCondition addValueIsGreaterOrEqual(String formula) {
    ArgumentCheck.checkNotNull("formula", formula);
    assert APILogger.logMethod(this, "addValueIsGreaterOrEqual", formula);
    return FormatConditionImpl.createGreaterEqual(range, formula);
  }
  
  public FormatCondition addValueIsLess(String formula) {
    ArgumentCheck.checkNotNull("formula", formula);
    assert APILogger.logMethod(this, "addValueIsLess", formula);
    return FormatConditionImpl.createLess(range, formula);
  }
  
  /**
   * Same shape as addValueIsLess, but routed to createLessEqual.
   */
  public FormatCondition addValueIsLessOrEqual(String formula) {
    ArgumentCheck.checkNotNull("formula", formula);
    assert APILogger.logMethod(this, "addValueIsLessOrEqual", formula);
    return FormatConditionImpl.createLessEqual(range, formula);
  }
  
  /**
   * Both bounds are checked in parameter order. If both are null, the error names formula1,
   * because the first check throws before the second runs.
   */
  public FormatCondition addValueIsBetween(String formula1, String formula2) {
    ArgumentCheck.checkNotNull("formula1", formula1);
    ArgumentCheck.checkNotNull("formula2", formula2);
    assert APILogger.logMethod(this, "addValueIsBetween", formula1, formula2);
    return FormatConditionImpl.createBetween(range, formula1, formula2);
  }
  
  /**
   * Mirrors addValueIsBetween, including the order of checks, but calls createNotBetween.
   */
  public FormatCondition addValueIsNotBetween(String formula1, String formula2) {
    ArgumentCheck.checkNotNull("formula1", formula1);
    ArgumentCheck.checkNotNull("formula2", formula2);
    assert APILogger.logMethod(this, "addValueIsNotBetween", formula1, formula2);
    return FormatConditionImpl.createNotBetween(range, formula1, formula2);
  }
  
  /**
   * Only null is rejected, so an empty string is accepted and passed to createTextContains.
   */
  public FormatCondition addTextContaining(String value) {
    ArgumentCheck.checkNotNull("value", value);
    assert APILogger.logMethod(this, "addTextContaining", value);
    return FormatConditionImpl.createTextContains(range, value);
  }
  
  /**
   * Uses the same single null check as addTextContaining and calls the negated factory.
   */
  public FormatCondition addTextNotContaining(String value) {
    ArgumentCheck.checkNotNull("value", value);
    assert APILogger.logMethod(this, "addTextNotContaining", value);
    return FormatConditionImpl.createTextNotContains(range, value);
  }
  
  /**
   * The public name says StartsWith, but the factory it calls is createTextBeginsWith. When
   * searching for the implementation, look up the factory name.
   */
  public FormatCondition addTextStartsWith(String value) {
    ArgumentCheck.checkNotNull("value", value);
    assert APILogger.logMethod(this, "addTextStartsWith", value);
    return FormatConditionImpl.createTextBeginsWith(range, value);
  }
  
  /**
   * Calls createTextEndsWith with the value unchanged.
   */
  public FormatCondition addTextEndsWith(String value) {
    ArgumentCheck.checkNotNull("value", value);
    assert APILogger.logMethod(this, "addTextEndsWith", value);
    return FormatConditionImpl.createTextEndsWith(range, value);
  }
  
  /**
   * The period is an enum value. Only null is rejected here, and any constant of TimePeriods is
   * forwarded.
   */
  public FormatCondition addTimePeriod(TimePeriods period) {
    ArgumentCheck.checkNotNull("period", period);
    assert APILogger.logMethod(this, "addTimePeriod", period);
    return FormatConditionImpl.createTimePeriod(range, period);
  }
  
  /**
   * Takes no arguments, so there is nothing to check. The method only logs and delegates.
   */
  public FormatCondition addBlanks() {
    assert APILogger.logMethod(this, "addBlanks");
    return FormatConditionImpl.createBlanks(range);
  }
  
  /**
   * Counterpart of addBlanks, with the same shape and no checks.
   */
  public FormatCondition addNoBlanks() {
    assert APILogger.logMethod(this, "addNoBlanks");
    return FormatConditionImpl.createNoBlanks(range);
  }
  
  /**
   * Takes no arguments and therefore has no checks. It builds the error-cell rule through
   * createErrors.
   */
  public FormatCondition addErrors() 
  { 
    assert APILogger.logMethod(this, "addErrors");
    return FormatConditionImpl.createErrors(range); 
  }
  
  public FormatCondition addNoErrors() 
  { 
    assert APILogger.logMethod(this, "addNoErrors");
    return FormatConditionImpl.createNoErrors(range); 
  }
  
  /**
   * Calls createUnique with only the range, so all comparison logic is left to the factory.
   */
  public FormatCondition addUniqueValues() {
    assert APILogger.logMethod(this, "addUniqueValues");
    return FormatConditionImpl.createUnique(range);
  }
  
  /**
   * Calls createDuplicate with only the range.
   */
  public FormatCondition addDuplicateValues() {
    assert APILogger.logMethod(this, "addDuplicateValues");
    return FormatConditionImpl.createDuplicate(range);
  }
  
  /**
   * The formula is a free-form condition, forwarded as text. Only null is rejected here.
   */
  public FormatCondition addFormula(String formula) {
    ArgumentCheck.checkNotNull("formula", formula);
    assert APILogger.logMethod(this, "addFormula", formula);
    return FormatConditionImpl.createFormula(range, formula);
  }
  
  /**
   * The comparison enum picks the side of the average. A null value is rejected, and any non-null
   * constant is passed through.
   */
  public FormatCondition addAboveOrBelowAverage(AboveBelow comparison) {
    ArgumentCheck.checkNotNull("comparison", comparison);
    assert APILogger.logMethod(this, "addAboveOrBelowAverage", comparison);
    return FormatConditionImpl.createAboveBelowAverage(range, comparison);
  }
  
  /**
   * n is a primitive and is not range-checked. Zero, negative or very large values reach
   * createTopN unchanged, for example addTopN(-5, true) forwards -5 and true. The percentage flag
   * is also passed through as given.
   */
  public FormatCondition addTopN(int n, boolean percentage) {
    assert APILogger.logMethod(this, "addTopN", n, percentage);
    return FormatConditionImpl.createTopN(range, n, percentage);
  }
  
  /**
   * Same handling as addTopN: n and percentage go to createBottomN without any bounds check.
   */
  public FormatCondition addBottomN(int n, boolean percentage) {
    assert APILogger.logMethod(this, "addBottomN", n, percentage);
    return FormatConditionImpl.createBottomN(range, n, percentage);
  }
  
  /**
   * Returns void, so the factory's result, if any, is dropped. Callers cannot adjust a color scale
   * after adding it. Both criteria must be non-null.
   */
  public void addColorScale2(ColorScaleCriterion criterion1, ColorScaleCriterion criterion2) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    assert APILogger.logMethod(this, "addColorScale2", criterion1, criterion2);
    FormatConditionImpl.createColorScale2(range, criterion1, criterion2);
  }
  
  /**
   * Three criteria are checked in order, criterion1 first, and forwarded in the same positions to
   * createColorScale3.
   */
  public void addColorScale3(ColorScaleCriterion criterion1, ColorScaleCriterion criterion2, ColorScaleCriterion criterion3) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    assert APILogger.logMethod(this, "addColorScale3", criterion1, criterion2, criterion3);
    FormatConditionImpl.createColorScale3(range, criterion1, criterion2, criterion3);
  }
  
  /**
   * Like the other data bar and icon set methods, this returns void and takes a showValue flag
   * that the factory receives inverted.
   */
  public void addDataBar(Color barColor, boolean showValue, DataBarCriterion shortest, DataBarCriterion longest) {
    ArgumentCheck.checkNotNull("barColor", barColor);
    ArgumentCheck.checkNotNull("shortest", shortest);
    ArgumentCheck.checkNotNull("longest", longest);
    // showValue is a primitive and cannot be null, so only barColor and the two length criteria
    // need checking.
    assert APILogger.logMethod(this, "addDataBar", barColor, showValue, shortest, longest);
    // The factory receives !showValue. For example, showValue=true sends false and showValue=false
    // sends true. Anyone changing either side must keep this inversion in step.
    FormatConditionImpl.createDataBar(range, barColor, !showValue, shortest, longest);
  }
  
  /**
   * Starts the icon set methods. Each one checks its criteria in order, logs the flags as the
   * caller gave them, and then inverts showValue for the factory.
   */
  public void addIconSet3ArrowsColored(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3) {
    // The three criteria are checked and forwarded in the order given, so criterion1 always stays
    // first. reverseIconOrder and showValue are primitives and are passed through without
    // checks.
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    assert APILogger.logMethod(this, "addIconSet3ArrowsColored", reverseIconOrder, showValue, criterion1, criterion2, criterion3);
    // The log records the original showValue, but the factory gets the negated value, so the two
    // differ by design.
    FormatConditionImpl.createIconSet3ArrowsColored(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3);
  }
  
  /**
   * Same checks and inversion as the colored three-arrow set, but calls createIconSet3ArrowsGray.
   */
  public void addIconSet3ArrowsGray(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    assert APILogger.logMethod(this, "addIconSet3ArrowsGray", reverseIconOrder, showValue, criterion1, criterion2, criterion3);
    FormatConditionImpl.createIconSet3ArrowsGray(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3);
  }
  
  /**
   * Three criteria, with showValue inverted and reverseIconOrder passed through unchanged.
   */
  public void addIconSet3Flags(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    assert APILogger.logMethod(this, "addIconSet3Flags", reverseIconOrder, showValue, criterion1, criterion2, criterion3);
    FormatConditionImpl.createIconSet3Flags(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3);
  }
  
  /**
   * Calls the unrimmed three-light factory. The rimmed variant below differs only in which factory
   * it calls.
   */
  public void addIconSet3TrafficLightsUnrimmed(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    assert APILogger.logMethod(this, "addIconSet3TrafficLightsUnrimmed",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3);
    // The criteria keep their positions, so criterion1 stays the factory's first criterion.
    FormatConditionImpl.createIconSet3TrafficLightsUnrimmed(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3);
  }
  
  /**
   * Identical arguments to the unrimmed version, routed to createIconSet3TrafficLightsRimmed.
   */
  public void addIconSet3TrafficLightsRimmed(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    assert APILogger.logMethod(this, "addIconSet3TrafficLightsRimmed",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3);
    FormatConditionImpl.createIconSet3TrafficLightsRimmed(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3);
  }
  
  /**
   * Three-criterion set, with the same null checks and showValue inversion.
   */
  public void addIconSet3Signs(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    assert APILogger.logMethod(this, "addIconSet3Signs",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3);
    FormatConditionImpl.createIconSet3Signs(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3);
  }
  
  /**
   * Calls the circled symbols factory. Compare with the uncircled method that follows.
   */
  public void addIconSet3SymbolsCircled(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    assert APILogger.logMethod(this, "addIconSet3SymbolsCircled",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3);
    FormatConditionImpl.createIconSet3SymbolsCircled(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3);
  }
  
  /**
   * Same arguments as the circled variant, sent to createIconSet3SymbolsUncircled.
   */
  public void addIconSet3SymbolsUncircled(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    assert APILogger.logMethod(this, "addIconSet3SymbolsUncircled",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3);
    FormatConditionImpl.createIconSet3SymbolsUncircled(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3);
  }
  
  /**
   * The four-criterion sets add a check for criterion4. Checks still run from criterion1 upward,
   * so the lowest-numbered null argument is the one reported.
   */
  public void addIconSet4ArrowsColored(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3, IconSetCriterion criterion4) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    ArgumentCheck.checkNotNull("criterion4", criterion4);
    assert APILogger.logMethod(this, "addIconSet4ArrowsColored",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3, criterion4);
    FormatConditionImpl.createIconSet4ArrowsColored(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3, criterion4);
  }
  
  /**
   * Four criteria, forwarded in order to the gray four-arrow factory with showValue inverted.
   */
  public void addIconSet4ArrowsGray(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3, IconSetCriterion criterion4) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    ArgumentCheck.checkNotNull("criterion4", criterion4);
    assert APILogger.logMethod(this, "addIconSet4ArrowsGray",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3, criterion4);
    FormatConditionImpl.createIconSet4ArrowsGray(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3, criterion4);
  }
  
  /**
   * Unlike its neighbours, this public name has no count, but it takes four criteria and calls
   * createIconSetRedToBlack.
   */
  public void addIconSetRedToBlack(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3, IconSetCriterion criterion4) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    ArgumentCheck.checkNotNull("criterion4", criterion4);
    assert APILogger.logMethod(this, "addIconSetRedToBlack",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3, criterion4);
    FormatConditionImpl.createIconSetRedToBlack(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3, criterion4);
  }
  
  /**
   * Four criteria are forwarded to createIconSet4Ratings.
   */
  public void addIconSet4Ratings(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3, IconSetCriterion criterion4) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    ArgumentCheck.checkNotNull("criterion4", criterion4);
    assert APILogger.logMethod(this, "addIconSet4Ratings",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3, criterion4);
    FormatConditionImpl.createIconSet4Ratings(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3, criterion4);
  }
  
  /**
   * Four criteria are forwarded to createIconSet4TrafficLights with the inverted showValue.
   */
  public void addIconSet4TrafficLights(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3, IconSetCriterion criterion4) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    ArgumentCheck.checkNotNull("criterion4", criterion4);
    assert APILogger.logMethod(this, "addIconSet4TrafficLights",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3, criterion4);
    FormatConditionImpl.createIconSet4TrafficLights(range, reverseIconOrder, !showValue, criterion1, criterion2, criterion3, criterion4);
  }
  
  /**
   * The five-criterion sets check criterion1 through criterion5 in order before logging. A null
   * fifth criterion is caught only after the first four pass.
   */
  public void addIconSet5ArrowsColored(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3, 
      IconSetCriterion criterion4, IconSetCriterion criterion5) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    ArgumentCheck.checkNotNull("criterion4", criterion4);
    ArgumentCheck.checkNotNull("criterion5", criterion5);
    assert APILogger.logMethod(this, "addIconSet5ArrowsColored",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3,
        criterion4, criterion5);
    FormatConditionImpl.createIconSet5ArrowsColored(range, reverseIconOrder, !showValue,
        criterion1, criterion2, criterion3, criterion4, criterion5);
  }
  
  /**
   * Same five checks, with the arguments sent to createIconSet5ArrowsGray in their original
   * positions.
   */
  public void addIconSet5ArrowsGray(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3, 
      IconSetCriterion criterion4, IconSetCriterion criterion5) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    ArgumentCheck.checkNotNull("criterion4", criterion4);
    ArgumentCheck.checkNotNull("criterion5", criterion5);
    assert APILogger.logMethod(this, "addIconSet5ArrowsGray",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3,
        criterion4, criterion5);
    FormatConditionImpl.createIconSet5ArrowsGray(range, reverseIconOrder, !showValue,
        criterion1, criterion2, criterion3, criterion4, criterion5);
  }
  
  /**
   * Five criteria go to createIconSet5Ratings, and reverseIconOrder is passed through untouched.
   */
  public void addIconSet5Ratings(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3, 
      IconSetCriterion criterion4, IconSetCriterion criterion5) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    ArgumentCheck.checkNotNull("criterion4", criterion4);
    ArgumentCheck.checkNotNull("criterion5", criterion5);
    assert APILogger.logMethod(this, "addIconSet5Ratings",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3,
        criterion4, criterion5);
    FormatConditionImpl.createIconSet5Ratings(range, reverseIconOrder, !showValue,
        criterion1, criterion2, criterion3, criterion4, criterion5);
  }
  
  /**
   * The last five-criterion set follows the same order: all five null checks, the logging assert,
   * then the factory call with !showValue.
   */
  public void addIconSet5Quarters(boolean reverseIconOrder, boolean showValue, 
      IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3, 
      IconSetCriterion criterion4, IconSetCriterion criterion5) {
    ArgumentCheck.checkNotNull("criterion1", criterion1);
    ArgumentCheck.checkNotNull("criterion2", criterion2);
    ArgumentCheck.checkNotNull("criterion3", criterion3);
    ArgumentCheck.checkNotNull("criterion4", criterion4);
    ArgumentCheck.checkNotNull("criterion5", criterion5);
    assert APILogger.logMethod(this, "addIconSet5Quarters",
        reverseIconOrder, showValue, criterion1, criterion2, criterion3,
        criterion4, criterion5);
    FormatConditionImpl.createIconSet5Quarters(range, reverseIconOrder, !showValue,
        criterion1, criterion2, criterion3, criterion4, criterion5);
  }
}
