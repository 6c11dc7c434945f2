/* Stand-in for the CCSV create document answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultCreateDocument extends Result {
	private String id;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
}
