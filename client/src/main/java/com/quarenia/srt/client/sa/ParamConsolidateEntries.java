/*
 * Names the register book, the request type and the entry ids to consolidate in one call.
 * ResultConsolidateEntries answers with one result per id in the same order, so the order of this
 * array determines how results are matched.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Parameters of consolidateEntries.
 */
public class ParamConsolidateEntries implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Register book code. */
    private String registerId;

    /** Request type. */
    private int requestType;

    /** Ids of the entries to consolidate. */
    private String[] entryIds;

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String[] getEntryIds() {
        return entryIds;
    }

    /**
     * Stores the array itself, so editing it before the call changes what is sent.
     */
    public void setEntryIds(String[] entryIds) {
        this.entryIds = entryIds;
    }
}
