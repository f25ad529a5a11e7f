/*
 * Holds the settings of one conditional format rule: a condition type plus whichever operands that
 * type uses, such as one or two value strings, a time period, an above/below choice, a rank with a
 * percent flag, or two to five color scale, data bar or icon set criteria. Each constructor fills
 * only the fields its kind of rule needs and leaves the rest null or false. The package-private
 * setters adjust priority, scope, stop-if-true and the format after construction, while public
 * getters expose every field. equals and hashCode cover every field, so two conditions built the
 * same way compare equal only when they share the same format instance.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.AboveBelow;
import com.obvivio.spreadsheet.impl.output.ColorScaleCriterion;
import com.obvivio.spreadsheet.impl.output.DataBarCriterion;
import com.obvivio.spreadsheet.impl.output.IconSetCriterion;
import com.obvivio.spreadsheet.impl.output.PivotConditionScope;
import com.obvivio.spreadsheet.impl.output.TimePeriods;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.util.StringHelper;

/**
 * Provides format condition settings.
 * 
 */
public class CachedFormatCondition {
	/**
	 * Set by every constructor; hashCode calls its hashCode without a null check, so a null type
	 * makes hashCode throw a NullPointerException.
	 */
	private final FormatConditionType conditionType;
	/**
	 * Left null by the color scale, data bar and icon set constructors; changeFormat is the only
	 * way to replace it afterwards, and equals compares it by identity rather than with equals.
	 */
	private CachedFormat format;
	/**
	 * Starts at 1, the lowest value that setPriority's documented range allows.
	 */
	private int priority = 1;
	/**
	 * Null until setScopeType is called.
	 */
	private PivotConditionScope scopeType;
	private boolean stopIfTrue;
	
	/**
	 * For the rank constructor this holds the rank as a decimal string, so rank 10 is stored as
	 * "10".
	 */
	private String value1;
	private String value2;
	private TimePeriods period;
	private AboveBelow aboveBelow;
	private boolean topBottomAsPercent;
	private Color color;
	private boolean hideValues;
	private boolean reverseIcons;
	
	/**
	 * Each criteria group is filled only by its own constructors; the two-criterion color scale
	 * constructor leaves the third slot null, and the three-icon constructor leaves the fourth and
	 * fifth null.
	 */
	private ColorScaleCriterion colorScaleCriterion1;
	private ColorScaleCriterion colorScaleCriterion2;
	private ColorScaleCriterion colorScaleCriterion3;
	private DataBarCriterion dataBarCriterion1;
	private DataBarCriterion dataBarCriterion2;
	private IconSetCriterion iconSetCriterion1;
	private IconSetCriterion iconSetCriterion2;
	private IconSetCriterion iconSetCriterion3;
	private IconSetCriterion iconSetCriterion4;
	private IconSetCriterion iconSetCriterion5;
	
	/**
	 * Base constructor that every other constructor chains to, directly or through the format
	 * overload; it sets only the type, leaving format null and priority at 1.
	 */
	CachedFormatCondition(FormatConditionType conditionType) {
		this.conditionType = conditionType;
	}
	
	CachedFormatCondition(FormatConditionType conditionType, CachedFormat format) {
		this(conditionType);
		this.format = format;
	}
	
	CachedFormatCondition(FormatConditionType type, String value1, CachedFormat format) {
		this(type, format);
		this.value1 = value1;
	}
	
	CachedFormatCondition(FormatConditionType type, String value1, String value2, CachedFormat format) {
		this(type, format);
		this.value1 = value1;
		this.value2 = value2;
	}
	
	CachedFormatCondition(FormatConditionType type, AboveBelow aboveBelow, CachedFormat format) {
		this(type, format);
		this.aboveBelow = aboveBelow;
	}

	CachedFormatCondition(FormatConditionType type, TimePeriods timePeriod, CachedFormat format) {
		this(type, format);
		this.period = timePeriod;
	}

	/**
	 * Converting the rank with Integer.toString lets it share value1 with the string-valued rules,
	 * so equals and hashCode treat it like any other value1; for example rank 5 with percent true
	 * stores "5" and sets topBottomAsPercent.
	 */
	CachedFormatCondition(FormatConditionType type, int rank, boolean percent, CachedFormat format) {
		this(type, format);
		this.value1 = Integer.toString(rank);
		this.topBottomAsPercent = percent;
	}
	
