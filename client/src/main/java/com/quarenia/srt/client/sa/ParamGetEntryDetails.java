/*
 * Identifies a registered entry by register book code, entry id and request type, the three values
 * that together select it for getEntryDetails and getEntrySpecificData; an entry id alone is not
 * the whole key. requestType is an int that defaults to 0 when unset.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Parameters of getEntryDetails and getEntrySpecificData.
 */
public class ParamGetEntryDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Register book code. */
    private String registerId;

    /** Entry id. */
    private String entryId;

    /** Request type. */
    private int requestType;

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
}
