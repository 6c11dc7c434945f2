/* Stand-in for one signer of a CCSV signature. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.util.data.Agent;

public class Signer {
	private String date;
	private String issuer;
	private String subject;
	private String serialNumber;
	private String subjectKeyId;
	private String level;
	private String signatureFormat;
	private String signaturePolicyId;
	private String signaturePolicyHash;
	private Agent agent;

	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public String getIssuer() { return issuer; }
	public void setIssuer(String issuer) { this.issuer = issuer; }
	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }
	public String getSerialNumber() { return serialNumber; }
	public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
	public String getSubjectKeyId() { return subjectKeyId; }
	public void setSubjectKeyId(String subjectKeyId) { this.subjectKeyId = subjectKeyId; }
	public String getLevel() { return level; }
	public void setLevel(String level) { this.level = level; }
	public String getSignatureFormat() { return signatureFormat; }
	public void setSignatureFormat(String signatureFormat) { this.signatureFormat = signatureFormat; }
	public String getSignaturePolicyId() { return signaturePolicyId; }
	public void setSignaturePolicyId(String signaturePolicyId) { this.signaturePolicyId = signaturePolicyId; }
	public String getSignaturePolicyHash() { return signaturePolicyHash; }
	public void setSignaturePolicyHash(String signaturePolicyHash) { this.signaturePolicyHash = signaturePolicyHash; }
	public Agent getAgent() { return agent; }
	public void setAgent(Agent agent) { this.agent = agent; }
}
