/*
 * Pairs a registered Entry with its Receipt from a single getEntryDetails call; specific data is
 * not included and comes separately through getEntrySpecificData.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Result of getEntryDetails.
 */
public class ResultGetEntryDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The entry. */
    private Entry entry;

    /** Its receipt. */
    private Receipt receipt;

    public Entry getEntry() {
        return entry;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }
}
