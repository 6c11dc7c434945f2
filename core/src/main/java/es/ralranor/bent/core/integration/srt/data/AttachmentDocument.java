package es.ralranor.bent.core.integration.srt.data;

/**
 * Clase que representa un documento adjunto a registrar: los mismos datos que el documento de
 * solicitud (el identificador de borrador no se usa).
 */
public class AttachmentDocument extends RequestDocument {

    /**
     * Id.
     */
    private static final long serialVersionUID = -3391748815207063615L;
}
