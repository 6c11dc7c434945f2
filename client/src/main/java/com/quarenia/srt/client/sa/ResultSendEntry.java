/*
 * Reports the outcome of sendEntry: the new entry's id and its registration time as a Calendar. It
 * mirrors ResultSendDraft, whose id accessor is getIdEntry instead of getId.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Result of sendEntry.
 */
public class ResultSendEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Id of the entry created. */
    private String id;

    /** Time of registration. */
    private Calendar processTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Calendar getProcessTime() {
        return processTime;
    }

    public void setProcessTime(Calendar processTime) {
        this.processTime = processTime;
    }
}
