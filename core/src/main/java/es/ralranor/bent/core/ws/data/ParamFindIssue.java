package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con los parametros de busqueda necesarios para consultar un expediente.
 * </ul>
 */

public class ParamFindIssue extends BaseData {

	private static final long serialVersionUID = -1788719196455095252L;
	private Long issueId;
	private Long issueEventId;
	/**
	 * Both flags start as false, so an unset flag means the events or traces are not requested.
	 * The setters still accept null, which replaces that default.
	 */
	private Boolean findIssueEvents = new Boolean(false);
	private Boolean findTraces = new Boolean(false);
	
	/** @return issueId Id del expediente*/
	public Long getIssueId() {
		return issueId;
	}
	
	/** @param issueId Id del expediente*/
	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}
	
	/** @return issueEventId Id del evento*/
	public Long getIssueEventId() {
		return issueEventId;
	}
	
	/** @param issueEventId Id del evento*/
	public void setIssueEventId(Long issueEventId) {
		this.issueEventId = issueEventId;
	}
	
	/** @return Boolean que indica si se deben obtener los eventos*/
	public Boolean getFindIssueEvents() {
		return findIssueEvents;
	}
	
	/** @param findIssueEvents Boolean que indica si se deben obtener los eventos*/
	public void setFindIssueEvents(Boolean findIssueEvents) {
		this.findIssueEvents = findIssueEvents;
	}
	
	/** @return Boolean que indica si se deben obtener las trazas*/
	public Boolean getFindTraces() {
		return findTraces;
	}
	
	/** @param findTraces Boolean que indica si se deben obtener las trazas*/
	public void setFindTraces(Boolean findTraces) {
		this.findTraces = findTraces;
	}
	
}
