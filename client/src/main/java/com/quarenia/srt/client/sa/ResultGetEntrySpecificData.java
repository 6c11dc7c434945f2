/*
 * Returns the entry's specific data as Data name/value pairs, the same form in which
 * ParamCreateDraft, ParamSendDraft and ParamSendEntry send it.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Result of getEntrySpecificData.
 */
public class ResultGetEntrySpecificData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Specific data of the entry. */
    private Data[] specificData;

    public Data[] getSpecificData() {
        return specificData;
    }

    public void setSpecificData(Data[] specificData) {
        this.specificData = specificData;
    }
}
