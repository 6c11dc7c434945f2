/*
 * Signals a draft that cannot be used, passing code and message unchanged to SRTException and
 * leaving the cause null, so callers tell it apart by type and code.
 */
package com.quarenia.srt.client.exception;

/**
 * The draft does not exist or cannot be used (for example code 1501, draft not found).
 */
public class InvalidDraftException extends SRTException {

    private static final long serialVersionUID = 1L;

    /**
     * @param code error code.
     * @param message description of the error.
     */
    public InvalidDraftException(int code, String message) {
        super(code, message, null);
    }
}
