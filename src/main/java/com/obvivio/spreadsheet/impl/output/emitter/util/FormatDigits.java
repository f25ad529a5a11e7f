/*
 * Extends StringParser with settings for writing a run of digits: how many are wanted, left
 * justification and comma grouping. decrement lowers the wanted count by one per call, and
 * convertDigits rewrites the held characters into another digit set in place.
 */
package com.obvivio.spreadsheet.impl.output.emitter.util;

class FormatDigits extends StringParser
{
    private int digitsWanted;
    private boolean leftJustified;
    private boolean commas;

    int getDigitsWanted()
    {
        return digitsWanted;
    }

    void setDigitsWanted(int digitsWanted)
    {
        this.digitsWanted = digitsWanted;
    }

    boolean isLeftJustified()
    {
        return leftJustified;
    }

    void setLeftJustified(boolean leftJustified)
    {
        this.leftJustified = leftJustified;
    }

    boolean hasCommas()
    {
        return commas;
    }

    void setCommas(boolean commas)
    {
        this.commas = commas;
    }

    void decrement()
    {
        digitsWanted--;
    }

    /**
     * Each character from index 0 to getSize() is expected to be an ASCII digit, checked only by
     * the assertion, and is shifted by newZero - '0'.
     */
    void convertDigits(char newZero)
    {
        // Convert ASCII digits 0-9 to the digits starting at newZero
        int delta = newZero - '0';
        for (int k=0; k< this.getSize(); k++)
        {
            assert ((getChar(k) <= '9') && (getChar(k) >= '0'));
            setChar(k, (char)(getChar(k)+delta));
        }
    }
}
