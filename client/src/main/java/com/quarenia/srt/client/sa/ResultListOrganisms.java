/*
 * Returns organisms as Actor objects, reusing the party type for a plain list, so only type, code
 * and name carry meaning here.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Result of listOrganism.
 */
public class ResultListOrganisms implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Organisms (type ORGANISM, code and name). */
    private Actor[] organisms;

    public Actor[] getOrganisms() {
        return organisms;
    }

    public void setOrganisms(Actor[] organisms) {
        this.organisms = organisms;
    }
}
