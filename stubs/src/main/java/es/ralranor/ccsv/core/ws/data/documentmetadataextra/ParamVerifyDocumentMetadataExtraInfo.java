/* Stand-in for the CCSV extra-info verify request. */
package es.ralranor.ccsv.core.ws.data.documentmetadataextra;

public class ParamVerifyDocumentMetadataExtraInfo {
	private DocumentExtraInfo document;
	private String applicationId;

	public DocumentExtraInfo getDocument() { return document; }
	public void setDocument(DocumentExtraInfo document) { this.document = document; }
	public String getApplicationId() { return applicationId; }
	public void setApplicationId(String applicationId) { this.applicationId = applicationId; }
}
