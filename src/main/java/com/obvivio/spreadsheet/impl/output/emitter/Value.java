/*
 * Holds one cell value as a type plus its text. The text is either given directly as a string or
 * stored as an index into a string cache or a shared formula cache. The factory methods choose the
 * constructor: text, formula and error indexes go to the string cache, shared and array formula
 * indexes to the formula cache, and numbers, dates and logicals are turned into text at once.
 * getText resolves an index on first use and keeps the result.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.text.SimpleDateFormat;
import java.util.Date;

final public class Value
{
    private final ValueType type;
    /**
     * Position in stringCache or formulaCache; 0 for values built from a literal string.
     */
    private final int index;
    /**
     * Null until getText resolves an indexed value; set at construction for literal values.
     */
    private String value;
    private final SharedFormulaCache formulaCache;
    private final FlushableStringCache stringCache;

    private Value(ValueType type, int index, SharedFormulaCache formulaCache)
    {
        assert(type == ValueType.sharedFormula || type == ValueType.arrayFormula);
        this.type = type;
        this.value = null;
        this.index = index;
        this.formulaCache = formulaCache;
        this.stringCache = null;
    }

    private Value(ValueType type, int index, FlushableStringCache stringCache)
    {
        assert(type == ValueType.formula || type == ValueType.text || type == ValueType.error);
        this.type = type;
        this.value = null;
        this.index = index;
        this.formulaCache = null;
        this.stringCache = stringCache;
    }

    private Value(ValueType type, String value)
    {
        this.type = type;
        this.value = value;
        this.index = 0;
        this.formulaCache = null;
        this.stringCache = null;
    }

    static Value createNumberValue(double number)
    {
        // Whole numbers are written without a fraction: 3.0 casts to 3 and matches, giving "3",
        // while 2.5 casts to 2, fails the match and gives "2.5". Values outside the long range,
        // such as 1e20, saturate in the cast, fail the match and use Double.toString.
        long intNumber = (long) number;
        String numberValue;
        if (intNumber == number)
        {
            numberValue = Long.toString(intNumber);
        }
        else
        {
            numberValue = Double.toString(number);
        }
        return new Value(ValueType.number, numberValue);
    }

    static Value createNumberValue(String number)
    {
        return new Value(ValueType.number, number);
    }

    static Value createDateValue(double dateNumber)
    {
        String value = Double.toString(dateNumber);
        return new Value(ValueType.date, value);
    }

    static Value createDateValue(double dateNumber, String format)
    {
        if (format == null || format.length() == 0)
        {
            // With no format, a whole serial number such as 45000.0 is shown as a date only, while
            // one with a fraction such as 45000.5 also gets a time part.
            if (Math.round(dateNumber) == dateNumber)
            {
                format = "yyyy-MM-dd";
            }
            else
            {
                // HH is the 24-hour clock, so afternoon times stay distinct from morning ones.
                format = "yyyy-MM-dd HH:mm:ss";
            }
        }
        // A new SimpleDateFormat is built per call and uses the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = ValueConverter.excelDateToDate(dateNumber);
        String value = formatter.format(date);
        return new Value(ValueType.date, value);
    }

    static Value createDateValue(String dateString)
    {
        return new Value(ValueType.date, dateString);
    }

    static Value createTextValue(int textIndex, FlushableStringCache stringCache)
    {
        return new Value(ValueType.text, textIndex, stringCache);
    }

    static Value createTextValue(String text)
    {
        return new Value(ValueType.text, text);
    }

    static Value createFormulaValue(int formulaIndex, FlushableStringCache stringCache)
    {
        return new Value(ValueType.formula, formulaIndex, stringCache);
    }

    static Value createSharedFormulaValue(int formulaIndex, SharedFormulaCache formulaCache)
    {
        return new Value(ValueType.sharedFormula, formulaIndex, formulaCache);
    }

    static Value createArrayFormulaValue(int formulaIndex, SharedFormulaCache formulaCache)
    {
        return new Value(ValueType.arrayFormula, formulaIndex, formulaCache);
    }

    static Value createLogicalValue(boolean logical)
    {
        // Logicals are stored as "1" for true and "0" for false.
        String string = logical ? "1" : "0";
        return new Value(ValueType.logical, string);
    }

    static Value createLogicalValue(String logicalValue)
    {
        return new Value(ValueType.logical, logicalValue);
    }

    static Value createErrorValue(int errorIndex, FlushableStringCache stringCache)
    {
        return new Value(ValueType.error, errorIndex, stringCache);
    }

    public int getIndex()
    {
        return index;
    }

    public String getText()
    {
        // Only indexed values start with a null value, so the cache lookup happens once and later
        // calls return the stored text.
        if (value == null)
        {
            if (type == ValueType.text || type == ValueType.formula || type == ValueType.error)
            {
                value = stringCache.get(index);
            }
            else if (type == ValueType.sharedFormula || type == ValueType.arrayFormula)
            {
                value = formulaCache.getFormula(index);
            }
        }
        return value;
    }

    public ValueType getType()
    {
        return type;
    }

    /**
     * Only shared and array formula values carry a formula cache; for every other type
     * formulaCache is null.
     */
    public RangeImpl getApplicableRange()
    {
        return formulaCache.getRangeReference(index);
    }

    @Override
    public String toString()
    {
        // This does not trigger the lazy lookup, so an indexed value not yet read through getText
        // prints the placeholder.
        return value != null ? value : "text not initialized";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || !(obj instanceof Value))
        {
            return false;
        }
        Value other = (Value) obj;
        // Compares resolved text, so calling equals may load text from either value's cache.
        return getType() == other.getType() && getText().equals(other.getText());
    }
}
