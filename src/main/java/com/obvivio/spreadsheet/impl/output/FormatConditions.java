package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Add different conditional formatting rules and styles to a range.
 *
 */
public interface FormatConditions
{
	/**
	 * Add a new condition to format the cell if the value is equal to expectedValue.
	 * @param expectedValue if the value is equal to that value, format it.
	 * @return the new format condition.
	 */
	public FormatCondition addValueIsEqual( final String expectedValue );
	
	/**
	 * Add a new condition to format the cell if the value is not equal to expectedValue.
	 * @param expectedValue if the value is not equal to that value, format it.
	 * @return the new format condition.
	 */
	public FormatCondition addValueIsNotEqual( final String expectedValue );

	/**
	 * Add a new condition to format the cell if the value is greater than the given value.
	 * @param value if the value is greater than to that value, format it.
	 * @return the new format condition.
	 */
	public FormatCondition addValueIsGreater( final String value );
	
	/**
	 * Add a new condition to format the cell if the value is greater than or equal to expectedValue.
	 * @param expectedValue if the value is greater than or equal to that value, format it.
	 * @return the new format condition.
	 */
	public FormatCondition addValueIsGreaterOrEqual( final String expectedValue );
	
	/**
	 * Add a new condition to format the cell if the value is less than the given value.
	 * @param value if the value is less than to that value, format it.
	 * @return the new format condition.
	 */
	public FormatCondition addValueIsLess( final String value );
	
	/**
	 * Add a new condition to format the cell if the value is less than or equal to expectedValue.
	 * @param expectedValue if the value is less than or equal to that value, format it.
	 * @return the new format condition.
	 */
	public FormatCondition addValueIsLessOrEqual( final String expectedValue );
	
	/**
	 * Add a new condition to format the cell if the value is between the two given values.
	 * @param value1 The start of the range.
	 * @param value2 The end of the range.
	 * @return the new format condition.
	 */
	public FormatCondition addValueIsBetween( final String value1, final String value2 );
	
	/**
	 * Add a new condition to format the cell if the value is not between the two given values.
	 * @param value1 The start of the range.
	 * @param value2 The end of the range.
	 * @return the new format condition.
	 */
	public FormatCondition addValueIsNotBetween( final String value1, final String value2 );
	
	/**
	 * Add a new condition to format the cell if the value contains the given text.
	 * @param text The text to match.
	 * @return the new format condition.
	 */
	public FormatCondition addTextContaining( final String text );
	
	/**
	 * Add a new condition to format the cell if the value does not contain the given text.
	 * @param text The text to match.
	 * @return the new format condition.
	 */
	public FormatCondition addTextNotContaining( final String text );
	
	/**
	 * Add a new condition to format the cell if the text starts with the given text.
	 * @param text The text to match.
	 * @return the new format condition.
	 */
	public FormatCondition addTextStartsWith( final String text );
	
	/**
	 * Add a new condition to format the cell if the text ends with the given text.
	 * @param text The text to match.
	 * @return the new format condition.
	 */
	public FormatCondition addTextEndsWith( final String text );
	
	/**
	 * Add a new condition to format the cell if the date lies in the given time period
	 * in relation to today.
	 * @param period The date is in relation to this period.
	 * @return the new format condition.
	 */
	public FormatCondition addTimePeriod( final TimePeriods period );

	/**
	 * Add a new condition to format the cell if is blank.
	 * @return the new format condition.
	 */
	public FormatCondition addBlanks( );

	/**
	 * Add a new condition to format the cell if is not blank.
	 * @return the new format condition.
	 */
	public FormatCondition addNoBlanks( );

	/**
	 * Add a new condition to format the cell if has an error.
	 * @return the new format condition.
	 */
	public FormatCondition addErrors( );

	/**
	 * Add a new condition to format the cell if value has no errors.
	 * @return the new format condition.
	 */
	public FormatCondition addNoErrors( );

	/**
	 * Add a new condition to format the cell if the value is unique.
	 * @return the new format condition.
	 */
	public FormatCondition addUniqueValues( );

	/**
	 * Add a new condition to format the cell if the value is duplicate.
	 * @return the new format condition.
	 */
	public FormatCondition addDuplicateValues( );

	/**
	 * Add a new condition to format the cell if the value is defined by the given formula.
	 * @param formula The given formula to evaluate if the cell formatting is to be applied to the cell or not.
	 * @return the new format condition.
	 */
	public FormatCondition addFormula( final String formula );
	
