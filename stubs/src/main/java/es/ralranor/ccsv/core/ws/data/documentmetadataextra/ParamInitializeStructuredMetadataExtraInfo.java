/* Stand-in for the CCSV extra-info initialize structured metadata request. */
package es.ralranor.ccsv.core.ws.data.documentmetadataextra;

public class ParamInitializeStructuredMetadataExtraInfo {
	private String metadataName;

	public String getMetadataName() { return metadataName; }
	public void setMetadataName(String metadataName) { this.metadataName = metadataName; }
}
