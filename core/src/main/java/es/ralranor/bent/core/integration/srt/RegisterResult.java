package es.ralranor.bent.core.integration.srt;

import java.util.Date;

/**
 * Clase con la infrmaciÃ³n de respuesta cuando se registra un envÃ­o.
 */
public class RegisterResult {

    /**
     * NÃºmero de registro del envÃ­o
     */
    private String registryNumber;

    /**
     * Fecha de registro del envio
     */
    private Date processTime;

    /**
     * Asigna el nÃºmero de registro.
     * 
     * @param registryNumber
     *            nÃºmero de registro
     */
    public void setRegistryNumber(final String registryNumber) {
        // May be null until set; nothing here checks the value.
        this.registryNumber = registryNumber;
    }

    /**
     * Obtiene el nÃºmero de registro.
     * 
     * @return registryNumber nÃºmero de registro
     */
    public String getRegistryNumber() {
        return registryNumber;
    }

    /**
     * Asigna la fecha de registro del envio
     * 
     * @param processTime
     *            fecha de registro
     */
    public void setProcessTime(final Date processTime) {
        // The Date is kept as the same object the caller passes, not a copy, so later changes to
        // that object also change this result.
        this.processTime = processTime;
    }

    /**
     * Obtiene la fecha de registro del envio
     * 
     * @return proccessTime fecha de registro
     */
    public Date getProcessTime() {
        return processTime;
    }

}
