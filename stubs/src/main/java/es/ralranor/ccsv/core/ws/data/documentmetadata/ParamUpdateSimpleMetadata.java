/* Stand-in for the CCSV update one metadata request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamUpdateSimpleMetadata extends UserParam {
	private String csv;
	private String metadataName;
	private String value;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public String getMetadataName() { return metadataName; }
	public void setMetadataName(String metadataName) { this.metadataName = metadataName; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
