package com.obvivio.spreadsheet.impl.output.emitter.util;

/**
 * Converts doubles to digit strings in standard or scientific notation and
 * splits them into fraction parts.
 */
class DoubleToDigits implements ParseConstants {
  private static final double MIN_DIFF = 0.00000000000001;

  private boolean negative; // => is number negative
  private boolean negativeExponent; // => exponent is negative
  private double fractionInteger; // returning fractional - integral part
  private double fractionNumerator; // part of a fraction, on the "top"
  private double fractionDenominator; // part of a fraction, on the "bottom"

  private StringBuilder left = new StringBuilder( );
  private StringBuilder right = new StringBuilder( );
  private StringBuilder exponent = new StringBuilder( );

  /** Gets the fraction integer part */
  double getFractionInteger( ) {
    return fractionInteger;
  }

  /** Gets the fraction numerator part */
  double getFractionNumerator( ) {
    return fractionNumerator;
  }

  /** Gets the fraction denominator part */
  double getFractionDenominator( ) {
    return fractionDenominator;
  }

  boolean isNegative( ) {
    return negative;
  }

  boolean isNegativeExponent( ) {
    return negativeExponent;
  }

  /** Gets the left side of the number */
  StringBuilder getLeft( ) {
    return left;
  }

  /** Gets the right side of the number */
  StringBuilder getRight( ) {
    return right;
  }

  /** Gets the the exponent */
  StringBuilder getExponent( ) {
    return exponent;
  }

  /**
   * Appends the exponent if used
   * 
   * @param builder the StringBuilder being appended to
   */
  void appendExponent( final StringBuilder builder ) {
    // Exponents are written with at least two digits. For example, exponent "5" is written as
    // E+05.
    if ( exponent.length( ) != 0 ) {
      builder.append( 'E' );
      builder.append( negativeExponent ? '-' : '+' );
      if ( exponent.length( ) == 1 ) {
        builder.append( '0' );
      }
      builder.append( exponent );
    }
  }

  /**
   * Appends the left digits to the StringBuilder buffer. Adds a leading 0 if
   * the left buffer is empty and appends the decimal and right digits if used.
   * Also appends the exponent if needed.
   * 
   * @param builder the StringBuilder being appended to
   * @param decimal the decimal separator
   */
  void append( final StringBuilder builder, final char decimal ) {
    if ( negative ) {
      builder.append( '-' );
    }
    if ( left.length( ) == 0 ) {
      builder.append( '0' );
    }
    else {
      builder.append( left );
    }

    if ( right.length( ) != 0 ) {
      builder.append( decimal );
      builder.append( right );
    }
    appendExponent( builder );
  }

  /**
   * Appends the double to the StringBuilder buffer
   * 
   * @param value the value to be appended
   * @param field the number of fraction digits
   * @param builder the StringBuilder for the number decimal string
   * @param decimal the decimal separator
   */
  void appendDoubleToBuf( final double value, final int field,
    final StringBuilder builder, final char decimal ) {
    // Fraction digits as given, switch to scientific notation at exponent 21, and round to 14
    // significant digits.
    doubleToDigits( value, field, 21, 14, true, 0 );
    append( builder, decimal );
  }

  /**
   * Appends the double to the StringBuilder buffer
   * 
   * @param value The value to be appended
   * @param builder The StringBuilder for the number decimal string
   * @param decimal the decimal separator
   */
  void appendDoubleToBuf( final double value, final StringBuilder builder,
    final char decimal ) {
    doubleToDigits( value, 15, 21, 14, true, 0 );
    append( builder, decimal );
  }

  /**
   * Appends the double to the StringBuilder buffer
   * 
   * @param value the value to be appended
   * @param builder the StringBuilder for the number decimal string
   * @param decimal the decimal separator
   * @param precision the number of significant digits to round to
   */
  void appendDoubleToBuf( final double value, final StringBuilder builder,
    final char decimal, final int precision ) {
    // Rounds to the caller's precision. It keeps up to 17 fraction digits.
    doubleToDigits( value, 17, 21, precision, true, 0 );
    append( builder, decimal );
  }

