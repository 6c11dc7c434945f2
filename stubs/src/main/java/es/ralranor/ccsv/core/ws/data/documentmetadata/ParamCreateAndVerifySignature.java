/* Stand-in for the CCSV create and verify signature request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.ws.data.UserParam;

import javax.activation.DataHandler;

public class ParamCreateAndVerifySignature extends UserParam {
	private String csv;
	private Document document;
	private boolean createDocument;
	private DataHandler signature;
	private int signatureType;
	private int initFormat;
	private int finalFormat;
	private boolean attachedSignature;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public Document getDocument() { return document; }
	public void setDocument(Document document) { this.document = document; }
	public boolean isCreateDocument() { return createDocument; }
	public void setCreateDocument(boolean createDocument) { this.createDocument = createDocument; }
	public DataHandler getSignature() { return signature; }
	public void setSignature(DataHandler signature) { this.signature = signature; }
	public int getSignatureType() { return signatureType; }
	public void setSignatureType(int signatureType) { this.signatureType = signatureType; }
	public int getInitFormat() { return initFormat; }
	public void setInitFormat(int initFormat) { this.initFormat = initFormat; }
	public int getFinalFormat() { return finalFormat; }
	public void setFinalFormat(int finalFormat) { this.finalFormat = finalFormat; }
	public boolean isAttachedSignature() { return attachedSignature; }
	public void setAttachedSignature(boolean attachedSignature) { this.attachedSignature = attachedSignature; }
}
