/*
 * Sets the filter and order of an entry listing: an optional register book, which of the three
 * entry sets to include, an optional sort column and a direction flag. Unset fields keep Java
 * defaults. A new object therefore asks for all books with entriesType 0, no sort column and
 * ascending order.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Parameters of listEntry.
 */
public class ParamListEntries implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Register book code, or null for all. */
    private String registerId;

    /** EntryClient.ENTRIES_ALL, ENTRIES_NON_CONSOLIDATED or ENTRIES_CONSOLIDATED. */
    private int entriesType;

    /** Sort column (SRTClientConstants.ENTRIES_SORT_COLUMN_*), or null. */
    private String sortColumn;

    /** Sort in descending order. */
    private boolean descending;

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public int getEntriesType() {
        return entriesType;
    }

    /**
     * Takes the EntryClient constants, but the value is not checked here.
     */
    public void setEntriesType(int entriesType) {
        this.entriesType = entriesType;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public boolean isDescending() {
        return descending;
    }

    public void setDescending(boolean descending) {
        this.descending = descending;
    }
}
