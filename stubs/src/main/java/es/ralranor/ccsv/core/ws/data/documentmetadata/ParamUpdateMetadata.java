/* Stand-in for the CCSV update metadata request; addValues appends to array values instead of replacing them. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import java.util.HashMap;

public class ParamUpdateMetadata {
	private String csv;
	private boolean addValues;
	private HashMap<String, Object> newMetadata;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public boolean isAddValues() { return addValues; }
	public void setAddValues(boolean addValues) { this.addValues = addValues; }
	public HashMap<String, Object> getNewMetadata() { return newMetadata; }
	public void setNewMetadata(HashMap<String, Object> newMetadata) { this.newMetadata = newMetadata; }
}
