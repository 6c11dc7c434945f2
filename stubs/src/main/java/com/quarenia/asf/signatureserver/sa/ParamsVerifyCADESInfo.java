/* Stand-in for the ASF parameters of a CAdES verification: the signature (Base64) and its detached data. */
package com.quarenia.asf.signatureserver.sa;

public class ParamsVerifyCADESInfo {
	private String operationTypeId;
	private String operationId;
	private byte[] dataDetached;
	private String data;
	private long dataType;
	private int subtypeToUpdate;
	private boolean addSignature;
	private boolean ignoreVerificationCaches;
	private boolean includeCerts;
	private boolean checkRevocation;
	private boolean verifyCertPathRevocation;
	private boolean useTimeStamp;

	public void setOperationTypeId(String operationTypeId) { this.operationTypeId = operationTypeId; }
	public void setOperationId(String operationId) { this.operationId = operationId; }
	public byte[] getDataDetached() { return dataDetached; }
	public void setDataDetached(byte[] dataDetached) { this.dataDetached = dataDetached; }
	public String getData() { return data; }
	public void setData(String data) { this.data = data; }
	public void setDataType(long dataType) { this.dataType = dataType; }
	public void setSubtypeToUpdate(int subtypeToUpdate) { this.subtypeToUpdate = subtypeToUpdate; }
	public void setAddSignature(boolean addSignature) { this.addSignature = addSignature; }
	public void setIgnoreVerificationCaches(boolean ignoreVerificationCaches) { this.ignoreVerificationCaches = ignoreVerificationCaches; }
	public void setIncludeCerts(boolean includeCerts) { this.includeCerts = includeCerts; }
	public void setCheckRevocation(boolean checkRevocation) { this.checkRevocation = checkRevocation; }
	public void setVerifyCertPathRevocation(boolean verifyCertPathRevocation) { this.verifyCertPathRevocation = verifyCertPathRevocation; }
	public void setUseTimeStamp(boolean useTimeStamp) { this.useTimeStamp = useTimeStamp; }
}
