package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.ValidationAlertStyle;
import com.obvivio.spreadsheet.impl.output.ValidationOperator;

/**
 * Represents a data validation definition.
 * 
 */
public class CachedValidation 
{
	private ValidationType type = ValidationType.custom;
	private ValidationOperator operator = ValidationOperator.between;
	private ValidationAlertStyle alertStyle = ValidationAlertStyle.stop;
	/**
	 * equals and hashCode call methods on every string field without null checks, so storing a
	 * null through a constructor or setter makes them throw.
	 */
	private String formula1 = "";
	private String formula2 = "";
	private String errorMessage = "";
	private String errorTitle = "";
	private boolean ignoreBlank = true;
	private boolean inCellDropdown = true;
	private String inputMessage = "";
	private String inputTitle = "";
	private boolean showError = true;
	private boolean showInputMessage = true;
	
	private CachedValidation()
	{
	}
	
	/**
	 * Uses the default operator, between, with formula2 left empty.
	 */
	CachedValidation(ValidationType type, String formula)
	{
		this.type = type;
		this.formula1 = formula;
	}
	
	/**
	 * Both formulas are stored exactly as given. A null here breaks equals and hashCode, as noted
	 * above.
	 */
	CachedValidation(ValidationType type, ValidationOperator operatorOrComparison, String formula1, String formula2)
	{
		this.type = type;
		this.operator = operatorOrComparison;
		this.formula1 = formula1;
		this.formula2 = formula2;
	}
	
	/**
	 * @return {@link ValidationType}
	 */
	public ValidationType getType() 
	{
		return type;
	}
	
	/**
	 * @return {@link ValidationOperator} 
	 */
	public ValidationOperator getOperator() 
	{
		return operator;
	}
	
	/**
	 * @return first formula or value 
	 */
	public String getFormula1() 
	{
		return formula1;
	}

	/**
	 * @return second formula or value 
	 */
	public String getFormula2() 
	{
		return formula2;
	}
	
	/**
	 * @return {@link ValidationAlertStyle}
	 */
	public ValidationAlertStyle getErrorStyle() 
	{
		return alertStyle;
	}
	
	/**
	 * @return <code>boolean</code> true to ignore blank values
	 */
	public boolean getIgnoreBlank()
	{
		return ignoreBlank;
	}
	
	/**
	 * @return <code>boolean</code>	true to show input message 
	 */
	public boolean getShowInputMessage()
	{
		return showInputMessage;
	}
	
	/**
	 * @return <code>boolean</code> true to show error message
	 */
	public boolean getShowError() 
	{
		return showError;
	}
	
	/**
	 * @return error title
	 */
	public String getErrorTitle() 
	{
		return errorTitle;
	}
	
	/**
	 * @return error message
	 */
	public String getErrorMessage() 
	{
		return errorMessage;
	}
	
	/**
	 * @return input title 
	 */
	public String getInputTitle() 
	{
		return inputTitle;
	}
	
	/**
	 * @return input message
	 */
	public String getInputMessage() 
	{
		return inputMessage;
	}
	
	/**
	 * Set style of error alert.
	 * @param style {@link ValidationAlertStyle}
	 */
	public void setAlertStyle(ValidationAlertStyle style) 
	{
		this.alertStyle = style;
	}
	
	/**
	 * Set text on error message.
	 * @param message <code>String</code> containing the error message
	 */
	public void setErrorMessage(String message)
	{
		this.errorMessage = message;
	}
	
	/**
	 * Set error title
	 * @param title <code>String</code> with error window title
	 */
	public void setErrorTitle(String title)
	{
		this.errorTitle = title;
	}
	
	/**
	 * Set whether to ignore blank values
	 * @param ignore <code>boolean</code> true to ignore blanks
	 */
	public void setIgnoreBlank(boolean ignore)
	{
		this.ignoreBlank = ignore;
	}
	
	/**
	 * Set whether to show dropdown for list validations.
	 * @param show <code>boolean</code> true to show in-cell dropdown
	 */
	public void setInCellDropdown(boolean show)
	{
		// inCellDropdown has a setter but no getter; it still counts toward equality.
		this.inCellDropdown = show;
	}
		
	/**
	 * Set input message
	 * @param message <code>String</code>
	 */
	public void setInputMessage(String message)
	{
		this.inputMessage = message;
	}
	
	/**
	 * Set input title
	 * @param title <code>String</code>
	 */
	public void setInputTitle(String title)
	{
		this.inputTitle = title;
	}
		
	/**
	 * @param show true to show error message on validation breach
	 */
	public void setShowError(boolean show)
	{
		this.showError = show;
	}
	
	/**
	 * @param show <code>boolean</code> true to show input message
	 */
	public void setShowInputMessage(boolean show)
	{
		this.showInputMessage = show;
	}

	@Override
	public boolean equals(Object obj) 
	{	
		if (obj == this) {
			return true;
		} else if (obj != null && obj instanceof CachedValidation) {
			CachedValidation other = (CachedValidation)obj;
			// Strings are compared by calling equals on the other object's fields, so a null there
			// throws instead of returning false.
			return other.type == type && other.operator == operator && 
					other.alertStyle == alertStyle && other.ignoreBlank == ignoreBlank && 
					other.inCellDropdown == inCellDropdown && other.showError == showError && 
					other.showInputMessage == showInputMessage &&
					other.errorMessage.equals(errorMessage) && 
					other.errorTitle.equals(errorTitle) && 
					other.formula1.equals(formula1) && other.formula2.equals(formula2) && 
					other.inputMessage.equals(inputMessage) && 
					other.inputTitle.equals(inputTitle);
		}
		
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// Booleans add distinct powers of two, from 2 to 16, so each flag changes the hash
		// separately. The sum ignores order, which keeps it consistent with equals.
		return type.hashCode() + operator.hashCode() + alertStyle.hashCode() +
				(ignoreBlank ? 2 : 0) + (inCellDropdown ? 4 : 0) + (showError ? 8 : 0) +
				(showInputMessage ? 16 : 0) + errorMessage.hashCode() +
				errorTitle.hashCode() + formula1.hashCode() + 
				formula2.hashCode() + inputMessage.hashCode() + 
				inputTitle.hashCode();	
	}
	
	/**
	 * A field-by-field copy that shares the immutable strings and enums. The result is equal to
	 * the source but is a separate object, so setters on one do not affect the other.
	 */
	CachedValidation copy() 
	{	
		CachedValidation copy = new CachedValidation();
		copy.type = type;
		copy.operator = operator;
		copy.alertStyle = alertStyle;
		copy.ignoreBlank = ignoreBlank;
		copy.inCellDropdown = inCellDropdown;
		copy.showError = showError;
		copy.showInputMessage = showInputMessage;
		copy.errorMessage = errorMessage;
		copy.errorTitle = errorTitle;
		copy.formula1 = formula1;
		copy.formula2 = formula2;
		copy.inputMessage = inputMessage;
		copy.inputTitle = inputTitle;
		return copy;
	}
}
