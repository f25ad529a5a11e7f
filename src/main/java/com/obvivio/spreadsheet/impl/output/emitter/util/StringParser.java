package com.obvivio.spreadsheet.impl.output.emitter.util;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Wrapper class for various string parsing operations.
 */
@UnitTestAnnotation(codeCoveragePercentage = 32)
class StringParser
{

    private char[] chars;
    private double doubleValue;
    private long longValue;
    private int intValue;
    private short shortValue;
    private int found;
    private boolean foundThousands;
    private int next;
    private int count;
 
    /**
     * Creates a new <code>StringParser</code> object for parsing the string <code>s</code>.
     *
     * @param s string to parse
     */
    StringParser(String s)
    {
        init(s);
    }

    /**
     * Creates a new <code>StringParser</code> object.
     * 
     */
    StringParser()
    {
        this(null);
    }
    
    /**
     * Initializes a <code>StringParser</code> object for parsing the string <code>s</code>.
     * @param s string to parse
     */
    void init(String s)
    {
        if (s == null)
        {
            chars = new char[1];
        }
        else
        {
            char[] extra = s.toCharArray();
            chars = new char[extra.length + 1];
            System.arraycopy(extra, 0, chars, 0, extra.length);
        }
        next = 0;
    }
    
    /**
    * Clears this object.
    */
    void clear()
    {
        chars = null;
        next = 0;
    }
    
    /**
     * Gets the size of the cached string of characters.
     *
     * @return the size of the cached string of characters
     */
    int getSize()
    {
        return chars.length - 1;
    }

    /**
     * Advances the current position to the next character in the string.
     * Does no error checking.
     */
    void advance()
    {
        next++;
    }

    /**
     * Determines if the current position is at the end of the string of characters.
     *
     * @return true if at the end; false otherwise
     */
    boolean atEnd()
    {
        return next >= getSize();
    }

    /**
     * Backs up the current position to the previous character.
     * Does no error checking.
     */
    void backup()
    {
        next--;
    }
    
    /**
     * Determines if the character at the current position matches the given character.
     * If a match, then the current position is advanced.
     * @param ch the character to check
     * @return true if a match; false otherwise
     */
    boolean clipChar(char ch)
    {
        if (chars[next] == ch)
        {
            next++;
            return true;
        }
        return false;
    }
    
    /**
     * Skips over digits from the current position, and returns true if any digits skipped.
     *
     * @return true if digits skipped; false otherwise
     */
    boolean clipDigits()
    {
        if (Character.isDigit(chars[next]))
        {
            do
            {
            } while (Character.isDigit(chars[++next]));

            return true;
        }

        return false;
    }

