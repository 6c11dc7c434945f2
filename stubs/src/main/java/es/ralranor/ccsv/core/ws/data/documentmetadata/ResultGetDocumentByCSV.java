/* Stand-in for the CCSV get document by CSV answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.ws.data.Result;

public class ResultGetDocumentByCSV extends Result {
	private Document document;

	public Document getDocument() { return document; }
	public void setDocument(Document document) { this.document = document; }
}
