package com.quarenia.srt.client;

import com.quarenia.srt.client.exception.ClientException;
import com.quarenia.srt.client.exception.InternalCoreException;
import com.quarenia.srt.client.exception.InvalidDataException;
import com.quarenia.srt.client.exception.InvalidDraftException;
import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.ParamAddAttachment;
import com.quarenia.srt.client.sa.ParamCreateDraft;
import com.quarenia.srt.client.sa.ParamSendDraft;
import com.quarenia.srt.client.sa.ResultAddAttachment;
import com.quarenia.srt.client.sa.ResultCreateDraft;
import com.quarenia.srt.client.sa.ResultSendDraft;
import com.quarenia.srt.client.webservice.DraftServiceLocator;
import com.quarenia.srt.client.webservice.DraftServiceStub;
import com.quarenia.srt.client.webservice.IDraftService;

import java.io.File;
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
 * SRT client to {@link DraftServiceStub}
 */
public class DraftClient extends ClientBase {

	private final String serviceName = "DraftService";
	private static String idAplicacion;

	private static DraftServiceLocator draftServiceLocator;
	/**
	 * Static, so the stub and idAplicacion are created once by the first getService call and
	 * shared by all DraftClient instances. Later changes to the base URL, the application id or
	 * chunking are not seen. Properties set on the stub, such as the DIME ones in
	 * addAttachmentByFileRef, stay in force for every later call through it.
	 */
	private static IDraftService draftService;

	private static Logger logger = getLog(DraftClient.class);

	/**
	 * Gets an instance of Draft Web Service
	 * 
	 * @return instance of Draft web service
	 * @throws SRTException
	 *             exception while getting web service
	 */
	private IDraftService getService() throws SRTException {
		try {
			logger.info("BEGIN getService()");
			// Built by one thread at a time; no thread uses the stub before its headers are set.
			synchronized (DraftClient.class) {
				if (draftService == null) {
					logger.debug("Initializating DraftClient...");
					draftServiceLocator = new DraftServiceLocator();

					// For a base URL U the endpoint becomes U/DraftService.
					String serviceAddress = super.getUrl() + "/" + this.serviceName;
					idAplicacion = super.getIdAplication();

					logger.debug("Url: " + serviceAddress);
					logger.debug("Application Id: " + idAplicacion);
					logger.debug("Enabled Chunked Transfer: " + isChunkedTransfer());

					draftServiceLocator.setDraftServiceEndpointAddress(serviceAddress);
					draftService = draftServiceLocator.getDraftService();

					Hashtable<String, String> header = new Hashtable<String, String>();
					header.put(HTTPConstants.HEADER_TRANSFER_ENCODING_CHUNKED,
							Boolean.toString(isChunkedTransfer()));

					((DraftServiceStub) draftService)._setProperty(HTTPConstants.REQUEST_HEADERS,
							header);

				}
			}
			logger.info("END getService()");
			return draftService;
		} catch (ServiceException e) {
			logger.error("Error inicializating service", e);
			// If getDraftService fails, draftService stays null, so the next call retries the
			// setup.
			throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
		}
	}

