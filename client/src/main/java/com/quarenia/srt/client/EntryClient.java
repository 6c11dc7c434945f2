package com.quarenia.srt.client;

import com.quarenia.srt.client.exception.ClientException;
import com.quarenia.srt.client.exception.InternalCoreException;
import com.quarenia.srt.client.exception.InvalidDataException;
import com.quarenia.srt.client.exception.InvalidDraftException;
import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.FileInfo;
import com.quarenia.srt.client.sa.ParamGetEntryAttachment;
import com.quarenia.srt.client.sa.ParamGetEntryDetails;
import com.quarenia.srt.client.sa.ParamListEntries;
import com.quarenia.srt.client.sa.ParamSendEntry;
import com.quarenia.srt.client.sa.ResultGetEntryDetails;
import com.quarenia.srt.client.sa.ResultGetEntrySpecificData;
import com.quarenia.srt.client.sa.ResultListEntries;
import com.quarenia.srt.client.sa.ResultSendEntry;
import com.quarenia.srt.client.webservice.EntryServiceLocator;
import com.quarenia.srt.client.webservice.EntryServiceStub;
import com.quarenia.srt.client.webservice.IEntryService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.xml.rpc.ServiceException;

import org.apache.axis.MessageContext;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.client.Call;
import org.apache.axis.transport.http.HTTPConstants;
import org.apache.log4j.Logger;

/**
 * EntryClient proporciona acceso al servicio EntryService.
 */
public class EntryClient extends ClientBase {

    /**
     * Appended to the configured base URL with a single "/", so a base of ".../ws" gives
     * ".../ws/EntryService". A base that already ends in "/" yields a double slash.
     */
    private final String serviceName = "EntryService";

    /**
     * Static, so it is shared by every EntryClient. It is set only when getService() first builds
     * the stub.
     */
    private static String idAplicacion;

    private static EntryServiceLocator entryServiceLocator = null;

    /**
     * One stub is shared by all instances and threads. It is built once and reused for every later
     * call.
     */
    private static IEntryService entryService = null;

    private static Logger logger = getLog(EntryClient.class);

    /**
     * Inicializa el objeto para tener acceso al servicio.
     * <p>
     *
     * @throws SRTException <code>ClientException</code> si se produce algún error en la inicialización.
     */
    private IEntryService getService() throws SRTException {
        try {
            logger.info("BEGIN getService()");

            // Initialization happens only on the first call. The URL, application id and chunked
            // setting read below are fixed from then on, and later changes in ClientBase have no
            // effect on this stub.
            // Built by one thread at a time; no thread uses the stub before its headers are set.
            synchronized (EntryClient.class) {
                if (entryService == null) {
                    logger.debug("Initializating EntryClient...");

                    entryServiceLocator = new EntryServiceLocator();

                    String url = super.getUrl() + "/" + serviceName;
                    // Every public method passes this value to the service. They all read it after
                    // getService() has run, never before.
                    idAplicacion = super.getIdAplication();

                    logger.debug("Url: " + url);
                    logger.debug("Application Id: " + idAplicacion);
                    logger.debug("Enabled Chunked Transfer: " + isChunkedTransfer());

                    entryServiceLocator.setEntryServiceEndpointAddress(url);
                    entryService = entryServiceLocator.getEntryService();

                    // The transfer-encoding header is sent as the string "true" or "false". It is
                    // taken from isChunkedTransfer() once, at initialization.
                    Hashtable headers = new Hashtable();
                    headers.put(HTTPConstants.HEADER_TRANSFER_ENCODING_CHUNKED, Boolean.toString(isChunkedTransfer()));
                    ((EntryServiceStub) entryService)._setProperty(HTTPConstants.REQUEST_HEADERS, headers);
                }
            }

            logger.info("END getService()");
            return entryService;
        } catch (ServiceException e) {
            logger.error("Error inicializating service", e);
            // A locator failure is reported as ClientException with code -100. The remote-call and
            // I/O failures below use the same code.
            throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
        }
    }

