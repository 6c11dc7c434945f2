/* Stand-in for a CCSV search hit: the CSV and the asked metadata. */
package es.ralranor.ccsv.core.util.data;

import java.util.HashMap;

public class DocumentSearchResult {
	private String csv;
	private HashMap<String, Object> metadata;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public HashMap<String, Object> getMetadata() { return metadata; }
	public void setMetadata(HashMap<String, Object> metadata) { this.metadata = metadata; }
}
