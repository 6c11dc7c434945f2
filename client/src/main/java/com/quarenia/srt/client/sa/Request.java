/*
 * Carries the main document of an entry or draft: file name, MIME type, raw content bytes and an
 * optional detached signature with its format code. Unlike Receipt, the content is a byte array
 * rather than Base64 text. The getter and setter pass the array reference through without copying,
 * so changes the caller makes after setData alter what is sent.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Main document (request) of an entry.
 */
public class Request implements Serializable {

    private static final long serialVersionUID = 1L;

    /** File name. */
    private String fileName;

    /** MIME type. */
    private String mimeType;

    /** Content. */
    private byte[] data;

    /** Detached signature of the content, or null. */
    private String detachedSignature;

    /** Signature format (SRTClientConstants.SIGN_TYPE_*). */
    private long formatSignature;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDetachedSignature() {
        return detachedSignature;
    }

    public void setDetachedSignature(String detachedSignature) {
        this.detachedSignature = detachedSignature;
    }

    public long getFormatSignature() {
        return formatSignature;
    }

    public void setFormatSignature(long formatSignature) {
        this.formatSignature = formatSignature;
    }
}
