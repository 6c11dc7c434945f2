package es.ralranor.bent.core.util;

/**
 * Clase con las constantes de la aplicaciÃ³n.
 */
public final class BENTCoreConstants {

    /**
     * CÃ³digo de la aplicaciÃ³n BENT
     */
    public static final String BENT = "BENT";

    /**
     * CÃ³digo de la aplicaciÃ³n
     */
    public static final String CODIGO_APP = "BENT";

    /**
     * Nombre de la aplicaciÃ³n
     */
    public static final String NOMBRE_APP = "Bandeja de entrada";

    /**
     * Result role
     */
    public static final String RESULT_ROLE = "RESULTADO";

    /**
     * Indicador de error
     */
    public static final String ERROR = "ERROR";

    /**
     * Indicador de error en el servicio getOrgproc
     */
    public static final String GET_ORGPROC_ERROR = "70";

    /**
     * Indicador de error en el servicio ccsv
     */
    public static final String CCSV_ERROR = "80";

    /**
     * Indicador de error en el servicio ccsv por firma
     */
    public static final String CCSV_SIGNATURE_ERROR = "81";

    /**
     * Indicador de error en el servicio ccsv por la metadata del documento
     */
    public static final String CCSV_METADATA_ERROR = "112";

    /**
     * Identificador de la aplicaciÃ³n SCE
     */
    public static final String APPLICATIONID_SCE = "SCE";

    /**
     * Indicador de error genÃ©rico
     */
    public static final String GENERIC_ERROR = "GENERIC_CORE_ERROR";

    /**
     * Mensaje de error genÃ©rico
     */
    public static final String MENS_GENERIC_ERROR = "Error gen\ufffdrico";

    // Exception codes

    /**
     * Error de aplicaciÃ³n no autorizada
     */
    public static final String ERROR_AUTORIZACION_APLICACION = "500";

    /**
     * Error de ausencia de conexiÃ³n para un usuario
     */
    public static final String ERROR_NO_EXISTE_ULTIMA_CONEXION =
            "GETLASTCONNECTION_05";

    /**
     * Mensaje de aplicaciÃ³n no autorizada
     */
    public static final String MENSAJE_ERROR_AUTORIZACION_APLICACION =
            "La aplicaci\ufffdn no est\ufffd autorizada para "
                    + "realizar esta operaci\ufffdn";

    /**
     * Mensaje de mÃ©todo vacÃ­o
     */
    public static final String MENSAJE_ERROR_METODO_VACIO =
            "El nombre del m\ufffdtodo invocado no est\ufffd " + "disponible";

    /**
     * Mensaje de direcciÃ³n ip vacÃ­a
     */
    public static final String MENSAJE_ERROR_IP_VACIA =
            "La direcci\ufffdn ip llamante no est\ufffd disponible";

    /**
     * Indicador de error de para el servicio que obtiene la relaciÃ³n
     * organismos-rt
     */
    public static final String GET_ORGANISMOSRT_ERROR = "60";

    // Constants

    /**
     * -2 como entero
     */
    public static final int NMINUS2I = -2;

    /**
     * 1 como entero
     */
    public static final int N1I = 1;

    /**
     * 3 como entero
     */
    public static final int N3I = 3;

    /**
     * 4 como entero
     */
    public static final int N4I = 4;

    /**
     * 5 como entero
     */
    public static final int N5I = 5;

    /**
     * 9 como entero
     */
    public static final int N9I = 9;

    /**
     * 11 como entero
     */
    public static final int N11I = 11;

    /**
     * 12 como entero
     */
    public static final int N12I = 12;

    /**
     * 15 como entero
     */
    public static final int N15I = 15;

    /**
     * 16 como entero
     */
    public static final int N16I = 16;

    /**
     * 16.7 como float
     */
    public static final float N16POINT7F = 16.7F;

    /**
     * 20 como entero
     */
    public static final int N20I = 20;

    /**
     * 26 como entero
     */
    public static final int N26I = 26;

    /**
     * 28 como entero
     */
    public static final int N28I = 28;

    /**
     * 35 como entero
     */
    public static final int N35I = 35;

    /**
     * 45 como entero
     */
    public static final int N45I = 45;

    /**
     * 50 como entero
     */
    public static final int N50I = 50;

    /**
     * 60 como entero
     */
    public static final int N60I = 60;

    /**
     * 61 como float
     */
    public static final float N61F = 61F;

    /**
     * 0101 en octal (65) como entero
     */
    public static final int N0101I = 65;

    /**
     * 0102 en octal (66) como entero
     */
    public static final int N0102I = 66;

    /**
     * 0103 en octal (67) como entero
     */
    public static final int N0103I = 67;

    /**
     * 0104 en octal (68) como entero
     */
    public static final int N0104I = 68;

    /**
     * 0105 en octal (69) como entero
     */
    public static final int N0105I = 69;