	CachedFormatCondition(FormatConditionType type, ColorScaleCriterion criterion1, ColorScaleCriterion criterion2) {
		this(type);
		this.colorScaleCriterion1 = criterion1;
		this.colorScaleCriterion2 = criterion2;
	}
	
	CachedFormatCondition(FormatConditionType type, ColorScaleCriterion criterion1, ColorScaleCriterion criterion2,
			ColorScaleCriterion criterion3) {
		
		this(type);
		this.colorScaleCriterion1 = criterion1;
		this.colorScaleCriterion2 = criterion2;
		this.colorScaleCriterion3 = criterion3;
	}
	
	/**
	 * Data bar rules carry no CachedFormat; the color and hideValues flag travel with the two
	 * criteria instead.
	 */
	CachedFormatCondition(FormatConditionType type, Color color, boolean hideValues, DataBarCriterion criterion1, DataBarCriterion criterion2) {
		this(type);
		this.color = color;
		this.hideValues = hideValues;
		this.dataBarCriterion1 = criterion1;
		this.dataBarCriterion2 = criterion2;
	}
	
	/**
	 * The three-, four- and five-icon overloads differ only in how many criteria slots they fill;
	 * unfilled slots stay null and still take part in equals.
	 */
	CachedFormatCondition(FormatConditionType type, boolean reverseIcons, boolean hideValues, 
			IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3) {
		
		this(type);
		this.reverseIcons = reverseIcons;
		this.hideValues = hideValues;
		this.iconSetCriterion1 = criterion1;
		this.iconSetCriterion2 = criterion2;
		this.iconSetCriterion3 = criterion3;
	}
	
	CachedFormatCondition(FormatConditionType type, boolean reverseIcons, boolean hideValues,
			IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3,
			IconSetCriterion criterion4) {
		
		this(type);
		this.reverseIcons = reverseIcons;
		this.hideValues = hideValues;
		this.iconSetCriterion1 = criterion1;
		this.iconSetCriterion2 = criterion2;
		this.iconSetCriterion3 = criterion3;
		this.iconSetCriterion4 = criterion4;
	}
	
	CachedFormatCondition(FormatConditionType type, boolean reverseIcons, boolean hideValues,
			IconSetCriterion criterion1, IconSetCriterion criterion2, IconSetCriterion criterion3,
			IconSetCriterion criterion4, IconSetCriterion criterion5) {
		
		this(type);
		this.reverseIcons = reverseIcons;
		this.hideValues = hideValues;
		this.iconSetCriterion1 = criterion1;
		this.iconSetCriterion2 = criterion2;
		this.iconSetCriterion3 = criterion3;
		this.iconSetCriterion4 = criterion4;
		this.iconSetCriterion5 = criterion5;
	}

