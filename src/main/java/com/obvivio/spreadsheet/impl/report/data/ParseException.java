package com.obvivio.spreadsheet.impl.report.data;

/**
 * An internal exception that is thrown if there is a problem parsing a value.
 * 
 * 
 */
public class ParseException extends Exception {

    /**
     * Creates a parse exception with a message.
     * 
     * @param message   the exception's message string.
     */
    ParseException(final String message) {
        // The package-private constructors keep creation inside this package and its factory.
        super(message);
    }

    /**
     * Creates a parse exception with a cause.
     * 
     * @param cause   the exception's cause.
     */
    ParseException(final Throwable cause) {
        super(cause);
    }
}
