package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.AboveBelow;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.ColorScaleCriterion;
import com.obvivio.spreadsheet.impl.output.DataBarCriterion;
import com.obvivio.spreadsheet.impl.output.FormatCondition;
import com.obvivio.spreadsheet.impl.output.IconSetCriterion;
import com.obvivio.spreadsheet.impl.output.PivotConditionScope;
import com.obvivio.spreadsheet.impl.output.TimePeriods;
import com.obvivio.spreadsheet.impl.output.drawing.Color;

import java.util.Iterator;

/**
 * {@link FormatConditionImpl} extends {@link FormatImpl} to make its setter methods chainable.
 * 
 */
public class FormatConditionImpl
    extends FormatImpl<FormatConditionImpl>
    implements FormatCondition
{
	/**
	 * Private no-argument constructor, so instances come only from the static create methods and
	 * every one is registered with its worksheet's condition cache; an instance made here would
	 * leave range and formatCondition null.
	 */
	private FormatConditionImpl()
	{		
	}
	/**
	 * Construct a format condition with no parameters.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param formatContidionType the type of the format condition.
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType)
	{
		this.range = range;
		// Each value-based condition starts from a blank cached format that is tied to the
		// workbook's shared format cache, so later setter calls on this object fill in the format
		// that the condition applies.
		CachedFormat cachedFormat = CachedFormat.newBlankInstance(range.getWorksheet().getWorkbook().getFormatCache());
		formatCondition = new CachedFormatCondition(formatContidionType, cachedFormat);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		// New conditions get priority one past the current condition count, so on a sheet that
		// already holds 3 conditions the next one gets priority 4 and ranks after the rest. The
		// count is read before add, so the new condition is not counted in its own priority.
		formatCondition.setPriority(cache.getConditionCount() + 1);
		// Registration is the last step, so the cache stores the condition with its priority
		// already set.
		cache.add(range, formatCondition);
	}
	
	/**
	 * Construct a format condition with one string parameter.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param formatContidionType the type of the format condition.
	 * @param parameter1 the parameter value as a string.
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType,
								String parameter1)
	{
		this.range = range;
		CachedFormat cachedFormat = CachedFormat.newBlankInstance(range.getWorksheet().getWorkbook().getFormatCache());
		formatCondition = new CachedFormatCondition(formatContidionType, parameter1, cachedFormat);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		formatCondition.setPriority(cache.getConditionCount() + 1);
		cache.add(range, formatCondition);
	}
	
	/**
	 * Construct a format condition with two string parameters.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param formatContidionType the type of the format condition.
	 * @param parameter1 the first parameter value as a string.
	 * @param parameter2 the second parameter value as a string.
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType,
								String parameter1, String parameter2)
	{
		this.range = range;
		CachedFormat cachedFormat = CachedFormat.newBlankInstance(range.getWorksheet().getWorkbook().getFormatCache());
		formatCondition = new CachedFormatCondition(formatContidionType, parameter1, parameter2, cachedFormat);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		formatCondition.setPriority(cache.getConditionCount() + 1);
		cache.add(range, formatCondition);
	}

	/**
	 * Construct a format condition with one integer and one boolean parameter.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param formatContidionType the type of the format condition.
	 * @param parameter1 the parameter value as a integer.
	 * @param parameter2 the parameter value as a boolean.
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType,
								int parameter1, boolean parameter2)
	{
		this.range = range;
		CachedFormat cachedFormat = CachedFormat.newBlankInstance(range.getWorksheet().getWorkbook().getFormatCache());
		formatCondition = new CachedFormatCondition(formatContidionType, parameter1, parameter2, cachedFormat);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		formatCondition.setPriority(cache.getConditionCount() + 1);
		cache.add(range, formatCondition);
	}

	/**
	 * Construct a format condition with an above/below average parameter.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param formatContidionType the type of the format condition.
	 * @param parameter the parameter value as a {@link AboveBelow} value.
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType,
								AboveBelow parameter)
	{
		this.range = range;
		CachedFormat cachedFormat = CachedFormat.newBlankInstance(range.getWorksheet().getWorkbook().getFormatCache());
		formatCondition = new CachedFormatCondition(formatContidionType, parameter, cachedFormat);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		formatCondition.setPriority(cache.getConditionCount() + 1);
		cache.add(range, formatCondition);
	}

	/**
	 * Construct a format condition with a time period parameter.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param formatContidionType the type of the format condition.
	 * @param timePeriod the parameter value as a {@link TimePeriods} value.
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType,
								TimePeriods timePeriod)
	{
		this.range = range;
		CachedFormat cachedFormat = CachedFormat.newBlankInstance(range.getWorksheet().getWorkbook().getFormatCache());
		formatCondition = new CachedFormatCondition(formatContidionType, timePeriod, cachedFormat);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		formatCondition.setPriority(cache.getConditionCount() + 1);
		cache.add(range, formatCondition);
	}

	/**
	 * Construct a format condition with color scale criterion parameter.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param formatContidionType the type of the format condition.
	 * @param criterion1 the 1st color scale criterion.
	 * @param criterion2 the 2nd color scale criterion.
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType,
								ColorScaleCriterion criterion1, ColorScaleCriterion criterion2)
	{
		this.range = range;
		// Color scale conditions carry no cell format, so no blank cached format is created here,
		// and getCachedFormat returns whatever the condition holds for this type.
		formatCondition = new CachedFormatCondition(formatContidionType, criterion1, criterion2);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		formatCondition.setPriority(cache.getConditionCount() + 1);
		cache.add(range, formatCondition);
	}

	/**
	 * Construct a format condition with color scale criterion parameters.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param formatContidionType the type of the format condition.
	 * @param criterion1 the 1st color scale criterion.
	 * @param criterion2 the 2nd color scale criterion.
	 * @param criterion3 the 3rd color scale criterion.
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType,
								ColorScaleCriterion criterion1, ColorScaleCriterion criterion2,
								ColorScaleCriterion criterion3)
	{
		this.range = range;
		formatCondition = new CachedFormatCondition(formatContidionType, criterion1, criterion2, criterion3);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		formatCondition.setPriority(cache.getConditionCount() + 1);
		cache.add(range, formatCondition);
	}

	/**
	 * Construct a format condition with data bar criterion parameters.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param formatContidionType the type of the format condition.
	 * @param barColor the color of the bars.
	 * @param hideValues true to hide the cell values behind the bars.
	 * @param criterion1 the 1st data bar criterion (min value color).
	 * @param criterion2 the 2nd data bar criterion (max value color).
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType,
								Color barColor, boolean hideValues,
								DataBarCriterion criterion1, DataBarCriterion criterion2)
	{
		this.range = range;
		// Like color scales, a data bar carries no cell format; the bar color option and the two
		// criteria are its whole definition.
		formatCondition = new CachedFormatCondition(formatContidionType, barColor, hideValues,
													criterion1, criterion2);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		formatCondition.setPriority(cache.getConditionCount() + 1);
		cache.add(range, formatCondition);
	}

	/**
	 * Construct a format condition with 3 icon set criterion parameters.
	 * @param reverse true if icon set reverse order required 
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType,
								boolean reverse, boolean showIconOnly,
								IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3)
	{
		this.range = range;
		// Icon set conditions carry no cell format. The criteria keep the order given, and reverse
		// flips which icon goes with which criterion.
		formatCondition = new CachedFormatCondition(formatContidionType, reverse, showIconOnly, criterion1, criterion2, criterion3);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		formatCondition.setPriority(cache.getConditionCount() + 1);
		cache.add(range, formatCondition);
	}

	/**
	 * Construct a format condition with 4 icon set criterion parameters.
	 * @param reverse true if icon set reverse order required 
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType,
								boolean reverse, boolean showIconOnly,
								IconSetCriterion criterion1, IconSetCriterion criterion2,
								IconSetCriterion criterion3, IconSetCriterion criterion4)
	{
		this.range = range;
		formatCondition = new CachedFormatCondition(formatContidionType, reverse, showIconOnly,
													criterion1, criterion2, criterion3, criterion4);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		formatCondition.setPriority(cache.getConditionCount() + 1);
		cache.add(range, formatCondition);
	}

	/**
	 * Construct a format condition with 5 icon set criterion parameters.
	 * @param reverse true if icon set reverse order required 
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath
	 */
	private FormatConditionImpl(CellCollectionImpl<?> range, FormatConditionType formatContidionType,
								boolean reverse, boolean showIconOnly,
								IconSetCriterion criterion1, IconSetCriterion criterion2,
								IconSetCriterion criterion3, IconSetCriterion criterion4, IconSetCriterion criterion5)
	{
		this.range = range;
		formatCondition = new CachedFormatCondition(formatContidionType, reverse, showIconOnly,
													criterion1, criterion2, criterion3, criterion4, criterion5);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		formatCondition.setPriority(cache.getConditionCount() + 1);
		cache.add(range, formatCondition);
	}
	
	/**
	 * Create an equal to format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the cell value to use, or the name of a range containing all the values, or a formula.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createEqual(CellCollectionImpl<?> range, String value)
	{
		return new FormatConditionImpl(range, FormatConditionType.equal, value);		
	}
	
	/**
	 * Create an not equal to format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the cell value to use, or the name of a range containing all the values, or a formula.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createNotEqual(CellCollectionImpl<?> range, String value)
	{
		return new FormatConditionImpl(range, FormatConditionType.notEqual, value);		
	}
	
	/**
	 * Create an greater than format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the cell value to use, or the name of a range containing all the values, or a formula.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createGreater(CellCollectionImpl<?> range, String value)
	{
		return new FormatConditionImpl(range, FormatConditionType.greater, value);		
	}
	
	/**
	 * Create an greater than or equal to format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the cell value to use, or the name of a range containing all the values, or a formula.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createGreaterEqual(CellCollectionImpl<?> range, String value)
	{
		return new FormatConditionImpl(range, FormatConditionType.greaterEqual, value);		
	}
	
	/**
	 * Create an less than format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the cell value to use, or the name of a range containing all the values, or a formula.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createLess(CellCollectionImpl<?> range, String value)
	{
		return new FormatConditionImpl(range, FormatConditionType.less, value);		
	}
	
	/**
	 * Create an less than or equal to format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the cell value to use, or the name of a range containing all the values, or a formula.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createLessEqual(CellCollectionImpl<?> range, String value)
	{
		return new FormatConditionImpl(range, FormatConditionType.lessEqual, value);		
	}
	
	/**
	 * Create an text contains format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the text string to use.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createTextContains(CellCollectionImpl<?> range, String value)
	{
		return new FormatConditionImpl(range, FormatConditionType.textContains, value);		
	}
	
	/**
	 * Create an text not contains format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the text string to use.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createTextNotContains(CellCollectionImpl<?> range, String value)
	{
		return new FormatConditionImpl(range, FormatConditionType.textDoesNotContain, value);		
	}
	
	/**
	 * Create an text begins with format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the text string to use.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createTextBeginsWith(CellCollectionImpl<?> range, String value)
	{
		return new FormatConditionImpl(range, FormatConditionType.textBeginsWith, value);		
	}
	
	/**
	 * Create an text ends with format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the text string to use.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createTextEndsWith(CellCollectionImpl<?> range, String value)
	{
		return new FormatConditionImpl(range, FormatConditionType.textEndsWith, value);		
	}
	
	/**
	 * Create a condition based on a formula.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param formula the formula to use.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createFormula(CellCollectionImpl<?> range, String formula)
	{
		return new FormatConditionImpl(range, FormatConditionType.formula, formula);		
	}
	
	/**
	 * Create a between condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value1 the 1st cell value to use, or the name of a range containing all the values, or a formula.
	 * @param value2 the 2nd cell value to use, or the name of a range containing all the values, or a formula.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createBetween(CellCollectionImpl<?> range, String value1, String value2)
	{
		return new FormatConditionImpl(range, FormatConditionType.between, value1, value2);		
	}
	
	/**
	 * Create a not between condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value1 the 1st cell value to use, or the name of a range containing all the values, or a formula.
	 * @param value2 the 2nd cell value to use, or the name of a range containing all the values, or a formula.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createNotBetween(CellCollectionImpl<?> range, String value1, String value2)
	{
		return new FormatConditionImpl(range, FormatConditionType.notBetween, value1, value2);		
	}
	
	/**
	 * Create a time period condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param timePeriod the {@link TimePeriods} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createTimePeriod(CellCollectionImpl<?> range, TimePeriods timePeriod)
	{
		return new FormatConditionImpl(range, FormatConditionType.timePeriod, timePeriod);		
	}
	
	/**
	 * Create a blanks format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createBlanks(CellCollectionImpl<?> range)
	{
		return new FormatConditionImpl(range, FormatConditionType.blanks);		
	}
	
	/**
	 * Create a no blanks format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createNoBlanks(CellCollectionImpl<?> range)
	{
		return new FormatConditionImpl(range, FormatConditionType.noBlanks);		
	}
	
	/**
	 * Create a errors format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createErrors(CellCollectionImpl<?> range)
	{
		return new FormatConditionImpl(range, FormatConditionType.errors);		
	}
	
	/**
	 * Create a no errors condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createNoErrors(CellCollectionImpl<?> range)
	{
		return new FormatConditionImpl(range, FormatConditionType.noErrors);		
	}
	
	/**
	 * Create a unique format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createUnique(CellCollectionImpl<?> range)
	{
		return new FormatConditionImpl(range, FormatConditionType.unique);		
	}
	
	/**
	 * Create a duplicate format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createDuplicate(CellCollectionImpl<?> range)
	{
		return new FormatConditionImpl(range, FormatConditionType.duplicate);		
	}
	
	/**
	 * Create a above/below average condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param aboveBelow select above or below average.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createAboveBelowAverage(CellCollectionImpl<?> range,
													   AboveBelow aboveBelow)
	{
		return new FormatConditionImpl(range, FormatConditionType.aboveBelow, aboveBelow);		
	}
	
	/**
	 * Create a top N condition based on value.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the N value to use.
	 * @param percentage true to interpret the value as a percentage, otherwise it is an actual value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createTopN(CellCollectionImpl<?> range, int value,
														 boolean percentage)
	{
		// Negative N values are rejected, but 0 passes the check. When percentage is true, the
		// same int is read as a percentage.
		ArgumentCheck.checkMin("value", value, 0);
		return new FormatConditionImpl(range, FormatConditionType.topN, value, percentage);		
	}
	
	/**
	 * Create a bottom N condition based on value.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param value the N value to use.
	 * @param percentage true to interpret the value as a percentage, otherwise it is an actual value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createBottomN(CellCollectionImpl<?> range, int value,
											 boolean percentage)
	{
		// Same lower bound as topN: negative values fail, and 0 is allowed.
		ArgumentCheck.checkMin("value", value, 0);
		return new FormatConditionImpl(range, FormatConditionType.bottomN, value, percentage);		
	}
	
	/**
	 * Create a two color scale format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param criterion1 the 1st color scale criterion.
	 * @param criterion2 the 2nd color scale criterion.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createColorScale2(CellCollectionImpl<?> range,
												 ColorScaleCriterion criterion1, ColorScaleCriterion criterion2)
	{
		return new FormatConditionImpl(range, FormatConditionType.colorScale2, criterion1, criterion2);		
	}
	
	/**
	 * Create a three color scale format condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param criterion1 the 1st color scale criterion.
	 * @param criterion2 the 2nd color scale criterion.
	 * @param criterion3 the 3rd color scale criterion.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createColorScale3(CellCollectionImpl<?> range,
												 ColorScaleCriterion criterion1,
												 ColorScaleCriterion criterion2,
												 ColorScaleCriterion criterion3)
	{
		return new FormatConditionImpl(range, FormatConditionType.colorScale3, criterion1, criterion2, criterion3);		
	}
	
	/**
	 * Create a data bar condition.
	 * 
	 * @param range the range to which the condition is to be applied.
	 * @param barColor the color of the bars.
	 * @param hideValues true to hide the cell values behind the bars.
	 * @param criterion1 the 1st data bar criterion (min value color).
	 * @param criterion2 the 2nd data bar criterion (max value color).
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createDataBar(CellCollectionImpl<?> range,
											 Color barColor, boolean hideValues,
											 DataBarCriterion criterion1, DataBarCriterion criterion2)
	{
		return new FormatConditionImpl(range, FormatConditionType.dataBar, barColor, hideValues,
										criterion1, criterion2);		
	}
	
	/**
	 * Create three green, yellow and red arrows color variant icon set format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle percentile.
	 * The third icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 40%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet3ArrowsColored(CellCollectionImpl<?> range,
												boolean reverseOrder, boolean showIconOnly,
												IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet3ArrowsColored, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3);		
	}
	
	/**
	 * Create three gray arrows color variant icon set format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle percentile.
	 * The third icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 40%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet3ArrowsGray(CellCollectionImpl<?> range,
												boolean reverseOrder, boolean showIconOnly,
												IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet3ArrowsGray, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3);		
	}
	
	/**
	 * Create three flags color variant icon set format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle percentile.
	 * The third icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 40%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet3Flags(CellCollectionImpl<?> range,
												boolean reverseOrder, boolean showIconOnly,
												IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet3Flags, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3);		
	}
	
	/**
	 * Create three traffic lights (unrimmed) icon set format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle percentile.
	 * The third icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 40%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet3TrafficLightsUnrimmed(CellCollectionImpl<?> range,
																   boolean reverseOrder, boolean showIconOnly,
																   IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet3TrafficLightsUnrimmed, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3);		
	}
	
	/**
	 * Create three traffic lights (rimmed) icon set format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle percentile.
	 * The third icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 40%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet3TrafficLightsRimmed(CellCollectionImpl<?> range,
																 boolean reverseOrder, boolean showIconOnly,
																 IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet3TrafficLightsRimmed, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3);		
	}
	
	/**
	 * Create three signs icon set format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle percentile.
	 * The third icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 40%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet3Signs(CellCollectionImpl<?> range,
												   boolean reverseOrder, boolean showIconOnly,
												   IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet3Signs, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3);		
	}
	
	/**
	 * Create three circled symbols icon set format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle percentile.
	 * The third icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 40%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet3SymbolsCircled(CellCollectionImpl<?> range,
															boolean reverseOrder, boolean showIconOnly,
															IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet3SymbolsCircled, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3);		
	}
	
	/**
	 * Create three uncircled symbols icon set format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle percentile.
	 * The third icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 40%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet3SymbolsUncircled(CellCollectionImpl<?> range,
															  boolean reverseOrder, boolean showIconOnly,
															  IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet3SymbolsUncircled, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3);		
	}
	
	/**
	 * Create four color variant arrows icon sets format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle upper percentile.
	 * The third icon is by default formatted for the middle lower percentile.
	 * The fourth icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 50%.
	 * E.g. threshhold3 might be 20%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @param criterion4 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet4ArrowsColored(CellCollectionImpl<?> range,
														   boolean reverseOrder, boolean showIconOnly,
														   IconSetCriterion criterion1, IconSetCriterion criterion2,
														   IconSetCriterion criterion3, IconSetCriterion criterion4)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet4ArrowsColored, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3, criterion4);		
	}
	
	/**
	 * Create four gray arrows icon sets format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle upper percentile.
	 * The third icon is by default formatted for the middle lower percentile.
	 * The fourth icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 50%.
	 * E.g. threshhold3 might be 20%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @param criterion4 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet4ArrowsGray(CellCollectionImpl<?> range,
														boolean reverseOrder, boolean showIconOnly,
														IconSetCriterion criterion1, IconSetCriterion criterion2,
														IconSetCriterion criterion3, IconSetCriterion criterion4)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet4ArrowsGray, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3, criterion4);		
	}
	
	/**
	 * Create four red to black icon sets format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle upper percentile.
	 * The third icon is by default formatted for the middle lower percentile.
	 * The fourth icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 50%.
	 * E.g. threshhold3 might be 20%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @param criterion4 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSetRedToBlack(CellCollectionImpl<?> range,
													   boolean reverseOrder, boolean showIconOnly,
													   IconSetCriterion criterion1, IconSetCriterion criterion2,
													   IconSetCriterion criterion3, IconSetCriterion criterion4)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSetRedToBlack, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3, criterion4);		
	}
	
	/**
	 * Create four ratings icon sets format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle upper percentile.
	 * The third icon is by default formatted for the middle lower percentile.
	 * The fourth icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 50%.
	 * E.g. threshhold3 might be 20%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @param criterion4 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet4Ratings(CellCollectionImpl<?> range,
													 boolean reverseOrder, boolean showIconOnly,
													 IconSetCriterion criterion1, IconSetCriterion criterion2,
													 IconSetCriterion criterion3, IconSetCriterion criterion4)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet4Ratings, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3, criterion4);		
	}
	
	/**
	 * Create four traffic lights icon sets format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle upper percentile.
	 * The third icon is by default formatted for the middle lower percentile.
	 * The fourth icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 50%.
	 * E.g. threshhold3 might be 20%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @param criterion4 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet4TrafficLights(CellCollectionImpl<?> range,
														   boolean reverseOrder, boolean showIconOnly,
														   IconSetCriterion criterion1, IconSetCriterion criterion2,
														   IconSetCriterion criterion3, IconSetCriterion criterion4)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet4TrafficLights, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3, criterion4);		
	}
	
	/**
	 * Create five color variant arrows icon sets format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle upper percentile.
	 * The third icon is by default formatted for the middle percentile.
	 * The fourth icon is by default formatted for the middle lower percentile.
	 * The fifth icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 60%.
	 * E.g. threshhold3 might be 40%.
	 * E.g. threshhold4 might be 20%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @param criterion4 (an {@link IconSetCriterion} value.
	 * @param criterion5 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet5ArrowsColored(CellCollectionImpl<?> range,
														   boolean reverseOrder, boolean showIconOnly,
														   IconSetCriterion criterion1, IconSetCriterion criterion2,
														   IconSetCriterion criterion3, IconSetCriterion criterion4,
														   IconSetCriterion criterion5)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet5ArrowsColored, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3, criterion4, criterion5);		
	}
	
	/**
	 * Create five gray arrows icon sets format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle upper percentile.
	 * The third icon is by default formatted for the middle percentile.
	 * The fourth icon is by default formatted for the middle lower percentile.
	 * The fifth icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 60%.
	 * E.g. threshhold3 might be 40%.
	 * E.g. threshhold4 might be 20%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @param criterion4 (an {@link IconSetCriterion} value.
	 * @param criterion5 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet5ArrowsGray(CellCollectionImpl<?> range,
														boolean reverseOrder, boolean showIconOnly,
														IconSetCriterion criterion1, IconSetCriterion criterion2,
														IconSetCriterion criterion3, IconSetCriterion criterion4,
														IconSetCriterion criterion5)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet5ArrowsGray, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3, criterion4, criterion5);		
	}
	
	/**
	 * Create five ratings icon sets format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle upper percentile.
	 * The third icon is by default formatted for the middle percentile.
	 * The fourth icon is by default formatted for the middle lower percentile.
	 * The fifth icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 60%.
	 * E.g. threshhold3 might be 40%.
	 * E.g. threshhold4 might be 20%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @param criterion4 (an {@link IconSetCriterion} value.
	 * @param criterion5 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet5Ratings(CellCollectionImpl<?> range,
													 boolean reverseOrder, boolean showIconOnly,
													 IconSetCriterion criterion1, IconSetCriterion criterion2,
													 IconSetCriterion criterion3, IconSetCriterion criterion4,
													 IconSetCriterion criterion5)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet5Ratings, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3, criterion4, criterion5);		
	}
	
	/**
	 * Create five quarters icon sets format condition.
	 * The first icon is by default formatted for the upper percentile.
	 * The second icon is by default formatted for the middle upper percentile.
	 * The third icon is by default formatted for the middle percentile.
	 * The fourth icon is by default formatted for the middle lower percentile.
	 * The fifth icon is by default formatted for the lower percentile.
	 * There is no need to supply a formula value if that type is specified.
	 * E.g. threshhold1 might be 80%.
	 * E.g. threshhold2 might be 60%.
	 * E.g. threshhold3 might be 40%.
	 * E.g. threshhold4 might be 20%.
	 * 
	 * @param reverseOrder true if icon set reverse order is needed, otherwsie natural order is used.
	 * @param showIconOnly true if only the icon should be displayed, without displaying the actual cell values underneath.
	 * @param criterion1 (an {@link IconSetCriterion} value..
	 * @param criterion2 (an {@link IconSetCriterion} value.
	 * @param criterion3 (an {@link IconSetCriterion} value.
	 * @param criterion4 (an {@link IconSetCriterion} value.
	 * @param criterion5 (an {@link IconSetCriterion} value.
	 * @return the new {@link FormatCondition}.
	 */
	static FormatConditionImpl createIconSet5Quarters(CellCollectionImpl<?> range,
													  boolean reverseOrder, boolean showIconOnly,
													  IconSetCriterion criterion1, IconSetCriterion criterion2,
													  IconSetCriterion criterion3, IconSetCriterion criterion4,
													  IconSetCriterion criterion5)
	{
		return new FormatConditionImpl(range, FormatConditionType.iconSet5Quarters, reverseOrder, showIconOnly,
										criterion1, criterion2, criterion3, criterion4, criterion5);		
	}
	
	@Override
	public void setPriority(int priority)
	{
		// Priorities start at 1, matching the count plus one scheme the constructors use, so 0 and
		// negative values are rejected before the cache is touched.
		ArgumentCheck.checkMin("priority", priority, 1);
		// The logging call sits inside assert, so it only runs when assertions are enabled, and it
		// must keep returning true or it would throw.
		assert APILogger.logMethod(this, "setPriority", priority);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		// The condition is removed before the change and added again after it, so the cache never
		// holds an entry whose priority or content differs from how it was stored. Changing it in
		// place could leave a stale entry. The same remove, change, add order is used by every
		// setter below.
		cache.remove(range, formatCondition);
		formatCondition.setPriority(priority);
		cache.add(range, formatCondition);
	}
	
	@Override
	public void setScopeType(PivotConditionScope scopeType)
	{
		// A null scope is rejected before the cache is touched, so a failed call leaves the
		// condition registered and unchanged.
		ArgumentCheck.checkNotNull("PivotConditionScope", scopeType);
		// The logged method name here is the type name, not the setter's name, unlike the other
		// setters.
		assert APILogger.logMethod(this, "PivotConditionScope", scopeType);
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		cache.remove(range, formatCondition);
		formatCondition.setScopeType(scopeType);
		cache.add(range, formatCondition);
	}
	
	@Override
	public void setStopIfTrue(boolean stopIfTrue)
	{
		// The cache is fetched before the assert-guarded log, unlike the other setters, but the
		// remove, change, add sequence is the same.
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		assert APILogger.logMethod(this, "setStopIfTrue", stopIfTrue);
		cache.remove(range, formatCondition);
		formatCondition.setStopIfTrue(stopIfTrue);
		cache.add(range, formatCondition);
	}
	
	@Override
	public Iterator<FormatConditionImpl> iterator()
	{
		// Each call returns a fresh single-shot iterator, so this condition can be iterated over
		// more than once.
		return new FormatConditionIterator();
	}
	
	/**
	 * The {@link FormatConditionIterator} iterator for {@link FormatCondition}s.
	 */
    private class FormatConditionIterator implements Iterator<FormatConditionImpl>
    {
    		
		@Override
		public boolean hasNext()
		{
			return starting;
		}
	
		@Override
		public FormatConditionImpl next()
		{
			if (starting)
			{
				starting = false;
				return FormatConditionImpl.this;
			}
			// Calling next again after the only element has been returned gives null, not
			// NoSuchElementException, so callers must check hasNext.
			return null;
		}
	
		@Override
		public void remove()
		{
		}
		
		private boolean starting = true;		
    }
    
	@Override
	void changeFormat(FormatManipulator formatManipulator)
	{
		// A format change to the condition's cell format also goes through remove and re-add, so
		// the cache sees the updated format.
		FormatConditionCache cache = range.getWorksheet().getFormatConditionCache();
		cache.remove(range, formatCondition);
		formatCondition.changeFormat(formatManipulator);
		cache.add(range, formatCondition);
	}

	@Override
	void changeFormat(FormatManipulator formatManipulator, BordersIndex bordersIndex)
	{
		// Border selection does not apply here, so the border index is ignored and the whole
		// format change is applied to the condition.
		changeFormat(formatManipulator);
	}

	@Override
	CachedFormat getCachedFormat()
	{
		// For color scale, data bar and icon set conditions no blank format was supplied at
		// construction, so this is the condition's own value for those types.
		return formatCondition.getCachedFormat();
	}
	
	// The format condition under construction.
	private CachedFormatCondition formatCondition;

	/**
	 * The range this condition is registered under; every cache remove or add uses it together
	 * with formatCondition as the pair.
	 */
	private CellCollectionImpl<?> range;
}
