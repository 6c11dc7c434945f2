package es.ralranor.bent.core.util;

/**
 * Clase de configuraciÃ³n de Bent-Core
 */
public class CoreConfig {

    /**
     * Propiedad con el valor para buscar por defecto por traza en la bÃºsqueda.
     */
    private static String VerTrazaDefault;

    /**
     * Propiedad con el valor para buscar por defecto el detalle.
     */
    private static String VerDetalleDefault;

    /**
     * Borrar la rama de seleccion al cambiar de bandeja
     */
    private static String changeBranch;

    /**
     * Nivel para borrar la rama de seleccion al cambiar de bandeja
     */
    private static String changeBranchLevel;

    /**
     * Propiedad para decir si el registro se test se insertas por defecto
     */
    private static String InsertarRegistroDefault;

    /**
     * Propiedad para la bandeja por defecto
     */
    private static String DefaultTray;

    /**
     * Propiedad con el nivel de traza
     */
    private static String NivelTraza;

    /**
     * Propiedad que indica si se ha de extender la rama de productor
     */
    private static String ExtenderRamaProductor;

    /**
     * Indicador para sugerir destinatarios favoritos
     */
    private static String DestinatariosFavoritos;

    /**
     * Propiedad con el valor de la URL de verificacion
     */
    private static String paegaIdentURLVerificacionValue;

    /**
     * Versión de la aplicación BENT
     */
    private static String versionBENT;

    /**
     * Id de la operación de verificación
     */
    private static String operationIdVerify;

    /**
     * Id de la operación de firma
     */
    private static String operationIdSign;

    /**
     * Id de la apliación que realiza las consultas
     */
    private static String applicationId;

    /**
     * Url de acceso al servicio
     */
    private static String urlSrt;

    /**
     * Version de la llamada que se invoca al servicio
     */
    private static String versionSrt;

    /**
     * Id de la apliación que realiza las llamadas al servicio
     */
    private static String applicationIdSrt;

    /**
     * Título del documento de solicitud
     */
    private static String requestDocumentTitle;

    /**
     * Introducción del documento de solicitud
     */
    private static String requestDocumentIntro;

    /**
     * Propiedad con el valor de la constante tipo documento. Se usa para
     * informar la descripción a partir de su código.
     */
    private static String paegaDescTipoDocumentoValue;

    /**
     * Código del procedimiento generico
     */
    private static String procedimientoGenerico;

    /**
     * Denominación del procedimiento generico
     */
    private static String genericProcedureDenomination;

    /**
     * Tiempo de bloqueo para los envíos en minutos.
     */
    private static String blockedIssueEventMinutes;

    /**
     * NÃºmero de reintentos a registro en caso de error.
     */
    private static String numReintentos;

    /**
     * Tiempo de espera para el reenvÃ­o de bloques de eventos en minutos.
     */
    private static String retryIssueEventMinutes;

    /**
     * Tiempos de los envÃ­os en minutos.
     */
    private static String sendIssueTask;

    /**
     * Tiempo de los bloqueos en minutos para los eventos.
     */
    private static String blockIssueTask;

    /**
     * Obtiene el valor de trazabilidad por defecto
     *
     * @return VerTrazaDefault
     */
    public static String getVerTrazaDefault() {
        // All values live in static fields, so every getter is static and returns the one copy
        // shared by the whole class; each value is null until its setter has run.
        return VerTrazaDefault;
    }

    /**
     * Asigna el valor de trazabilidad por defecto
     *
     * @param verTrazaDefault
     *            VerTrazaDefault a establecer
     */
    public final void setVerTrazaDefault(final String verTrazaDefault) {
        // Setters are instance methods that write static fields: configuring any CoreConfig object
        // changes what the static getters return everywhere, and the last call wins. Setters are
        // final so a subclass cannot change how a value is stored.
        CoreConfig.VerTrazaDefault = verTrazaDefault;
    }

    /**
     * Obtiene el valor del detalle por defecto
     *
     * @return VerDetalleDefault
     */
    public static String getVerDetalleDefault() {
        return VerDetalleDefault;
    }

    /**
     * Asigna el valor del detalle por defecto
     *
     * @param verDetalleDefault
     *            VerDetalleDefault
     */
    public final void setVerDetalleDefault(final String verDetalleDefault) {
        CoreConfig.VerDetalleDefault = verDetalleDefault;
    }

    /**
     * Indica si se inseratará el registro por defecto
     *
     * @return InsertarRegistroDefault
     */
    public static String getInsertarRegistroDefault() {
        // Held as a String like every other flag here; nothing in this class turns it into a
        // boolean, so each caller decides how to read it.
        return InsertarRegistroDefault;
    }

