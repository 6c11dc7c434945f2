package es.ralranor.bent.core.integration.srt.data;

import java.io.Serializable;

import javax.activation.DataHandler;

/**
 * Clase que representa la estructura documento a registrar.
 */
public class RequestDocument implements Serializable {

    /**
     * Id.
     */
    private static final long serialVersionUID = 6965718945255740004L;

    /**
     * NÃºmero de identificaciÃ³n del documento
     */
    private String csv;

    /**
     * Nombre del documento
     */
    private String name;

    /**
     * DescripciÃ³n del documento
     */
    private String description;

    /**
     * Handler con el Contenido del documento
     */
    private DataHandler content;

    /**
     * Datos binarios con el contenido del documento
     */
    private byte[] data;

    /**
     * Datos binarios con la firma del documento cuando tiene firma
     */
    private byte[] sign;

    /**
     * TamaÃ±o del contenido
     */
    private int size;

    /**
     * Identificador del borrador
     */
    private String idDraft;

    /**
     * Establece el numero de identificaciÃ³n del documento.
     * 
     * @param csv
     *            nÃºmero de identificaciÃ³n del documento
     */
    public void setCsv(final String csv) {
        // No format check is made on the identifier; null and empty values are stored as they are.
        this.csv = csv;
    }

    /**
     * Obtiene el nÃºmero de identificaciÃ³n del documento.
     * 
     * @return csv nÃºmero de identificaciÃ³n del documento
     */
    public String getCsv() {
        return csv;
    }

    /**
     * Establece el nombre del documento.
     * 
     * @param name
     *            nombre del documento
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Obtiene el nombre del documento.
     * 
     * @return name nombre del documento
     */
    public String getName() {
        return name;
    }

    /**
     * Establece la descripciÃ³n del documento.
     * 
     * @param description
     *            descripciÃ³n del documento
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Obtiene la descripciÃ³n del documento.
     * 
     * @return description descripciÃ³n del documento
     */
    public String getDescription() {
        return description;
    }

    /**
     * Asigna el contenido del documento.
     * 
     * @param content
     *            contenido del documento
     */
    public void setContent(final DataHandler content) {
        // Content can be held here, in data, or in both; this class does not link them, so setting
        // one leaves the other as it was.
        this.content = content;
    }

    /**
     * Obtiene el contenido del documento.
     * 
     * @return content contenido del documento
     */
    public DataHandler getContent() {
        return content;
    }

    /**
     * Asigna el contenido del documento directamente en datos binarios.
     * 
     * @param data
     *            datos binarios del documento
     */
    public void setData(final byte[] data) {
        // The array is kept and later returned as the same object, so changes the caller makes
        // after this call show up here too.
        this.data = data;
    }

    /**
     * Obtiene el contenido del documento en binario.
     * 
     * @return datos binarios del documento
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Asigna la firma del documento en binario.
     * 
     * @param sign
     *            datos binarios de la firma
     */
    public void setSign(final byte[] sign) {
        // Stays null for an unsigned document; like data, the array is shared with the caller
        // rather than copied.
        this.sign = sign;
    }

    /**
     * Obtiene la firma del documento en binario.
     * 
     * @return datos binarios de la firma
     */
    public byte[] getSign() {
        return sign;
    }

    /**
     * Establece el tamaÃ±o del documento.
     * 
     * @param size
     *            tamaÃ±o del documento
     */
    public void setSize(final int size) {
        // Size is stored as given and is not computed from data or content; as a primitive int it
        // reads 0 until set.
        this.size = size;
    }

    /**
     * Obtiene el tamaÃ±o del documento.
     * 
     * @return size tamaÃ±o del documento
     */
    public int getSize() {
        return size;
    }

    /**
     * Establece el identificador del borrador del documento.
     * 
     * @param idDraft
     *            identificador del borrador del documento
     */
    public void setIdDraft(final String idDraft) {
        this.idDraft = idDraft;
    }

    /**
     * Obtiene el identificador del borrador del documento.
     * 
     * @return idDraft identificador del borrador del documento
     */
    public String getIdDraft() {
        return idDraft;
    }

}
