/* Stand-in for the CCSV extra-info update request. */
package es.ralranor.ccsv.core.ws.data.documentmetadataextra;

public class ParamUpdateDocumentMetadataExtraInfo {
	private DocumentExtraInfo documentExtraInfo;
	private String applicationId;

	public DocumentExtraInfo getDocumentExtraInfo() { return documentExtraInfo; }
	public void setDocumentExtraInfo(DocumentExtraInfo documentExtraInfo) { this.documentExtraInfo = documentExtraInfo; }
	public String getApplicationId() { return applicationId; }
	public void setApplicationId(String applicationId) { this.applicationId = applicationId; }
}
