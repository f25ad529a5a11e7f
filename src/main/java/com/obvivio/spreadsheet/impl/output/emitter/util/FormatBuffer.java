/*
 * Accumulates formatted cell text in a StringBuilder and tracks positions inside it: the span of a
 * General-format number (start, end, precision and value), a fill insertion point with its char,
 * and a growing list of space-char entries. Any insertion or removal that moves text must go
 * through adjustIndexes so those positions stay aligned with the buffer, as insertFillChar and
 * shrinkGeneralFormattedString do. getBufferWithSpaces returns a copy with a space inserted at
 * each recorded position, while getBuffer exposes the live builder. resetFormat clears the text,
 * fill char and space list for reuse but leaves the General span fields as they were.
 */
package com.obvivio.spreadsheet.impl.output.emitter.util;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

@UnitTestAnnotation(codeCoveragePercentage = 31)
class FormatBuffer
{
    private StringBuilder buffer = new StringBuilder();

    /**
     * Offsets of the General number in buffer, with the end exclusive, matching the replace call
     * in shrinkGeneralFormattedString.
     */
    private int generalStart, generalEnd;
    /**
     * Digit count for the next shrink attempt; shrinkGeneralFormattedString lowers it and never
     * restores it.
     */
    private int generalPrecision;
    private double generalValue;
    private boolean isAllYears;

    /**
     * Offset where insertFillChar inserts; it moves right as fill is inserted.
     */
    private int fillPos;
    private char fillChar;

    /**
     * Count of used entries in spaceChars; the array can be longer, holding spare preallocated
     * entries.
     */
    private int numSpaceChars;
    private SpaceChar[] spaceChars;

    void setGeneralEnd(int len)
    {
        generalEnd = len;
    }

    void setGeneralStart(int len)
    {
        generalStart = len;
    }

    void setGeneralPrecision(int len)
    {
        generalPrecision = len;
    }

    void setGeneralValue(double value)
    {
        generalValue = value;
    }

    double getGeneralValue()
    {
        return generalValue;
    }

    boolean isAllYears()
    {
        return isAllYears;
    }
    
    void setFillPos(int fillPos)
    {
        this.fillPos = fillPos;
    }

    void setFillChar(char fillChar)
    {
        this.fillChar = fillChar;
    }
    
    void addSpaceChar(char ch, int nPos)
    {
        // Ensures a SpaceChar object exists at index numSpaceChars before its fields are written.
        resizeSpaceChar();
        spaceChars[numSpaceChars].m_nPos = nPos;
        spaceChars[numSpaceChars++].m_cChar = ch;
    }

    private void resizeSpaceChar()
    {
        int nSize = spaceChars == null ? 0 : spaceChars.length;
        
        if (numSpaceChars == nSize)
        {
            // Sizes grow 0, 1, 3, 7, 15, and every new slot gets a SpaceChar, so no used index
            // holds null.
            int nNewSize = 2 * nSize + 1;
            SpaceChar[] scs = new SpaceChar[nNewSize];
            
            if (nSize > 0) {
                System.arraycopy(spaceChars, 0, scs, 0, nSize);
            }

            while (nSize < nNewSize) {
                scs[nSize++] = new SpaceChar();
            }

            spaceChars = scs;
        }
    }

    void append(char ch)
    {
        buffer.append(ch);
    }

    void append(String s)
    {
        buffer.append(s);
    }

    /**
     * len is a count, not an end index: append("abcdef", 2, 3) adds "cde".
     */
    void append(String s, int start, int len)
    {
        buffer.append(s, start, start + len);
    }

    /**
     * Writes n in decimal with at least cFill digits, zero-padded after any minus sign, inserting
     * digits right to left at startPos. Example: n=-7, cFill=3 gives "-007"; when n has more
     * digits than cFill, no zeros are added and nothing is cut.
     */
    void appendZeroFill(int n, int cFill)
    {
        int startPos = buffer.length();

        if (n < 0)
        {
            n = -n;
            buffer.append('-');

            // Higher digits and zeros then go after the sign rather than before it.
            startPos++;
        }

        // Generate the least significant digit and decrement the count.
        buffer.append((char) ('0' + n % 10));
        cFill--;

        // Add digits moving left until we're out of them.
        while ((n /= 10) != 0)
        {
            buffer.insert(startPos, (char) ('0' + (n % 10)));
            cFill--;
        }

        // Handle any necessary zero filling.
        while (cFill-- > 0)
        {
            buffer.insert(startPos, '0');
        }           
    }

    int length()
    {
        return buffer.length();
    }

