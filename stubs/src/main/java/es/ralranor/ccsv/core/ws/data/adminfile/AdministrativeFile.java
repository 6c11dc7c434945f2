/* Stand-in for a CCSV administrative file: its CSV and metadata map. */
package es.ralranor.ccsv.core.ws.data.adminfile;

import java.util.HashMap;

public class AdministrativeFile {
	private String csv;
	private HashMap<String, Object> metadata;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public HashMap<String, Object> getMetadata() { return metadata; }
	public void setMetadata(HashMap<String, Object> metadata) { this.metadata = metadata; }
}