    /**
     * 200 como entero
     */
    public static final int N200I = 200;

    /**
     * 255 como entero
     */
    public static final int N255I = 255;

    /**
     * 297 como entero
     */
    public static final int N297I = 297;

    /**
     * 400 como long
     */
    public static final long N400L = 400L;

    /**
     * 500 como entero
     */
    public static final int N500I = 500;

    /**
     * 1.000 como entero
     */
    public static final int N1000I = 1000;

    /**
     * Tamano maximo de la descripcion de registro
     */
    public static final int TAMANO_DESCRIPCION = 160;

    /**
     * Indicador de error para el servicio que obtiene el fichero que precisa el
     * organismo de origen RT
     */
    public static final String ELEVAYREGISTA_FICHERO_ERROR = "54";

    /**
     * Referencia al algoritmo SHA1
     */
    public static final String SHA1 = "SHA1";

    /**
     * MIME de los documentos PDF
     */
    public static final String APP_PDF = "application/pdf";

    /**
     * ExtensiÃ³n de los documentos PDF
     */
    public static final String PDF_EXTENSION = "pdf";

    /**
     * Formato PDF/A
     */
    public static final String PDFA = "PDF/A";

    /**
     * Mime de los textos plano
     */
    public static final String TEXT_PLAIN = "text/plain";

    /**
     * Identificador de preferencia SI-UA
     */
    public static final String SIU_IDENT = "S";

    /**
     * Productor del fichero pdf
     */
    public static final String PRODUCER = "producer";

    /**
     * Spanish
     */
    public static final String SPANISH = "es";

    /**
     * SRT code
     */
    public static final String SRTCODE = "srtCode";
    /**
     * Registro de salida
     */
    public static final String REGISTER = "Register";

    /**
     * Indicador de error en el registro de salida
     */
    public static final String SECURITYAGENT_ERROR = "54";

    /**
     * Subject del email enviado por el registro de salida
     */
    public static final String SUBJECT_REGISTER = "SUBJECT_REGISTER";

    /**
     * Fecha de proceso del registro de salida
     */
    public static final String PROCESSTIME_REGISTER = "PROCESSTIME_REGISTER";

    /**
     * Tipo de documento de salida
     */
    public static final String SRT_DOCUMENT_TYPE = "RECIBO_REGISTRO";

    /**
     * Role para los documentos de salida
     */
    public static final String REGISTER_ROLE = "REGISTRA";

    /**
     * Codigo tipo de entidad PAEGA
     */
    public static final String PAEGA_NTI_TIPO_ENTIDAD = "PAEGA.NTI.TipoEntidad";

    /**
     * Codigo categoria PAEGA
     */
    public static final String PAEGA_NTI_TIPO_CATEGORIA =
            "PAEGA.NTI.Categoria";

    /**
     * Identificador para el csv
     */
    public static final String PAEGA_IDENT_CSV = "PAEGA.Ident.CSV";

    /**
     * Esquemas para el codigo de verificacion
     */
    public static final String PAEGA_IDENT_CSV_ESQUEMA =
            "PAEGA.Ident.CSVEsquema";

    /**
     * URL de verificacion
     */
    public static final String PAEGA_IDENT_URL_VERIFICACION =
            "PAEGA.Ident.URLVerificacion";

    /**
     * Fecha de captura
     */
    public static final String PAEGA_IDENT_FECHA_CAPTURA =
            "Paega.Ident.FechaCaptura";

    /**
     * Identificador de la aplicaciÃ³n si el documento es digitalizado a partir
     * de una copia en papel
     */
    public static final String PAEGA_IDENT_ORIGEN = "PAEGA.Ident.Origen";

    /**
     * VersiÃ³n de la NTI del documento
     */
    public static final String PAEGA_IDENT_VERSION_NTI_DGA =
            "PAEGA.Ident.VersionNTI_DGA";

    /**
     * Identificador del código de clasificación del documento
     */
    public static final String PAEGA_IDENT_CODIGO_CLASIFICACION =
            "PAEGA.Ident.Clasificacion.Codigo";

    /**
     * Identificador de la denominación de clasificación del documento
     */
    public static final String PAEGA_IDENT_DENOMINACION_CLASIFICACION =
            "PAEGA.Ident.Clasificacion.Denominacion";

    /**
     * Tipo de documento
     */
    public static final String PAEGA_DESC_TIPO_DOCUMENTO =
            "PAEGA.Desc.TipoDocumento";

    /**
     * Nombre del documento
     */
    public static final String PAEGA_DESC_DESCRIPCION = "PAEGA.Desc.Descripcion";

    /**
     * Idioma del contenido y metadatos
     */
    public static final String PAEGA_DESC_IDIOMA = "PAEGA.Desc.Idioma";

