package es.ralranor.bent.core.integration.srt.data;

import java.io.Serializable;

import javax.activation.DataHandler;

/**
 * Clase que representa un documento adjunto a registrar.
 */
public class AttachmentDocument implements Serializable {

    /**
     * Id.
     */
    private static final long serialVersionUID = -3391748815207063615L;

    /**
     * Número de identificación del documento
     */
    private String csv;

    /**
     * Nombre del documento
     */
    private String name;

    /**
     * Descripción del documento
     */
    private String description;

    /**
     * Handler con el contenido del documento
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
     * Tamaño del contenido
     */
    private int size;

    /**
     * Establece el número de identificación del documento.
     * 
     * @param csv
     *            número de identificación del documento
     */
    public void setCsv(final String csv) {
        this.csv = csv;
    }

    /**
     * Obtiene el número de identificación del documento.
     * 
     * @return csv número de identificación del documento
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
     * Establece la descripción del documento.
     * 
     * @param description
     *            descripción del documento
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Obtiene la descripción del documento.
     * 
     * @return description descripción del documento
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
     * Asigna el contenido del documento en datos binarios.
     * 
     * @param data
     *            datos binarios del documento
     */
    public void setData(final byte[] data) {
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
     * Establece el tamaño del documento.
     * 
     * @param size
     *            tamaño del documento
     */
    public void setSize(final int size) {
        this.size = size;
    }

    /**
     * Obtiene el tamaño del documento.
     * 
     * @return size tamaño del documento
     */
    public int getSize() {
        return size;
    }

}