	/**
	 * Add a new condition to format the cell if the value is above or below the mean value. 
	 * @param aboveOrBelowAverage Whether values above or below the mean are formatted.
	 * @return a new format condition.
	 */
	public FormatCondition addAboveOrBelowAverage( AboveBelow aboveOrBelowAverage );

	/**
	 * Add a new condition to format the cell if the value is one of the top N values. 
	 * @param rank The rank to check for.
	 * @param isPercent if the value is a percentage.
	 * @return a new format condition.
	 */
	public FormatCondition addTopN( int rank, boolean isPercent );

	/**
	 * Add a new condition to format the cell if the value is one of the bottom N values. 
	 * @param rank The rank to check for.
	 * @param isPercent if the value is a percentage.
	 * @return a new format condition.
	 */
	public FormatCondition addBottomN( int rank, boolean isPercent );

	/**
	 * Add a two-color scale.
	 * @param minCriterion The color to use for the minimum value criterion.
	 * @param maxCriterion The color to use for the maximum value criterion.
	 */
	public void addColorScale2( ColorScaleCriterion minCriterion, ColorScaleCriterion maxCriterion );
	
	/**
	 * Add a three-color scale.
	 * @param minCriterion The color to use for the minimum value criterion.
	 * @param midCriterion The color to use for the midpoint condition value.
	 * @param maxCriterion The color to use for the maximum value criterion.
	 */
	public void addColorScale3( ColorScaleCriterion minCriterion, ColorScaleCriterion midCriterion, ColorScaleCriterion maxCriterion );

