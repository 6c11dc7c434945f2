/*
 * Bundles the arguments of addAttachment: the id of an existing draft, as returned by createDraft
 * in ResultCreateDraft, and the FileInfo that describes the file to attach; both are stored as
 * given references.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Parameters of addAttachment.
 */
public class ParamAddAttachment implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Draft id. */
    private String idDraft;

    /** Information of the file. */
    private FileInfo fileInfo;

    public String getIdDraft() {
        return idDraft;
    }

    public void setIdDraft(String idDraft) {
        this.idDraft = idDraft;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }
}
