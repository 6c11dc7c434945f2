/*
 * Mutable holder for one trace record: sender and receiver organisation code and name, inbound and
 * outbound registry number/date pairs, in and out retry counts, start, end-out and end dates, and
 * an error code. Accessors copy nothing and check nothing, so each field is null until set.
 */
package es.ralranor.bent.core.ws.data;

import java.util.Date;

public class ParamTrace extends BaseData {

	private static final long serialVersionUID = 1379659772793863507L;
	
	private Long traceId;
	private String senderOrgCode;
	private String senderOrgName;
	private String receiverOrgCode;
	private String receiverOrgName;
	private String registryInNumber;
	private Date registryInDate;
	private String registryOutNumber;
	private Date registryOutDate;
	/**
	 * Retry counts are boxed Integers; null means never set, which differs from zero, and unboxing
	 * null throws NullPointerException.
	 */
	private Integer inRetries;
	private Integer outRetries;
	/**
	 * initDate, endOutDate and endDate are independent fields; nothing here orders them or
	 * requires endDate to follow initDate.
	 */
	private Date initDate;
	private Date endOutDate;
	private Date endDate;
	/**
	 * Stored as a string, so any code value passes through unchanged; both null and empty are
	 * accepted.
	 */
	private String errorCode;
	
	public Long getTraceId() {
		return traceId;
	}
	public void setTraceId(Long traceId) {
		this.traceId = traceId;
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
	public Integer getInRetries() {
		return inRetries;
	}
	public void setInRetries(Integer inRetries) {
		this.inRetries = inRetries;
	}
	public Integer getOutRetries() {
		return outRetries;
	}
	public void setOutRetries(Integer outRetries) {
		this.outRetries = outRetries;
	}
	public Date getInitDate() {
		return initDate;
	}
	public void setInitDate(Date initDate) {
		this.initDate = initDate;
	}
	public Date getEndOutDate() {
		return endOutDate;
	}
	public void setEndOutDate(Date endOutDate) {
		this.endOutDate = endOutDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	/**
	 * The registry date accessors sit at the end of the class; they hold the Date reference passed
	 * in, so mutating that Date afterwards changes what the getter returns.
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
