/*
 * Completes a draft for registration: the draft id from createDraft, the main document as a
 * Request, and specific data. The answer, ResultSendDraft, carries the new entry id and the
 * registration time. Attachments have no field here; they reach the draft beforehand through
 * addAttachment.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Parameters of sendDraft.
 */
public class ParamSendDraft implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Draft id. */
    private String idDraft;

    /** Main document. */
    private Request request;

    /** Specific data. */
    private Data[] specificData;

    public String getIdDraft() {
        return idDraft;
    }

    public void setIdDraft(String idDraft) {
        this.idDraft = idDraft;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public Data[] getSpecificData() {
        return specificData;
    }

    public void setSpecificData(Data[] specificData) {
        this.specificData = specificData;
    }
}