    /**
     * Determines if the character string starting at the current position matches a double.
     * If a match, the current position is advanced.
     *
     * @param thousands the local representation of thousands (group) separator
     * @param decimal the local representation of the decimal point
     * @param letters true if letters can be following the double; false otherwise
     * @return true if match; false otherwise
     */
    boolean clipDouble(char thousands, char decimal, boolean letters)
    {
        // We do not handle an exponent overflow.

        int save = next;

        foundThousands = false;

        char ch = chars[save];

        if ((ch > '9') || (ch < '0'))
        {
            ch = getChar(save);

            while ((ch == ' ') || (ch == '\t') || (ch == '\u3000'))
            {
                ch = getChar(++save);
            }

            ch = chars[save];
        }

        boolean negative = ch == '-';

        if (negative || ch == '+')
        {
            ch = chars[++save];
        }

        if (((ch > '9') || (ch < '0'))
            && ((ch != decimal) || (!Character.isDigit(chars[save + 1]))))
        {
            return false;
        }

        int count = 0, exponent = 0;
        long mantissa;

        while (ch == '0')
        {
            ch = chars[++save];
        }

        if ((ch > '9') || (ch < '0'))
        {
            // There are no leading digits.
            mantissa = 0;
        }
        else
        {
            count = 1;
            mantissa = ch - '0';
            
            while (true)
            {
                ch = chars[++save];
                
                if ((ch > '9') || (ch < '0'))
                {
                    if (ch != thousands)
                    {
                        break;
                    }

                    if (foundThousands)
                    {
                        if (save < (next + 4) || chars[save - 4] != thousands)
                        {
                            break;
                        }
                    }
                    else
                    {
                        if (save <= next || !Character.isDigit(chars[save - 1]))
                        {
                            break;
                        }
                    }

                    if (!Character.isDigit(chars[save + 1])
                        || !Character.isDigit(chars[save + 2])
                        || !Character.isDigit(chars[save + 3]))
                    {
                        break;
                    }

                    foundThousands = true;
                }
                else if (++count < 17)
                {
                    mantissa = (mantissa * 10) + (ch - '0');
                }
                else
                {
                    exponent++;
                }
            }
        }

        if (ch == decimal)
        {
            int start = save + 1;

            do
            {
                ch = chars[++save];
            }
            while ((ch <= '9') && (ch >= '0'));

            int end = save - 1;

            while ((end >= start) && (chars[end] == '0'))
            {
                end--;
            }

            while ((start <= end) && (count < 17))
            {
                // We will be multiplying the mantissa and adding a digit.

                ch = chars[start++];

                if (ch == '0')
                {
                    // Leading zeros are not counted.

                    if (count != 0)
                    {
                        mantissa *= 10;
                        count++;
                    }
                }
                else
                {
                    mantissa = (mantissa * 10) + (ch - '0');
                    count++;
                }

                --exponent;
            }
        }

        // We have the mantissa.  Now get the exponent.

        if ((ch = chars[save]) == 'E')
        {
            // We have an exponent.

            ch = chars[++save];

            boolean negativeExp = ch == '-';

            if (negativeExp || (ch == '+'))
            {
                ch = chars[++save];
            }

            // Next char must be a number.

            if ((ch > '9') || (ch < '0'))
            {
                return false;
            }

            int exp = ch - '0';

            while (true)
            {
                ch = chars[++save];

                if ((ch > '9') || (ch < '0'))
                {
                    break;
                }

                exp = (exp * 10) + (ch - '0');
            }

            if (negativeExp)
            {
                exp = -exp;
            }

            exponent += exp;
        }

        // We have the mantissa and exponent.  If there is a letter after the exponent,
        // then we do not have a number.  If there is a '.', then we are not finished
        // processing the number.  If there is a '!' or ':', then we are actually
        // looking at a range.  If there is a combining character after the letter,
        // then the string is not a valid number.  If there is an underscore after the
        // exponent, this string would be seen as a variable name.

        if ((Character.isLetter(ch) && !letters)
            || (ch == decimal) || (ch == '!') || (ch == ':') || (ch == '_')
            || isCombiningChar(ch))
        {
            return false;
        }

        doubleValue = negative ? MathUtil.pow10(-mantissa, exponent) : MathUtil.pow10(mantissa, exponent);

        if (!MathUtil.isValidNumber(doubleValue))
        {
            return false;
        }
        
        next = save;

        return true;
    }
   
    /**
     * Determines if the character string starting at the current position matches a hexadecimal number.
     * If a match, then the current position is advanced.
     *
     * @return true if match; false otherwise
     */
    boolean clipHex()
    {
        int savePos = next;
        
        longValue = 0;
        
        int count = 0;
        
        while (next < getSize())
        {
            char ch = Character.toUpperCase(chars[next++]);
            
            if ((ch <= '9') && (ch >= '0'))
            {
                longValue = (longValue * 16) + (ch - '0');
            }
            else if ((ch <= 'F') && (ch >= 'A'))
            {
                longValue = (longValue * 16) + (ch - 'A' + 10);
            }
            else
            {
                break;
            }
            
            count++;
        }
        
        if (count > 0)
        {
            if (next - savePos > count)
            {
                // We went one char too far.

                savePos = next - 1;
            }
            else
            {
                savePos = next;
            }
        }
        
        next = savePos;

        return count > 0;
    }
     
    /**
     * Determines if the character string starting at the current position matches an integer
     * that falls in a given range.
     * If a match, then the current position is advanced.
     *
     * @param min the minimum value of the integer
     * @param max the maximum value of the integer
     * @return true if match; false otherwise
     */
    boolean clipInt(int min, int max)
    {
        int savePos = next;

        if (clipInt() && (intValue >= min) && (intValue <= max))
        {
            return true;
        }

        next = savePos;

        return false;
    }