    /**
     * Constante que especifica entradas al listar todas.
     */
    public static final int ENTRIES_ALL = 0;

    /**
     * Constante que especifica entradas al listar NO consolidadas.
     */
    public static final int ENTRIES_NON_CONSOLIDATED = 1;

    /**
     * Constante que especifica entradas al listar consolidadas.
     */
    public static final int ENTRIES_CONSOLIDATED = 2;

    /**
     * Permite realizar la consulta del listado de entradas dentro de una aplicación o entidad.
     * <p>
     *
     * @param paramListEntries objeto <code>ParamListEntries</code> que encapsula los parámetros del mensaje del
     * listado de entradas.
     * @return objeto <code>ResultListEntries</code> con el resultado de la llamada.
     * @throws SRTException Excepción que se produce al evaluar el mensaje @param paramListEntries.
     * </p>
     */
    public ResultListEntries listEntry(ParamListEntries paramListEntries) throws SRTException {
        logger.info("BEGIN listEntry(ParamListEntries*)");
        logger.debug("PARAM paramListEntries: " + paramListEntries);

        ResultListEntries resultListEntries = null;
        try {
            logger.debug("Obteniendo lista de entradas...");
            // Java evaluates getService() before the argument list, so idAplicacion is already set
            // on the very first call.
            resultListEntries = getService().listEntry(idAplicacion, paramListEntries);

            logger.debug("RESULT resultListEntries: " + resultListEntries);
        } catch (InvalidDraftException e) {
            // The specific service exceptions are caught before RemoteException. They are rethrown
            // unchanged with their own codes instead of being wrapped as ClientException -100.
            logger.error("InvalidDraftException: " + e.getCode(), e);
            throw e;
        } catch (InvalidDataException e) {
            logger.error("InvalidDataException: " + e.getCode(), e);
            throw e;
        } catch (InternalCoreException e) {
            logger.error("InternalCoreException: " + e.getCode(), e);
            // Only InternalCoreException carries extra information, and it is logged on its own
            // line.
            logger.error(e.getExtraInfo());
            throw e;
        } catch (RemoteException e) {
            logger.error("RemoteException", e);
            throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
        }

        logger.info("END listEntry(ParamListEntries)");
        return resultListEntries;
    }

    /**
     * Permite realizar la consulta del detalle de la entrada a partir de su identificador único.
     * <p>
     *
     * @param paramGetEntryDetails parámetros de entrada.
     * @return objeto <code>ResultGetEntryDetails</code> con el resultado de la llamada.
     * @throws InvalidDraftException si se produce algún error al evaluar el mensaje.
     * @throws InvalidDataException si se produce algún error al obtener el detalle.
     * @throws InternalCoreException si se produce un error desconocido.
     * @throws SRTException <code>ClientException</code> si se produce error al invocar al web service.
     * </p>
     */
    public ResultGetEntryDetails getEntryDetails(ParamGetEntryDetails paramGetEntryDetails)
                                          throws SRTException {
        logger.info("BEGIN getEntryDetails(ParamGetEntryDetails)");
        logger.debug("PARAM paramGetEntryDetails: " + paramGetEntryDetails);

        ResultGetEntryDetails resultGetEntryDetails = null;
        try {
            logger.debug("invoking getEntryDetails");
            resultGetEntryDetails = getService().getEntryDetails(idAplicacion, paramGetEntryDetails);

            // The check avoids building the full toString() when debug logging is off.
            if (logger.isDebugEnabled()) {
                // Long results are cut to their first 1000 characters. A 2500-character result
                // logs the marker text followed by characters 0 to 999; one of 1000 characters or
                // fewer is logged whole.
                if (resultGetEntryDetails.toString().length() > 1000) {
                    logger.debug(
                        "RESULT resultGetEntryDetails: (Cadena truncada a los 1000 primeros caracteres)" +
                        resultGetEntryDetails.toString().substring(0, 1000));
                } else {
                    logger.debug("RESULT resultGetEntryDetails: " + resultGetEntryDetails);
                }
            }
        } catch (InvalidDraftException e) {
            logger.error("InvalidDraftException: " + e.getCode(), e);
            throw e;
        } catch (InvalidDataException e) {
            logger.error("InvalidDataException: " + e.getCode(), e);
            throw e;
        } catch (InternalCoreException e) {
            logger.error("InternalCoreException: " + e.getCode(), e);
            logger.error(e.getExtraInfo());
            throw e;
        } catch (RemoteException e) {
            logger.error("RemoteException", e);
            throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
        }

        logger.info("END getEntryDetails(ParamGetEntryDetails)");
        return resultGetEntryDetails;
    }

