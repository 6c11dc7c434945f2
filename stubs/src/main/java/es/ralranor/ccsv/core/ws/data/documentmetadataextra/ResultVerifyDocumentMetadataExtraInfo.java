/* Stand-in for the CCSV extra-info verify answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadataextra;

import es.ralranor.ccsv.core.ws.data.Result;
import es.ralranor.ccsv.core.ws.data.documentmetadata.MetadataValueVerification;

import java.util.List;

public class ResultVerifyDocumentMetadataExtraInfo extends Result {
	private List<MetadataValueVerification> metadataValueVerificationList;

	public List<MetadataValueVerification> getMetadataValueVerificationList() { return metadataValueVerificationList; }
	public void setMetadataValueVerificationList(List<MetadataValueVerification> metadataValueVerificationList) { this.metadataValueVerificationList = metadataValueVerificationList; }
}
