/*
 * Mutable holder for one trace row tied to an issue and an issue event. It carries identifiers, an
 * event type code, an end date, inbound and outbound registry number/date pairs, sender and
 * receiver names with organisation code and name, and an origin string. Each field has a plain
 * getter and setter with no validation or conversion, so any field stays null until it is set.
 */
package es.ralranor.bent.core.ws.data;

import java.util.Date;

public class ParamIssueTrace extends BaseData {

	/**
	 * Fixes the serialization stream version; changing it makes previously serialized instances of
	 * this class fail to deserialize.
	 */
	private static final long serialVersionUID = -1657049378149063272L;
	
	private Long traceId;
	private Long issueEventId;
	private Long issueId;
	/**
	 * Held as a boxed Integer so an unset type stays null; unboxing it straight into an int throws
	 * NullPointerException.
	 */
	private Integer eventType;
	private Date endDate;
	
	/**
	 * The in and out registry numbers each pair with a date field below; the date accessors sit at
	 * the end of the class rather than beside the numbers.
	 */
	private String registryInNumber;
	private Date registryInDate;
	
	private String registryOutNumber;
	private Date registryOutDate;
	
	private String senderName;
	private String senderOrgCode;
	private String senderOrgName;
	
	private String receiverName;
	private String receiverOrgCode;
	private String receiverOrgName;
	
	private String origin;

	public Long getTraceId() {
		return traceId;
	}

	public void setTraceId(Long traceId) {
		this.traceId = traceId;
	}

	public Long getIssueEventId() {
		return issueEventId;
	}

	public void setIssueEventId(Long issueEventId) {
		this.issueEventId = issueEventId;
	}

	public Long getIssueId() {
		return issueId;
	}

	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}

	public Integer getEventType() {
		return eventType;
	}

	public void setEventType(Integer eventType) {
		this.eventType = eventType;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getRegistryInNumber() {
		return registryInNumber;
	}

	public void setRegistryInNumber(String registryInNumber) {
		this.registryInNumber = registryInNumber;
	}

	public String getRegistryOutNumber() {
		return registryOutNumber;
	}

	public void setRegistryOutNumber(String registryOutNumber) {
		this.registryOutNumber = registryOutNumber;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getSenderOrgCode() {
		return senderOrgCode;
	}

	public void setSenderOrgCode(String senderOrgCode) {
		this.senderOrgCode = senderOrgCode;
	}

	public String getSenderOrgName() {
		return senderOrgName;
	}

	public void setSenderOrgName(String senderOrgName) {
		this.senderOrgName = senderOrgName;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getReceiverOrgCode() {
		return receiverOrgCode;
	}

	public void setReceiverOrgCode(String receiverOrgCode) {
		this.receiverOrgCode = receiverOrgCode;
	}

	public String getReceiverOrgName() {
		return receiverOrgName;
	}

	public void setReceiverOrgName(String receiverOrgName) {
		this.receiverOrgName = receiverOrgName;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	/**
	 * Stores the given Date reference itself, so later changes the caller makes to that Date
	 * object show through getRegistryInDate.
	 */
	public void setRegistryInDate(Date registryInDate) {
		this.registryInDate = registryInDate;
	}

	public Date getRegistryInDate() {
		return registryInDate;
	}

	public void setRegistryOutDate(Date registryOutDate) {
		this.registryOutDate = registryOutDate;
	}

	public Date getRegistryOutDate() {
		return registryOutDate;
	}

}
