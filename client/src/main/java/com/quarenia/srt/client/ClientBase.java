/*
 * Holds the connection settings shared by the SRT clients: a base service URL, an application
 * identifier and a chunked-transfer flag, each with a plain getter and setter, plus a static
 * helper that hands subclasses a log4j logger. The setters store values as given, with no
 * validation or trimming. An unset URL or identifier therefore stays null, and chunked transfer
 * stays off until it is set.
 */
package com.quarenia.srt.client;

import org.apache.log4j.Logger;

/**
 * Base de los clientes SRT: URL base de los servicios, identificador de aplicación y
 * transferencia fragmentada. Cada cliente lee estos valores una sola vez, al crear su stub en
 * la primera llamada.
 */
public class ClientBase {

    /**
     * URL base de los servicios; el cliente le añade "/" y el nombre del servicio.
     */
    private String url;

    /**
     * Identificador de la aplicación que se envía en cada llamada.
     */
    private String idAplication;

    /**
     * Envío HTTP con "Transfer-Encoding: chunked".
     */
    private boolean chunkedTransfer;

    /**
     * Devuelve el logger de la clase.
     *
     * @param clazz clase.
     * @return logger log4j de la clase.
     */
    protected static Logger getLog(Class clazz) {
        // Delegates to log4j, which returns the same logger instance for the same class name on
        // every call, so calling this repeatedly creates no extra loggers.
        return Logger.getLogger(clazz);
    }

    /**
     * @return URL base de los servicios.
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url URL base de los servicios, sin "/" final.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return identificador de la aplicación.
     */
    public String getIdAplication() {
        return idAplication;
    }

    /**
     * @param idAplication identificador de la aplicación.
     */
    public void setIdAplication(String idAplication) {
        this.idAplication = idAplication;
    }

    /**
     * @return si se usa transferencia fragmentada.
     */
    public boolean isChunkedTransfer() {
        return chunkedTransfer;
    }

    /**
     * @param chunkedTransfer si se usa transferencia fragmentada.
     */
    public void setChunkedTransfer(boolean chunkedTransfer) {
        this.chunkedTransfer = chunkedTransfer;
    }
}
