package com.quarenia.srt.client;

import com.quarenia.srt.client.exception.ClientException;
import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.ParamConsolidateEntries;
import com.quarenia.srt.client.sa.ResultConsolidateEntries;
import com.quarenia.srt.client.webservice.AdminServiceLocator;
import com.quarenia.srt.client.webservice.AdminServiceStub;
import com.quarenia.srt.client.webservice.IAdminService;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.xml.rpc.ServiceException;

import org.apache.axis.transport.http.HTTPConstants;
import org.apache.log4j.Logger;

/**
 * SRT client to {@link AdminServiceStub}
 */
public class AdminClient extends ClientBase {

	private final String serviceName = "AdminService";

	private static String idAplicacion;

	private static AdminServiceLocator adminServiceLocator;
	/**
	 * Held in static fields, so the stub, its endpoint and idAplicacion are built once by the
	 * first getService call and shared by every AdminClient. Later changes to the base URL, the
	 * application id or the chunking setting are not picked up.
	 */
	private static IAdminService adminService;

	private static Logger logger = getLog(AdminClient.class);

	/**
	 * Gets an instance of Admin Web Service
	 * 
	 * @return instance of Admin web service
	 * @throws SRTException
	 *             exception while getting web service
	 */
	private IAdminService getService() throws SRTException {
		try {
			logger.info("BEGIN getService()");
			// Built by one thread at a time; no thread uses the stub before its headers are set.
			synchronized (AdminClient.class) {
				if (adminService == null) {
					logger.debug("Initializating AdminClient...");
					adminServiceLocator = new AdminServiceLocator();

					// For a base URL U the endpoint becomes U/AdminService.
					String serviceAddress = super.getUrl() + "/" + this.serviceName;
					idAplicacion = super.getIdAplication();

					logger.debug("Url: " + serviceAddress);
					logger.debug("Application Id: " + idAplicacion);
					logger.debug("Enabled Chunked Transfer: " + isChunkedTransfer());

					adminServiceLocator.setAdminServiceEndpointAddress(serviceAddress);
					adminService = adminServiceLocator.getAdminService();

					Hashtable<String, String> header = new Hashtable<String, String>();
					header.put(HTTPConstants.HEADER_TRANSFER_ENCODING_CHUNKED,
							Boolean.toString(isChunkedTransfer()));

					((AdminServiceStub) adminService)._setProperty(HTTPConstants.REQUEST_HEADERS,
							header);

				}
			}
			logger.info("END getService()");
			return adminService;
		} catch (ServiceException e) {
			logger.error("Error inicializating service", e);
			// If getAdminService fails, adminService stays null, so the next call retries the
			// whole setup.
			throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
		}
	}

	/**
	 * Process called to web service operation consolidateEntries
	 * 
	 * @param paramConsolidateEntry
	 *            param of operation consolidateEntries
	 * @return result of operation consolidateEntries
	 * @throws ClientException
	 *             client exception if error occurred while getting service
	 *             instance
	 */
	public ResultConsolidateEntries consolidateEntries(ParamConsolidateEntries paramConsolidateEntry)
			throws SRTException {
		logger.info("BEGIN consolidateEntries(ParamConsolidateEntries)");
		logger.debug("PARAM paramConsolidateEntries: " + paramConsolidateEntry);
		ResultConsolidateEntries resultConsolidateEntries = null;
		try {
			logger.debug("invoking consolidateEntries");
			// getService() is evaluated before idAplicacion is read as an argument, so the static
			// id is already set even on the very first call.
			resultConsolidateEntries = this.getService().consolidateEntries(idAplicacion,
					paramConsolidateEntry);
			logger.debug("RESULT resultConsolidateEntries: " + resultConsolidateEntries);
		} catch (RemoteException e) {
			logger.error("RemoteException", e);
			// Remote failures get the same code -100 as setup failures in getService, so the code
			// alone does not tell them apart.
			throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
		}
		logger.info("END consolidateEntries(ParamConsolidateEntries)");

		return resultConsolidateEntries;
	}

}
