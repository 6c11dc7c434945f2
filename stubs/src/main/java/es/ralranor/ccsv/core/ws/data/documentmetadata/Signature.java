/* Stand-in for a CCSV signature: Base64 data, type, date and signers. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import java.util.List;

public class Signature {
	private String data;
	private String signatureType;
	private String date;
	private List<Signer> signers;

	public String getData() { return data; }
	public void setData(String data) { this.data = data; }
	public String getSignatureType() { return signatureType; }
	public void setSignatureType(String signatureType) { this.signatureType = signatureType; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public List<Signer> getSigners() { return signers; }
	public void setSigners(List<Signer> signers) { this.signers = signers; }
}
