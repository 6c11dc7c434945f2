/* Stand-in for the CCSV extra-info get request. */
package es.ralranor.ccsv.core.ws.data.documentmetadataextra;

public class ParamGetDocumentMetadataExtraInfo {
	private String csv;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
}
