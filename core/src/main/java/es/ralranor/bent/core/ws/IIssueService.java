package es.ralranor.bent.core.ws;

import es.ralranor.bent.core.ws.data.BaseData;
import es.ralranor.bent.core.ws.data.ParamCreateIssue;
import es.ralranor.bent.core.ws.data.ParamCreateRequestDocument;
import es.ralranor.bent.core.ws.data.ParamEditableMetadata;
import es.ralranor.bent.core.ws.data.ParamFilePreparation;
import es.ralranor.bent.core.ws.data.ParamFindIssue;
import es.ralranor.bent.core.ws.data.ParamFindIssueStatus;
import es.ralranor.bent.core.ws.data.ParamFindTray;
import es.ralranor.bent.core.ws.data.ParamIssue;
import es.ralranor.bent.core.ws.data.ParamIssueId;
import es.ralranor.bent.core.ws.data.ParamIssueLimitEvent;
import es.ralranor.bent.core.ws.data.ParamRequestDocument;
import es.ralranor.bent.core.ws.data.ParamSendIssue;
import es.ralranor.bent.core.ws.data.ParamSignRequest;
import es.ralranor.bent.core.ws.data.ResultDocumentsByIssue;
import es.ralranor.bent.core.ws.data.ResultFindIssueDetail;
import es.ralranor.bent.core.ws.data.ResultGetIssueState;
import es.ralranor.bent.core.ws.data.ResultIssueTrace;
import es.ralranor.bent.core.ws.data.ResultSendIssue;
import es.ralranor.bent.core.ws.data.ResultSendIssueStatus;
import es.ralranor.bent.core.ws.data.ResultSentTray;
import es.ralranor.bent.core.ws.data.ResultTrayList;
import es.ralranor.bent.core.ws.error.InternalCoreException;

import java.util.List;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Servicio web principal para la gestion de expedientes y eventos.
 * </ul>
 */
public interface IIssueService {

	/**
	 * Crear un nuevo expediente en el gestor.
	 */
	public Long createIssue(ParamCreateIssue paramCreateIssue) throws InternalCoreException;
	
	/**
	 * Actualizar un expediente del gestor.
	 */
	public void updateIssue(ParamIssue paramIssue) throws InternalCoreException;
	
	/**
	 * Obtener el estado de un expediente del gestor.
	 */
	public ResultGetIssueState getIssueState(ParamIssueId paramIssueId) throws InternalCoreException;

	/**
	 * Obtener la traza de un expediente del gestor.
	 */
	public ResultIssueTrace findIssueTrace(ParamIssueId paramIssueId) throws InternalCoreException;
	
	/**
	 * Obtener la bandeja de entrada a un usuario, realizando la paginacion con los parametros introducidos.
	 */
	public ResultTrayList findIssueTray(ParamFindTray paramFindTray) throws InternalCoreException;
	
	/**
	 * Obtener la bandeja de envios de un usuario, realizando la paginacion con los parametros introducidos.
	 */
	public ResultSentTray findSentTrayList(ParamFindTray paramFindTray) throws InternalCoreException;
	
	/**
	 * Devolver un expediente con todos sus datos, identificado por el "issueId".
	 */
	public ParamIssue findIssueById(ParamIssueId paramFindIssueById) throws InternalCoreException;
	
	/**
	 * Devolver los detalle de un expediente o un evento del mismo.
	 */
	public ParamIssue findIssue(ParamFindIssue paramFindIssue) throws InternalCoreException;

	/**
	 * Obtener los emisores con fecha limite para contestar su expediente.
	 */
	public List<ParamIssueLimitEvent> findSenders(ParamIssueId paramIssueId) throws InternalCoreException;
	
	/***
	 * Obtener los documentos de un evento especifico en un expediente o todos los documentos del expediente.
	 */
	public ResultDocumentsByIssue findDocumentsByIssue(ParamFindIssue paramFindIssue) throws InternalCoreException;
	
	/***
	 * Crear la cesion de un documento entre dos usuarios.
	 */
	public ParamRequestDocument createRequestDocument(ParamCreateRequestDocument createRequestDocument) throws InternalCoreException;
	
	/***
	 * Firmar la cesion de un documento.
	 */
	public void signRequestDocument(ParamSignRequest paramSignRequest) throws InternalCoreException;
	
	/***
	 * Obtener los parametros editables de un receptor en el envio a otro organismo.
	 */
	public List<ParamEditableMetadata> findEditableMetadata(BaseData baseData) throws InternalCoreException;
	
	/**
	 * Envio de un expediente. Lanza el evento en el gestor del destinatario para ser tramitado.
	 */
	public ResultSendIssue sendIssue(ParamSendIssue paramSendIssue) throws InternalCoreException;
	
	/**
	 * Obtener los detalles de un evento de un expediente.
	 */
	public ResultFindIssueDetail findIssueDetailbyEvent(ParamFindIssue paramFindIssue) throws InternalCoreException;
	
	/**
	 * Consultar el estado del envio de un expediente.
	 */
	public ResultSendIssueStatus checkSendIssueStatus(ParamFindIssueStatus paramFindIssueStatus) throws InternalCoreException;
	
	/**
	 * Prueba para subir un documento en un evento de preparacion.
	 */
	public void testSavePreparationFile() throws InternalCoreException;
	
	/**
	 * Obtener el fichero del evento de preparacion de un expediente.
	 */
	public ParamFilePreparation findFilePreparation(ParamFindIssue paramFindIssue) throws InternalCoreException;
	
	/**
	 * Llamada para capturar el numero identificativo del expediente generado en el gestor por el organismo de entrada.
	 */
	public void openAdministrativeFile(Long issueId) throws InternalCoreException;
}