	/**
	 * Process called to web service operation addAttachment
	 * 
	 * @param paramAddAttachment
	 *            param of operation addAttachment
	 * @param attachment
	 *            system attachment
	 * @return result of operation addAttachment
	 * @throws InvalidDataException
	 *             invalid input data
	 * @throws InvalidDraftException
	 *             invalid draft
	 * @throws InternalCoreException
	 *             internal system exception
	 * @throws SRTException
	 *             exception if error occurred while getting service instance
	 */
	public ResultAddAttachment addAttachment(ParamAddAttachment paramAddAttachment,
			DataHandler attachment) throws SRTException {
		logger.info("BEGIN addAttachment(ParamAddAttachment,DataHandler)");
		logger.debug("PARAM paramAddAttachment: " + paramAddAttachment);
		logger.debug("PARAM file: " + attachment);
		ResultAddAttachment resultAddAttachment = null;
		try {
			logger.debug("invoking addAttachment...");
			// getService() is evaluated before idAplicacion is read as an argument, so the id is
			// set even on the first call.
			resultAddAttachment = this.getService().addAttachment(idAplicacion, paramAddAttachment,
					attachment);
			logger.debug("RESULT resultAddAttachment: " + resultAddAttachment);
		} catch (InvalidDraftException e) {
			// Service faults are rethrown unchanged so the caller keeps their code. Only the
			// remaining RemoteExceptions are wrapped as ClientException -100.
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
		logger.info("END addAttachment(ParamAddAttachment,DataHandler)");

		return resultAddAttachment;
	}

	/**
	 * Process called to web service operation addAttachmentByFileRef
	 * 
	 * @param paramAddAttachment
	 *            param of operation addAttachmentByFileRef
	 * @param attachment
	 *            system attachment
	 * @return result of operation addAttachmentByFileRef
	 * @throws InvalidDataException
	 *             invalid input data
	 * @throws InvalidDraftException
	 *             invalid draft
	 * @throws InternalCoreException
	 *             internal system exception
	 * @throws SRTException
	 *             exception if error occurred while getting service instance
	 */
	public ResultAddAttachment addAttachmentByFileRef(ParamAddAttachment paramAddAttachment,
			File attachment) throws SRTException {
		logger.info("BEGIN addAttachmentByFileRef(ParamAddAttachment,File)");
		logger.debug("PARAM paramAddAttachment: " + paramAddAttachment);
		logger.debug("PARAM attachment: " + attachment);
		ResultAddAttachment resultAddAttachment = null;

		try {
			logger.debug("getting service...");
			// Cast to the stub type because attachments and call properties are set on the stub
			// itself, not through IDraftService.
			DraftServiceStub draftService = (DraftServiceStub) getService();

			logger.debug("creating DIME attachment");
			// FileDataSource does not read the file here. Its content is read when the message is
			// written.
			DataHandler handler = new DataHandler(new FileDataSource(attachment));
			AttachmentPart dimeAttachment = new AttachmentPart(handler);

			// The shared stub holds the attachment until the call takes it: its lock keeps other calls
			// from taking it or adding theirs in between.
			synchronized (draftService) {
				// Selects DIME encapsulation for attachments. The property stays on the shared stub,
				// so later calls through it use it as well.
				draftService._setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT,
						Call.ATTACHMENT_ENCAPSULATION_FORMAT_DIME);

				// Forces HTTP/1.1, which chunked transfer encoding requires. This setting is also kept
				// on the shared stub.
				draftService._setProperty(MessageContext.HTTP_TRANSPORT_VERSION,
						HTTPConstants.HEADER_PROTOCOL_V11);

				logger.debug("adding DIME attachment to message");
				// The part must be attached before the invocation so it travels in the same message.
				draftService.addAttachment(dimeAttachment);

				logger.debug("invoking addAttachmentByFileRef...");
				// The operation carries only the content id reference of the part. The file bytes
				// travel as the attachment, linked to the call by that reference.
				resultAddAttachment = draftService.addAttachmentByFileRef(idAplicacion,
						paramAddAttachment, dimeAttachment.getContentIdRef());
			}

			logger.debug("RESULT resultAddAttachment: " + resultAddAttachment);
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

		logger.info("END addAttachmentByFileRef(ParamAddAttachment,File)");
		return resultAddAttachment;
	}

	/**
	 * Process called to web service operation createDraft
	 * 
	 * @param paramCreateDraft
	 *            param of operation createDraft
	 * @return result of operation createDraft
	 * @throws InvalidDataException
	 *             invalid input data
	 * @throws InternalCoreException
	 *             internal system exception
	 * @throws SRTException
	 *             exception if error occurred while getting service instance
	 */
	public ResultCreateDraft createDraft(ParamCreateDraft paramCreateDraft) throws SRTException {
		logger.info("BEGIN createDraft(ParamCreateDraft)");
		logger.debug("PARAM paramCreateDraft: " + paramCreateDraft);
		ResultCreateDraft resultCreateDraft = null;

		try {
			logger.debug("invoking createDraft...");
			// The result is returned only on success, since every failure path throws. A null
			// return therefore comes only from the service itself.
			resultCreateDraft = this.getService().createDraft(idAplicacion, paramCreateDraft);
			logger.debug("RESULT resultCreateDraft: " + resultCreateDraft);
		} catch (InvalidDataException e) {
			logger.error("InvalidDataException: " + e.getCode(), e);
			throw e;
		} catch (InternalCoreException e) {
			logger.error("InternalCoreException: " + e.getCode(), e);
			logger.error(e.getExtraInfo());
			throw e;
		} catch (RemoteException e) {
			logger.error("Ha ocurrido una excepcion ClientException", e);
			throw new ClientException(SRTClientConstants.COD_ERROR_SERVICES_GENERAL, e);
		}
		logger.info("END createDraft(ParamCreateDraft)");
		return resultCreateDraft;
	}

	/**
	 * Process called to web service operation sendDraft
	 * 
	 * @param paramSendDraft
	 *            param of operation sendDraft
	 * @return result of operation sendDraft
	 * @throws InvalidDataException
	 *             invalid input data
	 * @throws InternalCoreException
	 *             internal system exception
	 * @throws SRTException
	 *             exception if error occurred while getting service instance
	 */
	public ResultSendDraft sendDraft(ParamSendDraft paramSendDraft) throws SRTException {
		logger.info("BEGIN sendDraft(ParamSendDraft)");
		logger.debug("PARAM paramSendDraft: " + paramSendDraft);
		ResultSendDraft resultSendDraft = null;

		try {
			logger.debug("invoking sendDraft...");
			resultSendDraft = this.getService().sendDraft(idAplicacion, paramSendDraft);
			logger.debug("RESULT resultSendDraft: " + resultSendDraft);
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
		logger.info("END sendDraft(ParamSendDraft)");
		return resultSendDraft;
	}

}
