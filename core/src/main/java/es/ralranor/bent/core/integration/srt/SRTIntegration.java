package es.ralranor.bent.core.integration.srt;

import com.quarenia.srt.client.DraftClient;
import com.quarenia.srt.client.EntryClient;
import com.quarenia.srt.client.SRTClientConstants;
import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.Actor;
import com.quarenia.srt.client.sa.Data;
import com.quarenia.srt.client.sa.Entry;
import com.quarenia.srt.client.sa.FileInfo;
import com.quarenia.srt.client.sa.Info;
import com.quarenia.srt.client.sa.ParamAddAttachment;
import com.quarenia.srt.client.sa.ParamCreateDraft;
import com.quarenia.srt.client.sa.ParamGetEntryDetails;
import com.quarenia.srt.client.sa.ParamSendDraft;
import com.quarenia.srt.client.sa.ParamSendEntry;
import com.quarenia.srt.client.sa.Receipt;
import com.quarenia.srt.client.sa.Request;
import com.quarenia.srt.client.sa.ResultAddAttachment;
import com.quarenia.srt.client.sa.ResultCreateDraft;
import com.quarenia.srt.client.sa.ResultGetEntryDetails;
import com.quarenia.srt.client.sa.ResultSendDraft;
import com.quarenia.srt.client.sa.ResultSendEntry;

import es.ralranor.bent.core.integration.ccsv.CCSVIntegration;
import es.ralranor.bent.core.integration.pau.PAUIntegration;
import es.ralranor.bent.core.integration.siu.SIUIntegration;
import es.ralranor.bent.core.integration.srt.data.AttachmentDocument;
import es.ralranor.bent.core.integration.srt.data.RequestDocument;
import es.ralranor.bent.core.integration.srt.util.SRTUtils;
import es.ralranor.bent.core.util.BENTCoreConstants;
import es.ralranor.bent.core.util.CoreConfig;
import es.ralranor.bent.core.util.Utils;
import es.ralranor.bent.core.ws.data.ParamIssue;
import es.ralranor.bent.core.ws.data.ParamIssueEvent;
import es.ralranor.bent.core.ws.data.ParamSignRequest;
import es.ralranor.bent.core.ws.error.ErrorCode;
import es.ralranor.bent.core.ws.error.ErrorMsg;
import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.pau.core.ws.data.Procedure;
import es.ralranor.siu.core.ws.v2.data.ExtendedData;
import es.ralranor.siu.core.ws.v2.data.Organism;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.util.ByteArrayDataSource;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import jfactory.util.BASE64Decoder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Clase que realiza las llamadas al Registro Telemático para la creación
 * de asientos registrales.
 */
public class SRTIntegration {
	/**
	 * Log de la clase.
	 */
	private static Log log = LogFactory.getLog(SRTIntegration.class);

	/**
	 * Integración con el CCSV.
	 */
	private CCSVIntegration ccsvIntegration;

	/**
	 * Integración con el SIU.
	 */
	private SIUIntegration siuIntegration;

	/**
	 * Integración con el PAU.
	 */
	private PAUIntegration pauIntegration;

	/**
	 * Versión de SRT a usar.
	 */
	private String version;

	/**
	 * Cliente de SRT para la realización de llamadas sobre los registros ya confirmados
	 * en el Registro Telemático.
	 */
	private EntryClient entryClient;

	/**
	 * Cliente de SRT para la realización de llamadas sobre los registros sin confirmar
	 * en el Registro Telemático.
	 */
	private DraftClient draftClient;

	/**
	 * Documento de solicitud a registrar.
	 */
	private RequestDocument requestDocument;

	/**
	 * Documentos adjuntos a registrar.
	 */
	private AttachmentDocument[] attachmentDocuments;

	/**
	 * Datos específicos que se le pasan al tramitador.
	 */
	private Data[] specificData;

	/**
	 * Documento principal del registro.
	 */
	private Request request;

	/**
	 * Información general del asiento registral.
	 */
	private Info info;