    /**
     * Estado de elaboración
     */
    public static final String PAEGA_DESC_ESTADO = "PAEGA.Desc.Estado";

    /**
     * Nivel de acceso del documento
     */
    public static final String PAEGA_SEGURIDAD_ACCESO = "PAEGA.Seguridad.Acceso";

    /**
     * Identificador del documento con la política de gestión documental
     */
    public static final String PAEGA_SEGURIDAD_POLITICA = "PAEGA.Seguridad.Politica";

    /**
     * Nivel LOPD
     */
    public static final String PAEGA_SEGURIDAD_NIVEL_LOPD = "PAEGA.Seguridad.NivelLOPD";

    /**
     * Nivel de seguridad del expediente (ENS)
     */
    public static final String PAEGA_SEGURIDAD_CLASIFICACION_ENS = "PAEGA.Seguridad.ClasificacionENS";

    /**
     * Unidad responsable de la tramitación del documento o del asunto
     */
    public static final String PAEGA_CONTEXTO_UNIDAD_TRAMITACION = "PAEGA.Contexto.UnidadTramitacion";

    /**
     * Codigo de la unidad responsable de la tramitación del documento o del
     * asunto
     */
    public static final String PAEGA_CONTEXTO_COD_UNIDAD_TRAMITACION = "PAEGA.Contexto.CodUnidadTramitacion";

    /**
     * Calificación valorativa
     */
    public static final String PAEGA_CONTEXTO_CALIFICACION_VALORACION = "PAEGA.Contexto.Calificacion.Valoracion";

    /**
     * Nombre del algoritmo con el que se cifra el documento para calcular el
     * CSV
     */
    public static final String PAEGA_VERIFICACION_ALGORITMO = "PAEGA.Verificacion.Algoritmo";

    /**
     * Resumen del documento
     */
    public static final String PAEGA_VERIFICACION_RESUMEN = "PAEGA.Verificacion.Resumen";

    /**
     * Nivel de acceso del documento
     */
    public static final String PAEGA_ARCHIVO_ACCESO = "PAEGA.Archivo.Acceso";

    /**
     * Normas de conservación del documento
     */
    public static final String PAEGA_ARCHIVO_NORMACONSERVACION = "PAEGA.Archivo.NormaConservacion";

    /**
     * Metadatos del usuario: NIF
     */
    public static final String USER_NIF = "nif";

    /**
     * Metadatos del usuario: Nombre
     */
    public static final String USER_NOMBRE = "nombre";

    /**
     * Metadatos del usuario: Primer apellido
     */
    public static final String USER_APELLIDO1 = "primer apellido";

    /**
     * Metadatos del usuario: Segundo apellido
     */
    public static final String USER_APELLIDO2 = "segundo apellido";

    /**
     * Metadatos minimos del documento del sistema: Tipo de documento
     */
    public static final String SOLICITUD_INSTANCIA = "SOLICITUD_INSTANCIA";

    /**
     * Metadatos minimos del documento del sistema: Codigo de intercambio
     */
    public static final String SOLICITUD_NUM_SOLICITUD =
            "solicitud_num_solicitud";

    /**
     * Metadatos minimos del documento del sistema: Titulo del documento
     */
    public static final String SOLICITUD_TITULO = "solicitud_titulo";

    /**
     * Metadato de origen del documento: Original
     */
    public static final String DOCUMENTO_ORIGINAL = "0";

    /**
     * Metadato de origen del documento: Copia
     */
    public static final String DOCUMENTO_COPIA = "2";

    /**
     * Propiedad con estado firmado para el destinatario.
     */
    public static final String IS_SIGNED = "IS_SIGNED";

    /**
     * Propiedad con el flag de booleano para enviar al registro.
     */
    public static final String FLAG_TO_REGISTER = "FLAG_TO_REGISTER";

    /**
     * Propiedad con el flag de booleano para no enviar al registro.
     */
    public static final String FLAG_NO_REGISTER = "FLAG_NO_REGISTER";

    /**
     * Indica que ninguno de los destinatarios de una issue tienen que ser
     * replicados a registro.
     */
    public static final int FLAG_REGISTER_NONE = 0;

    /**
     * Indica que todos los destinatarios de tipo INTERNO tienen que ser
     * replicados a registro.
     */
    public static final int FLAG_REGISTER_OUT = 1;

    /**
     * Indica que todos los destinatarios de tipo EXTERNO tienen que ser
     * replicados a registro.
     */
    public static final int FLAG_REGISTER_IN = 2;

    /**
     * Indica que todos los destinatarios tienen que ser replicados a registro.
     */
    public static final int FLAG_REGISTER_BOTH = 3;

    /**
     * Titulo por defecto para los envios de confirmaciÃ³n o error.
     */
    public static final String ADVICE_SUBJET_NEWISSUE = "nuevo envio";

