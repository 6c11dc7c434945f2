/*
 * Adds an integer error code to a checked Exception; the message and cause go to the Exception
 * constructor, and each subclass decides which of the two it fills.
 */
package com.quarenia.srt.client.exception;

/**
 * Base of the exceptions of the SRT services and client. Carries the error code
 * (see SRTClientConstants).
 */
public class SRTException extends Exception {

    private static final long serialVersionUID = 1L;

    /** Error code. */
    private final int code;

    /**
     * @param code error code.
     * @param message description of the error.
     * @param cause cause, or null.
     */
    public SRTException(int code, String message, Throwable cause) {
        super(message, cause);
        // The code is final and assigned only here, so it cannot change after construction.
        this.code = code;
    }

    /**
     * Devuelve el código de error.
     *
     * @return código de error.
     */
    public int getCode() {
        return code;
    }
}