    /**
     * Determines if the character string starting at the current position matches a negative
     * or positive integer.
     * If a match, then the current position is advanced.
     *
     * @return true if match; false otherwise
     */
    boolean clipInt()
    {
        int savePos = next;

        char ch;

        if ((ch = chars[next++]) == 0)
        {
            next = savePos;
            return false;
        }
        
        boolean negative = ch == '-';
        
        if ((negative || (ch == '+')) && ((ch = chars[next++]) == 0))
        {
            next = savePos;
            return false;
        }
        
        if (!Character.isDigit(ch))
        {
            next = savePos;
            return false;
        }
        
        intValue = ch - '0';

        while (Character.isDigit(ch = chars[next++]))
        {
            intValue = (intValue * 10) + (ch - '0');
        }

        // Back up, because we have one char too many.

        --next;
        
        if (negative)
        {
            intValue = -intValue;
        }

        return true;
    }

    /**
     * Determines if the character string starting at the current position matches a
     * positive integer that falls in a given range.
     * If a match, then the current position is advanced.
     *
     * @param min the minimum value of the integer
     * @param max the maximum value of the integer
     * @return true if match; false otherwise
     */
    boolean clipIntWithoutSign(int min, int max)
    {
        int savePos = next;

        if (clipIntWithoutSign() && (intValue >= min) && (intValue <= max))
        {
            return true;
        }

        next = savePos;

        return false;
    }

    /**
     * Determines if the character string starting at the current position matches a
     * positive integer.
     * If a match, then the current position is advanced.
     *
     * @return true if match; false otherwise
     */
    boolean clipIntWithoutSign()
    {
        int savePos = next;

        char ch;

        if (!Character.isDigit(ch = chars[next++]))
        {
            next = savePos;
            return false;
        }

        intValue = ch - '0';

        while (Character.isDigit(ch = chars[next++]))
        {
            intValue = (intValue * 10) + (ch - '0');
        }

        // Back up, because we have one char too many.

        --next;

        return true;
    }

    /**
     * Determines if the character string starting at the current position starts
     * with one or more occurrences of the given character.
     * If a match, the current position is advanced, the length of the match is
     * saved, and the method returns <code>true</code>.
     * 
     * @param ch the given character
     * @return true if match; false otherwise
     */
    boolean clipRepeatingChar(char ch)
    {
        int savePos = next;
        
        while (chars[next] == ch)
        {
            next++;
        }

        count = next - savePos;

        return count > 0;
    }
    
    /**
    * Gets the length of a match of one or more occurrences of a given character,
    * from a prior call to the method <code>clipRepeatingChar</code>.
    * This method should only be called immediately after the method <code>clipRepeatingChar</code>.
    *
    * @return the length of a match of one or more occurrences of a single character
    */
    int getCount()
    {
        return count;
    }
    
   /**
    * Returns the <code>double</code> match from a prior call to the method <code>ClipDouble</code>.
    * This method should only be called immediately after the method <code>clipDouble</code>.
    *
    * @return the double
    */
    double getDouble()
    {
        return doubleValue;
    }

   /**
    * Returns the <code>long-int</code> match from a prior call to the method <code>ClipHex</code>.
    * This method should only be called immediately after the method <code>clipHex</code>.
    *
    * @return the long
    */
    long getLong()
    {
        return longValue;
    }

   /**
    * Returns the <code>int</code> match from a prior call to the method <code>ClipIntWithoutSign</code>
    * or <code>clipInt</code>.
    * This method should only be called immediately after the method <code>clipIntWithoutSign</code>
    * or <code>clipInt</code>.
    *
    * @return the int
    */
    int getInt()
    {
        return intValue;
    }

    /**
     * Gets the current position in the string of characters.
     *
     * @return current position in the string of characters
     */
    int getIndex()
    {
        return next;
    }

    /**
     * Sets the current position in the string of characters.
     */
    void setIndex(int index)
    {
        next = index;
    }

    /**
     * Determines if the character string starting at the current position matches either <code>-32768</code>
     * or a positive integer that falls within the range <code>0</code> to <code>32767</code>.
     * If a match, then the current position is advanced.
     *
     * @return true if match; false otherwise
     */
    boolean clipShort()
    {
        // Do not compare with shortValue directly, because we want an integer comparison.

        return clipInt() && ((shortValue = (short)intValue) == intValue);
    }