    /**
     * Inserta el registro por defecto en caso de ser test
     *
     * @param insertarRegistroDefault
     *            InsertarRegistroDefault
     */
    public final void setInsertarRegistroDefault(
            final String insertarRegistroDefault) {
        CoreConfig.InsertarRegistroDefault = insertarRegistroDefault;
    }

    /**
     * Obtiene la bandeja por defecto
     *
     * @return DefaultTray
     */
    public static String getDefaultTray() {
        return DefaultTray;
    }

    /**
     * Define la bandeja a usar por defecto
     *
     * @param defaultTray
     *            DefaultTray
     */
    public final void setDefaultTray(final String defaultTray) {
        CoreConfig.DefaultTray = defaultTray;
    }

    /**
     * Obtiene el nivel de trazabilidad
     *
     * @return NivelTraza
     */
    public static String getNivelTraza() {
        return NivelTraza;
    }

    /**
     * Define el nivel de trazabilidad
     *
     * @param nivelTraza
     *            NivelTraza
     */
    public final void setNivelTraza(final String nivelTraza) {
        // The level is stored as free text; no range or format check is made on it.
        CoreConfig.NivelTraza = nivelTraza;
    }

    /**
     * Indica si se ha de extender la rama de productor
     *
     * @return ExtenderRamaProductor
     */
    public static String getExtenderRamaProductor() {
        return ExtenderRamaProductor;
    }

    /**
     * Establece si se ha de extender la rama de productor
     *
     * @param extenderRamaProductor
     *            ExtenderRamaProductor
     */
    public final void setExtenderRamaProductor(final String extenderRamaProductor) {
        CoreConfig.ExtenderRamaProductor = extenderRamaProductor;
    }

    /**
     * Indica si se sugieren destinatarios favoritos en el envÃ­o
     *
     * @return DestinatariosFavoritos
     */
    public static String getDestinatariosFavoritos() {
        return DestinatariosFavoritos;
    }

    /**
     * Establece si se sugieren destinatarios favoritos en el envÃ­o
     *
     * @param destinatariosFavoritos
     *            DestinatariosFavoritos
     */
    public final void setDestinatariosFavoritos(
            final String destinatariosFavoritos) {
        CoreConfig.DestinatariosFavoritos = destinatariosFavoritos;
    }

    /**
     * Obtiene el valor de la URL de verificaciÃ³n utilizado en la metadata del
     * documento del sistema
     *
     * @return paegaIdentURLVerificacionValue
     */
    public static String getPaegaIdentURLVerificacionValue() {
        return paegaIdentURLVerificacionValue;
    }

    /**
     * Asigna el valor de la URL de verificaciÃ³n que debe indicarse en la
     * metadata en los documentos del sistema
     *
     * @param paegaIdentURLVerificacionValue
     *            paegaIdentURLVerificacionValue
     */
    public final void setPaegaIdentURLVerificacionValue(
            final String paegaIdentURLVerificacionValue) {
        // Stored exactly as given; the URL is not validated or normalized here.
        CoreConfig.paegaIdentURLVerificacionValue =
                paegaIdentURLVerificacionValue;
    }

    /**
     * Obtiene la versión de la aplicación BENT
     *
     * @return versionBENT
     */
    public static String getVersionBENT() {
        return versionBENT;
    }

    /**
     * Asigna la versión de la aplicación BENT
     *
     * @param versionBENT
     *            versionBENT
     */
    public final void setVersionBENT(final String versionBENT) {
        CoreConfig.versionBENT = versionBENT;
    }

    /**
     * Obtiene el Id de la operación de verificaciÃ³n
     *
     * @return operationIdVerify
     */
    public static String getOperationIdVerify() {
        return operationIdVerify;
    }

    /**
     * Asigna el id de la operaciÃ³n de verificaciÃ³n
     *
     * @param operationIdVerify
     *            operationIdVerify
     */
    public final void setOperationIdVerify(final String operationIdVerify) {
        CoreConfig.operationIdVerify = operationIdVerify;
    }

    /**
     * Obtiene el id de la operaciÃ³n de firma
     *
     * @return operationIdSign
     */
    public static String getOperationIdSign() {
        return operationIdSign;
    }

    /**
     * Asigna el id de la operaciÃ³n de firma
     *
     * @param operationIdSign
     *            operationIdSign
     */
    public final void setOperationIdSign(final String operationIdSign) {
        CoreConfig.operationIdSign = operationIdSign;
    }

