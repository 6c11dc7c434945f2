/*
 * Locates one attachment of a registered entry by register book code, entry id, request type and
 * attachment id, extending the key of ParamGetEntryDetails with the attachment id. The attachment
 * id is the one listed in the entry's FileInfo array. requestType defaults to 0 if it is never
 * set.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Parameters of getEntryAttachment.
 */
public class ParamGetEntryAttachment implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Register book code. */
    private String registerId;

    /** Entry id. */
    private String entryId;

    /** Request type. */
    private int requestType;

    /** Attachment id. */
    private String attachmentId;

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }
}
