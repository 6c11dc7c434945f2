/* Stand-in for the CCSV get document content answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

import javax.activation.DataHandler;

public class ResultGetDocumentContentByCSV extends Result {
	private DataHandler content;

	public DataHandler getContent() { return content; }
	public void setContent(DataHandler content) { this.content = content; }
}
