package com.obvivio.spreadsheet.impl.output.emitter.util;

class MathUtil
{
    /**
     * Exact table for powers 10^0..10^31, indexed by the exponent.
     */
    private static final double posTens[] =
    {
        1.0e0,
        1.0e1, 
        1.0e2, 
        1.0e3, 
        1.0e4, 
        1.0e5,
        1.0e6, 
        1.0e7, 
        1.0e8, 
        1.0e9,
        1.0e10, 
        1.0e11, 
        1.0e12, 
        1.0e13, 
        1.0e14, 
        1.0e15,
        1.0e16, 
        1.0e17, 
        1.0e18, 
        1.0e19,
        1.0e20, 
        1.0e21, 
        1.0e22, 
        1.0e23, 
        1.0e24, 
        1.0e25,
        1.0e26,
        1.0e27,
        1.0e28,
        1.0e29,
        1.0e30,
        1.0e31
    };

    private static final double negTens[] = 
    {
        1.0,
        1.0e-1,
        1.0e-2,
        1.0e-3,
        1.0e-4,
        1.0e-5,
        1.0e-6,
        1.0e-7,
        1.0e-8,
        1.0e-9,
        1.0e-10,
        1.0e-11,
        1.0e-12,
        1.0e-13,
        1.0e-14,
        1.0e-15,
        1.0e-16,
        1.0e-17,
        1.0e-18,
        1.0e-19,
        1.0e-20,
        1.0e-21,
        1.0e-22,
        1.0e-23,
        1.0e-24,
        1.0e-25,
        1.0e-26,
        1.0e-27,
        1.0e-28,
        1.0e-29,
        1.0e-30,
        1.0e-31
    };

    //do not allow instances
    private MathUtil() { } 
    
    /**
     * Calculates 10 to the power of arg.  Works for positive
     * and negative values.  Calculate efficiently, if possible.
     */
    static final double pow10(int arg)
    {
        // True only for 0..31, the indexes posTens covers.
        if ((arg & ~0x01f) == 0) {
            return posTens[arg];
        }
        // -32 also passes the mask test but is outside negTens.
        if ((arg & ~0x01f) == 0xffffffe0 && arg != -32) {
            return negTens[-arg];
        }
        // Any exponent outside -31..31 falls through to Math.pow.
        return Math.pow(10.0, arg);
    }

    /**
     * Calculate value * (10 ** power).
     */
    static final double pow10(double value, int power)
    {
        // Dividing by a positive power for a negative exponent keeps the table path: for example,
        // power -3 becomes value / 1e3.
        return (power > 0) ? value * MathUtil.pow10(power) :
            (power == 0) ? value :
               value / MathUtil.pow10(-power);
    }

    /**
     * Is value a valid number?  That is,  -INFINITY < value < INFINITY
     */
    static final boolean isValidNumber(double value)
    {
        // False for both infinities and for NaN, since every comparison with NaN is false.
        return (value > Double.NEGATIVE_INFINITY) && (value < Double.POSITIVE_INFINITY);
    }

    /**
     * Returns the power of 10 of the most significant decimal digit.
     */
    static final int firstDigit(double value)
    {
        //called only with value > 0;
        assert value > 0.0;

        // The cast truncates toward zero, so the +1 is applied only for values of at least 1.
        // Math.log10 yields exact integers for exact powers of ten.
        int n = (int)Math.log10(value);

        if (value >= 1.0) {
            n += 1;
        }

        return n;
    }
}
