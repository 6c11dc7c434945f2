/* Stand-in for the ASF result of one signer: certificate data, sign date and verify result (0 valid, 1 not valid). */
package com.quarenia.asf.signatureserver.sa;

import com.quarenia.asf.policymanager.sa.ItemInfo;

import java.util.Date;

public class ResultVerifyInfo {
	private Date signDate;
	private String issuer;
	private String subject;
	private String serialNumberAsString;
	private String subjectKeyIdentifier;
	private Date notBefore;
	private Date notAfter;
	private int verifyResult;
	private String level;
	private String fullName;
	private CertInfo certInfo = new CertInfo(new ItemInfo[0]);

	public Date getSignDate() { return signDate; }
	public void setSignDate(Date signDate) { this.signDate = signDate; }
	public String getIssuer() { return issuer; }
	public void setIssuer(String issuer) { this.issuer = issuer; }
	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }
	public String getSerialNumberAsString() { return serialNumberAsString; }
	public void setSerialNumberAsString(String serialNumberAsString) { this.serialNumberAsString = serialNumberAsString; }
	/** Hex of the certificate's subject key identifier, or null. */
	public String getSubjectKeyIdentifier() { return subjectKeyIdentifier; }
	public void setSubjectKeyIdentifier(String subjectKeyIdentifier) { this.subjectKeyIdentifier = subjectKeyIdentifier; }
	public Date getNotBefore() { return notBefore; }
	public void setNotBefore(Date notBefore) { this.notBefore = notBefore; }
	public Date getNotAfter() { return notAfter; }
	public void setNotAfter(Date notAfter) { this.notAfter = notAfter; }
	public int getVerifyResult() { return verifyResult; }
	public void setVerifyResult(int verifyResult) { this.verifyResult = verifyResult; }
	public String getLevel() { return level; }
	public void setLevel(String level) { this.level = level; }
	public String getFullName() { return fullName; }
	public void setFullName(String fullName) { this.fullName = fullName; }
	public ItemInfo[] getCertItems() { return certInfo.getCertItems(); }
	public CertInfo toCertInfo() { return certInfo; }
	public void setCertInfo(CertInfo certInfo) { this.certInfo = certInfo; }
}
