/*
 * Immutable pair of a value type and a value string that describes one data bar threshold.
 * Equality and hashing use both parts, so equal criteria compare equal and can serve as map or set
 * keys.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.ConditionValueTypes;
import com.obvivio.spreadsheet.impl.output.DataBarCriterion;

/**
 * A criterion.
 */
public class DataBarCriterionImpl implements DataBarCriterion
{

	/**
	 * The value type.
	 */
	private final ConditionValueTypes valueType;

	/**
	 * The value.
	 */
	private final String value;

	/**
	 * Creates a criterion.
	 * 
	 * @param valueType
	 *            The value type
	 * @param value
	 *            The value
	 */
	DataBarCriterionImpl( ConditionValueTypes valueType, String value )
	{
		// Both parts must be non-null, because equals and hashCode dereference value and valueType
		// without checking.
		ArgumentCheck.checkNotNull( "valueType", valueType );
		ArgumentCheck.checkNotNull( "value", value );
		this.valueType = valueType;
		this.value = value;
	}

	public ConditionValueTypes getValueType( )
	{
		return valueType;
	}

	public String getValue( )
	{
		return value;
	}

	@Override
	public boolean equals( Object obj )
	{
		if ( obj == this )
		{
			return true;
		}
		if ( obj == null || !( obj instanceof DataBarCriterionImpl ) )
		{
			return false;
		}
		DataBarCriterionImpl other = (DataBarCriterionImpl) obj;
		// The value type is compared by identity and the value by string content.
		return valueType == other.valueType && value.equals( other.value );
	}

	@Override
	public int hashCode( )
	{
		// The sum of both hashes agrees with equals, since equal criteria share the same valueType
		// object and equal strings.
		return valueType.hashCode( ) + value.hashCode( );
	}

	@Override
	public String toString( )
	{
		return "DataBarCriterionImpl(" + valueType + ", " + value + ")";
	}

}