    /**
     * Permite recuperar los datos específicos de una entrada.
     * <p>
     *
     * @param paramGetEntryDetails parámetros de entrada.
     * @return objeto <code>ResultGetEntrySpecificData</code> con el resultado de la llamada.
     * @throws InvalidDraftException si se produce algún error al evaluar el mensaje.
     * @throws InvalidDataException si se produce algún error al obtener el detalle.
     * @throws InternalCoreException si se produce un error desconocido.
     * @throws SRTException <code>ClientException</code> si se produce error al invocar al web service.
     * </p>
     */
    public ResultGetEntrySpecificData getEntrySpecificData(ParamGetEntryDetails paramGetEntryDetails)
                                                    throws SRTException {
        logger.info("BEGIN getEntrySpecificData(ParamGetEntryDetails)");
        logger.debug("PARAM paramGetEntryDetails: " + paramGetEntryDetails);

        ResultGetEntrySpecificData resultGetEntrySpecificData = null;

        try {
            logger.debug("invoking getEntrySpecificData");
            resultGetEntrySpecificData = getService().getEntrySpecificData(idAplicacion, paramGetEntryDetails);
        } catch (InvalidDraftException e) {
            logger.error("InvalidDraftException: " + e.getCode(), e);
            throw e;
        } catch (InvalidDataException e) {
            logger.error("InvalidDataException: " + e.getCode(), e);
            throw e;
        } catch (InternalCoreException e) {
            logger.error("InternalCoreException: " + e.getCode(), e);
            logger.error(e.getExtraInfo());
            throw e;
        } catch (RemoteException e) {
            logger.error("RemoteException", e);
            throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
        }

        logger.info("END getEntrySpecificData(ParamGetEntryDetails)");
        return resultGetEntrySpecificData;
    }

    /**
     * Permite recuperar el fichero anexado a la entrada identificada por medio de los parámetros @param
     * paramGetEntryAttachment. <p>
     *
     * @param paramGetEntryAttachment parámetros de entrada.
     * @return InputStream con el contenido del fichero.
     * @throws InvalidDraftException si se produce algún error al evaluar el mensaje.
     * @throws InvalidDataException si se produce algún error al obtener el fichero.
     * @throws InternalCoreException si se produce un error desconocido.
     * @throws SRTException excepción que se produce al evaluar el mensaje @param paramGetEntryAttachment.
     * </p>
     */
    public InputStream getEntryAttachment(ParamGetEntryAttachment paramGetEntryAttachment)
                                   throws SRTException {
        logger.info("BEGIN getEntryDetails(ParamGetEntryAttachment)");
        logger.debug("PARAM paramGetEntryAttachment: " + paramGetEntryAttachment);

        DataHandler file = null;
        InputStream is = null;
        try {
            logger.debug("invoking getEntryAttachment...");
            file = getService().getEntryAttachment(idAplicacion, paramGetEntryAttachment);
            is = file.getInputStream();

            logger.debug("RESULT file - name: " + file.getName());
        } catch (InvalidDraftException e) {
            logger.error("InvalidDraftException: " + e.getCode(), e);
            throw e;
        } catch (InvalidDataException e) {
            logger.error("InvalidDataException: " + e.getCode(), e);
            throw e;
        } catch (InternalCoreException e) {
            logger.error("InternalCoreException: " + e.getCode(), e);
            logger.error(e.getExtraInfo());
            throw e;
        } catch (RemoteException e) {
            logger.error("RemoteException", e);
            throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
        } catch (IOException ioe) {
            logger.error("IOException", ioe);
            throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, ioe);
        }

