/*
 * Builds validation rules for a cell range. Each add method checks its arguments, then asks
 * ValidationImpl.create for a rule of one validation type tied to the range held here. The date,
 * decimal, text length, time and whole number methods share one pattern: the minimum must be
 * non-null and non-empty, and the maximum is required and passed on only for the between and
 * notBetween operators. The custom and list methods each take a single string.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.DataValidation;
import com.obvivio.spreadsheet.impl.output.Validation;
import com.obvivio.spreadsheet.impl.output.ValidationOperator;

/**
 * An implementation of data validation.
 */
public class DataValidationImpl implements DataValidation
{

	/**
	 * The range.
	 */
	private final CellCollectionImpl<?> range;

	/**
	 * Creates a validation.
	 * 
	 * @param range
	 *            The range
	 */
	DataValidationImpl( CellCollectionImpl<?> range )
	{
		// The range every created rule is attached to, held as given.
		this.range = range;
	}

	public Validation addCustom( String formula )
	{
		// Only null is rejected, so an empty formula passes this check.
		ArgumentCheck.checkNotNull( "formula", formula );
		assert APILogger.logMethod( this, "addCustom", formula );
		return ValidationImpl.create( range, ValidationType.custom, formula );
	}

	public Validation addDate( ValidationOperator operator, String minimum,
			String maximum )
	{
		ArgumentCheck.checkNotNull( "operator", operator );
		// Errors name the bounds value1 and value2 rather than the parameter names minimum and
		// maximum.
		ArgumentCheck.checkNotNull( "value1", minimum );
		ArgumentCheck.checkNotEmpty( "value1", minimum );
		assert APILogger.logMethod( this, "addDate", operator, minimum, maximum );
		// Only the two range operators need a second bound; between with "1" and "10" builds a
		// two-bound rule.
		if ( operator == ValidationOperator.between
				|| operator == ValidationOperator.notBetween )
		{
			ArgumentCheck.checkNotNull( "value2", maximum );
			ArgumentCheck.checkNotEmpty( "value2", maximum );
			return ValidationImpl.create( range, ValidationType.date, operator,
					minimum, maximum );
		}
		// Any other operator uses the minimum alone and ignores the maximum, which may then be
		// null or empty.
		return ValidationImpl.create( range, ValidationType.date, operator,
				minimum );
	}

	public Validation addDecimal( ValidationOperator operator, String minimum,
			String maximum )
	{
		ArgumentCheck.checkNotNull( "operator", operator );
		ArgumentCheck.checkNotNull( "value1", minimum );
		ArgumentCheck.checkNotEmpty( "value1", minimum );
		assert APILogger.logMethod( this, "addDecimal", operator, minimum,
				maximum );
		// Same two-bound rule as addDate, applied to decimal values.
		if ( operator == ValidationOperator.between
				|| operator == ValidationOperator.notBetween )
		{
			ArgumentCheck.checkNotNull( "value2", maximum );
			ArgumentCheck.checkNotEmpty( "value2", maximum );
			return ValidationImpl.create( range, ValidationType.decimal,
					operator, minimum, maximum );
		}
		return ValidationImpl.create( range, ValidationType.decimal, operator,
				minimum );
	}

	public Validation addList( String rangeName )
	{
		// The list source is reported as source in errors and is checked only for null.
		ArgumentCheck.checkNotNull( "source", rangeName );
		assert APILogger.logMethod( this, "addList", rangeName );
		return ValidationImpl.create( range, ValidationType.list, rangeName );
	}

	public Validation addTextLength( ValidationOperator operator, String minimum,
			String maximum )
	{
		ArgumentCheck.checkNotNull( "operator", operator );
		ArgumentCheck.checkNotNull( "value1", minimum );
		ArgumentCheck.checkNotEmpty( "value1", minimum );
		assert APILogger.logMethod( this, "addTextLength", operator, minimum,
				maximum );
		// Two-bound case for text length; other operators take the minimum alone.
		if ( operator == ValidationOperator.between
				|| operator == ValidationOperator.notBetween )
		{
			ArgumentCheck.checkNotNull( "value2", maximum );
			ArgumentCheck.checkNotEmpty( "value2", maximum );
			return ValidationImpl.create( range, ValidationType.textLength,
					operator, minimum, maximum );
		}
		return ValidationImpl.create( range, ValidationType.textLength,
				operator, minimum );
	}

	public Validation addTime( ValidationOperator operator, String minimum,
			String maximum )
	{
		ArgumentCheck.checkNotNull( "operator", operator );
		ArgumentCheck.checkNotNull( "value1", minimum );
		ArgumentCheck.checkNotEmpty( "value1", minimum );
		assert APILogger.logMethod( this, "addTime", operator, minimum, maximum );
		// Two-bound case for times; other operators take the minimum alone.
		if ( operator == ValidationOperator.between
				|| operator == ValidationOperator.notBetween )
		{
			ArgumentCheck.checkNotNull( "value2", maximum );
			ArgumentCheck.checkNotEmpty( "value2", maximum );
			return ValidationImpl.create( range, ValidationType.time, operator,
					minimum, maximum );
		}
		return ValidationImpl.create( range, ValidationType.time, operator,
				minimum );
	}

	public Validation addWholeNumber( ValidationOperator operator,
			String minimum, String maximum )
	{
		ArgumentCheck.checkNotNull( "operator", operator );
		ArgumentCheck.checkNotNull( "value1", minimum );
		ArgumentCheck.checkNotEmpty( "value1", minimum );
		assert APILogger.logMethod( this, "addWholeNumber", operator, minimum,
				maximum );
		// Two-bound case for whole numbers; "1" and "10" with notBetween pass both bounds on,
		// while other operators ignore the maximum.
		if ( operator == ValidationOperator.between
				|| operator == ValidationOperator.notBetween )
		{
			ArgumentCheck.checkNotNull( "value2", maximum );
			ArgumentCheck.checkNotEmpty( "value2", maximum );
			return ValidationImpl.create( range, ValidationType.whole, operator,
					minimum, maximum );
		}
		return ValidationImpl.create( range, ValidationType.whole, operator,
				minimum );
	}

}
