/* Stand-in for one failed CCSV metadata check. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

public class MetadataValueVerification {
	private String metadataName;
	private String errorMessage;

	public String getMetadataName() { return metadataName; }
	public void setMetadataName(String metadataName) { this.metadataName = metadataName; }
	public String getErrorMessage() { return errorMessage; }
	public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
}
