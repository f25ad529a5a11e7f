package com.obvivio.spreadsheet.impl.report.design;

/**
 * Exception thrown when an operation would result in content being lost.
 *
 */
public class ContentLossException extends RuntimeException
{
    /**
     * Version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Create a new exception with the given message.
     *
     * @param     message The message.
     */
    public ContentLossException(String message)
    {
        // An unchecked exception, so callers are not forced to declare or catch it.
        super(message);
    }
}
