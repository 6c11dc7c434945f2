/*
 * Registers an entry in one call, with no draft: general Info, sender, receivers, specific data
 * and the main document all travel together. It covers what createDraft and sendDraft carry
 * between them, except attachments, for which this object has no field. The reply is
 * ResultSendEntry, which holds the entry id and the registration time, and all fields are stored
 * as the given references.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Parameters of sendEntry.
 */
public class ParamSendEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    /** General information. */
    private Info info;

    /** Sender. */
    private Actor sender;

    /** Receivers. */
    private Actor[] receiver;

    /** Specific data. */
    private Data[] specificData;

    /** Main document. */
    private Request request;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public Actor getSender() {
        return sender;
    }

    public void setSender(Actor sender) {
        this.sender = sender;
    }

    public Actor[] getReceiver() {
        return receiver;
    }

    public void setReceiver(Actor[] receiver) {
        this.receiver = receiver;
    }

    public Data[] getSpecificData() {
        return specificData;
    }

    public void setSpecificData(Data[] specificData) {
        this.specificData = specificData;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
