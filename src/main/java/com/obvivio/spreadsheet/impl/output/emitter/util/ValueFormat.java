package com.obvivio.spreadsheet.impl.output.emitter.util;

import java.util.Locale;

/**
 * Formats values with a format made of up to four semicolon-separated <code>SingleFormat</code> sections.
 */
public class ValueFormat
implements ParseConstants
{
    static final short FMT_GENERAL = 0;
    static final short FMT_CURRENCY0 = 1;
    static final short FMT_CURRENCY2 = 2;
    static final short FMT_FIXED = 3;
    static final short FMT_FIXED2 = 4;
    static final short FMT_PERCENT = 5;
    static final short FMT_FRACTION = 6;
    static final short FMT_SCIENTIFIC = 7;
    static final short FMT_MDYY = 8;
    static final short FMT_HMMAMPM = 9;
    static final short FMT_DMMMYY = 10;
    static final short FMT_DMMM = 11;
    static final short FMT_MMMYY = 12;
    static final short FMT_HMMSSAMPM = 13;
    static final short FMT_HMM = 14;
    static final short FMT_HMMSS = 15;
    static final short FMT_MDYYHMM = 16;
    static final short FMT_MMDYY = 17;
    static final short FMT_MD = 18;
    static final short FMT_MYY = 19;
    static final short FMT_DATE_TIME = 20;
    static final short FMT_PERCENT2 = 21;

    /**
     * Always four sections, created once in the constructor and reset by clear() before each
     * parse, so no slot is ever null.
     */
    private SingleFormat[] formats = new SingleFormat[4];
    
    private StringBuilder badFormat;

    ValueFormat()
    {
        for (int i = 0; i < 4; i++)
        {
            formats[i] = new SingleFormat();
        }
    }

    private void clear()
    {
        for (int i = 0; i < 4; i++)
        {
            formats[i].clear();
        }
        // A null badFormat is what lets both format methods produce output instead of "#FMT!";
        // it stays set until a parse succeeds.
        badFormat = new StringBuilder();
    }

    /**
     * Formats a string.
     *
     * @param locale the locale to format with
     * @param value the given string
     * @param isScreenOutput true to leave out the characters of _ codes
     * @return the value as a formatted string
     */
    public String format(Locale locale, String value, boolean isScreenOutput)
    {
        if (badFormat != null)
        {
            return "#FMT!";
        }

        for (int idx = 0; idx < 4; idx++)
        {
            // A STRING_TYPE section acts as a terminator, and a general section is chosen when it is
            // the last slot or the next slot is NO_TYPE. The idx == 3 test comes first so
            // formats[idx + 1] is never read past the array.
            if ((formats[idx].getType() == SingleFormat.STRING_TYPE)
                || ((idx == 3) || formats[idx + 1].getType() == SingleFormat.NO_TYPE)
                   && (formats[idx].getType() == SingleFormat.GENERAL_TYPE))
            {
                return formats[idx].format(locale, value, isScreenOutput);
            }
        }

        return value;
    }
    
    /**
     * Formats a number.
     *
     * @param locale the locale to format with
     * @param value the given number
     * @param isScreenOutput true to leave out the characters of _ codes
     * @return the string having the value as a formatted string
     */
    public String format(Locale locale, double value, boolean isScreenOutput)
    {
        if (badFormat != null)
        {
            return "#FMT!";
        }

        // When the first section is STRING_TYPE, value ranges are skipped and the text rule below picks
        // the section.
        if (formats[0].getType() != SingleFormat.STRING_TYPE)
        {
            for (int idx = 0; idx < 4; idx++)
            {
                // STRING_TYPE ends the search; later sections are not tried even if their criteria
                // would match.
                if (formats[idx].getType() == SingleFormat.STRING_TYPE)
                {
                    break;
                }

                if (formats[idx].meetsCriteria(value))
                {
                    return formats[idx].format(locale, value, isScreenOutput);
                }
            }
        }
        else
        {
            for (int idx = 0; idx < 4; idx++)
            {
                if ((formats[idx].getType() == SingleFormat.STRING_TYPE) || ((idx == 3) || formats[idx + 1].getType() == SingleFormat.NO_TYPE)
                    && (formats[idx].getType() == SingleFormat.GENERAL_TYPE))
                {
                    return formats[idx].format(locale, value, isScreenOutput);
                }
            }
        }

        // Reached only when no section accepts the value, so the number is returned unformatted.
        return Double.toString(value);
    }
    
    /**
     * Parses a string for the format components.
     * Returns false if the format string is not a valid format.
     *
     * @param src the format string
     * @return true if found a format; false otherwise
     */
    boolean parse(String src)
    {
        // A null or empty pattern is parsed as "General", so it never fails.
        if ((src == null) || (src.length() == 0))
        {
            src = "General";
        }

        StringParser sp = new StringParser(src);

        clear();

        int curFormat = 0;

        while (true)
        {
            // Sections after the second start with SingleFormat.ANY_OP as their operator before parsing.
            if (curFormat > 1)
            {
                formats[curFormat].setOperator(SingleFormat.ANY_OP);
            }

            if (!formats[curFormat].parse(sp))
            {
                return false;
            }

            if (sp.atEnd())
            {
                // There are four formats at most.

                boolean addFormat = false;

                // SingleFormat.NO_OP here is the operator left when a section states no condition. The
                // cases swap it for a default condition that depends on how many sections were
                // given.
                switch (curFormat)
                {
                    case 0:
                        if (formats[0].getOperator() == SingleFormat.NO_OP)
                        {
                            formats[0].setOperator(SingleFormat.ANY_OP);
                        }
                        else
                        {
                            // Only one specified format, so add the general one.

                            addFormat = true;
                        }

                        break;

                    case 3:
                        // There is a fourth format.

                        if (formats[3].getType() == SingleFormat.NO_TYPE)
                        {
                            // A fourth NO_TYPE section is turned into STRING_TYPE. Any other type
                            // except STRING_TYPE or general makes the whole pattern invalid.
                            formats[3].setType(SingleFormat.STRING_TYPE);
                        }
                        else if ((formats[3].getType() != SingleFormat.STRING_TYPE)
                                 && (formats[3].getType() != SingleFormat.GENERAL_TYPE))
                        {
                            return false;
                        }

                        // Fall through

                    case 2:

                        if (formats[2].getType() != SingleFormat.STRING_TYPE)
                        {
                            if (formats[0].getOperator() == SingleFormat.NO_OP)
                            {
                                formats[0].setOperator(SingleFormat.GREATER_OP);
                            }

                            if (formats[1].getOperator() == SingleFormat.NO_OP)
                            {
                                formats[1].setOperator(SingleFormat.LESS_OP);
                            }

                            break;
                        }

                        // Fall through

                    case 1:

                        if (formats[0].getOperator() == SingleFormat.NO_OP)
                        {
                            if (formats[1].getOperator() == SingleFormat.NO_OP)
                            {
                                // Two unconditioned sections get GREATER_EQUAL_OP and LESS_OP, and
                                // break before the general section would be added.
                                formats[0].setOperator(SingleFormat.GREATER_EQUAL_OP);
                                formats[1].setOperator(SingleFormat.LESS_OP);
                                break;
                            }
                            else
                            {
                                formats[0].setOperator(SingleFormat.GREATER_OP);
                            }
                        }

                        if (formats[1].getOperator() == SingleFormat.NO_OP)
                        {
                            if ((formats[0].getOperator() == SingleFormat.GREATER_EQUAL_OP)
                                && (formats[0].getOperand() == 0))
                            {
                                formats[1].setOperator(SingleFormat.LESS_OP);
                            }
                            else
                            {
                                formats[1].setOperator(SingleFormat.ANY_OP);
                            }
                        }
                        else if (formats[curFormat].getOperator() != SingleFormat.ANY_OP)
                        {
                            // A general section is appended only when the last section's operator
                            // is not SingleFormat.ANY_OP, keeping at most four sections.
                            addFormat = true;
                        }

                        break;

                    default:
                        break;
                }

                if (addFormat)
                {
                    // The parser is reused for the appended general section; its return value is
                    // not checked.
                    sp.init("General");
                    formats[curFormat + 1].setOperator(SingleFormat.ANY_OP);
                    formats[curFormat + 1].parse(sp);
                }

                for (; curFormat >= 0; curFormat--)
                {
                    // Once parsing ends, no NO_TYPE type is left in the sections that were
                    // parsed.
                    if (formats[curFormat].getType() == SingleFormat.NO_TYPE)
                    {
                        formats[curFormat].setType(SingleFormat.NUMBER_TYPE);
                    }
                }

                badFormat = null;
                return true;
            }
            else
            {
                // A STRING_TYPE section must be the last one, so more text after it is rejected.
                if (formats[curFormat].getType() != SingleFormat.STRING_TYPE)
                {
                    // A fifth section makes the pattern invalid, since formats holds only four.
                    if (++curFormat == 4)
                    {
                        return false;
                    }

                    // Skip the semicolon

                    sp.clipChar(';');
                }
                else
                {
                    return false;
                }
            }
        }
    }
    
}
