/*
 * Wraps one filter string for listRegisters; an instance that is left unset keeps a null filter
 * and so asks for every register book.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Parameters of listRegisters.
 */
public class ParamListRegisters implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Text that the code or name must contain, or null for all. */
    private String filter;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
