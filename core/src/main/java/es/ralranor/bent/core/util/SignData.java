package es.ralranor.bent.core.util;

import java.util.Date;

/**
 * Datos de la firma recibida por el servicio de verificaciÃ³n.
 */
public class SignData {

    /**
     * Estado de la firma
     */
    private Boolean signState;

    /**
     * Fecha de firma
     */
    private Date signDate;

    /**
     * Fecha de lectura
     */
    private Date readingDate;

    /**
     * Estado del documento
     */
    private String documentState;

    /**
     * Nombre del firmante
     */
    private String signerName;

    /**
     * NIF del firmante
     */
    private String signerNif;

    /**
     * Emitente del certificado usado para la firma
     */
    private String issuer;

    /**
     * Resultado de la verificacion
     */
    private String verification;

    /**
     * Fecha de validacion del certificado
     */
    private Date validateStart;

    /**
     * Fecha de expiraciÃ³n del certificado
     */
    private Date expirationDate;

    /**
     * Obtiene el estado de la firma
     * 
     * @return signState estado de la firma
     */
    public Boolean getSignState() {
        // Returns a Boolean object, so the state can be null as well as true or false; unboxing it
        // directly, as in if (getSignState()), throws NullPointerException when it is null.
        return signState;
    }

    /**
     * Asigna el estado de la firma
     * 
     * @param signState
     *            estado de la firma
     */
    public void setSignState(final Boolean signState) {
        this.signState = signState;
    }

    /**
     * Obtiene la fecha de firma del documento
     * 
     * @return signDate fecha de firma del documento
     */
    public Date getSignDate() {
        return signDate;
    }

    /**
     * Asigna la fecha de firma del documento
     * 
     * @param signDate
     *            fecha de firma del documento
     */
    public void setSignDate(final Date signDate) {
        // The Date is stored as the caller's own object, not a copy, so changing it afterwards
        // changes this record.
        this.signDate = signDate;
    }

    /**
     * Obtiene la fecha de lectura del documento
     * 
     * @return readingDate fecha de lectura del documento
     */
    public Date getReadingDate() {
        return readingDate;
    }

    /**
     * Asigna la fecha de lectura del documento
     * 
     * @param readingDate
     *            fecha de lectura del documento
     */
    public void setReadingDate(final Date readingDate) {
        this.readingDate = readingDate;
    }

    /**
     * Obtiene el estado del documento
     * 
     * @return documentState estado del documento
     */
    public String getDocumentState() {
        return documentState;
    }

    /**
     * Asigna el estado del documento
     * 
     * @param documentState
     *            estado del documento
     */
    public void setDocumentState(final String documentState) {
        this.documentState = documentState;
    }

    /**
     * Obtiene el nombre del firmante
     * 
     * @return signerName nombre del firmante
     */
    public String getSignerName() {
        return signerName;
    }

    /**
     * Asigna el nombre del firmante
     * 
     * @param signerName
     *            nombre del firmante
     */
    public void setSignerName(final String signerName) {
        this.signerName = signerName;
    }

    /**
     * Obtiene el nif del firmante
     * 
     * @return signerNif nif del firmante
     */
    public String getSignerNif() {
        return signerNif;
    }

    /**
     * Asigna el nif del firmante
     * 
     * @param signerNif
     *            nif del firmante
     */
    public void setSignerNif(final String signerNif) {
        this.signerNif = signerNif;
    }

    /**
     * Obtiene el emitente del certificado firmante
     * 
     * @return issuer emitente del certificado
     */
    public String getIssuer() {
        return issuer;
    }

    /**
     * Asigna el emitente del certificado
     * 
     * @param issuer
     *            emitente del certificado
     */
    public void setIssuer(final String issuer) {
        this.issuer = issuer;
    }

    /**
     * Obtiene el resultado de la verificaciÃ³n
     * 
     * @return verification resultado de la verificaciÃ³n
     */
    public String getVerification() {
        return verification;
    }

    /**
     * Asigna el resultado de la verificaciÃ³n
     * 
     * @param verification
     *            resultado de la verificaciÃ³n
     */
    public void setVerification(final String verification) {
        // The verification result is free text; this class enforces no fixed set of values.
        this.verification = verification;
    }

    /**
     * Obtiene la fecha de validaciÃ³n del certificado
     * 
     * @return fecha de validaciÃ³n del certificado
     */
    public Date getValidateStart() {
        return validateStart;
    }

    /**
     * Establce la fecha de validaciÃ³n del certificado
     * 
     * @param validateStart
     *            fecha de validaciÃ³n del certificado
     */
    public void setValidateStart(final Date validateStart) {
        // Together with expirationDate this gives the certificate's validity window; nothing here
        // checks that the start comes before the expiration.
        this.validateStart = validateStart;
    }

    /**
     * Obtiene la fecha de expiraciÃ³n del certificado
     * 
     * @return expirationDate fecha de expiraciÃ³n del certificado
     */
    public Date getExpirationDate() {
        // Returns the stored Date object itself; a caller that modifies it alters the value held
        // here.
        return expirationDate;
    }

    /**
     * Asigna la fecha de expiraciÃ³n del certificado
     * 
     * @param expirationDate
     *            fecha de expiraciÃ³n de certificado
     */
    public void setExpirationDate(final Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Built by plain string concatenation: fields appear in alphabetical order by name, null
     * fields print as "null", and dates use Date.toString in the JVM default time zone.
     */
    @Override
    public String toString() {
        // The output includes signerName and signerNif, so any log that prints this object also
        // records the signer's identity.
        return "SignData [documentState=" + documentState + ", expirationDate="
                + expirationDate + ", issuer=" + issuer + ", readingDate="
                + readingDate + ", signDate=" + signDate + ", signState="
                + signState + ", signerName=" + signerName + ", signerNif="
                + signerNif + ", validateStart=" + validateStart
                + ", verification=" + verification + "]";
    }

}