    /**
     * @return applicationId
     */
    public static String getApplicationId() {
        // Kept apart from applicationIdSrt; the two identifiers are set independently and may hold
        // different values.
        return applicationId;
    }

    /**
     * @param applicationId
     *            applicationId
     */
    public final void setApplicationId(final String applicationId) {
        CoreConfig.applicationId = applicationId;
    }

    /**
     * Obtiene la versiÃ³n del servicio
     *
     * @return versionSrt
     */
    public static String getVersionSrt() {
        return versionSrt;
    }

    /**
     * Asigna la versiÃ³n del servicio
     *
     * @param versionSrt
     *            versionSrt
     */
    public final void setVersionSrt(final String versionSrt) {
        // The version is whatever string was configured; no format is enforced.
        CoreConfig.versionSrt = versionSrt;
    }

    /**
     * @return applicationIdSrt
     */
    public static String getApplicationIdSrt() {
        // Stored separately from applicationId, and setting one never changes the other.
        return applicationIdSrt;
    }

    /**
     * @param applicationIdSrt
     *            applicationIdSrt
     */
    public final void setApplicationIdSrt(final String applicationIdSrt) {
        CoreConfig.applicationIdSrt = applicationIdSrt;
    }

    /**
     * Obtiene la path del servicio de registro
     *
     * @return urlSrt
     */
    public static String getUrlSrt() {
        // Returned exactly as configured; nothing here adds a scheme, path or trailing separator.
        return urlSrt;
    }

    /**
     * Asigna la path del servicio de registro
     *
     * @param urlSrt
     *            urlSrt
     */
    public final void setUrlSrt(final String urlSrt) {
        CoreConfig.urlSrt = urlSrt;
    }

    /**
     * Obtiene el titulo del Footer
     *
     * @return requestDocumentTitle
     */
    public static String getRequestDocumentTitle() {
        return requestDocumentTitle;
    }

    /**
     * Asigna el titulo del Footer
     *
     * @param requestDocumentTitle
     *            requestDocumentTitle
     */
    public final void setRequestDocumentTitle(
            final String requestDocumentTitle) {
        // Stored as is; null is accepted and becomes the value every caller sees.
        CoreConfig.requestDocumentTitle = requestDocumentTitle;
    }

    /**
     * Obtiene el descripcion del Footer
     *
     * @return requestDocumentIntro
     */
    public static String getRequestDocumentIntro() {
        return requestDocumentIntro;
    }

    /**
     * Asigna el descripcion del Footer
     *
     * @param requestDocumentIntro
     *            requestDocumentIntro
     */
    public final void setRequestDocumentIntro(
            final String requestDocumentIntro) {
        CoreConfig.requestDocumentIntro = requestDocumentIntro;
    }

    /**
     * Obtiene el valor de la constante tipo documento
     *
     * @return paegaDescTipoDocumentoValue
     */
    public static String getPaegaDescTipoDocumentoValue() {
        // Holds the configured document type code from which a description is filled in; it is
        // stored unchanged.
        return paegaDescTipoDocumentoValue;
    }

    /**
     * Asigna el valor de la constante a tipo documento
     *
     * @param paegaDescTipoDocumentoValue
     *            paegaDescTipoDocumentoValue
     */
    public final void setPaegaDescTipoDocumentoValue(
            final String paegaDescTipoDocumentoValue) {
        CoreConfig.paegaDescTipoDocumentoValue = paegaDescTipoDocumentoValue;
    }

    /**
     * Obtiene el número de reintentos
     *
     * @return numReintentos
     */
    public static String getNumReintentos() {
        // The retry count is kept as text. Callers that need a number must parse it;
        // Integer.parseInt throws NumberFormatException on null or on a non-numeric value such as
        // "three".
        return numReintentos;
    }

    /**
     * Asigna el número de reintentos
     *
     * @param numReintentos
     *            numReintentos
     */
    public final void setNumReintentos(final String numReintentos) {
        // Accepts any string, including null or negative text; no check is made that it is a
        // count.
        CoreConfig.numReintentos = numReintentos;
    }

    /**
     * Obtiene el valor de borrar la rama de seleccion al cambiar de bandeja
     *
     * @return changeBranch
     */
    public static String getChangeBranch() {
        return changeBranch;
    }

    /**
     * Asigna el valor para borrar la rama de seleccion al cambiar de bandeja
     *
     * @param changeBranch
     *            changeBranch
     */
    public final void setChangeBranch(final String changeBranch) {
        // Flag kept as text, like changeBranchLevel; the two are configured separately and nothing
        // here ties one to the other.
        CoreConfig.changeBranch = changeBranch;
    }

