/*
 * Ties one data validation rule to a range of cells and keeps the owning worksheet's validation
 * cache in step with it. The static create methods are the only way to build one, and construction
 * files the range in the cache under a new CachedValidation at once. Every setter follows the same
 * order: take the range out of the cache, change the CachedValidation in place, then add the range
 * back. This keeps the cache grouping the range under the rule's current settings.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Validation;
import com.obvivio.spreadsheet.impl.output.ValidationAlertStyle;
import com.obvivio.spreadsheet.impl.output.ValidationOperator;

 /**
  * Represents a validation condition associated with a worksheet and a range of cells.
  * Every change is registered in the worksheet's validation cache.
  */
class ValidationImpl implements Validation
{

    /**
     * Changed in place by the setters, so it must never be changed without the cache remove and
     * add around the change.
     */
    private final CachedValidation validation;
    /**
     * The cells the rule applies to, and also the route to the worksheet whose cache is updated.
     */
    private final CellCollectionImpl<?> range;
    
    private ValidationImpl(CellCollectionImpl<?> range, ValidationType type, String formula)
    {
        this.range = range;
        this.validation = new CachedValidation(type, formula);
        // Registering here puts every created validation in the cache even if no setter is ever
        // called.
        range.getWorksheet().getValidationCache().add(this.range, validation);
    }

    private ValidationImpl(CellCollectionImpl<?> range, ValidationType type, ValidationOperator operator, String formula1, String formula2)
    {
        this.range = range;
        this.validation = new CachedValidation(type, operator, formula1, formula2);
        range.getWorksheet().getValidationCache().add(this.range, validation);
    }

    
    static ValidationImpl create(CellCollectionImpl<?> range, ValidationType type, String formula)
    {
        return new ValidationImpl(range, type, formula);
    }
    
    static ValidationImpl create(CellCollectionImpl<?> range, ValidationType type, ValidationOperator operator, String formula)
    {
        // The single-formula operator form passes an empty string as the second formula rather
        // than null.
        return new ValidationImpl(range, type, operator, formula, "");
    }
    static ValidationImpl create(CellCollectionImpl<?> range, ValidationType type, ValidationOperator operator, String formula1, String formula2)
    {
        return new ValidationImpl(range, type, operator, formula1, formula2);
    }

    public void setAlertStyle(ValidationAlertStyle setTo)
    {
        // A null style is rejected before the cache is touched, so a failed call leaves the cache
        // as it was.
        ArgumentCheck.checkNotNull("alertStyle", setTo);
        assert APILogger.logMethod(this, "setAlertStyle", setTo);
        ValidationCache validationCache = range.getWorksheet().getValidationCache();
        // Removal must come before the change: the cache finds the range's set by the settings as
        // they are now. After the change the lookup would miss, leaving the range filed under the
        // old settings.
        validationCache.remove(range, validation);
        validation.setAlertStyle(setTo);
        // Re-adding files the range under the new settings. It joins an existing set if another
        // range already has equal settings, otherwise it starts a new one.
        validationCache.add(range, validation);
    }

    public void setErrorMessage(String setTo)
    {
        ArgumentCheck.checkNotNull("message", setTo);
        assert APILogger.logMethod(this, "setErrorMessage", setTo);
        ValidationCache validationCache = range.getWorksheet().getValidationCache();
        validationCache.remove(range, validation);
        validation.setErrorMessage(setTo);
        validationCache.add(range, validation);
    }

    public void setErrorTitle(String setTo)
    {
        ArgumentCheck.checkNotNull("title", setTo);
        assert APILogger.logMethod(this, "setErrorTitle", setTo);
        ValidationCache validationCache = range.getWorksheet().getValidationCache();
        validationCache.remove(range, validation);
        validation.setErrorTitle(setTo);
        validationCache.add(range, validation);
    }

    /**
     * Boolean setters have no argument check but keep the same remove, change, add order.
     */
    public void setIgnoreBlank(boolean setTo)
    {
        assert APILogger.logMethod(this, "setIgnoreBlank", setTo);
        ValidationCache validationCache = range.getWorksheet().getValidationCache();
        validationCache.remove(range, validation);
        validation.setIgnoreBlank(setTo);
        validationCache.add(range, validation);
    }

    public void setInCellDropdown(boolean setTo)
    {
        assert APILogger.logMethod(this, "setInCellDropdown", setTo);
        ValidationCache validationCache = range.getWorksheet().getValidationCache();
        validationCache.remove(range, validation);
        validation.setInCellDropdown(setTo);
        validationCache.add(range, validation);
    }

    public void setInputMessage(String setTo)
    {
        ArgumentCheck.checkNotNull("message", setTo);
        assert APILogger.logMethod(this, "setInputMessage", setTo);
        ValidationCache validationCache = range.getWorksheet().getValidationCache();
        validationCache.remove(range, validation);
        validation.setInputMessage(setTo);
        validationCache.add(range, validation);
    }

    public void setInputTitle(String setTo)
    {
        ArgumentCheck.checkNotNull("title", setTo);
        assert APILogger.logMethod(this, "setInputTitle", setTo);
        ValidationCache validationCache = range.getWorksheet().getValidationCache();
        validationCache.remove(range, validation);
        validation.setInputTitle(setTo);
        validationCache.add(range, validation);
    }

    public void setShowError(boolean setTo)
    {
        assert APILogger.logMethod(this, "setShowError", setTo);
        ValidationCache validationCache = range.getWorksheet().getValidationCache();
        validationCache.remove(range, validation);
        validation.setShowError(setTo);
        validationCache.add(range, validation);
    }

    public void setShowInputMessage(boolean setTo)
    {
        assert APILogger.logMethod(this, "setShowInputMessage", setTo);
        ValidationCache validationCache = range.getWorksheet().getValidationCache();
        validationCache.remove(range, validation);
        validation.setShowInputMessage(setTo);
        validationCache.add(range, validation);
    }

   
}