    /**
     * Determines if the character string starting at the current position matches either
     * the range <code>-32768</code>
     * to <code>32767</code> inclusive.
     * If a match, then the current position is advanced.  If no match, a -1 is returned.
     *
     * @return either short or -1 (short)-1
     */
    short clipShortFast()
    {
        char ch;
        int savePos = next;

        while (true)
        {
            ch = chars[next++];

            if ((ch < '0') || (ch > '9'))
            {
                break;
            }

            shortValue = (short)(ch - '0');

            while (true)
            {
                ch = chars[next++];

                if ((ch < '0') || (ch > '9'))
                {
                    break;
                }

                shortValue = (short)((shortValue * 10) + (ch - '0'));
            }

            // Back up, because we have one char too many.

            next--;

            // If we have a big ole long string of digits, we don't want it.

            if ((next - savePos) <= 4)
            {
                return shortValue;
            }

            break;
        }

        next = savePos;

        // Convert to unsigned short.

        return (short)65535;
    }

    /**
     * Advances the current position over blanks and multibyte blanks.
     */
    void clipSpaces()
    {
        while ((chars[next] == ' ') || (chars[next] == '\u3000'))
        {
            next++;
        }
    }

    /**
     * Determines if the character string ending at the current position ends with a space (or multibyte space).
     * If a match, then the current position is decremented.
     *
     * @return position of first non-space
     */
    int clipSpacesBackward()
    {
        int savePos = next;
        
        while ((savePos > 0) && ((chars[savePos - 1] == ' ') || (chars[savePos - 1] == '\u3000')))
        {
            savePos--;
        }

        return savePos;
    }
      
    /**
     * Determines if the character string starting at the current position matches the given character string,
     * while ignoring character case.
     * If a match, then the current position is advanced.
     *
     * @param s the character string to check
     * @return true if a match; false otherwise
     */
    boolean clipString(String s)
    {
        return clipString(s.toCharArray());
    }

    /**
     * Determines if the character string starting at the current position matches the given character string,
     * while ignoring character case.
     * If a match, then the current position is advanced.
     *
     * @param substr the character string to check
     * @return true if a match; false otherwise
     */
    boolean clipString(char[] substr)
    {
        int len = substr.length;

        if ((len != 0) && (next + len <= getSize()))
        {
            // See if there is a match for all the chars in substr.

            for (int i = 0; i < len; i++)
            {
                if (Character.toUpperCase(substr[i]) != Character.toUpperCase(chars[next + i]))
                {
                    return false;
                }
            }

            found = next;
            next += len;
            return true;
        }

        return false;
    }

    /**
     * Determines if the character string starting at the offset from the current position
     * matches the given character string, while ignoring character case.
     * If a match, then the current position is advanced.
     * The offset may be positive, negative, or zero.
     *
     * @param substr the character string to check
     * @param offset the offset from the current position to start looking
     * @return true if a match; false otherwise
     */
    boolean clipString(char[] substr, int offset)
    {
        if (next + offset < 0)
        {
            offset = -next;
        }

        next += offset;

        if (clipString(substr))
        {
            return true;
        }

        // Restore next to its original position.

        next -= offset;

        return false;
    }

    /**
     * Determines if the character string starting at the current position matches the given character string,
     * while ignoring character case, and assuring that the next char is not a
     * Unicode part that is not a digit.
     * If a match, then the current position is advanced.
     *
     * @param token the token to check
     * @return true if a match; false otherwise
     */
    boolean clipToken(String token)
    {
        int len = token.length();

        if ((len != 0) && (next + len <= getSize())
            && (!(Character.isUnicodeIdentifierPart(chars[next + len]) && Character.isUnicodeIdentifierPart(token.charAt(len - 1)))))
        {
            // See if there is a match for all the chars in token.

            for (int i = 0; i < len; i++)
            {
                if (Character.toUpperCase(token.charAt(i)) != Character.toUpperCase(chars[next + i]))
                {
                    return false;
                }
            }

            found = next;
            next += len;
            return true;
        }

        return false;
    }

    /**
     * Determines if the character string starting at the offset from the current position
     * matches the given character string, while ignoring character case.
     * If a match, then the current position is advanced.
     * The offset may be positive, negative, or zero.
     *
     * @param token the token to check
     * @param offset the offset from the current position to start looking
     * @return true if a match; false otherwise
     */
    boolean clipToken(String token, int offset)
    {
        if (next + offset < 0)
        {
            offset = -next;
        }

        next += offset;

        if (clipToken(token))
        {
            return true;
        }

        // Restore next to its original position.

        next -= offset;

        return false;
    }

