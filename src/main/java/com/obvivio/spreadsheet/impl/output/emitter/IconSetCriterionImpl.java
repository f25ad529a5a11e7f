/*
 * Immutable icon-set threshold made of a value type, a value string and an or-equal flag, with
 * value-based equality. The constructor rejects a null type or value, which lets equals, hashCode
 * and toString use both without null checks.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.ConditionValueTypes;
import com.obvivio.spreadsheet.impl.output.IconSetCriterion;

/**
 * An IconSet threshold.
 * 
 */
public class IconSetCriterionImpl implements IconSetCriterion {
	private final ConditionValueTypes valueType;
	private final String value;
	private final boolean orEqual;

	IconSetCriterionImpl(ConditionValueTypes valueType, String value,
			boolean orEqual) {
		ArgumentCheck.checkNotNull("valueType", valueType);
		ArgumentCheck.checkNotNull("value", value);
		this.valueType = valueType;
		this.value = value;
		this.orEqual = orEqual;
	}

	public ConditionValueTypes getValueType() {
		return valueType;
	}

	public String getValue() {
		return value;
	}

	public boolean getOrEqual() {
		return orEqual;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o == null || !(o instanceof IconSetCriterionImpl)) {
			return false;
		}

		IconSetCriterionImpl other = (IconSetCriterionImpl) o;
		// The value type is compared by reference and the value by equals.
		return valueType == other.valueType && value.equals(other.value)
				&& orEqual == other.orEqual;
	}

	@Override
	public int hashCode() {
		// Sums the hashes of the same three fields equals compares, adding 1234 when orEqual is
		// set, so equal criteria always hash alike.
		return valueType.hashCode() + value.hashCode()
				+ (orEqual ? 1234 : 0);
	}

	@Override
	public String toString() {
		return "IconSetCriterion(" + valueType + ", " + value
				+ ", " + orEqual + ")";
	}
}