    /**
     * Shifts each tracked position at or after nPos by nOffset; call it after inserting (positive)
     * or removing (negative) nOffset chars at nPos. Example: inserting 3 chars at 5 moves a space
     * at 5 to 8 but leaves one at 4.
     */
    void adjustIndexes(int nPos, int nOffset)
    {
        // Shift space char, general format and fill positions at or after nPos.
        for (int i = 0; i < numSpaceChars; i++)
        {
            if (spaceChars[i].m_nPos >= nPos) {
                spaceChars[i].m_nPos += nOffset;
            }
        }

        if (generalStart >= nPos) {
            generalStart += nOffset;
        }

        if (generalEnd >= nPos) {
            generalEnd += nOffset;
        }

        if (fillPos >= nPos) {
            fillPos += nOffset;   
        }
    }

    void insertFillChar(int cFill) 
    {
        for (int n = 0; n < cFill; n++) {
            buffer.insert(fillPos, fillChar);
        }

        // fillPos is itself at or after fillPos, so it moves past the inserted run and later fill
        // lands after it.
        adjustIndexes(fillPos, cFill);
    }

    void resetFormat()
    {
        fillChar = 0;
        numSpaceChars = 0;
        buffer.setLength(0);     
    }

    void setAllYearsNormal()
    {
        isAllYears = false;
    }

    void setAllYearsYYYY()
    {
        isAllYears = true;
    }

    /**
     * Retries the General number with one fewer digit per loop until its text is strictly shorter
     * than the current span, then splices it in and shifts later positions. Returns false once
     * precision reaches zero with no shorter result.
     */
    boolean shrinkGeneralFormattedString()
    {
        StringBuilder sb = null;
        DoubleToDigits d2d = null;

        // Get the separator characters from the default locale.
        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(Locale.getDefault());

        while (generalPrecision > 0)
        {
            generalPrecision--;

            if (d2d == null)
            {
                sb = new StringBuilder();
                d2d = new DoubleToDigits();
            }

            sb.setLength(0);
            d2d.doubleToDigits(generalValue, generalPrecision, -1, 14, true, 0);
            d2d.append(sb, dfs.getDecimalSeparator());

            // The span measured here is generalEnd - generalStart, the same span the replace below
            // covers.
            int nReduction = (generalEnd - generalStart) - sb.length();

            if (nReduction > 0)
            {
                // Positive difference, we can fit the number in the field.
                buffer.replace(generalStart, generalEnd, sb.toString());
                // Passing generalEnd shifts generalEnd and everything after it, but not
                // generalStart.
                adjustIndexes(generalEnd, -nReduction);
                return true;
            }
        }

        return false;
    }
    
    StringBuilder getBuffer()
    {
        return buffer;
    }
    
    // Gets the buffer and all spaces to be added.
    StringBuilder getBufferWithSpaces()
    {
        // Works on a copy, so the live buffer and the stored space positions stay unchanged.
        StringBuilder sb = new StringBuilder(buffer);

        if (spaceChars != null)
        {
            // Inserting from the last entry backwards keeps the earlier positions valid; entries
            // with a zero char are skipped.
            for (int i = numSpaceChars; i-- > 0; )
            {
                if (spaceChars[i].m_cChar != 0) {
                    sb.insert(spaceChars[i].m_nPos, ' ');
                }
            }
        }

        return sb;
    }
    
    int getSpaceCharCount()
    {
        return numSpaceChars;
    }
    
    char getSpaceChar(int i) 
    {
        return spaceChars[i].m_cChar;
    }
    
    int getSpaceCharWidth(int i)
    {
        return spaceChars[i].m_nCharWidth;
    }
    
    void setSpaceCharWidth(int i, int width)
    {
        spaceChars[i].m_nCharWidth = width;
    }
    
    int getSpacePosition(int i)
    {
        return spaceChars[i].m_nPos;
    }
    
    int getSpaceWidthOfStringBefore(int i)
    {
        return spaceChars[i].m_nWidthOfStringBefore;
    }
    
    void setSpaceWidthOfStringBefore(int i, int width)
    {
        spaceChars[i].m_nWidthOfStringBefore = width;
    }
    
    void append(StringParser data, int len)
    {
        buffer.append(data.toString(), 0, len);

        // Advances the parser past the len characters just copied.
        data.setIndex(data.getIndex() + len);
    }
    
    /**
     * Shifts each ASCII digit from startPos to the end by newZero - '0', so '3' becomes newZero +
     * 3; other characters stay as they are.
     */
    void convertDigits(int startPos, char newZero)
    {
        // Convert ASCII digits 0-9 to the digits starting at newZero
        int delta = newZero - '0';
        int bufLen = buffer.length();
        for (int k = startPos; k < bufLen; k++)
        {
            char ch = buffer.charAt(k);
            if (ch <= '9' && ch >= '0') {
                buffer.setCharAt(k, (char)(ch+delta));
            }
        }
    }
    
    @Override
    public String toString()
    {
        return buffer.toString();
    }
    
    /**
     * One recorded position and its char; addSpaceChar sets only these two, so the width fields of
     * an entry reused after resetFormat keep their earlier values until set again.
     */
    private class SpaceChar
    {
           private int m_nPos;
         private char m_cChar;
         private int m_nCharWidth;
         private int m_nWidthOfStringBefore;
    }
}
