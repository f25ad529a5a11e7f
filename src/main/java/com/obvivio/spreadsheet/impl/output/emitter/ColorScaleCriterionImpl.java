/*
 * Pairs a condition value type, a value string and a color for one step of a color scale, all held
 * in final fields. Each is checked not null at construction, so equals and hashCode use them
 * directly.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.ColorScaleCriterion;
import com.obvivio.spreadsheet.impl.output.ConditionValueTypes;
import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Represents a color scale criterion for color scale conditional formats.
 */
class ColorScaleCriterionImpl implements ColorScaleCriterion {

	private final ConditionValueTypes valueType;
	private final String value;
	private final Color color;

	ColorScaleCriterionImpl(ConditionValueTypes valueType, String value, Color color) {
		ArgumentCheck.checkNotNull("valueType", valueType);
		ArgumentCheck.checkNotNull("value", value);
		ArgumentCheck.checkNotNull("color", color);
		this.valueType = valueType;
		this.value = value;
		this.color = color;
	}

	@Override
	public ConditionValueTypes getValueType() {
		return valueType;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public Color getColor() {
		return color;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (other == null || !(other instanceof ColorScaleCriterionImpl)) {
			return false;
		}
		ColorScaleCriterionImpl that = (ColorScaleCriterionImpl) other;
		// The value type is compared by reference; the value and the color are compared with
		// equals.
		return this.valueType == that.valueType && this.value.equals(that.value) && this.color.equals(that.color);
	}

	@Override
	public int hashCode() {
		// Sums the three hash codes, so criteria that are equal by equals get the same hash.
		return this.valueType.hashCode() + this.value.hashCode() + this.color.hashCode();
	}

	@Override
	public String toString() {
		return "ColorScaleCriterionImpl(" + this.valueType + ", " + this.value + ", " + this.color + ")";
	}
}