    /**
     * Determines if the character string starting at the current position matches the given character string,
     * while ignoring character case, and assuring that the next char is a digit.
     * If a match, then the current position is advanced.
     *
     * @param token the token to check
     * @return true if a match; false otherwise
     */
    boolean clipTokenBeforeDigits(String token)
    {
        int len = token.length();

        char nextCh = (next + len <= getSize()) ? chars[next + len] : '\u0000';

        if ((len != 0) && (next + len <= getSize())
            && (!Character.isUnicodeIdentifierPart(nextCh)
                || Character.isDigit(nextCh)
                || !Character.isUnicodeIdentifierPart(token.charAt(len - 1))))
        {
            // See if there is a match for all the chars in token.

            for (int i = 0; i < len; i++)
            {
                if (Character.toUpperCase(token.charAt(i)) != Character.toUpperCase(chars[next + i]))
                {
                    return false;
                }
            }

            found = next;
            next += len;
            return true;
        }

        return false;
    }

    /**
     * Advances the current position over blanks.
     */
    void clipWhiteSpace()
    {
        while (isWhiteSpace(chars[next]))
        {
            next++;
        }
    }

    /**
     * Determines if the character string starting at the current position exactly matches the given token.
     * If a match, then the current position is advanced.
     *
     * @param token the token to check
     * @return true if a match; false otherwise
     */
    boolean equalsToken(String token)
    {
        boolean result = clipToken(token);

        if (result && (next < getSize()))
        {
            unclipToken();

            result = false;
        }

        return result;
    }