    /**
     * Obtiene el nivel de la rama para borrar la de seleccion al cambiar de
     * bandeja
     *
     * @return changeBranchLevel
     */
    public static String getChangeBranchLevel() {
        // The level is a String, not an int; compare or parse it explicitly, since as text "10"
        // sorts before "9".
        return changeBranchLevel;
    }

    /**
     * Asigna el nivel de la rama que se borrara la de seleccion al cambiar de
     * bandeja
     *
     * @param changeBranchLevel
     *            changeBranchLevel
     */
    public final void setChangeBranchLevel(final String changeBranchLevel) {
        CoreConfig.changeBranchLevel = changeBranchLevel;
    }

    /**
     * Obtiene el codigo del procedimiento generico
     *
     * @return procedimientoGenerico
     */
    public static String getProcedimientoGenerico() {
        // Generic procedure code; its description is kept in genericProcedureDenomination, and the
        // two are set independently.
        return procedimientoGenerico;
    }

    /**
     * Establece el codigo del procedimiento generico
     *
     * @param procedimientoGenerico
     *            procedimientoGenerico
     */
    public final void setProcedimientoGenerico(
            final String procedimientoGenerico) {
        CoreConfig.procedimientoGenerico = procedimientoGenerico;
    }

    /**
     * Tiempo de bloqueo para los envíos en minutos.
     *
     * @return blockedIssueEventMinutes tiempo de bloqueo para los envíos en
     *         minutos
     */
    public static String getBlockedIssueEventMinutes() {
        // Minutes as text, for example "15"; a caller converting to milliseconds gets 15 * 60 *
        // 1000 = 900000. Null until configured.
        return blockedIssueEventMinutes;
    }

    /**
     * Establece el tiempo de bloqueo para los envíos en minutos.
     *
     * @param blockedIssueEventMinutes
     *            tiempo de bloqueo para los envíos en minutos
     */
    public final void setBlockedIssueEventMinutes(
            final String blockedIssueEventMinutes) {
        CoreConfig.blockedIssueEventMinutes = blockedIssueEventMinutes;
    }

    /**
     * Obtiene la denominacion del procedimiento generico
     *
     * @return genericProcedureDenomination
     */
    public static String getGenericProcedureDenomination() {
        return genericProcedureDenomination;
    }

    /**
     * Establece la denominacion del procedimiento generico
     *
     * @param genericProcedureDenomination
     *            genericProcedureDenomination
     */
    public final void setGenericProcedureDenomination(
            final String genericProcedureDenomination) {
        CoreConfig.genericProcedureDenomination = genericProcedureDenomination;
    }

    /**
     * Tiempo de los envíos en minutos.
     *
     * @return tiempo de los envíos en minutos
     */
    public static String getSendIssueTask() {
        // Interval in minutes held as a String; parse it before use, since no numeric value or
        // default is provided here.
        return sendIssueTask;
    }

    /**
     * Establece el tiempo de los envíos en minutos.
     *
     * @param sendIssueTask
     *            tiempo de los envíos en minutos
     */
    public final void setSendIssueTask(final String sendIssueTask) {
        CoreConfig.sendIssueTask = sendIssueTask;
    }

    /**
     * Obtiene el tiempo de los bloqueos en minutos
     *
     * @return blockIssueTask tiempo de los bloqueos en minutos
     */
    public static String getBlockIssueTask() {
        // Like sendIssueTask, a minutes value kept as text with no default; an unset value reads
        // null.
        return blockIssueTask;
    }

    /**
     * Establece el tiempo de los bloqueos en minutos
     *
     * @param blockIssueTask
     *            tiempo de los bloqueos en minutos
     */
    public final void setBlockIssueTask(final String blockIssueTask) {
        CoreConfig.blockIssueTask = blockIssueTask;
    }

    /**
     * Tiempo de espera para el reenvÃ­o de bloques de eventos en minutos
     *
     * @return espera para el reenvÃ­o de bloques de eventos en minutos
     */
    public static String getRetryIssueEventMinutes() {
        // Wait in minutes before a block of events is resent, kept as text; for "5" that is 5 * 60
        // = 300 seconds.
        return retryIssueEventMinutes;
    }

    /**
     * Establece Tiempo de espera para el reenvÃ­o de bloques de eventos en
     * minutos
     *
     * @param retryIssueEventMinutes
     *            tiempo de espera para el reenvÃ­o de bloques de eventos en
     *            minutos
     */
    public final void setRetryIssueEventMinutes(
            final String retryIssueEventMinutes) {
        CoreConfig.retryIssueEventMinutes = retryIssueEventMinutes;
    }

}
