/* Stand-in for the CCSV get named metadata answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

import java.util.HashMap;

public class ResultGetMetadata extends Result {
	private HashMap<String, Object> metadata;

	public HashMap<String, Object> getMetadata() { return metadata; }
	public void setMetadata(HashMap<String, Object> metadata) { this.metadata = metadata; }
}
