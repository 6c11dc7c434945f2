/*
 * Builds the parts of a registry entry as SRT client beans and reads data back from registered
 * entries. Documents are loaded by CSV from the CCSV, or taken from a signing request for drafts,
 * into RequestDocument or AttachmentDocument objects. Each holds the content handler, the bytes,
 * the first signature and the size. Those objects then feed generateInfo, generateSpecificData and
 * generateRequest, while generateSender and generateReceiver build the Actor beans.
 * searchRegisterAndOrganismSRT walks the SIU organism tree for the organism holding the SRT code
 * and register book. Every method is static, and no state is kept beyond the log.
 */
package es.ralranor.bent.core.integration.srt.util;

import com.quarenia.srt.client.SRTClientConstants;
import com.quarenia.srt.client.sa.Actor;
import com.quarenia.srt.client.sa.Data;
import com.quarenia.srt.client.sa.Entry;
import com.quarenia.srt.client.sa.Info;
import com.quarenia.srt.client.sa.Request;

import es.ralranor.bent.core.integration.ccsv.CCSVIntegration;
import es.ralranor.bent.core.integration.siu.SIUIntegration;
import es.ralranor.bent.core.integration.srt.data.AttachmentDocument;
import es.ralranor.bent.core.integration.srt.data.RequestDocument;
import es.ralranor.bent.core.util.BENTCoreConstants;
import es.ralranor.bent.core.util.Utils;
import es.ralranor.bent.core.ws.data.ParamSignRequest;
import es.ralranor.bent.core.ws.error.ErrorCode;
import es.ralranor.bent.core.ws.error.ErrorMsg;
import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.siu.core.ws.v2.data.ExtendedData;
import es.ralranor.siu.core.ws.v2.data.Organism;
import es.ralranor.siu.core.ws.v2.data.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Métodos auxiliares de la integración con el Registro Telemático: documentos a registrar, datos
 * del asiento, remitente y destinatario, y lectura de las entradas registradas.
 */
public final class SRTUtils {

	/**
	 * Log de la clase.
	 */
	private static Log log = LogFactory.getLog(SRTUtils.class);

	/**
	 * Private, so the static helpers are never instantiated.
	 */
	private SRTUtils() {
	}

	/**
	 * Busca, desde el organismo indicado y subiendo por sus padres en el SIU, el primer organismo
	 * con los datos extendidos srtCode y Register.
	 * 
	 * @param organismCode
	 *            - Código SIU del organismo de partida.
	 * @param siuIntegration
	 *            - Integración con el SIU.
	 * @return Organismo con código SRT y libro de registro.
	 * @throws InternalCoreException
	 *             - Si falla el SIU o ningún organismo de la rama tiene esos datos.
	 */
	public static Organism searchRegisterAndOrganismSRT(String organismCode, SIUIntegration siuIntegration)
			throws InternalCoreException {
		// Walks upward from the starting organism. Each pass asks the SIU for the current code
		// and, if the organism lacks either extended datum, moves on to its father code. Example:
		// organism A has srtCode but no Register, and its father B has both, so B is returned
		// after two lookups.
		String code = organismCode;
		// The loop ends when an organism has no father code, meaning the whole branch was checked
		// without a match.
		while (code != null) {
			Organism organism;
			try {
				organism = siuIntegration.getOrganismFromSiuByCode(code);
			} catch (InternalCoreException e) {
				log.error("Error al recuperar el organismo " + code + " del SIU: " + e.getMsg());
				// A SIU failure at any level aborts the search with the same error code used when
				// nothing is found, keeping the SIU exception as the cause.
				throw new InternalCoreException(ErrorCode.PAUINTEGRATION_GETORGANISMSRT,
						ErrorMsg.PAUINTEGRATION_GETORGANISMSRT, e);
			}
			// Both data must be present with non-null values. An extended datum whose value is
			// null counts as missing.
			if (getExtendedData(organism, BENTCoreConstants.SRTCODE) != null
					&& getExtendedData(organism, BENTCoreConstants.REGISTER) != null) {
				log.info("Organismo SRT de " + organismCode + ": " + organism.getOrganismCode());
				return organism;
			}
			code = organism.getFatherCode();
		}
		log.error("Ning\u00fan organismo de la rama de " + organismCode + " tiene c\u00f3digo SRT y libro de registro");
		throw new InternalCoreException(ErrorCode.PAUINTEGRATION_GETORGANISMSRT, ErrorMsg.PAUINTEGRATION_GETORGANISMSRT);
	}

