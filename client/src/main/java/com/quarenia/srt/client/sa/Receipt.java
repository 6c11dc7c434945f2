/*
 * Holds a receipt as strings: the Base64 document, its Base64 detached CMS signature, and an
 * extension that tells whether the document is pdf or xml. Callers must Base64-decode both strings
 * before use, because the signature covers the document itself and not its Base64 text.
 */
package com.quarenia.srt.client.sa;

import java.io.Serializable;

/**
 * Receipt of an entry: the document and its detached CMS signature, both Base64.
 */
public class Receipt implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Receipt document, Base64. */
    private String receipt;

    /** Detached CMS signature of the receipt, Base64. */
    private String detachedSignature;

    /** Receipt format: pdf or xml. */
    private String extension;

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getDetachedSignature() {
        return detachedSignature;
    }

    public void setDetachedSignature(String detachedSignature) {
        this.detachedSignature = detachedSignature;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
