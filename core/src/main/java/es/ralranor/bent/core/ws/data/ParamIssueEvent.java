package es.ralranor.bent.core.ws.data;

import java.util.Date;
import java.util.List;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con los datos de un evento de un expediente
 * </ul>
 */
public class ParamIssueEvent extends BaseData{

	private static final long serialVersionUID = -7684140889312783517L;
	
	/**
	 * Each event repeats the id of its issue, so an event can be handled without its parent
	 * ParamIssue.
	 */
	private Long issueId;
	private Long issueEventId;
	private Date issueEventDate;
	private String notes; 
	/**
	 * There are two registry numbers, one for arrival and one for departure. ParamIssueLimitEvent
	 * carries only one.
	 */
	private String registryInNumber;
	private String registryOutNumber;
	/**
	 * The sender and receiver sides use parallel fields (tray type, DNI, org code, name, org
	 * name), so any field added on one side usually needs its counterpart.
	 */
	private String senderTrayType;
	private String senderDni;
	private String senderOrgCode;
	private String senderName;
	private String senderOrgName;
	private String receiverTrayType;
	private String receiverDni;
	private String receiverOrgCode;
	private String receiverName;
	private String receiverOrgName;
	/**
	 * Separate from senderDni. ParamCreateIssue carries the same pair of fields.
	 */
	private String issuerDni;
	/**
	 * An Integer, so null means no state was set. The meaning of each value is not defined in this
	 * class.
	 */
	private Integer state;
	/**
	 * The list is stored and returned as is, not copied, and may be null when it was never set.
	 */
	private List<ParamTrace> traces;

	/** @return issueEventId Id del evento*/
	public Long getIssueEventId() {
		return issueEventId;
	}

	/** @param issueEventId Id del evento*/
	public void setIssueEventId(Long issueEventId) {
		this.issueEventId = issueEventId;
	}
	/** @return issueId Id del expediente*/
	public Long getIssueId() {
		return issueId;
	}

	/** @param issueId Id del expediente*/
	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}

	/** @return issueEventDate fecha del evento*/
	public Date getIssueEventDate() {
		return issueEventDate;
	}

	/** @param issueEventDate fecha del evento*/
	public void setIssueEventDate(Date issueEventDate) {
		this.issueEventDate = issueEventDate;
	}

	/** @return notes Descripcion del evento*/
	public String getNotes() {
		return notes;
	}

	/** @param notes Descripcion del evento*/
	public void setNotes(String notes) {
		this.notes = notes;
	}

	/** @return senderTrayType Tipo de bandeja del emisor*/
	public String getSenderTrayType() {
		return senderTrayType;
	}

	/** @param senderTrayType Tipo de bandeja del emisor*/
	public void setSenderTrayType(String senderTrayType) {
		this.senderTrayType = senderTrayType;
	}

	/** @return senderDni Dni del emisor*/
	public String getSenderDni() {
		return senderDni;
	}

	/** @param senderDni Dni del emisor*/
	public void setSenderDni(String senderDni) {
		this.senderDni = senderDni;
	}

	/** @return senderName Nombre del emisor*/
	public String getSenderName() {
		return senderName;
	}

	/** @param senderName Nombre del emisor*/
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	/** @return senderOrgCode Codigo del organismo del emisor*/
	public String getSenderOrgCode() {
		return senderOrgCode;
	}

	/** @param senderOrgCode Codigo del organismo del emisor*/
	public void setSenderOrgCode(String senderOrgCode) {
		this.senderOrgCode = senderOrgCode;
	}

	/** @return senderOrgName Nombre del organismo del emisor*/
	public String getSenderOrgName() {
		return senderOrgName;
	}

	/** @param senderOrgName Nombre del organismo del emisor*/
	public void setSenderOrgName(String senderOrgName) {
		this.senderOrgName = senderOrgName;
	}

	/** @return receiverTrayType Tipo de bandeja del receptor*/
	public String getReceiverTrayType() {
		return receiverTrayType;
	}

	/** @param receiverTrayType Tipo de bandeja del receptor*/
	public void setReceiverTrayType(String receiverTrayType) {
		this.receiverTrayType = receiverTrayType;
	}

	/** @return receiverDni Nif del receptor*/
	public String getReceiverDni() {
		return receiverDni;
	}

	/** @param receiverDni Nif del receptor*/
	public void setReceiverDni(String receiverDni) {
		this.receiverDni = receiverDni;
	}

	/** @return receiverName Nombre del receptor*/
	public String getReceiverName() {
		return receiverName;
	}

	/** @param receiverName Nombre del receptor*/
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	/** @return receiverOrgCode Código del organismo del receptor*/
	public String getReceiverOrgCode() {
		return receiverOrgCode;
	}

	/** @param receiverOrgCode Código del organismo del receptor*/
	public void setReceiverOrgCode(String receiverOrgCode) {
		this.receiverOrgCode = receiverOrgCode;
	}

	/** @return receiverOrgName Nombre del organismo del receptor*/
	public String getReceiverOrgName() {
		return receiverOrgName;
	}

	/** @param receiverOrgName Nombre del organismo del receptor*/
	public void setReceiverOrgName(String receiverOrgName) {
		this.receiverOrgName = receiverOrgName;
	}

	/** @param registryInNumber Número de registro de Llegada*/
	public void setRegistryInNumber(String registryInNumber) {
		this.registryInNumber = registryInNumber;
	}

	/** @return registryInNumber Número de registro de Llegada*/
	public String getRegistryInNumber() {
		return registryInNumber;
	}

	/** @param registryOutNumber Número de registro de Salida*/
	public void setRegistryOutNumber(String registryOutNumber) {
		this.registryOutNumber = registryOutNumber;
	}

	/** @return registryOutNumber Número de registro de Salida*/
	public String getRegistryOutNumber() {
		return registryOutNumber;
	}

	/** @param traces Lista de trazas del evento*/
	public void setTraces(List<ParamTrace> traces) {
		this.traces = traces;
	}

	/** @return traces Lista de trazas del evento*/
	public List<ParamTrace> getTraces() {
		return traces;
	}

	/** @return state Estado del evento*/
	public Integer getState() {
		return state;
	}

	/** @param state Estado del evento*/
	public void setState(Integer state) {
		this.state = state;
	}

	/** @param issuerDni Dni del emisor responsable*/
	public void setIssuerDni(String issuerDni) {
		this.issuerDni = issuerDni;
	}

	/** @return issuerDni Dni del emisor responsable*/
	public String getIssuerDni() {
		return issuerDni;
	}
	
}
