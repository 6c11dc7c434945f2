/* Stand-in for the CCSV get named metadata request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamGetMetadata extends UserParam {
	private String csv;
	private String[] metadataNames;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public String[] getMetadataNames() { return metadataNames; }
	public void setMetadataNames(String[] metadataNames) { this.metadataNames = metadataNames; }
}
