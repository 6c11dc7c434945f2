/*
 * Describes one attachment: a service-assigned id, the file name, a description, the MIME type,
 * the size in bytes and an optional detached signature with its format code. It carries no file
 * content; ParamAddAttachment pairs it with a draft id to add it. Size and format are longs that
 * default to 0, and neither is checked against the actual data.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Information of a file attached to an entry or draft.
 */
public class FileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Attachment id, assigned by the service. */
    private String id;

    /** File name, without path. */
    private String name;

    /** Description. */
    private String description;

    /** MIME type. */
    private String mimeType;

    /** Size in bytes. */
    private long fileSize;

    /** Detached signature of the file, or null. */
    private String detachedSignature;

    /** Signature format (SRTClientConstants.SIGN_TYPE_*). */
    private long formatSignature;

    public String getId() {
        return id;
    }

    /**
     * Null on a descriptor that the caller builds; the service assigns the id, and addAttachment
     * returns it in ResultAddAttachment.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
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

    /**
     * Stored unchecked; the value only matters alongside a detached signature.
     */
    public void setFormatSignature(long formatSignature) {
        this.formatSignature = formatSignature;
    }
}