  /**
   * Converts a double to a set of digits
   * 
   * @param value the value to convert
   * @param ndigit the number of digits after the decimal when using standard
   *          notation, or the maximum number of fraction digits when using
   *          scientific notation
   * @param maxIntegerDigits negative to use standard notation, 0 to always use
   *          scientific notation, otherwise the exponent size at which to
   *          switch to scientific notation
   * @param scientificIfOver the number of significant digits to round to
   * @param skipTrailingZeroDecimal true to skip 0 to the right
   * @param sigDigits the number of digits left of the decimal when using
   *          scientific notation (at least 1)
   */
  void doubleToDigits( final double value, final int ndigit,
    final int maxIntegerDigits, final int scientificIfOver,
    final boolean skipTrailingZeroDecimal, int sigDigits ) {

    // number of digits to scale by, reduced to 15 when standard notation
    // cannot hold the number
    int digitOffset = ndigit;
    int nexp = 0; // the exponent number

    // reset values
    this.negativeExponent = false;
    this.left.setLength( 0 );
    this.right.setLength( 0 );
    this.exponent.setLength( 0 );

    // a negative maxIntegerDigits selects standard notation
    final int maxNumberSize = maxIntegerDigits < 0 ? 1 : 0;

    // remember negative numbers but convert into unsigned
    this.negative = value < -0.0;
    double unsignedVal = this.negative ? -value : value;

    // only process when value is > 0
    if ( unsignedVal > 0.0 ) {
      // when this number is infinity set to max double
      if ( unsignedVal >= Double.POSITIVE_INFINITY ) {
        // Infinity is treated as the largest double, so the scaling below stays finite.
        unsignedVal = Double.MAX_VALUE;
      }
      double scaledVal = unsignedVal; // save scaled number
      boolean scaled = false;

      // when using standard notation
      if ( maxNumberSize != 0 ) {
        // Scale the number to show the correct number of decimals for standard
        // notation
        scaledVal = MathUtil.pow10( unsignedVal, digitOffset );

        // standard notation can be used if the scaled number has fewer than
        // 16 integer digits
        if ( scaledVal < 1e15 ) {
          nexp = -digitOffset; // scaling has added integer digits
          scaled = true;
        }
        else {
          // too large: scale by the first digit instead
          digitOffset = 15;
        }
      }

      if ( !scaled ) {
        // scale so that the number has digitOffset integer digits
        int scale = digitOffset - MathUtil.firstDigit( unsignedVal );
        nexp -= scale;
        // pow10 by more than 308 would overflow, so tiny values are scaled in two steps.
        if ( scale > 308 ) {
          // protect against overflow in the scaling
          unsignedVal = MathUtil.pow10( unsignedVal, scale - 308 );
          scale = 308;
        }
        scaledVal = MathUtil.pow10( unsignedVal, scale );
      }

      /*
       * Compute how much we need to adjust the scaled value to keep the
       * wanted number of significant digits
       */
      final int decimpos = scientificIfOver - (int) Math.log10( scaledVal );

      // Take out the fraction entirely by rounding the number and remove the
      // sub precision digits
      double roundedVal = MathUtil.pow10( scaledVal, decimpos ) + 0.5;
      roundedVal = MathUtil.pow10( (long) roundedVal, -decimpos );
      this.left.append( (long) ( roundedVal + 0.5 ) ); // remove the decimal
    } // unsignedVal > 0.0

    // Validate the left side of the number
    switch ( this.left.length( ) ) {
      case 0:
        // if there are no digits in the number set to 0 and remove the negative
        // sign if identified
        this.negative = false;
        // In standard notation, zero leaves left empty. append then writes the 0.
        if ( maxNumberSize == 0 ) {
          this.left.append( '0' );
        }
        break;

      case 1:
        // check for 0 when isn't required - then remove sign if 0
        if ( maxNumberSize != 0 && this.left.charAt( 0 ) == '0' ) {
          this.left.setLength( 0 );
          this.negative = false;
        }
        break;
    }

    // normalFormat is true when scientific notation is used
    boolean normalFormat = maxIntegerDigits == 0;
    if ( !normalFormat && maxIntegerDigits > 0 ) {
      // switch to scientific notation when the exponent is out of range
      final int firstDigit = this.left.length( ) + nexp - 1;
      // Example: with maxIntegerDigits 21, a first digit at 10^21 or at 10^-20 or smaller switches
      // to scientific notation.
      if ( firstDigit >= maxIntegerDigits || firstDigit <= -( maxIntegerDigits
        - 1 ) ) {
        normalFormat = true;
      }
    }

    // in standard notation, shift the digits by the exponent
    if ( !normalFormat ) {
      if ( nexp > 0 ) {
        // pad the integer part with zeros
        for ( int n = 0; n < nexp; n++ ) {
          this.left.append( '0' );
        }
      }
      else if ( nexp < 0 ) {
        // move the last -nexp digits to the fraction
        final int mantLen = -nexp;
        int digitx = mantLen;
        // When there are fewer digits than the shift, the missing places become leading zeros of
        // the fraction. For example, left "5" with nexp -3 gives right "005".
        if ( digitx > this.left.length( ) ) {
          digitx = this.left.length( );
        }
        // must move some digits to the right side and fill in 0's
        final int columnx = this.left.length( ) - digitx;
        final String digits = this.left.substring( columnx );
        this.right.insert( 0, digits );
        // shorten left side
        this.left.setLength( columnx );
        if ( digitx < mantLen ) {
          // just insert 0's in fraction
          for ( int n = 0; n < mantLen - digitx; n++ ) {
            this.right.insert( 0, '0' );
          }
        }
      }
    }
    else {
      // scientific notation: remove trailing zeros from the left side and
      // increase the exponent by that much
      while ( this.left.length( ) > 1 && this.left.charAt( this.left.length( )
        - 1 ) == '0' ) {
        this.left.setLength( this.left.length( ) - 1 );
        nexp++; // increase exponent by number of digits removed
      }
      // Values below 1 are raised to 1 here, so the mantissa always keeps at least one digit
      // before the decimal.
      if ( sigDigits < 1 ) {
        // must have at least 1 digit otherwise the number will disappear
        sigDigits = 1;
      }
      if ( this.left.length( ) > sigDigits ) {
        // Copy any digits that are not going to be used to the right buffer
        nexp += this.left.length( ) - sigDigits; // adjust exponent
        // move to right side
        final String digits = this.left.substring( sigDigits );
        this.right.insert( 0, digits );
        // shorten left side
        this.left.setLength( sigDigits );

      }
      // Insert the correct exponent string
      this.negativeExponent = nexp < 0;
      if ( this.negativeExponent ) {
        nexp = -nexp;
      }
      // append exponent digits
      this.exponent.append( nexp );

      // In scientific notation the fraction is cut to digitOffset digits, not rounded.
      if ( digitOffset < this.right.length( ) ) {
        // the fraction is longer than the digit offset so shorten it
        this.right.setLength( digitOffset );
      }
    }

    // reduce right side by removing the rightmost 0
    if ( skipTrailingZeroDecimal ) {
      while ( this.right.length( ) > 0 && this.right.charAt( this.right.length( )
        - 1 ) == '0' ) {
        this.right.setLength( this.right.length( ) - 1 );
      }
    }
  }

