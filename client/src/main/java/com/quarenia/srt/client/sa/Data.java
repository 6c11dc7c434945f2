/*
 * Holds a generic name/value string pair that is reused with two meanings: specific data of an
 * entry, and register books, where name carries the book code and value the book's name.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * A name/value pair: a specific datum of an entry, or a register book (code, name).
 */
public class Data implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Name (register book: its code). */
    private String name;

    /** Value (register book: its name). */
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
