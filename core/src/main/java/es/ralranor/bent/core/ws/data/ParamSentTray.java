package es.ralranor.bent.core.ws.data;

import java.util.Date;

/**
 * One entry of the sent tray. The list* fields and the senderDni/senderOrgCode fields are
 * separate, and setting one group never fills the other.
 */
public class ParamSentTray extends BaseData {
	
	/**
	 * This serial id is fixed. Changing it breaks Java deserialization of instances written with
	 * the old value.
	 */
	private static final long serialVersionUID = 5356894339082665250L;

	private Long issueId;
	private Long issueEventId;
	/**
	 * Independent of issueEventId. Nothing here checks that the two ids differ or that the
	 * previous event exists.
	 */
	private Long previousIssueEventId;
	private String acceptanceNif;
	/**
	 * This and acceptanceNif are plain strings with no format check; an unset value reads null.
	 */
	private String adminFileNumber;
	/**
	 * The Date is stored and returned by reference, so a caller mutating it alters this object
	 * too.
	 */
	private Date outDate;
	private String listSenderDni;
	private String listSenderName;
	private String listSenderOrgCode;
	private String listSenderOrgName;
	private String listReceiverDni;
	private String listReceiverName;
	private String listReceiverOrgCode;
	private String listReceiverOrgName;
	/**
	 * Unlike the list* fields, which hold dni, name, org code and org name for both sides, the
	 * sender has only these two fields here.
	 */
	private String senderDni;
	private String senderOrgCode;
	private String description;
	private String origin;
	/**
	 * This is an Integer wrapper, so it is null when unset, and unboxing it without a check throws
	 * NullPointerException.
	 */
	private Integer state;
	/**
	 * @return the issueId
	 */
	public Long getIssueId() {
		return issueId;
	}
	/**
	 * @param issueId the issueId to set
	 */
	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}
	/**
	 * @return the issueEventId
	 */
	public Long getIssueEventId() {
		return issueEventId;
	}
	/**
	 * @param issueEventId the issueEventId to set
	 */
	public void setIssueEventId(Long issueEventId) {
		this.issueEventId = issueEventId;
	}
	/**
	 * @return the previousIssueEventId
	 */
	public Long getPreviousIssueEventId() {
		return previousIssueEventId;
	}
	/**
	 * @param previousIssueEventId the previousIssueEventId to set
	 */
	public void setPreviousIssueEventId(Long previousIssueEventId) {
		this.previousIssueEventId = previousIssueEventId;
	}
	/**
	 * @return the acceptanceNif
	 */
	public String getAcceptanceNif() {
		return acceptanceNif;
	}
	/**
	 * @param acceptanceNif the acceptanceNif to set
	 */
	public void setAcceptanceNif(String acceptanceNif) {
		this.acceptanceNif = acceptanceNif;
	}
	/**
	 * @return the adminFileNumber
	 */
	public String getAdminFileNumber() {
		return adminFileNumber;
	}
	/**
	 * @param adminFileNumber the adminFileNumber to set
	 */
	public void setAdminFileNumber(String adminFileNumber) {
		this.adminFileNumber = adminFileNumber;
	}
	/**
	 * @return the outDate
	 */
	public Date getOutDate() {
		return outDate;
	}
	/**
	 * @param outDate the outDate to set
	 */
	public void setOutDate(Date outDate) {
		this.outDate = outDate;
	}
	/**
	 * @return the listSenderDni
	 */
	public String getListSenderDni() {
		return listSenderDni;
	}
	/**
	 * @param listSenderDni the listSenderDni to set
	 */
	public void setListSenderDni(String listSenderDni) {
		this.listSenderDni = listSenderDni;
	}
	/**
	 * @return the listSenderName
	 */
	public String getListSenderName() {
		return listSenderName;
	}
	/**
	 * @param listSenderName the listSenderName to set
	 */
	public void setListSenderName(String listSenderName) {
		this.listSenderName = listSenderName;
	}
	/**
	 * @return the listSenderOrgCode
	 */
	public String getListSenderOrgCode() {
		return listSenderOrgCode;
	}
	/**
	 * @param listSenderOrgCode the listSenderOrgCode to set
	 */
	public void setListSenderOrgCode(String listSenderOrgCode) {
		this.listSenderOrgCode = listSenderOrgCode;
	}
	/**
	 * @return the listSenderOrgName
	 */
	public String getListSenderOrgName() {
		return listSenderOrgName;
	}
	/**
	 * @param listSenderOrgName the listSenderOrgName to set
	 */
	public void setListSenderOrgName(String listSenderOrgName) {
		this.listSenderOrgName = listSenderOrgName;
	}
	/**
	 * @return the listReceiverDni
	 */
	public String getListReceiverDni() {
		return listReceiverDni;
	}
	/**
	 * @param listReceiverDni the listReceiverDni to set
	 */
	public void setListReceiverDni(String listReceiverDni) {
		this.listReceiverDni = listReceiverDni;
	}
	/**
	 * @return the listReceiverName
	 */
	public String getListReceiverName() {
		return listReceiverName;
	}
	/**
	 * @param listReceiverName the listReceiverName to set
	 */
	public void setListReceiverName(String listReceiverName) {
		this.listReceiverName = listReceiverName;
	}
	/**
	 * @return the listReceiverOrgCode
	 */
	public String getListReceiverOrgCode() {
		return listReceiverOrgCode;
	}
	/**
	 * @param listReceiverOrgCode the listReceiverOrgCode to set
	 */
	public void setListReceiverOrgCode(String listReceiverOrgCode) {
		this.listReceiverOrgCode = listReceiverOrgCode;
	}
	/**
	 * @return the listReceiverOrgName
	 */
	public String getListReceiverOrgName() {
		return listReceiverOrgName;
	}
	/**
	 * @param listReceiverOrgName the listReceiverOrgName to set
	 */
	public void setListReceiverOrgName(String listReceiverOrgName) {
		this.listReceiverOrgName = listReceiverOrgName;
	}
	/**
	 * @return the senderDni
	 */
	public String getSenderDni() {
		return senderDni;
	}
	/**
	 * @param senderDni the senderDni to set
	 */
	public void setSenderDni(String senderDni) {
		this.senderDni = senderDni;
	}
	/**
	 * @return the senderOrgCode
	 */
	public String getSenderOrgCode() {
		return senderOrgCode;
	}
	/**
	 * @param senderOrgCode the senderOrgCode to set
	 */
	public void setSenderOrgCode(String senderOrgCode) {
		this.senderOrgCode = senderOrgCode;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the origin
	 */
	public String getOrigin() {
		return origin;
	}
	/**
	 * @param origin the origin to set
	 */
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	/**
	 * @return the state
	 */
	public Integer getState() {
		return state;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(Integer state) {
		this.state = state;
	}

}
