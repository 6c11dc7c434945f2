/*
 * Carries a registered entry as the service returns it: id, general Info, sender and receivers,
 * CSV code, request and registration times, consolidation flag and attachment descriptors. All
 * fields are plain references with getters and setters, and arrays and Calendars are stored and
 * returned as given, not copied, so a caller that edits them changes the entry. Nothing checks
 * that processTime follows requestTime, or that the arrays are non-null.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A registered entry.
 */
public class Entry implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Entry id (register number). */
    private String id;

    /** General information. */
    private Info info;

    /** Sender. */
    private Actor sender;

    /** Receivers. */
    private Actor[] receiver;

    /** CSV code of the entry. */
    private String csv;

    /** Time the request (or its draft) was received. */
    private Calendar requestTime;

    /** Time the entry was registered. */
    private Calendar processTime;

    /** Whether the entry has been consolidated. */
    private boolean consolidated;

    /** Attached files. */
    private FileInfo[] attachments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getCsv() {
        return csv;
    }

    public void setCsv(String csv) {
        this.csv = csv;
    }

    public Calendar getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Calendar requestTime) {
        this.requestTime = requestTime;
    }

    public Calendar getProcessTime() {
        return processTime;
    }

    public void setProcessTime(Calendar processTime) {
        this.processTime = processTime;
    }

    /**
     * A new Entry reports false until setConsolidated is called; the flag is independent of either
     * timestamp.
     */
    public boolean isConsolidated() {
        return consolidated;
    }

    public void setConsolidated(boolean consolidated) {
        this.consolidated = consolidated;
    }

    /**
     * May be null when no attachments were set, so callers check for null before iterating.
     */
    public FileInfo[] getAttachments() {
        return attachments;
    }

    public void setAttachments(FileInfo[] attachments) {
        this.attachments = attachments;
    }
}