    /**
     * Searches for the given character starting at the current position to just before a given end position in
     * the string of characters.
     * Does not advance the current position.
     *
     * @param ch the character to look for
     * @param end the end of the string to look at
     * @return the position to the character, or -1 if character not found
     */
    int findCharBeforeIndex(char ch, int end)
    {
        assert end <= getSize();

        for (int i = next; i < end; i++)
        {
            if (Character.toUpperCase(chars[i]) == Character.toUpperCase(ch))
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Searches for the given character starting at the current position in the string of characters.
     * Does not advance the current position.
     *
     * @param ch the character to look for
     * @return the position to the character, or -1 if character not found
     */
    int findChar(char ch)
    {
        return findCharBeforeIndex(ch, getSize());
    }

    /**
     * Gets the character at the given position in the string of characters.
     * Does not advance the current position.
     *
     * @param pos the given position
     * @return character at the given position; null char if the given position is outside the range of allowed positions
     */
    char getChar(int pos)
    {
        return ((pos >= 0) && (pos < getSize())) ? chars[pos] : '\u0000';
    }

    /**
     * Sets the character at the given position.
     * Nothing is set if the position is not in range.
     *
     * @param pos the given position
     * @param ch the character to set
     */
    void setChar(int pos, char ch)
    {
        if ((pos >= 0) && (pos < getSize()))
        {
            chars[pos] = ch;
        }
    }

    /**
     * Gets the character at the position calculated from the current position,
     * and the given offset.
     * The offset may be positive, negative, or zero.
     * Does not advance the current position.
     *
     * @param offset the given offset used to calculate the position
     * @return character at the calculated position; a 0 char if the position is outside the range of allowed positions
     */
    char getCharFromOffset(int offset)
    {
        int pos = offset + next;

        return ((pos >= 0) && (pos < getSize())) ? chars[pos] : '\u0000';
    }

    /**
     * Gets the next character in the string after the current position.
     * Advances the current position.
     *
     * @return character at the current position; 0 char if the current position is outside of the allowed range
     */
    char getNextChar()
    {
        return next < getSize() ? chars[next++] : '\u0000';
    }

    /**
     * Returns the next character but does not advance the current position.
     *
     * @return next char; a zero char if current position is at the end
     */
    char getNextCharWithoutAdvance()
    {
        return next < getSize() ? chars[next] : '\u0000';
    }
    
    /**
     * Returns the number of characters left in this expression.
     *
     * @return the number of characters left in this expression
     */
    int getNrCharsLeft()
    {
        return getSize() - next;
    }

    /**
     * Gets the string starting at the given position and having the given length.
     *
     * @param start position in string to get the substring.
     * @param count length of substring
     */
    String getString(int start, int count)
    {
        return new String(chars, start, count);
    }

    /**
     * Gets the given number of characters beyond the current position.
     *
     * @param count length of substring
     */
    String getString(int count)
    {
        next += count;

        return new String(chars, next - count, count);
    }

    /**
     * Gets the given number of characters beyond the current position,
     * but also possibly advances current position by one which skips the first character.
     *
     * @param count length of substring
     * @param skip flag indicating to advance the current position by 1
     */
    String getString(int count, boolean skip)
    {
        int plus = skip ? 1 : 0;

        next += (count + plus);

        // Note that we only reached out one position for count, but may have also moved one position too.

        return new String(chars, next - count - plus, count);
    }

    /**
     * Gets the rest of the string.
     *
     * @return string starting from current position
     */
    String getString()
    {
        return getString(getSize() - next);
    }

    /**
     * Determines if the given character is a valid character to occupy a cell.
     *
     * @param ch the given character
     * @return true if character is a valid character to occupy a cell; otherwise false
     */
    static boolean isCellChar(char ch)
    {
        return !Character.isISOControl(ch);
    }
  
    /**
     * Determines if the character at the current position matches the given character. The comparison
     * ignores case.
     *
     * @param ch to compare
     * @return true if a match, false otherwise
     */
    boolean isNextChar(char ch)
    {
        return Character.toUpperCase(chars[next]) == Character.toUpperCase(ch);
    }

    /**
     * Determines if the given character is a blank space (or multibyte space).
     *
     * @return true if character is a blank space (or multibyte space); otherwise false
     */
    static boolean isSpace(char ch)
    {
        return (ch == ' ') || (ch == '\u3000');
    }

    /**
     * Determines if the given character is a Unicode combining diacritical character.
     * This is determined by the character type COMBINING_SPACING_MARK.
     *
     * @param ch to check
     * @return true if character is COMBINING_SPACING_MARK; otherwise false
     */
    static boolean isCombiningChar(char ch)
    {
        return Character.getType(ch) == Character.COMBINING_SPACING_MARK;
    }

    /**
     * Determines if the given character is a white space character.
     *
     * @return true if a white space character; otherwise false
     */
    static boolean isWhiteSpace(char ch)
    {
        return (ch == ' ')
               || (ch == '\t')
               || (ch == '\r')
               || (ch == '\n')
               || (ch == '\u3000');
    }

    /**
     * Determines if the character at the given offset from the current
     * position is a white space character (space, tab, cr, or lf). If the offset
     * addition spills past the end of the string, then the method returns false.
     *
     * @return true if the character at the given offset is a white space character, otherwise false
     */
    boolean isWhiteSpaceAtOffset(int offset)
    {
        if (next + offset >= getSize())
        {
            return false;
        }
        
        char ch = chars[next + offset];
        
        return (ch == ' ')
               || (ch == '\t')
               || (ch == '\r')
               || (ch == '\n')
               || (ch == '\u3000');
    }

    /**
     * Gets the next character in the string after a repeating first character,
     * but does not advance the current position.
     * Characters are compared ignoring case.
     *
     * @return character at the end of the repeating characters
     */
    char peekSecondCharWithRepeat()
    {
        int pos = next + 1;

        while ((pos < getSize())
               && (Character.toUpperCase(chars[pos]) == Character.toUpperCase(chars[pos - 1])))
        {
            pos++;
        }
 
        return (pos < getSize()) ? chars[pos] : '\u0000';
    }

    /**
     * Resets the current position to the start.
     */
    void restart()
    {
        next = 0;
    }
    
    /**
     * Moves current index forward, but does not change the string.
     *
     * @param amount of forward chars
     */
    void skip(int amount)
    {
        next += amount;
    }
    /**
     * Gets the string starting at the current position to the end
     * of the string of characters.
     *
     * @return the string
     */
    public String toString()
    {
        return new String(chars, next, getSize() - next);
    }

    /**
     * Undoes the latest call to a "clip" method (e.g., <code>clipString</code>).
     */
    void unclipToken()
    {
        next = found;
    }

    /**
     * Advances the current position to the given position.
     * If the given position is greater than the size of the string,
     * the current position is set to the end of the string.
     *
     * @param pos the position to advance to
     */
    void advanceTo(int pos)
    {
        next = Math.min(pos, getSize());
    }

 }
