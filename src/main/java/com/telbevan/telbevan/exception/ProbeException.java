package com.telbevan.telbevan.exception;

/**
 * The local probe got no answer or could not send.
 */
public class ProbeException extends Exception {

    public ProbeException(String message) {
        super(message);
    }

    public ProbeException(String message, Throwable cause) {
        super(message, cause);
    }
}