	/**
	 * Compares every field: format, condition type, scope, period and above/below with ==, the
	 * value strings through StringHelper.equals, and color and criteria as equal when both are the
	 * same reference (including both null) or when this side is non-null and its equals accepts
	 * the other.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj != null && obj instanceof CachedFormatCondition) {
			CachedFormatCondition other = (CachedFormatCondition)obj;
			// Because format is compared with ==, two conditions holding distinct CachedFormat
			// objects are never equal here, whatever those formats contain.
			return format == other.format && conditionType == other.conditionType &&
					scopeType == other.scopeType && priority == other.priority &&
					stopIfTrue == other.stopIfTrue && StringHelper.equals(value1, other.value1) &&
					StringHelper.equals(value2, other.value2) && period == other.period &&
					topBottomAsPercent == other.topBottomAsPercent && (color == other.color || 
					(color != null && color.equals(other.color))) && aboveBelow == other.aboveBelow && 
					hideValues == other.hideValues && reverseIcons == other.reverseIcons && 
					(colorScaleCriterion1 == other.colorScaleCriterion1 || (colorScaleCriterion1 != null && 
					colorScaleCriterion1.equals(other.colorScaleCriterion1))) && 
					(colorScaleCriterion2 == other.colorScaleCriterion2 || (colorScaleCriterion2 != null && 
					colorScaleCriterion2.equals(other.colorScaleCriterion2))) && 
					(colorScaleCriterion3 == other.colorScaleCriterion3 || (colorScaleCriterion3 != null && 
					colorScaleCriterion3.equals(other.colorScaleCriterion3))) && 
					(dataBarCriterion1 == other.dataBarCriterion1 || (dataBarCriterion1 != null && 
					dataBarCriterion1.equals(other.dataBarCriterion1))) && 
					(dataBarCriterion2 == other.dataBarCriterion2 || (dataBarCriterion2 != null && 
					dataBarCriterion2.equals(other.dataBarCriterion2))) &&
					(iconSetCriterion1 == other.iconSetCriterion1 || (iconSetCriterion1 != null && 
					iconSetCriterion1.equals(other.iconSetCriterion1))) && 
					(iconSetCriterion2 == other.iconSetCriterion2 || (iconSetCriterion2 != null && 
					iconSetCriterion2.equals(other.iconSetCriterion2))) && 
					(iconSetCriterion3 == other.iconSetCriterion3 || (iconSetCriterion3 != null && 
					iconSetCriterion3.equals(other.iconSetCriterion3))) && 
					(iconSetCriterion4 == other.iconSetCriterion4 || (iconSetCriterion4 != null && 
					iconSetCriterion4.equals(other.iconSetCriterion4))) && 
					(iconSetCriterion5 == other.iconSetCriterion5 || (iconSetCriterion5 != null && 
					iconSetCriterion5.equals(other.iconSetCriterion5)));
		}
		
		return false;
	}
	
	/**
	 * Sums the hashes of the object fields, counting null as 0, plus fixed weights: priority times
	 * 64, and 128, 256, 512 and 1024 for stopIfTrue, topBottomAsPercent, hideValues and
	 * reverseIcons. For example priority 1 with only stopIfTrue set adds 64 + 128 = 192 on top of
	 * the field hashes. Since priority, scope, stopIfTrue and format can change after
	 * construction, the hash changes with them.
	 */
	@Override
	public int hashCode() {
		return (format != null ? format.hashCode() : 0) + conditionType.hashCode() +
				(scopeType != null ? scopeType.hashCode() : 0) + (priority * 64) + (stopIfTrue ? 128 : 0) + 
				(value1 != null ? value1.hashCode() : 0) + (value2 != null ? value2.hashCode() : 0) +
				(period != null ? period.hashCode() : 0) + (topBottomAsPercent ? 256 : 0) + 
				(color != null ? color.hashCode() : 0) + (aboveBelow != null ? aboveBelow.hashCode() : 0) + 
				(hideValues ? 512 : 0) + (reverseIcons ? 1024 : 0) +
				(colorScaleCriterion1 != null ? colorScaleCriterion1.hashCode() : 0) + 
				(colorScaleCriterion2 != null ? colorScaleCriterion2.hashCode() : 0) + 
				(colorScaleCriterion3 != null ? colorScaleCriterion3.hashCode() : 0) + 
				(dataBarCriterion1 != null ? dataBarCriterion1.hashCode() : 0) + 
				(dataBarCriterion2 != null ? dataBarCriterion2.hashCode() : 0) + 
				(iconSetCriterion1 != null ? iconSetCriterion1.hashCode() : 0) + 
				(iconSetCriterion2 != null ? iconSetCriterion2.hashCode() : 0) + 
				(iconSetCriterion3 != null ? iconSetCriterion3.hashCode() : 0) + 
				(iconSetCriterion4 != null ? iconSetCriterion4.hashCode() : 0) + 
				(iconSetCriterion5 != null ? iconSetCriterion5.hashCode() : 0);
	}
	
	/**
	 * @return {@link CachedFormat}
	 */
	public CachedFormat getCachedFormat() {
		return format;
	}
	
	/**
	 * @return {@link FormatConditionType}
	 */
	public FormatConditionType getConditionType() {
		return conditionType;
	}
	
	/**
	 * @return {@link String} 
	 */
	public String getValue1() {
		return value1;
	}
	
	/**
	 * @return {@link String} 
	 */
	public String getValue2() {
		return value2;
	}
	
	/**
	 * @return {@link TimePeriods} 
	 */
	public TimePeriods getTimePeriod() {
		return period;
	}
	
	/**
	 * @return {@link AboveBelow} 
	 */
	public AboveBelow getAboveBelow() {
		return aboveBelow;
	}
	
