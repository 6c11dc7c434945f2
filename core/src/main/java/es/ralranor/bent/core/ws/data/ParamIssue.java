package es.ralranor.bent.core.ws.data;

import java.util.Date;
import java.util.List;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con los datos para actualizar un expediente del gestor.
 * </ul>
 */
public class ParamIssue extends BaseData {
	
	private static final long serialVersionUID = 7631724340666525894L;
	
	/**
	 * A Long, so null means no issue id has been set yet.
	 */
	private Long issueId;
	private Date issueDate;
	private String description;
	private String origin;
	private String appOrigin;
	private String acceptanceNif;
	/**
	 * This is the only date here without a description. It is kept apart from issueDate and
	 * acceptanceDate.
	 */
	private Date agentDate;
	private Date acceptanceDate;
	/**
	 * This is a field of the issue itself, not of any single ParamIssueEvent.
	 */
	private String acceptanceNote;
	private String insertRegistry;
	private String viewDetail;
	private String viewTrace;
	/**
	 * Held as text, separate from the numeric issueId.
	 */
	private String adminFileNumber;
	/**
	 * The list is stored and returned as is, not copied. Callers share it and may receive null
	 * when it was never set.
	 */
	private List<ParamIssueEvent> issueEvents;
	
	/** @return issueId Id del expediente */
	public Long getIssueId() {
		return issueId;
	}
	/** @param issueId Id del expediente*/
	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}
	/** @return issueDate Fecha del expediente*/
	public Date getIssueDate() {
		return issueDate;
	}
	/** @param issueDate Fecha del expediente*/
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}
	/** @return description Descripcion del expediente*/
	public String getDescription() {
		return description;
	}
	/** @param description Descripcion del expediente*/
	public void setDescription(String description) {
		this.description = description;
	}
	/** @return origin Origen del expediente*/
	public String getOrigin() {
		return origin;
	}
	/** @param origin Origen del expediente*/
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	/** @return appOrigin Origen de la aplicacion*/
	public String getAppOrigin() {
		return appOrigin;
	}
	/** @param appOrigin Origen de la aplicacion*/
	public void setAppOrigin(String appOrigin) {
		this.appOrigin = appOrigin;
	}
	/** @return acceptanceNif Nif de aceptacion del expediente*/
	public String getAcceptanceNif() {
		return acceptanceNif;
	}
	/** @param acceptanceNif Nif de aceptacion del expediente*/
	public void setAcceptanceNif(String acceptanceNif) {
		this.acceptanceNif = acceptanceNif;
	}
	/** @return acceptanceDate Fecha de aceptacion del expediente*/
	public Date getAcceptanceDate() {
		return acceptanceDate;
	}
	/** @param acceptanceDate Fecha de aceptacion del expediente*/
	public void setAcceptanceDate(Date acceptanceDate) {
		this.acceptanceDate = acceptanceDate;
	}
	/** @return insertRegistry Campo de registro */ 
	public String getInsertRegistry() {
		return insertRegistry;
	}
	/** @param insertRegistry Campo de registro */
	public void setInsertRegistry(String insertRegistry) {
		this.insertRegistry = insertRegistry;
	}
	/** @return viewDetail Indica si puede ver el detalle*/
	public String getViewDetail() {
		return viewDetail;
	}
	/** @param viewDetail Indica si puede ver el detalle*/
	public void setViewDetail(String viewDetail) {
		this.viewDetail = viewDetail;
	}
	/** @return viewTrace Indica si puede ver la traza*/
	public String getViewTrace() {
		return viewTrace;
	}
	/** @param viewTrace Indica si puede ver la traza*/
	public void setViewTrace(String viewTrace) {
		this.viewTrace = viewTrace;
	}
	/** @return adminFileNumber Numero del expediente administrativo*/
	public String getAdminFileNumber() {
		return adminFileNumber;
	}
	/** @param adminFileNumber Numero del expediente administrativo*/
	public void setAdminFileNumber(String adminFileNumber) {
		this.adminFileNumber = adminFileNumber;
	}
	public Date getAgentDate() {
		return agentDate;
	}
	public void setAgentDate(Date agentDate) {
		this.agentDate = agentDate;
	}
	/** @param issueEvents Lista de eventos introducidos*/
	public void setIssueEvents(List<ParamIssueEvent> issueEvents) {
		this.issueEvents = issueEvents;
	}
	/** @return issueEvents Lista de eventos del expediente*/
	public List<ParamIssueEvent> getIssueEvents() {
		return issueEvents;
	}
	/** @param acceptanceNote Nota de aceptacion del evento*/
	public void setAcceptanceNote(String acceptanceNote) {
		this.acceptanceNote = acceptanceNote;
	}
	/** @return acceptanceNote Nota de aceptacion del evento*/
	public String getAcceptanceNote() {
		return acceptanceNote;
	}
	
}
