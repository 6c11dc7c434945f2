/*
 * Returns the id of the new draft, which is the key that ParamAddAttachment and ParamSendDraft
 * need to address it afterwards.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Result of createDraft.
 */
public class ResultCreateDraft implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Id of the draft created. */
    private String idDraft;

    public String getIdDraft() {
        return idDraft;
    }

    public void setIdDraft(String idDraft) {
        this.idDraft = idDraft;
    }
}
