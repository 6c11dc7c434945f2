/* Stand-in for the CCSV extra information of a document: a metadata map kept beside its metadata. */
package es.ralranor.ccsv.core.ws.data.documentmetadataextra;

import java.util.HashMap;

public class DocumentExtraInfo {
	private String csv;
	private HashMap<String, Object> metadata;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public HashMap<String, Object> getMetadata() { return metadata; }
	public void setMetadata(HashMap<String, Object> metadata) { this.metadata = metadata; }
}
