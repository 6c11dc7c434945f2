/* Stand-in for the CCSV verify document metadata answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

import java.util.List;

public class ResultVerifyDocumentMetadata extends Result {
	private List<MetadataValueVerification> metadataValueVerificationList;

	public List<MetadataValueVerification> getMetadataValueVerificationList() { return metadataValueVerificationList; }
	public void setMetadataValueVerificationList(List<MetadataValueVerification> metadataValueVerificationList) { this.metadataValueVerificationList = metadataValueVerificationList; }
}
