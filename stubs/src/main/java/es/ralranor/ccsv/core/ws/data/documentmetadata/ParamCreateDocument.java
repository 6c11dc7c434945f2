/* Stand-in for the CCSV create document request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamCreateDocument extends UserParam {
	private Document document;

	public Document getDocument() { return document; }
	public void setDocument(Document document) { this.document = document; }
}
