package es.ralranor.bent.core.ws.data;

import java.util.Date;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con los datos para los emisores que tienen un evento con fecha limite.
 * </ul>
 */
public class ParamIssueLimitEvent extends BaseData{

	private static final long serialVersionUID = -675309588146768432L;
	/**
	 * There is no issue id here. findSenders returns these for the issue named in its ParamIssueId
	 * argument, so the issue is implied by the request.
	 */
	private Long issueEventId;
	private String senderDni;
	private String senderName;
	private String senderOrgCode;
	private String senderOrgName;
	/**
	 * This single registry number corresponds to one of the in/out registry numbers that
	 * ParamIssueEvent holds separately.
	 */
	private String registryNumber;
	/**
	 * The Date object is stored and returned as is, so changes made through either reference
	 * affect this object.
	 */
	private Date issueEventDate;
	
	/** @return issueEventId Id del evento*/
	public Long getIssueEventId() {
		return issueEventId;
	}
	/** @param issueEventId Id del evento*/
	public void setIssueEventId(Long issueEventId) {
		this.issueEventId = issueEventId;
	}
	/** @return senderName Nombre del emisor*/
	public String getSenderName() {
		return senderName;
	}
	/** @param senderName Nombre del emisor*/
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
	/** @return senderOrgName Nombre del organismo del emisor*/
	public String getSenderOrgName() {
		return senderOrgName;
	}
	/** @param senderOrgName Nombre del organismo del emisor*/
	public void setSenderOrgName(String senderOrgName) {
		this.senderOrgName = senderOrgName;
	}
	/** @return registryNumber Numero de registro del organismo del emisor*/
	public String getRegistryNumber() {
		return registryNumber;
	}
	/** @param registryNumber Numero de registro del organismo del emisor*/
	public void setRegistryNumber(String registryNumber) {
		this.registryNumber = registryNumber;
	}
	/** @return issueEventDate Fecha del evento*/
	public Date getIssueEventDate() {
		return issueEventDate;
	}
	/** @param issueEventDate Fecha del evento*/
	public void setIssueEventDate(Date issueEventDate) {
		this.issueEventDate = issueEventDate;
	}
	/** @return senderDni Dni del emisor*/
	public String getSenderDni() {
		return senderDni;
	}
	/** @param senderDni Dni del emisor*/
	public void setSenderDni(String senderDni) {
		this.senderDni = senderDni;
	}
	/** @return senderOrgCode Codigo del organismo del emisor*/
	public String getSenderOrgCode() {
		return senderOrgCode;
	}
	/** @param senderOrgCode Codigo del organismo del emisor*/
	public void setSenderOrgCode(String senderOrgCode) {
		this.senderOrgCode = senderOrgCode;
	}
	
}
