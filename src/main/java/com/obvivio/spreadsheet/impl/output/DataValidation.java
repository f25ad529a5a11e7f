package com.obvivio.spreadsheet.impl.output;

/**
 * Adds data validation rules to a range. Each method returns the new rule. The minimum is
 * required; the maximum is used only by the between and notBetween operators.
 */
public interface DataValidation
{
	/**
	 * @param formula Formula that must be true for a valid entry
	 * @return The new validation
	 */
	public Validation addCustom( String formula );

	/**
	 * @param operator Comparison operator
	 * @param minimum First value
	 * @param maximum Second value
	 * @return The new validation
	 */
	public Validation addDate( ValidationOperator operator, String minimum, String maximum );

	/**
	 * @param operator Comparison operator
	 * @param minimum First value
	 * @param maximum Second value
	 * @return The new validation
	 */
	public Validation addDecimal( ValidationOperator operator, String minimum, String maximum );

	/**
	 * @param rangeName Range or list that holds the valid entries
	 * @return The new validation
	 */
	public Validation addList( String rangeName );

	/**
	 * @param operator Comparison operator
	 * @param minimum First value
	 * @param maximum Second value
	 * @return The new validation
	 */
	public Validation addTextLength( ValidationOperator operator, String minimum, String maximum );

	/**
	 * @param operator Comparison operator
	 * @param minimum First value
	 * @param maximum Second value
	 * @return The new validation
	 */
	public Validation addTime( ValidationOperator operator, String minimum, String maximum );

	/**
	 * @param operator Comparison operator
	 * @param minimum First value
	 * @param maximum Second value
	 * @return The new validation
	 */
	public Validation addWholeNumber( ValidationOperator operator, String minimum, String maximum );
}
