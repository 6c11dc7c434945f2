/*
 * Holds per-entry outcomes as an int array aligned by index with entryIds of
 * ParamConsolidateEntries, so results[i] reports on entryIds[i].
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Result of consolidateEntries.
 */
public class ResultConsolidateEntries implements Serializable {

    private static final long serialVersionUID = 1L;

    /** One result per entry id, in order: SRTClientConstants.RESULT_CONSOLIDATE_*. */
    private int[] results;

    public int[] getResults() {
        return results;
    }

    public void setResults(int[] results) {
        this.results = results;
    }
}
