/* Stand-in for the CCSV verify document metadata request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamVerifyDocumentMetadata extends UserParam {
	private Document document;
	private String documentType;

	public Document getDocument() { return document; }
	public void setDocument(Document document) { this.document = document; }
	public String getDocumentType() { return documentType; }
	public void setDocumentType(String documentType) { this.documentType = documentType; }
}
