/*
 * Reports the outcome of sendDraft: the id of the entry the draft became and its registration
 * time. It holds the same content as ResultSendEntry, but the id field is named idEntry rather
 * than id.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Result of sendDraft.
 */
public class ResultSendDraft implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Id of the entry created. */
    private String idEntry;

    /** Time of registration. */
    private Calendar processTime;

    public String getIdEntry() {
        return idEntry;
    }

    public void setIdEntry(String idEntry) {
        this.idEntry = idEntry;
    }

    public Calendar getProcessTime() {
        return processTime;
    }

    public void setProcessTime(Calendar processTime) {
        this.processTime = processTime;
    }
}