    /**
     * DescripciÃ³n por defecto para los envÃ­os.
     */
    public static final String ISSUE_DEFAULT_DESC = "Descripcion del env\ufffdo ";

    /**
     * Para que en el send a un agente solo se compare el nombre de usuario.
     */
    public static final String COMPARE_RECEIVER_BY_USERNAME = "userName";

    /**
     * Para que en el send a un agente solo se compare el nombre de la
     * organizaciÃ³n.
     */
    public static final String COMPARE_RECEIVER_BY_USERORGNAME =
            "userOrganismName";

    /**
     * Para que en el send a un agente solo se compare el rol.
     */
    public static final String COMPARE_RECEIVER_BY_USERROLDESC =
            "userRoleDescription";

    /**
     * Clase con los valores de consulta de origen en las consultas de issues
     * 0: AdministraciÃ³n 1: Ciudadano.
     */
    public final class Origin {
        /**
         * Administracion.
         */
        public static final String ADMINISTRACION = "0";

        /**
         * Ciudadano.
         */
        public static final String CIUDADANO = "1";
    }

    /**
     * Clase con los valores de consulta del tipo de bandeja en las consultas de
     * issues 1: Personal 2: Organismo.
     */
    public final class TrayType {
        /**
         * Bandeja personal.
         */
        public static final String PERSONAL = "1";

        /**
         * Bandeja de organismo.
         */
        public static final String ORGANISMO = "2";
    }

    /**
     * Estados de la issue.
     */
    public final class State {
        /**
         * Issue en estado pendiente de procesar.
         */
        public static final int PROCESS_PENDING = 1;

        /**
         * Issue en estado de proceso de eventos.
         */
        public static final int EVENT_PROCESSING = 2;

        /**
         * Issue que ha finalizado sin error.
         */
        public static final int FINISH_WITHOUT_ERROR = 3;

        /**
         * Issue que ha finalizado debido a un error.
         */
        public static final int FINISH_WITH_ERROR = 4;

        /**
         * Issue que ha aceptado un cese.
         */
        public static final int ACCEPT_CEASE = 5;

        /**
         * Issue para pruebas de registro
         */
        public static final int REGISTER_TEST = 6;

        /**
         * Issue que ha sido recuperada
         */
        public static final int ISSUE_RECOVERED = 7;
    }

    /**
     * Estados del destinatario de una issue.
     */
    public final class Status {
        /**
         * Pendiente.
         */
        public static final String PENDING = "0";

        /**
         * Aceptado.
         */
        public static final String ACCEPTED = "1";

        /**
         * Enviado.
         */
        public static final String SENT = "3";

        /**
         * Incorrecto.
         */
        public static final String WRONG = "4";
    }

    /**
     * Tipo de proceso para la comprobacion del permiso para enviar.
     */
    public final class EventType {
        /**
         * Se envÃ­a una issue.
         */
        public static final int SEND = 1;

        /**
         * Se recupera una issue.
         */
        public static final int RECOVER = 2;

        /**
         * Se cede una issue.
         */
        public static final int CEDE = 3;
    }

    /**
     * Tipo de resultado del envio
     */
    public final class SendResult {
        /**
         * Indica que el envÃ­o no se ha realizado y no hay errores.
         */
        public static final int NO_ACTION_DONE = 0;

        /**
         * EnvÃ­o sin registro.
         */
        public static final int SENT_WITHOUT_REGISTER = 1;

        /**
         * EnvÃ­o que debe de ser registrado. Permanece pendiente de envÃ­o.
         */
        public static final int LEFT_IN_SENDING_QUEUE = 2;

        /**
         * No se ha encontrado la issue.
         */
        public static final int ISSUE_NOT_FOUND = 3;

        /**
         * Evento no encontrado en la issue.
         */
        public static final int ISSUE_EVENT_NOT_FOUND = 4;

        /**
         * Evento que no estÃ¡ pendiente.
         */
        public static final int ISSUE_EVENT_NOT_PENDING = 5;

        /**
         * Error al realizar el cambio de estado a sent.
         */
        public static final int ISSUE_ERROR_SENDING = 6;

        /**
         * EnvÃ­o para pruebas de registro.
         */
        public static final int ISSUE_LEFT_REGISTER_TEST = 7;

        /**
         * El usuario no tiene permisos para enviar o ceder una issue a otro
         * usuario
         */
        public static final int USER_WITHOUT_PERMISSION = 8;

        /**
         * El estado del issue no es el adecuado para el envÃ­o.
         */
        public static final int ISSUE_ESTATE_INVALID = 9;

        /**
         * EnvÃ­o que requiere registro.
         */
        public static final int ISSUE_REQUIRE_REGISTER = 10;

        /**
         * EnvÃ­o que no requiere registro.
         */
        public static final int ISSUE_NOT_REQUIRE_REGISTER = 11;
    }

}