  /**
   * Extract meaningful fraction parts of a number of the form integer part plus
   * fraction as numerator over denominator, or just numerator over denominator.
   * 
   * @param dblfractionVal - the double value to be normalized
   * @param getIntegerPart - nonzero when a number of the form integer part
   *          plus fraction as numerator over denominator is wanted
   * @param ndigit - the number of digits of the denominators to try
   * @param fixedDenom - set to zero when we are to find the denominator by
   *          iterating through all possible denominators. Otherwise set to the
   *          desired fixed denominator
   */

  void getFractionInfo( final double dblfractionVal, final int getIntegerPart,
    final int ndigit, final int fixedDenom ) {

    double fractionVal = dblfractionVal;

    this.fractionInteger = 0.0;
    this.fractionDenominator = fixedDenom != 0 ? fixedDenom : 1.0;

    // if a negative number, convert to unsigned
    this.negative = fractionVal < 0.0;
    if ( this.negative ) {
      fractionVal = -fractionVal; // convert to positive
    }

    // the fixed denominator, or the bound of the denominators to try
    final double fraction = fixedDenom != 0 ? this.fractionDenominator
      : MathUtil.pow10( ndigit );

    // calculate the integer part, rounding up values that are closer to the
    // next integer than the smallest fraction allows
    double intPart = Math.floor( fractionVal
      + ( 1.0 - ( fraction - 2.0 ) / ( fraction - 1.0 ) ) / 2.0 );

    // Rounding up can leave intPart above the value. The value is then raised to intPart, which
    // makes the fraction 0.
    if ( fractionVal < intPart ) {
      fractionVal = intPart;
    }

    // calculate the fraction part
    double fractionPart = fractionVal - intPart;

    if ( getIntegerPart != 0 ) {
      // The final value of fractionVal is now the fractional part only
      fractionVal = fractionPart;
      this.fractionInteger = intPart; // fractional: capture integer part
    }

    if ( fixedDenom != 0 ) {
      // If we know the denominator, then computing the numerator is easy.
      this.fractionNumerator = Math.floor( fractionVal * this.fractionDenominator + 0.5 );
    }
    else { // unknown denominator
      if ( fractionPart != 0.0 ) {
        // Iterate through possible denominators, starting at the low
        // end, looking for the closest approximate denominator.

        double diff = Double.MAX_VALUE; // looking for best approx denominator
        // start at the smallest denominator that can give the fraction
        double d = Math.floor( 1.0 / fractionPart ) - 1.0;
        if ( d < 1.0 ) {
          d = 1.0;
        }
        // Tries each denominator below 10^ndigit. It stops early when one gives an error under
        // MIN_DIFF.
        while ( d < fraction ) { // find the smallest difference
          final double error = Math.abs( Math.floor( fractionPart * d + 0.5 ) / d
            - fractionPart );
          if ( error < diff ) {
            fractionDenominator = d; // tentative best
            diff = error; // smallest error so far
            if ( error < MIN_DIFF ) {
              // we found a good fraction so break out of iteration
              break;
            }
          }
          d++; // try next
        }
      }
      // Knowing the denominator, easy to compute numerator
      this.fractionNumerator = Math.floor( fractionVal * this.fractionDenominator + 0.5 );
    }

    // Take numerator of zero as proof you have a zero number
    if ( this.fractionNumerator == 0.0 ) {
      this.fractionDenominator = 1.0;
    }
  }
}
