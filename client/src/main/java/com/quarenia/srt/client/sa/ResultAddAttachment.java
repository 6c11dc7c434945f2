/*
 * Returns only the id assigned to the attachment that was just added to the draft; no other
 * attachment details come back.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Result of addAttachment.
 */
public class ResultAddAttachment implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Id of the attachment added. */
    private String idAttachment;

    public String getIdAttachment() {
        return idAttachment;
    }

    public void setIdAttachment(String idAttachment) {
        this.idAttachment = idAttachment;
    }
}
