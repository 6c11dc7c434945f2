/*
 * Wraps a failure of the client itself in an SRTException whose message is the cause's string
 * form; a null cause gives the message "null".
 */
package com.quarenia.srt.client.exception;

/**
 * Error of the client itself: the service could not be reached or called (code -100).
 */
public class ClientException extends SRTException {

    private static final long serialVersionUID = 1L;

    /**
     * @param code error code.
     * @param cause cause of the error.
     */
    public ClientException(int code, Throwable cause) {
        super(code, String.valueOf(cause), cause);
    }
}
