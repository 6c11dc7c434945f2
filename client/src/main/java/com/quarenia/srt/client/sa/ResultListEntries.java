/*
 * Wraps the array of Entry objects that listEntry found for the filter and order given in
 * ParamListEntries.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Result of listEntry.
 */
public class ResultListEntries implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Entries found. */
    private Entry[] entries;

    public Entry[] getEntries() {
        return entries;
    }

    public void setEntries(Entry[] entries) {
        this.entries = entries;
    }
}