	/**
	 * Add data bars.
	 * @param color The color to use for the data bars.
	 * @param showValue If the value should be displayed in the cell and over the data bars.
	 * @param minCriterion The default value for the minimum value criterion.
	 * @param maxCriterion The default value for the maximum value criterion.
	 */
	public void addDataBar( Color color, boolean showValue, DataBarCriterion minCriterion, DataBarCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 3 arrows (colored).
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default value for the minimum criterion.
	 * @param midCriterion The default value for the middle criterion.
	 * @param maxCriterion The default value for the maximum criterion.
	 */
	public void addIconSet3ArrowsColored( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion midCriterion, IconSetCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 3 arrows (grey).
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default value for the minimum criterion.
	 * @param midCriterion The default value for the middle criterion.
	 * @param maxCriterion The default value for the maximum criterion.
	 */
	public void addIconSet3ArrowsGray( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion midCriterion, IconSetCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 3 flags.
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default criterion for the minimum criterion.
	 * @param midCriterion The default criterion for the middle criterion.
	 * @param maxCriterion The default criterion for the maximum criterion.
	 */
	public void addIconSet3Flags( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion midCriterion, IconSetCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 3 traffic lights (unrimmed).
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default criterion for the minimum criterion.
	 * @param midCriterion The default criterion for the middle criterion.
	 * @param maxCriterion The default criterion for the maximum criterion.
	 */
	public void addIconSet3TrafficLightsUnrimmed( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion midCriterion, IconSetCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 3 traffic lights (rimmed).
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default criterion for the minimum criterion.
	 * @param midCriterion The default criterion for the middle criterion.
	 * @param maxCriterion The default criterion for the maximum criterion.
	 */
	public void addIconSet3TrafficLightsRimmed( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion midCriterion, IconSetCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 3 signs.
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default criterion for the minimum criterion.
	 * @param midCriterion The default criterion for the middle criterion.
	 * @param maxCriterion The default criterion for the maximum criterion.
	 */
	public void addIconSet3Signs( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion midCriterion, IconSetCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 3 symbols (circled).
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default criterion for the minimum criterion.
	 * @param midCriterion The default criterion for the middle criterion.
	 * @param maxCriterion The default criterion for the maximum criterion.
	 */
	public void addIconSet3SymbolsCircled( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion midCriterion, IconSetCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 3 symbols (uncircled).
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default criterion for the minimum criterion.
	 * @param midCriterion The default criterion for the middle criterion.
	 * @param maxCriterion The default criterion for the maximum criterion.
	 */
	public void addIconSet3SymbolsUncircled( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion midCriterion, IconSetCriterion maxCriterion );

	/**
	 * Add an IconSet of 4 arrows (colored).
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default value for the minimum criterion.
	 * @param mid1Criterion The default value for the first middle criterion.
	 * @param mid2Criterion The default value for the 2nd middle criterion.
	 * @param maxCriterion The default value for the maximum criterion.
	 */
	public void addIconSet4ArrowsColored( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion mid1Criterion, IconSetCriterion mid2Criterion, IconSetCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 4 arrows (grey).
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default value for the minimum criterion.
	 * @param mid1Criterion The default value for the first middle criterion.
	 * @param mid2Criterion The default value for the 2nd middle criterion.
	 * @param maxCriterion The default value for the maximum criterion.
	 */
	public void addIconSet4ArrowsGray( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion mid1Criterion, IconSetCriterion mid2Criterion, IconSetCriterion maxCriterion );

	/**
	 * Add an IconSet of red to black.
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default value for the minimum criterion.
	 * @param mid1Criterion The default value for the first middle criterion.
	 * @param mid2Criterion The default value for the 2nd middle criterion.
	 * @param maxCriterion The default value for the maximum criterion.
	 */
	public void addIconSetRedToBlack( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion mid1Criterion, IconSetCriterion mid2Criterion, IconSetCriterion maxCriterion );

	/**
	 * Add an IconSet of 4 ratings.
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default value for the minimum criterion.
	 * @param mid1Criterion The default value for the first middle criterion.
	 * @param mid2Criterion The default value for the 2nd middle criterion.
	 * @param maxCriterion The default value for the maximum criterion.
	 */
	public void addIconSet4Ratings( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion mid1Criterion, IconSetCriterion mid2Criterion, IconSetCriterion maxCriterion );

	/**
	 * Add an IconSet of 4 traffic lights.
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default value for the minimum criterion.
	 * @param mid1Criterion The default value for the first middle criterion.
	 * @param mid2Criterion The default value for the 2nd middle criterion.
	 * @param maxCriterion The default value for the maximum criterion.
	 */
	public void addIconSet4TrafficLights( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion mid1Criterion, IconSetCriterion mid2Criterion, IconSetCriterion maxCriterion );

	/**
	 * Add an IconSet of 5 arrows (colored).
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default value for the minimum criterion.
	 * @param mid1Criterion The default value for the first middle criterion.
	 * @param mid2Criterion The default value for the 2nd middle criterion.
	 * @param mid3Criterion The default value for the 3rd middle criterion.
	 * @param maxCriterion The default value for the maximum criterion.
	 */
	public void addIconSet5ArrowsColored( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion mid1Criterion, IconSetCriterion mid2Criterion, IconSetCriterion mid3Criterion, IconSetCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 5 arrows (grey).
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default value for the minimum criterion.
	 * @param mid1Criterion The default value for the first middle criterion.
	 * @param mid2Criterion The default value for the 2nd middle criterion.
	 * @param mid3Criterion The default value for the 3rd middle criterion.
	 * @param maxCriterion The default value for the maximum criterion.
	 */
	public void addIconSet5ArrowsGray( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion mid1Criterion, IconSetCriterion mid2Criterion, IconSetCriterion mid3Criterion, IconSetCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 5 ratings.
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default value for the minimum criterion.
	 * @param mid1Criterion The default value for the first middle criterion.
	 * @param mid2Criterion The default value for the 2nd middle criterion.
	 * @param mid3Criterion The default value for the 3rd middle criterion.
	 * @param maxCriterion The default value for the maximum criterion.
	 */
	public void addIconSet5Ratings( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion mid1Criterion, IconSetCriterion mid2Criterion, IconSetCriterion mid3Criterion, IconSetCriterion maxCriterion );
	
	/**
	 * Add an IconSet of 5 quarters.
	 * @param reverse Icons should be reversed.
	 * @param showValue If the value should be displayed in the cell and over the icons.
	 * @param minCriterion The default value for the minimum criterion.
	 * @param mid1Criterion The default value for the first middle criterion.
	 * @param mid2Criterion The default value for the 2nd middle criterion.
	 * @param mid3Criterion The default value for the 3rd middle criterion.
	 * @param maxCriterion The default value for the maximum criterion.
	 */
	public void addIconSet5Quarters( boolean reverse, boolean showValue, IconSetCriterion minCriterion, IconSetCriterion mid1Criterion, IconSetCriterion mid2Criterion, IconSetCriterion mid3Criterion, IconSetCriterion maxCriterion );
}