	/**
	 * Devuelve el valor de un dato extendido del organismo, o null si no lo tiene.
	 */
	private static String getExtendedData(Organism organism, String name) {
		if (organism.getExtendedData() != null) {
			// Returns the first entry with that name, so when a name is duplicated the earlier
			// value wins.
			for (ExtendedData extendedData : organism.getExtendedData()) {
				if (name.equals(extendedData.getName())) {
					return extendedData.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * Crea el documento de solicitud a partir de su CSV en el CCSV: nombre y descripción de sus
	 * metadatos (dea_desc_nombre, dea_desc_descripcion), contenido, primera firma y tamaño.
	 * 
	 * @param csv
	 *            - CSV del documento de solicitud.
	 * @param ccsvIntegration
	 *            - Integración con el CCSV.
	 * @param userNif
	 *            - NIF del usuario.
	 * @return Documento de solicitud.
	 * @throws InternalCoreException
	 *             - Si falla la recuperación del documento o de su contenido.
	 */
	public static RequestDocument createRequestDocument(String csv, CCSVIntegration ccsvIntegration, String userNif)
			throws InternalCoreException {
		return loadDocument(new RequestDocument(), csv, ccsvIntegration, userNif, ErrorCode.SRTINTEGRATION_REGISTER_01,
				ErrorMsg.SRTINTEGRATION_REGISTER_01, ErrorCode.SRTINTEGRATION_REGISTER_02,
				ErrorMsg.SRTINTEGRATION_REGISTER_02);
	}

	/**
	 * Crea los documentos adjuntos a partir de sus CSV en el CCSV, como el documento de solicitud.
	 * 
	 * @param attachmentsCsv
	 *            - CSV de los adjuntos; null se trata como ninguno.
	 * @param ccsvIntegration
	 *            - Integración con el CCSV.
	 * @param userNif
	 *            - NIF del usuario.
	 * @return Documentos adjuntos, en el orden de los CSV.
	 * @throws InternalCoreException
	 *             - Si falla la recuperación de algún adjunto o de su contenido.
	 */
	public static AttachmentDocument[] createAttachments(String[] attachmentsCsv, CCSVIntegration ccsvIntegration,
			String userNif) throws InternalCoreException {
		// A null array means no attachments and gives an empty array rather than null, so callers
		// can loop without a check.
		if (attachmentsCsv == null) {
			return new AttachmentDocument[0];
		}
		AttachmentDocument[] attachments = new AttachmentDocument[attachmentsCsv.length];
		for (int i = 0; i < attachmentsCsv.length; i++) {
			// Attachments keep the order of the CSVs. The first one that fails stops the loop, and
			// no partial array is returned.
			attachments[i] = loadDocument(new AttachmentDocument(), attachmentsCsv[i], ccsvIntegration, userNif,
					ErrorCode.SRTINTEGRATION_REGISTER_03, ErrorMsg.SRTINTEGRATION_REGISTER_03,
					ErrorCode.SRTINTEGRATION_REGISTER_04, ErrorMsg.SRTINTEGRATION_REGISTER_04);
		}
		return attachments;
	}

	/**
	 * Rellena el documento dado desde el CCSV: sus metadatos (error documentCode) y su contenido y primera
	 * firma, null si no tiene (error contentCode).
	 */
	private static <T extends RequestDocument> T loadDocument(T document, String csv, CCSVIntegration ccsvIntegration,
			String userNif, String documentCode, String documentMsg, String contentCode, String contentMsg)
			throws InternalCoreException {
		Map<String, Object> metadata;
		try {
			// Metadata is read first and has its own error code, which separates a failed document
			// lookup from a failed content read.
			metadata = ccsvIntegration.getDocumentByCSV(csv, false, userNif).getDocument().getMetadata();
		} catch (InternalCoreException e) {
			log.error(documentMsg + ": " + csv, e);
			throw new InternalCoreException(documentCode, documentMsg, e);
		}
		try {
			DataHandler content = ccsvIntegration.getDocumentContentByCSV(csv, userNif);
			// The signature is fetched before any field is set. A null handler means the document
			// is unsigned and leaves sign null.
			DataHandler sign = ccsvIntegration.getSignDocumentum(csv, userNif);
			document.setContent(content);
			// The content is read fully into bytes here. The same handler is also kept as content,
			// from which generateSpecificData and generateRequest later take the hash and the
			// content type.
			document.setData(IOUtils.toByteArray(content.getInputStream()));
			document.setSign(sign == null ? null : IOUtils.toByteArray(sign.getInputStream()));
		} catch (InternalCoreException | IOException e) {
			log.error(contentMsg + ": " + csv, e);
			throw new InternalCoreException(contentCode, contentMsg, e);
		}
		document.setCsv(csv);
		// A key missing from the metadata leaves the name or the description null.
		document.setName(toString(metadata.get("dea_desc_nombre")));
		document.setDescription(toString(metadata.get("dea_desc_descripcion")));
		// The size is the byte length of the content just read, so it always matches data.
		document.setSize(document.getData().length);
		// The same instance is returned, so the caller keeps its subclass type without a cast.
		return document;
	}

	/**
	 * Crea el documento de solicitud de un borrador con el contenido y la firma de la petición de
	 * firma.
	 * 
	 * @param csv
	 *            - CSV del documento de solicitud.
	 * @param description
	 *            - Descripción del documento de solicitud.
	 * @param paramSignRequest
	 *            - Petición de firma con el contenido de la solicitud y su firma (opcional).
	 * @return Documento de solicitud.
	 * @throws InternalCoreException
	 *             - Si no se puede leer el contenido o la firma.
	 */
	public static RequestDocument createRequestDocumentForDraft(String csv, String description,
			ParamSignRequest paramSignRequest) throws InternalCoreException {
		RequestDocument requestDocument = new RequestDocument();
		DataHandler request = paramSignRequest.getRequestDataHandler();
		byte[] data;
		try {
			// The request content is read once into bytes. A read failure gets the first draft
			// error code.
			data = IOUtils.toByteArray(request.getInputStream());
		} catch (IOException e) {
			log.error(ErrorMsg.SRTINTEGRATION_CREATEDRAFT_01, e);
			throw new InternalCoreException(ErrorCode.SRTINTEGRATION_CREATEDRAFT_01,
					ErrorMsg.SRTINTEGRATION_CREATEDRAFT_01, e);
		}
		// Without a signature handler the sign field stays null, and generateRequest then adds no
		// detached signature.
		if (paramSignRequest.getSignDataHandler() != null) {
			try {
				requestDocument.setSign(IOUtils.toByteArray(paramSignRequest.getSignDataHandler().getInputStream()));
			} catch (IOException e) {
				log.error(ErrorMsg.SRTINTEGRATION_CREATEDRAFT_02, e);
				throw new InternalCoreException(ErrorCode.SRTINTEGRATION_CREATEDRAFT_02,
						ErrorMsg.SRTINTEGRATION_CREATEDRAFT_02, e);
			}
		}
		requestDocument.setCsv(csv);
		// The file name is the one reported by the request's DataHandler, not one taken from
		// metadata.
		requestDocument.setName(request.getName());
		requestDocument.setDescription(description);
		requestDocument.setData(data);
		// The content is rebuilt over the byte array with the original content type, so it can be
		// read again for hashing after the original stream was consumed.
		requestDocument.setContent(new DataHandler(new ByteArrayDataSource(data, request.getContentType())));
		requestDocument.setSize(data.length);
		return requestDocument;
	}

	/**
	 * Genera la información general del asiento. El organismo que registra es el destinatario en
	 * una entrada y el remitente en una salida; el asunto es la descripción de la solicitud, hasta
	 * 160 caracteres; el código de informe es el CSV de la solicitud.
	 * 
	 * @param register
	 *            - Libro de registro.
	 * @param sender
	 *            - Remitente (código SRT del organismo en una salida).
	 * @param receiver
	 *            - Destinatario (código SRT del organismo).
	 * @param registerType
	 *            - Tipo de registro: 0 entrada, 1 salida.
	 * @param requestDocument
	 *            - Documento de solicitud.
	 * @param procedureCode
	 *            - Procedimiento.
	 * @param version
	 *            - Versión de SRT.
	 * @return Información general del asiento.
	 */
	public static Info generateInfo(String register, String sender, String receiver, int registerType,
			RequestDocument requestDocument, String procedureCode, String version) {
		// version only appears in this log line, and nothing built below depends on it.
		log.info("Informaci\u00f3n del asiento para SRT " + version);
		Info info = new Info();
		String subject = requestDocument.getDescription();
		// A description longer than TAMANO_DESCRIPCION is cut to its first TAMANO_DESCRIPCION
		// characters. Shorter ones and null pass through unchanged.
		if (subject != null && subject.length() > BENTCoreConstants.TAMANO_DESCRIPCION) {
			subject = subject.substring(0, BENTCoreConstants.TAMANO_DESCRIPCION);
		}
		info.setSubject(subject);
		info.setRegister(register);
		// Only the input type selects the receiver. Any other value, not just output, selects the
		// sender.
		info.setOrganism(registerType == SRTClientConstants.REQUEST_TYPE_INPUT ? receiver : sender);
		info.setRequestType(registerType);
		info.setReportCode(requestDocument.getCsv());
		info.setProcessType(procedureCode);
		return info;
	}

	/**
	 * Genera los datos específicos que se pasan al tramitador: formato PDF del justificante,
	 * procedimiento y, por documento, su CSV y su hash SHA-1.
	 * 
	 * @param requestDocument
	 *            - Documento de solicitud.
	 * @param attachmentDocuments
	 *            - Documentos adjuntos, puede ser null.
	 * @param procedureCode
	 *            - Código del procedimiento, se omite si es null.
	 * @param procedureDenomination
	 *            - Denominación del procedimiento, se omite si es null.
	 * @return Datos específicos.
	 * @throws InternalCoreException
	 *             - Si falla el cálculo de algún hash.
	 */
	public static Data[] generateSpecificData(RequestDocument requestDocument, AttachmentDocument[] attachmentDocuments,
			String procedureCode, String procedureDenomination) throws InternalCoreException {
		List<Data> specificData = new ArrayList<Data>();
		// Entries come in this order: receipt format, procedure, denomination, request CSV and
		// hash, then each attachment's CSV and hash. Example: with a procedure code, a null
		// denomination and two attachments, the list has 8 entries when every CSV and hash has a
		// value.
		addData(specificData, SRTClientConstants.SPECIFIC_DATA_NAME_RECEIPT_EXTENSION,
				SRTClientConstants.SPECIFIC_DATA_VALUE_RECEIPT_EXTENSION_PDF);
		addData(specificData, "Procedimiento", procedureCode);
		addData(specificData, "Denominaci\u00f3n del procedimiento", procedureDenomination);
		addData(specificData, "CSV de la solicitud", requestDocument.getCsv());
		// The request hash and the attachment hashes fail with different error codes, so the error
		// shows which kind of document failed.
		addData(specificData, "Hash de la solicitud", hash(requestDocument.getContent(),
				ErrorCode.SRTINTEGRATION_REGISTER_05, ErrorMsg.SRTINTEGRATION_REGISTER_05));
		// Names are numbered from 1 by array position. A null CSV drops only that entry, not its
		// number.
		for (int i = 0; attachmentDocuments != null && i < attachmentDocuments.length; i++) {
			addData(specificData, "CSV del adjunto " + (i + 1), attachmentDocuments[i].getCsv());
			addData(specificData, "Hash del adjunto " + (i + 1), hash(attachmentDocuments[i].getContent(),
					ErrorCode.SRTINTEGRATION_REGISTER_06, ErrorMsg.SRTINTEGRATION_REGISTER_06));
		}
		return specificData.toArray(new Data[specificData.size()]);
	}

	/**
	 * Añade un dato específico si tiene valor.
	 */
	private static void addData(List<Data> specificData, String name, String value) {
		// Null values are dropped, so optional data such as the procedure simply do not appear in
		// the list.
		if (value != null) {
			Data data = new Data();
			data.setName(name);
			data.setValue(value);
			specificData.add(data);
		}
	}

	/**
	 * Calcula el hash SHA-1 de un contenido.
	 */
	private static String hash(DataHandler content, String code, String msg) throws InternalCoreException {
		try {
			// The hashing failure is rethrown with the caller's code and message, keeping the
			// original as the cause.
			return Utils.generateHash(content);
		} catch (InternalCoreException e) {
			log.error(msg, e);
			throw new InternalCoreException(code, msg, e);
		}
	}

	/**
	 * Genera el documento principal del registro a partir del documento de solicitud, con su firma
	 * separada (CAdES) si la tiene.
	 * 
	 * @param requestDocument
	 *            - Documento de solicitud.
	 * @return Documento principal del registro.
	 */
	public static Request generateRequest(RequestDocument requestDocument) {
		Request request = new Request();
		request.setFileName(requestDocument.getName());
		// The MIME type comes from the content handler, so content must already be set, as both
		// document builders do.
		request.setMimeType(requestDocument.getContent().getContentType());
		request.setData(requestDocument.getData());
		// A detached signature is added only when the document has one, and is then always tagged
		// with the CAdES-A format constant.
		if (requestDocument.getSign() != null) {
			request.setDetachedSignature(new String(requestDocument.getSign()));
			request.setFormatSignature(SRTClientConstants.SIGN_TYPE_CADES_A);
		}
		return request;
	}

	/**
	 * Genera el remitente: en una entrada, la persona del SIU con ese NIF; en una salida, el
	 * organismo con ese código SRT.
	 * 
	 * @param sender
	 *            - NIF de la persona o código SRT del organismo.
	 * @param registerType
	 *            - Tipo de registro: 0 entrada, 1 salida.
	 * @param siuIntegration
	 *            - Integración con el SIU.
	 * @return Remitente.
	 * @throws InternalCoreException
	 *             - Si falla la recuperación del usuario en el SIU.
	 */
	public static Actor generateSender(String sender, int registerType, SIUIntegration siuIntegration)
			throws InternalCoreException {
		// For an input entry the sender is a person looked up in the SIU by NIF. Any other type
		// treats the value as an organism's SRT code and needs no lookup.
		if (registerType == SRTClientConstants.REQUEST_TYPE_INPUT) {
			return generatePerson(sender, siuIntegration);
		}
		return generateOrganism(sender);
	}

	/**
	 * Genera el destinatario, el organismo con ese código SRT (en una entrada y en una salida entre
	 * organismos).
	 * 
	 * @param receiver
	 *            - Código SRT del organismo.
	 * @param registerType
	 *            - Tipo de registro: 0 entrada, 1 salida.
	 * @param siuIntegration
	 *            - Integración con el SIU.
	 * @return Destinatario.
	 */
	public static Actor generateReceiver(String receiver, int registerType, SIUIntegration siuIntegration) {
		// Always an organism, whatever the register type.
		return generateOrganism(receiver);
	}

	/**
	 * Genera un actor persona con los datos del usuario del SIU con ese NIF.
	 */
	private static Actor generatePerson(String nif, SIUIntegration siuIntegration) throws InternalCoreException {
		// The SIU user supplies the name and both surnames, and the NIF itself becomes the actor
		// code.
		User user = siuIntegration.getUserFromSiuByNif(nif);
		Actor actor = new Actor();
		actor.setType(Actor.PERSON);
		actor.setCode(nif);
		actor.setName(user.getName());
		actor.setSurname1(user.getSurname1());
		actor.setSurname2(user.getSurname2());
		return actor;
	}

	/**
	 * Genera un actor organismo; su nombre en SRT es el del código, el único dato que se tiene.
	 */
	private static Actor generateOrganism(String srtCode) {
		Actor actor = new Actor();
		actor.setType(Actor.ORGANISM);
		actor.setCode(srtCode);
		// With no organism name available, the SRT code fills both the code and the name.
		actor.setName(srtCode);
		return actor;
	}

	/**
	 * Devuelve el CSV de una entrada registrada.
	 * 
	 * @param entry
	 *            - Entrada.
	 * @return CSV de la entrada.
	 */
	public static String getEntryCsv(Entry entry) {
		return entry.getCsv();
	}

	/**
	 * Devuelve un dato de una entrada registrada: su asunto (SUBJECT_REGISTER) o su fecha de
	 * proceso en ISO 8601 (PROCESSTIME_REGISTER); null para otro nombre o si no lo tiene.
	 * 
	 * @param entry
	 *            - Entrada.
	 * @param dataName
	 *            - Nombre del dato.
	 * @return Valor del dato.
	 */
	public static String getDataFromEntryInfo(Entry entry, String dataName) {
		// Only two names are recognised. Any other name, or a missing info or process time, gives
		// null.
		if (BENTCoreConstants.SUBJECT_REGISTER.equals(dataName)) {
			return entry.getInfo() != null ? entry.getInfo().getSubject() : null;
		} else if (BENTCoreConstants.PROCESSTIME_REGISTER.equals(dataName)) {
			// getTime takes the time value out of the process time before Utils.fechaISO86012004
			// formats it.
			return entry.getProcessTime() != null ? Utils.fechaISO86012004(entry.getProcessTime().getTime()) : null;
		}
		return null;
	}

	/**
	 * Devuelve el texto de un metadato, o null.
	 */
	private static String toString(Object value) {
		// Metadata values may be of any type; non-null ones are turned into text with toString.
		return value == null ? null : value.toString();
	}

}
