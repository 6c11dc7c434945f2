/*
 * Signals missing or invalid request data by passing the code and message straight to
 * SRTException, with a null cause, so only the type and code distinguish it.
 */
package com.quarenia.srt.client.exception;

/**
 * The data of a request are missing or invalid (validation codes of SRTClientConstants).
 */
public class InvalidDataException extends SRTException {

    private static final long serialVersionUID = 1L;

    /**
     * @param code error code.
     * @param message description of the error.
     */
    public InvalidDataException(int code, String message) {
        super(code, message, null);
    }
}