        logger.info("END getEntryDetails(ParamGetEntryDetails)");
        return is;
    }

    /**
     * Mismo comportamiento que el método 'getEntryAttachment' pero con DataHandlers tipo DIME. <p>
     *
     * @param paramGetEntryAttachment parámetros de entrada.
     * @return InputStream con el contenido del anexo DIME.
     * @throws SRTException <code>InvalidDataException</code> si no se encuentra el anexo,
     * <code>ClientException</code> si se produce error al invocar al web service.
     * </p>
     */
    public InputStream getEntryAttachmentByFileRef(ParamGetEntryAttachment paramGetEntryAttachment)
                                            throws SRTException {
        logger.info("START getEntryAttachmentByFileRef(ParamGetEntryAttachment)");
        logger.debug("PARAM paramGetEntryAttachment: " + paramGetEntryAttachment);

        InputStream is = null;
        String idRef = null;
        try {
            // The cast is needed because the attachment API lives on the stub class, not on
            // IEntryService.
            EntryServiceStub stub = (EntryServiceStub) getService();

            Object[] attach;
            synchronized (stub) {
                logger.debug("invoking getEntryAttachmentByFileRef...");
                // The call returns only a content-id reference. The file bytes travel as an attachment
                // of the response.
                idRef = stub.getEntryAttachmentByFileRef(idAplicacion, paramGetEntryAttachment);
                logger.debug("RESULT file - idRef: " + idRef);

                logger.debug("getting attachments");
                // Attachments are read from the stub after the call, so they belong to the response
                // just received: the shared stub's lock is held from the call to this read.
                attach = stub.getAttachments();
            }

            logger.debug(attach.length + " attachments");
            // The first attachment whose content-id equals idRef wins, and any others are ignored.
            for (int i = 0; i < attach.length; i++) {
                if (((AttachmentPart) attach[i]).getContentIdRef().equals(idRef)) {
                    is = ((AttachmentPart) attach[i]).getActivationDataHandler().getInputStream();
                    break;
                }
            }
            // No match, including a response with zero attachments, is reported as
            // InvalidDataException 1701 carrying the idRef.
            if (is == null) {
                logger.error("DIME attachment not found!!. FileRef=" + idRef);
                throw new InvalidDataException(SRTClientConstants.CORE_ERROR_DIME_ATTACHMENT_NOT_FOUND,
                                               "idRef=" + idRef);
            }
        } catch (InvalidDataException e) {
            logger.error("InvalidDataException: " + e.getCode(), e);
            throw e;
        } catch (InternalCoreException e) {
            logger.error("InternalCoreException: " + e.getCode(), e);
            logger.error(e.getExtraInfo());
            throw e;
        } catch (SRTException e) {
            logger.error("SRTException: " + e.getCode(), e);
            throw e;
        } catch (RemoteException e) {
            logger.error("RemoteException: ", e);
            throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
        } catch (IOException ioe) {
            logger.error("IOException", ioe);
            throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, ioe);
        }

        logger.info("END getEntryAttachmentByFileRef(ParamGetEntryAttachment)");
        return is;
    }

    /**
     * Permite realizar el alta de una nueva entrada.
     * <p>
     *
     * @param paramSendEntry objeto <code>ParamSendEntry</code> que encapsula los parámetros del mensaje para el
     * alta de la entrada.
     * @param fileInfo información del fichero anexo.
     * @param file fichero anexo.
     * @return objeto <code>ResultSendEntry</code> con los datos registrales de la entrada dado de alta.
     * @throws SRTException excepción que se produce al evaluar el mensaje @param paramSendEntry.
     * </p>
     */
    public ResultSendEntry sendEntry(ParamSendEntry paramSendEntry, FileInfo fileInfo, DataHandler file)
                              throws SRTException {
        logger.info("BEGIN sendEntry(ParamSendEntry, FileInfo, DataHandler)");
        logger.debug("PARAM paramSendEntry: " + paramSendEntry);
        logger.debug("PARAM fileInfo: " + fileInfo);
        logger.debug("PARAM file: " + file);

        ResultSendEntry resultSendEntry = null;
        try {
            logger.debug("invoking sendEntry...");
            resultSendEntry = getService().sendEntry(idAplicacion, paramSendEntry, fileInfo, file);
            logger.debug("RESULT resultSendEntry: " + resultSendEntry);
        } catch (InvalidDataException e) {
            logger.error("InvalidDataException: " + e.getCode(), e);
            throw e;
        } catch (InternalCoreException e) {
            logger.error("InternalCoreException: " + e.getCode(), e);
            logger.error(e.getExtraInfo());
            throw e;
        } catch (SRTException e) {
            logger.error("SRTException: " + e.getCode(), e);
            throw e;
        } catch (RemoteException e) {
            logger.error("RemoteException", e);
            throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
        }

        logger.info("END sendEntry(ParamSendEntry, FileInfo, DataHandler)");
        return resultSendEntry;
    }

    /**
     * Mismo comportamiento que el método 'sendEntry' pero con DataHandlers tipo DIME. <p>
     *
     * @param param parámetros del mensaje para el alta de la entrada.
     * @param fileInfo información del fichero anexo.
     * @param attachment fichero que se envía como anexo DIME.
     * @return objeto <code>ResultSendEntry</code> con los datos registrales de la entrada dado de alta.
     * @throws SRTException excepción que se produce al evaluar el mensaje o al invocar al web service.
     * </p>
     */
    public ResultSendEntry sendEntryByFileRef(ParamSendEntry param, FileInfo fileInfo, File attachment)
                               throws SRTException {
        logger.info("BEGIN sendEntryByFileRef(ParamSendEntry, FileInfo, File)");
        logger.debug("PARAM paramSendEntry: " + param);
        logger.debug("PARAM fileInfo: " + fileInfo);
        logger.debug("PARAM attachment: " + attachment);

        ResultSendEntry resultSendEntry = null;
        try {
            EntryServiceStub stub = (EntryServiceStub) getService();

            logger.debug("creating DIME attachment");
            // FileDataSource opens the file only when its stream is requested, which happens while
            // the message is being sent. The file is not read at this point.
            AttachmentPart attPart = new AttachmentPart(new DataHandler(new FileDataSource(attachment)));

            // The shared stub holds the attachment until the call takes it: its lock keeps other calls
            // from taking it or adding theirs in between.
            synchronized (stub) {
                // These properties stay on the shared stub after this call. Later calls made through
                // the same stub keep the DIME format and HTTP/1.1.
                stub._setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_DIME);
                stub._setProperty(MessageContext.HTTP_TRANSPORT_VERSION, HTTPConstants.HEADER_PROTOCOL_V11);

                logger.debug("adding DIME attachment to message");
                // The attachment must be added before the invocation so that it goes out with this
                // request.
                stub.addAttachment(attPart);

                logger.debug("invoking sendEntry...");
                // The attachment's content-id is passed as a parameter so the service can match the
                // parameters to the attached file.
                resultSendEntry = stub.sendEntryByFileRef(idAplicacion, param, fileInfo, attPart.getContentIdRef());
            }
            logger.debug("RESULT resultSendEntry: " + resultSendEntry);
        } catch (InvalidDataException e) {
            logger.error("InvalidDataException: " + e.getCode(), e);
            throw e;
        } catch (InternalCoreException e) {
            logger.error("InternalCoreException: " + e.getCode(), e);
            logger.error(e.getExtraInfo());
            throw e;
        } catch (SRTException e) {
            logger.error("SRTException: " + e.getCode(), e);
            throw e;
        } catch (RemoteException e) {
            logger.error("RemoteException", e);
            throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
        }

        logger.info("END sendEntryByFileRef(ParamSendEntry, FileInfo, File)");
        return resultSendEntry;
    }

}
