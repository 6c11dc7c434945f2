/*
 * Describes one party of an entry as a serializable bean whose type field should hold one of the
 * four int constants, but nothing here checks that type lies in the range 0 to 3, or that surnames
 * are set only for persons. The agent field nests another Actor, so actors can form a chain of any
 * depth, and serialization follows that chain. Every accessor stores or returns the reference as
 * is.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * A sender or receiver of an entry (person, company, organism or undefined actor);
 * also an organism of the organism list.
 */
public class Actor implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Actor type: person. */
    public static final int PERSON = 0;

    /** Actor type: company. */
    public static final int COMPANY = 1;

    /** Actor type: organism. */
    public static final int ORGANISM = 2;

    /** Actor type: undefined actor. */
    public static final int UNDEFINED = 3;

    /** Kind of actor: PERSON, COMPANY, ORGANISM or UNDEFINED. */
    private int type;

    /** NIF of a person, CIF of a company, code of an organism or of an undefined actor. */
    private String code;

    /** Name of the person, company, organism or undefined actor. */
    private String name;

    /** First surname (persons). */
    private String surname1;

    /** Second surname (persons). */
    private String surname2;

    /** E-mail address. */
    private String mail;

    /** Person or company acting on behalf of this actor, or null. */
    private Actor agent;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname1() {
        return surname1;
    }

    public void setSurname1(String surname1) {
        this.surname1 = surname1;
    }

    public String getSurname2() {
        return surname2;
    }

    public void setSurname2(String surname2) {
        this.surname2 = surname2;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public Actor getAgent() {
        return agent;
    }

    public void setAgent(Actor agent) {
        // Stores the given reference rather than a copy, so later changes to that Actor show
        // through this one.
        this.agent = agent;
    }
}
