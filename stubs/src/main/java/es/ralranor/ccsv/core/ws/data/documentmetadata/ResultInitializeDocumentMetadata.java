/* Stand-in for the CCSV initialize document metadata answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.ws.data.Result;

public class ResultInitializeDocumentMetadata extends Result {
	private Document document;

	public Document getDocument() { return document; }
	public void setDocument(Document document) { this.document = document; }
}
