package com.quarenia.srt.client;

import com.quarenia.srt.client.exception.ClientException;
import com.quarenia.srt.client.exception.InternalCoreException;
import com.quarenia.srt.client.exception.InvalidDataException;
import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.ParamListOrganism;
import com.quarenia.srt.client.sa.ParamListRegisters;
import com.quarenia.srt.client.sa.ResultListOrganisms;
import com.quarenia.srt.client.sa.ResultListRegisters;
import com.quarenia.srt.client.webservice.IInfoService;
import com.quarenia.srt.client.webservice.InfoServiceLocator;
import com.quarenia.srt.client.webservice.InfoServiceStub;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.xml.rpc.ServiceException;

import org.apache.axis.transport.http.HTTPConstants;
import org.apache.log4j.Logger;

/**
 * InfoClient proporciona acceso al servicio InfoService.
 */
public class InfoClient extends ClientBase {

    /**
     * Appended to the base URL with "/", so a base of ".../ws" gives ".../ws/InfoService".
     */
    private final String serviceName = "InfoService";

    /**
     * Static and shared by every InfoClient. It is set only when getService() first builds the
     * stub.
     */
    private static String idAplicacion;

    private static InfoServiceLocator infoServiceLocator = null;

    /**
     * One stub is shared by all instances and threads, built once and reused afterwards.
     */
    private static IInfoService infoService = null;

    private static Logger logger = getLog(InfoClient.class);

    /**
     * Inicializa el objeto para tener acceso al servicio.
     * <p>
     *
     * @throws SRTException <code>ClientException</code> si se produce algún error en la inicialización.
     * </p>
     */
    private IInfoService getService() throws SRTException {
        try {
            logger.info("BEGIN getService()");

            // The URL, application id and chunked flag are read only on the first call. Later
            // changes in ClientBase are not seen.
            // Built by one thread at a time; no thread uses the stub before its headers are set.
            synchronized (InfoClient.class) {
                if (infoService == null) {
                    logger.debug("Initializating InfoClient...");

                    infoServiceLocator = new InfoServiceLocator();

                    String url = super.getUrl() + "/" + serviceName;
                    idAplicacion = super.getIdAplication();

                    logger.debug("Url: " + url);
                    logger.debug("Application Id: " + idAplicacion);
                    logger.debug("Enabled Chunked Transfer: " + isChunkedTransfer());

                    infoServiceLocator.setInfoServiceEndpointAddress(url);
                    infoService = infoServiceLocator.getInfoService();

                    Hashtable headers = new Hashtable();
                    // The header value is the string "true" or "false", fixed at initialization.
                    headers.put(HTTPConstants.HEADER_TRANSFER_ENCODING_CHUNKED, Boolean.toString(isChunkedTransfer()));
                    ((InfoServiceStub) infoService)._setProperty(HTTPConstants.REQUEST_HEADERS, headers);
                }
            }

            logger.info("END getService()");
            return infoService;
        } catch (ServiceException e) {
            logger.error("Error inicializating service", e);
            throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
        }
    }

    /**
     * Permite realizar la consulta del listado de organismos.
     * <p>
     *
     * @param param objeto <code>ParamListOrganism</code> que encapsula los parámetros del mensaje del listado de
     * organismos.
     * @return objeto <code>ResultListOrganisms</code> con el resultado de la llamada.
     * @throws SRTException Excepción que se produce al evaluar el mensaje @param param.
     * </p>
     */
    public ResultListOrganisms listOrganism(ParamListOrganism param) throws SRTException {
        logger.info("BEGIN listOrganism(ParamListOrganism)");
        logger.debug("PARAM paramListOrganism: " + param);

        ResultListOrganisms result = null;
        try {
            logger.debug("invoking listOrganism...");
            // getService() runs before its arguments are evaluated, so idAplicacion is set even on
            // the first call.
            result = getService().listOrganism(idAplicacion, param);

            logger.debug("RESULT resultListOrganisms: " + result);
        } catch (InvalidDataException e) {
            // Service exceptions are rethrown unchanged. Only RemoteException is wrapped as
            // ClientException -100.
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

        logger.info("END listOrganism(ParamListOrganism)");
        return result;
    }

    /**
     * Permite obtener el listado de los registros disponibles.
     * <p>
     *
     * @param param objeto <code>ParamListRegisters</code> que encapsula los parámetros del mensaje del listado
     * de registros disponibles.
     * @return objeto <code>ResultListRegisters</code> con los registros disponibles.
     * @throws SRTException Excepción que se produce al evaluar el mensaje @param param.
     * </p>
     */
    public ResultListRegisters listRegisters(ParamListRegisters param) throws SRTException {
        logger.info("BEGIN listRegisters(ParamListRegisters)");
        logger.debug("PARAM paramListRegisters: " + param);

        ResultListRegisters result = null;
        try {
            logger.debug("invoking listRegisters...");
            result = getService().listRegisters(idAplicacion, param);
            logger.debug("RESULT resultListRegisters: " + result);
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

        logger.info("END listRegisters(ParamListRegisters)");
        return result;
    }

}
