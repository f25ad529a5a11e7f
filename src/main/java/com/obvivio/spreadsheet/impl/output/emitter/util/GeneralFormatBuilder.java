package com.obvivio.spreadsheet.impl.output.emitter.util;

/**
 * A Class that builds a string representation of General format, based on a 
 * double value.  
 */
class GeneralFormatBuilder
{
    private final FormatBuffer formatBuf;
    private final DoubleToDigits d2d;
    /**
     * At most 11 characters for the number, counting the decimal point and exponent.
     */
    private static final int MAX_LENGTH = 11;
    private static final int MIN_EXPONENT = 11;
    private static final int MAX_EXPONENT = 14;

    /**
     * Constructor.
     *
     * @param formatBuf The format buffer
     * @param d2d The double to digits object
     */
    GeneralFormatBuilder(FormatBuffer formatBuf, DoubleToDigits d2d)
    {
        this.formatBuf = formatBuf;
        this.d2d = d2d;
    }

    /**
     * Must run before buildIt, since it records the start offset that a later shrink uses.
     */
    void init(double value, short flags, double mantissa)
    {
        // Keep the magnitude; a negative sign is written to the buffer here.
        if (value >= 0)
        {
            formatBuf.setGeneralValue(value);
        }
        else
        {
            formatBuf.setGeneralValue(-value);

            // When flags is 3 and the mantissa is zero, no minus sign is written.
            if (flags != 3 || mantissa != 0) {
                formatBuf.append('-');
            }
        }

        formatBuf.setGeneralPrecision(MAX_LENGTH);

        // Remember where we are - we might shrink the number later.
        formatBuf.setGeneralStart(formatBuf.length());
    }

    void buildIt(char decimalChar, boolean convertToThai)
    {
        try
        {
            // First pass at full precision to see whether an exponent is needed.
            d2d.doubleToDigits(formatBuf.getGeneralValue(), MAX_LENGTH, MIN_EXPONENT, MAX_EXPONENT, true, 0);
            if (d2d.getExponent().length() != 0)
            {
                // Redo the conversion, leaving room for the exponent.
                StringBuilder sb = new StringBuilder();
                d2d.appendExponent (sb);
                // Example: exponent text "+15" (3 chars) leaves 11 - 5 = 6 for the digits.
                final int MAX_LEFT = MAX_LENGTH - (2 + sb.length());  // 2:decimal point +'E'
                d2d.doubleToDigits(formatBuf.getGeneralValue(), MAX_LENGTH, MAX_LEFT, MAX_LEFT, true, 0);

                d2d.append(formatBuf.getBuffer(), decimalChar);
            }
            else
            {
                // An empty integer part still takes one character, for the leading zero.
                final int lenLeft = d2d.getLeft().length()==0 ? 1 : d2d.getLeft().length();
                final int lenRight = d2d.getRight().length()==0 ? 0 : d2d.getRight().length();

                if ((lenRight != 0) && (lenLeft < MAX_LENGTH - 1))
                {
                    // Reduce the precision to leave room for the decimal
                    // point and, without integer digits, a leading zero.
                    final int MAX_LEFT = (d2d.getLeft().length()==0) ? MAX_LENGTH - 2 : MAX_LENGTH - 1;
                    d2d.doubleToDigits(formatBuf.getGeneralValue(), MAX_LEFT, MAX_LENGTH, MAX_EXPONENT, true, 0);
                }
                else if (lenRight != 0)
                {
                    // Reduce the precision by one for the decimal point.
                    d2d.doubleToDigits(formatBuf.getGeneralValue(), MAX_LENGTH - 1, MAX_LENGTH, MAX_EXPONENT, true, 0);
                }


                d2d.append(formatBuf.getBuffer(), decimalChar);
            }
            
            // Recorded only on success; the finally block still converts digits if an exception
            // occurs.
            formatBuf.setGeneralEnd(formatBuf.length());
        }
        finally
        {
            if (convertToThai) {
                // convert the digits to Thai digits
                formatBuf.convertDigits(0, '\u0e50');
            }
        }
    }
}
