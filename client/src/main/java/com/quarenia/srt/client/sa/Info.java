/*
 * Groups the general fields shared by entries and drafts: subject, register book and organism
 * codes, request direction, an optional report code and a procedure code. Entry, ParamCreateDraft
 * and ParamSendEntry all reuse it, so a change here affects all three. requestType is a plain int
 * that defaults to 0, and it is not checked against the REQUEST_TYPE constants here.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * General information of an entry or draft.
 */
public class Info implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Subject. */
    private String subject;

    /** Code of the register book. */
    private String register;

    /** Code of the organism that registers. */
    private String organism;

    /** Request type: SRTClientConstants.REQUEST_TYPE_INPUT or REQUEST_TYPE_OUTPUT. */
    private int requestType;

    /** Report code, optional. */
    private String reportCode;

    /** Procedure code. */
    private String processType;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getOrganism() {
        return organism;
    }

    public void setOrganism(String organism) {
        this.organism = organism;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public String getProcessType() {
        return processType;
    }

    /**
     * Despite its name, processType holds the procedure code; it is separate from requestType.
     */
    public void setProcessType(String processType) {
        this.processType = processType;
    }
}
