/*
 * Reports an internal SRT service error with no cause attached; the extra information is stored as
 * the exception message, and getExtraInfo simply reads it back through getMessage.
 */
package com.quarenia.srt.client.exception;

/**
 * Internal error of the SRT service, with extra information about it.
 */
public class InternalCoreException extends SRTException {

    private static final long serialVersionUID = 1L;

    /**
     * @param code error code.
     * @param extraInfo extra information about the error.
     */
    public InternalCoreException(int code, String extraInfo) {
        super(code, extraInfo, null);
    }

    /**
     * Devuelve la información adicional del error.
     *
     * @return información adicional.
     */
    public String getExtraInfo() {
        return getMessage();
    }
}
