/*
 * Returns register books as Data pairs: getName gives the book code to pass as registerId in other
 * parameters, and getValue gives its display name.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Result of listRegisters.
 */
public class ResultListRegisters implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Register books: name is the code, value the name. */
    private Data[] registers;

    public Data[] getRegisters() {
        return registers;
    }

    public void setRegisters(Data[] registers) {
        this.registers = registers;
    }
}
