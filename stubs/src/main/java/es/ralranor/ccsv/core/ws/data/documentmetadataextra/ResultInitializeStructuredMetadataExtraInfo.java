/* Stand-in for the CCSV extra-info initialize structured metadata answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadataextra;

import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.ws.data.Result;

public class ResultInitializeStructuredMetadataExtraInfo extends Result {
	private Document document;

	public Document getDocument() { return document; }
	public void setDocument(Document document) { this.document = document; }
}