	/**
	 * @return <code>boolean</code> true if Top10Type is percent
	 */
	public boolean getTopBottomAsPercent() {
		return topBottomAsPercent;
	}
	
	/**
	 * @return {@link Color} 
	 */
	public Color getColor() {
		return color;
	}
	
	/**
	 * @return <code>boolean</code> true if values should be hidden
	 */
	public boolean getHideValues() {
		return hideValues;
	}
	
	/**
	 * @return <code>boolean</code> true if icons should be reversed
	 */
	public boolean getReverseIcons() {
		return reverseIcons;
	}
	
	/**
	 * @return {@link ColorScaleCriterion} 
	 */
	public ColorScaleCriterion getColorScaleCriterion1() {
		return colorScaleCriterion1;
	}
	
	/**
	 * @return {@link ColorScaleCriterion} 
	 */
	public ColorScaleCriterion getColorScaleCriterion2() {
		return colorScaleCriterion2;
	}
	
	/**
	 * @return {@link ColorScaleCriterion} 
	 */
	public ColorScaleCriterion getColorScaleCriterion3() {
		return colorScaleCriterion3;
	}
	
	/**
	 * @return {@link DataBarCriterion} 
	 */
	public DataBarCriterion getDataBarCriterion1() {
		return dataBarCriterion1;
	}
	
	/**
	 * @return {@link DataBarCriterion} 
	 */
	public DataBarCriterion getDataBarCriterion2() {
		return dataBarCriterion2;
	}
	
	/**
	 * @return {@link IconSetCriterion} 
	 */
	public IconSetCriterion getIconSetCriterion1() {
		return iconSetCriterion1;
	}
	
	/**
	 * @return {@link IconSetCriterion} 
	 */
	public IconSetCriterion getIconSetCriterion2() {
		return iconSetCriterion2;
	}
	
	/**
	 * @return {@link IconSetCriterion} 
	 */
	public IconSetCriterion getIconSetCriterion3() {
		return iconSetCriterion3;
	}
	
	/**
	 * @return {@link IconSetCriterion} 
	 */
	public IconSetCriterion getIconSetCriterion4() {
		return iconSetCriterion4;
	}
	
	/**
	 * @return {@link IconSetCriterion} 
	 */
	public IconSetCriterion getIconSetCriterion5() {
		return iconSetCriterion5;
	}

	/**
	 * @return <code>int</code> priority for evaluation
	 */
	public int getPriority() {
		return priority;
	}
	
	/**
	 * @return {@link PivotConditionScope} 
	 */
	public PivotConditionScope getScopeType() {
		return scopeType;
	}
	
	/**
	 * @return <code>boolean</code> true if stop evaluation if this condition is true
	 */
	public boolean getStopIfTrue() {
		return stopIfTrue;
	}

	/**
	 * Set the priority of the condition evaluation.
	 * 
	 * @param priority <code>int</code> >= 1
	 */
	void setPriority(int priority) {
		// Validated against a minimum of 1 before being stored, matching the field's starting
		// value of 1.
		ArgumentCheck.checkMin("priority", priority, 1);
		this.priority = priority;
	}
	
	/**
	 * Set the scope of the condition eg. pivot table or field.
	 * 
	 * @param scope {@link PivotConditionScope} 
	 */
	void setScopeType(PivotConditionScope scope) {
		// The argument passes through ArgumentCheck.checkNotNull before assignment; the field
		// itself starts null, and equals and hashCode both allow for that null.
		ArgumentCheck.checkNotNull("PivotConditionScope", scope);
		this.scopeType = scope;
	}

	/**
	 * Set whether to stop evaluation if condition is true.
	 * 
	 * @param stop <code>boolean</code> value
	 */
	void setStopIfTrue(boolean stop) {
		// Takes part in equals and adds 128 to hashCode when true.
		stopIfTrue = stop;
	}
	
	/**
	 * Change the format used by the condition.
	 * 
	 * @param modifier FormatManipulator to set new format
	 */
	void changeFormat(FormatManipulator modifier) {
		// The manipulator receives the current format, which is null for color scale, data bar and
		// icon set rules, and whatever it returns replaces it; since equals compares format by
		// identity, returning a different instance makes this condition unequal to ones it matched
		// before.
		ArgumentCheck.checkNotNull("FormatManipulator", modifier);
		format = modifier.modify(format);
	}
}