	/**
	 * Método para crear un borrador a partir del primer evento de paramIssue.
	 * 
	 * @param paramIssue
	 *            - Datos con los eventos del remitente y el destinatario.
	 * @param csv
	 *            - CSV del documento de solicitud.
	 * @param description
	 *            - Descripción del documento de solicitud.
	 * @param attachmentsCsv
	 *            - CSV de los documentos adjuntos.
	 * @param paramSignRequest
	 *            - Datos de la petición de firma.
	 * @return Resultado de la creación del borrador.
	 * @throws InternalCoreException
	 *             - Si falla la creación del borrador.
	 */
	public ResultCreateDraft createDraft(ParamIssue paramIssue, String csv, String description,
			String[] attachmentsCsv, ParamSignRequest paramSignRequest) throws InternalCoreException {
		createClients();

		// Only the first issue event is used. An empty event list throws
		// IndexOutOfBoundsException.
		List<ParamIssueEvent> events = paramIssue.getIssueEvents();
		// The type is 0 when the first event has a sender DNI and 1 otherwise. register() logs 0
		// as ENTRADA and any other value as SALIDA.
		int registerType = -1;
		if (events.get(0).getSenderDni() != null && !"".equals(events.get(0).getSenderDni())) {
			registerType = SRTClientConstants.REQUEST_TYPE_INPUT;
		} else {
			registerType = SRTClientConstants.REQUEST_TYPE_OUTPUT;
		}
		String sender = null;
		Organism organismSender = null;
		// For an organism sender, the sender is the organism's srtCode extended datum. If no
		// srtCode entry exists, sender stays null. For a person, the sender is the DNI.
		if (events.get(0).getSenderDni() == null || "".equals(events.get(0).getSenderDni())) {
			organismSender = SRTUtils.searchRegisterAndOrganismSRT(events.get(0).getSenderOrgCode(), siuIntegration);
			for (ExtendedData extendedData : organismSender.getExtendedData()) {
				if (extendedData.getName().equals(BENTCoreConstants.SRTCODE)) {
					sender = extendedData.getValue();
					break;
				}
			}
		} else {
			sender = events.get(0).getSenderDni();
		}
		String receiver = null;
		Organism organismReceiver = SRTUtils.searchRegisterAndOrganismSRT(events.get(0).getReceiverOrgCode(),
				siuIntegration);
		for (ExtendedData extendedData : organismReceiver.getExtendedData()) {
			if (extendedData.getName().equals(BENTCoreConstants.SRTCODE)) {
				receiver = extendedData.getValue();
				break;
			}
		}
		String procedureCode = CoreConfig.getProcedimientoGenerico();
		String procedureDenomination = CoreConfig.getGenericProcedureDenomination();
		// The register book is taken from the sender organism when there is one, otherwise from
		// the receiver organism. It stays null if neither has a Register entry.
		String register = null;
		if (organismSender != null) {
			for (ExtendedData extendedData : organismSender.getExtendedData()) {
				if (extendedData.getName().equals(BENTCoreConstants.REGISTER)) {
					register = extendedData.getValue();
					break;
				}
			}
		} else if (organismReceiver != null) {
			for (ExtendedData extendedData : organismReceiver.getExtendedData()) {
				if (extendedData.getName().equals(BENTCoreConstants.REGISTER)) {
					register = extendedData.getValue();
					break;
				}
			}
		}

		// The request document and attachments are built first, because generateInfo and
		// generateSpecificData both read them.
		requestDocument = SRTUtils.createRequestDocumentForDraft(csv, description, paramSignRequest);
		attachmentDocuments = SRTUtils.createAttachments(attachmentsCsv, ccsvIntegration,
				paramSignRequest.getUserNif());

		info = SRTUtils.generateInfo(register, sender, receiver, registerType, requestDocument, procedureCode,
				CoreConfig.getVersionSrt());

		specificData = SRTUtils.generateSpecificData(requestDocument, attachmentDocuments, procedureCode,
				procedureDenomination);

		// generateParamCreateDraft reads the info and specificData fields, so both must be
		// assigned above before this call.
		ParamCreateDraft paramCreateDraft = generateParamCreateDraft(sender, receiver, registerType);

		// This default object is replaced on success. A failure throws instead of returning it.
		ResultCreateDraft resultCreateDraft = new ResultCreateDraft();
		try {
			log.info("BEGIN SRT DraftClient.createDraft");
			resultCreateDraft = draftClient.createDraft(paramCreateDraft);
			log.info("END SRT DraftClient.createDraft");
		} catch (SRTException e) {
			log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al crear el borrador", e);
			throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_08,
					ErrorMsg.SRTINTEGRATION_REGISTER_08);
		}
		return resultCreateDraft;
	}

	/**
	 * Registra la solicitud y sus adjuntos en el Registro Telemático, con borrador si hay adjuntos.
	 */
	public RegisterResult register(String register, String sender, String receiver, int registerType,
			String requestCsv, String[] attachmentsCsv, String procedureCode, String procedureDenomination,
			String userNif) throws InternalCoreException {
		// Each call overwrites the request document, attachments, specific data, request, info and
		// clients held in fields. Concurrent calls on one instance would therefore mix their data.
		createClients();

		String type = registerType == SRTClientConstants.REQUEST_TYPE_INPUT ? "ENTRADA" : "SALIDA";
		log.info("Tipo de registro: " + type);
		// Se crea el documento de solicitud de registro
		requestDocument = SRTUtils.createRequestDocument(requestCsv, ccsvIntegration, userNif);
		log.info("Csv documento de solicitud de registro: " + requestDocument.getCsv());
		log.info("Nombre documento de solicitud de registro: " + requestDocument.getName());
		log.info("Tama\ufffdo documento de solicitud de registro: " + requestDocument.getSize());
		log.info("Descripci\ufffdn documento de solicitud de registro: " + requestDocument.getDescription());
		// Se crean los ficheros adjuntos
		attachmentDocuments = SRTUtils.createAttachments(attachmentsCsv, ccsvIntegration, userNif);
		if (attachmentDocuments != null && attachmentDocuments.length > 0) {
			for (int i = 0; i < attachmentDocuments.length; i++) {
				log.info("Csv documento adjunto " + (i + 1) + ": " + attachmentDocuments[i].getCsv());
				log.info("Nombre documento adjunto " + (i + 1) + ": " + attachmentDocuments[i].getName());
				log.info("Tama\ufffdo documento adjunto " + (i + 1) + ": " + attachmentDocuments[i].getSize());
				log.info("Descripci\ufffdn documento adjunto " + (i + 1) + ": "
						+ attachmentDocuments[i].getDescription());
			}
		}
		// Se generan los datos específicos que se pasan al tramitador
		specificData = SRTUtils.generateSpecificData(requestDocument, attachmentDocuments, procedureCode,
				procedureDenomination);
		for (int i = 0; i < specificData.length; i++) {
			log.info("Dato especifico " + (i + 1) + ": " + specificData[i].getName() + " - "
					+ specificData[i].getValue());
		}
		// Se genera el documento principal del registro
		request = SRTUtils.generateRequest(requestDocument);
		// Se generan el resto de datos
		info = SRTUtils.generateInfo(register, sender, receiver, registerType, requestDocument, procedureCode, version);
		log.info("Libro de registro: " + info.getRegister());
		log.info("Procedimiento: " + info.getProcessType());
		log.info("Asunto: " + info.getSubject());
		// Registrar con o sin borrador
		ResultSendDraft resultSendDraft = null;
		ResultSendEntry resultSendEntry = null;
		// The draft path is chosen when attachment CSVs are supplied. That path sends the draft
		// whose id the request document carries.
		if (attachmentsCsv != null && attachmentsCsv.length > 0) {
			resultSendDraft = registerDraft(sender, receiver, registerType);
		} else {
			resultSendEntry = registerEntry(sender, receiver, registerType);
		}
		// En la versión v2 se crea y almacena el recibo de registro
		if (resultSendDraft != null) {
			if ("v2".equals(version)) {
				log.info("Se almacena el recibo de registro en documentum");
				saveRegistrationReceipt(resultSendDraft.getIdEntry(), register, registerType, procedureCode, userNif);
			}
			RegisterResult registerResult = new RegisterResult();
			// The registry number comes from getIdEntry on the draft path and from getId on the
			// direct path.
			registerResult.setRegistryNumber(resultSendDraft.getIdEntry());
			// The process time is converted with getTime() only when present and is left null
			// otherwise.
			registerResult.setProcessTime(
					resultSendDraft.getProcessTime() != null ? resultSendDraft.getProcessTime().getTime() : null);
			return registerResult;
		} else if (resultSendEntry != null) {
			if ("v2".equals(version)) {
				saveRegistrationReceipt(resultSendEntry.getId(), register, registerType, procedureCode, userNif);
			}
			RegisterResult registerResult = new RegisterResult();
			registerResult.setRegistryNumber(resultSendEntry.getId());
			registerResult.setProcessTime(
					resultSendEntry.getProcessTime() != null ? resultSendEntry.getProcessTime().getTime() : null);
			return registerResult;
		} else {
			log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al registrar");
			throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_18,
					ErrorMsg.SRTINTEGRATION_REGISTER_18);
		}
	}

	/**
	 * Crea los clientes que vamos a usar para hacer las llamadas a SRT.
	 */
	private void createClients() {
		// The version is reread from configuration on every call, so a value set through
		// setVersion is overwritten here. New clients replace any that were set through the
		// setters.
		String url = CoreConfig.getUrlSrt();
		version = CoreConfig.getVersionSrt();
		String idApplication = CoreConfig.getApplicationIdSrt();

		draftClient = new DraftClient();
		entryClient = new EntryClient();

		draftClient.setIdAplication(idApplication);
		draftClient.setUrl(url);
		entryClient.setIdAplication(idApplication);
		entryClient.setUrl(url);

		log.info("Version SRT: " + version);
		log.info("Url SRT: " + url);
		log.info("Id de aplicaci\ufffdn SRT: " + idApplication);
	}

	/**
	 * Método para registrar un asiento sin borrador.
	 * 
	 * @param sender
	 *            - Remitente.
	 * @param receiver
	 *            - Destinatario.
	 * @param registerType
	 *            - Tipo de registro.
	 * @return Resultado del envío del asiento.
	 * @throws InternalCoreException
	 *             - Si falla el envío del asiento.
	 */
	private ResultSendEntry registerEntry(String sender, String receiver, int registerType)
			throws InternalCoreException {
		ParamSendEntry paramSendEntry = generateParamSendEntry(sender, receiver, registerType);
		log.info("Remitente: " + paramSendEntry.getSender());
		log.info("Destinatario: " + paramSendEntry.getReceiver());
		ResultSendEntry resultSendEntry = null;
		try {
			log.info("BEGIN SRT EntryClient.sendEntry");
			resultSendEntry = entryClient.sendEntry(paramSendEntry, null, null);
			log.info("END SRT EntryClient.sendEntry");
		} catch (SRTException e) {
			log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al enviar el alta de un asiento "
					+ "registral con solicitud", e);
			throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_07, ErrorMsg.SRTINTEGRATION_REGISTER_07);
		}
		return resultSendEntry;
	}

	/**
	 * Método para generar el paráemtro ParamSendEntry necesario para invocar al servicio de SRT
	 * sendEntry.
	 * 
	 * @param sender
	 *            - Remitente.
	 * @param receiver
	 *            - Destinatario.
	 * @param registerType
	 *            - Tipo de registro.
	 * @return Parámetro para sendEntry.
	 * @throws InternalCoreException
	 *             - Si falla la generación del remitente o del destinatario.
	 */
	private ParamSendEntry generateParamSendEntry(String sender, String receiver, int registerType)
			throws InternalCoreException {
		ParamSendEntry paramSendEntry = new ParamSendEntry();
		paramSendEntry.setInfo(info);
		paramSendEntry.setSender(SRTUtils.generateSender(sender, registerType, siuIntegration));
		Actor[] actor = new Actor[1];
		actor[0] = SRTUtils.generateReceiver(receiver, registerType, siuIntegration);
		paramSendEntry.setReceiver(actor);
		paramSendEntry.setSpecificData(specificData);
		paramSendEntry.setRequest(request);
		return paramSendEntry;
	}

	/**
	 * Método para registrar un asiento con borrador. Si el borrador no admite los adjuntos (código 1501)
	 * se crea un borrador nuevo y se vuelven a incluir.
	 * 
	 * @param sender
	 *            - Remitente.
	 * @param receiver
	 *            - Destinatario.
	 * @param registerType
	 *            - Tipo de registro.
	 * @return Resultado del envío del borrador.
	 * @throws InternalCoreException
	 *             - Si falla la inclusión de adjuntos o el envío del borrador.
	 */
	private ResultSendDraft registerDraft(String sender, String receiver, int registerType)
			throws InternalCoreException {
		// The first attempt uses the draft id that came with the request document. When there are
		// no attachments, that draft is sent without adding any.
		String idDraft = requestDocument.getIdDraft();
		if (attachmentDocuments != null && attachmentDocuments.length > 0) {
			try {
				includeAttachments(idDraft);
			} catch (SRTException e) {
				// Code 1501 gets one retry: a new draft is built from the current info and
				// specific data, and every attachment is added to it again. A second failure, or
				// any other code, becomes SRTINTEGRATION_REGISTER_09.
				if (e.getCode() == SRTClientConstants.CORE_ERROR_DRAFT_NOT_FOUND) {
					ResultCreateDraft resultCreateDraft = createDraft(sender, receiver, registerType);
					idDraft = resultCreateDraft.getIdDraft();
					try {
						includeAttachments(idDraft);
					} catch (SRTException ex) {
						log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al incluir el adjunto",
								ex);
						throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_09,
								ErrorMsg.SRTINTEGRATION_REGISTER_09);
					}
				} else {
					log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al incluir el adjunto", e);
					throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_09,
							ErrorMsg.SRTINTEGRATION_REGISTER_09);
				}
			}
		}
		// The draft sent is the one whose attachments were all accepted, either the original or
		// the replacement.
		return sendDraft(idDraft);
	}

	/**
	 * Método para crear un borrador.
	 * 
	 * @param sender
	 *            - Remitente.
	 * @param receiver
	 *            - Destinatario.
	 * @param registerType
	 *            - Tipo de registro.
	 * @return Resultado de la creación del borrador.
	 * @throws InternalCoreException
	 *             - Si falla la creación del borrador.
	 */
	public ResultCreateDraft createDraft(String sender, String receiver, int registerType)
			throws InternalCoreException {
		ParamCreateDraft paramCreateDraft = generateParamCreateDraft(sender, receiver, registerType);
		log.info("Remitente: " + paramCreateDraft.getSender());
		log.info("Destinatario: " + paramCreateDraft.getReceiver());
		ResultCreateDraft resultCreateDraft = new ResultCreateDraft();
		try {
			log.info("BEGIN SRT DraftClient.createDraft");
			resultCreateDraft = draftClient.createDraft(paramCreateDraft);
			log.info("END SRT DraftClient.createDraft");
		} catch (SRTException e) {
			log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al crear el borrador", e);
			throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_08,
					ErrorMsg.SRTINTEGRATION_REGISTER_08);
		}
		return resultCreateDraft;
	}

	/**
	 * Método para generar el parámetro ParamCreateDraft necesario para invocar al servicio de SRT
	 * createDraft.
	 * 
	 * @param sender
	 *            - Remitente.
	 * @param receiver
	 *            - Destinatario.
	 * @param registerType
	 *            - Tipo de registro.
	 * @return Parámetro para createDraft.
	 * @throws InternalCoreException
	 *             - Si falla la generación del remitente o del destinatario.
	 */
	private ParamCreateDraft generateParamCreateDraft(String sender, String receiver, int registerType)
			throws InternalCoreException {
		ParamCreateDraft paramCreateDraft = new ParamCreateDraft();
		paramCreateDraft.setInfo(info);
		paramCreateDraft.setSender(SRTUtils.generateSender(sender, registerType, siuIntegration));
		Actor[] actor = new Actor[1];
		actor[0] = SRTUtils.generateReceiver(receiver, registerType, siuIntegration);
		paramCreateDraft.setReceiver(actor);
		paramCreateDraft.setSpecificData(specificData);
		return paramCreateDraft;
	}

	/**
	 * Método para incluir los ficheros adjuntos al asiento.
	 * 
	 * @param idDraft
	 *            - Id del borrador previamente generado.
	 * @throws InternalCoreException
	 * @throws SRTException
	 *             - Si SRT rechaza algún adjunto.
	 */
	private void includeAttachments(String idDraft) throws InternalCoreException, SRTException {
		// There is no null check on attachmentDocuments here, so callers check it first. The loop
		// stops at the first rejected attachment, and the earlier ones remain added to that draft.
		for (int i = 0; i < attachmentDocuments.length; i++) {
			ParamAddAttachment paramAddAttachment = new ParamAddAttachment();
			paramAddAttachment.setIdDraft(idDraft);
			FileInfo fileInfo = new FileInfo();
			fileInfo.setFileSize(attachmentDocuments[i].getSize());
			DataSource ds = new ByteArrayDataSource(attachmentDocuments[i].getData(), BENTCoreConstants.TEXT_PLAIN);
			DataHandler file = new DataHandler(ds);
			fileInfo.setDescription(attachmentDocuments[i].getDescription());
			// The detached signature bytes are turned into text with the platform default charset.
			fileInfo.setDetachedSignature(new String(attachmentDocuments[i].getSign()));
			fileInfo.setFormatSignature(SRTClientConstants.SIGN_TYPE_CADES_A);
			fileInfo.setMimeType(BENTCoreConstants.TEXT_PLAIN);
			fileInfo.setName(attachmentDocuments[i].getName());
			paramAddAttachment.setFileInfo(fileInfo);
			log.info("BEGIN SRT DraftClient.addAttachment");
			ResultAddAttachment resultAddAttachment = draftClient.addAttachment(paramAddAttachment, file);
			log.info("END SRT DraftClient.addAttachment");
			log.info("Id del adjunto incluido: " + resultAddAttachment.getIdAttachment());
		}
	}

	/**
	 * Método para enviar un borrador a registro.
	 * 
	 * @param idDraft
	 *            - Id del borrador.
	 * @return Resultado del envío del borrador.
	 * @throws InternalCoreException
	 *             - Si falla el envío del borrador.
	 */
	private ResultSendDraft sendDraft(String idDraft) throws InternalCoreException {
		ResultSendDraft resultSendDraft = new ResultSendDraft();
		ParamSendDraft paramSendDraft = new ParamSendDraft();
		paramSendDraft.setRequest(request);
		paramSendDraft.setSpecificData(specificData);
		paramSendDraft.setIdDraft(idDraft);
		try {
			log.info("BEGIN SRT DraftClient.sendDraft");
			resultSendDraft = draftClient.sendDraft(paramSendDraft);
			log.info("END SRT DraftClient.sendDraft");
		} catch (SRTException e) {
			log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al enviar el borrador a registro",
					e);
			throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_10,
					ErrorMsg.SRTINTEGRATION_REGISTER_10);
		}
		return resultSendDraft;
	}

	/**
	 * Método para generar y almacenar el documento de justificante de registro.
	 * 
	 * @param entryId
	 *            - Id del regitsro.
	 * @param register
	 *            - Libro de registro.
	 * @param registerType
	 *            - Tipo de registro.
	 * @param procedureCode
	 *            - Procedimiento.
	 * @param userNif
	 *            - Nif del usuario.
	 * @throws InternalCoreException
	 *             - Si falla la recuperación, creación o relación del justificante.
	 */
	private void saveRegistrationReceipt(String entryId, String register, int registerType, String procedureCode,
			String userNif) throws InternalCoreException {
		log.info("Id de la entrada a registro: " + entryId);
		Document receiptDocument = new Document();
		ResultGetEntryDetails resultGetEntryDetails = getEntryDetails(entryId, register, registerType);
		Receipt receipt = resultGetEntryDetails.getReceipt();
		Entry entry = resultGetEntryDetails.getEntry();
		// Both the receipt and the entry are required. If either is missing,
		// SRTINTEGRATION_REGISTER_17 is thrown.
		if (receipt != null && entry != null) {
			String receiptSign = receipt.getDetachedSignature();
			String receiptValue = receipt.getReceipt();
			// The receipt arrives Base64-encoded, and the decoded bytes are the PDF stored as the
			// receipt content.
			DataSource ds = new ByteArrayDataSource(BASE64Decoder.decode(receiptValue),
					BENTCoreConstants.APP_PDF);
			DataHandler registerReceiptContent = new DataHandler(ds);
			// The receipt document uses the entry's CSV, not the request document's CSV. An empty
			// or null value is rejected below.
			String csv = SRTUtils.getEntryCsv(entry);
			if (csv != null && !"".equals(csv)) {
				log.info("Csv de la entrada a registro: " + csv);
				String subject = SRTUtils.getDataFromEntryInfo(entry, BENTCoreConstants.SUBJECT_REGISTER);
				log.info("Asunto de la entrada a registro: " + subject);
				// The subject is cut to its first 50 characters, so an 80-character subject keeps
				// characters 0 to 49. A null subject stays null.
				if (subject != null && subject.length() > 50) {
					subject = subject.substring(0, 50);
				}
				String processTime = SRTUtils.getDataFromEntryInfo(entry, BENTCoreConstants.PROCESSTIME_REGISTER);
				log.info("Fecha de la entrada a registro: " + processTime);
				// Se genera el documento
				receiptDocument = generateDocumentRegiterReceipt(entryId, register, csv, procedureCode,
						registerReceiptContent, processTime, userNif, subject);
				// Se crea y verifica su firma
				try {
					int signatureType = 7;
					int initFormat = 3;
					int finalFormat = 10;
					// The detached signature is also Base64 and is decoded before being wrapped.
					byte[] arrayBytesSign = BASE64Decoder.decode(receiptSign);
					ds = new ByteArrayDataSource(arrayBytesSign, "application/octet-stream");
					DataHandler signature = new DataHandler(ds);
					ccsvIntegration.createAndVerifySignature(csv, receiptDocument, true, signature, signatureType,
							initFormat, finalFormat, false, userNif);
				} catch (Exception e) {
					log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al crear el documento de "
							+ "justificante de registro junto a su firma", e);
					throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_15,
							ErrorMsg.SRTINTEGRATION_REGISTER_15);
				}
				// Se crea la relacion con la solicitud
				try {
					// The REGISTRA relation links the receipt CSV to the request CSV. It runs only
					// after the signature step succeeded.
					ccsvIntegration.createRelation(csv, requestDocument.getCsv(), BENTCoreConstants.REGISTER_ROLE, userNif);
				} catch (Exception e) {
					log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al crear la relaci\ufffdn entre el "
							+ "justificante de registro y la solicitud de registro", e);
					throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_16, ErrorMsg.SRTINTEGRATION_REGISTER_16);
				}
			} else {
				log.error("Error en el Registro Telem\ufffdtico. El csv de la entrada ha registro es nulo");
				throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_12,
						ErrorMsg.SRTINTEGRATION_REGISTER_12);
			}
		} else {
			log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar la entrada a registro y "
					+ "el justificante");
			throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_17,
					ErrorMsg.SRTINTEGRATION_REGISTER_17);
		}
	}

	/**
	 * Método para obtener los detalles de la entrada a registro y su justificante.
	 * 
	 * @param entryId
	 *            - Id del registro.
	 * @param register
	 *            - Libro de registro.
	 * @param registerType
	 *            - Tipo de registro.
	 * @return Detalles de la entrada a registro.
	 * @throws InternalCoreException
	 *             - Si falla la recuperación de la entrada.
	 */
	public ResultGetEntryDetails getEntryDetails(String entryId, String register, int registerType)
			throws InternalCoreException {
		// getEntryDetails builds its own clients so it works when called on its own. When called
		// from saveRegistrationReceipt, the clients and version are rebuilt.
		createClients();
		ParamGetEntryDetails paramGetEntryDetails = new ParamGetEntryDetails();
		paramGetEntryDetails.setRegisterId(register);
		paramGetEntryDetails.setEntryId(entryId);
		// The register type value is sent as the request type.
		paramGetEntryDetails.setRequestType(registerType);
		ResultGetEntryDetails resultGetEntryDetails = null;
		try {
			log.info("BEGIN SRT EntryClient.getEntryDetails");
			resultGetEntryDetails = entryClient.getEntryDetails(paramGetEntryDetails);
			log.info("END SRT EntryClient.getEntryDetails");
		} catch (SRTException e) {
			log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar la entrada a registro",
					e);
			throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_11,
					ErrorMsg.SRTINTEGRATION_REGISTER_11);
		}
		return resultGetEntryDetails;
	}

	/**
	 * Método para generar el documento del justificante de registro.
	 * 
	 * @param entryId
	 *            - Id del registro
	 * @param register
	 *            - Libro de registro.
	 * @param csv
	 *            - CSV de la entrada a registro.
	 * @param procedureCode
	 *            - Procedimiento.
	 * @param registerReceiptContent
	 *            - PDF que representa el justificante de registro.
	 * @param processTime
	 *            - Fecha de proceso.
	 * @param userNif
	 *            - Nif del usuario.
	 * @param subject
	 *            - Asunto.
	 * @return Documento del justificante de registro.
	 * @throws InternalCoreException
	 *             - Si fallan la inicialización o la verificación de los metadatos.
	 */
	private Document generateDocumentRegiterReceipt(String entryId, String register, String csv, String procedureCode,
			DataHandler registerReceiptContent, String processTime, String userNif, String subject)
			throws InternalCoreException {
		Document document = new Document();
		document.setType("dga_paega_doc_registrado");
		document.setApplicationCode(BENTCoreConstants.CODIGO_APP);
		document.setApplicationName(BENTCoreConstants.NOMBRE_APP);
		document.setFormat(BENTCoreConstants.APP_PDF);
		document.setExtension(BENTCoreConstants.PDF_EXTENSION);
		document.setName(entryId);
		document.setCsv(csv);
		try {
			document = ccsvIntegration.initializeDocumentMetadata(document, BENTCoreConstants.SRT_DOCUMENT_TYPE, procedureCode, userNif);
		} catch (Exception e) {
			log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al inicializar los metadatos del "
					+ "justificate de registro", e);
			throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_13,
					ErrorMsg.SRTINTEGRATION_REGISTER_13);
		}
		// initializeDocumentMetadata hands back a document object, so the PDF content is attached
		// only after that call. It must also be attached before addObligatoryMetadataReceipt,
		// because that method hashes getContent().
		document.setContent(registerReceiptContent);
		Map<String, Object> metadata = addObligatoryMetadataReceipt(document, entryId, register, csv, processTime,
				subject);
		document.getMetadata().putAll(metadata);
		document = createRegiterReceiptRelations(document, procedureCode, userNif);
		try {
			ccsvIntegration.verifyDocumentMetadata(document, BENTCoreConstants.SRT_DOCUMENT_TYPE, userNif);
		} catch (Exception e) {
			log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al verificar los metadatos del "
					+ "justificate de registro", e);
			throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_19,
					ErrorMsg.SRTINTEGRATION_REGISTER_19);
		}
		document.setContent(registerReceiptContent);
		return document;
	}

	/**
	 * Método para añadir los metadatos obligatorios al documento del justificante de registro.
	 * 
	 * @param document
	 *            - Definición del documento del justificante de registro.
	 * @param entryId
	 *            - Id de la entrada a registro.
	 * @param register
	 *            - Libro de registro.
	 * @param csv
	 *            - CSV de la entrada a registro.
	 * @param processTime
	 *            - Fecha de proceso.
	 * @param subject
	 *            - Asunto.
	 * @return Metadatos del documento.
	 * @throws InternalCoreException
	 */
	private Map<String, Object> addObligatoryMetadataReceipt(Document document, String entryId, String register,
			String csv, String processTime, String subject) throws InternalCoreException {
		// Entries are written straight into the document's own metadata map, and that same map is
		// returned.
		HashMap<String, Object> metadatos = document.getMetadata();
		metadatos.put("dea_ident_csv", csv);
		metadatos.put("dea_ident_fecha_captura", processTime);
		metadatos.put("dea_ident_origen", "1");
		metadatos.put("dea_desc_descripcion", subject);
		metadatos.put("dea_desc_nombre", entryId);
		metadatos.put("dea_desc_estado", "0");
		metadatos.put("dea_tec_formato", BENTCoreConstants.PDFA);
		// The hash covers the content assigned before this method is called. If the content
		// changes after this point, this value no longer matches it.
		metadatos.put("dea_verificacion_resumen", Utils.generateHash(document.getContent()));
		metadatos.put("dea_ident_version_aplicacio", CoreConfig.getVersionBENT());
		// The registry subject is the request document's description, not the truncated subject
		// read from the entry.
		metadatos.put("doc_reg_asunto", requestDocument.getDescription());
		metadatos.put("doc_reg_desc_fecha_registro", processTime);
		metadatos.put("doc_reg_desc_num_registro", entryId);
		metadatos.put("doc_reg_desc_tipo_registro", register);
		return metadatos;
	}

	/**
	 * Método para añadir las relaciones al documento del justificante de registro.
	 * 
	 * @param document
	 *            - Definición del documento del justificante de registro.
	 * @param procedureCode
	 *            - Procedimiento.
	 * @param userNif
	 *            - NIF del usuario.
	 * @return Documento con las relaciones añadidas.
	 * @throws InternalCoreException
	 *             - Si falla la recuperación de los metadatos de la solicitud.
	 */
	private Document createRegiterReceiptRelations(Document document, String procedureCode, String userNif)
			throws InternalCoreException {
		Object[] relations = new Object[2];
		Document contributor = new Document();
		Map<String, Object> metadata = null;

		try {
			metadata = ccsvIntegration.getDocumentMetadata(requestDocument.getCsv(), userNif);
		} catch (InternalCoreException e) {
			log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar los metadatos de "
					+ "la solicitud de registro", e);
			throw new InternalCoreException(ErrorCode.SRTINTEGRATION_REGISTER_14,
					ErrorMsg.SRTINTEGRATION_REGISTER_14);
		}

		// This finds the first relation of the request document whose role is ORGANISMO PRODUCTOR
		// and relabels that same object as APORTADOR in place. If no relation matches, contributor
		// stays the empty Document created above.
		Object[] relation = (Object[]) metadata.get("relacion");
		for (int i = 0; relation != null && i < relation.length; i++) {
			if ("ORGANISMO PRODUCTOR".equals(((Document) relation[i]).getMetadata().get("relacion_rol"))) {
				contributor = (Document) relation[i];
				contributor.getMetadata().put("relacion_rol", "APORTADOR");
				break;
			}
		}

		Document producer = new Document();
		// The organism code and name stay null when there is no contributor or its agent lacks them.
		Document agent = contributor.getMetadata() == null ? null : (Document) contributor.getMetadata().get("agente");
		String organismCode = null;
		if (agent != null && agent.getMetadata().get("agente_ident_identificacion") != null) {
			organismCode = agent.getMetadata().get("agente_ident_identificacion").toString();
		}
		String organismName = null;
		if (agent != null && agent.getMetadata().get("agente_desc_nombre") != null) {
			organismName = agent.getMetadata().get("agente_desc_nombre").toString();
		}
		// The relation array has the new producer at index 0 and the relabelled request producer,
		// now the contributor, at index 1. Without a contributor it holds the producer alone.
		producer = generateProducerRelation(producer, procedureCode, organismCode, organismName, userNif);
		relations[0] = producer;
		relations[1] = contributor;
		if (contributor.getMetadata() == null) {
			relations = new Object[] {producer};
		}

		document.getMetadata().put("relacion", relations);
		return document;
	}

	/**
	 * Método para generar la definición del documento de relación donde se guarda el organismo productor
	 * del justificante de registro.
	 * 
	 * @param producer
	 *            - Documento de relación a completar.
	 * @param procedureCode
	 *            - Procedimiento.
	 * @param organismCode
	 *            - Código del organismo productor.
	 * @param organismName
	 *            - Nombre del organismo productor.
	 * @param userNif
	 *            - NIF del usuario.
	 * @return Documento de relación completado.
	 * @throws InternalCoreException
	 */
	private Document generateProducerRelation(Document producer, String procedureCode, String organismCode,
			String organismName, String userNif) throws InternalCoreException {
		producer.setApplicationCode(BENTCoreConstants.CODIGO_APP);
		producer.setApplicationName(BENTCoreConstants.NOMBRE_APP);
		producer.setType("dga_paega_relacion");
		producer.setName("relacion");
		HashMap<String, Object> producerMetadata = new HashMap<String, Object>();
		producerMetadata.put("relacion_rol", "ORGANISMO PRODUCTOR");
		// The start and end dates of the producer relation are sent as empty strings.
		producerMetadata.put("relacion_fecha_inicio", "");
		producerMetadata.put("relacion_fecha_fin", "");
		Document agentDocument = new Document();
		agentDocument.setApplicationCode(BENTCoreConstants.CODIGO_APP);
		agentDocument.setApplicationName(BENTCoreConstants.NOMBRE_APP);
		agentDocument.setType("dga_paega_agente");
		agentDocument.setName("agente");
		HashMap<String, Object> agentMetadata = new HashMap<String, Object>();
		agentMetadata.put("agente_nti_tipo_entidad", "Agente");
		agentMetadata.put("agente_nti_categoria", "Organismo");
		Organism organism = getProducerOrganism(procedureCode);
		// Both branches use identification type S. Only the source of the code and name differs:
		// the PAU/SIU organism when one was found, otherwise the values passed in.
		if (organism == null) {
			agentMetadata.put("agente_ident_tipo_identif", "S");
			agentMetadata.put("agente_ident_identificacion", organismCode);
			agentMetadata.put("agente_desc_nombre", organismName);
		} else {
			agentMetadata.put("agente_ident_tipo_identif", "S");
			agentMetadata.put("agente_ident_identificacion", organism.getOrganismCode());
			agentMetadata.put("agente_desc_nombre", organism.getName());
		}
		agentDocument.setMetadata(agentMetadata);
		producerMetadata.put("agente", agentDocument);
		producer.setMetadata(producerMetadata);
		return producer;
	}

	/**
	 * Método para obtener el organismo productor desde el PAU.
	 * 
	 * @param procedureCode
	 *            - Procedimiento.
	 * @return Organismo productor o null si no se ha podido obtener.
	 */
	private Organism getProducerOrganism(String procedureCode) {
		// Null is returned when the procedure code is empty, when PAU or SIU fails, when the XML
		// is empty or cannot be parsed, or when no producer element exists. In those cases
		// generateProducerRelation falls back to the organism code and name taken from the
		// request's relations.
		String organismCode = "";
		Organism organismResult = null;

		// Llamamos al procedimiento del PAU para saber el código del productor
		if (procedureCode != null && !"".equals(procedureCode)) {
			Procedure procedure = new Procedure();

			try {
				procedure = pauIntegration.getProcedureFromPau(procedureCode);
			} catch (InternalCoreException e1) {
				log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar el organismo"
						+ " productor: " + e1.getMessage());
				return null;
			}

			// Parseamos el XML para obtener el código del organismo productor
			String xmlData = procedure.getXmlData();
			if (xmlData != null && !"".equals(xmlData)) {
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder docBuilder = null;
				org.w3c.dom.Document doc = null;
				try {
					// Se desactivan las entidades externas del XML
					docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
							false);
					docBuilderFactory.setExpandEntityReferences(false);
					docBuilder = docBuilderFactory.newDocumentBuilder();
				} catch (ParserConfigurationException e) {
					log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar el organismo"
							+ " productor; " + e.getMessage());
					return null;
				}
				try {
					// getBytes uses the platform default charset, so the XML is parsed with that
					// encoding.
					doc = docBuilder.parse(new ByteArrayInputStream(xmlData.getBytes()));
				} catch (SAXException e) {
					log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar el organismo"
							+ " productor; " + e.getMessage());
					return null;
				} catch (IOException e) {
					log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar el organismo"
							+ " productor; " + e.getMessage());
					return null;
				}

				// normalize merges adjacent text nodes before the producer element is searched.
				doc.getDocumentElement().normalize();

				NodeList nodeList = doc.getElementsByTagName("producer");
				// Only the first producer element is used. If there is none, organismResult stays
				// null.
				if (nodeList != null && nodeList.getLength() > 0) {
					Node node = nodeList.item(0);
					NamedNodeMap namedNodeMap = node.getAttributes();
					// The first attribute of the first producer element is turned into a string
					// and split on double quotes, and the second piece is kept. This relies on the
					// attribute's string form holding the value between its first pair of quotes.
					// For example, code="A123" splits into code= and A123, which gives A123.
					String nodeValue = namedNodeMap.item(0).toString();
					String[] valueParts = nodeValue.split("\"");
					organismCode = valueParts[1];

					// Llamamos al SIU para saber el nombre del organismo
					try {
						organismResult = siuIntegration.getOrganismFromSiuByCode(organismCode);
					} catch (InternalCoreException e) {
						log.error("Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar el organismo"
								+ " productor; " + e.getMessage());
						return null;
					}
				}
			}
		}

		return organismResult;
	}

	/**
	 * Devuelve la integración con el CCSV.
	 */
	public CCSVIntegration getCcsvIntegration() {
		return ccsvIntegration;
	}

	/**
	 * Establece la integración con el CCSV.
	 * 
	 * @param ccsvIntegration
	 *            - Integración con el CCSV.
	 */
	public void setCcsvIntegration(CCSVIntegration ccsvIntegration) {
		this.ccsvIntegration = ccsvIntegration;
	}

	/**
	 * Devuelve la integración con el SIU.
	 */
	public SIUIntegration getSiuIntegration() {
		return siuIntegration;
	}

	/**
	 * Establece la integración con el SIU.
	 * 
	 * @param siuIntegration
	 *            - Integración con el SIU.
	 */
	public void setSiuIntegration(SIUIntegration siuIntegration) {
		this.siuIntegration = siuIntegration;
	}

	/**
	 * Devuelve la integración con el PAU.
	 */
	public PAUIntegration getPauIntegration() {
		return pauIntegration;
	}

	/**
	 * Establece la integración con el PAU.
	 * 
	 * @param pauIntegration
	 *            - Integración con el PAU.
	 */
	public void setPauIntegration(PAUIntegration pauIntegration) {
		this.pauIntegration = pauIntegration;
	}

	/**
	 * Devuelve la versión de SRT.
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Establece la versión de SRT.
	 * 
	 * @param version
	 *            - Versión de SRT.
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Devuelve el cliente de registros confirmados SRT.
	 */
	public EntryClient getEntryClient() {
		return entryClient;
	}

	/**
	 * Establece el cliente de registros confirmados SRT.
	 * 
	 * @param entryClient
	 *            - Cliente de registros confirmados.
	 */
	public void setEntryClient(EntryClient entryClient) {
		this.entryClient = entryClient;
	}

	/**
	 * Devuelve el cliente de registros sin confirmar SRT.
	 */
	public DraftClient getDraftClient() {
		return draftClient;
	}

	/**
	 * Establece el cliente de registros sin confirmar SRT.
	 * 
	 * @param draftClient
	 *            - Cliente de registros sin confirmar.
	 */
	public void setDraftClient(DraftClient draftClient) {
		this.draftClient = draftClient;
	}

	/**
	 * Devuelve el documento de solicitud a registrar.
	 */
	public RequestDocument getRequestDocument() {
		return requestDocument;
	}

	/**
	 * Establece el documento de solicitud a registrar.
	 * 
	 * @param requestDocument
	 *            - Documento de solicitud.
	 */
	public void setRequestDocument(RequestDocument requestDocument) {
		this.requestDocument = requestDocument;
	}

	/**
	 * Devuelve los documentos adjuntos a registrar.
	 */
	public AttachmentDocument[] getAttachmentDocuments() {
		return attachmentDocuments;
	}

	/**
	 * Establece los documentos adjuntos a registrar.
	 * 
	 * @param attachmentDocuments
	 *            - Documentos adjuntos.
	 */
	public void setAttachmentDocuments(AttachmentDocument[] attachmentDocuments) {
		this.attachmentDocuments = attachmentDocuments;
	}

	/**
	 * Devuelve los datos específicos que se le pasan al tramitador.
	 */
	public Data[] getSpecificData() {
		return specificData;
	}

	/**
	 * Establece los datos específicos que se le pasan al tramitador.
	 * 
	 * @param specificData
	 *            - Datos específicos.
	 */
	public void setSpecificData(Data[] specificData) {
		this.specificData = specificData;
	}

	/**
	 * Establece el documento principal del registro.
	 * 
	 * @param request
	 *            - Documento principal.
	 */
	public void setRequest(Request request) {
		this.request = request;
	}

	/**
	 * Devuelve el documento principal del registro.
	 */
	public Request getRequest() {
		return request;
	}

	/**
	 * Establece la información general del asiento registral.
	 * 
	 * @param info
	 *            - Información general.
	 */
	public void setInfo(Info info) {
		this.info = info;
	}

	/**
	 * Devuelve la información general del asiento registral.
	 */
	public Info getInfo() {
		return info;
	}

}
